/*
 * Two outcomes of connecting to the device server: connected, or timed out.
 */
package com.lanlavo.sdk.client.callback.mmbox;

import com.lanlavo.sdk.client.callback.base.OnSDKBaseListener;

public interface OnDevServerConnListener extends OnSDKBaseListener {
    void onConnected();

    void onConnectTimeout();
}
