/*
 * Keeps the login phone, the password and the remember flag in the Login store; the password
 * survives only while remember is checked.
 */
package com.obreno.thacustomer.mk

import com.obreno.baselib.AbsMMKVManager

object LoginMk: AbsMMKVManager("Login") {
    //设置密码
    fun setLoginUser(phone: String,passWord:String,isChecked:Boolean) {
        put("userName", phone)
        // An unchecked box overwrites any previously saved password with an empty string.
        val mPassWord = if (isChecked) passWord else ""
        put("password", mPassWord)
        put("remember_password",isChecked)
    }

    fun getPasswordStatus():Boolean{
        val remember_password: Boolean =
            getBoolean("remember_password", false)
        return remember_password
    }

    fun getPassword():String{
        return getString("password", "")
    }

    var userName:String
    get() = getString("userName", "")
    set(value) { put("userName", value) }
}
