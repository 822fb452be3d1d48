/*
 * Failure callback for order-detail queries that discards both the code and the message.
 */
package com.obreno.thacustomer.viewmodel

object QueryTaskDetailNoOpFailure : (Int, String) -> Unit {
    override fun invoke(errCode: Int, errMsg: String) {}
}
