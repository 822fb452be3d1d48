/*
 * Sets up the photo-source dialog's view by finding the camera, album and cancel views in the
 * holder. The camera and album listeners call the activity's photoHelper, while all three dismiss
 * the dialog.
 */
package com.obreno.thacustomer.ui.activity

import android.widget.TextView
import com.obreno.thacustomer.R
import com.obreno.thacustomer.views.SmartDialogFragment
import com.obreno.thacustomer.views.SmartDialogHolder

internal class ApplyClaimActivityPhotoAlbumListener(
    val activity: ApplyClaimActivity,
    val adapterType: Int
) : SmartDialogFragment.ConvertViewListener {
    override fun convertView(holder: SmartDialogHolder?, dialog: SmartDialogFragment?) {
        // holder must be non-null and contain all three views; otherwise the cast to non-null
        // TextView throws.
        val cameraBtn = holder?.findViewById(R.id.tv_take_pictures) as TextView
        val galleryBtn = holder?.findViewById(R.id.tv_select_from_album) as TextView
        val cancelBtn = holder?.findViewById(R.id.tv_cancel) as TextView

        // Passing this lets each listener reach activity and adapterType, and passing the dialog
        // lets it dismiss the dialog.
        cameraBtn.setOnClickListener(ApplyClaimActivityPhotoAlbumCameraListener(this, dialog))
        galleryBtn.setOnClickListener(ApplyClaimActivityPhotoAlbumGalleryListener(this, dialog))
        cancelBtn.setOnClickListener(ApplyClaimActivityPhotoAlbumCancelListener(dialog))
    }


}
