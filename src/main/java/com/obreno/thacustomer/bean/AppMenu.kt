/*
 * Describes one app menu entry, with status and user type kept as integer codes.
 */
package com.obreno.thacustomer.bean

data class AppMenu(
        var id: String? = "",
        var menuName: String? = "",
        var moduleName: String? = "",
        var status: Int = 0,
        var userType: Int = 0
)
