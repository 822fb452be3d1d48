/*
 * Holds one selected address as nullable strings that default to empty. Serializable lets
 * instances go through Java serialization.
 */
package com.obreno.thacustomer.bean

import java.io.Serializable

data class SelAddrData(
    var aid: String? = "",
    var areaname: String? = "",
    var cid: String? = "",
    var cityname: String? = "",
    var code: String? = "",
    var full: String? = "",
    var postcode: String? = "",
    var tid: String? = "",
    var townname: String? = ""
) : Serializable
