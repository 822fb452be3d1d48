package com.obreno.thacustomer.bean

// 跟踪列表
data class Tracking(
    // 单号
    val billcode: String? = "",
    val description: String? = "",
    val express_man: String? = "",
    val express_mantel: String? = "",
    val lnsite: String? = "",
    val location: String? = "",
    val operator: String? = "",
    val operator_city: String? = "",
    val operator_city_english: String? = "",
    val operator_country: String? = "",
    val operator_phone: String? = "",
    val operator_prov: String? = "",
    val operator_prov_english: String? = "",
    val pod_url: String? = "",
    val reason: String? = "",
    val signer: String? = "",
    val signer_flag: String? = "",
    val status: String? = "",
    // 时间
    val update_time: String? = ""
)
