/*
 * Three connection events with no data: connecting, connected and disconnected.
 */
package com.lanlavo.sdk.client.callback.ethernet;

import com.lanlavo.sdk.client.callback.base.OnSDKBaseListener;

public interface OnEthernetConnListener extends OnSDKBaseListener {
    void onConnecting();

    void onConnected();

    void onDisconnect();
}
