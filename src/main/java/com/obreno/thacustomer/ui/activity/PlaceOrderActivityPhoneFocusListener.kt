/*
 * Checks the phone field when it loses focus: a non-empty number shorter than 9 characters shows a
 * toast and calls clearFouce.
 */
package com.obreno.thacustomer.ui.activity

import android.view.View
import com.obreno.thacustomer.R
import com.obreno.thacustomer.databinding.ActivityPlaceOrderBinding

class PlaceOrderActivityPhoneFocusListener(private val binding: ActivityPlaceOrderBinding,
                                           private val activity: PlaceOrderActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            val str = binding.etPhone.text.toString()
            // An empty field passes this check. Example: "12345678" has 8 characters and is
            // rejected, while 9 or more characters pass.
            if (str.isNotEmpty() && str.length < 9) {
                activity.toast(activity.getString(R.string.phone_number_must_have10))
                activity.clearFouce()
            }
        }
    }
}
