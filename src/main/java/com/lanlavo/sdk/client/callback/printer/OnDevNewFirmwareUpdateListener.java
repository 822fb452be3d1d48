/*
 * Reports a firmware update's lifecycle: a start carrying the total size, repeated progress
 * values, and then either finish or failure.
 */
package com.lanlavo.sdk.client.callback.printer;

import com.lanlavo.sdk.client.callback.base.OnSDKBaseListener;

public interface OnDevNewFirmwareUpdateListener extends OnSDKBaseListener{
    void onNewFirmwareUpdateStarted(long total);

    void onNewFirmwareUpdateProgressing(long progress);

    void onNewFirmwareUpdateFinished();

    void onNewFirmwareUpdateFailed();
}
