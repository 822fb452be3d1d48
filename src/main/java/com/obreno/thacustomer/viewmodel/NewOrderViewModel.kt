/*
 * Fetches a goods list, a rate limit, a freight quote and an address analysis from the backend
 * API, and hands each result to callbacks that the caller passes in. Each public method launches a
 * coroutine in the inherited scope, shows loading, runs its request on Dispatchers.IO and then
 * calls its callback once withContext returns. Failures are mapped in the same way everywhere: a
 * NetworkApiException goes through Result.handleException and keeps its errorCode, and any other
 * exception becomes -1 with the networkAnomaly string. Three of the four calls first check
 * connectivity and return early if that check fails.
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
import com.obreno.thacustomer.bean.GoodsBean
import com.obreno.thacustomer.bean.MaxValue
import com.obreno.thacustomer.bean.QueryFeright
import com.obreno.thacustomer.mk.UserInfoMk
import com.obreno.thacustomer.ui.activity.GuideActivity
import com.obreno.thacustomer.uitls.LanguageSPUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

/**
 * Relies on scope, showLoading, dismissLoading and getRequestBody from BizViewModel and keeps no
 * state of its own, so overlapping calls each report only to their own callbacks.
 */
class NewOrderViewModel : BizViewModel() {

    /**
     * Unlike the other requests, this one has no connectivity pre-check, and its failure callback
     * defaults to a no-op, so errors are dropped unless the caller supplies one.
     */
    fun getGoods(onGoodsSuccess:(List<GoodsBean>)->Unit,
                 onGoodsFailed:(Int,String)->Unit = {_, _->}){
        scope.launch {
            showLoading?.invoke(true)
            try {
                val goods = withContext(Dispatchers.IO){
                    getGoods()
                }
                onGoodsSuccess.invoke(goods)
            } catch (e: Exception) {
                // Server-side errors keep their own code and a message from
                // Result.handleException. Anything else, such as a parsing failure, is reported as
                // -1 with a generic system-error string.
                if (e is NetworkApiException){
                    val value = Result.handleException(e, App.instance)
                    onGoodsFailed.invoke(e.errorCode, value)
                } else {
                    onGoodsFailed.invoke(-1,App.instance.getString(R.string.networkAnomaly_sistem_error))
                }
                dismissLoading?.invoke()
            }
        }
    }

    /**
     * Sends the stored app language with every goods request.
     */
    private suspend fun getGoods() = NetworkManager.request(NetworkManager.api.getGoods(LanguageSPUtil.getInstance(App.instance).language))

    fun getRatesLimit(
        blockSuccess: (MaxValue) -> Unit = {},
        blockFailed: (Int, String) -> Unit = { _, _ -> }
    ) {
        // When this check reports a failure, nothing is launched and no loading indicator appears.
        if (AppLiveData.connectivityCheckFailed(
                blockFailed
            )
        ) return
        scope.launch {
            showLoading?.invoke(true)
            try {
                val value = withContext(Dispatchers.IO){
                    findRatesLimit()
                }
                dismissLoading?.invoke()
                blockSuccess(value)
            } catch (e: Exception) {
                if (e is NetworkApiException){
                    val value = Result.handleException(e, App.instance)
                    blockFailed.invoke(e.errorCode, value)
                } else {
                    blockFailed.invoke(-1,App.instance.getString(R.string.networkAnomaly_sistem_error))
                }
                dismissLoading?.invoke()
            }
        }
    }

    suspend fun findRatesLimit() = NetworkManager.request(NetworkManager.api.findRatesLimit())

    fun query(
        queryFeright: QueryFeright,
        blockSuccess: (Double?) -> Unit = {},
        blockFailed: (Int, String) -> Unit = { _, _ -> }
    ) {
        if (AppLiveData.connectivityCheckFailed(
                blockFailed
            )
        ) return
        scope.launch {
            showLoading?.invoke(true)
            try {
                val ratesLimit = withContext(Dispatchers.IO){
                    queryFeright(queryFeright)
                }
                dismissLoading?.invoke()
                // Passes only the first entry's totalFee. A null response gives null, and an empty
                // list throws inside the try, which reaches the caller as -1 with the system-error
                // string.
                blockSuccess(ratesLimit?.get(0)?.totalFee)
            } catch (e: Exception) {
                if (e is NetworkApiException){
                    val value = Result.handleException(e, App.instance)
                    blockFailed.invoke(e.errorCode, value)
                } else {
                    blockFailed.invoke(-1,App.instance.getString(R.string.networkAnomaly_sistem_error))
                }
                dismissLoading?.invoke()
            }
        }
    }

    /**
     * Only receiveArea, senderCity, weight and threeSideSum come from the argument. expressType
     * "OS", goodsType "PARCEL", quantity 1 and serviceType "DL" are fixed for every quote.
     */
    suspend fun queryFeright(feright: QueryFeright) = NetworkManager.request(NetworkManager.api.queryFeright(getRequestBody(hashMapOf(Pair("expressType","OS"),
        Pair("goodsType","PARCEL"),
        Pair("quantity", 1),
        Pair("receiveArea", feright.receiveArea),
        Pair("senderCity", feright.senderCity),
        Pair("weight", feright.weight),
        Pair("serviceType", "DL"),
        Pair("threeSideSum", feright.threeSideSum))) as RequestBody))

    fun analysis(
        addr: String,
        blockSuccess: (Analysis) -> Unit = {},
        blockFailed: (Int, String) -> Unit = { _, _ -> }
    ) {
        if (AppLiveData.connectivityCheckFailed(blockFailed)) return
        scope.launch {
            showLoading?.invoke(true)
            try {
                val analysis = withContext(Dispatchers.IO) {

                    analysisAddress(addr)
                }
                dismissLoading?.invoke()
                // analysisAddress skips NetworkManager.request, so the response code is checked
                // here. A code in HttpCode.codeList counts as success, but missing data still
                // fails with -1 and the server message.
                if (HttpCode.codeList.contains(analysis?.code)) {
                    analysis?.data?.let {
                        blockSuccess.invoke(it)
                    } ?: blockFailed.invoke(
                        -1,
                        analysis?.msg ?: App.instance.getString(R.string.networkError)
                    )
                } else {
                    // Code 70001: clear the token and return to the guide screen
                    if (analysis?.code == 70001) {
                        val intent = Intent();
                        intent.setClass(
                            App.instance.baseContext,
                            GuideActivity::class.java
                        );
                        // NEW_TASK is needed because the activity is started from the application
                        // context rather than from an Activity, and CLEAR_TASK removes the
                        // activities already in that task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        App.instance.baseContext.startActivity(intent);
                        UserInfoMk.token = "";
                    }
                    // This throw is caught by the catch below, so every non-success code,
                    // including 70001, still reaches blockFailed with its code and a message from
                    // Result.handleException.
                    throw  NetworkApiException(analysis!!.code, analysis?.msg ?: App.instance.getString(R.string.networkError))
                }
            } catch (e: Exception) {
                if (e is NetworkApiException){
                    val value = Result.handleException(e, App.instance)
                    blockFailed.invoke(e.errorCode, value)
                } else {
                    blockFailed.invoke(-1,App.instance.getString(R.string.networkAnomaly_sistem_error))
                }
                dismissLoading?.invoke()
            }
        }
    }

    /**
     * Returns the raw BaseResponse without unwrapping it, so callers must check its code
     * themselves, as analysis does.
     */
    suspend fun analysisAddress(addr: String): BaseResponse<Analysis> = NetworkManager.api.analysisAddress(getRequestBody(hashMapOf(
        Pair("address", addr))) as RequestBody)
}
