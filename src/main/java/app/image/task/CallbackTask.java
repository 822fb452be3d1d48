/*
 * Base for AsyncTask subclasses that compute an Object off the main thread and report it through
 * one ResultListener set beforehand.
 */
package app.image.task;

import android.os.AsyncTask;

public abstract class CallbackTask extends AsyncTask<Void, Void, Object> {

    /**
     * Package-private so that subclasses can read it. The shown subclasses skip the callback when
     * it is null.
     */
    ResultListener listener;

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    public interface ResultListener {
        void onResult(Object result);
    }

}
