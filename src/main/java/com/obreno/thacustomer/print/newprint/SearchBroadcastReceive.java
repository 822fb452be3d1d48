/*
 * Tracks one Bluetooth discovery run and passes its events to an OnSearchCallback. The caller
 * registers a receiver for discovery-started, discovery-finished and device-found broadcasts
 * through registerReceiver, then calls startScan. startScan empties the found-device list, stores
 * the callback and starts discovery on the given adapter. onReceive turns each broadcast into
 * begin, searchForDevice or finish, reporting each device once per scan. removeReceiverCache
 * unregisters the receiver and drops the list and callback, so the next startScan must supply a
 * callback again.
 */
package com.obreno.thacustomer.print.newprint;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

public class SearchBroadcastReceive extends BroadcastReceiver {
    private OnSearchCallback onSearchCallback;
    /**
     * Devices already reported in the current scan; emptied by startScan and by
     * removeReceiverCache.
     */
    private List<BluetoothDevice> deviceList = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // Discovery can announce the same device more than once, and contains relies on
            // BluetoothDevice.equals, which compares hardware addresses, so repeats never reach
            // searchForDevice.
            if (!deviceList.contains(device)) {
                deviceList.add(device);

                if (onSearchCallback != null) {
                    onSearchCallback.searchForDevice(device);
                }
            }
        }

        if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
            if (onSearchCallback != null) {
                onSearchCallback.begin();
            }
        }

        if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
            if (onSearchCallback != null) {
                onSearchCallback.finish();
            }
        }
    }


    /**
     * 注册监听到的广播
     *
     * @param context Activity
     * @param receive BroadcastReceive
     */
    public void registerReceiver(Context context, SearchBroadcastReceive receive) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        // Registers the receiver passed in, which need not be this instance; only the registered
        // instance's list and callback take part in the scan.
        context.registerReceiver(receive, filter);
    }

    /**
     * 注销广播和回调
     *
     * @param context Activity
     * @param receive BroadcastReceive
     */
    public void removeReceiverCache(Context context, SearchBroadcastReceive receive) {
        context.unregisterReceiver(receive);
        deviceList.clear();
        onSearchCallback = null;
    }

    /**
     * 开启扫描
     *
     * @param adapter        BluetoothAdapter
     * @param onSearchCallback OnSearchCallback
     */
    public void startScan(BluetoothAdapter adapter, OnSearchCallback onSearchCallback) {
        cleanListCache();
        setOnSearchCallback(onSearchCallback);
        adapter.startDiscovery();
    }

    /**
     * 回调
     *
     * @param onSearchCallback OnSearchCallback
     */
    private void setOnSearchCallback(OnSearchCallback onSearchCallback) {
        // Only the first callback is kept: a later startScan with another callback still reports
        // to the old one until removeReceiverCache sets this field back to null.
        if (this.onSearchCallback == null) {
            this.onSearchCallback = onSearchCallback;
        }
    }

    /**
     * 清除列表缓存
     */
    private void cleanListCache() {
        deviceList.clear();
    }
}
