/*
 * A one-call wrapper that hands the bitmap to BitmapAlgorithms.bitmapToBytes with
 * PrinterConfig.printWidth as the row width.
 */
package app.image.algorithm;

import android.graphics.Bitmap;

import app.image.util.PrinterConfig;

/**
 * Encodes a processed bitmap as the printer's rows of dots, one bit per dot, printWidth wide.
 */
public class ImageEncoder {

    public static byte[] encode(Bitmap bitmap) {
        return BitmapAlgorithms.bitmapToBytes(bitmap, PrinterConfig.printWidth);
    }
}
