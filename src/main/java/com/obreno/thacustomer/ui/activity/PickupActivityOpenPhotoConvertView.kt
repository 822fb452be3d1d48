/*
 * Binds the three buttons of the photo source dialog. The camera and album listeners get this
 * object, so they can reach the activity and pass adapterType on to the photo helper, while cancel
 * only closes the dialog.
 */
package com.obreno.thacustomer.ui.activity

import android.view.View
import android.widget.TextView
import com.obreno.thacustomer.R
import com.obreno.thacustomer.views.SmartDialogFragment
import com.obreno.thacustomer.views.SmartDialogHolder

internal class PickupActivityOpenPhotoConvertView(
    @JvmField
    val activity: PickupActivity,
    @JvmField
    val adapterType: Int,
) : SmartDialogFragment.ConvertViewListener {
    override fun convertView(holder: SmartDialogHolder?, dialog: SmartDialogFragment?) {
        // The holder must be non-null and each id must resolve to a TextView, otherwise the !! or
        // the cast throws.
        val tvTakePictures: TextView = holder!!.findViewById<View>(R.id.tv_take_pictures) as TextView
        val tvSelectFromAlbum: TextView = holder!!.findViewById<View>(R.id.tv_select_from_album) as TextView
        val tvCancel: TextView = holder!!.findViewById<View>(R.id.tv_cancel) as TextView
        tvTakePictures.setOnClickListener(PickupActivityOpenPhotoCameraListener(this, dialog))
        tvSelectFromAlbum.setOnClickListener(PickupActivityOpenPhotoAlbumListener(this, dialog))
        tvCancel.setOnClickListener(PickupActivityOpenPhotoCancelListener(dialog))
    }
}
