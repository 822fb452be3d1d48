/*
 * Wraps three network calls (default address, rates limit and order creation) in one shared
 * pattern. Each public method launches on the inherited scope, shows loading, runs its suspend
 * request on Dispatchers.IO, dismisses loading and hands the result to a success callback. On any
 * exception it dismisses loading and reports a code and message through a failure callback. Both
 * callbacks default to no-ops. Only getRatesLimit checks connectivity before starting.
 */
package com.obreno.thacustomer.viewmodel

import com.obreno.baselib.network.NetworkApiException
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.AppLiveData
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.base.NetworkManager
import com.obreno.thacustomer.bean.CreatOrder
import com.obreno.thacustomer.bean.CreatOrderResult
import com.obreno.thacustomer.bean.MaxValue
import com.obreno.thacustomer.bean.RecordsBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class BatchOrderViewModel : BizViewModel() {

    /**
     * 查询默认地址
     *
     * @param findDefaultAddressSuccess [@kotlin.ParameterName] Function1<RecordsBean, Unit>
     * @param findDefaultAddressSuccessFailed [@kotlin.ParameterName] Function2<Int, String, Unit>
     */
    fun findDefaultAddress(
        findDefaultAddressSuccess: (RecordsBean) -> Unit = {},
        findDefaultAddressSuccessFailed: (Int, String) -> Unit = { _, _ -> }
    ) {
        // The coroutine runs on the scope inherited from BizViewModel, so the callbacks run in
        // that scope's context once withContext returns.
        scope.launch {
            // The loading hooks are nullable, so the calls are skipped when no hook is set.
            showLoading?.invoke(true)
            try {
                val resultData = withContext(Dispatchers.IO) {
                    getDefaultAddress()
                }
                // Loading is dismissed before the callback runs. An exception thrown by the
                // success callback lands in the catch below, so the failure callback would also
                // run and dismissLoading would be invoked a second time.
                dismissLoading?.invoke()
                findDefaultAddressSuccess(resultData)
            } catch (e: Exception) {
                if (e is NetworkApiException) {
                    // For API errors the reported code is the exception's own errorCode, and the
                    // message comes from handleException using the application context.
                    val error = com.obreno.baselib.network.Result.handleException(e, App.instance)
                    findDefaultAddressSuccessFailed(e.errorCode, error)
                } else {
                    // Every exception that is not a NetworkApiException collapses to code -1 with
                    // the generic system-error string, so callers cannot tell those causes apart.
                    findDefaultAddressSuccessFailed(
                        -1,
                        App.instance.getString(R.string.networkAnomaly_sistem_error)
                    )
                }
                dismissLoading?.invoke()
            }
        }
    }

    /**
     * 查询默认地址
     */
    private suspend fun getDefaultAddress(): RecordsBean = NetworkManager.request(
        NetworkManager.api.findDefaultAddress(getRequestBody(hashMapOf(
            "type" to 1
        )) as RequestBody)
    )

    /**
     * 获取价格区间
     *
     * @param blockSuccess [@kotlin.ParameterName] Function1<MaxValue, Unit>
     * @param blockFailed [@kotlin.ParameterName] Function2<Int, String, Unit>
     */
    fun getRatesLimit(
        blockSuccess: (MaxValue) -> Unit = {},
        blockFailed: (Int, String) -> Unit = { _, _ -> }
    ) {
        // When this check reports failure, the method returns before showing loading or launching
        // anything. blockFailed is passed into the check and is not called here.
        if (AppLiveData.connectivityCheckFailed(blockFailed)) return
        scope.launch {
            showLoading?.invoke(true)
            try {
                val resultData = withContext(Dispatchers.IO) {
                    // findRatesLimit is public, so other code can call it directly from a
                    // coroutine without the loading and error handling this wrapper adds.
                    findRatesLimit()
                }
                dismissLoading?.invoke()
                blockSuccess(resultData)
            } catch (e: Exception) {
                if (e is NetworkApiException) {
                    val error = com.obreno.baselib.network.Result.handleException(e, App.instance)
                    blockFailed(e.errorCode, error)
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
     * 获取价格区间
     */
    suspend fun findRatesLimit(): MaxValue = NetworkManager.request(
        NetworkManager.api.findRatesLimit())


    /**
     * 创建订单
     *
     * @param requestBody CreatOrder
     * @param creatOrderSuccess [@kotlin.ParameterName] Function1<ArrayList<CreatOrderResult>, Unit>
     * @param creatOrderFailed [@kotlin.ParameterName] Function2<Int, String, Unit>
     */
    fun creatOrder(
        requestBody: CreatOrder, creatOrderSuccess: (ArrayList<CreatOrderResult>) -> Unit = {},
        creatOrderFailed: (Int, String) -> Unit = { _, _ -> }
    ) {
        // Unlike getRatesLimit, order creation skips the connectivity check and relies on the
        // request failing into the catch branch instead.
        scope.launch {
            showLoading?.invoke(true)
            try {
                val resultData = withContext(Dispatchers.IO) {
                    // The whole CreatOrder object goes through getRequestBody. The success
                    // callback receives the returned list as is, including an empty one.
                    creatOrders(requestBody)
                }
                dismissLoading?.invoke()
                creatOrderSuccess(resultData)
            } catch (e: Exception) {
                if (e is NetworkApiException) {
                    val error = com.obreno.baselib.network.Result.handleException(e, App.instance)
                    creatOrderFailed(e.errorCode, error)
                } else {
                    creatOrderFailed(
                        -1,
                        App.instance.getString(R.string.networkAnomaly_sistem_error)
                    )
                }
                dismissLoading?.invoke()
            }
        }
    }

    /**
     * 创建订单
     */
    private suspend fun creatOrders(requestBody: CreatOrder): ArrayList<CreatOrderResult> = NetworkManager.request(
        NetworkManager.api.createOrders(getRequestBody(requestBody) as RequestBody))
}
