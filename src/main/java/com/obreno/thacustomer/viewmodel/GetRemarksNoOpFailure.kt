/*
 * Failure callback for remarks loading that ignores both the error code and the message.
 */
package com.obreno.thacustomer.viewmodel

object GetRemarksNoOpFailure : (Int, String) -> Unit {
    override fun invoke(errCode: Int, errMsg: String) {}
}
