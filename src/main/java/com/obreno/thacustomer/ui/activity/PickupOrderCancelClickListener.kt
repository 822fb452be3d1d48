/*
 * Closes the delete dialog without touching the list, so the row and counter stay unchanged.
 */
package com.obreno.thacustomer.ui.activity

import android.view.View

import com.obreno.thacustomer.views.SmartDialogFragment

class PickupOrderCancelClickListener(private val dialog: SmartDialogFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
