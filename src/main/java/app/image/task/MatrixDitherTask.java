/*
 * Scales a bitmap to PrinterConfig.printWidth and makes a mutable ARGB_8888 copy. It then adjusts
 * that copy with BitmapAlgorithms.adjustBitmapRegions, using an optional int matrix. The resulting
 * bitmap goes to the listener.
 */
package app.image.task;

import android.graphics.Bitmap;
import android.util.Log;

import app.image.algorithm.BitmapAlgorithms;
import app.image.util.BitmapUtils;
import app.image.util.PrinterConfig;

public class MatrixDitherTask extends ImageTask {

    private Bitmap bitmap;

    /**
     * Stays null when the one-argument constructor is used, and is passed to adjustBitmapRegions
     * as is.
     */
    private int[][] matrix = null;

    public MatrixDitherTask(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public MatrixDitherTask(Bitmap bitmap, int[][] matrix) {
        this(bitmap);
        this.matrix = matrix;
    }

    @Override
    protected Object doInBackground(Void... voids) {
        Bitmap retbitmap = null;
        try {

            // Reassigns the field to the scaled bitmap, with the height keeping the aspect ratio.
            // For example, 800x600 at width 384 becomes 384x288.
            bitmap = BitmapUtils.scaleToWidth(bitmap, PrinterConfig.printWidth);

            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            Bitmap tmp = BitmapAlgorithms.adjustBitmapRegions(bitmap, matrix);
            // If the adjustment returns null, an immutable copy of the scaled bitmap is returned
            // instead. On an exception, the listener gets null.
            if (tmp == null) {
                retbitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
            } else {
                retbitmap = tmp;
            }
        } catch (Exception ex) {
            Log.e(null, "Exception = " + ex.toString());
            ex.printStackTrace();
        }
        return retbitmap;
    }

    @Override
    protected void onCancelled() {
    }

    @Override
    protected void onPostExecute(Object obj) {
        if (listener != null) {
            this.listener.onResult(obj);
        }
    }
}
