/*
 * Checks the phone field's length when the field loses focus, showing the phone-number toast and
 * calling the activity's clearFouce when it is too short.
 */
package com.obreno.thacustomer.ui.activity

import android.view.View
import com.obreno.thacustomer.R
import com.obreno.thacustomer.databinding.ActivityClaimBinding

internal class ApplyClaimActivityInitViewFocusListener(
    private val binding: ActivityClaimBinding,
    private val activity: ApplyClaimActivity
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // Gaining focus does nothing, so the check runs only as the user leaves the field.
        if (!hasFocus) {
            if (binding.vlPhone.editText.text.toString().length < 9) {
                activity.toast(activity.getString(R.string.phone_number_must_have10))
                activity.clearFouce()
            }
        }
    }
}
