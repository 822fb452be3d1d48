/*
 * Starts the ImageSelector library's camera-only and picker screens from an activity or a
 * fragment, all under one request code. It turns the returned intent into a list of paths for the
 * Callback. The host must pass its activity-result arguments to onResult, because the selection
 * only arrives there. selectedList keeps the last returned paths and is given back to the picker
 * as its pre-selected set. A new pick therefore starts from the previous one unless entries are
 * removed with delete.
 */
package com.obreno.thacustomer.uitls

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.donkingliang.imageselector.utils.ImageSelector
import java.util.ArrayList

class PhotoHelper(csl: Callback?) {
    private val callback: Callback?
    private val selectedList = ArrayList<String>()
    init {
        callback = csl
    }

    interface Callback {
        fun displayPhotos(images: ArrayList<String>?)
    }

    companion object {
        /**
         * One request code is shared by every launch, so onResult cannot tell camera results from
         * picker results. Any other code is ignored.
         */
        private const val rcSelect = 20119
    }

    fun delete(url: String) {
        selectedList.remove(url)
    }

    fun useCamera(activity: Activity) {
        ImageSelector.builder()
                .onlyTakePhoto(true)  // 仅拍照，不打开相册
                .start(activity, rcSelect)
    }

    fun selectSingle(activity: Activity) {
        ImageSelector.builder()
                .setSingle(true)  //设置是否单选
                .setSelected(selectedList) // 选中图片的集合
                .start(activity, rcSelect)
    }

    fun selectMultiple(activity: Activity, num: Int) {
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setSingle(false)  //设置是否单选
                .setMaxSelectCount(num) // 图片的最大选择数量
                .setSelected(selectedList) // 选中图片的集合
                .start(activity, rcSelect)
    }

    fun useCamera(fragment: Fragment) {
        ImageSelector.builder()
                .onlyTakePhoto(true)  // 仅拍照，不打开相册
                .start(fragment, rcSelect)
    }

    fun selectSingle(fragment: Fragment) {
        ImageSelector.builder()
                .setSingle(true)  //设置是否单选
                .setSelected(selectedList) // 选中图片的集合
                .start(fragment, rcSelect)
    }

    fun selectMultiple(fragment: Fragment, num: Int) {
        ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setSingle(false)  //设置是否单选
                .setMaxSelectCount(num) // 图片的最大选择数量
                .setSelected(selectedList) // 选中图片的集合
                .start(fragment, rcSelect)
    }

    fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled or failed screen leaves selectedList and the callback untouched.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (data != null) {
            if (requestCode == rcSelect) {
                selectedList.clear()
                // The chosen paths are read from the "select_result" extra. If it is missing, the
                // list stays empty and the callback receives null.
                val urlList = data.getStringArrayListExtra("select_result")
                if (urlList != null) {
                    selectedList.addAll(urlList)
                }
                callback?.displayPhotos(urlList)
            }
        }
    }
}
