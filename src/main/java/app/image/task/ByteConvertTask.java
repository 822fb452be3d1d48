/*
 * Runs a byte array through RasterEncoder.encode on a background thread and delivers the encoded
 * bytes to the listener.
 */
package app.image.task;

import android.util.Log;

import app.image.algorithm.RasterEncoder;

public class ByteConvertTask extends CallbackTask {

    private byte[] data = null;

    public ByteConvertTask(byte[] data) {
        this.data = data;
    }

    @Override
    protected Object doInBackground(Void... voids) {
        byte[] bytes = null;
        try {
            // A null input skips encoding, so the listener receives null, the same result as when
            // encoding throws.
            if (data != null) {
                bytes = RasterEncoder.encode(data);
            }
        } catch (Exception ex) {
            Log.e(null, "Exception = " + ex.toString());
            ex.printStackTrace();
        }
        return bytes;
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
