/*
 * Runs three registration requests: asking for a verification code, checking a code and submitting
 * a Register. Each callback method checks connectivity, launches on scope, shows loading and runs
 * its suspend twin on Dispatchers.IO. It then dismisses loading and calls blockSuccess or
 * blockFailed. A NetworkApiException yields its errorCode and the text from
 * Result.handleException; any other exception yields -1 and the networkError string. Each suspend
 * twin builds a body with getRequestBody, casts it to RequestBody and passes the api call to
 * NetworkManager.request.
 */
package com.obreno.thacustomer.viewmodel

import com.obreno.baselib.network.NetworkApiException
import com.obreno.baselib.network.Result
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.AppLiveData
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.base.NetworkManager
import com.obreno.thacustomer.bean.Register
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

/**
 * Description:注册
 */
class RegisterViewModel : BizViewModel() {

    /**
     * 获取验证码
     */
    fun getCode(
        phone: String,
        type: Int,
        blockSuccess: (String) -> Unit = {},
        blockFailed: (Int, String) -> Unit = { _: Int, _: String -> }
    ) {
        // When this returns true the method returns at once, so no loading indicator is shown and
        // no coroutine starts.
        if (AppLiveData.connectivityCheckFailed(blockFailed)) {
            return
        }
        scope.launch {
            showLoading?.invoke(true)
            try {
                withContext(Dispatchers.IO) {
                    // This resolves to the two-argument suspend overload, because Kotlin prefers
                    // the candidate that needs no default arguments, so it is not recursion.
                    getCode(phone, type)
                }
                dismissLoading?.invoke()
                // Success always reports the literal "1"; the value returned by the request is
                // discarded.
                blockSuccess("1")
            } catch (e: Exception) {
                if (e is NetworkApiException) {
                    val errorMessage = Result.handleException(e, App.instance)
                    blockFailed(e.errorCode, errorMessage)
                } else {
                    // Exceptions other than NetworkApiException, such as I/O errors, collapse into
                    // code -1 with the generic network-error text.
                    blockFailed(-1, App.instance.getString(R.string.networkError))
                }
                // On failure, loading is dismissed after the callback runs; on success, it is
                // dismissed before.
                dismissLoading?.invoke()
            }
        }
    }

    /**
     * 获取验证码
     */
    suspend fun getCode(phone: String, type: Int): Any {
        // The body carries the keys phoneNumber and type, with type kept as an Int.
        val params = HashMap<String, Any>()
        params["phoneNumber"] = phone
        params["type"] = type
        val requestBody = getRequestBody(params)
        // If getRequestBody returns anything but a RequestBody, this cast throws, and the
        // launching method reports it as -1.
        return NetworkManager.request(NetworkManager.api.getCode(requestBody as RequestBody))
    }

    /**
     * 注册
     */
    fun register(
        register: Register,
        blockSuccess: () -> Unit = {},
        blockFailed: (Int, String) -> Unit = { _: Int, _: String -> }
    ) {
        if (AppLiveData.connectivityCheckFailed(blockFailed)) {
            return
        }
        scope.launch {
            showLoading?.invoke(true)
            try {
                withContext(Dispatchers.IO) {
                    // Overload resolution works as in getCode, so this reaches the suspend
                    // register below.
                    register(register)
                }
                dismissLoading?.invoke()
                blockSuccess()
            } catch (e: Exception) {
                if (e is NetworkApiException) {
                    val errorMessage = Result.handleException(e, App.instance)
                    blockFailed(e.errorCode, errorMessage)
                } else {
                    blockFailed(-1, App.instance.getString(R.string.networkError))
                }
                dismissLoading?.invoke()
            }
        }
    }

    /**
     * 注册
     */
    suspend fun register(
        register: Register
    ): Any {
        // The whole Register object goes to getRequestBody, not a parameter map.
        val requestBody = getRequestBody(register)
        return NetworkManager.request(NetworkManager.api.register(requestBody as RequestBody))
    }

    /**
     * 验证码验证
     */
    fun verificationCodeCorrect(
        phone: String,
        code: String,
        blockSuccess: () -> Unit = {},
        blockFailed: (Int, String) -> Unit = { _: Int, _: String -> }
    ) {
        if (AppLiveData.connectivityCheckFailed(blockFailed)) {
            return
        }
        scope.launch {
            showLoading?.invoke(true)
            try {
                withContext(Dispatchers.IO) {
                    // A normal return counts as a verified code; any thrown exception goes to
                    // blockFailed.
                    CodeIsCorrect(phone, code)
                }
                dismissLoading?.invoke()
                blockSuccess()
            } catch (e: Exception) {
                if (e is NetworkApiException) {
                    val errorMessage = Result.handleException(e, App.instance)
                    blockFailed(e.errorCode, errorMessage)
                } else {
                    blockFailed(-1, App.instance.getString(R.string.networkError))
                }
                dismissLoading?.invoke()
            }
        }
    }

    /**
     * 验证码验证
     */
    suspend fun CodeIsCorrect(phone: String, code: String): Any {
        val params = HashMap<String, Any>()
        params["phoneNumber"] = phone
        // The code is sent under the key securityCode, next to phoneNumber.
        params["securityCode"] = code
        val requestBody = getRequestBody(params)
        return NetworkManager.request(NetworkManager.api.verifySecurityCode(requestBody as RequestBody))
    }
}
