/*
 * Fills PlaceOrderActivity.title from the "title" extra of the intent that started it, when
 * ARouter injects the activity; an intent with no extras leaves the title untouched.
 */
package com.obreno.thacustomer.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the "title" extra into [PlaceOrderActivity]; ARouter finds this class by its name.
 */
class `PlaceOrderActivity$$ARouter$$Autowired` : ISyringe {
  
  private var serializationService: SerializationService? = null
  
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as PlaceOrderActivity
    val bundle: Bundle? = substitute.intent.extras
    if (null == bundle) return
    // When the key is absent, getString returns the current title, so the value is kept.
    substitute.title = bundle.getString("title", substitute.title)
  }
}
