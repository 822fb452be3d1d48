/*
 * Holds one shipping label's order identifiers, sender and receiver contact details, and remark
 * text.
 */
package com.obreno.thacustomer.bean

import java.io.Serializable

/**
 * All properties default to 0.0 or an empty string, so an instance can be built with no arguments;
 * Serializable allows Java object serialization.
 */
data class PrintLabel(
    var codFee: Double = 0.0,
    var createOrderTime: String = "",
    var id: String = "",
    var mailNo: String = "",
    var orderId: String = "",
    var sortingCode: String = "",
    var senderName: String = "",
    var senderPhone: String = "",
    var senderAddr: String = "",
    var receiverName: String = "",
    var receiverPhone: String = "",
    var receiverAddr: String = "",
    var cod: String = "",
    var remark: String = "",
    var billCode: String = ""
) : Serializable
