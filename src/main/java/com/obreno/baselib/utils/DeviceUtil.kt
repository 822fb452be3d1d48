/*
 * Reads device identifiers and the carrier name through Android system services, taking a possibly
 * null Context. Each method returns null instead of throwing when the context is null or the
 * lookup fails. The two telephony methods share one pattern: they fetch TelephonyManager, read a
 * property inside run, and turn any exception into a printed stack trace and null.
 */
package com.obreno.baselib.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager

object DeviceUtil {
    /**
     * 获取IMEI
     *     <p>
     *     SDK >= 26: TelephonyManager#getImei
     *     <p>
     *     SDK < 26: TelephonyManager#getDeviceId
     */
    @SuppressLint("HardwareIds")
    fun getIMEI(context: Context?): String? {
        if (context == null) return null
        return try {
            val telephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            telephonyManager?.run {
                if (Build.VERSION.SDK_INT >= 26) {
                    // run is inline, so this return exits getIMEI itself, and deviceId is read
                    // only below API 26.
                    return imei
                }
                return deviceId
            }
        } catch (e: Exception) {
            // A null service makes the cast throw, and so does a denied phone-state permission;
            // both end here as null.
            e.printStackTrace()
            null
        }
    }

    /**
     * 获取运营商 eq: 中国电信
     */
    fun getNetworkOperator(context: Context?): String? {
        if (context == null) return null
        return try {
            val telephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            telephonyManager?.run {
                if (Build.VERSION.SDK_INT >= 26) {
                    return networkOperatorName
                }
                return networkOperatorName
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 获取ANDROID_ID 唯一设备码
     */
    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context?): String? {
        return context?.run {
            try {
                // The try sits inside run, so a non-null context still yields null when the lookup
                // throws.
                Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
