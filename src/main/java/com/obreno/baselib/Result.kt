/*
 * Wraps an outcome as a success with data, an error with an exception, or a loading marker, and
 * turns exceptions into short user-facing messages. The companion's handleException checks
 * exception types in a fixed order and returns the message of the first branch that matches. If no
 * branch matches, it returns the exception's own toString.
 */
package com.obreno.baselib

import android.content.Context

import com.google.gson.JsonSyntaxException

import java.io.IOException
import java.io.InterruptedIOException
import java.net.MalformedURLException
import java.net.SocketException
import java.net.UnknownHostException
import java.security.cert.CertificateException
import java.util.concurrent.TimeoutException

import javax.net.ssl.SSLHandshakeException

import retrofit2.HttpException

sealed class Result<out R> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
    object Loading : Result<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            Loading -> "Loading"
        }
    }

    companion object {
        /**
         * The order matters: SSLHandshakeException, MalformedURLException, InterruptedIOException,
         * SocketException and UnknownHostException all extend IOException, so they must be tested
         * before the generic IOException branch. For example, UnknownHostException gets the
         * timeout message, not the request-error message.
         */
        fun handleException(e: Exception, context: Context?): String {
            if (e is CertificateException || e is SSLHandshakeException) {
                return "SSL认证异常"
            } else if (e is MalformedURLException) {
                return "无效的URL"
            } else if (e is HttpException) {
                return "服务器异常"
            } else if (e is InterruptedIOException || e is SocketException
                || e is TimeoutException || e is UnknownHostException
            ) {
                return "连接超时"
            } else if (e is JsonSyntaxException) {
                return "JSON解析异常"
            } else if (e is IOException) {
                return "请求出错"
            } else if (e is ClassCastException) {
                return "转型错误"
            } else {
                return e.toString()
            }
        }
    }

}
