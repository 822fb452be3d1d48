package com.lanlavo.sdk.client.callback.device;

import com.lanlavo.sdk.client.callback.base.OnSDKBaseListener;

/**
 * Base of the device listeners that BluetoothPrinter2.setDevListener sorts by their type.
 */
public abstract class OnDevListener implements OnSDKBaseListener {
}
