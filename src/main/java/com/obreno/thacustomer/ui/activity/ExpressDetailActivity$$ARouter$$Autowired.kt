/*
 * Copies the launch extras of an ExpressDetailActivity into its public fields when ARouter injects
 * it. Each value is read from the activity's intent by key. A missing boolean or int extra falls
 * back to the field's current value, so the defaults declared in the activity survive.
 */
package com.obreno.thacustomer.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.obreno.thacustomer.bean.ListBean

class `ExpressDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: ExpressDetailActivity = `object` as ExpressDetailActivity
        // If the "orderDetails" extra is absent, this assigns null and replaces the default empty
        // ListBean.
        substitute.waybillItemBean =
            substitute.getIntent().getSerializableExtra("orderDetails") as ListBean?
        substitute.showNextDay = substitute.getIntent()
            .getBooleanExtra("showNextDay", substitute.showNextDay)
        substitute.showFare = substitute.getIntent().getIntExtra("showFare", substitute.showFare)
        substitute.selectedTabPosition = substitute.getIntent()
            .getIntExtra("selectedTab", substitute.selectedTabPosition)
    }
}
