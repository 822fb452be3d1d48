/*
 * Extends PageAction, so implementers supply goBack plus the four callbacks declared here.
 */
package com.obreno.thacustomer.interfaces

interface SignAction:PageAction {
    fun confirmNumber()
    fun scan()
    fun submit()
    fun goSignPage()
}
