/*
 * Wraps one MMKV key-value store, chosen once in the constructor, and offers typed put and get
 * helpers over it. Every read, write, remove and clear goes through that single instance, so
 * values are shared only with managers built with the same id. Writes pick the encode overload
 * from the value's runtime type, and each read takes a default that is returned when the key is
 * absent.
 */
package com.obreno.baselib

import android.text.TextUtils

import com.tencent.mmkv.MMKV

open class AbsMMKVManager(mid: String?) {

    var instance: MMKV

    init {
        // A null or empty id falls back to the default store; any other id opens the store with
        // that id.
        instance = if (TextUtils.isEmpty(mid)) {
            MMKV.defaultMMKV()
        } else {
            MMKV.mmkvWithID(mid)
        }
    }

    /**
     * 存储
     *
     * @param key
     * @param value
     */
    fun put(key: String, value: Any?) {
        // A null value is ignored, so put cannot delete a key and remove is needed for that. Types
        // outside the six branches, such as Double or Short, match no branch and are dropped
        // without an error.
        if (value != null) {
            when (value) {
                is Int -> {
                    instance.encode(key, value)
                }
                is Long -> {
                    instance.encode(key, value)
                }
                is Float -> {
                    instance.encode(key, value)
                }
                is String -> {
                    instance.encode(key, value)
                }
                is ByteArray -> {
                    instance.encode(key, value)
                }
                is Boolean -> {
                    instance.encode(key, value)
                }
            }
        }
    }

    /**
     * 获取保存的Int对象
     */
    fun getInt(key: String, defaultValue: Int = 0): Int {
        return instance.decodeInt(key, defaultValue)
    }

    /**
     * 获取保存的 Long 对象
     */
    fun getLong(key: String, defaultValue: Long = 0): Long {
        return instance.decodeLong(key, defaultValue)
    }

    /**
     * 获取float 对象
     */
    fun getFloat(key: String, defaultValue: Float = 0F): Float {
        return instance.decodeFloat(key, defaultValue)
    }


    /**
     * 获取保存的String对象
     */
    fun getString(key: String?, defaultValue: String = ""): String {
        return instance.decodeString(key, defaultValue)
    }

    /**
     * 获取保存的 Boolean 对象
     */
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return instance.decodeBool(key, defaultValue)
    }

    /**
     * 获取保存的 ByteArray 对象
     */
    fun getBytes(key: String, defaultValue: ByteArray? = null): ByteArray? {
        return instance.decodeBytes(key, defaultValue)
    }

    /**
     * 删除某个key
     * @param key
     */
    fun remove(key: String) {
        instance.removeValueForKey(key)
    }


    /**
     * 清空
     */
    fun clear() {
        instance.clearAll()
    }

}
