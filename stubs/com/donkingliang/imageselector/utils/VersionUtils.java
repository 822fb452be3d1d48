// Stand-in for the ImageSelector library (com.donkingliang.imageselector), written from the project's
// calls: tells whether the device runs Android Q (API 29) or later.
package com.donkingliang.imageselector.utils;

import android.os.Build;

public class VersionUtils {

    public static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
