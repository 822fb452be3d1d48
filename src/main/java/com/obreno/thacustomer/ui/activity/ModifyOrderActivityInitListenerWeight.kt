/*
 * Switches the weight row of ModifyOrderActivity between a greyed, locked state and an editable
 * one as a checkbox changes. It only reads the binding and the activity's resources and keeps no
 * state of its own.
 */
package com.obreno.thacustomer.ui.activity

import android.widget.CompoundButton
import com.obreno.thacustomer.R
import com.obreno.thacustomer.databinding.ActivityModifyOrderBinding

/**
 * Locks the weight row, including etCod, while checked. Both branches must change the same views,
 * or a view stays disabled after unchecking.
 */
class ModifyOrderActivityInitListenerWeight(private val binding: ActivityModifyOrderBinding, private val activity: ModifyOrderActivity) : CompoundButton.OnCheckedChangeListener {
    /**
     * b is the checked state CompoundButton reports. Every call sets all seven views, so a
     * repeated call with the same value changes nothing.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton, b: Boolean) {
        if (b) {//选中时禁用重量相关输入
            // The colour only marks the row; the isEnabled flags are what stop input.
            binding.llWeight.setBackgroundColor(activity.resources.getColor(R.color.clr_e7e7e7))
            binding.tvLess.isEnabled = false
            binding.tvPlus.isEnabled = false
            binding.etCod.isEnabled = false
            binding.etWeight.isEnabled = false
            binding.llPlus.isEnabled = false
            binding.llLess.isEnabled = false
        } else {//未选中时恢复可用
            binding.llWeight.setBackgroundColor(activity.resources.getColor(R.color.white))
            binding.tvLess.isEnabled = true
            binding.tvPlus.isEnabled = true
            binding.etCod.isEnabled = true
            binding.etWeight.isEnabled = true
            binding.llPlus.isEnabled = true
            binding.llLess.isEnabled = true
        }
    }
}
