/*
 * Same fields as PackagingBean except fid is an Int, so one type cannot stand in for the other.
 */
package com.obreno.thacustomer.bean

import java.io.Serializable

data class Packing(
    var faddTime: String = "",
    var feditTime: String = "",
    var fheight: Int = 0,
    var fid: Int = 0,
    var flong: Int = 0,
    var fname: String = "",
    var fvipId: String = "",
    var fwidth: Int = 0
): Serializable
