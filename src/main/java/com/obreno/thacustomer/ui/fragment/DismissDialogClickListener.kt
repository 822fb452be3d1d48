/*
 * Closes the given CustomDialog whenever the view it is attached to is clicked.
 */
package com.obreno.thacustomer.ui.fragment

import android.view.View
import com.obreno.thacustomer.views.CustomDialog

class DismissDialogClickListener(private var dialog : CustomDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        this.dialog.dismiss()
    }

}
