/*
 * Tidies a numeric EditText when it loses focus. If the text ends in a decimal point, it becomes
 * "0.0". A value above maxValue is replaced by maxValue. For example, "12." becomes "0.0", and
 * with maxValue 100, "150" becomes "100.0". Empty text is left alone.
 */
package com.obreno.thacustomer.uitls

import android.text.TextUtils
import android.view.View
import android.widget.EditText

class FocusChangeHelp(editText: EditText, maxValue: Double? ) : View.OnFocusChangeListener {

    private val editText = editText
    private val maxValue = maxValue


    override fun onFocusChange(v: View, hasFocus: Boolean) {
        var text: String = editText.text.toString()
        if (!hasFocus && !TextUtils.isEmpty(text)) {
            var spot = text.substring(text.length - 1, text.length)
            if ("." == spot) {
                editText.setText("0.0")
            } else if (text.toDouble() > maxValue!!) {
                editText.setText(maxValue.toString())
            }
        }
    }


}
