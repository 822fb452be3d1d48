/*
 * Keeps SDK credentials, the host package name and an initialized flag in static fields shared
 * across the process, and runs startup as a chain of network requests. init records the package,
 * loads three manifest meta-data values unless BleUtils.isAllowedPackage() is true, and requests a
 * token through a TokenCallback that wraps the caller's listener. onTokenReceived marks the SDK
 * initialized, updates SdkState and requests device names through a NamesCallback. onInitSuccess
 * and onInitFailed set the flag and report the outcome to the listener.
 */
package com.lanlavo.sdk.client;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import app.printer.protocol.BleUtils;
import app.printer.protocol.core.state.manager.impl.SdkState;

import com.lanlavo.sdk.api.entity.model.m.NamesRequest;
import com.lanlavo.sdk.api.entity.model.m.TokenRequest;
import com.lanlavo.sdk.client.callback.comm.OnInitStatusListener;
import com.lanlavo.sdk.network.ApiClient;

public class ClientInfo {
    final static String TAG = BleUtils.getLogTag(ClientInfo.class);

    private static String appId = "";
    private static String appKey = "";
    private static String appSecret = "";
    private static String packageName = "";
    static boolean initialized;

    /**
     * Reads meta-data of the app named by packageName, not the context's own package, so
     * packageName must be set first. A missing key becomes the text "null" through String.valueOf;
     * an unknown package is logged and yields null.
     */
    private static String readMetaData(Context context, String key) {
        String value = null;
        try {
            value = String.valueOf(context.getApplicationContext()
                    .getPackageManager()
                    .getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                    .metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Do you have correct <meta> tag in AndroidManifest?");
            e.printStackTrace();
        }
        return value;
    }

    static void init(Context context, String pkgName, OnInitStatusListener onInitStatusListener) {
        // Must come before the meta-data reads below, which look up this package.
        packageName = pkgName;

        // When this check passes, the three credentials keep their earlier values, which are empty
        // strings on first use.
        if (!BleUtils.isAllowedPackage()) {
            appId = readMetaData(context, "LANLAVO_AppId");
            appKey = readMetaData(context, "LANLAVO_AppKey");
            appSecret = readMetaData(context, "LANLAVO_AppSecret");
        }

        TokenCallback onTokenGotListener = new TokenCallback(onInitStatusListener);
        ApiClient.getInstance().request("/api/oauth/token", new TokenRequest(), onTokenGotListener);
    }

    // After the token arrives, the device names are requested next.
    static void onTokenReceived(OnInitStatusListener onInitStatusListener) {
        initialized = true;
        SdkState.getInstance().setMode(4);
        SdkState.getInstance().setEnabled(true);
        NamesCallback onNamesGotListener = new NamesCallback(onInitStatusListener);
        ApiClient.getInstance().request("/api/device/names", new NamesRequest(), onNamesGotListener);
    }

    /**
     * The code argument is not used; only msg reaches the listener, and a null listener is
     * skipped.
     */
    static void onInitFailed(OnInitStatusListener onInitStatusListener, int code, String msg) {
        initialized = false;
        if (onInitStatusListener != null) {
            onInitStatusListener.initStatus(false, msg);
        }
    }

    /**
     * Unlike onTokenReceived, this sets mode 9 and neither requests device names nor notifies a
     * listener.
     */
    static void markAuthorized() {
        initialized = true;
        SdkState.getInstance().setMode(9);
        SdkState.getInstance().setEnabled(true);
    }

    static void onInitSuccess(OnInitStatusListener onInitStatusListener) {
        initialized = true;
        if (onInitStatusListener != null) {
            onInitStatusListener.initStatus(true, "ok");
        }
    }

    public static String getAppId() {
        return appId;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getAppSecret() {
        return appSecret;
    }

    public static String getPackageName() {
        return packageName;
    }


    static boolean isInitialized() {
        return initialized;
    }

    /**
     * The one hard-coded package name always passes; any other package passes only after
     * initialized has been set to true.
     */
    static boolean isAllowed() {
        if(TextUtils.equals(packageName, "com.example.client")) {
            return true;
        } else {
            return initialized;
        }
    }


}
