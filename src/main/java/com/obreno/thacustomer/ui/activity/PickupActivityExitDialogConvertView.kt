/*
 * Wires the exit confirmation dialog's buttons once its view is built: cancel only closes the
 * dialog, while OK gets this object so its listener can reach the activity and finish it.
 */
package com.obreno.thacustomer.ui.activity

import android.widget.TextView
import com.obreno.thacustomer.R
import com.obreno.thacustomer.views.SmartDialogFragment
import com.obreno.thacustomer.views.SmartDialogHolder

internal class PickupActivityExitDialogConvertView(
    @JvmField
    val activity: PickupActivity,
) : SmartDialogFragment.ConvertViewListener {
    override fun convertView(holder: SmartDialogHolder?, dialog: SmartDialogFragment?) {
        // A null holder or missing view leaves that button without a listener.
        val tvCancel = holder?.findViewById<TextView>(R.id.tv_cancel)
        val tvOk = holder?.findViewById<TextView>(R.id.tv_ok)
        tvCancel?.setOnClickListener(PickupActivityExitDialogCancelListener(dialog))
        tvOk?.setOnClickListener(PickupActivityExitDialogOkListener(this, dialog))
    }
}
