/*
 * Immutable event value carrying a single connectivity flag, isConnected.
 */
package com.obreno.thacustomer.eventbus

data class ConnectedEvent(val isConnected: Boolean)
