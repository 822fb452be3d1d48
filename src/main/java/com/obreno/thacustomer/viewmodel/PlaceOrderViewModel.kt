/*
 * Runs the network calls for placing an order: it reads the rate limit, creates an order, loads
 * the default address and parses a typed address. Each callback-style method launches a coroutine
 * on scope, shows loading and runs the request on Dispatchers.IO. It then dismisses loading and
 * calls either the success or the failure callback. Failures are mapped in one way throughout: a
 * NetworkApiException passes its error code and the text from Result.handleException, and any
 * other exception passes -1 with a generic system-error string. Only getRatesLimit and analysis
 * run a connectivity check first, and they return before launching when it fails.
 */
package com.obreno.thacustomer.viewmodel

import android.content.Intent
import com.obreno.baselib.network.NetworkApiException
import com.obreno.baselib.network.Result
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.api.HttpCode
import com.obreno.thacustomer.base.AppLiveData
import com.obreno.thacustomer.base.BaseResponse
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.base.NetworkManager
import com.obreno.thacustomer.bean.Analysis
import com.obreno.thacustomer.bean.CreatOrder
import com.obreno.thacustomer.bean.CreatOrderResult
import com.obreno.thacustomer.bean.MaxValue
import com.obreno.thacustomer.bean.RecordsBean
import com.obreno.thacustomer.mk.UserInfoMk
import com.obreno.thacustomer.ui.activity.GuideActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class PlaceOrderViewModel : BizViewModel() {
    fun getRatesLimit(
        blockSuccess: (MaxValue?) -> Unit = {},
        blockFailed: (errorCode: Int, errorMessage: String) -> Unit = { _, _ -> }
    ) {
        // When the connectivity check reports failure, nothing is launched, so loading is never
        // shown and never needs dismissing.
        if (AppLiveData.connectivityCheckFailed(blockFailed)) {
            return
        }
        scope.launch {
            showLoading?.invoke(true)
            try {
                val data = withContext(Dispatchers.IO) {
                    findRatesLimit()
                }
                // Loading is dismissed before the success callback runs, so the callback sees the
                // indicator already hidden; the catch block dismisses it after the failure
                // callback instead.
                dismissLoading?.invoke()
                blockSuccess(data)
            } catch (e: Exception) {
                // A NetworkApiException keeps its own error code. Anything else, such as a parsing
                // or cast error, collapses to -1 with the generic message.
                if (e is NetworkApiException) {
                    blockFailed(e.errorCode, Result.handleException(e, App.instance))
                } else {
                    blockFailed(
                        -1,
                        App.instance.getString(R.string.networkAnomaly_sistem_error)
                    )
                }
                dismissLoading?.invoke()
            }
        }
    }

    suspend fun findRatesLimit(): MaxValue? {
        return NetworkManager.request(NetworkManager.api.findRatesLimit())
    }

    fun creatOrder(
        requestBody: CreatOrder,
        creatOrderSuccess: (result: CreatOrderResult?) -> Unit = {},
        creatOrderFailed: (errorCode: Int, errorMessage: String) -> Unit = { _, _ -> }
    ) {
        scope.launch {
            showLoading?.invoke(true)
            try {
                val list = withContext(Dispatchers.IO) {
                    creatOrders(requestBody)
                }
                dismissLoading?.invoke()
                // Only the first element of the returned list is passed on. With a null or empty
                // list, neither callback is invoked, though loading has already been dismissed.
                if (list != null && list.size > 0) {
                    creatOrderSuccess(list[0])
                }
            } catch (e: Exception) {
                if (e is NetworkApiException) {
                    creatOrderFailed(e.errorCode, Result.handleException(e, App.instance))
                } else {
                    creatOrderFailed(
                        -1,
                        App.instance.getString(R.string.networkAnomaly_sistem_error)
                    )
                }
                dismissLoading?.invoke()
            }
        }
    }

    private suspend fun creatOrders(requestBody: CreatOrder): List<CreatOrderResult>? {
        // The CreatOrder bean is turned into a body by getRequestBody. If the cast to RequestBody
        // fails, the ClassCastException reaches creatOrder's catch and is reported as -1.
        return NetworkManager.request(NetworkManager.api.createOrders(getRequestBody(requestBody) as RequestBody))
    }

    fun findDefaultAddress(
        findDefaultAddressSuccess: (result: RecordsBean?) -> Unit = {},
        findDefaultAddressSuccessFailed: (errorCode: Int, errorMessage: String) -> Unit = { _, _ -> }
    ) {
        scope.launch {
            showLoading?.invoke(true)
            try {
                val bean = withContext(Dispatchers.IO) {
                    getDefaultAddress()
                }
                dismissLoading?.invoke()
                findDefaultAddressSuccess(bean)
            } catch (e: Exception) {
                if (e is NetworkApiException) {
                    findDefaultAddressSuccessFailed(e.errorCode, Result.handleException(e, App.instance))
                } else {
                    findDefaultAddressSuccessFailed(
                        -1,
                        App.instance.getString(R.string.networkAnomaly_sistem_error)
                    )
                }
                dismissLoading?.invoke()
            }
        }
    }

    private suspend fun getDefaultAddress(): RecordsBean? {
        // The body is a one-entry map with key type, serialized the same way as the other
        // requests.
        val map = HashMap<String, Any>()
        map["type"] = 1
        val requestBody = getRequestBody(map) as RequestBody
        return NetworkManager.request(NetworkManager.api.findDefaultAddress(requestBody))
    }

    fun analysis(
        addr: String,
        blockSuccess: (result: Analysis?) -> Unit = {},
        blockFailed: (errorCode: Int, errorMessage: String) -> Unit = { _, _ -> }
    ) {
        if (AppLiveData.connectivityCheckFailed(blockFailed)) {
            return
        }
        scope.launch {
            showLoading?.invoke(true)
            try {
                val data = withContext(Dispatchers.IO) {
                    analysisAddress(addr)
                }
                dismissLoading?.invoke()
                // A code found in HttpCode.codeList counts as success, but a missing payload is
                // still reported as a failure with code -1. The server's msg is used if present,
                // otherwise the networkError string.
                if (HttpCode.codeList.contains(data?.code)) {
                    if (data?.data != null) {
                        blockSuccess(data?.data as Analysis)
                    } else {
                        blockFailed(-1, data?.msg ?: App.instance.getString(R.string.networkError))
                    }
                } else {
                    // Expired or displaced login: go back to the guide screen and clear the token
                    if (data?.code == 70001) {
                        // NEW_TASK is needed because the activity is started from the application
                        // context rather than from an activity. CLEAR_TASK removes the existing
                        // back stack so the user cannot return to screens that require login.
                        val intent = Intent()
                        intent.setClass(App.instance.baseContext, GuideActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        App.instance.baseContext.startActivity(intent)
                        UserInfoMk.token = ""
                    }
                    // This throw is caught by the catch block below, which routes the code to
                    // blockFailed and dismisses loading. If data itself is null, the !! raises a
                    // NullPointerException instead, which is reported as -1.
                    throw NetworkApiException(data?.code!!, data?.msg ?: App.instance.getString(R.string.networkError))
                }
            } catch (e: Exception) {
                if (e is NetworkApiException) {
                    blockFailed(e.errorCode, Result.handleException(e, App.instance))
                } else {
                    blockFailed(
                        -1,
                        App.instance.getString(R.string.networkAnomaly_sistem_error)
                    )
                }
                dismissLoading?.invoke()
            }
        }
    }

    /**
     * Unlike the other requests, this returns the raw BaseResponse without passing it through
     * NetworkManager.request, so analysis inspects code, data and msg itself.
     */
    suspend fun analysisAddress(addr: String): BaseResponse<Analysis>? {
        val map = HashMap<String, Any>()
        map["address"] = addr
        val requestBody = getRequestBody(map) as RequestBody
        return NetworkManager.api.analysisAddress(requestBody)
    }
}
