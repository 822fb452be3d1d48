/*
 * Reports changes of the phone's Bluetooth state as a code and a message.
 */
package com.lanlavo.sdk.client.callback.printer;

import com.lanlavo.sdk.client.callback.base.OnSDKBaseListener;

public interface OnBTStatusChangedListener extends OnSDKBaseListener {
    void onMobileBTStatusChanged(int code, String msg);
}
