/*
 * Callback for connectivity changes; BizFragment forwards each value to its onConnected method.
 */
package com.obreno.thacustomer.base

interface NetworkStateListener {
    fun onNetworkConnected(isConnected:Boolean)
}
