/*
 * Final registration step: it shows the phone number carried in from the code step, checks the
 * name, phone and password fields, and sends a Register request whose password first passes
 * through DESUtils.encrypt. The type, phone and code fields are filled from the launching intent's
 * extras. The request reports back through two callback factories, which reset the loading state
 * and then either restart the app at the login screen or show a failure toast.
 */
package com.obreno.thacustomer.ui.activity

import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.base.UiState
import com.obreno.thacustomer.bean.Register
import com.obreno.thacustomer.databinding.ActivityRegisterThreeBinding
import com.obreno.thacustomer.uitls.DESUtils
import com.obreno.thacustomer.uitls.Utils
import com.obreno.thacustomer.viewmodel.RegisterViewModel

@Route(path = "/activity/RegisterThree")
class RegisterThreeActivity : BizActivity<RegisterViewModel, ActivityRegisterThreeBinding>() {

    /**
     * Sent as the Register flag; it stays 0 when the launching intent has no "type" extra.
     */
    @JvmField
    @Autowired
    var type = 0
    @JvmField
    @Autowired
    var phone: String = ""
    /**
     * Security code the previous step already had the server verify; it is forwarded unchanged as
     * securityCode.
     */
    @JvmField
    @Autowired
    var code: String = ""
    override fun providerVMClass(): Class<RegisterViewModel> {
        return RegisterViewModel::class.java
    }

    override fun initSetup() {
        with(mBinding){
            toolbar.setTitle(getString(R.string.register))//注册
            toolbar.setStatusBarHeight()
            toolbar.finish(this@RegisterThreeActivity)
            tvConfirm.setOnClickListener {
                register()
            }
            // Prefills the phone field, but the field stays editable, so register() reads and
            // validates it again.
            etPhone.setText(phone)
        }

    }

    /**
     * The checks run in order, and the first failure shows one toast and returns, so an empty name
     * hides any password problem. The length check comes after the equality check, so both fields
     * hold the same text by then. A 5-character password such as "abc12" is rejected, while
     * "abc123" passes.
     */
    private fun register(){
        with(mBinding) {
            if (etName.text.toString().isEmpty()) {
                toast(getString(R.string.register_name) + getString(R.string.cannot_empty)) //姓名 不能为空
                return
            }
            if (etPhone.text.toString().isEmpty()) {
                toast(getString(R.string.phone_num) + getString(R.string.cannot_empty)) //手机号 不能为空
                return
            }
            if (etPass.text.toString().isEmpty()) {
                toast(getString(R.string.register_pass) + getString(R.string.cannot_empty)) //登录密码 不能为空
                return
            }
            if (etConfirmPass.text.toString().isEmpty()) {
                toast(getString(R.string.register_pass) + getString(R.string.cannot_empty))
                return
            }
            if (!Utils.matchPhone(etPhone.text.toString())) {
                toast(getString(R.string.wrong_phone_number))     //手机号 输入不正确
                return
            }
            if (etPass.text.toString() != etConfirmPass.text.toString()) {
                toast(getString(R.string.new_password_is_not_equal)) //两次输入的密码不相同
                return
            }
            if (etPass.text.toString().length<6||etConfirmPass.text.length<6) {
                toast(getString(R.string.password_is_error))
                return
            }

            var register = Register()
            register.flag = type.toString()
            register.phoneNumber = etPhone.text.toString()
            register.name = etName.text.toString()
            register.password = DESUtils.encrypt(etPass.text.toString())
            register.securityCode = code
            // Loading is set before the call, and both callbacks set Normal again, so every result
            // path clears it.
            mViewModel.uiState.value = UiState.Loading
            // onRegisterSuccess() and onRegisterFailed() are called here only to build the
            // lambdas; the view model decides when they run.
            mViewModel.register(register,onRegisterSuccess(),onRegisterFailed())
        }
    }

    /**
     * NEW_TASK together with CLEAR_TASK discards the whole back stack, so Back from the login
     * screen cannot return to the registration steps.
     */
    fun onRegisterSuccess(): () -> Unit = {
        mViewModel.uiState.value = UiState.Normal
        toast(getString(R.string.register_success)) //注册成功
        var intent = Intent()
        intent.setClass(this,ThailandLoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

        startActivity(intent)
    }

    /**
     * Ignores the error code and the server message and always shows the same generic failure
     * toast.
     */
    fun onRegisterFailed(): (Int, String) -> Unit = { _, msg ->
        mViewModel.uiState.value = UiState.Normal
        toast(getString(R.string.register_fail)) //注册失败
    }

    override fun layoutId() = R.layout.activity_register_three

}
