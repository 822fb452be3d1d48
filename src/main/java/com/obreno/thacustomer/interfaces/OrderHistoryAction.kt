/*
 * Contract of five argument-less callbacks for batch print, bill generation, filtering and select
 * or cancel all.
 */
package com.obreno.thacustomer.interfaces

interface OrderHistoryAction {
    fun batchPrint()
    fun generateBill()
    fun filter()
    fun selectAll()
    fun cancelAll()
}
