/*
 * Copies the "lat" and "long" double extras from a FuzzySearchActivity's launching intent into its
 * fields, keeping each field's current value when its extra is absent.
 */
package com.obreno.thacustomer.ui.activity

import androidx.annotation.Keep
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

@Keep
class `FuzzySearchActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast fails for any object that is not a FuzzySearchActivity, including null.
        val substitute = `object` as FuzzySearchActivity
        // A missing "lat" or "long" extra keeps the current 0.0, which querySite then replaces.
        substitute.lat = substitute.intent.getDoubleExtra("lat", substitute.lat)
        substitute.long = substitute.intent.getDoubleExtra("long", substitute.long)
    }
}
