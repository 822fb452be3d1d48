/*
 * Scans a code from the live camera view or from a gallery image and returns its text as the
 * `code` extra with `RESULT_OK`. `initSetup` binds the back and image buttons, registers this
 * activity as the scan delegate, observes the flash state and requests permissions. The camera
 * runs between `onStart` and `onStop`, and `onDestroy` releases the scanner view. Decoding from
 * either source ends in `onScanQRCodeSuccess`, which either keeps scanning, closes the screen, or
 * closes it with the result.
 */
package com.obreno.thacustomer.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent

import androidx.core.app.ActivityCompat

import cn.bingoogolapple.qrcode.core.QRCodeView

import com.orhanobut.logger.Logger
import com.yanzhenjie.album.AlbumFile
import com.obreno.baselib.utils.FirebaseUtil
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.databinding.ActivityNewScanBinding
import com.obreno.thacustomer.uitls.AbsPhotoHelper
import com.obreno.thacustomer.viewmodel.ScanViewModel

/**
 * 扫码界面 二维码 条码
 */
class NewScanActivity : BizActivity<ScanViewModel, ActivityNewScanBinding>(), QRCodeView.Delegate {

    /**
     * Null until the end of `initSetup`. The image click uses `?.`, so a tap while it is null does
     * nothing.
     */
    private var photoHelper: AbsPhotoHelper? = null

    override fun providerVMClass(): Class<ScanViewModel>? {
        return ScanViewModel::class.java
    }

    override fun initSetup() {
        mBinding.run {
            ivBack.setOnClickListener { finish() }
            ivImg.setOnClickListener { photoHelper?.selectSingle(this@NewScanActivity) }
            zxingview.setDelegate(this@NewScanActivity)
            // Each new flash value switches the torch and logs a `user_op` event marked on or off.
            mViewModel.flash.observe(this@NewScanActivity) { isOpen: Boolean ->
                if (isOpen) openFlashLight()
                else closeFlashLight()
                FirebaseUtil.sendEvent(firebaseAnalytics, "user_op", "flash" to if (isOpen) "on" else "off")
            }
            setFlashlight(mViewModel.flash)
            requestPermission()
        }
        photoHelper = AbsPhotoHelper(object : AbsPhotoHelper.Callback {
            override fun onSuccess(images: ArrayList<AlbumFile>) {
                Logger.v("photoHelper -> $images")
                displayPhotos(images)
            }

            override fun onFailed(e: java.lang.Exception?) {
                e?.printStackTrace()
            }

        })
    }

    private fun requestPermission() {
        // Asks for storage access, for picking images, and camera access, for scanning, in one
        // request under `rcPermission`.
        ActivityCompat.requestPermissions(this, arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        ), rcPermission)
    }

    /**
     * 打开闪光灯
     */
    fun openFlashLight() {
        mBinding.zxingview.openFlashlight()
    }

    /**
     * 关闭闪光灯
     */
    fun closeFlashLight() {
        mBinding.zxingview.closeFlashlight()
    }

    override fun onScanQRCodeSuccess(result: String?) {
        // A null result means decoding failed, so the screen shows a toast and closes without
        // setting a result.
        if (result == null) {
            toast(getString(R.string.scan_failed))
            finish()
            return
        }
        // An empty result restarts spotting, so scanning continues instead of returning nothing.
        if (result.isEmpty()) {
            mBinding.zxingview.startSpot()
        } else {
            // A non-empty result vibrates the device and then returns the text under the `code`
            // key.
            vibrate(1000)
            val intent = Intent()
            intent.putExtra("code", result)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onScanQRCodeOpenCameraError() {

    }

    override fun onStart() {
        super.onStart()
        // The camera is started before spotting so that detection has a preview to work on.
        mBinding.zxingview.startCamera()
        mBinding.zxingview.startSpotAndShowRect()
    }

    override fun onStop() {
        // The camera is stopped before `super.onStop()` so it is released while the screen leaves
        // view.
        mBinding.zxingview.stopCamera()
        super.onStop()
    }

    override fun layoutId(): Int {
        return R.layout.activity_new_scan
    }

    /**
     * 识别所选图片中的二维码
     */
    private fun displayPhotos(images: ArrayList<AlbumFile>?) {
        // Only the first selected image is decoded; its result arrives through
        // `onScanQRCodeSuccess` like a camera scan.
        if (!images.isNullOrEmpty()) {
            mBinding.zxingview.decodeQRCode(images[0].path)
        }
    }

    override fun onDestroy() {
        mBinding.zxingview.onDestroy()    // 销毁二维码扫描控件
        super.onDestroy()
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {

    }

    companion object {
        /**
         * Request code passed with the permission request in `requestPermission()`.
         */
        const val rcPermission = 0x2020
    }
}
