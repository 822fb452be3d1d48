/*
 * Success callback for order-detail queries that ignores the order, including null.
 */
package com.obreno.thacustomer.viewmodel

import com.obreno.thacustomer.bean.request.OrderRequestBean

object QueryTaskDetailNoOpSuccess : (OrderRequestBean?) -> Unit {
    override fun invoke(order: OrderRequestBean?) {}
}
