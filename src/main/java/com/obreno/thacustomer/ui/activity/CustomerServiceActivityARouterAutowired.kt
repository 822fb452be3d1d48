/*
 * Copies launch extras into a CustomerServiceActivity when ARouter injects it. inject casts the
 * target and sets billcode from the intent's extras, keeping the field's current value when there
 * are no extras or no billcode key.
 */
package com.obreno.thacustomer.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired"
class `CustomerServiceActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException if any other target is passed in.
    val substitute: CustomerServiceActivity = target as CustomerServiceActivity
    substitute.billcode = if (null == substitute.intent.extras) substitute.billcode
        else substitute.intent.extras!!.getString("billcode", substitute.billcode)
  }
}
