/*
 * Holds one paged response: page counters and totals alongside the orders and records lists, both
 * defaulting to empty mutable lists.
 */
package com.obreno.thacustomer.bean

data class OrderListBean(
    var countId: String? = "",
    var current: Int,
    var hitCount: Boolean,
    var maxLimit: Int,
    var optimizeCountSql: Boolean,
    var orders: MutableList<Order> = mutableListOf(),
    var pages: Int,
    var records: ArrayList<Record> = ArrayList(),
    var searchCount: Boolean,
    var size: Int,
    var total: Int
)
