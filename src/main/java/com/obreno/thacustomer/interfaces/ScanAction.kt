/*
 * Extends PageAction, so implementers supply both goBack and confirmNumber.
 */
package com.obreno.thacustomer.interfaces

interface ScanAction:PageAction {
    fun confirmNumber()
}
