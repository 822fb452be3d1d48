/*
 * Copies launch extras into an ElectronSignActivity when ARouter injects it. inject casts the
 * target and sets signType and shopName from the extras Bundle, keeping each current value when
 * there are no extras or no such key.
 */
package com.obreno.thacustomer.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired"
class `ElectronSignActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: ElectronSignActivity = target as ElectronSignActivity
    substitute.signType = if (null == substitute.intent.extras) substitute.signType
        else substitute.intent.extras!!.getString("signType", substitute.signType)
    substitute.shopName = if (null == substitute.intent.extras) substitute.shopName
        else substitute.intent.extras!!.getString("shopName", substitute.shopName)
    // getIntExtra already falls back to its default when extras are missing, so no null check is
    // needed. For example, with no position extra the field keeps 0.
    substitute.position = substitute.intent.getIntExtra("position", substitute.position)
  }
}
