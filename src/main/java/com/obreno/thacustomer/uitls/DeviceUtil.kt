/*
 * Collects device facts as strings from App.instance: operator name, Android ID, connection type
 * and a root flag. Fixed codes or empty strings take the place of null, so every result can be
 * sent as is.
 */
package com.obreno.thacustomer.uitls

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.obreno.thacustomer.App
import java.io.File

/** Device facts sent in the request headers (AbsRetrofitManager.HeaderInfo). */
object DeviceUtil {

    /**
     * An empty string replaces a null answer from the baselib helper. The same holds for
     * getAndroidID.
     */
    @JvmStatic
    fun getNetworkOperatorName(): String =
        com.obreno.baselib.utils.DeviceUtil.getNetworkOperator(App.instance) ?: ""

    @JvmStatic
    fun getAndroidID(): String = com.obreno.baselib.utils.DeviceUtil.getAndroidId(App.instance) ?: ""

    /** "WIFI", "MOBILE", "ETHERNET", "OTHER" or "NONE". */
    @JvmStatic
    fun getNetworkType(): String {
        val manager = App.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network, or no capabilities for it, reports NONE.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return "NONE"
        return when {
            // The checks run in this order, so a network with both Wi-Fi and cellular transport
            // reports WIFI.
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "MOBILE"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
            else -> "OTHER"
        }
    }

    /** "1" when an su binary is found on the usual paths, else "0". */
    @JvmStatic
    fun isDeviceRooted(): String {
        // Only these fixed paths are checked for existence. An su binary anywhere else gives "0".
        val paths = arrayOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su", "/data/local/su")
        return if (paths.any { File(it).exists() }) "1" else "0"
    }
}
