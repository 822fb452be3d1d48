/*
 * An immutable pair of a Bluetooth device and its rssi. The name and address come from the device
 * and are null when the device is null.
 */
package com.lanlavo.sdk.device;

import android.bluetooth.BluetoothDevice;

import com.lanlavo.sdk.api.entity.base.BaseEntity;

/**
 * A printer found by a search: the Bluetooth device and the signal strength it was seen with.
 */
public class LanlavoDevice extends BaseEntity {
    /**
     * The device is transient, so Gson and Java serialization skip it and keep only rssi; a
     * deserialized copy has a null device.
     */
    private final transient BluetoothDevice btDevice;
    private final int rssi;

    public LanlavoDevice(BluetoothDevice btDevice, int rssi) {
        this.btDevice = btDevice;
        this.rssi = rssi;
    }

    public BluetoothDevice getBtDevice() {
        return btDevice;
    }

    public String getName() {
        return btDevice != null ? btDevice.getName() : null;
    }

    public String getAddress() {
        return btDevice != null ? btDevice.getAddress() : null;
    }

    public int getRssi() {
        return rssi;
    }
}
