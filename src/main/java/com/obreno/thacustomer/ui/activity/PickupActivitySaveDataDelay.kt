/*
 * Suspends the calling coroutine for one second without blocking its thread.
 */
package com.obreno.thacustomer.ui.activity

import kotlinx.coroutines.delay

internal suspend fun pickupActivitySaveDataDelay() {
    delay(1000)
}
