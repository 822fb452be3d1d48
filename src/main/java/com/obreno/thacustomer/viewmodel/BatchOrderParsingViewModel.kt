/*
 * Sends a free-text address to the server for parsing and returns the parsed Analysis through
 * success and failure callbacks. analysis uses the already-unwrapped result of analysisAddress and
 * flags any result missing one of six fields. analysis1 reads the raw BaseResponse code itself,
 * marks multi-address results, builds a placeholder when data is absent, and on code 70001 sends
 * the user to the guide screen. Both check connectivity first, run the request on the IO
 * dispatcher inside scope, and report NetworkApiException with its own code and other exceptions
 * with code -1.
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
import com.obreno.thacustomer.mk.UserInfoMk
import com.obreno.thacustomer.ui.activity.GuideActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import okhttp3.RequestBody

class BatchOrderParsingViewModel : BizViewModel() {

    /**
     * boo decides what happens to a flagged result: when false it goes to blockFailed with
     * analysis_failure, and when true it still reaches blockSuccess with error and errorTips set.
     */
    fun analysis(
        boo: Boolean,
        addr: String,
        blockSuccess: (Analysis?) -> Unit = {},
        blockFailed: (errCode: Int, errMsg: String) -> Unit = { _, _ -> }
    ) {
        // The check receives blockFailed, and a true result returns before any coroutine is
        // launched.
        if (AppLiveData.connectivityCheckFailed(blockFailed)) {
            return
        }
        scope.launch {
            try {
                // Only the request runs on Dispatchers.IO; the callbacks run on scope's dispatcher
                // once withContext returns.
                val result = withContext(Dispatchers.IO) {
                    analysisAddress(addr)
                }

                if (!boo && addressIsErro(result)?.error!!) {
                    blockFailed(-1, App.instance.getString(R.string.analysis_failure))
                } else {
                    blockSuccess(addressIsErro(result))
                }
            } catch (e: Exception) {
                if (e is NetworkApiException) {
                    val errMsg = Result.handleException(e, App.instance)
                    blockFailed(e.errorCode, errMsg)
                } else {
                    blockFailed(-1, App.instance.getString(R.string.networkAnomaly_sistem_error))
                }
            }

        }
    }

    /**
     * The body comes from a one-entry map keyed "address", and the response passes through
     * NetworkManager.request, which yields an Analysis rather than the BaseResponse that
     * analysisAddress1 returns.
     */
    suspend fun analysisAddress(addr: String): Analysis {
        return NetworkManager.request(
            NetworkManager.api.analysisAddress(
                getRequestBody(hashMapOf("address" to addr)) as RequestBody
            )
        )
    }

    /**
     * Mutates and returns the same object, and null input gives null. For example, a filled result
     * with postcode "" gets error = true and the failure tip. Error is only ever set and never
     * cleared here, while weight is always overwritten with "1".
     */
    fun addressIsErro(data: Analysis?): Analysis? {
        if (data?.receiverName.isNullOrEmpty() || data?.receiverPhone.isNullOrEmpty() || data?.areaname.isNullOrEmpty() || data?.cityname.isNullOrEmpty() || data?.receiverDetailAddress.isNullOrEmpty() || data?.postcode.isNullOrEmpty()) {
            data?.error = true
            data?.errorTips = App.instance.getString(R.string.analysis_failure)
        }
        data?.weight = "1"
        return data
    }

    /**
     * A response counts as successful only when its code is in HttpCode.codeList, and every other
     * code ends in blockFailed through the thrown exception.
     */
    fun analysis1(
        boo: Boolean,
        addr: String,
        blockSuccess: (Analysis?) -> Unit = {},
        blockFailed: (errCode: Int, errMsg: String) -> Unit = { _, _ -> }
    ) {
        if (AppLiveData.connectivityCheckFailed(blockFailed)) {
            return
        }
        scope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    analysisAddress1(addr)
                }
                if (HttpCode.codeList.contains(response?.code)) {
                    if (response?.data != null) {
                        val data = response?.data as Analysis
                        data.weight = "1"
                        // A nonzero addressFlag flags the result with the analysis_more_addr tip,
                        // but it still goes to blockSuccess whatever boo is.
                        if (data.addressFlag != 0) {
                            data.error = true
                            data.errorTips = App.instance.getString(R.string.analysis_more_addr)
                        }
                        blockSuccess.invoke(data)
                    } else {
                        // A success code with no data yields a placeholder that keeps the input
                        // address and the server message, and boo picks which callback receives
                        // it.
                        val analysis = Analysis()
                        analysis.address = addr
                        analysis.error = true
                        analysis.errorTips = response?.msg
                        analysis.weight = "1"
                        if (boo) {
                            blockSuccess.invoke(analysis)
                        } else {
                            val errMsg =
                                response?.msg ?: App.instance.getString(R.string.networkError)
                            blockFailed(-1, errMsg)
                        }

                    }
                } else {
                    // 70001: send the user back to the guide screen and clear the stored token
                    if (response?.code == 70001) {
                        val intent = Intent()
                        intent.setClass(App.instance.baseContext, GuideActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the
                        // application's base context rather than an activity, and CLEAR_TASK drops
                        // the existing back stack.
                        App.instance.baseContext.startActivity(intent)
                        UserInfoMk.token = ""
                    }
                    val errMsg =
                        response?.msg ?: App.instance.getString(R.string.networkError)
                    // Thrown inside the try, so the catch below turns it into a blockFailed call
                    // with the response code and a message from Result.handleException.
                    throw NetworkApiException(response!!.code, errMsg)
                }
            } catch (e: Exception) {
                if (e is NetworkApiException) {
                    val errMsg = Result.handleException(e, App.instance)
                    blockFailed(e.errorCode, errMsg)
                } else {
                    blockFailed(-1, App.instance.getString(R.string.networkAnomaly_sistem_error))
                }
            }

        }
    }

    /**
     * Returns the raw BaseResponse so that analysis1 can inspect code, msg and data itself.
     */
    suspend fun analysisAddress1(addr: String): BaseResponse<Analysis> {
        return NetworkManager.api.analysisAddress(
            getRequestBody(hashMapOf("address" to addr)) as RequestBody
        )
    }

    /**
     * Applies the same six-field check as addressIsErro and mutates the passed object in place.
     */
    fun addressIsErro1(data: Analysis?): Analysis? {
        if (data?.receiverName.isNullOrEmpty() || data?.receiverPhone.isNullOrEmpty() || data?.areaname.isNullOrEmpty() || data?.cityname.isNullOrEmpty() || data?.receiverDetailAddress.isNullOrEmpty() || data?.postcode.isNullOrEmpty()) {
            data?.error = true
            data?.errorTips = App.instance.getString(R.string.analysis_failure)
        }
        data?.weight = "1"
        return data
    }

}
