/*
 * Turns a bitmap into a byte array on a background thread and hands the bytes to the listener on
 * the main thread. The bitmap first goes through BitmapAlgorithms.adjustBitmap. If that returns
 * null, a plain ARGB_8888 copy is used instead. The result is then encoded at
 * PrinterConfig.printWidth. Any exception makes the listener receive null.
 */
package app.image.task;

import android.graphics.Bitmap;
import android.util.Log;

import app.image.algorithm.BitmapAlgorithms;
import app.image.util.PrinterConfig;

public class BitmapEncodeTask extends ImageTask {

    private Bitmap bitmap;

    public BitmapEncodeTask(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    protected Object doInBackground(Void... voids) {
        byte[] ret = null;
        try {
            Bitmap tmp = BitmapAlgorithms.adjustBitmap(bitmap, 0);
            if (tmp == null) {
                tmp = bitmap.copy(Bitmap.Config.ARGB_8888, false);
            }
            ret = BitmapAlgorithms.bitmapToBytes(tmp, PrinterConfig.printWidth);
        } catch (Exception ex) {
            Log.e(null, "Exception = " + ex.toString());
            ex.printStackTrace();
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
