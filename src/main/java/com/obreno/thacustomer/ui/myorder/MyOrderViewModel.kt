/*
 * Fetches pickup orders, pickup goods, waybill tracking and pickup remarks, and cancels pickups or
 * orders, reporting each outcome through caller-supplied callbacks. Most public entry points
 * follow the same path: check connectivity, launch on scope, show loading, run a suspend helper on
 * Dispatchers.IO, dismiss loading, then call the success or failure callback. Each suspend helper
 * packs its arguments into a request body through getRequestBody, calls one NetworkManager.api
 * endpoint and unwraps it with NetworkManager.request. Failures are mapped one way: a
 * NetworkApiException keeps its own code and a message from Result.handleException, and any other
 * exception becomes -1 with a generic error string.
 */
package com.obreno.thacustomer.ui.myorder

import com.obreno.baselib.network.NetworkApiException
import com.obreno.baselib.network.Result
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.AppLiveData
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.base.NetworkManager
import com.obreno.thacustomer.bean.BillTrack
import com.obreno.thacustomer.bean.PickUpRemark
import com.obreno.thacustomer.ui.myorder.model.CancelReason
import com.obreno.thacustomer.ui.myorder.model.MyOrder
import com.obreno.thacustomer.ui.myorder.model.MyOrderList
import com.obreno.thacustomer.ui.myorder.model.MyOrderRequest
import com.obreno.thacustomer.uitls.LanguageSPUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class MyOrderViewModel : BizViewModel() {

    fun query(
        request: MyOrderRequest,
        blockSuccess: (myOrder: MyOrder?) -> Unit = {},
        blockFailed: (errorCode: Int, errorMsg: String) -> Unit = { _, _ -> }
    ) {
        // When connectivityCheckFailed returns true, the method returns before launching, so no
        // loading indicator is shown; the lambda forwards that check's code and message to
        // blockFailed.
        if (AppLiveData.connectivityCheckFailed { errorCode, errorMsg ->
                blockFailed.invoke(errorCode, errorMsg)
            }) return
        scope.launch {
            showLoading?.invoke(true)
            try {
                // The request runs on the IO dispatcher, and the coroutine then resumes in scope's
                // context, so both callbacks run there.
                val queryList = withContext(Dispatchers.IO) {
                    queryList(request)
                }
                // blockSuccess is called inside the try, so an exception thrown by the callback
                // itself is also caught and reported through blockFailed.
                dismissLoading?.invoke()
                blockSuccess(assembleData(queryList))
            } catch (e: Exception) {
                if (e is NetworkApiException) {
                    blockFailed(e.errorCode, Result.handleException(e, App.instance))
                } else {
                    blockFailed(
                        -1,
                        App.instance.getString(R.string.networkAnomaly_sistem_error)
                    )
                }
                // Loading is dismissed here as well, because an exception skips the dismissal on
                // the success path.
                dismissLoading?.invoke()
            }
        }
    }

    /**
     * The MyOrderRequest is turned into the request body for the pickup list endpoint, and the
     * result is the unwrapped response.
     */
    suspend fun queryList(request: MyOrderRequest) =
        NetworkManager.request(NetworkManager.api.getPickUpList(getRequestBody(request) as RequestBody))

    /**
     * Rewrites localized fields in place, so the returned MyOrder is the same object that was
     * passed in.
     */
    private fun assembleData(data: MyOrder?): MyOrder? {
        val language = LanguageSPUtil.getInstance(App.instance).language
        // Only when the saved language is "en" is each record's officeBuildName and
        // officeBuildAddress replaced by its En counterpart. For example, a record with
        // officeBuildNameEn set gets that value as its officeBuildName. Null data or an empty
        // record list is returned unchanged.
        if (data != null && data.page.records.size > 0 && "en" == language) {
            for (i in data.page.records.indices) {
                data.page.records[i].let { info ->
                    info.officeBuildName = info.officeBuildNameEn
                    info.officeBuildAddress = info.officeBuildAddressEn
                }
            }
        }
        return data
    }

    /**
     * 取件商品
     */
    fun queryList(
        id: String,
        blockSuccess: (myOrderList: ArrayList<MyOrderList>) -> Unit = {},
        blockFailed: (errorCode: Int, errorMsg: String) -> Unit = { _, _ -> }
    ) {
        // Follows the same check, launch, load and report sequence as query, but hands the list
        // back without rewriting any fields.
        if (AppLiveData.connectivityCheckFailed { errorCode, errorMsg ->
                blockFailed.invoke(errorCode, errorMsg)
            }) return
        scope.launch {
            showLoading?.invoke(true)
            try {
                val queryList = withContext(Dispatchers.IO) {
                    queryOrderList(id)
                }
                dismissLoading?.invoke()
                blockSuccess(queryList)
            } catch (e: Exception) {
                if (e is NetworkApiException) {
                    blockFailed(e.errorCode, Result.handleException(e, App.instance))
                } else {
                    blockFailed(
                        -1,
                        App.instance.getString(R.string.networkAnomaly_sistem_error)
                    )
                }
                dismissLoading?.invoke()
            }
        }
    }

    /**
     * The order id is sent as the single "id" entry of a map.
     */
    suspend fun queryOrderList(id: String): ArrayList<MyOrderList> {
        val map = HashMap<String, Any>()
        map.put("id", id)
        return NetworkManager.request(NetworkManager.api.getPickOrderList(getRequestBody(map) as RequestBody))
    }

    /**
     * 取消订单
     */
    fun cancelPick(
        bean: CancelReason,
        blockSuccess: (userInfo: Any?) -> Unit = {},
        blockFailed: (errorCode: Int, errorMsg: String) -> Unit = { _, _ -> }
    ) {
        // Uses cancelPickTask, which targets the pickup-cancel endpoint, while cancelPickOrder
        // uses the order-cancel endpoint.
        if (AppLiveData.connectivityCheckFailed { errorCode, errorMsg ->
                blockFailed.invoke(errorCode, errorMsg)
            }) return
        scope.launch {
            showLoading?.invoke(true)
            try {
                val pickTask = withContext(Dispatchers.IO) {
                    cancelPickTask(bean)
                }
                dismissLoading?.invoke()
                // The untyped server response is passed straight to blockSuccess.
                blockSuccess(pickTask)
            } catch (e: Exception) {
                if (e is NetworkApiException) {
                    blockFailed(e.errorCode, Result.handleException(e, App.instance))
                } else {
                    blockFailed(
                        -1,
                        App.instance.getString(R.string.networkAnomaly_sistem_error)
                    )
                }
                dismissLoading?.invoke()
            }
        }
    }


    /**
     * The CancelReason bean itself is serialized into the request body, with no extra fields.
     */
    suspend fun cancelPickTask(
        bean: CancelReason
    ) = NetworkManager.request(NetworkManager.api.cancelPickUpOrder(getRequestBody(bean) as RequestBody))


    /**
     * 取消订单
     */
    fun cancelPickOrder(

        bean: CancelReason,
        blockSuccess: (userInfo: Any?) -> Unit = {},
        blockFailed: (errorCode: Int, errorMsg: String) -> Unit = { _, _ -> }
    ) {
        if (AppLiveData.connectivityCheckFailed { errorCode, errorMsg ->
                blockFailed.invoke(errorCode, errorMsg)
            }) return
        scope.launch {
            showLoading?.invoke(true)
            try {
                val pickOrder = withContext(Dispatchers.IO) {
                    cancelPickTaskOrder(bean)
                }
                dismissLoading?.invoke()
                blockSuccess(pickOrder)
            } catch (e: Exception) {
                if (e is NetworkApiException) {
                    blockFailed(e.errorCode, Result.handleException(e, App.instance))
                } else {
                    blockFailed(
                        -1,
                        App.instance.getString(R.string.networkAnomaly_sistem_error)
                    )
                }
                dismissLoading?.invoke()
            }
        }
    }

    /**
     * Takes the same CancelReason body as cancelPickTask but posts it to cancelOrder.
     */
    suspend fun cancelPickTaskOrder(
        bean: CancelReason
    ) = NetworkManager.request(NetworkManager.api.cancelOrder(getRequestBody(bean) as RequestBody))

    /**
     * 运单跟踪查询
     */

    fun queryTarck(
        billCode: String,
        blockSuccess: (myOrder: BillTrack?) -> Unit = {},
        blockFailed: (errorCode: Int, errorMsg: String) -> Unit = { _, _ -> }
    ) {
        if (AppLiveData.connectivityCheckFailed { errorCode, errorMsg ->
                blockFailed.invoke(errorCode, errorMsg)
            }) return
        scope.launch {
            showLoading?.invoke(true)
            try {
                val queryWayBill = withContext(Dispatchers.IO) {
                    queryWayBill(billCode)
                }
                dismissLoading?.invoke()
                // isNullOrEmpty covers a null result, null details and an empty details list, and
                // each of these is reported as failure -1 with the no-data string.
                if (queryWayBill?.details.isNullOrEmpty()) {
                    blockFailed.invoke(
                        -1,
                        App.instance.getString(R.string.str_status_no_data)
                    )
                    // return@launch ends only this coroutine. Loading has already been dismissed
                    // above, so the catch path is not needed here.
                    return@launch
                }
                blockSuccess(queryWayBill)
            } catch (e: Exception) {
                if (e is NetworkApiException) {
                    blockFailed(e.errorCode, Result.handleException(e, App.instance))
                } else {
                    blockFailed(
                        -1,
                        App.instance.getString(R.string.networkAnomaly_sistem_error)
                    )
                }
                dismissLoading?.invoke()
            }
        }
    }

    /**
     * Unlike assembleData and getRemarks, which read the language property, this method maps
     * selectLanguage to a language code. Any value other than 1, 2 or 3 leaves lang as its initial
     * value.
     */
    suspend fun queryWayBill(billCode: String): BillTrack? {
        val map = HashMap<String, Any>()
        var language = ""

        // 1 = Thai, 2 = English, 3 = Chinese
        when (LanguageSPUtil.getInstance(App.instance).selectLanguage) {
            3 -> {
                language = "zh"
            }
            2 -> {
                language = "en"
            }
            1 -> {
                language = "th"
            }
        }
        // The request body carries two keys: billCode and lang.
        map.put("billCode", billCode)
        map.put("lang", language)
        return NetworkManager.request(
            NetworkManager.api.queryWayBill(getRequestBody(map) as RequestBody)
        )
    }

    /**
     * Loads the pickup remarks in the current language.
     */
    fun getRemarks(
        onRemarksSuccess: (ArrayList<PickUpRemark>) -> Unit,
        onRemarksFailed: (Int, String) -> Unit = { _, _ -> }
    ) {
        // No connectivity check is made before launching here, so an offline failure arrives
        // through the catch below instead.
        scope.launch {
            showLoading?.invoke(true)
            try {
                // withContext returns the list, and apply then runs back in scope's context with
                // that list as this. Loading is dismissed before onRemarksSuccess receives the
                // list.
                withContext(Dispatchers.IO) {
                    getRemarks()
                }.apply {
                    dismissLoading?.invoke()
                    onRemarksSuccess(this)
                }
            } catch (e: Exception) {
                // Only this method prints the stack trace before mapping the error.
                e.printStackTrace()
                if (e is NetworkApiException) {
                    onRemarksFailed(e.errorCode, Result.handleException(e, App.instance))
                } else {
                    onRemarksFailed(
                        -1,
                        App.instance.getString(R.string.networkAnomaly_sistem_error)
                    )
                }
                dismissLoading?.invoke()
            }
        }
    }

    /**
     * Sends the saved language string unchanged, together with a fixed type value of 2, as the
     * request body for the remarks endpoint.
     */
    private suspend fun getRemarks(): ArrayList<PickUpRemark> {
        val language = LanguageSPUtil.getInstance(App.instance).language

        val map = HashMap<String, Any>()
        map.put("lang", language)
        map.put("type", 2)
        return NetworkManager.request(
            NetworkManager.api.getRemarks(
                getRequestBody(map) as RequestBody
            )
        )
    }
}
