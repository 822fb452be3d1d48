/*
 * Loads banners of one type on the IO dispatcher and passes the list, or an error code and
 * message, to the caller's callbacks. The public getImage launches on the view model's scope and
 * calls a private suspend overload that wraps the banner API call in NetworkManager.request.
 */
package com.obreno.thacustomer.viewmodel

import com.obreno.baselib.network.NetworkApiException
import com.obreno.baselib.network.Result
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.base.NetworkManager
import com.obreno.thacustomer.bean.BannerBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CodCalendarViewModel : BizViewModel() {
    fun getImage(
        fType: String,
        onBannerSuccess: (List<BannerBean>) -> Unit,
        onBannerFailed: (Int, String) -> Unit = { _, _ -> }
    ) {
        scope.launch {
            showLoading?.invoke(true)
            try {
                val data = withContext(Dispatchers.IO) {
                    // Resolves to the one-argument private suspend overload below, not to this
                    // method.
                    getImage(
                        fType
                    )
                }
                onBannerSuccess(data)
            } catch (e: Exception) {
                // API errors keep their own code and a message from Result.handleException, while
                // any other exception is reported as -1 with a generic string.
                if (e is NetworkApiException) {
                    val message = Result.handleException(e, App.instance)
                    onBannerFailed(
                        e.errorCode,
                        message
                    )
                } else {
                    onBannerFailed(-1, App.instance.getString(R.string.networkAnomaly_sistem_error))
                }
                dismissLoading?.invoke()
            }
        }
    }

    private suspend fun getImage(
        fType: String
    ): List<BannerBean> =
        NetworkManager.request(NetworkManager.api.getBanner(fType))
}
