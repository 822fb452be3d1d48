/*
 * Carries one freight quote as plain mutable values: shipment inputs such as sender province and
 * city, receiver area code, goods type, quantity, weight and three-side sum, plus separate fee
 * fields. No field is computed from another here.
 */
package com.obreno.thacustomer.bean

/**
 * Every one of the 21 parameters has a default of 0, 0.0 or an empty string, so the class can be
 * built with no arguments and filled field by field.
 */
data class QueryFeright(
    /**
     * 税后费用
     */
    var afterTaxFee: Double = 0.0,
    /**
     * 服务类型
     */
    var expressType: String = "",
    /**
     * 燃油费
     */
    var fuelFee: Double = 0.0,
    /**
     * 物品类型
     */
    var goodsType: String = "",
    /**
     * 保价费用
     */
    var insuranceFee: Double = 0.0,
    var ohterFee: Double = 0.0,
    var othersFee: Double = 0.0,
    /**
     * 物品数量
     */
    var quantity: Int = 0,
    var realFee: Double = 0.0,
    /**
     * 收件人所在区域码
     */
    var receiveArea: String = "",
    /**
     * 偏远费用
     */
    var remoteFee: Double = 0.0,
    /**
     * 寄件人所在城市
     */
    var senderCity: String = "",
    /**
     * 寄件人所在省份
     */
    var senderProv: String = "",
    /**
     * 业务类型
     */
    var serviceType: String = "",
    /**
     * 标准运费
     */
    var standardFee: Double = 0.0,
    var standardTotalFee: Double = 0.0,
    var taxFee: Double = 0.0,
    /**
     * 总费用
     */
    var totalFee: Double = 0.0,
    /**
     * 增值费用
     */
    var vunFee: Double = 0.0,
    /**
     * 货物总重量
     */
    var weight: Double = 0.0,
    /**
     * 三边和
     */
    var threeSideSum: Double = 0.0
)
