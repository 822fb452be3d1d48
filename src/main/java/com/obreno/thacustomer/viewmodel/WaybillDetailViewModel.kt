/*
 * Fetches one waybill's detail for a bill code: the callback overload launches a coroutine on the
 * view model's scope, shows loading, runs the suspend overload on the IO dispatcher, and passes
 * either the bean or an error code and message to the caller's callbacks.
 */
package com.obreno.thacustomer.viewmodel

import com.obreno.baselib.network.NetworkApiException
import com.obreno.baselib.network.Result
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.base.NetworkManager
import com.obreno.thacustomer.bean.WaybillDetailBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WaybillDetailViewModel : BizViewModel() {


    /**
     * The failure callback defaults to a no-op, so callers may pass only the success handler.
     */
    fun getWaybillDetail(billcode: String, onWaybillDetailSuccess: (WaybillDetailBean) -> Unit, onWaybillDetailFailed: (code: Int, msg: String) -> Unit = { code, msg -> }) {
        scope.launch {
            showLoading?.invoke(true)
            try {
                var regCustomerResult = withContext(Dispatchers.IO) {
                    getWaybillDetail(billcode)
                }
                onWaybillDetailSuccess(regCustomerResult)
            } catch (e: Exception) {
                // API errors keep their own errorCode, with a message built by
                // Result.handleException; any other exception reports -1 with the generic system
                // error string.
                if (e is NetworkApiException) {
                    val handleException = Result.handleException(e, App.instance)
                    onWaybillDetailFailed(e.errorCode, handleException)
                } else {
                    onWaybillDetailFailed(-1, App.instance.getString(R.string.networkAnomaly_sistem_error))
                }
                dismissLoading?.invoke()
            }
        }
    }

    suspend fun getWaybillDetail(billcode: String) = NetworkManager.request(NetworkManager.api.getWaybillDetail(billcode))


}
