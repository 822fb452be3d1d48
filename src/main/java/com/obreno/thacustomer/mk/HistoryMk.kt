/*
 * Keeps bill codes as one JSON string array under HISTORY_DATA in the BillCode_History store,
 * parsing and rewriting the whole list on every change, so the newest code always sits last.
 */
package com.obreno.thacustomer.mk

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obreno.baselib.AbsMMKVManager

object HistoryMk : AbsMMKVManager("BillCode_History") {

    val gson= Gson()

    fun isNull():Boolean{
        return getHistory().isNullOrEmpty()
    }

    /**
     * Moves an existing code to the end instead of duplicating it: history [A, B] plus A becomes
     * [B, A], while plus C becomes [A, B, C].
     */
    fun addHistory(billCode:String){
        val array= emptyList<String>()
        val history = getHistory()
        history?.apply {
            if(!isNullOrEmpty()&&contains(billCode)){
                remove(billCode)
            }
            add(billCode)
        }
        put("HISTORY_DATA", gson.toJson(history))
    }

    /**
     * Gives an empty mutable list when nothing is stored, otherwise the list that Gson parses from
     * the saved JSON.
     */
    fun getHistory():MutableList<String>?{
        var userLists: MutableList<String>? = arrayListOf()
        val formatData = getString("HISTORY_DATA", "")
        if (formatData.isNotEmpty()) {
            val type = object : TypeToken<List<String>>() {}.type
            userLists = gson.fromJson(formatData,type)
        }
        return userLists
    }

}
