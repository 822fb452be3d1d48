/*
 * Keeps one process-wide Manager that binds to BluetoothService through an ATServiceConnection and
 * passes printer scan, connect, stop and listener calls on to that service. BindService must run
 * first. While serviceConn is null, or its getService() returns null, each passing method quietly
 * does nothing. unBindService detaches the callback, unbinds and clears the connection, after
 * which calls are no-ops again.
 */
package com.obreno.thacustomer.print.newprint;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.uitls.ToastUtils;

/**
 * <pre>
 *      @desc   : 打印控制类
 * </pre>
 */
public class Manager {
    /**
     * Created lazily by getInstance and shared by every caller.
     */
    private static Manager manager = null;
    /**
     * Set by BindService, cleared by unBindService, and read by checkBinder before each call is
     * passed on.
     */
    private ATServiceConnection serviceConn = null;

    private Manager() {
    }

    public static Manager getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating one.
        if (manager == null) {
            synchronized (Manager.class) {
                if (manager == null) {
                    manager = new Manager();
                }
            }
        }
        return manager;
    }

    /**
     * @desc 绑定服务
     * @param context * @param callback
     */
    public void  BindService(Context context, OnBindServiceCallback callback) {
        Intent intent = new Intent(context, BluetoothService.class);
        // Each call replaces serviceConn with a new connection that holds the given callback.
        serviceConn = new ATServiceConnection(callback);
        context.bindService(intent, serviceConn, Context.BIND_AUTO_CREATE);
    }

    /**
     * @desc 解绑服务
     * @param context
     */
    public void unBindService(Context context) {
        if (serviceConn != null) {
            // Detaches the callback before unbinding. Nulling the field afterwards makes
            // checkBinder return null, so later calls do nothing.
            serviceConn.removeCallback();
            context.unbindService(serviceConn);
            serviceConn = null;
        }
    }

    /**
     * @param callback
     * @desc 搜索蓝牙
     */
    public void searchScanner(OnSearchCallback callback) {
        // Does nothing if no service is reachable yet, so the callback is never invoked in that
        // case.
        BluetoothService service = checkBinder();
        if (service != null) {
            service.searchScanner(callback);
        }
    }

    /**
     * @desc 开始连接
     */
    public void connect() {
        BluetoothService service = checkBinder();
        if (service != null) {
            service.startConnection();
        }
    }

    /**
     * @param address
     * @desc 开始连接指定蓝牙设备
     */
    public void connect(String address) {
        BluetoothService service = checkBinder();
        if (service != null) {
            service.inputAddressConnect(address);
        }
    }

    /**
     * @desc 结束连接
     */
    public void stop() {
        BluetoothService service = checkBinder();
        if (service != null) {
            service.stopConnection();
        }
    }

    /**
     * @param isClose
     * @desc 设置service destroy的时候是否关闭蓝牙
     */
    public void closeBluetoothWhenServiceDestroy(boolean isClose) {
        BluetoothService service = checkBinder();
        if (service != null) {
            service.closeBlueWhenServiceDestroy( isClose);
        }
    }

    /**
     * @param statusListener
     * @desc 添加链接状态改变的监听
     */
    public Manager setConnectStatusListener(ConnectStatusListener statusListener) {
        BluetoothService service = checkBinder();
        if (service != null) {
            service.addConnectStatusListener(statusListener);
        }
        // Returns this even when the listener was not registered, so chained setters keep working
        // before the service is bound.
        return this;
    }

    /**
     * @param callback
     * @desc 添加错误连接回调
     */
    public Manager setErrorCallback(ErrorCallback callback) {
        BluetoothService service = checkBinder();
        if (service != null) {
            service.addErrorCallback(callback);
        }
        return this;
    }

    /**
     * Returns null instead of throwing, which lets every caller simply skip its work when unbound.
     */
    private BluetoothService checkBinder() {
        if (serviceConn != null && serviceConn.getService() != null) {
            return serviceConn.getService();
        } else {
            return null;
        }
    }
    public void checkBluetooth(Context context, final BluetoothAdapter mBluetoothAdapter) {
        // Reads the system default adapter; a null result means the device has no Bluetooth
        // hardware.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            String text = context.getString(R.string.Bluetooth_failed_to_open);
            ToastUtils.showCenter(context, text);
        } else if (!bluetoothAdapter.isEnabled()) {
            Intent i = new Intent();
            i.setAction(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            i.setAction(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
            // The duration is in seconds: 300 asks for five minutes.
            i.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 300);
            context.startActivity(i);
    }
}
}
