/*
 * Shows the logged-in user's number, name and phone, read from `UserInfoMk`. The VIP flag decides
 * whether they come from the VIP record or the customer record, and whether the payment row is
 * shown.
 */
package com.obreno.thacustomer.ui.activity

import android.view.View

import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.databinding.ActivityMyInfoBinding
import com.obreno.thacustomer.mk.UserInfoMk

class MyInfoActivity : BizActivity<BizViewModel, ActivityMyInfoBinding>() {
    override fun providerVMClass(): Class<BizViewModel>? {
        return BizViewModel::class.java
    }

    override fun initSetup() {
        mBinding.run {
            // 导航栏
            toolbar.setTitle(getString(R.string.my_info))
            toolbar.finish(this@MyInfoActivity)
            // When nobody is logged in, only the toolbar is set up and the fields keep their
            // layout defaults.
            if (!UserInfoMk.isLogin()) return
            // For VIP users the payment row and its divider are shown. A `cusType` of `PP_CASH`
            // picks the first label; any other value, including null, picks the second.
            if (UserInfoMk.getVipType()) {
                llPay.visibility = View.VISIBLE
                viewLine1.visibility = View.VISIBLE
                if ("PP_CASH" == UserInfoMk.getUserOfVip()?.cusType) {
                    tvPayType.text = "ผู้ส่งชำระเงินสด"
                } else {
                    tvPayType.text = "ผู้ส่งชำระรายเดือน"
                }
                tvNumber.text = UserInfoMk.getUserOfVip()?.id
                tvName.text = UserInfoMk.getUserOfVip()?.name
                tvPhone.text = UserInfoMk.getUserOfVip()?.phoneNumber ?: null
            } else {
                // For non-VIP users the payment row and its divider are hidden. A null record or a
                // null field leaves the text empty.
                llPay.visibility = View.GONE
                viewLine1.visibility = View.GONE
                tvNumber.text = UserInfoMk.getUserOfCustomer()?.id
                tvName.text = UserInfoMk.getUserOfCustomer()?.name
                tvPhone.text = UserInfoMk.getUserOfCustomer()?.phoneNumber ?: null
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_my_info
    }
}
