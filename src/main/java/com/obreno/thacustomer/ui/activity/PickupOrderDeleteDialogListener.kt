/*
 * Wires the two buttons of the delete confirmation dialog for one receiver row.
 */
package com.obreno.thacustomer.ui.activity

import android.widget.TextView

import com.obreno.thacustomer.R
import com.obreno.thacustomer.bean.request.OrderRequestBean
import com.obreno.thacustomer.views.SmartDialogFragment
import com.obreno.thacustomer.views.SmartDialogHolder

/**
 * @description 包裹物件删除弹出框
 */
class PickupOrderDeleteDialogListener(val activity: PickupOrderActivity, val item: OrderRequestBean.ReceiverInfoListBean?, val position: Int) : SmartDialogFragment.ConvertViewListener {
    override fun convertView(holder: SmartDialogHolder, dialog: SmartDialogFragment) {
        val tvCancel = holder.findViewById<TextView>(R.id.tv_cancel)
        val tvOK = holder.findViewById<TextView>(R.id.tv_ok)

        // Cancel only dismisses the dialog and leaves the row.
        tvCancel.setOnClickListener(PickupOrderCancelClickListener(dialog))
        // The confirm handler reads activity and position back from this listener to remove the
        // row and update the counter.
        tvOK.setOnClickListener(PickupOrderConfirmClickListener(this, dialog))
    }

}
