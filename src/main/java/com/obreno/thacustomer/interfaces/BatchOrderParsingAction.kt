/*
 * Contract of two argument-less callbacks, parsing and remove, each returning nothing.
 */
package com.obreno.thacustomer.interfaces

interface BatchOrderParsingAction {
    fun parsing()
    fun remove()
}
