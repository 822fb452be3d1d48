/*
 * Groups a bill code, its status and an id with its tracking list; only trackings has no default.
 */
package com.obreno.thacustomer.bean

data class JtmBillTrack(
    val billcode: String? = "",
    val current_status: String? = "",
    val logisticid: String? = "",
    val trackings: List<Tracking>
)
