/*
 * Camera button: opens the camera through the activity's photoHelper with the owner's adapterType,
 * then dismisses the dialog, which is dismissed even when photoHelper is null.
 */
package com.obreno.thacustomer.ui.activity

import android.view.View
import com.obreno.thacustomer.views.SmartDialogFragment

internal class ApplyClaimActivityPhotoAlbumCameraListener(
    private val owner: ApplyClaimActivityPhotoAlbumListener,
    private val dialog: SmartDialogFragment?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        owner.activity.photoHelper?.openCamera(owner.activity, owner.adapterType)
        dialog?.dismiss()
    }
}
