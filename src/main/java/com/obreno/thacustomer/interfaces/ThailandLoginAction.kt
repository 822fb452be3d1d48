/*
 * Contract of two argument-less callbacks, cancel and submitLogin, each returning nothing.
 */
package com.obreno.thacustomer.interfaces

interface ThailandLoginAction {
    fun cancel()
    fun submitLogin()
}
