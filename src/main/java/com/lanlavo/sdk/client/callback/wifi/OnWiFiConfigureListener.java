/*
 * Reports a WiFi configuration as success, or as failure with a code and message.
 */
package com.lanlavo.sdk.client.callback.wifi;

import com.lanlavo.sdk.client.callback.base.OnSDKBaseListener;

public interface OnWiFiConfigureListener extends OnSDKBaseListener {
    void onConfigureSuccess();

    void onConfigureFailed(int code, String msg);
}
