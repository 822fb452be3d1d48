package com.obreno.thacustomer.print.newprint;

import android.annotation.SuppressLint;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the classic Bluetooth (SPP) connection to the label printer. Manager binds it; the
 * BluetoothPrinter instances write their pages to, and read the status from, the one connection
 * it holds (see write and read).
 */
@SuppressLint("MissingPermission")
public class BluetoothService extends Service {
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final String PREFS = "bluetooth_printer";
    private static final String KEY_ADDRESS = "address";

    private static InputStream input;
    private static OutputStream output;

    private final LocalBinder binder = new LocalBinder();
    private final List<ConnectStatusListener> statusListeners = new CopyOnWriteArrayList<>();
    private final List<ErrorCallback> errorCallbacks = new CopyOnWriteArrayList<>();
    private SearchBroadcastReceive searchReceiver;
    private BluetoothSocket socket;
    private boolean closeBluetoothOnDestroy;

    public class LocalBinder extends Binder {
        public BluetoothService getService() {
            return BluetoothService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Makes these streams the printer connection (null, null drops it).
     */
    static synchronized void attach(InputStream in, OutputStream out) {
        input = in;
        output = out;
    }

    static synchronized boolean isConnected() {
        return output != null;
    }

    /**
     * Sends bytes to the printer; false when there is no connection or the write fails.
     */
    static synchronized boolean write(byte[] data) {
        if (output == null) {
            return false;
        }
        try {
            output.write(data);
            output.flush();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * One byte from the printer, waiting at most timeoutMs; -1 when none comes.
     */
    static int read(long timeoutMs) {
        InputStream in;
        synchronized (BluetoothService.class) {
            in = input;
        }
        if (in == null) {
            return -1;
        }
        long end = System.currentTimeMillis() + timeoutMs;
        try {
            while (System.currentTimeMillis() < end) {
                if (in.available() > 0) {
                    return in.read();
                }
                Thread.sleep(20);
            }
        } catch (IOException | InterruptedException e) {
            return -1;
        }
        return -1;
    }

    public void searchScanner(OnSearchCallback callback) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            callback.finish();
            return;
        }
        if (searchReceiver == null) {
            searchReceiver = new SearchBroadcastReceive();
            searchReceiver.registerReceiver(this, searchReceiver);
        }
        searchReceiver.startScan(adapter, callback);
    }

    /**
     * Connects to the printer connected last.
     */
    public void startConnection() {
        String address = getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_ADDRESS, null);
        if (!TextUtils.isEmpty(address)) {
            inputAddressConnect(address);
        }
    }

    public void inputAddressConnect(final String address) {
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            notifyError(address, new IOException("no Bluetooth or bad address"));
            return;
        }
        stopConnection();
        for (ConnectStatusListener l : statusListeners) {
            l.onConnecting(address);
        }
        new Thread(() -> {
            try {
                adapter.cancelDiscovery();
                BluetoothDevice device = adapter.getRemoteDevice(address);
                BluetoothSocket s = device.createRfcommSocketToServiceRecord(SPP_UUID);
                synchronized (BluetoothService.this) {
                    socket = s;
                }
                s.connect();
                synchronized (BluetoothService.this) {
                    if (socket != s) {
                        return;
                    }
                    attach(s.getInputStream(), s.getOutputStream());
                }
                SharedPreferences.Editor editor = getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
                editor.putString(KEY_ADDRESS, address).apply();
                for (ConnectStatusListener l : statusListeners) {
                    l.onConnected(address);
                }
            } catch (IOException e) {
                notifyError(address, e);
                stopConnection();
            }
        }).start();
    }

    public void stopConnection() {
        BluetoothSocket s;
        synchronized (this) {
            s = socket;
            socket = null;
        }
        attach(null, null);
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
        for (ConnectStatusListener l : statusListeners) {
            l.onDisconnected();
        }
    }

    public void closeBlueWhenServiceDestroy(boolean isClose) {
        closeBluetoothOnDestroy = isClose;
    }

    public void addConnectStatusListener(ConnectStatusListener listener) {
        if (listener != null && !statusListeners.contains(listener)) {
            statusListeners.add(listener);
        }
    }

    public void addErrorCallback(ErrorCallback callback) {
        if (callback != null && !errorCallbacks.contains(callback)) {
            errorCallbacks.add(callback);
        }
    }

    private void notifyError(String address, Exception e) {
        for (ErrorCallback c : errorCallbacks) {
            c.onError(address, e);
        }
    }

    @Override
    public void onDestroy() {
        stopConnection();
        if (searchReceiver != null) {
            searchReceiver.removeReceiverCache(this, searchReceiver);
            searchReceiver = null;
        }
        statusListeners.clear();
        errorCallbacks.clear();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (closeBluetoothOnDestroy && adapter != null) {
            adapter.disable();
        }
        super.onDestroy();
    }
}
