/*
 * Single-method callback that delivers a battery level reading from the device.
 */
package com.lanlavo.sdk.client.callback.printer;

public interface OnDevDataReceivedListener {
    void onBatteryLevelReceived(int batteryLevel);
}
