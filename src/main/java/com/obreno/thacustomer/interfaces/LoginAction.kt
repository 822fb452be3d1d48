/*
 * Contract of two argument-less callbacks, submitLogin and showEnvConfig, each returning nothing.
 */
package com.obreno.thacustomer.interfaces

interface LoginAction {
    fun submitLogin()
    fun showEnvConfig()
}
