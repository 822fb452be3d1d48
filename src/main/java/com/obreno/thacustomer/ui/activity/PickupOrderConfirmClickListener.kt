package com.obreno.thacustomer.ui.activity

import android.view.View

import com.obreno.thacustomer.R
import com.obreno.thacustomer.views.SmartDialogFragment

/**
 * @description 包裹物件确认删除监听
 */
class PickupOrderConfirmClickListener(private val listener: PickupOrderDeleteDialogListener, private val dialog: SmartDialogFragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // Removes the row at the position saved when the dialog opened, so the list must not
        // change while the dialog is shown. The adapter's data is OrderMk.orderData's receiver
        // list itself, so this also takes the receiver out of the order.
        listener.activity.mAdapter?.remove(listener.position)
        // Keeps the button count in step with the adapter after the removal.
        listener.activity.mBinding.tvConfirm.text = "${listener.activity.getString(R.string.confirm2)}(${listener.activity.mAdapter?.data?.size})"
        dialog.dismiss()
    }
}
