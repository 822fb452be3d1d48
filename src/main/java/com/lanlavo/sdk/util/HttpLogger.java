/*
 * All output goes to Logcat under one tag. log and logDebug write at debug level, and the rest at
 * info. Event and step messages get a bracketed prefix, and request lines put the kind before the
 * path.
 */
package com.lanlavo.sdk.util;

import android.util.Log;

/**
 * The SDK's log: requests to the vendor server and the printer's events and steps.
 */
public class HttpLogger {
    private static final String TAG = "LanlavoSDK";

    public static void log(String path, String kind, String msg) {
        Log.d(TAG, "[" + kind + "] " + path + " " + msg);
    }

    public static void logDebug(String msg) {
        Log.d(TAG, msg);
    }

    public static void logInfo(String msg) {
        Log.i(TAG, msg);
    }

    public static void logEvent(String msg) {
        Log.i(TAG, "[event] " + msg);
    }

    public static void logStep(String msg) {
        Log.i(TAG, "[step] " + msg);
    }
}
