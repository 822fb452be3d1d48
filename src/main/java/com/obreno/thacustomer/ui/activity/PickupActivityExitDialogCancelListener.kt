/*
 * Closes the exit dialog when its cancel button is tapped, without finishing the activity or
 * touching order data.
 */
package com.obreno.thacustomer.ui.activity

import android.view.View
import com.obreno.thacustomer.views.SmartDialogFragment

internal class PickupActivityExitDialogCancelListener(
    private val dialog: SmartDialogFragment?,
): View.OnClickListener {
    override fun onClick(v: View?) {
        dialog!!.dismiss()
    }
}
