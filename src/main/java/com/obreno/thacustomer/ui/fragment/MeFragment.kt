/*
 * Shows one title line that joins the stored site name, site code, user name and user code with
 * single spaces. It is set once at setup and makes no requests.
 */
package com.obreno.thacustomer.ui.fragment

import android.os.Bundle
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizFragment
import com.obreno.thacustomer.databinding.FragmentMeBinding
import com.obreno.thacustomer.mk.UserInfoMk
import com.obreno.thacustomer.viewmodel.MainViewModel

class MeFragment : BizFragment<MainViewModel, FragmentMeBinding>() {
    override fun layoutId(): Int {
        return R.layout.fragment_me
    }

    override fun providerVMClass(): Class<MainViewModel>?  = MainViewModel::class.java

    override fun initSetup() {
        mBinding.apply {
            // The values are read only when setup runs, so a later change to the stored user
            // appears only after the fragment is set up again.
            tvTitle.text = UserInfoMk.getSiteName() + " "+UserInfoMk.getSiteCode()  +" "+ UserInfoMk.getUserName()+" "+ UserInfoMk.getUserCode()
        }

    }


    companion object {
        fun newInstance() =
            MeFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }
}
