/*
 * Forwards each system network report to AppLiveData: true when a network arrives and false when
 * one is lost; nothing is published before the first report.
 */
package com.obreno.thacustomer.base

import android.net.ConnectivityManager
import android.net.Network

/**
 * Publishes the device's internet state to [AppLiveData] as the system reports networks that
 * can reach the internet coming and going.
 */
class NetCallback : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        AppLiveData.setNetworkState(true)
    }

    override fun onLost(network: Network) {
        AppLiveData.setNetworkState(false)
    }
}
