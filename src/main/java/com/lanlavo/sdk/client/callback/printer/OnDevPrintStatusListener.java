/*
 * Print job events: the data finished sending, sending failed with a code and text, or printing
 * finished.
 */
package com.lanlavo.sdk.client.callback.printer;

import com.lanlavo.sdk.client.callback.base.OnSDKBaseListener;

public interface OnDevPrintStatusListener extends OnSDKBaseListener {
    void onDevDataSendFinish();

    void onDevDataSendFailed(int errorCode, String errorString);

    void onDevPrintFinish();
}
