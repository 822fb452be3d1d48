/*
 * Album button: asks the activity's photoHelper to select multiple photos, passing 50 and the
 * owner's adapterType, then dismisses the dialog even when photoHelper is null.
 */
package com.obreno.thacustomer.ui.activity

import android.view.View
import com.obreno.thacustomer.views.SmartDialogFragment

internal class ApplyClaimActivityPhotoAlbumGalleryListener(
    private val owner: ApplyClaimActivityPhotoAlbumListener,
    private val dialog: SmartDialogFragment?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        owner.activity.photoHelper?.selectMultiplePhoto(owner.activity, 50, owner.adapterType)
        dialog?.dismiss()
    }
}
