/*
 * Contract of nine argument-less callbacks; it lacks PlaceOrderAction's clear and analysis, and
 * nothing links the two types.
 */
package com.obreno.thacustomer.interfaces

interface ModifyOrderAction {
    fun less()
    fun plus()
    fun selectSendBook()
    fun selectReceiveBook()
    fun selectReceiveAddr()
    fun clearReceiveInfo()
    fun packagingMaterial()
    fun next()
    fun print()
}
