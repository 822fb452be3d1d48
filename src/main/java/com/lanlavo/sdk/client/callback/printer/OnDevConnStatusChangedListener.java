/*
 * Adapter with empty connection-event methods, so subclasses override only the events they care
 * about.
 */
package com.lanlavo.sdk.client.callback.printer;

import com.lanlavo.sdk.client.callback.base.OnSDKBaseListener;

public abstract class OnDevConnStatusChangedListener implements OnSDKBaseListener {
    public void onDevConnected() {
    }

    public void onDevConnecting() {

    }

    public void onDevDisConnected() {

    }
}
