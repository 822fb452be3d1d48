/*
 * Both methods multiply by the display density and round. dip2px uses the context's resources,
 * while dp2px uses the system resources and needs no context. For example, 10 dp at density 2.75
 * gives 27.5, which rounds to 28.
 */
package com.obreno.baselib.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp to pixel conversions.
 */
public class DensityUtils {

    /** dp in pixels on the context's screen, rounded. */
    public static int dip2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** dp in pixels on the device's screen, rounded. */
    public static int dp2px(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
