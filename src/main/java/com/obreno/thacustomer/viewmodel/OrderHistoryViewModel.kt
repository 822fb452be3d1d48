/*
 * Wraps four order calls (listing, cancelling, updating an order, and updating print counts) in
 * coroutine helpers that report through success and failure callbacks. Each public method launches
 * on the inherited scope and runs a suspend helper on Dispatchers.IO. It then invokes its callback
 * after control returns to the scope's context. Failures are mapped the same way everywhere: a
 * NetworkApiException keeps its errorCode with a message from Result.handleException, and any
 * other exception becomes code -1 with a string resource. The loading indicator wraps the first
 * three calls on both paths but not the print-count call.
 */
package com.obreno.thacustomer.viewmodel

import com.obreno.baselib.network.NetworkApiException
import com.obreno.baselib.network.Result
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.AppLiveData
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.base.NetworkManager
import com.obreno.thacustomer.bean.CreatOrder
import com.obreno.thacustomer.bean.CreatOrderResult
import com.obreno.thacustomer.bean.OrderListBean
import com.obreno.thacustomer.bean.OrderRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class OrderHistoryViewModel : BizViewModel() {

    fun getOrderList(
        bean: OrderRequest,
        blockSuccess: (orderListBean: OrderListBean) -> Unit = {},
        blockFailed: (errorCode: Int, errorMsg: String) -> Unit = { _, _ -> }
    ) {
        // When the connectivity check fails, the method returns before launching, so no loading
        // indicator is shown and no request is sent; the failure callback is handed to the check.
        if (AppLiveData.connectivityCheckFailed(blockFailed)) return
        scope.launch {
            showLoading?.invoke(true)
            try {
                val data =
                    withContext(Dispatchers.IO) {
                        getCode(bean)
                    }
                dismissLoading?.invoke()
                // blockSuccess runs inside the try, so an exception it throws is caught below and
                // reported again through blockFailed.
                blockSuccess(data)
            } catch (e: Exception) {
                // For example, a NetworkApiException with errorCode 401 yields blockFailed(401,
                // handled message), while an IllegalStateException yields blockFailed(-1, the
                // networkAnomaly_sistem_error text).
                if (e is NetworkApiException)
                    blockFailed(e.errorCode, Result.handleException(e, App.instance))
                else
                    blockFailed(-1, App.instance.getString(R.string.networkAnomaly_sistem_error))
                dismissLoading?.invoke()
            }
        }
    }

    suspend fun getCode(bean: OrderRequest): OrderListBean {
        val requestBody = getRequestBody(bean)
        // The cast throws ClassCastException if getRequestBody returns something else, which the
        // caller's catch reports as code -1.
        return NetworkManager.request(NetworkManager.api.getOrderHistory(requestBody as RequestBody))
    }

    fun cancle(
        orderid: String,
        blockSuccess: () -> Unit = {},
        blockFailed: (errorCode: Int, errorMsg: String) -> Unit = { _, _ -> }
    ) {
        if (AppLiveData.connectivityCheckFailed(blockFailed)) return
        scope.launch {
            showLoading?.invoke(true)
            try {
                withContext(Dispatchers.IO) {
                    cancelOrder(orderid)
                }
                dismissLoading?.invoke()
                blockSuccess()
            } catch (e: Exception) {
                if (e is NetworkApiException)
                    blockFailed(e.errorCode, Result.handleException(e, App.instance))
                else
                    blockFailed(-1, App.instance.getString(R.string.networkAnomaly_sistem_error))
                dismissLoading?.invoke()
            }
        }
    }

    suspend fun cancelOrder(orderid: String): Any {
        // The response is typed as Any, and cancle discards it.
        return NetworkManager.request(NetworkManager.api.cancelOrders(orderid))
    }

    fun update(
        requestBody: CreatOrder,
        creatOrderSuccess: (creatOrderResult: CreatOrderResult) -> Unit = {},
        creatOrderFailed: (errorCode: Int, errorMsg: String) -> Unit = { _, _ -> }
    ) {
        // Unlike getOrderList and cancle, no connectivity check runs first, so an offline attempt
        // fails through the catch block instead.
        scope.launch {
            showLoading?.invoke(true)
            try {
                val result = withContext(Dispatchers.IO) {
                    updateOrder(requestBody)
                }
                dismissLoading?.invoke()
                creatOrderSuccess(result)
            } catch (e: Exception) {
                if (e is NetworkApiException)
                    creatOrderFailed(e.errorCode, Result.handleException(e, App.instance))
                else
                    creatOrderFailed(
                        -1,
                        App.instance.getString(R.string.networkAnomaly_sistem_error)
                    )
                dismissLoading?.invoke()
            }
        }
    }

    private suspend fun updateOrder(requestBody: CreatOrder): CreatOrderResult {
        return NetworkManager.request(NetworkManager.api.updateOrder(getRequestBody(requestBody) as RequestBody))
    }

    fun updateOrdersPrintCount(
        requestBody: ArrayList<String>,
        blockSuccess: () -> Unit = {},
        blockFailed: (errorCode: Int, errorMsg: String) -> Unit = { _, _ -> }
    ) {
        // No showLoading or dismissLoading calls here, so this request runs without any loading
        // indicator.
        scope.launch {
            try {
                withContext(Dispatchers.IO) {
                    updateOrdersCount(requestBody)
                }
                blockSuccess()
            } catch (e: Exception) {
                if (e is NetworkApiException)
                    blockFailed(e.errorCode, Result.handleException(e, App.instance))
                else
                    blockFailed(-1, App.instance.getString(R.string.networkAnomaly_sistem_error))
            }
        }
    }

    private suspend fun updateOrdersCount(requestBody: ArrayList<String>): Any {
        // The ID list is placed under the single key orderIds, so ["a", "b"] is sent as a map
        // holding orderIds -> ["a", "b"] before getRequestBody converts it.
        val map = hashMapOf<String, ArrayList<String>>()
        map["orderIds"] = requestBody
        return NetworkManager.request(NetworkManager.api.updateOrderPrintCount(getRequestBody(map) as RequestBody))
    }
}
