/*
 * Groups a bill code and status strings with a list of Detail entries.
 */
package com.obreno.thacustomer.bean

/**
 * Only details has no default, so every construction must pass that list.
 */
data class BillTrack(
        var billCode: String? = "",
        var details: List<Detail>,
        var process: String? = "",
        var status: String? = "",
        var statusCode: String? = ""
)
