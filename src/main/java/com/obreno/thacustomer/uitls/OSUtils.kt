/*
 * Reads the display's full real size, bar areas included, from the default display. The
 * tall-screen test is based on that size.
 */
package com.obreno.thacustomer.uitls

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

/** Screen facts of the device. */
object OSUtils {

    private fun realMetrics(context: Context): DisplayMetrics {
        val metrics = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealMetrics(metrics)
        return metrics
    }

    @JvmStatic
    fun getSystemHeight(context: Context): Int = realMetrics(context).heightPixels

    @JvmStatic
    fun getSystemWdith(context: Context): Int = realMetrics(context).widthPixels

    /** A screen taller than 1.97 times its width counts as a full-screen (notch) device. */
    @JvmStatic
    fun isAllScreenDevice(activity: Activity): Boolean {
        val metrics = realMetrics(activity)
        // The short and long sides are taken regardless of orientation, so landscape gives the
        // same ratio.
        val width = minOf(metrics.widthPixels, metrics.heightPixels).toFloat()
        val height = maxOf(metrics.widthPixels, metrics.heightPixels).toFloat()
        // 1080 by 2340 gives about 2.17 and counts as full screen, while 1080 by 1920 gives about
        // 1.78 and does not. A zero width returns false rather than dividing.
        return width > 0 && height / width >= 1.97f
    }
}
