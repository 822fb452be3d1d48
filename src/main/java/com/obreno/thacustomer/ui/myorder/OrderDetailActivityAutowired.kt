/*
 * Sets OrderDetailActivity.data from the intent's Serializable extra named "data" when inject is
 * called with that activity. A missing extra sets data to null, and getData then shows the empty
 * placeholder.
 */
package com.obreno.thacustomer.ui.myorder

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.obreno.thacustomer.ui.myorder.model.MyOrderList

class `OrderDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as OrderDetailActivity
        substitute.data = substitute.intent.getSerializableExtra("data") as MyOrderList?
    }
}
