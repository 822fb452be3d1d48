/*
 * Queries one order's detail by id on the IO dispatcher and hands the possibly null
 * OrderRequestBean to blockSuccess, or hands an error code and message to blockFailed. Unlike the
 * upload and remarks helpers, it dismisses loading on both paths.
 */
package com.obreno.thacustomer.viewmodel

import com.obreno.baselib.network.NetworkApiException
import com.obreno.baselib.network.Result
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.bean.request.OrderRequestBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads one order's detail.
 */
class QueryTaskDetailCoroutine(
    private val model: PickupViewModel,
    private val id: String,
    private val blockSuccess: (order: OrderRequestBean?) -> Unit,
    private val blockFailed: (errCode: Int, errMsg: String) -> Unit
) {
    suspend operator fun invoke() {
        model.showLoading?.invoke(true)
        try {
            val order = withContext(Dispatchers.IO) {
                model.queryOrderDetail(id)
            }
            // Loading is dismissed before blockSuccess runs. If blockSuccess throws, the catch
            // block reports the exception through blockFailed and calls dismissLoading a second
            // time.
            model.dismissLoading?.invoke()
            blockSuccess(order)
        } catch (e: Exception) {
            // API errors keep their errorCode, and anything else becomes -1 with the generic
            // message.
            if (e is NetworkApiException) {
                val errMsg =
                    Result.handleException(e, App.instance)
                blockFailed(e.errorCode, errMsg)
            } else {
                val errMsg = App.instance.getString(R.string.networkAnomaly_sistem_error)
                blockFailed(-1, errMsg)
            }
            model.dismissLoading?.invoke()
        }
    }
}
