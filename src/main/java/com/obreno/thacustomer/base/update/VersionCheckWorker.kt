/*
 * Concrete version check that builds the request from the app language, a fixed platform and the
 * stored token. It posts the request through NetworkManager's getVersionUpdate call.
 */
package com.obreno.thacustomer.base.update

import com.obreno.thacustomer.App
import com.obreno.thacustomer.base.BaseResponse
import com.obreno.thacustomer.base.NetworkManager
import com.obreno.thacustomer.mk.UserInfoMk
import com.obreno.thacustomer.uitls.LocalManageUtil

import okhttp3.RequestBody

import retrofit2.Call

class VersionCheckWorker : AbsVersionCheckWorker<VersionEntity>() {

    override fun requestApi(body: RequestBody): Call<BaseResponse<VersionEntity>> {
        return NetworkManager.api.getVersionUpdate(body)
    }

    override fun createRequestJson(): String {
        // Produces {"parameter":{insideOutside,lang,platform},"sessionid":token}; HashMap does not
        // fix the key order in the output.
        return gson.toJson(
            hashMapOf(
                "parameter" to hashMapOf(
                    "insideOutside" to 1,
                    "lang" to LocalManageUtil.getSetLanguageLocale(App.instance),
                    "platform" to "Android"
                ),
                "sessionid" to UserInfoMk.getToken()
            )
        )
    }
}
