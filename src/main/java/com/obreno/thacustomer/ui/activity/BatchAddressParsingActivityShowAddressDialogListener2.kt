/*
 * A click listener that only dismisses the CustomDialog passed in at construction.
 */
package com.obreno.thacustomer.ui.activity

import android.view.View
import com.obreno.thacustomer.views.CustomDialog

class BatchAddressParsingActivityShowAddressDialogListener2(
	private val dialog: CustomDialog
) : View.OnClickListener {
	override fun onClick(view: View?) = dialog.dismiss()
}
