/*
 * Carries a login token that stays null until assigned.
 */
package com.obreno.thacustomer.bean

class LoginBean {
    var token: String? = null
}
