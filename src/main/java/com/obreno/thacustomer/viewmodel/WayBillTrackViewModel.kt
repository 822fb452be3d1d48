/*
 * Fetches waybill tracking data for two endpoints and reports the outcome through caller
 * callbacks. Each public query first runs a connectivity check, then launches on the view model
 * scope, shows loading and runs its matching suspend request on Dispatchers.IO. The suspend
 * requests build a billCode and lang body from the saved language setting. A null or empty result
 * fails with code -1 and a no-data message. A NetworkApiException keeps its own code and handled
 * message, and any other exception becomes -1 with a system-error message.
 */
package com.obreno.thacustomer.viewmodel

import com.obreno.baselib.network.NetworkApiException
import com.obreno.baselib.network.Result
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.AppLiveData
import com.obreno.thacustomer.base.BaseResponse
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.base.NetworkManager
import com.obreno.thacustomer.bean.BillTrack
import com.obreno.thacustomer.bean.JtmBillTrack
import com.obreno.thacustomer.uitls.LanguageSPUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class WayBillTrackViewModel : BizViewModel() {

    fun query(
        billCode: String,
        blockSuccess: (BillTrack) -> Unit = {},
        blockFailed: (errorCode: Int, errorMsg: String) -> Unit = { _, _ -> }
    ) {
        // The check receives blockFailed so it can report the failure itself; when it fails,
        // nothing is launched and loading is never shown.
        if (AppLiveData.connectivityCheckFailed(blockFailed)) return
        scope.launch {
            showLoading?.invoke(true)
            try {
                val result: BillTrack? = withContext(Dispatchers.IO) {
                    queryWayBill(billCode)
                }
                // Loading is hidden before the result is inspected, so both callbacks on this path
                // run with the indicator already gone.
                dismissLoading?.invoke()
                // A returned BillTrack whose details list is null or empty still counts as
                // failure, taking the same -1 no-data branch as a null result.
                if (result == null || result.details.isNullOrEmpty()) {
                    blockFailed(
                        -1,
                        App.instance.getString(R.string.str_status_no_data)
                    )
                } else {
                    blockSuccess(result)
                }
            } catch (e: Exception) {
                if (e is NetworkApiException) {
                    val msg = Result.handleException(e, App.instance)
                    blockFailed(e.errorCode, msg)
                } else blockFailed(-1, App.instance.getString(R.string.networkAnomaly_sistem_error))
                // On the exception path, loading is dismissed only after blockFailed has run, the
                // reverse of the order on the success path.
                dismissLoading?.invoke()
            }
        }
    }

    suspend fun queryWayBill(billCode: String): BillTrack? {
        val map = HashMap<String, String>()
        var language = ""
        // A selectLanguage of 1 maps to th, 2 to en and 3 to zh; any other value leaves language
        // at its initial value.
        when (LanguageSPUtil.getInstance(App.instance).selectLanguage) {
            1 -> {
                language = "th"
            }
            2 -> {
                language = "en"
            }
            3 -> {
                language = "zh"
            }
        }
        map["billCode"] = billCode
        map["lang"] = language
        val response: BaseResponse<BillTrack> =
            NetworkManager.api.queryWayBill(getRequestBody(map) as RequestBody)
        // A null return here reaches query as the no-data failure rather than as an exception.
        return NetworkManager.request(response)
    }


    fun queryJms(
        billCode: String,
        blockSuccess: (JtmBillTrack) -> Unit = {},
        blockFailed: (errorCode: Int, errorMsg: String) -> Unit = { _, _ -> }
    ) {
        if (AppLiveData.connectivityCheckFailed(blockFailed)) return
        scope.launch {
            showLoading?.invoke(true)
            try {
                val result: JtmBillTrack? = withContext(Dispatchers.IO) {
                    queryWayBillJms(billCode)
                }
                dismissLoading?.invoke()
                // The same empty-result rule as query applies, but it checks trackings instead of
                // details.
                if (result == null || result.trackings.isNullOrEmpty()) {
                    blockFailed(
                        -1,
                        App.instance.getString(R.string.str_status_no_data)
                    )
                } else {
                    blockSuccess(result)
                }
            } catch (e: Exception) {
                if (e is NetworkApiException) {
                    val msg = Result.handleException(e, App.instance)
                    blockFailed(e.errorCode, msg)
                } else blockFailed(-1, App.instance.getString(R.string.networkAnomaly_sistem_error))
                dismissLoading?.invoke()
            }
        }
    }

    /**
     * This mirrors queryWayBill but calls queryWayBillJtm, and it repeats the language mapping, so
     * a change to one mapping should be made in both.
     */
    suspend fun queryWayBillJms(billCode: String): JtmBillTrack? {
        val map = HashMap<String, String>()
        var language = ""
        when (LanguageSPUtil.getInstance(App.instance).selectLanguage) {
            1 -> {
                language = "th"
            }
            2 -> {
                language = "en"
            }
            3 -> {
                language = "zh"
            }
        }
        map["billCode"] = billCode
        map["lang"] = language
        val response: BaseResponse<JtmBillTrack> =
            NetworkManager.api.queryWayBillJtm(getRequestBody(map) as RequestBody)
        return NetworkManager.request(response)
    }
}
