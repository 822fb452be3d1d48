/*
 * Receives per-row button callbacks from PickingUpAdapter and turns them into fragment actions: QR
 * dialog, printing, editing, copying, cancelling and selection updates. Print wraps the single
 * order in a new list so it takes the same printBillCode path as batch printing. Editing either
 * shows a tips dialog or routes to the ModifyOrder screen with request code 10001. The check
 * callback keeps the Selected label, the select-all checkbox and the generate-bill colour in step
 * with the adapter.
 */
package com.obreno.thacustomer.ui.fragment

import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.obreno.thacustomer.R
import com.obreno.thacustomer.adapter.PickingUpAdapter
import com.obreno.thacustomer.bean.OrderHistory
import com.obreno.thacustomer.databinding.FragmentPickingupBinding
import com.obreno.thacustomer.uitls.UtilClipBoard
import com.obreno.thacustomer.views.CustomDialog

class PickingUpButtonListener(private val binding: FragmentPickingupBinding, private val fragment: PickingUpFragment) : PickingUpAdapter.onButtonListener {
    override fun creatQR(billCode: String?) {
        // A null bill code shows no dialog.
        billCode?.let {
            fragment.showDialog(it)
        }
    }

    override fun print(bean: OrderHistory?, postion: Int) {
        val lists = ArrayList<OrderHistory>()
        // A null bean leaves the list empty and skips printing entirely.
        bean?.let {
            lists.add(it)
            fragment.printBillCode(lists)
        }
    }

    override fun edit(bean: OrderHistory?) {
        // Orders whose number starts with "82" cannot be edited
        if (bean?.mailNo?.startsWith("82") == true) {
            val dialog = CustomDialog.Builder(fragment.requireContext())
                .view(R.layout.dialog_not_edit_tips).cancelTouchout(true)
                .setCancelable(true).build()
            dialog.show()
            val tvCancel = dialog.findViewById<View>(R.id.tv_cancel) as TextView
            val tvOk = dialog.findViewById<View>(R.id.tv_ok) as TextView
            // Both buttons only dismiss the dialog; no edit screen is opened.
            tvCancel.setOnClickListener {
                dialog.dismiss()
            }
            tvOk.setOnClickListener {
                dialog.dismiss()
            }
        } else {
            // The order is passed as a Serializable extra under the key data.
            ARouter.getInstance().build("/activity/ModifyOrder").withSerializable("data", bean)
                .navigation(fragment.requireActivity(), 10001)
        }
    }

    override fun copy(billCode: String?) {
        // The toast follows the copy call without checking its outcome or whether billCode was
        // null.
        UtilClipBoard.copy(billCode)
        fragment.toast(fragment.getString(R.string.Number_copied))
    }

    override fun cancel(bean: OrderHistory?) {
        fragment.showCancelOrderDialog(bean)
    }

    override fun check(size: Int) {
        binding.tvNumber.text =
            fragment.getString(R.string.Selected) + fragment.madapter?.selected?.size
        // All-selected is judged by comparing sizes: with 5 rows and 5 selected the checkbox is
        // ticked, and 4 of 5 unticks it.
        if (fragment.madapter?.dataList?.size == fragment.madapter?.selected?.size) {
            binding.cbAll.isChecked = true
        } else {
            binding.cbAll.isChecked = false
        }
        if (fragment.madapter?.selected?.size!! > 0) {
            fragment.mBinding.tvGeneratebill.setBackgroundColor(fragment.resources.getColor(R.color.ff2F7FF8))
        } else {
            fragment.mBinding.tvGeneratebill.setBackgroundColor(fragment.resources.getColor(R.color.clr_2f7ff8))
        }
    }
}
