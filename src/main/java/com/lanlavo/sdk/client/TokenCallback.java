/*
 * Handles the token request during initialization. Errors go to ClientInfo.onInitFailed. Both
 * success and a skipped request continue through ClientInfo.onTokenReceived, which decides what
 * the listener sees next.
 */
package com.lanlavo.sdk.client;

import android.util.Log;

import com.lanlavo.sdk.api.entity.base.BaseRespEntity;
import com.lanlavo.sdk.api.entity.model.m.TokenResponse;
import com.lanlavo.sdk.callback.ApiCallback;
import com.lanlavo.sdk.client.callback.comm.OnInitStatusListener;

final class TokenCallback extends ApiCallback<TokenResponse> {

    final OnInitStatusListener listener;

    TokenCallback(OnInitStatusListener l) {
        this.listener = l;
    }

    @Override
    public void onError(int code, String message) {
        Log.e(ClientInfo.TAG, "code: " + code + ", msg: " + message);
        ClientInfo.onInitFailed(listener, code, message);
    }

    @Override
    public void onSkipped() {
        ClientInfo.onTokenReceived(listener);
    }

    @Override
    public void onSuccess(BaseRespEntity<TokenResponse> entity) {
        Log.i(ClientInfo.TAG, "Server Success");
        if (entity != null) {
            TokenResponse response = entity.data;
        }
        ClientInfo.onTokenReceived(listener);
    }
}
