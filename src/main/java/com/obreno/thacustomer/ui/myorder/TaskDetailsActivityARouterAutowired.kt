/*
 * Implements ARouter's ISyringe for TaskDetailsActivity: inject casts the target to that activity
 * and overwrites its data field with the intent's "data" serializable extra.
 */
package com.obreno.thacustomer.ui.myorder

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.obreno.thacustomer.ui.myorder.model.MyOrder

/**
 * Copies the "data" intent extra into [TaskDetailsActivity.data].
 */
class `TaskDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var  serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if inject receives any other object, or null.
        val substitute = target as TaskDetailsActivity
       // A missing extra yields null, which replaces the activity's default RecordsBean.
       substitute.data = substitute.intent.getSerializableExtra("data") as  MyOrder.PageBean.RecordsBean?
    }
}
