/*
 * Static logging facade in which public per-level flags gate output. Messages go to the Logger
 * library or to android.util.Log, with a tag naming the calling class, method and line, prefixed
 * by tagPrefix. Every flag starts false, so the gated methods print nothing until a flag is set.
 */
package com.welmelio.print.util;

import android.text.TextUtils;
import android.util.Log;

import com.orhanobut.logger.Logger;

public class LogUtil {
    public static boolean showV;
    public static boolean showD;
    public static boolean showI;
    public static boolean showW;
    public static boolean showE;
    public static boolean showWTF;
    public static String tagPrefix = "labelapp";

    public LogUtil() {
    }

    public static String buildTag() {
        // Frame 4 skips the stack-fetching frames, buildTag and the LogUtil level method, so it
        // names that method's caller. Calling buildTag from anywhere else picks the wrong frame.
        StackTraceElement caller = Thread.currentThread().getStackTrace()[4];
        String clsName = caller.getClassName();
        String callingClass = clsName.substring(clsName.lastIndexOf(".") + 1);
        String methodName = caller.getMethodName();
        int lineNumber = caller.getLineNumber();
        String locationInfo = String.format("%s.%s(L:%d)", callingClass, methodName, lineNumber);
        // A null or empty prefix leaves the location without a prefix or colon.
        if (!TextUtils.isEmpty(tagPrefix)) {
            locationInfo = tagPrefix + ":" + locationInfo;
        }

        return locationInfo;
    }

    /**
     * Gated by showE, but always logged under the fixed tag "Bluetooth" instead of a caller tag.
     */
    public static void bt(String msg) {
        if (showE) {
            Logger.e("Bluetooth", msg);
        }
    }

    public static void v(String msg) {
        if (showV) {
            Logger.v(buildTag(), msg);
        }

    }

    public static void d(String msg) {
        if (showD) {
            Logger.d(buildTag(), msg);
        }

    }

    public static void i(String msg) {
        if (showI) {
            Logger.i(buildTag(), msg);
        }

    }

    public static void w(String msg) {
        if (showW) {
            Logger.w(buildTag(), msg);
        }

    }

    public static void e(String msg) {
        if (showE) {
            Logger.e(buildTag(), msg);
        }

    }

    public static void e(String msg, Throwable throwable) {
        if (showE) {
            Log.e(buildTag(), msg, throwable);
        }

    }

    public static void wtf(String msg) {
        if (showWTF) {
            Logger.wtf(buildTag(), msg);
        }

    }

    /**
     * Ignores every flag and always logs at debug level under the fixed tag "print".
     */
    public static void printLog(String msg) {
        Logger.d("print", msg);
    }

    public static void v(String msg, Throwable throwable) {
        if (showV) {
            Log.v(buildTag(), msg, throwable);
        }

    }

    public static void d(String msg, Throwable throwable) {
        if (showD) {
            Logger.d(buildTag(), msg);
        }

    }

    public static void i(String msg, Throwable throwable) {
        if (showI) {
            Log.i(buildTag(), msg, throwable);
        }

    }

    public static void w(String msg, Throwable throwable) {
        if (showW) {
            Log.w(buildTag(), msg, throwable);
        }

    }

    public static void wtf(String msg, Throwable throwable) {
        if (showWTF) {
            Log.wtf(buildTag(), msg, throwable);
        }

    }
}
