/*
 * Cancel button: only dismisses the photo dialog, and a null dialog makes the click do nothing.
 */
package com.obreno.thacustomer.ui.activity

import android.view.View
import com.obreno.thacustomer.views.SmartDialogFragment

internal class ApplyClaimActivityPhotoAlbumCancelListener(
    private val dialog: SmartDialogFragment?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog?.dismiss()
    }
}
