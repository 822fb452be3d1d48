/*
 * Runs a claim-list lookup for the UI: the public method launches a coroutine in the base class's
 * scope, and the private suspend helper performs the request through NetworkManager. Results and
 * errors are delivered through caller-supplied callbacks.
 */
package com.obreno.thacustomer.viewmodel

import com.obreno.baselib.network.NetworkApiException
import com.obreno.baselib.network.Result
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.base.NetworkManager
import com.obreno.thacustomer.bean.FindIndemnityBean
import com.obreno.thacustomer.bean.request.FindIndemnityRequestBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class ProcessingViewModel : BizViewModel() {
    /**
     * 查询理赔列表接口
     */
    fun getFindIndemnityList(
        requestBody: FindIndemnityRequestBean,
        onFindIndemnityListSuccess: (List<FindIndemnityBean>) -> Unit,
        onFindIndemnityListFailed: (errorCode: Int, errorMsg: String) -> Unit = { _, _ -> },
    ) {
        scope.launch {
            try {
                // The request runs on the IO dispatcher and the success callback runs back in the
                // scope's context; an exception thrown by the callback itself also lands in the
                // catch below.
                onFindIndemnityListSuccess(withContext(Dispatchers.IO) {
                    getFindIndemnityList(requestBody)
                })
            } catch (e: Exception) {
                if (e is NetworkApiException) {
                    val errorMsg = Result.handleException(e, App.instance)
                    onFindIndemnityListFailed(e.errorCode, errorMsg)
                } else {
                    // Any non-API exception is reported with error code -1 and the localized
                    // system-error string.
                    onFindIndemnityListFailed(-1, App.instance.getString(R.string.networkAnomaly_sistem_error))
                }
                // This block calls the optional loading-dismiss hook only on failure, after the
                // failure callback.
                dismissLoading?.invoke()
            }
        }
    }

    private suspend fun getFindIndemnityList(requestBody: FindIndemnityRequestBean) =
        NetworkManager.request(NetworkManager.api.getFindIndemnityList(getRequestBody(requestBody) as RequestBody))

}
