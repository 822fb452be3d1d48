/*
 * Encodes a bitmap directly to bytes with BitmapAlgorithms.bitmapToBytesRegions at
 * PrinterConfig.printWidth, using an optional int matrix, and gives the bytes to the listener.
 * Unlike the dither tasks, it does no scaling first.
 */
package app.image.task;

import android.graphics.Bitmap;
import android.util.Log;

import app.image.algorithm.BitmapAlgorithms;
import app.image.util.PrinterConfig;

public class MatrixEncodeTask extends ImageTask {

    private Bitmap bitmap;

    /**
     * Null unless the two-argument constructor supplies a matrix.
     */
    private int[][] matrix = null;

    public MatrixEncodeTask(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public MatrixEncodeTask(Bitmap bitmap, int[][] matrix) {
        this(bitmap);
        this.matrix = matrix;
    }

    @Override
    protected Object doInBackground(Void... voids) {
        byte[] ret = null;
        try {
            ret = BitmapAlgorithms.bitmapToBytesRegions(bitmap, matrix, PrinterConfig.printWidth);
        } catch (Exception e) {
            // The exception is only printed, not logged through Log. ret stays null, so the
            // listener receives null.
            try {
                e.printStackTrace();
            } catch (Exception ex) {
                Log.e(null, "Exception = " + ex.toString());
                ex.printStackTrace();
            }
        }
        return ret;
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
