/*
 * Turns PlaceOrderAction callbacks into effects on the order screen. It clears input fields and
 * either parses the pasted address text or opens the address dialog. It launches ARouter pages for
 * a result under request codes 10001 to 10004, which the activity must match on return. It also
 * saves the order in print or non-print mode and steps the weight down or up.
 */
package com.obreno.thacustomer.ui.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.obreno.thacustomer.databinding.ActivityPlaceOrderBinding
import com.obreno.thacustomer.interfaces.PlaceOrderAction

class PlaceOrderActivityInitListenerAction(private val binding: ActivityPlaceOrderBinding,
                                           private val activity: PlaceOrderActivity) : PlaceOrderAction {

    override fun clear() {
        binding.etIntelligentAnalysis.setText("")
    }

    override fun analysis() {
        val str = binding.etIntelligentAnalysis.text.toString()
        if (str.isNotEmpty()) {//解析已有数据
            activity.analysisAddress(str)
        } else {//弹出填写窗口
            activity.showAddressDialog()
        }
    }

    override fun selectReceiveAddr() {
        // Each picker uses its own request code (10001 address, 10002 receive book, 10003 send
        // book, 10004 packaging), so results can be told apart.
        ARouter.getInstance().build("/activity/SelectAddress").navigation(activity, 10001)
    }

    override fun clearReceiveInfo() {
        binding.etReceiver.setText("")
        binding.etPhone.setText("")
        binding.tvReceiverAddr.setText("")
        binding.etDetailedAddress.setText("")
        binding.etRemarkInfo.setText("")
    }

    override fun selectReceiveBook() {
        // Both address books get "type" = true, which the target pages read.
        ARouter.getInstance().build("/activity/MyReceiveAddress").withBoolean("type", true)
                .navigation(activity, 10002)
    }

    override fun packagingMaterial() {
        ARouter.getInstance().build("/activity/PackagingMaterial").navigation(activity, 10004)
    }

    override fun selectSendBook() {
        ARouter.getInstance().build("/activity/MySendAddress").withBoolean("type", true)
                .navigation(activity, 10003)
    }

    override fun print() {
        // print and next differ only in this flag; it is set before saveOrder so that call sees
        // the current mode.
        activity.isPrint = true
        activity.saveOrder()
    }

    override fun next() {
        activity.isPrint = false
        activity.saveOrder()
    }

    override fun less() {
        // false steps the weight down and true steps it up.
        activity.weightCal(false)
    }

    override fun plus() {
        activity.weightCal(true)
    }
}
