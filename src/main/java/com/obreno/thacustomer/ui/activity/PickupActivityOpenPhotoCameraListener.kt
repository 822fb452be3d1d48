/*
 * Camera option of the photo dialog. It opens the camera through the activity's photo helper with
 * the adapter type, then closes the dialog.
 */
package com.obreno.thacustomer.ui.activity

import android.view.View
import com.obreno.thacustomer.uitls.PhotoAlbumHelper
import com.obreno.thacustomer.views.SmartDialogFragment

internal class PickupActivityOpenPhotoCameraListener(
    private val outer: PickupActivityOpenPhotoConvertView,
    private val dialog: SmartDialogFragment?,
): View.OnClickListener {
    override fun onClick(v: View?) {
        val helper: PhotoAlbumHelper? = outer.activity.photoHelper
        // With no photoHelper the camera is skipped, yet the dialog still closes.
        helper?.openCamera(outer.activity, outer.adapterType)
        dialog?.dismiss()
    }
}
