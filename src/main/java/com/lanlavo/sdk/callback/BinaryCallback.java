/*
 * Receives a block of raw bytes through a single method.
 */
package com.lanlavo.sdk.callback;

public interface BinaryCallback {

    void onData(byte[] data);
}
