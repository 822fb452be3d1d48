package com.lanlavo.sdk.client;

import android.graphics.Bitmap;

import app.image.algorithm.BitmapAlgorithms;
import app.printer.protocol.BleUtils;

/**
 * 位图预处理
 */
public class ProcessApi {

    private static final String TAG = BleUtils.getLogTag(BluetoothApi.class);

    /**
     * Uses ClientInfo.isInitialized(), not ClientInfo.isAllowed() as ApiBase does, so the two gates
     * can differ.
     */
    private static boolean checkClient() {
        return isActivated();
    }

    /**
     * 扫描后位图预处理
     *
     * @param source 需要处理的位图
     * @return 处理后的位图
     */
    public static Bitmap getScanProcessBmp(Bitmap source) {
        // Returns null when the client is not ready; callers must handle a null bitmap.
        if (!checkClient()) {
            return null;
        }
        return BitmapAlgorithms.enhanceBitmap(source, 2);
    }

    /**
     * 客户端激活验证
     *
     * @return true -> 激活
     */
    private static boolean isActivated() {
        return ClientInfo.isInitialized();
    }
}
