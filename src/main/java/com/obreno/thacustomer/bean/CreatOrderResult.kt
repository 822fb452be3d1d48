/*
 * Holds an order-creation result; every property has a default, so it can be built without
 * arguments.
 */
package com.obreno.thacustomer.bean

class CreatOrderResult(
    var codFee: Double = 0.0,
    var createOrderTime: String = "",
    var freightVO: FreightVO = FreightVO(),
    var id: String = "",
    var mailNo: String = "",
    var orderId: String = "",
    var sortingCode: String = ""
)
