package com.lanlavo.sdk.client.callback.base;

/**
 * Marks the SDK's listener types.
 */
public interface OnSDKBaseListener {
}
