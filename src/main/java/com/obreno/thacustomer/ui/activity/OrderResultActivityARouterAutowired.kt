/*
 * Fills OrderResultActivity.orderList from the "OrderResultData" serializable extra and falls back
 * to an empty list when the extra is absent. A value that is not an ArrayList makes the cast
 * throw.
 */
package com.obreno.thacustomer.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.obreno.thacustomer.bean.OrderBean

class `OrderResultActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as OrderResultActivity
        substitute.orderList = (substitute.intent.getSerializableExtra("OrderResultData") as ArrayList<OrderBean>?) ?: ArrayList()
    }
}
