/*
 * Contract of five argument-less callbacks, service, scan, query, delete and share, each returning
 * nothing.
 */
package com.obreno.thacustomer.interfaces

interface WayBillTrackAction {
    fun service()
    fun scan()
    fun query()
    fun delete()
    fun share()
}
