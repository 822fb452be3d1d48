/*
 * Fills ScanActivity's keepScanWhenSuccess from the boolean Intent extra with the same name when
 * ARouter injects the activity. If the extra is absent, the field keeps its current value.
 */
package com.obreno.thacustomer.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ScanActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ScanActivity
        substitute.keepScanWhenSuccess = substitute.intent.getBooleanExtra("keepScanWhenSuccess", substitute.keepScanWhenSuccess)
    }
}
