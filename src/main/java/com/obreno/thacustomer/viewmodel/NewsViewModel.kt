/*
 * Fetches customer notices and updates one by id. Each public method launches a coroutine on
 * scope, shows loading, runs its private suspend request on Dispatchers.IO and passes the result
 * to a success callback. Any exception is routed to a failure callback with an error code and
 * message. NetworkApiException supplies its own code, and anything else yields -1.
 */
package com.obreno.thacustomer.viewmodel

import com.obreno.baselib.network.NetworkApiException
import com.obreno.baselib.network.Result
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.base.NetworkManager
import com.obreno.thacustomer.bean.Message
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class NewsViewModel : BizViewModel() {
    /**
     * The failure callback defaults to a no-op, so callers may pass only the success lambda.
     */
    fun getMessage(
        getMessageSuccess: (result: ArrayList<Message>) -> Unit,
        getMessageFailed: (errCode: Int, errMsg: String) -> Unit = { _, _ -> }
    ) {
        scope.launch {
            showLoading?.invoke(true)
            try {
                // withContext suspends until the IO request finishes, and exceptions thrown there
                // resurface here and reach the catch below.
                val result = withContext(Dispatchers.IO) {
                    getMessage()
                }
                getMessageSuccess(result as ArrayList<Message>)
            } catch (e: Exception) {
                // API errors keep their server errorCode with text from Result.handleException,
                // while other exceptions become code -1 with the localized
                // networkAnomaly_sistem_error string.
                when (e) {
                    is NetworkApiException ->
                        getMessageFailed(
                            e.errorCode,
                            Result.handleException(
                                e, App.instance
                            )
                        )
                    else ->
                        getMessageFailed(-1, App.instance.getString(R.string.networkAnomaly_sistem_error))
                }
                dismissLoading?.invoke()
            }
        }
    }

    private suspend fun getMessage(): List<Message> {
        // The request body is built from an empty map, so the notice query sends no parameters of
        // its own.
        val map = HashMap<String, Any>()
        return NetworkManager.request(NetworkManager.api.getCustomerNotice(getRequestBody(map) as RequestBody))
    }

    /**
     * Follows the same launch, IO and error-mapping flow as getMessage, but hands the result on
     * untyped as Any.
     */
    fun updatMessage(
        id: String,
        updatMessageSuccess: (result: Any) -> Unit,
        updatMessageFailed: (errCode: Int, errMsg: String) -> Unit = { _, _ -> }
    ) {
        scope.launch {
            showLoading?.invoke(true)
            try {
                val result = withContext(Dispatchers.IO) {
                    updatMessage(id)
                }
                updatMessageSuccess(result)
            } catch (e: Exception) {
                when (e) {
                    is NetworkApiException ->
                        updatMessageFailed(
                            e.errorCode,
                            Result.handleException(
                                e, App.instance
                            )
                        )
                    else ->
                        updatMessageFailed(-1, App.instance.getString(R.string.networkAnomaly_sistem_error))
                }
                dismissLoading?.invoke()
            }
        }
    }

    /**
     * The id goes straight to updateCustomerNotice, with no request body built.
     */
    private suspend fun updatMessage(id: String): Any {
        return NetworkManager.request(NetworkManager.api.updateCustomerNotice(id))
    }
}
