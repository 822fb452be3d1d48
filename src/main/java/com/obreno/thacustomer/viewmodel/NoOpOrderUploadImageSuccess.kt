/*
 * Success callback taking a nullable String and ignoring it, null included.
 */
package com.obreno.thacustomer.viewmodel

object NoOpOrderUploadImageSuccess : Function1<String?, Unit> {
    override fun invoke(p1: String?) {
        // NO-OP (no operation)
    }
}
