/*
 * Runs a barcode scanning screen. Codes read by the camera view or typed into the text field both
 * go through add, which passes them to the view model. A rejected code shows a flashing error; an
 * accepted one is returned to the caller, which closes the screen, unless keepScanWhenSuccess is
 * set. The camera starts in onStart and again once camera permission is granted, stops in onStop
 * and is released in onDestroy. The view model's flash LiveData switches the torch and logs an
 * analytics event.
 */
package com.obreno.thacustomer.ui.activity

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.obreno.baselib.utils.FirebaseUtil
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.databinding.ActivityScanCodeBinding
import com.obreno.thacustomer.interfaces.ScanAction
import com.obreno.thacustomer.viewmodel.ScanViewModel
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScanActivity : BizActivity<ScanViewModel, ActivityScanCodeBinding>(), QRCodeView.Delegate {
    /**
     * Created on first use by getFlashingAnim and reused afterwards.
     */
    private var flashingAnim: ObjectAnimator? = null

    @JvmField
    var keepScanWhenSuccess = false

    // Only plain alphanumeric codes are accepted
    private var regx = "^[a-zA-Z0-9]+$"

    override fun initSetup() {
        mBinding.totalNum = mViewModel.totalScan
        // Every flash change, including the first value observed, switches the torch and sends one
        // analytics event.
        mViewModel.flash.observe(this, Observer {
            if (it) {
                openFlashLight()
            } else {
                closeFlashLight()
            }
            FirebaseUtil.sendEvent(firebaseAnalytics, "user_op", "flash" to if (it) "on" else "off")
        })
        mBinding.flashlight = mViewModel.flash
        mBinding.zxingview.setDelegate(this)
        mBinding.listener = object : ScanAction {
            override fun confirmNumber() {
                // Typed codes skip validate and go straight to the view model.
                add(mBinding.etNum.text.toString().trim())
                mBinding.etNum.text.clear()
            }

            override fun goBack() {
                finish()
            }
        }
        // Camera and storage are requested together; only the camera result is checked below.
        requestPermission()
    }

    private fun requestPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            ),
            rcPermission
        )
    }

    override fun screenName(): String {
        return "扫码"
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so before permission is granted this first call may not open the
        // camera; the permission callback retries.
        mBinding.zxingview.startCamera()
        mBinding.zxingview.startSpotAndShowRect()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == rcPermission) {
            // getOrNull guards against a grantResults array shorter than permissions, for example
            // an empty one when the request is cancelled.
            val idx = permissions.indexOf(Manifest.permission.CAMERA)
            if (idx >= 0 && grantResults.getOrNull(idx) == PackageManager.PERMISSION_GRANTED) {
                mBinding.zxingview.startCamera()
                mBinding.zxingview.startSpotAndShowRect()
            }
        }
    }

    override fun onStop() {
        mBinding.zxingview.stopCamera()
        super.onStop()
    }

    override fun onDestroy() {
        mBinding.zxingview.onDestroy()
        super.onDestroy()
    }

    override fun providerVMClass(): Class<ScanViewModel> {
        return ScanViewModel::class.java
    }

    override fun layoutId(): Int {
        return R.layout.activity_scan_code
    }

    /**
     * An empty or null input always fails. An empty pattern accepts any non-empty input. For
     * example, "AB12" passes and "AB-12" fails.
     */
    private fun validate(content: String?): Boolean {
        if (TextUtils.isEmpty(content)) return false
        if (TextUtils.isEmpty(regx)) return true
        val pattern = Pattern.compile(regx)
        return pattern.matcher(content ?: return false).matches()
    }

    override fun onScanQRCodeSuccess(result: String) {
        if (validate(result)) {
            // Vibrates only for codes that pass validate; a rejected read just restarts spotting.
            vibrate(1000)
            lifecycleScope.launch(Dispatchers.Main) {
                mBinding.etNum.setText(result)
                add(result)
                // Short pause before scanning resumes
                withContext(Dispatchers.Default) {
                    delay(100)
                }
                mBinding.zxingview.startSpot()
            }
        } else {
            mBinding.zxingview.startSpot()
        }
    }

    private fun add(result: String) {
        // The first value of the returned pair says whether the view model accepted the code. The
        // second is an optional error message.
        val add = mViewModel.add(result)
        if (!add.first) {
            add.second?.run { showErrorMsg(this) }
        } else if (!keepScanWhenSuccess) {
            setResult(result)
        }
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
    }

    override fun onScanQRCodeOpenCameraError() {
    }

    private fun getFlashingAnim(): ObjectAnimator {
        // Alpha steps 1, 0.2, 1, 0.2, 1, 0 over 1000 ms, so the message blinks twice and ends
        // hidden.
        return flashingAnim ?: ObjectAnimator.ofFloat(mBinding.tvError, "alpha", 1f, .2f, 1f, .2f, 1f, 0f).apply {
            duration = 1000
            interpolator = AccelerateDecelerateInterpolator()
            flashingAnim = this
        }
    }

    private fun showErrorMsg(msg: String) {
        // The text is always replaced. The animation is not restarted while one is in progress, so
        // errors that arrive quickly update the text without resetting the blink.
        mBinding.tvError.text = msg
        if (getFlashingAnim().isStarted) return
        if (getFlashingAnim().isRunning) return
        getFlashingAnim().start()
    }

    private fun setResult(result: String) {
        val intent = Intent()
        val extras = Bundle()
        // The caller reads the scanned code from the result extras under this key.
        extras.putString("bundle_key_data", result)
        intent.putExtras(extras)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    fun openFlashLight() {
        mBinding.zxingview.openFlashlight()
    }

    fun closeFlashLight() {
        mBinding.zxingview.closeFlashlight()
    }

    companion object {
        /**
         * Request code matched in onRequestPermissionsResult to recognise this screen's permission
         * request.
         */
        const val rcPermission: Int = 0x2020
    }
}
