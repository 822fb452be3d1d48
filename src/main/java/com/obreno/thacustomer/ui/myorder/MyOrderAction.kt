/*
 * Declares bulk print-all and select-all actions for an order screen.
 */
package com.obreno.thacustomer.ui.myorder

interface MyOrderAction {

    fun printAll()

    fun selectAll()
}
