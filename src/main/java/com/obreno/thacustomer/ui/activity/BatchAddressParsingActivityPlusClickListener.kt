/*
 * Forwards the click to the TextView in tvPlus through performClick. That reference must be set
 * beforehand.
 */
package com.obreno.thacustomer.ui.activity

import android.view.View
import android.widget.TextView
import kotlin.jvm.internal.Ref

class BatchAddressParsingActivityPlusClickListener(
	private val tvPlus: Ref.ObjectRef<TextView>
) : View.OnClickListener {
	override fun onClick(view: View?) {
		tvPlus.element!!.performClick()
	}
}
