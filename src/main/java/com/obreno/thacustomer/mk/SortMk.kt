/*
 * Five integer settings in the THACUSTOMER_SORT store, each under its own key; every getter reads
 * afresh and every setter writes through.
 */
package com.obreno.thacustomer.mk

import com.obreno.baselib.AbsMMKVManager

object SortMk: AbsMMKVManager("THACUSTOMER_SORT")  {

    /**
     * Each of these settings reads as 1 until a value has been stored.
     */
    var sortPickingup: Int
        get() = getInt("sortpickingup", 1)
        set(value) { put("sortpickingup",value) }

    var sortPickedup: Int
        get() = getInt("sortpickedup", 1)
        set(value) { put("sortpickedup",value) }

    var sortCancel: Int
        get() = getInt("sortcanceled", 1)
        set(value) { put("sortcanceled",value) }

    var sortSend: Int
        get() = getInt("sortsend", 1)
        set(value) { put("sortsend",value) }

    var sortReceive: Int
        get() = getInt("sortreceive", 1)
        set(value) { put("sortreceive",value) }
}
