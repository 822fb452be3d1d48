/*
 * Carries one scan or tracking entry for a shipment: its sites, courier contact, coordinates kept
 * as strings, and signing details.
 */
package com.obreno.thacustomer.bean

/**
 * The two drop-point fields have no default and are non-null, so every constructor call must pass
 * them; each other field is a nullable string defaulting to empty.
 */
data class Detail(
    var acceptTime: String? = "",

    var area: String? = "",
    var city: String? = "",
    var currentDropPoint: Currentdroppoint,
    var deliveryName: String? = "",
    var deliveryPhone: String? = "",
    var latitude: String? = "",
    var longitude: String? = "",
    var nextDropPoint: Nextdroppoint,
    var nextSite: String? = "",

    var remark: String? = "",
    var returnReason: String? = "",
    var scansCode: String? = "",
    var scanStatus: String? = "",
    var signImageUrl: String? = "",
    var signer: String? = "",
    var sitePhone: String? = "",
    var siteName: String? = "",
    var state: String? = "",
    var town: String? = "",
    var address:String?=""
)
