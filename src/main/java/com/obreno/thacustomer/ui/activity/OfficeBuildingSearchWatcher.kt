/*
 * Filters the office-building list in the picker dialog on every change to the search box. A
 * building is kept if any of its non-empty name, alias, area, city, address or town fields, in
 * either language, contains the trimmed query, ignoring case. The matches are collected in the
 * activity's searchList and handed to the adapter that the convert listener created. An empty
 * query puts the full buildList back.
 */
package com.obreno.thacustomer.ui.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

import com.obreno.thacustomer.uitls.LogUtils

/**
 * @description 搜索写字楼监听
 */
class OfficeBuildingSearchWatcher(private val convertListener: OfficeBuildingConvertListener) :
    TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Because of the trim, a query of only spaces counts as empty and shows the whole list,
        // and " abc " searches for "abc".
        val searchInfo = s.toString().trim()
        if (!TextUtils.isEmpty(searchInfo)) {
            try {
                // Cleared first so that results from the previous keystroke don't pile up.
                convertListener.activity.searchList.clear()
                for (bean in convertListener.activity.buildList) {
                    val list = arrayListOf<String>()
                    if (!TextUtils.isEmpty(bean.officeBuildAlias)) {
                        list.add(bean.officeBuildAlias)
                    }
                    if (!TextUtils.isEmpty(bean.officeBuildName)) {
                        list.add(bean.officeBuildName)
                    }
                    if (!TextUtils.isEmpty(bean.officeBuildArea)) {
                        list.add(bean.officeBuildArea)
                    }
                    if (!TextUtils.isEmpty(bean.officeBuildCity)) {
                        list.add(bean.officeBuildCity)
                    }
                    if (!TextUtils.isEmpty(bean.officeBuildAddress)) {
                        list.add(bean.officeBuildAddress)
                    }
                    if (!TextUtils.isEmpty(bean.officeBuildTown)) {
                        list.add(bean.officeBuildTown)
                    }
                    if (!TextUtils.isEmpty(bean.officeBuildNameEn)) {
                        list.add(bean.officeBuildNameEn)
                    }
                    if (!TextUtils.isEmpty(bean.officeBuildAreaEn)) {
                        list.add(bean.officeBuildAreaEn)
                    }
                    if (!TextUtils.isEmpty(bean.officeBuildCityEn)) {
                        list.add(bean.officeBuildCityEn)
                    }
                    if (!TextUtils.isEmpty(bean.officeBuildAddressEn)) {
                        list.add(bean.officeBuildAddressEn)
                    }
                    if (!TextUtils.isEmpty(bean.officeBuildTownEn)) {
                        list.add(bean.officeBuildTownEn)
                    }
                    for (info in list) {
                        // The match ignores case, so "abc" matches "ABC Plaza". The break adds a
                        // building at most once, even when several of its fields match.
                        if (info.contains(searchInfo, true)) {
                            convertListener.activity.searchList.add(bean)
                            break
                        }
                    }
                }
                convertListener.activity.buildingAdapter?.setNewData(convertListener.activity.searchList)
                convertListener.activity.buildingAdapter?.notifyDataSetChanged()
            } catch (e: Exception) {
                // A failure is only logged, and the adapter is not given new data.
                LogUtils.e(e.toString())
            }
        } else {
            // Restores the unfiltered list without touching searchList.
            convertListener.activity.buildingAdapter?.setNewData(convertListener.activity.buildList)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
