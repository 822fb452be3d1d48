/*
 * Click listener that dismisses its CustomDialog, ignoring the clicked view.
 */
package com.obreno.thacustomer.ui.activity

import android.view.View
import com.obreno.thacustomer.views.CustomDialog

class PlaceOrderActivityAddressDialogClose2(private val dialog: CustomDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
