/*
 * Adapter for connection outcomes with empty defaults; success passes the DeviceInfo and a Wi-Fi
 * status value, failure passes an error code and message.
 */
package com.lanlavo.sdk.client.callback.printer;

import com.lanlavo.sdk.client.callback.device.OnDevListener;
import com.lanlavo.sdk.device.DeviceInfo;

public abstract class OnDevConnStatusListener extends OnDevListener {
    public void onDevConnSuccess(DeviceInfo devInfo, int wifiStatus) {
    }

    public void onDevConnTimeout() {
    }

    public void onDevConnFailed(DeviceInfo devInfo, int error, String msg) {
    }
}
