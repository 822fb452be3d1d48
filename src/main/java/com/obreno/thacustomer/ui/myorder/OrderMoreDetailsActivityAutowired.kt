/*
 * Sets OrderMoreDetailsActivity.data from the intent's Serializable "data" extra when inject is
 * called with that activity, matching the withSerializable("data", ...) call in
 * OrderDetailActivity. Without the extra, data becomes null and initSetup fills no views.
 */
package com.obreno.thacustomer.ui.myorder

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.obreno.thacustomer.ui.myorder.model.MyOrderList

class `OrderMoreDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as OrderMoreDetailsActivity
        substitute.data = substitute.intent.getSerializableExtra("data") as MyOrderList?
    }
}
