/*
 * Logs analytics events through a FirebaseAnalytics instance that the caller supplies. Each helper
 * packs its arguments into a fresh Bundle and calls logEvent once, whether for a screen view, a
 * single string parameter or any number of key-value pairs.
 */
package com.obreno.baselib.utils

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * 埋点工具类
 */
object FirebaseUtil {
    const val USER_FUNC = "user_op"


    @JvmStatic
    fun sendScreenEvent(
        firebaseAnalytics: FirebaseAnalytics,
        screenName: String,
        screenClass: String
    ) {
        firebaseAnalytics.run {
            val params = Bundle()
            params.putString("screen_name", screenName)
            params.putString("screen_class", screenClass)
            // The event name "screen_view" and the keys "screen_name" and "screen_class" are fixed
            // here, so callers pass only the values.
            logEvent("screen_view", params)
        }
    }

    @JvmStatic
    fun sendEvent(
        firebaseAnalytics: FirebaseAnalytics,
        eventName: String,
        key: String,
        value: String
    ) {
        firebaseAnalytics.run {
            val params = Bundle()
            params.putString(key, value)
            logEvent(eventName, params)
        }

    }

    @JvmStatic
    fun sendEvent(
        firebaseAnalytics: FirebaseAnalytics,
        eventName: String,
        vararg pairs: Pair<String, Any?>?
    ) {
        firebaseAnalytics.run {
            val params = Bundle()
            pairs.forEachIndexed { _, pair ->
                pair?.let {
                    val key = pair.first
                    // Only String, Boolean and Int values are stored, and null pairs, null values
                    // and other types are skipped. For example, ("a" to 1, "b" to 2L, null) gives
                    // a bundle holding only a=1.
                    when (val value = pair.second) {
                        is String -> {
                            params.putString(key, value)
                        }
                        is Boolean -> {
                            params.putBoolean(key, value)
                        }
                        is Int -> {
                            params.putInt(key, value)
                        }
                    }
                }
            }
            // The event is logged even when every pair was skipped and the bundle is empty.
            logEvent(eventName, params)
        }

    }
}
