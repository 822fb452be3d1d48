/*
 * Wraps one MMKV key-value store, chosen once at construction, behind typed put, get and remove
 * calls. put picks the encode overload from the value's runtime type, and each getter decodes its
 * own type, returning the caller's fallback when the key is absent.
 */
package com.obreno.baselib

import android.text.TextUtils
import com.tencent.mmkv.MMKV

open class AbstractMMKVManager(
    mid: String?,
    encrypt: Boolean=false
) {
    var instance:MMKV
    init {
        // A null or empty id selects the default store; any other id selects the store named by
        // mid.
        instance = if(TextUtils.isEmpty(mid)){
            MMKV.defaultMMKV()!!;
        }else{
            MMKV.mmkvWithID(mid)
        }
    }

    /**
     * Null values return without writing, so put cannot clear a key; use remove for that. Types
     * outside the six branches, such as Double, are skipped silently.
     */
    fun put(key: String, value: Any?){
        if(value==null)
            return;
        if(value is Int){
            instance.encode(key,value as Int)
        }else if(value is Long){
            instance.encode(key,value as Long)
        }else if(value is Float){
            instance.encode(key,value as Float)
        }else if(value is String){
            instance.encode(key,value as String)
        }else if(value is ByteArray){
            instance.encode(key,value as ByteArray)
        }else if(value is Boolean){
            instance.encode(key,value as Boolean)
        }
    }

    fun getInt(key: String,defaultValue: Int=0):Int{
        return instance.decodeInt(key,defaultValue)
    }
    fun getLong(key: String,defaultValue: Long=0):Long{
        return instance.decodeLong(key,defaultValue)
    }
    fun getFloat(key: String,defaultValue: Float=0f):Float{
        return instance.decodeFloat(key,defaultValue)
    }
    fun getString(key: String,defaultValue: String=""):String?{
        return instance.decodeString(key,defaultValue)
    }
    fun getBoolean(key: String,defaultValue: Boolean=false):Boolean{
        return instance.decodeBool(key,defaultValue)
    }
    fun getBytes(key: String,defaultValue: ByteArray?=null):ByteArray?{
        return instance.decodeBytes(key,defaultValue)
    }

    fun remove(key:String){
        instance.removeValueForKey(key);
    }


}
