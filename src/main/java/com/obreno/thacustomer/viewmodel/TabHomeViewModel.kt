package com.obreno.thacustomer.viewmodel

import com.obreno.baselib.network.NetworkApiException
import com.obreno.baselib.network.Result
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.base.NetworkManager
import com.obreno.thacustomer.bean.BannerBean
import com.obreno.thacustomer.bean.FindMaxVersionBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

/**
 *@功能描述: 首页tab：轮播图、广告弹窗、版本、未读消息
 */
class TabHomeViewModel : BizViewModel() {

    /**
     * 获取首页轮播图
     */
    fun getBanner(
        fType: String,
        onBannerSuccess: (List<BannerBean>?) -> Unit,
        onBannerFailed: (errorCode: Int, msg: String) -> Unit = { _: Int, _: String -> }
    ) {
        launchRequest({ getImage(fType) }, onBannerSuccess, onBannerFailed)
    }

    /**
     * 获取广告弹窗图片
     */
    fun getAD(
        fType: String,
        onADSuccess: (List<BannerBean>?) -> Unit,
        onADFailed: (errorCode: Int, msg: String) -> Unit = { _: Int, _: String -> }
    ) {
        launchRequest({ getImage(fType) }, onADSuccess, onADFailed)
    }

    /**
     * 获取最新版本
     */
    fun getFindMaxVersion(
        lang: String,
        platform: String,
        onSuccess: (FindMaxVersionBean?) -> Unit,
        onFailed: (errorCode: Int, msg: String) -> Unit = { _: Int, _: String -> }
    ) {
        launchRequest({ findMaxVersion(lang, platform) }, onSuccess, onFailed)
    }

    /**
     * 获取未读消息数
     */
    fun getMessageCount(
        onSuccess: (String?) -> Unit,
        onFailed: (errorCode: Int, msg: String) -> Unit = { _: Int, _: String -> }
    ) {
        launchRequest({ unreadMessage() }, onSuccess, onFailed)
    }

    /**
     * Loading shows while the request runs; as in the other tabs, it is dismissed here only on the
     * failure path and the success callbacks dismiss it themselves.
     */
    private fun <T> launchRequest(
        block: suspend () -> T,
        onSuccess: (T) -> Unit,
        onFailed: (errorCode: Int, msg: String) -> Unit
    ) {
        scope.launch {
            showLoading?.invoke(true)
            try {
                val result = withContext(Dispatchers.IO) {
                    block()
                }
                onSuccess(result)
            } catch (e: Exception) {
                if (e is NetworkApiException) {
                    val errMsg = Result.handleException(e, App.instance)
                    onFailed(e.errorCode, errMsg)
                } else {
                    onFailed(-1, App.instance.getString(R.string.networkAnomaly_sistem_error))
                }
                dismissLoading?.invoke()
            }
        }
    }

    suspend fun getImage(fType: String): List<BannerBean>? {
        return NetworkManager.request(NetworkManager.api.getBanner(fType))
    }

    suspend fun findMaxVersion(lang: String, platform: String): FindMaxVersionBean? {
        val map = HashMap<String, Any>()
        map["lang"] = lang
        map["platform"] = platform
        return NetworkManager.request(NetworkManager.api.getFindMaxVersion(getRequestBody(map) as RequestBody))
    }

    suspend fun unreadMessage(): String? {
        val map = HashMap<String, Any>()
        return NetworkManager.request(NetworkManager.api.getUnreadMessage(getRequestBody(map) as RequestBody))
    }
}
