/*
 * Callback for partitioned printing: the implementer supplies a bitmap for each requested index
 * and is told of exceptions and denied permissions.
 */
package com.lanlavo.sdk.client.callback.partition;

import android.graphics.Bitmap;

import com.lanlavo.sdk.client.callback.base.OnSDKBaseListener;

public interface OnPartitionListener extends OnSDKBaseListener{
    Bitmap onSendPartitiveBmp(int index);
    void onException(Exception e);
    void onPermissionDenied(String content, int requestCode);
}
