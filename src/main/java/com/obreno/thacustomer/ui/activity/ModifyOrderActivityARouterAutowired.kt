/*
 * Called by ARouter to inject a ModifyOrderActivity. It copies the "data" extra from the launching
 * intent into the activity's data field. Any other target type makes the cast throw
 * ClassCastException.
 */
package com.obreno.thacustomer.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.obreno.thacustomer.bean.OrderHistory

class `ModifyOrderActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null


    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ModifyOrderActivity
        // A missing extra keeps the default order, and an extra of another type throws
        // ClassCastException.
        substitute.data = substitute.intent.getSerializableExtra("data") as OrderHistory? ?: substitute.data
    }
}
