/*
 * Copies the launch intent's int extra "flag" into RegisterTwoActivity.flag, which keeps its
 * current value of 0 when the extra is absent; any other object type fails the cast.
 */
package com.obreno.thacustomer.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RegisterTwoActivity$$ARouter$$Autowired`: ISyringe {

    private var serializationService: SerializationService?=null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as RegisterTwoActivity
        target.flag = target.intent.getIntExtra("flag", target.flag)
    }
}
