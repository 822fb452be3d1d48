/*
 * Second registration step: it requests a verification code for a validated phone number, locks
 * the send button behind a 60-second countdown, and then has the server check the entered code
 * before opening step three. Each server call sets the shared uiState to Loading, and the callback
 * lambdas set it back to Normal. The phone, the code and the flag received from the launching
 * intent are passed on to RegisterThree, where flag arrives under the key "type".
 */
package com.obreno.thacustomer.ui.activity

import android.os.CountDownTimer
import android.util.Log
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.base.UiState
import com.obreno.thacustomer.databinding.ActivityRegisterTwoBinding
import com.obreno.thacustomer.uitls.Utils
import com.obreno.thacustomer.viewmodel.RegisterViewModel

@Route(path = "/activity/RegisterTwo")
class RegisterTwoActivity : BizActivity<RegisterViewModel, ActivityRegisterTwoBinding>() {

    @JvmField
    @Autowired
    var flag = 0
    /**
     * Null until the first successful send; it is kept so onDestroy can stop the countdown.
     */
    internal var timer: CountDownTimer? = null


    public override fun providerVMClass(): Class<RegisterViewModel> {
        return RegisterViewModel::class.java
    }

    override fun initSetup() {
        with(mBinding) {
            toolbar.setTitle(getString(R.string.register))//注册
            toolbar.setStatusBarHeight()
            toolbar.finish(this@RegisterTwoActivity)
            tvNext.setOnClickListener {
                verifySecurityCode()
            }
            tvGetCode.setOnClickListener {
                getCode()
            }
        }

    }


    private fun gotoNext() {
        // Both texts are read from the fields at this moment, after verification has succeeded.
        ARouter.getInstance()
                .build("/activity/RegisterThree")
                .withInt("type",flag)
                .withString("code",mBinding.etCode.text.toString())
                .withString("phone",mBinding.etPhone.text.toString())
                .navigation()

    }

    private fun getCode() {
        with(mBinding) {
            if(etPhone.text.toString().isEmpty()){
                toast(getString(R.string.phone_num_cannot_empty)) //手机号 不能为空
                return
            }
            if (!Utils.matchPhone(etPhone.text.toString())) {
                toast(getString(R.string.wrong_phone_number))     //手机号 输入不正确
                return
            }


            mViewModel.uiState.value = UiState.Loading
            // On success the send button is locked; on failure the server's message is shown as it
            // is.
            mViewModel.getCode(etPhone.text.toString(),0,onGetSuccess(),onGetFailed())
        }


    }

    private var rex: String = "^(\\+?0?66\\-?)?\\d{10}$"
    private val regex = Regex("^(\\+?0?66\\-?)?\\d{10}$")

    fun onGetSuccess(): (String) -> Unit = {
        mViewModel.uiState.value = UiState.Normal
        toast(getString(R.string.verification_code) + getString(R.string.send_scuess)) //验证码 发送成功

        mBinding.tvGetCode.isEnabled = false
        mBinding.tvGetCode.background = resources
                .getDrawable(R.drawable.shape_btn_gray)
        timer = object : CountDownTimer((60 * 1000).toLong(), (1 * 1000).toLong()) {
            // The countdown runs 60 000 ms with 1 000 ms ticks. l is the remaining time in ms and
            // is truncated by /1000, so 42 700 ms left shows "42s".
            override fun onTick(l: Long) {

                mBinding.tvGetCode.text = (l / 1000).toString() + "s"
            }

            // Restores the label, the enabled state and the normal background so another code can
            // be requested.
            override fun onFinish() {
                mBinding.tvGetCode.text = getString(R.string.get_verification_code) //获取验证码
                mBinding.tvGetCode.isEnabled = true
                mBinding.tvGetCode.background = resources
                        .getDrawable(R.drawable.selector_login_but)

            }
        }
        if (timer != null) {
            timer!!.start()
        }

    }

    fun onGetFailed(): (Int, String) -> Unit = { _, msg ->
        mViewModel.uiState.value = UiState.Normal
        toast(msg)

    }

    /**
     * Only the code is checked for emptiness here; the phone is sent as it is currently typed.
     */
    private fun verifySecurityCode(){
        if(mBinding.etCode.text.toString().isEmpty()){
            toast(getString(R.string.verification_code_cannot_empty)) //验证码 不能为空
            return
        }
        mViewModel.uiState.value = UiState.Loading
        mViewModel.verificationCodeCorrect(mBinding.etPhone.text.toString(),mBinding.etCode.text.toString(), onVerifySuccess(),onVerifyFailed())
    }

    fun onVerifySuccess(): () -> Unit = {
        mViewModel.uiState.value = UiState.Normal
        gotoNext()
    }

    fun onVerifyFailed(): (Int, String) -> Unit = { _, msg ->
        mViewModel.uiState.value = UiState.Normal
        toast(msg)

    }

    /**
     * Cancelling stops further ticks from writing to the binding after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.i("OkHttpClient", "timer?.cancel()")
        if (timer != null) {
            timer!!.cancel()
        }
    }

    override fun layoutId() = R.layout.activity_register_two

}
