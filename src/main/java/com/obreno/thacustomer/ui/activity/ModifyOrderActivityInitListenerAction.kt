/*
 * Handles ModifyOrderActivity's button actions. Picker screens open through ARouter with request
 * codes 10001, 10002 and 10004, and the activity's result handling must use the same codes. print
 * and next both save the order and differ only in the isPrint flag set beforehand. less and plus
 * pass the weight step back to the activity.
 */
package com.obreno.thacustomer.ui.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.obreno.thacustomer.databinding.ActivityModifyOrderBinding
import com.obreno.thacustomer.interfaces.ModifyOrderAction

class ModifyOrderActivityInitListenerAction(
    private val binding: ActivityModifyOrderBinding,
    private val activity: ModifyOrderActivity) : ModifyOrderAction {
  override fun selectSendBook() {

  }

  override fun selectReceiveBook() {
    ARouter.getInstance().build("/activity/MyReceiveAddress").withBoolean("type", true).navigation(activity, 10002)
  }

  override fun selectReceiveAddr() {
    ARouter.getInstance().build("/activity/SelectAddress").navigation(activity, 10001)
  }

  /**
   * Clears only the receiver and remark fields; any other fields stay as they are.
   */
  override fun clearReceiveInfo() {
    binding.etReceiver.setText("")
    binding.etPhone.setText("")
    binding.tvReceiverAddr.setText("")
    binding.etDetailedAddress.setText("")
    binding.etRemarkInfo.setText("")
  }

  override fun packagingMaterial() {
    ARouter.getInstance().build("/activity/PackagingMaterial").navigation(activity, 10004)
  }

  override fun print() {
    // The flag is set before saving so that saveOrderIfo reads the value for this action.
    activity.isPrint = true
    activity.saveOrderIfo()
  }

  override fun next() {
    activity.isPrint = false
    activity.saveOrderIfo()
  }

  override fun less() {
    activity.weightCal(false)
  }

  override fun plus() {
    activity.weightCal(true)
  }
}
