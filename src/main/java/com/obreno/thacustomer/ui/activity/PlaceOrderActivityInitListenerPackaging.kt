/*
 * Locks or unlocks the volumetric inputs as the packaging checkbox changes. When checked, the
 * llVweight row turns grey and length, width, height and packaging material are disabled. When
 * unchecked, the row turns white again and the same views are re-enabled.
 */
package com.obreno.thacustomer.ui.activity

import android.widget.CompoundButton
import com.obreno.thacustomer.R
import com.obreno.thacustomer.databinding.ActivityPlaceOrderBinding

class PlaceOrderActivityInitListenerPackaging(
    private val binding: ActivityPlaceOrderBinding,
    private val activity: PlaceOrderActivity
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Both branches must touch the same views, or a control stays stuck after toggling back.
        if (isChecked) {
            binding.llVweight.setBackgroundColor(activity.resources.getColor(R.color.clr_e7e7e7))
            binding.etLength.isEnabled = false
            binding.etWidth.isEnabled = false
            binding.etHigh.isEnabled = false
            binding.llPackagingMaterial.isEnabled = false
            binding.tvPackagingMaterial.isEnabled = false
        } else {
            // Undoes the checked branch exactly, so toggling twice restores the starting state.
            binding.llVweight.setBackgroundColor(activity.resources.getColor(R.color.white))
            binding.etLength.isEnabled = true
            binding.etWidth.isEnabled = true
            binding.etHigh.isEnabled = true
            binding.llPackagingMaterial.isEnabled = true
            binding.tvPackagingMaterial.isEnabled = true
        }
    }
}
