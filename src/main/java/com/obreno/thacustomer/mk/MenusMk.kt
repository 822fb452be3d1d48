/*
 * Caches the app menu list as JSON and reports whether a menu id is hidden for the current user
 * tier. getMenusVisible picks the tier from UserInfoMk, getMenus filters the stored list down to
 * that userType, and getMenuHide looks the id up in the result.
 */
package com.obreno.thacustomer.mk

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obreno.baselib.AbsMMKVManager
import com.obreno.thacustomer.bean.AppMenu

object MenusMk : AbsMMKVManager("APP_MENUS") {

    private const val MENUS = "app_menu"

    val gson: Gson = Gson()

    fun setMenus(list : ArrayList<AppMenu>){
        if(list.size>0){
            put(MENUS, gson.toJson(list))
        }else{
            // An empty list is stored as an empty string, which getMenus reads back as no menus.
            put(MENUS,"")
        }
    }

    /**
     * Parses the whole stored list on every call and keeps only the entries whose userType equals
     * status.
     */
    fun getMenus(status : Int): ArrayList<AppMenu> {
        val lists= arrayListOf<AppMenu>()
        var mailSheBeiList = arrayListOf<AppMenu>()
        val jsonString = getString(MENUS, "")
        if (!TextUtils.isEmpty(jsonString)) {
            val type = object : TypeToken<ArrayList<AppMenu>>() {}.type // 获取类型
            mailSheBeiList = gson.fromJson(jsonString, type)
        }
        if(mailSheBeiList.size>0){
            for(i in 0 until  mailSheBeiList.size){
                val appMenu=mailSheBeiList[i]
                appMenu.apply {
                    if(userType==status){
                        lists.add(this)
                    }
                }
            }
        }
        return lists
    }

    /**
     * Tier 1 for logged-in VIP users, 0 for other logged-in users, 2 when logged out; the result
     * is getMenuHide's, so true means status 1 or unlisted.
     */
    fun getMenusVisible(id:String):Boolean{
        var visibility=false
        val isLogin: Boolean = UserInfoMk.isLogin()
        val vipType = UserInfoMk.getVipType()
        if(isLogin){
            if(vipType){
                //vip 客户
                visibility=getMenuHide(id,getMenus(1))
            }else{
                visibility=getMenuHide(id,getMenus(0))
            }
        }else{
            //临时客户
            visibility=getMenuHide(id,getMenus(2))
        }
        return visibility
    }

    /**
     * The first entry matching the id decides: status 1 gives true, any other status gives false;
     * an id that is absent, or an empty list, also gives true.
     */
    fun getMenuHide(id:String,list : ArrayList<AppMenu>):Boolean{
        if(list.size>0){
            for(i in 0 until  list.size){
                val appMenu=list[i]
                appMenu.apply {
                    if(id==this.id){
                        return this.status == 1
                    }
                }
            }
        }
        return true
    }

}
