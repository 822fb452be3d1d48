/*
 * Wraps a request outcome as Success with data, Error with an exception, or the Loading singleton,
 * and turns exceptions into short Chinese messages for display.
 */
package com.obreno.baselib.network

import android.content.Context
import com.google.gson.JsonSyntaxException
import retrofit2.HttpException
import java.io.IOException
import java.io.InterruptedIOException
import java.net.MalformedURLException
import java.net.SocketException
import java.net.UnknownHostException
import java.security.cert.CertificateException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLHandshakeException

/**
 * @describe 自定义结果封装
 */
sealed class Result<out R>{

    data class Success<out T>(val data: T): Result<T>()

    data class Error(val exception: Exception): Result<Nothing>()

    object Loading: Result<Nothing>()

    override fun toString(): String {
        return when(this){
            is Success -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            is Loading -> "Loading"
        }
    }

    companion object{
        // 处理异常
        fun handleException(e: Exception, context: Context?): String{
            // The first matching branch wins, so the SSL, URL and timeout cases must stay above
            // the IOException branch, which would otherwise catch those subclasses; e.g. a
            // SocketTimeoutException, being an InterruptedIOException, yields "连接超时". Unlisted
            // types fall back to e.toString().
            return when(e){
                is CertificateException, is SSLHandshakeException -> "SSL认证异常"
                is MalformedURLException -> "无效的URL"
                is HttpException -> "服务器异常"
                is InterruptedIOException, is SocketException
                , is TimeoutException, is UnknownHostException -> "连接超时"
                is JsonSyntaxException -> "JSON解析异常"
                is IOException -> "请求出错"
                is ClassCastException -> "转型错误"
                else -> e.toString()
            }
        }
    }
}
