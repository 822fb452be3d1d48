/*
 * No-op failure callback that getBatchFindRates uses when the caller passes none.
 */
package com.obreno.thacustomer.viewmodel

object GetBatchFindRatesFailedDefault: (Int, String) -> Unit {
    override fun invoke(p1: Int, p2: String) { }
}
