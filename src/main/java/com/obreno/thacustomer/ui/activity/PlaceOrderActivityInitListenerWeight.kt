/*
 * Locks or unlocks the weight inputs as the checkbox changes. When checked, the llWeight row turns
 * grey and the minus/plus steppers, the weight field and the COD field are disabled. When
 * unchecked, the row turns white and all of them are re-enabled.
 */
package com.obreno.thacustomer.ui.activity

import android.widget.CompoundButton
import com.obreno.thacustomer.R
import com.obreno.thacustomer.databinding.ActivityPlaceOrderBinding

class PlaceOrderActivityInitListenerWeight(
    private val binding: ActivityPlaceOrderBinding,
    private val activity: PlaceOrderActivity
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            binding.llWeight.setBackgroundColor(activity.resources.getColor(R.color.clr_e7e7e7))
            binding.tvLess.isEnabled = false
            binding.tvPlus.isEnabled = false
            // The COD field is locked together with the weight controls, not left on its own.
            binding.etCod.isEnabled = false
            binding.etWeight.isEnabled = false
            binding.llPlus.isEnabled = false
            binding.llLess.isEnabled = false
        } else {
            // Enables exactly the views the checked branch disabled, keeping the two branches
            // symmetric.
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
