/*
 * When the weight field loses focus while empty, it is filled with "1" and the cursor is placed
 * after it. This keeps the field from being left blank. Gaining focus changes nothing.
 */
package com.obreno.thacustomer.ui.activity

import android.view.View
import android.widget.EditText
import kotlin.jvm.internal.Ref

class BatchAddressParsingActivityWeightFocusListener(
	private val etWeight: Ref.ObjectRef<EditText>
) : View.OnFocusChangeListener {
	override fun onFocusChange(view: View?, focus: Boolean) {
		val tmpText = etWeight.element!!.text.toString()
		if (!focus) {
			if (tmpText.isEmpty()) {
				etWeight.element!!.setText("1")
				etWeight.element!!.setSelection(1)
			}
		}
	}
}
