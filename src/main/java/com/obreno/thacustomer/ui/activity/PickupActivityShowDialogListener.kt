/*
 * Click listener that just dismisses its CustomDialog, whichever view was clicked.
 */
package com.obreno.thacustomer.ui.activity

import android.view.View
import com.obreno.thacustomer.views.CustomDialog

internal class PickupActivityShowDialogListener(
    private val dialog: CustomDialog,
): View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
