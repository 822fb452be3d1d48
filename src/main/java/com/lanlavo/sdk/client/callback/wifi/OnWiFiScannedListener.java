/*
 * The list is a raw List, which leaves the element type to the caller.
 */
package com.lanlavo.sdk.client.callback.wifi;

import com.lanlavo.sdk.client.callback.base.OnSDKBaseListener;

import java.util.List;

public interface OnWiFiScannedListener extends OnSDKBaseListener {
    void onWiFiListScanned(List list);
}
