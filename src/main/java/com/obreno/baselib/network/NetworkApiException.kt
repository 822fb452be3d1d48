/*
 * Exception carrying an error code (default -99) whose toString shows only the message.
 */
package com.obreno.baselib.network

import androidx.annotation.Keep

@Keep
class NetworkApiException(var errorCode: Int = -99, var errorMessage: String) :
    Exception(errorMessage) {
    override fun toString(): String {
        return "$errorMessage"

    }
}
