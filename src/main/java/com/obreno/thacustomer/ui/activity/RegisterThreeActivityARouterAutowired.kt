/*
 * Copies the launch intent's extras into a RegisterThreeActivity: "type" as an int, and "phone"
 * and "code" as strings, each keeping the field's current value when the extra is absent.
 */
package com.obreno.thacustomer.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RegisterThreeActivity$$ARouter$$Autowired`: ISyringe {

    private var serializationService: SerializationService?=null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as RegisterThreeActivity
        target.type = target.intent.getIntExtra("type", target.type)
        // The null check on extras keeps the default "" instead of reading from a missing bundle.
        target.phone = if (target.intent.extras == null) target.phone else target.intent.extras!!.getString("phone", target.phone)
        target.code = if (target.intent.extras == null) target.code else target.intent.extras!!.getString("code", target.code)
    }
}
