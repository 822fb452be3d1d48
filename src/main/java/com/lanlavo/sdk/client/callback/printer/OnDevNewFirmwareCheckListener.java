/*
 * Reports a firmware check as either the newer version number with its message, or an error code
 * with a message.
 */
package com.lanlavo.sdk.client.callback.printer;

import com.lanlavo.sdk.client.callback.base.OnSDKBaseListener;

public interface OnDevNewFirmwareCheckListener extends OnSDKBaseListener {
    void onNewFirmwareFound(int version, String message);

    void onNewFirmwareError(int code, String msg);
}
