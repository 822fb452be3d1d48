/*
 * Signs a VIP member in and stores their profile. The public login checks connectivity, then on
 * the view model's scope shows loading, posts the account with the DESUtils-encrypted password,
 * uses the returned token to fetch the person record, and saves it through UserInfoMk before
 * calling blockSuccess. Any exception becomes an error code and message for blockFailed.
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

class VipLoginViewModel : BizViewModel() {
    fun login(  context: Context,
                phone: String,
                password: String,
                isChecked: Boolean,
                blockSuccess: (PeopleBean?) -> Unit = {},
                blockFailed: (Int, String) -> Unit = { _: Int, _ -> }) {
        // Stops before any request when the connectivity check fails; blockFailed is handed to
        // that check.
        if (AppLiveData.connectivityCheckFailed(blockFailed)) {
            return
        }
        scope.launch{

            showLoading?.invoke(true)
            try {
                val data = withContext(Dispatchers.IO) {
                    login(phone, DESUtils.encrypt(password))
                }
                val bean = withContext(Dispatchers.IO) {
                    // A null login result or token makes getPeopleInfo return null, so setVipUser
                    // and blockSuccess then receive null.
                    getPeopleInfo(data?.token)
                }

                dismissLoading?.invoke()
                // The raw password is kept only when isChecked is true; otherwise an empty string
                // is stored.
                bean?.passWord=if (isChecked) password else ""
                bean?.isCheck=isChecked
                bean?.vipType?.let{
                    UserInfoMk.setUserType(it)
                }
                UserInfoMk.setVipUser(bean)
                blockSuccess(bean)

            } catch (e: Exception) {
                // Only NetworkApiException keeps its own errorCode; every other exception reports
                // -1 with a generic message.
                if (e is NetworkApiException) {
                    val msg = Result.handleException(e, App.instance)
                    blockFailed(e.errorCode, msg)
                } else {
                    blockFailed(-1, App.instance.getString(R.string.networkAnomaly_sistem_error))
                }
                dismissLoading?.invoke()
            }


        }
    }

    suspend fun login(userName: String, password: String): LoginBean? {
        val params = HashMap<String, String>()
        params["account"] = userName
        params["password"] = password
        val requestBody=getRequestBody(params) as RequestBody
        val response=NetworkManager.api.Viplogin(requestBody)
        return  NetworkManager.request(response)
    }

    private suspend fun getPeopleInfo(sessionId: String?): PeopleBean? {
        if(sessionId==null) return null
        val params = HashMap<String, String>()
        // getPeopleMessage takes no arguments, so the token is stored here before that call.
        UserInfoMk.token =sessionId
        val response=NetworkManager.api.getPeopleMessage()
        return  NetworkManager.request(response)

    }
}
