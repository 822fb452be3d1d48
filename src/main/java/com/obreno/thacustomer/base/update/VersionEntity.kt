/*
 * Version info that VersionManager parses from the check response; the defaults fill any missing
 * JSON fields.
 */
package com.obreno.thacustomer.base.update

data class VersionEntity(
    var versioncode: Int = 0,
    var versionname: String = "",
    var remark: String = "",
    var downloadurl: String = "",
    var apptype: String = "",//0.非强制更新,1.强制更新
    var updatetype: String = "1",
    var size: Long = 0
)
