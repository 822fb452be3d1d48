/*
 * No-op success callback that findDefaultAddress uses when the caller passes none.
 */
package com.obreno.thacustomer.viewmodel

import com.obreno.thacustomer.bean.RecordsBean

object FindDefaultAddressSuccessDefault: (RecordsBean?) -> Unit {
    override fun invoke(p1: RecordsBean?) { }
}
