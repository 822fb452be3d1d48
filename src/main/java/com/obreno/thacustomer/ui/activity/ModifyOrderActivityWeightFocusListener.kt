/*
 * Keeps the weight field of ModifyOrderActivity from being left blank once the user moves away
 * from it.
 */
package com.obreno.thacustomer.ui.activity

import android.view.View
import android.view.View.OnFocusChangeListener
import com.obreno.thacustomer.databinding.ActivityModifyOrderBinding

class ModifyOrderActivityWeightFocusListener(private val binding: ActivityModifyOrderBinding) : OnFocusChangeListener {
  override fun onFocusChange(view: View, b: Boolean) {
    // The text is read on every focus change but used only when focus is lost. Text made only of
    // spaces is not empty, so it is kept.
    val weight = binding.etWeight.text.toString()
    when {
      // When focus is lost with the weight field empty, it is filled with "1" and the cursor is
      // put after it. Non-empty values stay as typed.
      !b -> {
        when {
          weight.isEmpty() -> {
            binding.etWeight.setText("1")
            binding.etWeight.setSelection(1)
          }
        }
      }
    }
  }
}
