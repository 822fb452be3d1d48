/*
 * Forwards a connectivity flag straight to AppLiveData.setNetworkState and keeps no state of its
 * own.
 */
package com.obreno.thacustomer.eventbus

import com.obreno.thacustomer.base.AppLiveData

object GlobalEventManager {
    fun sendConnectivityEvent(isConnected: Boolean) {
        AppLiveData.setNetworkState(isConnected)
    }
}
