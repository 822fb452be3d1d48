/*
 * Reads the "Paste" boolean extra from the activity's intent into isPaste, keeping the field's
 * current value when the extra is absent.
 */
package com.obreno.thacustomer.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ApplyClaimActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if target is not an ApplyClaimActivity.
        val substitute = target as ApplyClaimActivity
        substitute.isPaste = substitute.intent.getBooleanExtra("Paste", substitute.isPaste)

    }
}
