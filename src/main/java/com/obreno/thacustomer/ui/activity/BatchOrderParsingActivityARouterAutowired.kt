/*
 * Copies the launch intent's extras into the activity's public fields: the serialized "maxBean"
 * and "analysisList", and the "string" text, which keeps its current value when the extra is
 * absent.
 */
package com.obreno.thacustomer.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.obreno.thacustomer.bean.Analysis
import com.obreno.thacustomer.bean.MaxValue

class `BatchOrderParsingActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if any other object is passed.
        val substitute = `object` as BatchOrderParsingActivity
        substitute.maxBean = substitute.intent.getSerializableExtra("maxBean") as MaxValue?
        substitute.analysisList = substitute.intent.getSerializableExtra("analysisList") as ArrayList<Analysis>?
        substitute.string = substitute.intent.extras?.getString("string", substitute.string) ?: substitute.string
    }
}
