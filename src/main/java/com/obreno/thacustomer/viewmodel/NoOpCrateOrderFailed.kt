/*
 * Matches the (Int, String) failure callback shape and discards both arguments.
 */
package com.obreno.thacustomer.viewmodel

object NoOpCrateOrderFailed : Function2<Int, String, Unit> {
    override fun invoke(p1: Int, p2: String) {
        // NO-OP (no operation)
    }
}
