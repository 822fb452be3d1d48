/*
 * Reports an init outcome in one call, as a success flag and a message.
 */
package com.lanlavo.sdk.client.callback.comm;

import com.lanlavo.sdk.client.callback.base.OnSDKBaseListener;

public interface OnInitStatusListener extends OnSDKBaseListener {
    void initStatus(boolean result, String msg);
}
