/*
 * Signs a user in with phone and password. It checks connectivity, then sends the encrypted
 * password to get a token. It stores that token, fetches the profile and saves it locally before
 * calling the success callback. Both network calls run on the IO dispatcher inside one coroutine,
 * so the profile request starts only after login returns. An error from either step goes to the
 * failure callback as a code and message.
 */
package com.obreno.thacustomer.viewmodel

import android.content.Context
import com.obreno.baselib.network.NetworkApiException
import com.obreno.baselib.network.Result
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.AppLiveData
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.base.NetworkManager
import com.obreno.thacustomer.bean.LoginBean
import com.obreno.thacustomer.bean.PeopleBean
import com.obreno.thacustomer.mk.UserInfoMk
import com.obreno.thacustomer.uitls.DESUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

/**
 * 登录页面
 */
class ThailandLoginViewModel : BizViewModel() {
    fun login(
            context: Context,
            phone: String,
            password: String,
            isChecked: Boolean,
            blockSuccess: (user: PeopleBean?) -> Unit = {},
            blockFailed: (code: Int, message: String) -> Unit = { _, _ -> }
    ) {
        // If the connectivity check reports failure, no coroutine is launched and no loading
        // indicator is shown.
        if (AppLiveData.connectivityCheckFailed(blockFailed)) {
            return

        }
        scope.launch {
            showLoading?.invoke(true)
            var loginBean: LoginBean? = null
            try {

                loginBean = withContext(Dispatchers.IO) {
                    login(phone, DESUtils.encrypt(password))
                }


                val peopleBean = withContext(Dispatchers.IO) {
                    // If login yields no bean or no token, this returns null. The safe calls below
                    // then skip every field update, but setUser and blockSuccess still run with
                    // null.
                    getPeopleInfo(loginBean?.token)
                }

               dismissLoading?.invoke()
              //设置密码
                peopleBean?.passWord=if (isChecked) password else ""
                peopleBean?.isCheck=isChecked
                peopleBean?.userName=phone
                peopleBean?.vipType?.let { UserInfoMk.setUserType(it) }
                UserInfoMk.setUser(peopleBean)
                blockSuccess(peopleBean)

            } catch (e: Exception) {
                //接口错误信息
                when (e) {
                    is NetworkApiException -> {
                        val handleException = Result.handleException(e, App.instance)
                        blockFailed(e.errorCode, handleException)
                    }
                    else -> {
                        // Any error other than NetworkApiException is reported with code -1 and a
                        // generic message.
                        blockFailed(-1, App.instance.getString(R.string.networkAnomaly_sistem_error))
                    }
                }

                dismissLoading?.invoke()
            }
        }


    }

    suspend fun login(userName: String, password: String): LoginBean? {
        val map = HashMap<String, String>()
        map["account"] = userName
        map["password"] = password
        return NetworkManager.request(NetworkManager.api.login(getRequestBody(map) as RequestBody))
    }

    /**
     * 获取个人信息
     */
    private suspend fun getPeopleInfo(sessionId: String?): PeopleBean? {
        if (sessionId == null) {
            return null
        }
        val hashMap = HashMap<Any, Any>()
        // The token is stored before the profile request, which is built with no arguments here.
        UserInfoMk.setToken(sessionId)
        return NetworkManager.request(NetworkManager.api.getPeopleMessage())
    }
}
