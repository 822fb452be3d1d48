// Stand-in for the UpdatePlugin library (org.lzh.framework.updatepluginlib), written from the project's
// calls: asks for the newest version. A subclass answers check() (run here off the main thread) or
// overrides asyncCheck() and reports through onResponse/onError itself.
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.CheckEntity;

public abstract class CheckWorker {

    /** Where the reply goes: set by UpdateBuilder. */
    public interface CheckCallback {
        void onResponse(String response);

        void onError(Throwable t);
    }

    private CheckCallback callback;

    public void setCallback(CheckCallback callback) {
        this.callback = callback;
    }

    /** The reply to the check, read synchronously. */
    protected String check(CheckEntity entity) throws Exception {
        throw new UnsupportedOperationException("check is not implemented");
    }

    protected void asyncCheck(CheckEntity entity) {
        new Thread(() -> {
            try {
                onResponse(check(entity));
            } catch (Throwable t) {
                onError(t);
            }
        }, "update-check").start();
    }

    public final void onResponse(String response) {
        if (callback != null) callback.onResponse(response);
    }

    public final void onError(Throwable t) {
        if (callback != null) callback.onError(t);
    }

    public final void start(CheckEntity entity) {
        asyncCheck(entity);
    }
}
