/*
 * A no-argument callback whose invoke does nothing when it is run.
 */
package com.obreno.thacustomer.ui.fragment

internal object UpdataOrdersPrintCountSuccessAction : () -> Unit{
    override fun invoke() {
    }

}
