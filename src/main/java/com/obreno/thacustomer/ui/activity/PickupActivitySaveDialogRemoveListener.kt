/*
 * Remove choice of the save dialog, which clears the stored order info, closes the dialog and
 * finishes the activity.
 */
package com.obreno.thacustomer.ui.activity

import android.view.View
import com.obreno.thacustomer.mk.OrderMk
import com.obreno.thacustomer.views.SmartDialogFragment

internal class PickupActivitySaveDialogRemoveListener(
    private val outer: PickupActivitySaveDialogConvertView,
    private val dialog: SmartDialogFragment?,
): View.OnClickListener {
    override fun onClick(v: View?) {
        // Passing null discards the saved order instead of keeping it.
        OrderMk.setOrderInfo(null)
        dialog?.dismiss()
        outer.activity.finish()
    }
}
