/*
 * Static helpers that resize a bitmap to a target width while keeping its aspect ratio.
 */
package app.image.util;

import android.graphics.Bitmap;
import android.opengl.GLES10;

public class BitmapUtils {

    static {
        int[] maxTextureSize = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);
        Math.max(maxTextureSize[0], 4096);
    }

    /**
     * 将bitmap 调整到醒图机的宽度，保持纵横冰比例
     */
    public static Bitmap scaleToPrinterWidth(Bitmap bitmap) {
        // Returns the same bitmap when the width already matches, so callers cannot assume they
        // get a new one. Otherwise the height is computed in double and truncated. For example,
        // 500x333 at width 384 gives height 255.
        if (bitmap.getWidth() != PrinterConfig.printWidth) {
            return Bitmap.createScaledBitmap(bitmap, PrinterConfig.printWidth, (int) ((bitmap.getHeight() * PrinterConfig.printWidth) / (double) bitmap.getWidth()), true);
        }
        return bitmap;
    }

    /**
     * 将bitmap 调整到指定宽度，保持纵横比例
     */
    public static Bitmap scaleToWidth(Bitmap bitmap, int width) {
        // Unlike scaleToPrinterWidth, this always calls createScaledBitmap, even when the width
        // already matches.
        return Bitmap.createScaledBitmap(bitmap, width, (int) ((bitmap.getHeight() * width) /
                (double) bitmap.getWidth()), true);
    }
}
