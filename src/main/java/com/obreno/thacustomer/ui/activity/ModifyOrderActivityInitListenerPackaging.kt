/*
 * Toggles the dimension and packaging inputs of the modify-order screen from one checkbox.
 * Checking it greys the llVweight row and disables the length, width and height fields and the
 * packaging-material entries. Unchecking it sets the background back to white and enables them
 * again.
 */
package com.obreno.thacustomer.ui.activity

import android.widget.CompoundButton
import com.obreno.thacustomer.R
import com.obreno.thacustomer.databinding.ActivityModifyOrderBinding

class ModifyOrderActivityInitListenerPackaging(private val binding: ActivityModifyOrderBinding, private val activity: ModifyOrderActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, b: Boolean) {
        if(b){//选中时禁用尺寸及包装材料输入
            binding.llVweight.setBackgroundColor(activity.resources.getColor(R.color.clr_e7e7e7))
            // Disabling a field keeps its text, so values typed earlier stay visible while the
            // checkbox is checked.
            binding.etLength.isEnabled = false
            binding.etWidth.isEnabled = false
            binding.etHigh.isEnabled = false
            // Disabling a layout does not disable its child views, so the text view is disabled on
            // its own below.
            binding.llPackagingMaterial.isEnabled = false
            binding.tvPackagingMaterial.isEnabled = false
        }else{//未选中时恢复可用
            binding.llVweight.setBackgroundColor(activity.resources.getColor(R.color.white))
            binding.etLength.isEnabled = true
            binding.etWidth.isEnabled = true
            binding.etHigh.isEnabled = true
            binding.llPackagingMaterial.isEnabled = true
            binding.tvPackagingMaterial.isEnabled = true
        }
    }
}
