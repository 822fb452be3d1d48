/*
 * Keeps the signed-in user's session in the "User_Info" store through the inherited getString and
 * put. Callers store a token and user type, then save user records as Gson JSON. Saving the
 * customer record also reports its id and a login event to Firebase Analytics. Each getter decodes
 * the stored JSON again on every call, so it reflects the last save.
 */
package com.obreno.thacustomer.mk

import android.os.Bundle
import android.text.TextUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.obreno.baselib.AbsMMKVManager
import com.obreno.thacustomer.App
import com.obreno.thacustomer.bean.PeopleBean

object UserInfoMk : AbsMMKVManager("User_Info") {

    // 有token即视为已登录
    fun isLogin(): Boolean = !TextUtils.isEmpty(token)

    //存储token字段
    var token: String
        /**
         * JvmName renames the property accessors so they don't clash on the JVM with getToken and
         * setToken; an unset token reads as empty, which isLogin treats as signed out.
         */
        @JvmName("tokenValue") get() = getString("token", "")
        @JvmName("tokenValue") set(value) = put("token", value)
    fun getToken(): String = token
    fun setToken(value: String) { token = value }

    /**
     * [setUserType]设置用户类型
     */
    fun setUserType(value: String) {
        put("user_type", value)
    }

    val vipType: Boolean
        /**
         * True only for the exact, case-sensitive stored value "VIP"; an unset type reads as empty
         * and gives false.
         */
        @JvmName("vipTypeValue") get() = getString("user_type", "") == "VIP"
    fun getVipType(): Boolean = vipType

    /**
     * @param peopleBean 用户信息
     * 登录后保存vip用户信息
     */
    fun setVipUser(peopleBean: PeopleBean?) {
        // Gson writes a null bean as the text "null", so getUserOfVip then returns null instead of
        // a default bean.
        put("vipUserInfo", Gson().toJson(peopleBean))
        put("vipUserName", peopleBean?.userName)
    }

    /**
     * @param peopleBean 用户信息
     * 登录后保存粑粑用户信息
     */
    fun setUser(peopleBean: PeopleBean?) {
        put("infoUser", Gson().toJson(peopleBean))
        put("infoUserName", peopleBean?.userName)
        setFirebaseStatisticUserId(peopleBean)
    }

    /**
     * 统计用户登陆
     */
    private fun setFirebaseStatisticUserId(peopleBean: PeopleBean?) {
        //设置用户身份id
        FirebaseAnalytics.getInstance(App.instance).setUserId(peopleBean?.id)
        // The login event is logged only for a non-null bean, though the user id above is set even
        // when the bean is null.
        peopleBean?.let {
            val bundle = Bundle()
            bundle.putString("USER_CODE", it.id)
            bundle.putString("USER_NAME", it.userName)
            bundle.putString("USER_AREA", it.areaCode)
            bundle.putString("USER_CITY", it.city)
            //设置用户身份登陆
            FirebaseAnalytics.getInstance(App.instance).logEvent("login", bundle)
        }
    }

    fun getUserOfVip(): PeopleBean? {
        val json = getString("vipUserInfo", "")
        // When nothing has been saved this returns an empty PeopleBean, while a stored "null"
        // decodes to null.
        return if (json.isNotEmpty()) Gson().fromJson(json, PeopleBean::class.java)
        else PeopleBean()
    }

    fun getUserOfCustomer(): PeopleBean? {
        val json = getString("infoUser", "")
        return if (json.isNotEmpty()) Gson().fromJson(json, PeopleBean::class.java)
        else PeopleBean()
    }

    /**
     * 获取用户名
     */
    fun getUserName(): String {
        // A "VIP" user type reads the vip record and any other type reads the customer one; a
        // missing name becomes the text "null".
        return if (vipType) {
            getUserOfVip()?.userName
        } else {
            getUserOfCustomer()?.userName
        }.toString()
    }

    /**
     * 获取用户编码
     */
    fun getUserCode(): String? {
        // Always reads the customer record, even when the user type is VIP.
        val json = getString("infoUser", "")
        val user = if (json.isNotEmpty()) Gson().fromJson(json, PeopleBean::class.java)
        else PeopleBean()
        return user?.id
    }

    /**
     * 获取用户类型
     */
    fun getUserType(): String? {
        val json = getString("infoUser", "")
        val user = if (json.isNotEmpty()) Gson().fromJson(json, PeopleBean::class.java)
        else PeopleBean()
        // This is the type field inside the saved customer record, not the value stored by
        // setUserType.
        return user?.vipType
    }

    /**
     * 获取用户手机号
     */
    fun getUserPhone(): String? {
        val json = getString("infoUser", "")
        val user = if (json.isNotEmpty()) Gson().fromJson(json, PeopleBean::class.java)
        else PeopleBean()
        return user?.phoneNumber
    }

    /**
     * 获取用户编码范围（收件）
     */
    fun getMaxCode(): String? {
        val json = getString("infoUser", "")
        val user = if (json.isNotEmpty()) Gson().fromJson(json, PeopleBean::class.java)
        else PeopleBean()
        return user?.codMax
    }

    /**
     * 快件收取站点
     */
    fun getSiteCode(): String {
        return getString("infoSiteCode", "")
    }

    fun getSiteName(): String {
        return getString("infoSiteName", "")
    }

    /**
     * 快件付款方式
     */
    fun getPayType(): String {
        return getString("infoPayType", "")
    }
}
