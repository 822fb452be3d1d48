/*
 * Reads the app's own version name and launcher icon from PackageManager.
 */
package com.obreno.thacustomer.uitls

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable

/** Facts about the installed app. */
object AppInfoUtil {

    /**
     * A null context and a null versionName both give an empty string.
     */
    @JvmStatic
    fun getAppVersionName(context: Context?): String =
        context?.run { packageManager.getPackageInfo(packageName, 0).versionName } ?: ""

    /** The app's icon as a bitmap. */
    @JvmStatic
    fun getAppBitmap(context: Context): Bitmap {
        val drawable = context.packageManager.getApplicationIcon(context.applicationInfo)
        // Other drawables, such as adaptive icons, are drawn into a new bitmap below.
        if (drawable is BitmapDrawable) return drawable.bitmap
        // Clamped to at least 1 pixel, as createBitmap rejects 0 and drawables without an
        // intrinsic size report -1.
        val width = drawable.intrinsicWidth.coerceAtLeast(1)
        val height = drawable.intrinsicHeight.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(Canvas(bitmap))
        return bitmap
    }
}
