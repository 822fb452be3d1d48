/*
 * Builds Retrofit service proxies, each on a newly configured OkHttp client. create gets a client
 * from newClient, attaches it to a Retrofit builder with a coroutine call adapter and the given
 * converters, and returns the proxy for the requested interface. Every client uses the object-wide
 * SSL parameters. When logging is enabled, clients share one lazily built body-level logging
 * interceptor. When cookies are requested, they are persisted through NetworkMk under a key made
 * of the host plus the encoded path.
 */
package com.obreno.baselib.network

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.orhanobut.logger.Logger

import java.util.Collections
import java.util.concurrent.TimeUnit

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiFactory {

    /**
     * newClient reads this on every client build, so reassigning it affects only clients created
     * afterwards.
     */
    var sslSocketFactory: HttpsUtils.SSLParams = HttpsUtils.getSslSocketFactory()

    private class RedirectInterceptor : Interceptor {
        // Proceeds once and returns non-redirect responses unchanged. On a redirect, it proceeds
        // again with a bare request built from the URL of the request that produced the response.
        override fun intercept(chain: Interceptor.Chain): Response {
            val response = chain.proceed(chain.request())
            if (!response.isRedirect) {
                return response
            }
            val url = response.request.url
            Logger.v("redirect!! --> $url")
            val newRequest = Request.Builder().url(url).build()
            return chain.proceed(newRequest)
        }
    }

    /**
     * Created on first use and shared by every client built with loggable set. BODY level logs
     * both headers and bodies.
     */
    private val logInterceptor: HttpLoggingInterceptor by lazy {
        HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT).apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
    }

    /**
     * Each call builds a new OkHttpClient, so proxies from separate calls share no connection pool
     * or cookie jar. The empty default baseUrl fails Retrofit's URL parsing, so callers must
     * supply a real one. Timeouts are in seconds.
     */
    fun <T> create(
        baseUrl: String = "",
        clazz: Class<T>,
        connectTimeout: Long = 30,
        readTimeout: Long = 10,
        writeTimeout: Long = 20,
        loggable: Boolean = false,
        needCookieStore: Boolean = false,
        interceptors: Array<Interceptor> = arrayOf(),
        converterFactory: Array<Converter.Factory> = arrayOf(GsonConverterFactory.create())
    ): T {

        val client = newClient(
            connectTimeout = connectTimeout,
            readTimeout = readTimeout,
            writeTimeout = writeTimeout,
            loggable = loggable,
            needCookieStore = needCookieStore,
            interceptors = interceptors
        )

        val builder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addCallAdapterFactory(CoroutineCallAdapterFactory.invoke())

        // Converters are registered in array order, and Retrofit tries them in that order. An
        // empty array leaves only Retrofit's built-in converters.
        if (converterFactory.isNotEmpty()) {
            converterFactory.map { factory ->
                builder.addConverterFactory(factory)
            }
        }

        return builder.build().create(clazz)
    }


    private fun newClient(
        connectTimeout: Long = 30,
        readTimeout: Long = 10,
        writeTimeout: Long = 20,
        loggable: Boolean,
        needCookieStore: Boolean = false,
        interceptors: Array<out Interceptor> = arrayOf()
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()


        builder.run {
            // Every client gets the shared socket factory and trust manager.
            sslSocketFactory(sslSocketFactory.sSLSocketFactory, sslSocketFactory.trustManager)
            connectTimeout(connectTimeout, TimeUnit.SECONDS)
            readTimeout(readTimeout, TimeUnit.SECONDS)
            writeTimeout(writeTimeout, TimeUnit.SECONDS)
            if (needCookieStore) {
                cookieJar(KookieJar())
            }
            if (loggable) {
                // Registered as a network interceptor, so it logs each network hop with the
                // headers OkHttp actually sends.
                addNetworkInterceptor(logInterceptor)
            }
            if (interceptors.isNotEmpty()) {
                // Application interceptors run in array order, ahead of OkHttp's own retry,
                // redirect and network stages.
                interceptors.map { intercept ->
                    addInterceptor(intercept)
                }
            }
        }
        return builder.build()
    }

    /**
     * Cookies are stored and looked up under the same key: the host plus the encoded path, without
     * scheme or port. For example, cookies from example.com/api/login are stored under
     * "example.com/api/login", which is not the key used for example.com/api/user. A null restore
     * becomes an empty list.
     */
    class KookieJar : CookieJar {
        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            return NetworkMk.restoreCookies("${url.host}${url.encodedPath}") ?: Collections.emptyList()
        }

        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            NetworkMk.storeCookies("${url.host}${url.encodedPath}", cookies)
        }
    }
}
