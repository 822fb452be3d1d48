/*
 * Uploads a PrintStatus record to the server on a coroutine and reports the outcome through the
 * class's own PrintLogListener callbacks. add launches in scope, runs the AddLog request on the IO
 * dispatcher, and turns any failure into an error code and message.
 */
package com.obreno.thacustomer.viewmodel

import com.obreno.baselib.network.NetworkApiException
import com.obreno.baselib.network.Result
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.base.NetworkManager
import com.obreno.thacustomer.bean.PrintStatus
import com.obreno.thacustomer.print.PrintLogListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class AddPrinterLogViewModel : BizViewModel(), PrintLogListener {

    override fun uploadSuccess() {
    }

    override fun uploadFail(code: Int, msg: String) {
    }

    fun add(print: PrintStatus) {
        scope.launch {
            try {
                withContext(Dispatchers.IO) {
                    AddLog(print)
                }
                uploadSuccess()
            } catch (e: Exception) {
                // API errors keep their server errorCode and a message from
                // Result.handleException; any other exception becomes code -1 with a generic
                // string.
                if (e is NetworkApiException) {
                    val message = Result.handleException(e, App.instance)
                    uploadFail(e.errorCode, message)
                } else {
                    val msg = App.instance.getString(R.string.networkAnomaly_sistem_error)
                    uploadFail(-1, msg)
                }
            }

        }
    }

    suspend fun AddLog(print: PrintStatus): Any? {
        // The request body is built before the API instance is fetched
        val requestBody = getRequestBody(print)
        // If getRequestBody returns something other than a RequestBody, the cast throws
        // ClassCastException, which add reports as code -1.
        return NetworkManager.request(
            NetworkManager.api.addPrinter(
                requestBody as RequestBody
            )
        )
    }
}
