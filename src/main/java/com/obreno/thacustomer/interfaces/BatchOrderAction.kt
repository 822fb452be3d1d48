/*
 * Contract of four argument-less callbacks, selectSend, toReceive, save and print, each returning
 * nothing.
 */
package com.obreno.thacustomer.interfaces

interface BatchOrderAction {
    fun selectSend()
    fun toReceive()
    fun save()
    fun print()
}
