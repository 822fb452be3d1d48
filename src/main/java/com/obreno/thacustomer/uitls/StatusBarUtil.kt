/*
 * Looks up the platform's status bar and navigation bar dimensions by name and returns them in
 * pixels.
 */
package com.obreno.thacustomer.uitls

import android.app.Activity
import android.content.Context

/** Heights of the system bars, from the framework's dimensions. */
object StatusBarUtil {

    private fun systemDimen(context: Context, name: String): Int {
        val id = context.resources.getIdentifier(name, "dimen", "android")
        // A missing resource gives 0. The code does not check whether a bar is actually shown.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int = systemDimen(context, "status_bar_height")

    @JvmStatic
    fun getNavigationBarHeight(activity: Activity): Int = systemDimen(activity, "navigation_bar_height")
}
