/*
 * Stand-in for the vendor's native image library mmj_img_alg_core (absent from the first commit).
 * It implements the natives of com.lanlavo.algorithm.utils.MMJImgAlgCore on the model's ARGB
 * pixels (MMJImgAlgModel.width, height, pixels): binarization by threshold or by Floyd-Steinberg
 * dithering, scan clean-up, and packing the result into printer rows of one bit per dot
 * (1 = black, most significant bit first). Built by the project's build (pom.xml) with gcc.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

#define BLACK ((jint) 0xFF000000)
#define WHITE ((jint) 0xFFFFFFFF)

typedef struct {
    jint width, height;
    jintArray array;
    jint *px;
} image;

static int get_image(JNIEnv *env, jobject model, image *img) {
    jclass cls = (*env)->GetObjectClass(env, model);
    img->width = (*env)->GetIntField(env, model, (*env)->GetFieldID(env, cls, "width", "I"));
    img->height = (*env)->GetIntField(env, model, (*env)->GetFieldID(env, cls, "height", "I"));
    img->array = (jintArray) (*env)->GetObjectField(env, model, (*env)->GetFieldID(env, cls, "pixels", "[I"));
    if (img->array == NULL) return 0;
    img->px = (*env)->GetIntArrayElements(env, img->array, NULL);
    return img->px != NULL;
}

static void release_image(JNIEnv *env, image *img) {
    (*env)->ReleaseIntArrayElements(env, img->array, img->px, 0);
}

/* luminance 0..255; transparent pixels count as white paper */
static int gray(jint p) {
    unsigned int a = ((unsigned int) p >> 24) & 0xFF;
    unsigned int r = (p >> 16) & 0xFF, g = (p >> 8) & 0xFF, b = p & 0xFF;
    int y = (int) ((r * 299 + g * 587 + b * 114) / 1000);
    return (int) ((y * a + 255 * (255 - a)) / 255);
}

static void threshold(image *img, int x0, int y0, int w, int h, int t) {
    for (int y = y0; y < y0 + h; y++)
        for (int x = x0; x < x0 + w; x++) {
            jint *p = &img->px[y * img->width + x];
            *p = gray(*p) < t ? BLACK : WHITE;
        }
}

static void dither(image *img, int x0, int y0, int w, int h) {
    int *err = calloc((size_t) w * h, sizeof(int));
    for (int y = 0; y < h; y++)
        for (int x = 0; x < w; x++) {
            jint *p = &img->px[(y0 + y) * img->width + x0 + x];
            int v = gray(*p) + err[y * w + x];
            int out = v < 128 ? 0 : 255;
            int e = v - out;
            *p = out ? WHITE : BLACK;
            if (x + 1 < w) err[y * w + x + 1] += e * 7 / 16;
            if (y + 1 < h) {
                if (x > 0) err[(y + 1) * w + x - 1] += e * 3 / 16;
                err[(y + 1) * w + x] += e * 5 / 16;
                if (x + 1 < w) err[(y + 1) * w + x + 1] += e / 16;
            }
        }
    free(err);
}

/* whole image dithered when no boxes are given; else the boxes {x, y, w, h} (pictures) are
 * dithered and the rest (text) is thresholded */
static void binarize(JNIEnv *env, image *img, jobjectArray boxes, jint n) {
    if (boxes == NULL || n <= 0) {
        dither(img, 0, 0, img->width, img->height);
        return;
    }
    unsigned char *inBox = calloc((size_t) img->width * img->height, 1);
    jint *copy = malloc(sizeof(jint) * (size_t) img->width * img->height);
    memcpy(copy, img->px, sizeof(jint) * (size_t) img->width * img->height);
    for (int i = 0; i < n; i++) {
        jintArray box = (jintArray) (*env)->GetObjectArrayElement(env, boxes, i);
        if (box == NULL || (*env)->GetArrayLength(env, box) < 4) continue;
        jint b[4];
        (*env)->GetIntArrayRegion(env, box, 0, 4, b);
        int x0 = b[0] < 0 ? 0 : b[0], y0 = b[1] < 0 ? 0 : b[1];
        int x1 = b[0] + b[2] > img->width ? img->width : b[0] + b[2];
        int y1 = b[1] + b[3] > img->height ? img->height : b[1] + b[3];
        if (x1 <= x0 || y1 <= y0) continue;
        dither(img, x0, y0, x1 - x0, y1 - y0);
        for (int y = y0; y < y1; y++) memset(&inBox[y * img->width + x0], 1, (size_t) (x1 - x0));
    }
    for (int i = 0; i < img->width * img->height; i++)
        if (!inBox[i]) img->px[i] = gray(copy[i]) < 128 ? BLACK : WHITE;
    free(copy);
    free(inBox);
}

/* rows of `dots` width (scaled nearest-neighbour), one bit per dot */
static jbyteArray pack(JNIEnv *env, image *img, jint dots) {
    if (dots <= 0) dots = img->width;
    int rows = img->width > 0 ? (int) ((long) img->height * dots / img->width) : 0;
    int rowBytes = (dots + 7) / 8;
    size_t size = (size_t) rowBytes * rows;
    unsigned char *out = calloc(size ? size : 1, 1);
    for (int y = 0; y < rows; y++) {
        int sy = (int) ((long) y * img->height / rows);
        for (int x = 0; x < dots; x++) {
            int sx = (int) ((long) x * img->width / dots);
            if (gray(img->px[sy * img->width + sx]) < 128)
                out[y * rowBytes + x / 8] |= (unsigned char) (0x80 >> (x % 8));
        }
    }
    jbyteArray result = (*env)->NewByteArray(env, (jsize) size);
    (*env)->SetByteArrayRegion(env, result, 0, (jsize) size, (jbyte *) out);
    free(out);
    return result;
}

JNIEXPORT jint JNICALL Java_com_lanlavo_algorithm_utils_MMJImgAlgCore_MMJPrinterImgBin(
        JNIEnv *env, jclass cls, jobject model, jobjectArray boxes, jint n, jint mode) {
    image img;
    if (!get_image(env, model, &img)) return -1;
    binarize(env, &img, boxes, n);
    release_image(env, &img);
    return 0;
}

JNIEXPORT jbyteArray JNICALL Java_com_lanlavo_algorithm_utils_MMJImgAlgCore_MMJ_1GetImgBinData(
        JNIEnv *env, jclass cls, jobject model, jint dots) {
    image img;
    if (!get_image(env, model, &img)) return NULL;
    jbyteArray result = pack(env, &img, dots);
    release_image(env, &img);
    return result;
}

JNIEXPORT jbyteArray JNICALL Java_com_lanlavo_algorithm_utils_MMJImgAlgCore_MMJ_1PrinterImgBinData(
        JNIEnv *env, jclass cls, jobject model, jobjectArray boxes, jint n, jint unused, jint dots) {
    image img;
    if (!get_image(env, model, &img)) return NULL;
    binarize(env, &img, boxes, n);
    jbyteArray result = pack(env, &img, dots);
    release_image(env, &img);
    return result;
}

/* scan clean-up: what is lighter than the page's mean less `level` steps becomes white paper */
JNIEXPORT jint JNICALL Java_com_lanlavo_algorithm_utils_MMJImgAlgCore_MMJ_1GetScanFilterImg(
        JNIEnv *env, jclass cls, jobject model, jint level) {
    image img;
    if (!get_image(env, model, &img)) return -1;
    long sum = 0;
    int count = img.width * img.height;
    for (int i = 0; i < count; i++) sum += gray(img.px[i]);
    int t = count > 0 ? (int) (sum / count) - level * 10 : 128;
    threshold(&img, 0, 0, img.width, img.height, t);
    release_image(env, &img);
    return 0;
}

/* text: plain threshold, darker with a higher density */
JNIEXPORT jint JNICALL Java_com_lanlavo_algorithm_utils_MMJImgAlgCore_MMJ_1TextBinary(
        JNIEnv *env, jclass cls, jobject model, jint density) {
    image img;
    if (!get_image(env, model, &img)) return -1;
    threshold(&img, 0, 0, img.width, img.height, 128 + density * 16);
    release_image(env, &img);
    return 0;
}
