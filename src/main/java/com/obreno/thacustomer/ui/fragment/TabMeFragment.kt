/*
 * Builds the "me" tab: it hides the toolbar back view, sets the title and a version label, and
 * wires each menu row to a screen. The complaint, send-address and receive-address rows open the
 * login screen instead when the user is not logged in. The settings, language and print rows open
 * with no login check. Printing starts its activity with an explicit Intent, while every other row
 * navigates by an ARouter path string, which has to match a registered route.
 */
package com.obreno.thacustomer.ui.fragment

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizFragment
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.databinding.FragmentTabMeBinding
import com.obreno.thacustomer.mk.UserInfoMk
import com.obreno.thacustomer.print.PrintActivity
import com.obreno.thacustomer.uitls.AppInfoUtil

class TabMeFragment : BizFragment<BizViewModel, FragmentTabMeBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = TabMeFragment()
    }

    override fun providerVMClass(): Class<BizViewModel> = BizViewModel::class.java

    /**
     * Runs the three steps in this order, and each one reads mBinding, so this must only run once
     * the binding exists.
     */
    override fun initSetup() {
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        mBinding.toolbar.backView?.visibility = View.GONE
    }

    private fun initData() {
        mBinding.toolbar.setTitle(getString(R.string.me_info))
        // The prefix has no space before the name, so a version name of 1.2.0 gives the text
        // "version:1.2.0".
        mBinding.tvVersion.text = "version:"+AppInfoUtil.getAppVersionName(activity)
    }

    private fun initListener() {
        // Login state is read on each click, so a login or logout after the listeners are attached
        // is seen by these click handlers. Comparing with true treats a null status as logged out.
        mBinding.llSet.setOnClickListener {
            ARouter.getInstance().build("/activity/Set").navigation()
        }
        mBinding.llLanguage.setOnClickListener {
            ARouter.getInstance().build("/activity/Language").navigation()
        }
        mBinding.llComplaint.setOnClickListener {
            if (UserInfoMk.isLogin() == true) {
                ARouter.getInstance().build("/activity/Complaint").navigation()
            } else {
                // A logged-out user lands on the login screen, and this code does not reopen the
                // complaint screen afterwards.
                ARouter.getInstance().build("/activity/ThailandLogin").navigation()
            }
        }
        mBinding.llMyAddress.setOnClickListener {
            if (UserInfoMk.isLogin() == true) {
                ARouter.getInstance().build("/activity/MySendAddress").navigation()
            } else {
                ARouter.getInstance().build("/activity/ThailandLogin").navigation()
            }
        }

        mBinding.llReceive.setOnClickListener {
            if (UserInfoMk.isLogin() == true) {
                ARouter.getInstance().build("/activity/MyReceiveAddress").navigation()
            } else {
                ARouter.getInstance().build("/activity/ThailandLogin").navigation()
            }
        }
        mBinding.llPrint.setOnClickListener {
            // requireActivity throws IllegalStateException if the fragment has no activity at
            // click time.
            val intent = Intent(requireActivity(), PrintActivity::class.java)
            startActivity(intent)
        }

    }

    /**
     * FragmentTabMeBinding is generated from this layout, so the row ids used above must exist in
     * it.
     */
    override fun layoutId(): Int = R.layout.fragment_tab_me

}
