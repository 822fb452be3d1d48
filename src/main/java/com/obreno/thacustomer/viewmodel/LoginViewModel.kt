/*
 * Signs a user in: the public login checks connectivity, then on the view model's coroutine scope
 * posts the user code and DES-encrypted password, uses the returned token to fetch the person's
 * profile, and stores the profile and login details. Results reach the caller only through the
 * success and failure callbacks, with loading shown before the requests and dismissed on either
 * path.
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
import com.obreno.thacustomer.mk.LoginMk
import com.obreno.thacustomer.mk.UserInfoMk
import com.obreno.thacustomer.uitls.DESUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import java.util.HashMap

class LoginViewModel : BizViewModel() {

    /**
     * Login
     */
    fun login(
        context: Context,
        userName: String,
        password: String,
        isChecked: Boolean,
        blockSuccess: (PeopleBean?) -> Unit = {},
        blockFailed: (Int, String) -> Unit = { _, _ -> }
    ) {
        // Returns early without launching a coroutine or showing loading; blockFailed is handed to
        // the check.
        if (AppLiveData.connectivityCheckFailed(blockFailed)) return
        scope.launch {
            showLoading?.invoke(true)
            try {
                // the password is sent DES-encrypted
                var result: LoginBean? = withContext(Dispatchers.IO) {
                    login(userName, DESUtils.encrypt(password))
                }

                // Runs only after login returns; a null result or token makes getPeopleInfo return
                // null, which still ends in blockSuccess(null).
                val info = withContext(Dispatchers.IO) {
                    getPeopleInfo(result?.token)
                }
                dismissLoading?.invoke()
                UserInfoMk.setUser(info)
                // Saves the password as entered, not the encrypted form, together with isChecked.
                LoginMk.setLoginUser(userName, password, isChecked)
                blockSuccess(info)
            } catch (e: Exception) {
                // API errors keep their own code and handled message; any other exception becomes
                // code -1 with a generic string resource.
                if (e is NetworkApiException) {
                    val handleException =
                        Result.handleException(e, App.instance)
                    blockFailed(e.errorCode, handleException)
                } else {
                    blockFailed(-1, App.instance.getString(R.string.networkAnomaly_sistem_error))
                }
                dismissLoading?.invoke()
            }
        }
    }

    suspend fun login(userName: String, password: String): LoginBean? {
        val map = HashMap<String, String>()
        map["userCode"] = userName
        map["passWord"] = password
        val body = getBody(map)
        return NetworkManager.request(NetworkManager.api.login(body))
    }

    suspend fun getPeopleInfo(sessionId: String?): PeopleBean? {
        if (sessionId == null) return null
        val map = HashMap<String, String>()
        // getPeopleMessage takes no session argument, so the token is saved to UserInfoMk before
        // the call.
        UserInfoMk.setToken(sessionId)
        return NetworkManager.request(NetworkManager.api.getPeopleMessage())
    }


}
