/*
 * Single-callback contract; ScanAction and SignAction extend it, so their implementers must supply
 * goBack too.
 */
package com.obreno.thacustomer.interfaces

interface PageAction {
    fun goBack()
}
