/*
 * Builds the leave-or-save dialog. It sets the title and button texts from string resources and
 * routes each button to its listener.
 */
package com.obreno.thacustomer.ui.activity

import android.widget.TextView
import com.obreno.thacustomer.R
import com.obreno.thacustomer.views.SmartDialogFragment
import com.obreno.thacustomer.views.SmartDialogHolder

internal class PickupActivitySaveDialogConvertView(
    @JvmField
    val activity: PickupActivity,
) : SmartDialogFragment.ConvertViewListener {
    override fun convertView(holder: SmartDialogHolder?, dialog: SmartDialogFragment?) {
        val tvTitle = holder?.findViewById<TextView>(R.id.tv_title)
        val tvCancel = holder?.findViewById<TextView>(R.id.tv_cancel)
        val tvOk = holder?.findViewById<TextView>(R.id.tv_ok)
        tvTitle?.setText(activity.getString(R.string.save_msg))
        tvCancel?.setText(activity.getString(R.string.remove))
        tvOk?.setText(activity.getString(R.string.keep))
        // Cancel discards the stored order and OK keeps it, and both listeners close the dialog
        // and finish the activity.
        tvCancel?.setOnClickListener(PickupActivitySaveDialogRemoveListener(this, dialog))
        tvOk?.setOnClickListener(PickupActivitySaveDialogKeepListener(this, dialog))
    }
}
