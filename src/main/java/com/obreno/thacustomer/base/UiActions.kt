/*
 * Loading-dialog controls; cancelOnTouch defaults to false unless callers pass it.
 */
package com.obreno.thacustomer.base

interface UiActions {
    fun showLoading(cancelOnTouch:Boolean = false)
    fun dismissLoading()
}
