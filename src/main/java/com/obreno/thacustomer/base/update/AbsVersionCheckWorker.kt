/*
 * Connects the update plugin's CheckWorker to a Retrofit call. Subclasses supply the JSON request
 * text and the Call. The worker serializes only the response's data field back to JSON and hands
 * that string to the plugin's parser. check blocks on execute, and asyncCheck enqueues the call
 * and reports through onResponse or onError.
 */
package com.obreno.thacustomer.base.update

import com.google.gson.Gson
import com.obreno.thacustomer.base.BaseResponse

import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.lzh.framework.updatepluginlib.base.CheckWorker
import org.lzh.framework.updatepluginlib.model.CheckEntity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class AbsVersionCheckWorker<T> : CheckWorker() {

    override fun check(entity: CheckEntity): String {
        val response = requestApi(createRequestBody()).execute()
        // A missing body or null data serializes to the JSON text null, not to an empty string;
        // HTTP error responses have no body and also end up here.
        return gson.toJson(response.body()?.data)
    }

    override fun asyncCheck(entity: CheckEntity) {
        requestApi(createRequestBody()).enqueue(object : Callback<BaseResponse<T>> {
            override fun onFailure(call: Call<BaseResponse<T>>, t: Throwable) {
                onError(t)
            }

            override fun onResponse(
                call: Call<BaseResponse<T>>,
                response: Response<BaseResponse<T>>
            ) {
                onResponse(gson.toJson(response.body()?.data))
            }
        })
    }

    private fun createRequestBody(): RequestBody {
        // No media type is given, so the string is sent as UTF-8 without a Content-Type header.
        return createRequestJson().toRequestBody()
    }

    /**
     * 创建请求参数
     */
    abstract fun createRequestJson(): String

    /**
     * 发起请求
     */
    abstract fun requestApi(body: RequestBody): Call<BaseResponse<T>>

    val gson = Gson()
}
