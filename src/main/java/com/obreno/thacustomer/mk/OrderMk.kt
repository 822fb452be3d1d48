/*
 * Saves an order request bean as JSON under OrderInfo and reads it back; orderData is a separate
 * in-memory bean, and only a null save resets it.
 */
package com.obreno.thacustomer.mk

import com.google.gson.Gson
import com.obreno.baselib.AbsMMKVManager
import com.obreno.thacustomer.bean.request.OrderRequestBean

object OrderMk:AbsMMKVManager("OrderInfo"){

    private const val ORDER_INFO = "OrderInfo"

    private var gson: Gson = Gson()
    var orderData= OrderRequestBean()

    fun setOrderInfo(orderRequestBean: OrderRequestBean?){
        if(orderRequestBean!=null){
            put(ORDER_INFO, gson.toJson(orderRequestBean))
        }else{
            // A null argument clears the stored JSON and replaces orderData with a fresh bean.
            put(ORDER_INFO, "")
            orderData= OrderRequestBean()
        }
    }

    fun getOrderInfo(): OrderRequestBean? {
        val orderInfo = getString(ORDER_INFO,"")
        // After a clear the stored value is an empty string, for which Gson returns null.
        return gson.fromJson(orderInfo, OrderRequestBean::class.java)
    }

}
