package com.obreno.thacustomer.viewmodel

/**
 * Failure callback that ignores both the error code and message.
 */
object QueryTaskDetailNoOpFailure : (errCode: Int, errMsg: String) -> Unit {
    override fun invoke(errCode: Int, errMsg: String) {}
}
