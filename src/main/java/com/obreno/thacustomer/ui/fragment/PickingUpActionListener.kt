/*
 * Handles the order list's toolbar actions through OrderHistoryAction, reading the selection from
 * the fragment's adapter and writing results to the shared binding and fragment. Select-all keeps
 * the Selected count label and the generate-bill colour in step. Printing and bill generation act
 * only on a non-empty selection. Cancel and filter first close the filter panel if it is open.
 */
package com.obreno.thacustomer.ui.fragment

import android.view.View
import com.obreno.baselib.setVisible
import com.obreno.thacustomer.R
import com.obreno.thacustomer.databinding.FragmentPickingupBinding
import com.obreno.thacustomer.interfaces.OrderHistoryAction
import com.obreno.thacustomer.uitls.KeybordUtil

class PickingUpActionListener(private val binding : FragmentPickingupBinding,private val fragment: PickingUpFragment): OrderHistoryAction {
    override fun selectAll() {
        if (binding.cbAll.isChecked) {
            fragment.madapter?.selectAll()
            binding.tvNumber.text =
                fragment.getString(R.string.Selected) + fragment.madapter?.selected?.size
        } else {
            fragment.madapter?.clearSelected()
            binding.tvNumber.text =
                fragment.getString(R.string.Selected) + fragment.madapter?.selected?.size
        }
        // The colour is chosen from the size after the change: 3 selected gives ff2F7FF8, and 0
        // gives clr_2f7ff8.
        if (fragment.madapter?.selected?.size!! > 0) {
            fragment.mBinding.tvGeneratebill.setBackgroundColor(fragment.resources.getColor(R.color.ff2F7FF8))
        } else {
            fragment.mBinding.tvGeneratebill.setBackgroundColor(fragment.resources.getColor(R.color.clr_2f7ff8))
        }
    }

    override fun batchPrint() {
        val selectList = fragment.madapter?.selectList
        if (selectList != null && selectList.size > 0) {
            fragment.printBillCode(selectList)
        } else {
            fragment.toast(fragment.getString(R.string.no_choose_batch_print))
        }
    }

    override fun generateBill() {
        val selectList = fragment.madapter?.selectList
        // A missing or empty selection does nothing here and shows no toast, unlike batchPrint.
        if (selectList != null)
            if (selectList.size > 0) {
                fragment.save(selectList)
            }
    }

    override fun cancelAll() {
        // With the panel open this only closes it; otherwise it calls selectFilter and then
        // setShowCheckBox on the adapter.
        if (binding.flPop.visibility == View.VISIBLE) {
            setVisible(binding.flPop, false)
            KeybordUtil.closeKeybord(fragment.requireActivity())
            fragment.setAnimation(false)
        } else {
            fragment.selectFilter()
            fragment.madapter?.setShowCheckBox()
        }

    }

    override fun filter() {
        // isSelect is flipped before either branch, so it changes both when the panel closes and
        // when showPop opens it.
        fragment.isSelect = !fragment.isSelect
        if (binding.flPop.visibility == View.VISIBLE) {
            setVisible(binding.flPop, false)
            KeybordUtil.closeKeybord(fragment.requireActivity())
            fragment.setAnimation(false)
            fragment.setIv2()
        } else {
            fragment.showPop()
        }
    }

}
