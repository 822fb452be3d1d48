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
   * Extras absent from the intent leave maxBean and analysisList null. "string" keeps its current
   * value when missing. Both lists are read as Serializable extras.
   */
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val t = target as BatchAddressParsingActivity 
    t.maxBean = t.intent.getSerializableExtra("maxBean") as MaxValue?
    t.analysisList = t.intent.getSerializableExtra("analysisList") as ArrayList<Analysis>?
    t.string = t.intent.extras?.getString("string", t.string) ?: t.string
  }
}
