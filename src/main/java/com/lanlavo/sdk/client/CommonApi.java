/*
 * Looks up a server URL by name. It builds a GetUrlRequest, posts it through the ApiClient
 * singleton to the geturlbyname path, and passes the ApiCallback result on to an
 * OnGetUrlServerListener.
 */
package com.lanlavo.sdk.client;

import app.printer.protocol.BleUtils;

import com.lanlavo.sdk.api.entity.base.BaseRespEntity;
import com.lanlavo.sdk.api.entity.model.m.GetUrlRequest;
import com.lanlavo.sdk.api.entity.model.m.GetUrlResponse;
import com.lanlavo.sdk.callback.ApiCallback;
import com.lanlavo.sdk.client.callback.comm.OnGetUrlServerListener;
import com.lanlavo.sdk.network.ApiClient;

/**
 * 通用
 */
public class CommonApi extends ApiBase {
    private static final String TAG = BleUtils.getLogTag(CommonApi.class);

    /**
     * Not behind the activation gate. Errors forward their code and message. A success whose data
     * is null produces no listener call at all.
     */
    public static void getURL(final String name, final OnGetUrlServerListener urlListener) {
        GetUrlRequest request = new GetUrlRequest();
        request.setUrlName(name);
        ApiCallback<GetUrlResponse> callback = new ApiCallback<GetUrlResponse>() {
            @Override
            public void onError(int code, String msg) {
                if (null != urlListener) {
                    urlListener.onFailed(code, msg);
                }
            }

            @Override
            public void onSuccess(BaseRespEntity<GetUrlResponse> entity) {
                GetUrlResponse response = entity.data;
                if (response != null && urlListener != null) {
                    urlListener.onSuccess(response.getUrl());
                }
            }
        };
        ApiClient method = ApiClient.getInstance();
        method.request("/api/config/geturlbyname", request, callback);
    }
}
