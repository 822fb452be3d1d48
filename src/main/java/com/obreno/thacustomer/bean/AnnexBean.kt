/*
 * imgUrl starts empty rather than null, and Java code reads show through isShow().
 */
package com.obreno.thacustomer.bean

/**
 * One attachment picture of a claim: a local path for a new pick (show true, deletable) or the
 * server URL of one already uploaded (show false).
 */
class AnnexBean {
    var imgUrl: String = ""
    @get:JvmName("isShow")
    var show: Boolean = false
}
