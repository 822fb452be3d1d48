/*
 * Fetches a pick-up order list and the bottom navigation menu from the network and hands the
 * results to caller callbacks. Each public method first runs a connectivity check and then
 * launches on scope. The fetch itself runs inside withContext(Dispatchers.IO). The launch then
 * calls the success callback with the result or the failure callback with a code and message. A
 * NetworkApiException keeps its own errorCode; any other exception is reported as -1 with a
 * generic string resource.
 */
package com.obreno.thacustomer.viewmodel

import com.obreno.baselib.network.NetworkApiException
import com.obreno.baselib.network.Result
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.AppLiveData
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.base.NetworkManager
import com.obreno.thacustomer.bean.AppMenu
import com.obreno.thacustomer.ui.myorder.model.MyOrder
import com.obreno.thacustomer.ui.myorder.model.MyOrderRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

/**
 * <pre>
 *     desc   : 首页 viewmodel
 * </pre>
 */
class HomeViewModel : BizViewModel() {

    /**
     * Both callbacks default to no-ops, so callers may pass only the ones they need; they run
     * after withContext returns, back in scope's context rather than on Dispatchers.IO.
     */
    fun query(
        query: MyOrderRequest, blockSuccess: (MyOrder) -> Unit = {},
        blockFailed: (Int, String) -> Unit = { _, _ -> }
    ) {
        // When this check returns true, the method ends here and no coroutine or request is
        // started.
        if (AppLiveData.connectivityCheckFailed(blockFailed)) {
            return
        }

        scope.launch {
            try {
                val orders = withContext(Dispatchers.IO) {
                    queryList(query)
                }
                blockSuccess(orders)
            } catch (e: Exception) {
                // For example, a NetworkApiException with errorCode 401 reaches blockFailed as
                // 401, while an IOException becomes -1.
                if (e is NetworkApiException) {
                    val errorMsg = Result.handleException(e, App.instance)
                    blockFailed(e.errorCode, errorMsg)
                } else {
                    blockFailed(-1, App.instance.getString(R.string.networkAnomaly_sistem_error))
                }
            }
        }
    }

    /**
     * Switches no dispatcher itself; query wraps the call in Dispatchers.IO, so direct callers
     * must choose their own context.
     */
    suspend fun queryList(request: MyOrderRequest): MyOrder {
        val requestBody = getRequestBody(request)
        val response = NetworkManager.api.getPickUpList(requestBody as RequestBody)
        return NetworkManager.request(response)
    }

    // 查询 app底部导航
    fun queryMenu(
        blockSuccess: (ArrayList<AppMenu>) -> Unit = {},
        blockFailed: (Int, String) -> Unit = { _, _ -> }
    ) {
        // 无网络状态
        if (AppLiveData.connectivityCheckFailed(blockFailed)) {
            return
        }

        scope.launch {
            try {
                val menus = withContext(Dispatchers.IO) {
                    queryMenuList()
                }
                blockSuccess(menus)
            } catch (e: Exception) {
                if (e is NetworkApiException) {
                    val errorMsg = Result.handleException(e, App.instance)
                    blockFailed(e.errorCode, errorMsg)
                } else {
                    blockFailed(-1, App.instance.getString(R.string.networkAnomaly_sistem_error))
                }
            }
        }
    }

    /**
     * Same flow as queryList but with no request body; the menu list comes from
     * NetworkManager.request unwrapping the response.
     */
    suspend fun queryMenuList(): ArrayList<AppMenu> {
        val response = NetworkManager.api.findVipMenu()
        return NetworkManager.request(response)
    }
}
