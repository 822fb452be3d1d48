/*
 * Drives login and logout for the main screen. `login` runs two requests in order on the IO
 * dispatcher: the encrypted credentials go to the login endpoint, then the returned token fetches
 * the employee record. That record and the credentials are then saved in `UserInfoMk` and
 * `LoginMk` before `blockSuccess` runs. `loginOut` hands its request to the inherited `request`
 * helper.
 */
package com.obreno.thacustomer.viewmodel

import android.content.Context
import com.orhanobut.logger.Logger
import com.obreno.baselib.network.NetworkApiException
import com.obreno.baselib.network.Result
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.base.NetworkManager
import com.obreno.thacustomer.bean.LoginBean
import com.obreno.thacustomer.bean.PeopleBean
import com.obreno.thacustomer.mk.LoginMk
import com.obreno.thacustomer.mk.UserInfoMk
import com.obreno.thacustomer.uitls.DESUtils
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class MainViewModel : BizViewModel() {

    private val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)

    fun login(
        context: Context, userName: String,
        password: String, isChecked: Boolean, blockSuccess: (PeopleBean?) -> Unit = {}, blockFailed: (Int, String) -> Unit = { _, _ -> }
    ) {

        scope.launch {

            // The loading callbacks are nullable, so nothing is shown unless the host has set
            // them.
            showLoading?.invoke(true)
            try {

                val loginBean = withContext(Dispatchers.IO) {
                    login(userName, DESUtils.encrypt(password))
                }
                // If the login response or its token is null, `getPeopleInfo` returns null without
                // a request, and `blockSuccess` still runs with a null `PeopleBean`.
                val sessionId = loginBean?.token
                val peopleBean = withContext(Dispatchers.IO) {
                    getPeopleInfo(sessionId)
                }

                dismissLoading?.invoke()

                UserInfoMk.setUser(peopleBean)
                // The plain `password` is stored here, not the encrypted value sent to the server.
                LoginMk.setLoginUser(userName, password, isChecked)

                blockSuccess(peopleBean)
            } catch (e: Exception) {
                // API errors pass their own code and a message from `Result.handleException`. Any
                // other exception becomes code -1 with a generic string resource.
                if (e is NetworkApiException) {
                    blockFailed(e.errorCode, Result.handleException(e, App.instance))
                } else {
                    blockFailed(-1, App.instance.getString(R.string.networkAnomaly_sistem_error))
                }
                dismissLoading?.invoke()
            }
        }

    }

    /**
     * 登入操作
     */
    suspend fun  login(userName: String, password: String): LoginBean? {

        val params = HashMap<String, String>()
        params["userCode"] = userName
        params["passWord"] = password

        val body = getBody(params) as RequestBody
        return NetworkManager.request(NetworkManager.api.login(body))
    }
    /**
     * 获取员工信息
     */
    private suspend fun getPeopleInfo(sessionId: String?): PeopleBean? {
        if (sessionId==null){
            return  null
        }

       val params = HashMap<String, Any>()
        // The token is saved before `getPeopleMessage` is called, because that call takes no token
        // argument.
        UserInfoMk.token=sessionId
        return NetworkManager.request(NetworkManager.api.getPeopleMessage())
    }

fun loginOut(
    userName: String,blockSuccess: (String) -> Unit = {}, blockFailed: (Int, String) -> Unit = { _, _ -> }
) {
    // The lambda's last expression, `result`, is the value handed to the inherited `request`
    // helper along with both callbacks.
    request({

        val params = HashMap<String, String>()
        params["userCode"] = userName
        val result= NetworkManager.request(NetworkManager.api.loginOut(getBody(params) as RequestBody))
        Logger.i("requesting  ${Thread.currentThread()} response = $result")
        result
    }, blockSuccess, blockFailed)
}




}
