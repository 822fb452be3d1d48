/*
 * Contract of eleven argument-less callbacks; it shares many names with ModifyOrderAction but does
 * not extend it, so implementers are separate.
 */
package com.obreno.thacustomer.interfaces

interface PlaceOrderAction {
    fun less()
    fun plus()
    fun clear()
    fun print()
    fun next()
    fun selectSendBook()
    fun selectReceiveBook()
    fun selectReceiveAddr()
    fun clearReceiveInfo()
    fun packagingMaterial()
    fun analysis()
}
