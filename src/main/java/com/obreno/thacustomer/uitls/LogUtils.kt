/*
 * Writes debug and error lines to Logcat under one fixed tag.
 */
package com.obreno.thacustomer.uitls

import android.util.Log

/** Log lines under the app's tag. */
object LogUtils {
    private const val TAG = "thacustomer"

    @JvmStatic
    fun d(msg: String?) {
        // A null message is logged as the text "null", so Log never receives null.
        Log.d(TAG, msg.toString())
    }

    @JvmStatic
    fun e(msg: String?) {
        Log.e(TAG, msg.toString())
    }
}
