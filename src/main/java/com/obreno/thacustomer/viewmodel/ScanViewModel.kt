/*
 * Keeps the scanned numbers, the flash toggle and the scan count shown by the scanning screen.
 */
package com.obreno.thacustomer.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.obreno.thacustomer.base.BizViewModel

class ScanViewModel : BizViewModel() {

    //已扫列表
    val scanList = ArrayList<String>()
    //闪光灯
    val flash = MutableLiveData(false)
    //总数
    val totalScan = MutableLiveData(0)

    /**
     * Returns whether the number was accepted plus a message: empty input gives (false, null), a
     * duplicate gives (false, "单号重复"), and a new number is stored and counted.
     */
    fun add(num: String): Pair<Boolean, String?> {
        if (TextUtils.isEmpty(num)) {
            return Pair(false, null)
        }

        if (scanList.contains(num)) {
            return Pair(false, "单号重复")
        }
        scanList.add(num)
        totalScan.value = totalScan.value?.plus(1)

        return Pair(true, null)
    }
}
