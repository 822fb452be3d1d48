/*
 * Runs the forgot-password screen: the user enters a phone number, requests a verification code,
 * then submits that code before being routed to the password-change screen. getCode checks the
 * phone field and asks ModifyPassWordViewModel to send a code. On success, the send button is
 * disabled behind a 60-second countdown. verifySecurityCode sends the phone and code for checking,
 * and success navigates on with both values. Each request sets uiState to Loading first, and every
 * callback sets it back to Normal.
 */
package com.obreno.thacustomer.ui.activity

import android.os.CountDownTimer
import com.alibaba.android.arouter.launcher.ARouter
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.base.UiState
import com.obreno.thacustomer.databinding.ActivityForgetPassWordBinding
import com.obreno.thacustomer.uitls.Utils
import com.obreno.thacustomer.viewmodel.ModifyPassWordViewModel

class ForgetPassWordActivity : BizActivity<ModifyPassWordViewModel, ActivityForgetPassWordBinding>() {
    private val regex = "^(\\+?0?66\\-?)?\\d{10}\$".toRegex()
    private var rex = "^(\\+?0?66\\-?)?\\d{10}\$"
    /**
     * Kept as a field so onDestroy can cancel the countdown started after a successful send.
     */
    var timer: CountDownTimer? = null
    override fun layoutId(): Int {
        return R.layout.activity_forget_pass_word
    }

    override fun providerVMClass(): Class<ModifyPassWordViewModel> {
        return ModifyPassWordViewModel::class.java
    }

    override fun initSetup() {
        mBinding.toolbar.setTitle(getString(R.string.str_change_pass))
        mBinding.toolbar.setStatusBarHeight()
        mBinding.toolbar.finish(this)
        mBinding.tvNext.setOnClickListener {
            verifySecurityCode()
        }
        mBinding.tvGetCode.setOnClickListener {
            getCode()
        }
    }

    //下一步
    private fun gotoNext() {
        // Phone and code are read from the fields when verification succeeds, so edits made during
        // the request are what get passed on.
        ARouter.getInstance().build("/activity/ModifyPassWord")
                .withString("phone", mBinding.etPhone.text.toString())
                .withString("code", mBinding.etCode.text.toString())
                .navigation()
    }

    private fun getCode() {
        //获取验证码
        if (mBinding.etPhone.text.toString().isEmpty()) {
            toast(getString(R.string.phone_num_cannot_empty))
            return
        }
        // Non-empty input still has to pass Utils.matchPhone before any request is made.
        if (!Utils.matchPhone(mBinding.etPhone.text.toString())) {
            toast(getString(R.string.wrong_phone_number))
            return
        }
        mViewModel.uiState.value = UiState.Loading
        mViewModel.getCode(
                mBinding.etPhone.text.toString(),
                1,
                onSuccess = onGetSuccess(),
                onFailed = onGetFailed()
        )
    }

    /**
     * Builds the success handler passed to getCode; the value the view model returns is ignored.
     */
    fun onGetSuccess(): (value: String) -> Unit {
        return {
            mViewModel.uiState.value = UiState.Normal
            toast(getString(R.string.verification_code) + getString(R.string.send_scuess))
            mBinding.tvGetCode.isEnabled = false
            mBinding.tvGetCode.background = resources.getDrawable(R.drawable.shape_btn_gray)
            // Counts 60,000 ms in 1,000 ms ticks; the button stays disabled until onFinish
            // restores its label, enabled state and background.
            timer = object : CountDownTimer(1000 * 60, 1000) {
                override fun onFinish() {
                    mBinding.tvGetCode.text = getString(R.string.get_verification_code)
                    mBinding.tvGetCode.isEnabled = true
                    mBinding.tvGetCode.background =
                            resources.getDrawable(R.drawable.selector_login_but)
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Integer division shows whole seconds, e.g. 59,500 ms remaining displays as
                    // 59s.
                    mBinding.tvGetCode.text = "${(millisUntilFinished / 1000)}s"
                }
            }
            timer?.start()
        }
    }

    fun onGetFailed(): (code: Int, msg: String) -> Unit {
        return { _, msg ->
            mViewModel.uiState.value = UiState.Normal
            toast(msg)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops later ticks from writing to the binding of a destroyed activity.
        timer?.cancel()
    }

    /**
     * Only the code field is checked here; the phone field is sent as it currently stands.
     */
    private fun verifySecurityCode() {
        //提交验证码
        if (mBinding.etCode.text.toString().isEmpty()) {
            toast(getString(R.string.verification_code_cannot_empty))
            return
        }
        mViewModel.uiState.value = UiState.Loading
        mViewModel.verificationCodeCorrect(
                mBinding.etPhone.text.toString(),
                mBinding.etCode.text.toString(),
                onSuccess = onVerifySuccess(),
                onFailed = onVerifyFailed()
        )
    }

    fun onVerifySuccess(): () -> Unit {
        return {
            mViewModel.uiState.value = UiState.Normal
            gotoNext()
        }
    }

    fun onVerifyFailed(): (code: Int, msg: String) -> Unit {
        return { _, msg ->
            mViewModel.uiState.value = UiState.Normal
            toast(msg)
        }
    }
}
