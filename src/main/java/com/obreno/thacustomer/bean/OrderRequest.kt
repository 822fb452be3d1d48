/*
 * Mutable query parameters, each with a default so an instance can start empty and be filled in
 * field by field.
 */
package com.obreno.thacustomer.bean

data class OrderRequest(
    var endDate: String? = "",
    var flag: Boolean = false,
    var isPrint: Int = 2,
    var keyword: String? = "",
    var orderBy: String? = "",
    var pageNum: Int = 0,
    var pageSize: Int = 50,
    var printNum: String? = "",
    var queryType: Int = 0,
    var startDate: String? = "",
    var totalCount: Int = 0,
    var orderByType: Int = 0,
)
