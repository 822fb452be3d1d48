/*
 * Holds a flat pixel array and the bitmap it came from. Changes to the array reach the bitmap only
 * through getOriginBitmap.
 */
package com.lanlavo.algorithm.m;

import android.graphics.Bitmap;

/**
 * The image handed to the native algorithms: its ARGB pixels row by row, which the native calls
 * read and binarize in place, and the bitmap they are written back to.
 */
public class MMJImgAlgModel {
    int width;
    int height;
    int[] pixels;
    private final Bitmap originBitmap;

    private MMJImgAlgModel(Bitmap bitmap) {
        // setPixels needs a mutable bitmap. A given bitmap that is mutable and ARGB_8888 is used
        // as it is, so getOriginBitmap changes it. Any other bitmap is copied and left untouched.
        originBitmap = bitmap.isMutable() && bitmap.getConfig() == Bitmap.Config.ARGB_8888
                ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        width = originBitmap.getWidth();
        height = originBitmap.getHeight();
        // The array is row-major with stride width, so pixel (x, y) is at y * width + x.
        pixels = new int[width * height];
        originBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
    }

    public static MMJImgAlgModel initModelByBitmap(Bitmap bitmap) {
        return new MMJImgAlgModel(bitmap);
    }

    public Bitmap getOriginBitmap() {
        // Each call writes the current array back, so changes made after construction show in the
        // returned bitmap.
        originBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return originBitmap;
    }
}
