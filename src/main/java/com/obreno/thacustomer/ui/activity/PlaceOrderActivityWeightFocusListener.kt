/*
 * Refills the weight field with "1" when it loses focus while empty, so a weight value is never
 * left blank.
 */
package com.obreno.thacustomer.ui.activity

import android.view.View
import com.obreno.thacustomer.databinding.ActivityPlaceOrderBinding

class PlaceOrderActivityWeightFocusListener(val binding: ActivityPlaceOrderBinding,) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val str = binding.etWeight.text.toString()
        if (!hasFocus) {
            if (str.isEmpty()) {
                binding.etWeight.setText("1")
                // Index 1 is the length of "1", so the cursor goes after the digit.
                binding.etWeight.setSelection(1)
            }
        }
    }
}
