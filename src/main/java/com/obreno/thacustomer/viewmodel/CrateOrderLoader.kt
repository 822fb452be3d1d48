/*
 * Submits the given OrderRequestBean through model.getCrateOrder on the IO dispatcher and passes
 * the returned order list to onSuccess. Failures become an (error code, message) pair for
 * onFailed, and then the model's loading indicator is dismissed.
 */
package com.obreno.thacustomer.viewmodel

import com.obreno.thacustomer.bean.OrderBean
import com.obreno.baselib.network.NetworkApiException
import com.obreno.baselib.network.Result
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.bean.request.OrderRequestBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CrateOrderLoader(
    private val model: PickupViewModel,
    private val requestBody: OrderRequestBean,
    private val onSuccess: (List<OrderBean>) -> Unit,
    private val onFailed: (Int, String) -> Unit
) {


    suspend fun load() {
        model.showLoading?.invoke(true)

        try {
            withContext(Dispatchers.IO) {
                model.getCrateOrder(requestBody)
            }.also {
                onSuccess.invoke(it)
            }
        } catch (e: Exception) {
            if (e is NetworkApiException) {
                val errorMsg = Result.handleException(e, App.instance)
                onFailed(e.errorCode, errorMsg)
            } else {
                // Non-API exceptions carry no server code, so -1 marks them and the shared
                // system-error string is shown.
                val errorMsg = App.instance.getString(R.string.networkAnomaly_sistem_error)
                onFailed.invoke(-1, errorMsg)
            }
            model.dismissLoading?.invoke()
        }
    }


}
