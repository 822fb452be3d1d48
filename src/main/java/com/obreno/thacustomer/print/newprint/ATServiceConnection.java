package com.obreno.thacustomer.print.newprint;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * The binding to BluetoothService made by Manager.BindService: keeps the service once it is
 * connected and tells the callback whether it was had.
 */
public class ATServiceConnection implements ServiceConnection {
    private OnBindServiceCallback callback;
    private BluetoothService service;

    public ATServiceConnection(OnBindServiceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        if (binder instanceof BluetoothService.LocalBinder) {
            service = ((BluetoothService.LocalBinder) binder).getService();
            if (callback != null) {
                callback.success();
            }
        } else if (callback != null) {
            callback.fail();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
        if (callback != null) {
            callback.fail();
        }
    }

    public void removeCallback() {
        callback = null;
    }

    public BluetoothService getService() {
        return service;
    }
}
