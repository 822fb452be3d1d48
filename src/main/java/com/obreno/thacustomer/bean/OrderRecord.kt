/*
 * Mutable pair of an order number and scan time, both nullable but defaulting to empty strings.
 */
package com.obreno.thacustomer.bean

data class OrderRecord(
    var orderNumber: String? = "",
    var scanTime: String? = "",
)
