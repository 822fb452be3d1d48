/*
 * Opens Album picker screens and the camera from an activity and tags each result with a
 * caller-chosen adapterType. This lets one callback send the images to the right list. The
 * callback is set either through the public property or through setAdapterTypeCallback1. It must
 * be in place before a result arrives, because results that come back while it is null are thrown
 * away.
 */
package com.obreno.thacustomer.uitls

import android.app.Activity
import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.yanzhenjie.album.Album
import com.yanzhenjie.album.AlbumFile
import com.yanzhenjie.album.api.widget.Widget
import com.obreno.thacustomer.R
import java.util.ArrayList

class PhotoAlbumHelper {



    interface AdapterTypeCallback {
        fun onFailed(exception: Exception?)
        fun onSuccess(adapterType: Int,images: ArrayList<AlbumFile>?)
    }

     /**
      * It is read when the result arrives, not at launch, so replacing it while a picker is open
      * sends that result to the new callback.
      */
     var adapterTypeCallback: AdapterTypeCallback? = null
    private val selectedList = ArrayList<AlbumFile>()

    fun setAdapterTypeCallback1(callback : AdapterTypeCallback){
        this.adapterTypeCallback = callback
    }

    fun delete(url: AlbumFile) {
        selectedList.remove(url)
    }

    /**
     * 多选图片
     */
    fun selectMultiplePhoto(activity: Activity, num: Int, adapterType: Int) {
        // The library's list goes out unchanged together with adapterType, and num caps how many
        // images can be checked.
        Album.image(activity) // Image selection.
                .multipleChoice()
                .selectCount(num)
                .onResult {
                    if (adapterTypeCallback != null){
                        adapterTypeCallback?.onSuccess(adapterType,it)
                    }
                }
                .start()
    }

    /**
     *单选图片
     */
    fun selectSinglePhoto(activity: Activity, num: Int, adapterType: Int) {
        // Even single choice delivers its one image as a list.
        Album.image(activity) // Image selection.
                .singleChoice()
                .onResult {
                    if (adapterTypeCallback != null){
                        adapterTypeCallback?.onSuccess(adapterType,it)
                    }
                }
                .start()
    }

    /**
     * 相机拍照
     */
    fun openCamera(activity: Activity, adapterType: Int) {
        Album.camera(activity) // Camera function.
                .image() // Take Picture.
                .onResult {
                    // Process the returned path.
                    if (adapterTypeCallback != null){
                        // The camera gives back only a path, so it is wrapped in a one-element
                        // list holding a new AlbumFile with that path.
                        adapterTypeCallback?.onSuccess(adapterType,arrayListOf(AlbumFile().apply {
                            setPath(it)
                        }))
                    }

                }
                .start()
    }

    /**
     * Light-theme picker style with accent-coloured bars and check marks going from white to the
     * accent colour.
     */
    fun widget(context: Context): Widget {
        return Widget.newLightBuilder(context)
                .title("选择图片")
                .statusBarColor(ContextCompat.getColor(context, R.color.colorAccent))
                .toolBarColor(ContextCompat.getColor(context, R.color.colorAccent))
                .mediaItemCheckSelector(Color.WHITE, ContextCompat.getColor(context, R.color.colorAccent))
                .build()
    }
}
