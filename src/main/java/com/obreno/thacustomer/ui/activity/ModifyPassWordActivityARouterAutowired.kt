/*
 * Copies the `phone` and `code` string extras into a `ModifyPassWordActivity` when ARouter injects
 * it. Any other target type makes the cast throw.
 */
package com.obreno.thacustomer.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ModifyPassWordActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance()!!
                .navigation(SerializationService::class.java)
        val substitute: ModifyPassWordActivity = target as ModifyPassWordActivity
        // When there are no extras or the key is missing, the field keeps its current value
        // through the default and the elvis fallback.
        substitute.phone = substitute.intent.extras?.getString("phone", substitute.phone) ?: substitute.phone
        substitute.code = substitute.intent.extras?.getString("code", substitute.code) ?: substitute.code
    }
}
