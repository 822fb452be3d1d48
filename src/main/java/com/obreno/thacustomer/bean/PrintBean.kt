/*
 * Holds one record of order, sender, receiver, size and fee values as a mutable data class with no
 * logic of its own.
 */
package com.obreno.thacustomer.bean

/**
 * Every parameter defaults to an empty string or 0.0, so a no-argument instance can be filled
 * later. Because equals and hashCode cover all fields, changing one after storing the object in a
 * hash set breaks lookups. Weight, size and weightFee are strings and need parsing before
 * arithmetic.
 */
data class PrintBean(
    var codFee: Double = 0.0,
    var createOrderTime: String = "",
    var id: String = "",
    var mailNo: String = "",
    var orderId: String = "",
    var sortingCode: String = "",
    var senderName: String = "",
    var senderPhone: String = "",
    var senderAddr: String = "",
    var senderAddr1: String = "",
    var receiverName: String = "",
    var receiverPhone: String = "",
    var receiverAddr: String = "",
    var receiverAddr1: String = "",
    var cod: String = "",
    var weight: String = "",
    var payType: String = "",
    var weightFee: String = "",
    var long: String = "",
    var width: String = "",
    var high: String = "",
    var vweight: String = "",
    var userName: String = "",
    var printNum: String = "",
    var remark: String = "",
    var afterTaxFee: Double = 0.0,
    var fuelFee: Double = 0.0,
    var insuranceFee: Double = 0.0,
    var othersFee: Double = 0.0,
    var realFee: Double = 0.0,
    var remoteFee: Double = 0.0,
    var standardFee: Double = 0.0,
    var standardTotalFee: Double = 0.0,
    var taxFee: Double = 0.0,
    var totalFee: Double = 0.0,
    var vunFee: Double = 0.0
)
