/*
 * Collects sender contact, region codes and names, drop-off settings, print count and a list of
 * ReceiverInfo entries for one order.
 */
package com.obreno.thacustomer.bean

/**
 * Every field has a default, so CreatOrder() builds an empty instance: the Int fields start at 0,
 * and each instance gets its own new empty receiverInfoList.
 */
data class CreatOrder(
        var defaultAddr: Int = 0,
        var dropOffType: String? = "",
        var isDropOff: String? = "",
        var oriOrderId: String? = "",
        var printNum: Int = 0,
        var receiverInfoList: MutableList<ReceiverInfo> = mutableListOf(),
        var saveSender: Int = 0,
        var senderAddr: String? = "",
        var senderArea: String? = "",
        var senderCity: String? = "",
        var senderMobile: String? = "",
        var senderName: String? = "",
        var senderPhone: String? = "",
        var senderPostCode: String? = "",
        var senderProv: String? = "",
        var senderTownCode: String? = "",
        var sprinterRemark: String? = "",
        var senderCityName: String? = "",
        var senderAreaName: String? = "",
        var senderTownName: String? = ""
)
