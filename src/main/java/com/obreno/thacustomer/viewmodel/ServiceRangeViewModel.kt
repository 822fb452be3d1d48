/*
 * Fetches the sites near a GPS position and reports them through callbacks. query checks
 * connectivity, runs querySite on the IO dispatcher inside scope, hides the loading indicator,
 * then passes either the site list or an error code and message to the caller.
 */
package com.obreno.thacustomer.viewmodel

import com.obreno.baselib.network.NetworkApiException
import com.obreno.baselib.network.Result
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.AppLiveData
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.base.NetworkManager
import com.obreno.thacustomer.bean.SitesByGPS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class ServiceRangeViewModel : BizViewModel() {

    fun query(latitude: String, longitude: String, blockSuccess: (List<SitesByGPS>) -> Unit = {},
              blockFailed: (Int, String) -> Unit = { _, _ -> }) {
        // A failed check returns before any coroutine starts, so dismissLoading is not called on
        // this path.
        if (AppLiveData.connectivityCheckFailed(blockFailed)) {
            return
        }
        scope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    querySite(latitude, longitude)
                }
                dismissLoading?.invoke()
                // blockSuccess runs inside the try, so an exception it throws is also reported
                // through blockFailed.
                blockSuccess.invoke(result)
            } catch (e: Exception) {
                // A NetworkApiException keeps its own errorCode; any other exception becomes code
                // -1 with a generic message.
                if (e is NetworkApiException) {
                    blockFailed.invoke(e.errorCode, Result.handleException(e, App.instance))
                } else {
                    blockFailed.invoke(-1, App.instance.getString(R.string.networkAnomaly_sistem_error))
                }
                dismissLoading?.invoke()
            }
        }
    }

    /**
     * Sends the coordinates unchanged as the two string entries latitude and longitude.
     */
    suspend fun querySite(latitude: String, longitude: String): List<SitesByGPS> {
        val params = HashMap<String, String>()
        params["latitude"] = latitude
        params["longitude"] = longitude
        return NetworkManager.request(NetworkManager.api.querySitesByGPS(getRequestBody(params) as RequestBody))
    }


}
