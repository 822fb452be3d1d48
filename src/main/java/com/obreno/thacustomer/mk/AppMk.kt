/*
 * Typed properties over the THACUSTOMER_APP store; every getter reads its key afresh and every
 * setter writes straight through, so no value is cached here.
 */
package com.obreno.thacustomer.mk

import com.obreno.baselib.AbsMMKVManager

object AppMk: AbsMMKVManager("THACUSTOMER_APP") {
    var firstStart: String
        get() {
            return getString("firstStart", "")
        }
        set(envKey) {
            put("firstStart", envKey)
        }

    /**
     * Reads as PROD until some environment value has been stored.
     */
    var env: String
        get() = getString("environment","PROD")
        set(envKey) {
            put("environment", envKey)
        }

    /**
     * Both sizes read 0 until stored, so an unset size looks the same as a real zero.
     */
    var screenWidth: Int
        get() = getInt("system_width", 0)
        set(value) { put("system_width", value) }
    var screenHeight: Int
        get() = getInt("system_height", 0)
        set(value) { put("system_height", value) }
}
