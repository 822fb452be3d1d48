/*
 * Sets `SiteMapActivity.bean` from the intent's serializable extra "bean" when ARouter injects the
 * activity. The result is null when the extra is absent, and a target that isn't a
 * `SiteMapActivity` makes the cast throw.
 */
package com.obreno.thacustomer.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.obreno.thacustomer.bean.SitesByGPS

class `SiteMapActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as SiteMapActivity
    substitute.bean = substitute.intent.getSerializableExtra("bean") as SitesByGPS?
  }
}
