/*
 * Describes one print device's status; every field is nullable, yet each defaults to an empty
 * string or zero.
 */
package com.obreno.thacustomer.bean

data class PrintStatus(
    var errMsg: String? = "",
    var fdiviceName: String? = "",
    var fmacAddr: String? = "",
    var fstate: Int? = 0,
    var ftype: String? = ""
)
