/*
 * Checks the phone field of ModifyOrderActivity when it loses focus, and reacts through the
 * activity's toast and clearFouce.
 */
package com.obreno.thacustomer.ui.activity

import android.view.View
import android.view.View.OnFocusChangeListener
import com.obreno.thacustomer.R
import com.obreno.thacustomer.databinding.ActivityModifyOrderBinding

class ModifyOrderActivityPhoneFocusListener(private val binding: ActivityModifyOrderBinding, private val activity: ModifyOrderActivity) : OnFocusChangeListener {
  override fun onFocusChange(view: View, b: Boolean) {
    // When focus is lost with fewer than 9 characters, including an empty field, the toast shows
    // and focus is cleared.
    if (!b) {
      // length counts any character, digits or not, so for example 9 letters pass; gaining focus
      // (b true) does nothing here.
      if (binding.etPhone.text.toString().length < 9) {
        activity.toast(activity.getString(R.string.phone_number_must_have10))
        activity.clearFouce()
      }
    }
  }
}
