/*
 * Reports either the url on success or a code and message on failure.
 */
package com.lanlavo.sdk.client.callback.comm;

import com.lanlavo.sdk.client.callback.base.OnSDKBaseListener;

public interface OnGetUrlServerListener extends OnSDKBaseListener {
    void onSuccess(String url);

    void onFailed(int code, String msg);
}
