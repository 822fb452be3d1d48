/*
 * Saves OkHttp cookie lists as Gson JSON keyed by URL in the "NET" store and reads them back; both
 * methods share one object lock, so a save and a restore never overlap.
 */
package com.obreno.baselib.network

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obreno.baselib.AbstractMMKVManager
import okhttp3.Cookie
import java.lang.reflect.Type

/**
 * @describe MMKV存储
 */
object NetworkMk : AbstractMMKVManager("NET"){

    /**
     * 保存用户Cookies
     * @param url String
     * @param cookies List<Cookie>
     */
    @Synchronized
    fun storeCookies(url: String, cookies: List<Cookie>?){
        // A null list leaves whatever was stored for this URL untouched.
        cookies?.let {
            Gson().toJson(cookies).run {
                put(url, this)
            }
        }
    }

    @Synchronized
    fun restoreCookies(url: String?): List<Cookie>{
        url?.let {
            getString(it)?.also { str ->
                // Gson 将 List 序列化为 JSON 数组
                if (!TextUtils.isEmpty(str) && str.startsWith("[")){
                    val type: Type = object : TypeToken<List<Cookie>>() {}.type
                    return Gson().fromJson(str, type)
                }
            }
        }
        // Reached for a null URL, no stored value, or stored text that isn't a JSON array.
        return emptyList()
    }
}
