/*
 * Maps a route's extra integer to a PrivilegeSet, where only the Login value is recognized. It
 * also tests privilege values against a bit mask.
 */
package com.obreno.thacustomer.base.privilege

import com.obreno.thacustomer.base.privilege.PrivilegeSet.*

object Privilege {
    private const val Mask = PrivilegeConstance.None

    fun getPrivilegeByValue(value: Int): PrivilegeSet {
        return when (value) {
            Login.value -> Login
            else -> None
        }
    }

    fun checkPrivilege(value: Int, privilege: Int): Boolean {
        return when (privilege) {
            Login.value -> hasPrivilege(value)
            else -> false
        }
    }

    fun hasPrivilege(value: Int): Boolean {
        // True only when value has every bit of Mask set; extra bits do not matter.
        return (value and Mask) == Mask
    }
}
