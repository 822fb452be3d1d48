/*
 * Pairs a column name with an ascending flag; asc has no default.
 */
package com.obreno.thacustomer.bean

data class Order(
    var asc: Boolean,
    var column: String? = ""
) {
}
