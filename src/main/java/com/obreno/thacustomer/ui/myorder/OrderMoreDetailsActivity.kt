/*
 * Shows the full record of one order (sender, receiver, goods, weight, size and office building)
 * from the MyOrderList in data. Its injector fills data from the "data" extra that
 * OrderDetailActivity sends. initSetup fills every view in one pass and skips all of them when
 * data is null. Status codes go through getStatus. Each parcel dimension goes through getString
 * and formatDouble, so a missing value shows as 0 and whole numbers lose their ".0".
 */
package com.obreno.thacustomer.ui.myorder

import com.alibaba.android.arouter.facade.annotation.Route
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.databinding.ActivityOrderMoreDetailsBinding
import com.obreno.thacustomer.ui.myorder.model.MyOrderList

@Route(path = "/activity/OrderMoreDetails")
class OrderMoreDetailsActivity : BizActivity<MyOrderViewModel, ActivityOrderMoreDetailsBinding>() {

    override fun providerVMClass() = MyOrderViewModel::class.java

    override fun layoutId() = R.layout.activity_order_more_details

    @JvmField
    var data: MyOrderList? = MyOrderList()

    override fun initSetup() {
        mBinding.toolbar.setTitle(getString(R.string.order_details))
        mBinding.toolbar.finish(this)
        //初始化订单详情列表信息
        val data = this.data
        if (data!=null){
            mBinding.tvOrderid.text = data.orderId
            mBinding.tvSendcity.text = data.sendCity
            mBinding.tvOffice.text = data.officeBuildAddress + " " + data.officeBuild
            mBinding.tvStatus.text =  getStatus(data.orderStatus)
            mBinding.tvReceivecity.text = data.receiverCity
            mBinding.tvReceiveaddr.text = data.receiverAddress
            mBinding.tvSendInfo1.text = data.sender + " " + data.sendPhone
            mBinding.tvSendInfo2.text = data.sendAddress
            mBinding.tvReceiveInfo1.text = data.receiver + " " + data.receiverPhone
            mBinding.tvReceiveInfo2.text = data.receiverAddress
            mBinding.tvOrder.text = data.orderId
            mBinding.tvItem.text = data.goodsName
            mBinding.tvWeight.text = data.weight + " KG"
            // For example, L "30", W "20.5" and H null give "30*20.5*0(CM)".
            mBinding.tvSize.text = formatDouble(getString(data.dimensionL, 1).toDouble()) +
                    "*" + formatDouble( getString(
                data.dimensionW,
                1
            ).toDouble()) +
                    "*" + formatDouble( getString(
                data.dimensionH,
                1
            ).toDouble()) + "(CM)"
            mBinding.tvBuilding.text = data.officeBuildName
            mBinding.tvAddress.text = data.officeBuildAddress + " " + data.officeBuild
        }

    }

    /**
     * Uses the same code-to-resource mapping as OrderDetailActivity.getStatus; unknown codes give
     * an empty string.
     */
    private fun getStatus(str: String): String {
        if ("0" == str) {
            return this.getString(R.string.pending)
        } else if ("1" == str) {
            return this.getString(R.string.to_picked_up)
        } else if ("2" == str) {
            return this.getString(R.string.history_pick_up_list_)
        } else if ("3" == str) {
            return this.getString(R.string.canceled)
        } else if ("4" == str) {
            return this.getString(R.string.Signed_in)
        } else if ("5" == str) {
            return this.getString(R.string.order_returned)
        }else{
            return ""
        }
    }
    /**
     * Drops the fraction only for whole numbers: 12.0 rounds to 12 with a difference of 0.0 and
     * prints "12", while 12.5 stays "12.5".
     */
    private fun formatDouble(num: Double): String{
        if (Math.round(num) - num == 0.0) {
            return num.toLong().toString()
        }
        return num.toString()
    }
    private fun getString(str: String?, valueType: Int): String{
        if (str.isNullOrEmpty()){
            return if (1 == valueType) {
                "0.0"
            }else{
                ""
            }
        }else{
            return str
        }
    }
}
