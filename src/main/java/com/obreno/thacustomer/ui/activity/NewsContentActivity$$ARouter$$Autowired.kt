/*
 * Copies the "data" Serializable extra from the launching intent of a NewsContentActivity into its
 * data field as a Message.
 */
package com.obreno.thacustomer.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.obreno.thacustomer.bean.Message

/**
 * Injects the "data" extra into [NewsContentActivity]; ARouter looks this class up by name.
 */
public class `NewsContentActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any other target type throws ClassCastException.
    val substitute = target as NewsContentActivity
    // A missing extra sets data to null, replacing its default Message().
    substitute.data = substitute.getIntent().getSerializableExtra("data") as Message?
  }
}
