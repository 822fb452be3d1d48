/*
 * Collects a new password twice, checks it locally and asks the view model to change it for the
 * `phone` and `code` this screen was opened with. `initSetup` wires the confirm button to
 * `confirm()`. `confirm()` stops at the first failed check with a toast; otherwise it sets
 * `uiState` to Loading and hands both callbacks to `modifyPassWord`. Either callback puts
 * `uiState` back to Normal. On success it then opens the login route in a fresh task.
 */
package com.obreno.thacustomer.ui.activity

import android.content.Intent

import com.alibaba.android.arouter.launcher.ARouter
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.base.UiState
import com.obreno.thacustomer.databinding.ActivityModifyPassWordBinding
import com.obreno.thacustomer.viewmodel.ModifyPassWordViewModel

class ModifyPassWordActivity : BizActivity<ModifyPassWordViewModel, ActivityModifyPassWordBinding>() {
    /**
     * Filled from the intent extras with the same key by the generated ARouter injector. It stays
     * empty when the extra is absent.
     */
    @JvmField
    var phone = ""

    @JvmField
    var code = ""
    override fun providerVMClass(): Class<ModifyPassWordViewModel>? {
        return ModifyPassWordViewModel::class.java
    }

    override fun initSetup() {
        mBinding.run {
            toolbar.setTitle(getString(R.string.str_change_pass))
            toolbar.setStatusBarHeight()
            toolbar.finish(this@ModifyPassWordActivity)
            tvConfirm.setOnClickListener { confirm() }
        }
    }

    private fun confirm() {
        if (mBinding.etPass.text.toString().isEmpty()) {
            toast(getString(R.string.register_pass) + getString(R.string.cannot_empty))
            return
        }
        // An empty confirmation field gets the same message as an empty new-password field.
        if (mBinding.etConfirmPass.text.toString()
                        .isEmpty()
        ) {
            toast(getString(R.string.register_pass) + getString(R.string.cannot_empty))
            return
        }
        val newPass = mBinding.etPass.text.toString()
        val confirmPass = mBinding.etConfirmPass.text
                .toString()
        if (newPass != confirmPass) {
            toast(getString(R.string.new_password_is_not_equal))
            return
        }
        // This is reached only when both fields match, so a pair like "12345" fails here on length
        // alone.
        if (mBinding.etPass.text.toString().length < 6
                || mBinding.etConfirmPass.text.length < 6
        ) {
            toast(getString(R.string.password_is_error))
            return
        }
        mViewModel.uiState.value = UiState.Loading
        // Both field values are sent, and the two callbacks are built anew on every call.
        mViewModel.modifyPassWord(mBinding.etPass.text.toString(), mBinding.etConfirmPass.text.toString(), phone, 2, code, onModifySuccess(), onModifyFailed())
    }

    fun onModifySuccess(): () -> Unit {
        return {
            mViewModel.uiState.value = UiState.Normal
            toast(getString(R.string.modify_scuess))
            // `NEW_TASK` together with `CLEAR_TASK` removes this activity and every screen under
            // it, so Back cannot return to the password form.
            ARouter.getInstance().build("/activity/ThailandLogin")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .withTransition(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
                    .navigation()
        }
    }

    fun onModifyFailed(): (code: Int, msg: String) -> Unit {
        // The failure `code` and `msg` are ignored; the user only sees the generic failure toast.
        return { code: Int, msg: String ->
            mViewModel.uiState.value = UiState.Normal
            toast(getString(R.string.modify_fail))
        }
    }


    override fun layoutId(): Int {
        return R.layout.activity_modify_pass_word
    }
}
