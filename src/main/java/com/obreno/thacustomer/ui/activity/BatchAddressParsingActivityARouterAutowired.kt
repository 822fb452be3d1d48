package com.obreno.thacustomer.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.obreno.thacustomer.bean.Analysis
import com.obreno.thacustomer.bean.MaxValue

/**
 * Fills the autowired fields of [BatchAddressParsingActivity] from its intent.
 * ARouter finds this class by its name.
 */
class `BatchAddressParsingActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  /**
   * maxBean, analysisList and "string" keep their current values when their extras are
   * missing. Both lists are read as Serializable extras.
   */
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val t = target as BatchAddressParsingActivity 
    t.maxBean = t.intent.getSerializableExtra("maxBean") as MaxValue? ?: t.maxBean
    t.analysisList = t.intent.getSerializableExtra("analysisList") as ArrayList<Analysis>? ?: t.analysisList
    t.string = t.intent.extras?.getString("string", t.string) ?: t.string
  }
}
