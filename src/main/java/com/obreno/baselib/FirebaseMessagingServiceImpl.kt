/*
 * Registers a Firebase messaging service whose token callback only calls the base implementation.
 */
package com.obreno.baselib

import com.google.firebase.messaging.FirebaseMessagingService

class FirebaseMessagingServiceImpl : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }
}
