/*
 * Holds one person's contact, address, login and account fields as mutable strings defaulting to
 * empty, plus a false-by-default selection flag.
 */
package com.obreno.thacustomer.bean

/**
 * Generated equals and hashCode cover every field, isCheck and passWord included, so toggling
 * isCheck changes equality; only cusType accepts null.
 */
data class PeopleBean(
    var address: String ="",
    var areaCode: String ="",
    var city: String ="",
    var codMax: String ="",
    var cusType: String?="",
    var email: String ="",
    var id: String ="",
    var name: String ="",
    var phoneNumber: String ="",
    var postCode: String ="",
    var sendAddress: String ="",
    var userName: String ="",
    var vipType: String ="",
    var passWord: String ="",
    var isCheck: Boolean = false
)
