/*
 * Copies the taskId extra from the launch intent into a PickupActivity when ARouter runs injection
 * on it.
 */
package com.obreno.thacustomer.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PickupActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PickupActivity
        // Missing extras or a missing key keep the activity's existing taskId.
        substitute.taskId = substitute.intent.getExtras()?.getString("taskId", substitute.taskId) ?: substitute.taskId
    }
}
