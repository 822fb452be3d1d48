/*
 * Reports three outcomes of Ethernet configuration: success, timeout, or failure with a code and
 * message.
 */
package com.lanlavo.sdk.client.callback.ethernet;

import com.lanlavo.sdk.client.callback.base.OnSDKBaseListener;

public interface OnEthernetConfigureListener extends OnSDKBaseListener {
    void onConfigureSuccess();

    void onConfigureTimeout();

    void onConfigureFailed(int code, String msg);
}
