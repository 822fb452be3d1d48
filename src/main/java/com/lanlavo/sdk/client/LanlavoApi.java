package com.lanlavo.sdk.client;

import android.content.Context;

import app.printer.protocol.BleUtils;

import com.lanlavo.sdk.client.callback.comm.OnInitStatusListener;

/**
 * 客户端 API 接口类静态类
 */
public class LanlavoApi extends ApiBase {
    private static final String TAG = BleUtils.getLogTag(LanlavoApi.class);

    /**
     * 获取当前 SDK 版本名称
     *
     * @return 当前 SDK 版本名称
     */
    public static String getSdkVersion() {
        // Keep this in step with getSdkVersionCode(): "1.2.5" pairs with 125.
        return "1.2.5";
    }

    /**
     * 获取当前 SDK 版本号
     *
     * @return 当前 SDK 版本号
     */
    public static int getSdkVersionCode() {
        return 125;
    }

    /**
     * 初始化接口
     *
     * @param context 应用上下文对象
     * @param appKey  应用标识
     */
    public static void init(Context context, String appKey) {
        // Passes a null listener, so the init result is not reported to the caller.
        ClientInfo.init(context, appKey, null);
    }

    /**
     * 初始化接口
     *
     * @param context 应用上下文对象
     * @param appKey  应用标识
     */
    public static void init(Context context, String appKey, OnInitStatusListener listener) {
        ClientInfo.init(context, appKey, listener);
    }
}
