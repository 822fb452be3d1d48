/*
 * Filters typed characters against the fixed set in getAcceptedChars and reports an input type
 * through getInputType.
 */
package com.obreno.thacustomer.ui.activity

import android.text.InputType
import android.text.method.DigitsKeyListener

// Accepts only Latin letters and spaces.
class ApplyClaimActivityDigitsKeyListener : DigitsKeyListener() {
    override fun getAcceptedChars(): CharArray {
        return "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ ".toCharArray()
    }

    override fun getInputType(): Int {
        // Returns the email variation constant by itself, not combined with TYPE_CLASS_TEXT.
        return InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    }
}
