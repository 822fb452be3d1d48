/*
 * Fills AddPackagingActivity.data from the "data" intent extra, cast to PackagingBean. A missing
 * extra leaves data null, so the form opens in add mode.
 */
package com.obreno.thacustomer.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.obreno.thacustomer.bean.PackagingBean

class `AddPackagingActivity$$ARouter$$Autowired`:ISyringe{
    private var serializationService :SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        (`object` as AddPackagingActivity).data = `object`.intent.getSerializableExtra("data") as PackagingBean?
    }
}
