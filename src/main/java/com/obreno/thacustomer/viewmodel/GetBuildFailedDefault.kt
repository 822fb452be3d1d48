/*
 * No-op failure callback that getBuild uses when the caller passes none.
 */
package com.obreno.thacustomer.viewmodel

object GetBuildFailedDefault: (Int, String) -> Unit {
    override fun invoke(p1: Int, p2: String) { }
}
