/*
 * Handles OK on the exit dialog by clearing the shared order, closing the dialog, then finishing
 * the activity.
 */
package com.obreno.thacustomer.ui.activity

import android.view.View
import com.obreno.thacustomer.bean.request.OrderRequestBean
import com.obreno.thacustomer.mk.OrderMk
import com.obreno.thacustomer.views.SmartDialogFragment

internal class PickupActivityExitDialogOkListener(
    private val outer: PickupActivityExitDialogConvertView,
    private val dialog: SmartDialogFragment?,
): View.OnClickListener {
    override fun onClick(v: View?) {
        // A fresh OrderRequestBean replaces the order data collected so far.
        OrderMk.orderData = OrderRequestBean()
        dialog!!.dismiss()
        outer.activity.finish()
    }
}
