/*
 * Holds one shipment record in mutable properties: the receiver's name, phones and address, the
 * goods and their size and weight, and the fee amounts. As a data class it gets equals, hashCode,
 * toString and copy built from every constructor property.
 */
package com.obreno.thacustomer.bean

/**
 * Every property has a default, so ReceiverInfo() needs no arguments and can be filled field by
 * field. Strings start as "" but are typed nullable, so they can still be set to null.
 */
data class ReceiverInfo(
    var addInsurance: Double = 0.0,
    var cod: Double = 0.0,
    var code: String? = "",
    var dimensionH: Double = 0.0,
    var dimensionL: Double = 0.0,
    var dimensionW: Double = 0.0,
    var freight: Double = 0.0,
    var goodsName: String? = "",
    var goodsType: String? = "",
    var id: String? = "",
    var insurance: Double = 0.0,
    var itemvarue: Double = 0.0,
    var mailNo: String? = "",
    var note: String? = "",
    var orderId: String? = "",
    var payType: String? = "",
    var pieceSite: String? = "",
    var productType: String? = "",
    var quantity: Int = 0,
    var realWeight: Double = 0.0,
    var receiveTownCode: String? = "",
    var receiverAddr: String? = "",
    var receiverArea: String? = "",
    var receiverAreaCode: String? = "",
    var receiverCity: String? = "",
    var receiverMobile: String? = "",
    var receiverName: String? = "",
    var receiverPhone: String? = "",
    var receiverPostCode: String? = "",
    var receiverProv: String? = "",
    var remoteFee: Double = 0.0,
    var saveReceiver: Int = 0,
    var serviceType: String? = "",
    var totalFee: Double = 0.0,
    var vweight: Double = 0.0,
    var weight: Double = 0.0,
    var receiverCityName: String? = "",
    var receiverAreaName: String? = "",
    var receiveTownName: String? = "",
    var parseAddress: String? = ""
)
