/*
 * Copies the "type" boolean extra from the activity's launch intent into its type field, keeping
 * the field's current value when the extra is missing.
 */
package com.obreno.thacustomer.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the "type" extra into [MyReceiveAddressActivity]; ARouter finds this class by name.
 */
class `MyReceiveAddressActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    /**
     * The target must be a MyReceiveAddressActivity, or the cast throws.
     */
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MyReceiveAddressActivity
        substitute.type = substitute.intent.getBooleanExtra("type", substitute.type)
    }
}
