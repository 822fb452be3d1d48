/*
 * Scales a bitmap to PrinterConfig.printWidth while keeping its aspect ratio, then makes a mutable
 * ARGB_8888 copy. It runs BitmapAlgorithms.adjustBitmap on that copy with 0 and delivers the
 * resulting bitmap to the listener.
 */
package app.image.task;

import android.graphics.Bitmap;
import android.util.Log;

import app.image.algorithm.BitmapAlgorithms;
import app.image.util.BitmapUtils;
import app.image.util.PrinterConfig;

public class ScaleDitherTask extends ImageTask {

    private Bitmap bitmap;

    public ScaleDitherTask(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    protected Object doInBackground(Void... voids) {
        Bitmap retbitmap = null;
        try {

            // For example, a 1000x500 image at width 384 becomes 384x192.
            bitmap = BitmapUtils.scaleToWidth(bitmap, PrinterConfig.printWidth);
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            Bitmap tmp = BitmapAlgorithms.adjustBitmap(bitmap, 0);
            // When adjustBitmap returns null, the scaled bitmap is returned as an immutable copy.
            // An exception at any step yields null for the listener.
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
