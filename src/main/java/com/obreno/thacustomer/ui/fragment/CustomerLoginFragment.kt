/*
 * Presents the customer login form: it prefills the account from the stored customer user,
 * prefills the password only when that user's remember flag is set, and routes the register and
 * forgot-password links to their screens. initSetup runs initData and then listener. The bound
 * ThailandLoginAction checks that both fields are non-empty, sets uiState to Loading, and passes
 * the credentials and the remember choice to ThailandLoginViewModel.login along with two
 * callbacks. Both callbacks return uiState to Normal. Success clears every activity and opens Home
 * only for a non-null PeopleBean, and failure toasts the server message while the fragment is
 * attached.
 */
package com.obreno.thacustomer.ui.fragment

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizFragment
import com.obreno.thacustomer.base.UiState
import com.obreno.thacustomer.bean.PeopleBean
import com.obreno.thacustomer.databinding.FragmentCustomerLoginBinding
import com.obreno.thacustomer.interfaces.ThailandLoginAction
import com.obreno.thacustomer.mk.UserInfoMk
import com.obreno.thacustomer.uitls.ActivityManager
import com.obreno.thacustomer.viewmodel.ThailandLoginViewModel

class CustomerLoginFragment : BizFragment<ThailandLoginViewModel, FragmentCustomerLoginBinding>() {

    override fun layoutId(): Int {
        return R.layout.fragment_customer_login
    }

    override fun providerVMClass(): Class<ThailandLoginViewModel>?  = ThailandLoginViewModel::class.java

    override fun initSetup() {
        initData()
        listener()
    }

    companion object {
        fun newInstance() =
            CustomerLoginFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }

    private fun initData(){
        mBinding.apply {
            etPhone.setText(UserInfoMk.getUserOfCustomer()?.userName)
            // This line needs a stored customer user, because isCheck!! throws when
            // getUserOfCustomer or its isCheck is null.
            if(UserInfoMk.getUserOfCustomer()?.isCheck!!){
                etPass.setText(UserInfoMk.getUserOfCustomer()?.passWord)
            }
            cbRemberPass.isChecked = UserInfoMk.getUserOfCustomer()?.isCheck!!
            tvRegister.setOnClickListener {
                ARouter.getInstance().build("/activity/RegisterOne").navigation(requireActivity())
            }
            tvForgetPass.setOnClickListener {
                ARouter.getInstance().build("/activity/ForgetPassWord").navigation(requireActivity())
            }

        }



    }

    private fun listener(){
        mBinding.apply {
            // listener is the binding variable that the layout calls. The checks run in order, so
            // an empty account is reported before the password is looked at.
            listener = object : ThailandLoginAction {
                override fun submitLogin(){
                    if(etPhone.text.toString().isEmpty()){
                        toast(getString(R.string.account_cannot_empty))
                        return
                    }
                    if(etPass.text.toString().isEmpty()){
                        toast(getString(R.string.password_cannot_empty))
                        return
                    }

                    // Loading is set before the request, and each callback below sets it back to
                    // Normal.
                    mViewModel.uiState.value = UiState.Loading
                    // The factories are called here, so every login attempt passes fresh callback
                    // lambdas.
                    mViewModel.login(requireContext(),etPhone.text.toString(),etPass.text.toString(),cbRemberPass.isChecked,onLoginSuccess(),onLoginFailed())
                }
                override fun cancel(){
                    ARouter.getInstance().build("/activity/Guide").navigation(requireActivity())
                }
            }
        }
    }


    /**
     * The success toast shows even for a null result, but only a non-null user clears the screens
     * and opens Home, so login stays visible in that case.
     */
    fun onLoginSuccess() = { data: PeopleBean? ->
        mViewModel.uiState.value = UiState.Normal
        toast(getString(R.string.login_scuess))
        if (data != null){
            // Finishing every activity first leaves Home as the only screen, so pressing back does
            // not return to login.
            ActivityManager.get()?.finishAllActivity()
            ARouter.getInstance().build("/activity/Home").navigation(requireActivity())
        }
    }

    /**
     * The explicit Unit at the end fixes the lambda's return type to match the (Int, String) ->
     * Unit failure callback.
     */
    fun onLoginFailed() = { _: Int, msg: String ->
        mViewModel.uiState.value = UiState.Normal
        if (isAdded) {
            toast(msg)
        }
       Unit
    }

}
