/*
 * Loads the statistics screen's banner list. The callback-style getImage launches a coroutine on
 * the view model's scope, shows loading, and runs the suspend getImage on the IO dispatcher. It
 * then reports either the list or an error code and message through the given callbacks. The
 * suspend overload calls NetworkManager.api.getBanner and unwraps the response with
 * NetworkManager.request.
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

/**
 *@功能描述: 统计相关vm
 */
class StatisticsViewModel : BizViewModel() {

    /**
     * 获取统计界面轮播图
     */
    fun getImage(
        fType: String,
        onBannerSuccess: (str: List<BannerBean>?) -> Unit, onBannerFailed: (errorCode: Int, msg: String) -> Unit = { _: Int, _: String -> }
    ) {
        scope.launch {
            showLoading?.invoke(true)
            try {
                // The network call runs on the IO dispatcher, and the callbacks then run back on
                // the scope's own context.
                val result = withContext(Dispatchers.IO) {
                    getImage(fType)
                }
                // Because this call sits inside the try, an exception thrown by onBannerSuccess is
                // also reported through onBannerFailed.
                onBannerSuccess(result)
            } catch (e: Exception) {
                // API errors keep their own errorCode and a message from Result.handleException.
                // Any other exception reports -1 with a generic string resource.
                if (e is NetworkApiException) {
                    val errMsg = Result.handleException(e, App.instance)
                    onBannerFailed(e.errorCode, errMsg)
                } else {
                    onBannerFailed(-1, App.instance.getString(R.string.networkAnomaly_sistem_error))
                }
                // loading is only dismissed here, on the failure path
                dismissLoading?.invoke()
            }
        }
    }

    /**
     * Exceptions are not caught here, so a caller in another coroutine must handle failures
     * itself.
     */
    suspend fun getImage(fType: String): List<BannerBean>? {
        val response = NetworkManager.api.getBanner(fType)
        return NetworkManager.request(response)
    }

}
