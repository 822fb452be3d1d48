/*
 * Serializable mutable record with a String fid, a name, integer fheight, flong and fwidth, and
 * non-null empty or zero defaults.
 */
package com.obreno.thacustomer.bean

import java.io.Serializable

data class PackagingBean(
    var faddTime: String = "",
    var feditTime: String = "",
    var fheight: Int = 0,
    var fid: String = "",
    var flong: Int = 0,
    var fname: String = "",
    var fvipId: String = "",
    var fwidth: Int = 0
): Serializable
