/*
 * Wraps the Album library's image picker and camera for an activity and reports what the user
 * chose through the Callback given at construction. Multiple selection keeps selectedList, which
 * the picker receives as its pre-checked items and which each result replaces completely. delete
 * can trim that list before the next pick. Single selection and camera capture pass their results
 * straight to the callback without touching the list. The companion builds a timestamped file in
 * the app cache directory for a photo and uses no instance state.
 */
package com.obreno.thacustomer.uitls

import android.app.Activity
import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.yanzhenjie.album.Album
import com.yanzhenjie.album.AlbumFile
import com.yanzhenjie.album.api.widget.Widget
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.mk.UserInfoMk
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class AbsPhotoHelper(csl: Callback?) {
    interface Callback {
        fun onSuccess(images: ArrayList<AlbumFile>)
        fun onFailed(exception: Exception?)
    }

    companion object {
        /**
         * The name is "Sign_Image_JPEG_", then the timestamp in dateFormat, then the user code,
         * then ".jpg". Only the cache directory may be created here, not the file itself. null
         * comes back only when cacheDir is null.
         */
        fun createImageFile(dateFormat: String = "yyyyMMdd_HHmmss"): File? {
            val timeStamp: String = SimpleDateFormat(dateFormat, Locale.getDefault()).format(Date())
            val imageFileName = "Sign_Image_" + "JPEG" + "_" + timeStamp + "_" + UserInfoMk.getUserCode() + ".jpg"
            val storageDir: File? = App.instance.cacheDir
            if (storageDir != null) {
                // mkdir creates only the last directory level, and its result is not checked.
                if (!storageDir.exists()) storageDir.mkdir()
                return File(storageDir, imageFileName)
            }
            return null
        }
    }

    /**
     * When this is null, every picker and camera result is dropped without notice.
     */
    private val callback: Callback?
    private val selectedList: ArrayList<AlbumFile> = ArrayList()

    init {
        this.callback = csl
    }

    fun delete(url: AlbumFile) {
        selectedList.remove(url)
    }

    fun selectSingle(activity: Activity) {
        Album.image(activity) // Image selection.
                .singleChoice()
                .onResult {
                    callback?.onSuccess(it)
                }
                .start()
    }

    fun selectSingle(fragment: Fragment) {

    }

    fun selectMultiple(fragment: Fragment, num: Int) {

    }

    fun useCamera(fragment: Fragment) {

    }

    fun selectMultiple(activity: Activity, num: Int) {
        Album.image(activity) // Image selection.
                .multipleChoice()
                .columnCount(3)
                .selectCount(num)
                .checkedList(selectedList)
                .widget(widget(activity))
                .onResult {
                    // Clearing before addAll makes the list match exactly what the picker
                    // returned, so unchecked items drop out. The same list object is then handed
                    // to the callback.
                    selectedList.clear()
                    selectedList.addAll(it)
                    callback?.onSuccess(selectedList)
                }
                .start()
    }

    /**
     * 相机拍照
     */
    fun useCamera(activity: Activity) {
        Album.camera(activity) // Camera function.
                .image() // Take Picture.
                .onResult {
                    // Process the returned path.
                    callback?.onSuccess(arrayListOf(AlbumFile().apply {
                        // The camera gives back only a path, so it is wrapped in a new AlbumFile
                        // with just its path set here.
                        setPath(it)
                    }))
                }
                .start()
    }

    /**
     * Picker style used by selectMultiple: a light theme, accent-coloured status and tool bars,
     * and check marks going from white to the accent colour.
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
