/*
 * Holds a freight charge breakdown as mutable Double fields, each defaulting to 0.0, so an unset
 * amount reads as zero.
 */
package com.obreno.thacustomer.bean

/**
 * Data class equality and hashing compare all eleven fee fields.
 */
data class FreightVO(
    var afterTaxFee: Double = 0.0,
    /**
     * 燃油服务费
     */
    var fuelFee: Double = 0.0,
    /**
     * 保价费
     */
    var insuranceFee: Double = 0.0,
    /**
     * 其他费用
     */
    var othersFee: Double = 0.0,
    var realFee: Double = 0.0,
    var remoteFee: Double = 0.0,
    /**
     * 标准运费
     */
    var standardFee: Double = 0.0,
    /**
     * 标准费用合计
     */
    var standardTotalFee: Double = 0.0,
    var taxFee: Double = 0.0,
    var totalFee: Double = 0.0,
    var vunFee: Double = 0.0


)
