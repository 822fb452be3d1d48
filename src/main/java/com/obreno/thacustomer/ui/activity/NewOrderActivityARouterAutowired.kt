/*
 * Injects a `NewOrderActivity` from its intent: `newOrder` comes from the serializable extra
 * `newOrderData`, and `jumpGoods` comes from the int extra `jumpGoods`.
 */
package com.obreno.thacustomer.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.obreno.thacustomer.bean.request.OrderRequestBean

class `NewOrderActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance()!!
                .navigation(SerializationService::class.java)
        val substitute: NewOrderActivity = target as NewOrderActivity
        // A missing `newOrderData` extra sets `newOrder` to null. A missing `jumpGoods` keeps the
        // field's current value as the default.
        substitute.newOrder = substitute.intent.getSerializableExtra("newOrderData") as OrderRequestBean.ReceiverInfoListBean?
        substitute.jumpGoods = substitute.intent.getIntExtra("jumpGoods", substitute.jumpGoods)
    }
}
