/*
 * A listener with only a success callback; it carries no failure path and no data.
 */
package com.lanlavo.sdk.client.callback.bluetoothstatus;

import com.lanlavo.sdk.client.callback.base.OnSDKBaseListener;

public interface OnBluetoothTurnOffListener extends OnSDKBaseListener {
    void onSuccess();
}
