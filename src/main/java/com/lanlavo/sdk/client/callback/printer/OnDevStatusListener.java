/*
 * Adapter with empty status-change and idle callbacks; subclasses override only what they need.
 */
package com.lanlavo.sdk.client.callback.printer;

import com.lanlavo.sdk.client.callback.device.OnDevListener;

public abstract class OnDevStatusListener extends OnDevListener {

    public void onDevStatusChanged(int errCode, String errMsg) {
    }

    public void onDevIdle() {
    }
}
