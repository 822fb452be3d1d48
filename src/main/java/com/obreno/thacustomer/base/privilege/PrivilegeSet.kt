/*
 * Gives each PrivilegeConstance code an enum entry, which Privilege compares against route extras.
 */
package com.obreno.thacustomer.base.privilege

/**
 * @description 权限配置集合
 */
enum class PrivilegeSet(val value: Int) {
    None(PrivilegeConstance.None),
    DeviceRegistered(PrivilegeConstance.DeviceRegistered),
    Login(PrivilegeConstance.Login)
}
