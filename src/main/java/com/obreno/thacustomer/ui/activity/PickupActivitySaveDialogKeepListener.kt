/*
 * Keep choice of the save dialog, which saves through the activity, closes the dialog and
 * finishes.
 */
package com.obreno.thacustomer.ui.activity

import android.view.View
import com.obreno.thacustomer.views.SmartDialogFragment

internal class PickupActivitySaveDialogKeepListener(
    private val outer: PickupActivitySaveDialogConvertView,
    private val dialog: SmartDialogFragment?,
): View.OnClickListener {
    override fun onClick(v: View?) {
        outer.activity.saveData()
        dialog?.dismiss()
        outer.activity.finish()
    }
}
