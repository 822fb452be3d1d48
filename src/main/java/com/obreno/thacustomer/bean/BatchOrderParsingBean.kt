/*
 * Carries receiver name, phone, address, weight and an error flag as nullable values.
 */
package com.obreno.thacustomer.bean

/**
 * Every field has a default, so a no-argument instance holds empty strings and error false.
 */
data class BatchOrderParsingBean(

	var address: String? = "",

	var receiverName: String? = "",

	var receiverPhone: String? = "",

	var receiverAddr: String? = "",

	var weight: String? = "",

	var error: Boolean? = false

)
