/*
 * Fetches a rates limit and submits an updated order over the network. Each public method launches
 * a coroutine on the inherited scope and shows loading. It runs the suspend request on the IO
 * dispatcher, then dismisses loading and passes either the result or an error code and message to
 * the caller's callbacks.
 */
package com.obreno.thacustomer.viewmodel

import com.obreno.baselib.network.NetworkApiException
import com.obreno.baselib.network.Result
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.AppLiveData
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.base.NetworkManager
import com.obreno.thacustomer.bean.CreatOrder
import com.obreno.thacustomer.bean.CreatOrderResult
import com.obreno.thacustomer.bean.MaxValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class ModifyOrderViewModel: BizViewModel() {
    fun getRatesLimit(
        blockSuccess: (MaxValue) -> Unit = { },
        blockFailed: (Int, String) -> Unit = { _: Int, _: String -> }
    ) {
        // Returns before any loading is shown when the connectivity check fails; blockFailed is
        // handed to that check.
        if (AppLiveData.connectivityCheckFailed(blockFailed)) return
        scope.launch {
            showLoading?.invoke(true)
            try {
                // Only the request runs on the IO dispatcher; the callbacks resume on the scope's
                // context.
                val value = withContext(Dispatchers.IO) {
                    findRatesLimit()
                }
                dismissLoading?.invoke()
                blockSuccess(value)

            } catch (e: Exception) {
                // API errors keep their own error code with a message from Result.handleException,
                // and any other exception maps to code -1 with a generic string resource.
                if (e is NetworkApiException){
                    blockFailed(e.errorCode, Result.handleException(e,App.instance))
                }else{
                    blockFailed(-1, App.instance.getString(R.string.networkAnomaly_sistem_error))
                }
                dismissLoading?.invoke()
            }
        }
    }

    suspend fun findRatesLimit(): MaxValue {
        return NetworkManager.request(NetworkManager.api.findRatesLimit())
    }


    fun update(
        requestBody: CreatOrder,
        creatOrderSuccess: (CreatOrderResult) -> Unit = { },
        creatOrderFailed: (Int, String) -> Unit = { _: Int, _: String -> }
    ) {
        scope.launch {
            showLoading?.invoke(true)
            try {
                val result = withContext(Dispatchers.IO) {
                    updateOrder(requestBody)
                }
                dismissLoading?.invoke()
                creatOrderSuccess(result)
            } catch (e: Exception) {
                // On failure, loading is dismissed after the callback rather than before it,
                // unlike the success path.
                if (e is NetworkApiException){
                    creatOrderFailed(e.errorCode, Result.handleException(e,App.instance))
                }else{
                    creatOrderFailed(-1, App.instance.getString(R.string.networkAnomaly_sistem_error))
                }
                dismissLoading?.invoke()
            }
        }
    }


    private suspend fun updateOrder(requestBody: CreatOrder): CreatOrderResult {
        // If getRequestBody returns something other than a RequestBody, the cast throws, and
        // update reports it through the -1 branch.
        return NetworkManager.request(
            NetworkManager.api.updateOrder(getRequestBody(requestBody) as RequestBody)
        )
    }
}
