/*
 * Holds one address-analysis record as mutable strings for address, receiver, size and weight
 * data, plus an error flag and tip text.
 */
package com.obreno.thacustomer.bean

import java.io.Serializable

/**
 * Every parameter has a default, so a no-argument constructor exists. Java serialization of an
 * instance succeeds only if each SelAddrData in the list is serializable.
 */
data class Analysis(
        var address: String? = "",
        var aid: String? = "",
        var areaname: String? = "",
        var cid: String? = "",
        var cityname: String? = "",
        var code: String? = "",
        var full: String? = "",
        var postcode: String? = "",
        var receiverDetailAddress: String? = "",
        var receiverName: String? = "",
        var receiverPhone: String? = "",
        var sel_addr_data: MutableList<SelAddrData> = mutableListOf(),
        var tid: String? = "",
        var townname: String? = "",
        var weight: String? = "",
        var error: Boolean = false,
        var remark: String? = "",
        var cod: String? = "",
        var long: String? = "",
        var wdith: String? = "",
        var high: String? = "",
        var vweight: String? = "",
        var errorTips: String? = "",
        var addressFlag: Int = 0
) : Serializable
