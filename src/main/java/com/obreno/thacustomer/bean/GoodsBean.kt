/*
 * goodsName and picUrl start null. Java code reads checkStatus through isCheckStatus(), and it is
 * false until set.
 */
package com.obreno.thacustomer.bean

/**
 * A kind of goods offered by other/queryGoodsNameList; checkStatus marks the one picked.
 */
class GoodsBean {
    var goodsName: String? = null
    var picUrl: String? = null
    @get:JvmName("isCheckStatus")
    var checkStatus: Boolean = false
}
