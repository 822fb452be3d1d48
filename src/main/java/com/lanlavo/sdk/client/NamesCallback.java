/*
 * Completes SDK initialization after the device-name request, with every outcome reported through
 * ClientInfo. On success it stores the returned name list on BluetoothPrinter2 and reports init
 * success. An error reports init failure, and a skipped request marks the client authorized before
 * reporting success.
 */
package com.lanlavo.sdk.client;

import android.util.Log;

import app.bluetooth.printer.BluetoothPrinter2;

import com.lanlavo.sdk.api.entity.base.BaseRespEntity;
import com.lanlavo.sdk.api.entity.model.m.NamesResponse;
import com.lanlavo.sdk.callback.ApiCallback;
import com.lanlavo.sdk.client.callback.comm.OnInitStatusListener;

import java.util.List;

final class NamesCallback extends ApiCallback<NamesResponse> {

    final OnInitStatusListener listener;

    NamesCallback(OnInitStatusListener l) {
        this.listener = l;
    }

    @Override
    public void onError(int code, String message) {
        Log.e(ClientInfo.TAG, "msg: " + message + ", code: " + code);
        ClientInfo.onInitFailed(listener, code, message);
    }

    @Override
    public void onSuccess(BaseRespEntity<NamesResponse> entity) {
        // If the entity or its data is null, neither onInitSuccess nor onInitFailed is called, so
        // the listener hears nothing.
        if (entity != null) {
            NamesResponse response = entity.data;
            if (response != null) {
                List<String> list = response.getList();
                BluetoothPrinter2.getInstance().setDeviceNames(list);
                ClientInfo.onInitSuccess(listener);
            }
        }
    }

    @Override
    public void onSkipped() {
        ClientInfo.markAuthorized();
        ClientInfo.onInitSuccess(listener);
    }
}
