/*
 * Sets the activity's `type` field from the launching intent's boolean extra "type", falling back
 * to the field's current value when the extra is absent; any target that is not a
 * `MySendAddressActivity` makes the cast throw.
 */
package com.obreno.thacustomer.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MySendAddressActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as MySendAddressActivity
    substitute.type = substitute.getIntent().getBooleanExtra("type", substitute.type)
  }
}
