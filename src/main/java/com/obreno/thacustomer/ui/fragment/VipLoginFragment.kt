/*
 * Prefills the VIP login form from the stored VIP user, checks the entered account and password,
 * and hands them to VipLoginViewModel.login along with two callbacks built here. initSetup runs
 * initData before listener, so stored values are already in the fields when the binding listener
 * becomes able to submit. The view model's uiState is set to Loading just before the request and
 * back to Normal in both callbacks.
 */
package com.obreno.thacustomer.ui.fragment

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizFragment
import com.obreno.thacustomer.base.UiState
import com.obreno.thacustomer.bean.PeopleBean
import com.obreno.thacustomer.databinding.FragmentVipLoginBinding
import com.obreno.thacustomer.interfaces.ThailandLoginAction
import com.obreno.thacustomer.mk.UserInfoMk
import com.obreno.thacustomer.uitls.ActivityManager
import com.obreno.thacustomer.viewmodel.VipLoginViewModel

class VipLoginFragment :BizFragment<VipLoginViewModel, FragmentVipLoginBinding>(){

    companion object {
        fun newInstance() = VipLoginFragment().apply {
            arguments=Bundle()
        }
    }
    override fun providerVMClass(): Class<VipLoginViewModel> = VipLoginViewModel::class.java

    override fun initSetup() {

        initData()
        listener()
    }


    private fun initData() {
        mBinding.etPhone.setText(UserInfoMk.getUserOfVip()?.userName)
        // The stored password is filled in only when the saved isCheck flag is true, and the
        // remember checkbox copies that same flag.
        if (UserInfoMk.getUserOfVip()?.isCheck!!){
            mBinding.etPass.setText(UserInfoMk.getUserOfVip()?.passWord)
        }
        mBinding.cbRemberPass.isChecked = UserInfoMk.getUserOfVip()?.isCheck!!
    }

    override fun layoutId(): Int = R.layout.fragment_vip_login


    private fun listener() {
        mBinding.listener = object : ThailandLoginAction{
            override fun submitLogin() {
                // The text is not trimmed, so a field holding only spaces passes both emptiness
                // checks.
                if (mBinding.etPhone.text.toString().isEmpty()){
                    toast(getString(R.string.account_cannot_empty))
                    return
                }
                if (mBinding.etPass.text.toString().isEmpty()){
                    toast(getString(R.string.password_cannot_empty))
                    return
                }
                mViewModel.uiState.value = UiState.Loading
                // The remember-password checkbox state is passed along with the credentials.
                mViewModel.login(requireContext(),mBinding.etPhone.text.toString(), mBinding.etPass.text.toString(), mBinding.cbRemberPass.isChecked,
                    onLoginSuccess(), onLoginFailed())
            }

            override fun cancel() {
                // Cancel opens the ARouter route "/activity/Guide" from the host activity without
                // finishing anything.
                ARouter.getInstance().build("/activity/Guide").navigation(requireActivity())
            }

        }
    }

    fun onLoginSuccess(): (PeopleBean?) -> Unit = { peopleBean ->
        mViewModel.uiState.value = UiState.Normal
        toast(getString(R.string.login_scuess))
        peopleBean?.apply {
            // The app only moves on when the PeopleBean is non-null. Every activity tracked by
            // ActivityManager is finished first, and then the Home route is opened.
            ActivityManager.get()?.finishAllActivity()
            ARouter.getInstance().build("/activity/Home").navigation(requireActivity())
        }
    }

    /**
     * The error code is ignored. The message is shown only while the fragment is still added,
     * because the reply can arrive after it has left its activity.
     */
    fun onLoginFailed(): (errorCode: Int, errorMsg: String) -> Unit = { _, msg ->
        mViewModel.uiState.value = UiState.Normal
        if(isAdded) toast(msg)    }

}
