/*
 * Enforces the phone-field format after each edit by rewriting the field and showing a toast when
 * a rule fails, while beforeTextChanged and onTextChanged stay empty.
 */
package com.obreno.thacustomer.ui.activity

import android.text.Editable
import android.text.TextWatcher
import com.obreno.thacustomer.R
import com.obreno.thacustomer.databinding.ActivityClaimBinding

// Phone number must start with 0 and is cut to 10 digits.
internal class ApplyClaimActivityInitViewTextWatcher(
    private val binding: ActivityClaimBinding,
    private val activity: ApplyClaimActivity
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        var value = s.toString()
        // Only a one-character value is tested for the leading 0, so typing "5" clears the field,
        // but later characters are not checked here.
        if (value.length == 1 && !"0".equals(value)) {
            binding.vlPhone.editText.setText("")
            activity.toast(activity.getString(R.string.phone_number_start_with0))
        } else if (value.length > 10) {
            // Example: pasting "01234567890" (11 characters) gives "0123456789", and the setText
            // below runs this watcher again with length 10, which changes nothing.
            value = value.substring(0, 10)
            binding.vlPhone.editText.setText(value)
            // setText moves the cursor, so this places it after the tenth character.
            binding.vlPhone.editText.setSelection(10)
            activity.toast(activity.getString(R.string.phone_number_must_have10))
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
