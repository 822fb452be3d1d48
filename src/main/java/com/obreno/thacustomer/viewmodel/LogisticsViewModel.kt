/*
 * Fetches a parcel's tracking record by bill code and reports the outcome through success and
 * failure callbacks. query runs queryWayBill on the IO dispatcher while a loading indicator is
 * shown. It then sends a missing or detail-less result, an API error or any other exception to
 * blockFailed. queryWayBill adds a language code from the saved language setting to the request.
 */
package com.obreno.thacustomer.viewmodel

import com.obreno.baselib.network.NetworkApiException
import com.obreno.baselib.network.Result
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.AppLiveData
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.base.NetworkManager
import com.obreno.thacustomer.bean.BillTrack
import com.obreno.thacustomer.uitls.LanguageSPUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class LogisticsViewModel : BizViewModel() {

    fun query(
        billCode: String,
        blockSuccess: (BillTrack) -> Unit = {},
        blockFailed: (errorCode: Int, errorMsg: String) -> Unit = { _, _ -> }
    ){
        // Returns before any loading indicator is shown when the connectivity check fails.
        if (AppLiveData.connectivityCheckFailed(blockFailed = blockFailed)) return
        scope.launch {
            showLoading?.invoke(true)
            try {
                val result = withContext(Dispatchers.IO) { queryWayBill(billCode) }
                dismissLoading?.invoke()
                // A record with null or empty details fails with code -1, like a null record.
                if (result == null || result.details.isNullOrEmpty()) {
                    blockFailed.invoke(-1, App.instance.getString(R.string.str_status_no_data))
                } else {
                    blockSuccess.invoke(result)
                }
            } catch (e: Exception) {
                // API errors keep their own error code, while other exceptions are reported as -1.
                if (e is NetworkApiException) {
                    blockFailed.invoke(e.errorCode, Result.handleException(e, App.instance))
                } else {
                    blockFailed.invoke(-1, App.instance.getString(R.string.networkAnomaly_sistem_error))
                }
                dismissLoading?.invoke()
            }
        }
    }

    // 包裹查询
    suspend fun queryWayBill(billCode: String): BillTrack? {
        val params: MutableMap<String, String?>  = HashMap()
        val language = LanguageSPUtil.getInstance(App.instance).selectLanguage
        // A selected language other than 1, 2 or 3 sends an empty lang value.
        var lang = ""
        when (language) {
            1 -> lang = "th"
            2 -> lang = "en"
            3 -> lang = "zh"
        }
        params["billCode"] = billCode
        params["lang"] = lang
        val body = getRequestBody(params) as RequestBody
        return NetworkManager.request(NetworkManager.api.queryWayBill(body))
    }
}
