/*
 * No-op failure callback that findDefaultAddress uses when the caller passes none.
 */
package com.obreno.thacustomer.viewmodel

object FindDefaultAddressFailedDefault: (Int, String) -> Unit {
    override fun invoke(p1: Int, p2: String) { }
}
