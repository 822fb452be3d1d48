/*
 * Copies the serializable "PureWebBean" extra from a PureWebActivity's launching intent into its
 * pureWebBean field when inject is called with that activity.
 */
package com.obreno.thacustomer.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.obreno.thacustomer.bean.PureWebBean

/**
 * Autowired
 */
class `PureWebActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PureWebActivity
        // A missing extra sets the field to null, replacing its default instance.
        substitute.pureWebBean =substitute.getIntent().getSerializableExtra("PureWebBean") as PureWebBean?
    }
}
