/*
 * Stores the screen's pixel size in AppMk once an activity is available and hands it back as text.
 */
package com.obreno.thacustomer.uitls

import android.app.Activity
import android.util.DisplayMetrics
import com.obreno.thacustomer.mk.AppMk

/** The screen size, measured once by the splash screen and kept in AppMk. */
object DisplayUtil {

    @JvmStatic
    fun setScreenHeightOrWidth(activity: Activity) {
        // These are the activity's resource metrics. Until this runs, the getters return AppMk's
        // initial values as text.
        val metrics: DisplayMetrics = activity.resources.displayMetrics
        AppMk.screenWidth = metrics.widthPixels
        AppMk.screenHeight = metrics.heightPixels
    }

    @JvmStatic
    fun getScreenWidth(): String = AppMk.screenWidth.toString()

    @JvmStatic
    fun getScreenHeight(): String = AppMk.screenHeight.toString()
}
