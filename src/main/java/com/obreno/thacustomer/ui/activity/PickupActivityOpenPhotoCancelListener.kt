/*
 * Cancel option of the photo dialog, which only closes the dialog and accepts a null one.
 */
package com.obreno.thacustomer.ui.activity

import android.view.View
import com.obreno.thacustomer.views.SmartDialogFragment

internal class PickupActivityOpenPhotoCancelListener(
    private val dialog: SmartDialogFragment?,
): View.OnClickListener {
    override fun onClick(v: View?) {
        dialog?.dismiss()
    }
}
