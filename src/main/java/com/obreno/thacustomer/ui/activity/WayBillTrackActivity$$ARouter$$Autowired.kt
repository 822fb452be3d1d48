/*
 * Copies the launching intent's "code" string extra into a WayBillTrackActivity's code field when
 * inject is given that activity, keeping the field's current value when there are no extras or no
 * such key.
 */
package com.obreno.thacustomer.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WayBillTrackActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: WayBillTrackActivity = target as WayBillTrackActivity
        substitute.code = substitute.intent.extras?.getString("code", substitute.code) ?: substitute.code
    }

}
