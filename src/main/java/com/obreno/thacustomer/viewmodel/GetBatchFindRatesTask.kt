/*
 * Fetches batch rates for a request body on an IO thread inside viewModelScope and hands the
 * nullable list to a required success callback. Only the failure callback defaults to a no-op. The
 * loading indicator is shown at start, and the dismiss call appears only in the catch block.
 */
package com.obreno.thacustomer.viewmodel

import androidx.lifecycle.viewModelScope
import com.obreno.baselib.network.NetworkApiException
import com.obreno.baselib.network.Result
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.bean.BatchFindRatesBean
import com.obreno.thacustomer.bean.request.BatchFindRatesRequestBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun PickupViewModel.getBatchFindRates(
    requestBody: BatchFindRatesRequestBean,
    onBatchFindRatesSuccess: (List<BatchFindRatesBean>?) -> Unit,
    onBatchFindRatesFailed: (Int, String) -> Unit = GetBatchFindRatesFailedDefault
) {
    viewModelScope.launch {
        showLoading?.invoke(true)
        try {
            val bean = withContext(Dispatchers.IO) {
                // This resolves to a one-argument getBatchFindRates rather than this extension,
                // because the extension's success callback has no default.
                return@withContext getBatchFindRates(requestBody)
            }
            onBatchFindRatesSuccess.invoke(bean)
        } catch (e: Exception) {
            // An API error keeps its code and the message from Result.handleException, while any
            // other exception becomes code -1 with the generic system-error string.
            if (e is NetworkApiException) {
                val errMessage = Result.handleException(e, App.instance)
                onBatchFindRatesFailed.invoke(e.errorCode, errMessage)
            } else {
                onBatchFindRatesFailed.invoke(-1, App.instance.getString(R.string.networkAnomaly_sistem_error))
            }
            dismissLoading?.invoke()
        }
    }
}
