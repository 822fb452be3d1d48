/*
 * Fetches pickup remarks through the view model off the main thread. It passes the list, which may
 * be null, to the success callback, or passes an error code and message to the failure callback.
 * It follows the same loading and error-mapping steps as the image upload helper.
 */
package com.obreno.thacustomer.viewmodel

import com.obreno.thacustomer.bean.PickUpRemark
import com.obreno.baselib.network.NetworkApiException
import com.obreno.baselib.network.Result
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetRemarksCoroutine(
    private val model: PickupViewModel,
    private val onRemarksSuccess: (okRemarksBeans: ArrayList<PickUpRemark>?) -> Unit,
    private val onRemarksFailed: (errCode: Int, errMsg: String) -> Unit
) {
    suspend operator fun invoke() {
        model.showLoading?.invoke(true)
        try {
            // The call suspends here, and the success callback then runs on the caller's
            // dispatcher.
            val data = withContext(Dispatchers.IO) {
                model.getRemarks()
            }
            onRemarksSuccess(data)
        } catch (e: Exception) {
            // The stack trace is printed before the error is classified, so every caught exception
            // is logged whatever its type.
            e.printStackTrace()
            // For example, a NetworkApiException keeps its errorCode, while an
            // IllegalStateException is reported as code -1 with the generic message.
            if (e is NetworkApiException) {
                val errMsg = Result.handleException(e, App.instance)
                onRemarksFailed(e.errorCode, errMsg)
            } else {
                val errMsg = App.instance.getString(R.string.networkAnomaly_sistem_error)
                onRemarksFailed(-1, errMsg)
            }
            // Loading is only dismissed here on failure
            model.dismissLoading?.invoke()
        }
    }
}
