/*
 * Runs the three requests of the password reset flow: send a code, check it, set the new password.
 * Each sends a field map through NetworkManager. The public methods pass a suspend call to
 * launchRequest. launchRequest checks connectivity, shows loading, runs the call on the IO
 * dispatcher and reports back on the scope's context. Callers never see the response itself, only
 * success or an error code with a message.
 */
package com.obreno.thacustomer.viewmodel

import com.obreno.baselib.network.NetworkApiException
import com.obreno.baselib.network.Result
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.AppLiveData
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.base.NetworkManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

/**
 * Description:忘记密码、修改密码
 */
class ModifyPassWordViewModel : BizViewModel() {

    /**
     * 获取验证码
     */
    fun getCode(
        phone: String,
        type: Int,
        onSuccess: (String) -> Unit = {},
        onFailed: (Int, String) -> Unit = { _: Int, _: String -> }
    ) {
        // The response is discarded, and success always passes the text "1".
        launchRequest({ sendCode(phone, type) }, { onSuccess("1") }, onFailed)
    }

    /**
     * 验证码验证
     */
    fun verificationCodeCorrect(
        phone: String,
        code: String,
        onSuccess: () -> Unit = {},
        onFailed: (Int, String) -> Unit = { _: Int, _: String -> }
    ) {
        launchRequest({ codeIsCorrect(phone, code) }, onSuccess, onFailed)
    }

    /**
     * 更新密码
     */
    fun modifyPassWord(
        password: String,
        confirmPassword: String,
        phone: String,
        type: Int,
        code: String,
        onSuccess: () -> Unit = {},
        onFailed: (Int, String) -> Unit = { _: Int, _: String -> }
    ) {
        // Calls the five-argument suspend overload below. Kotlin prefers it because it needs no
        // default arguments.
        launchRequest({ modifyPassWord(password, confirmPassword, phone, type, code) }, onSuccess, onFailed)
    }

    private fun launchRequest(
        block: suspend () -> Any,
        blockSuccess: () -> Unit,
        blockFailed: (Int, String) -> Unit
    ) {
        // When the connectivity check fails it is given blockFailed, and nothing is launched or
        // shown.
        if (AppLiveData.connectivityCheckFailed(blockFailed)) {
            return
        }
        // scope and the loading callbacks come from BizViewModel. The loading callbacks may be
        // null, hence the safe calls.
        scope.launch {
            showLoading?.invoke(true)
            try {
                // Only the request runs on IO. The callbacks run back on the scope's dispatcher.
                withContext(Dispatchers.IO) {
                    block()
                }
                // Loading is dismissed before blockSuccess, but on the failure path only after
                // blockFailed.
                dismissLoading?.invoke()
                // An exception thrown inside blockSuccess is caught below and reported as a
                // failure too.
                blockSuccess()
            } catch (e: Exception) {
                // API errors keep the server's code, with a message from Result.handleException.
                // Anything else becomes -1 with the generic network error text.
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

    suspend fun sendCode(phone: String, type: Int): Any {
        val params = HashMap<String, Any>()
        params["phoneNumber"] = phone
        params["type"] = type
        // The cast must hold, or a ClassCastException ends up as the -1 failure.
        return NetworkManager.request(NetworkManager.api.getCode(getRequestBody(params) as RequestBody))
    }

    suspend fun codeIsCorrect(phone: String, code: String): Any {
        val params = HashMap<String, Any>()
        params["phoneNumber"] = phone
        params["securityCode"] = code
        return NetworkManager.request(NetworkManager.api.verifySecurityCode(getRequestBody(params) as RequestBody))
    }

    /**
     * The code is sent again with both passwords. The passwords are not compared here, so checking
     * that they match falls to the server.
     */
    suspend fun modifyPassWord(password: String, confirmPassword: String, phone: String, type: Int, code: String): Any {
        val params = HashMap<String, Any>()
        params["phoneNumber"] = phone
        params["securityCode"] = code
        params["password"] = password
        params["confirmPassword"] = confirmPassword
        params["type"] = type
        return NetworkManager.request(NetworkManager.api.modifyPassWord(getRequestBody(params) as RequestBody))
    }
}
