/*
 * Integer codes for privileges, used by PrivilegeSet and the Privilege mask.
 */
package com.obreno.thacustomer.base.privilege

object PrivilegeConstance {
    //0001
    const val DeviceRegistered = 1

    const val Login = 16

    const val None = 286331153
}
