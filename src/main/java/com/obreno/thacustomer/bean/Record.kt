/*
 * Bundles order history entries with a separately supplied size and time.
 */
package com.obreno.thacustomer.bean

data class Record(val list: ArrayList<OrderHistory> = ArrayList(), val size: Int, val time: String)
