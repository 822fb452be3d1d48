/*
 * Runs three server calls (fetch a waybill, fetch the type list, submit an evaluation) and reports
 * each outcome through callbacks. Each public launcher starts a coroutine in scope and runs its
 * matching suspend overload on the IO dispatcher. It then calls the success callback, or the
 * failure callback with a code and message. Each suspend overload turns its request bean into a
 * body with getRequestBody, casts it to RequestBody, calls NetworkManager.api and unwraps the
 * reply with NetworkManager.request.
 */
package com.obreno.thacustomer.viewmodel

import com.obreno.baselib.network.NetworkApiException
import com.obreno.baselib.network.Result
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.base.NetworkManager
import com.obreno.thacustomer.bean.TypeListBean
import com.obreno.thacustomer.bean.WaybillMultiItemBean
import com.obreno.thacustomer.bean.request.AddEvaluationRequestBean
import com.obreno.thacustomer.bean.request.TypeListRequestBean
import com.obreno.thacustomer.bean.request.WaybillRequestBean
import com.obreno.thacustomer.uitls.LanguageSPUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class ExpressListViewModel : BizViewModel() {

    fun getWaybill(
        requestBody: WaybillRequestBean,
        onWaybillSuccess: (WaybillMultiItemBean) -> Unit,
        onWaybillBookFailed: (Int, String) -> Unit = { _, _ -> }
    ) {
        // Unlike the other two launchers, this one never calls showLoading or dismissLoading.
        scope.launch {
            try {
                val bean = withContext(Dispatchers.IO) {
                    getWaybill(requestBody)
                }
                // Runs after withContext returns, so the callback is back on scope's own context
                // rather than the IO dispatcher.
                onWaybillSuccess(bean)
            } catch (ex: Exception) {
                // API errors keep the server's errorCode and get a message from
                // Result.handleException.
                if (ex is NetworkApiException) {
                    val error = Result.handleException(ex, App.instance)
                    onWaybillBookFailed(ex.errorCode, error)
                } else {
                    // Any other exception reports code -1 with a generic localized message; a
                    // failed RequestBody cast in the suspend overload also lands here.
                    onWaybillBookFailed(-1, App.instance.getString(R.string.networkAnomaly_sistem_error))
                }
            }
        }
    }

    suspend fun getWaybill(requestBody: WaybillRequestBean): WaybillMultiItemBean {
        val response = NetworkManager.api.getWaybill(getRequestBody(requestBody) as RequestBody)
        return NetworkManager.request(response)
    }

    fun getTypeListBean(
        onTypeListSuccess: (List<TypeListBean>) -> Unit,
        onTypeListFailed: (Int, String) -> Unit = { _, _ -> }
    ) {
        scope.launch {
            // The loading indicator is shown before the request starts, so it is already visible
            // if the call fails at once.
            showLoading?.invoke(true)
            try {
                val bean = withContext(Dispatchers.IO) {
                    getTypeListBean()
                }
                onTypeListSuccess(bean)
            } catch (ex: Exception) {
                if (ex is NetworkApiException) {
                    val error = Result.handleException(ex, App.instance)
                    onTypeListFailed(ex.errorCode, error)
                } else {
                    onTypeListFailed(-1, App.instance.getString(R.string.networkAnomaly_sistem_error))
                }
                // loading is only dismissed here on failure
                dismissLoading?.invoke()
            }
        }
    }

    suspend fun getTypeListBean(): List<TypeListBean> {
        val requestBeans = TypeListRequestBean()
        val languageSelect = LanguageSPUtil.getInstance(App.instance).selectLanguage
        // Setting 1 maps to "th", 2 to "en" and 3 to "zh"; any other value leaves lang as
        // TypeListRequestBean initialises it.
        when (languageSelect) {
            1 -> requestBeans.lang = "th"
            2 -> requestBeans.lang = "en"
            3 -> requestBeans.lang = "zh"
        }
        val repose = NetworkManager.api.getTypeList(getRequestBody(requestBeans) as RequestBody)
        return NetworkManager.request(repose)
    }

    fun getAddEvaluation(
        requestBody: AddEvaluationRequestBean,
        onAddEvaluationSuccess: () -> Unit,
        onAddEvaluationFailed: (Int, String) -> Unit = { _, _ -> }
    ) {
        scope.launch {
            showLoading?.invoke(true)
            try {
                // The unwrapped reply is discarded; success is signalled only by the absence of an
                // exception.
                withContext(Dispatchers.IO) {
                    getAddEvaluation(requestBody)
                }
                onAddEvaluationSuccess()
            } catch (ex: Exception) {
                if (ex is NetworkApiException) {
                    val error = Result.handleException(ex, App.instance)
                    onAddEvaluationFailed(ex.errorCode, error)
                } else {
                    onAddEvaluationFailed(-1, App.instance.getString(R.string.networkAnomaly_sistem_error))
                }
                // loading is only dismissed here on failure
                dismissLoading?.invoke()
            }
        }
    }

    /**
     * Returns whatever NetworkManager.request unwraps, typed only as Any, since callers ignore it.
     */
    suspend fun getAddEvaluation(requestBody: AddEvaluationRequestBean): Any {
        val repose = NetworkManager.api.getAddEvaluation(getRequestBody(requestBody) as RequestBody)
        return NetworkManager.request(repose)
    }
}
