/*
 * Builds the order tab: it hides the toolbar back view, sets the title, shows or hides the
 * VIP-only rows, and wires four rows to ARouter screens. The login state and vipType are copied
 * into fields when the fragment is constructed, so setVip uses their values from that moment.
 * Every navigation passes requireActivity() as the context, and only the single-order screen gets
 * a "title" string extra.
 */
package com.obreno.thacustomer.ui.fragment

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizFragment
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.databinding.FragmentOrderBinding
import com.obreno.thacustomer.mk.UserInfoMk

class TabOrderFragment : BizFragment<BizViewModel, FragmentOrderBinding>() {
    /**
     * This is copied once at construction, so later changes in UserInfoMk are not seen by this
     * instance.
     */
    private var vipType = UserInfoMk.vipType
    /**
     * This can be null, and setVip treats null like false because only == true counts as logged
     * in.
     */
    private var loginStatus: Boolean? = UserInfoMk.isLogin()

    companion object {
        @JvmStatic
        fun newInstance() = TabOrderFragment()
    }

    override fun providerVMClass(): Class<BizViewModel> = BizViewModel::class.java

    override fun initSetup() {
        initView()
        initData()
        initListener()
    }

    private fun initListener() {
        mBinding.llOrder.setOnClickListener {
            // The localized single-order text is passed under the key "title".
            ARouter.getInstance().build("/activity/PlaceOrder")
                .withString("title", getString(R.string.single_order))
                .navigation(requireActivity())
        }
        mBinding.llBatchOrder.setOnClickListener {
            ARouter.getInstance().build("/activity/BatchOrder")
                .navigation(requireActivity())
        }
        mBinding.llOrderHistory.setOnClickListener {
            ARouter.getInstance().build("/activity/OrderHistory")
                .navigation(requireActivity())
        }

        // This row only takes clicks when setVip leaves it visible, which happens only for
        // logged-in VIP users.
        mBinding.llCod.setOnClickListener {
            ARouter.getInstance().build("/activity/CodCalendar")
                .navigation(requireActivity())
        }

    }

    private fun initView() {
        mBinding.toolbar.backView.visibility = View.GONE
        // This runs before the listeners are attached, so hidden rows are already gone when the
        // tab first shows.
        setVip()
    }

    private fun initData() {
        mBinding.toolbar.setTitle(getString(R.string.place_an_order))
    }

    private fun setVip() {
        // There are three cases. A logged-in VIP user sees both COD views and batch order. A
        // logged-in non-VIP user, or a logged-out user (false or null), has all three hidden.
        if (loginStatus == true) {
            if (vipType) {
                mBinding.llCod.visibility = View.VISIBLE
                mBinding.tvCod.visibility = View.VISIBLE
                mBinding.llBatchOrder.visibility = View.VISIBLE
            } else {
                mBinding.llCod.visibility = View.GONE
                mBinding.tvCod.visibility = View.GONE
                mBinding.llBatchOrder.visibility = View.GONE
            }
        } else {
            mBinding.llCod.visibility = View.GONE
            mBinding.tvCod.visibility = View.GONE
            mBinding.llBatchOrder.visibility = View.GONE
        }
    }

    override fun layoutId(): Int = R.layout.fragment_order
}
