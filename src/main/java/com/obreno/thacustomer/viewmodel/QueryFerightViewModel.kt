/*
 * Fetches a freight fee quote and a rates limit from the network and reports each to
 * caller-supplied callbacks. Both public methods check connectivity first, then launch in the view
 * model's scope, show loading, run the suspend request on the IO dispatcher and call blockSuccess
 * or blockFailed. A NetworkApiException yields its own error code and a handled message. Any other
 * exception yields -1 and the generic network-error string.
 */
package com.obreno.thacustomer.viewmodel

import com.obreno.baselib.network.NetworkApiException
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.AppLiveData
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.base.NetworkManager
import com.obreno.thacustomer.bean.MaxValue
import com.obreno.thacustomer.bean.QueryFeright
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class QueryFerightViewModel : BizViewModel() {

    fun query(
            feright: QueryFeright,
            blockSuccess: (Double?) -> Unit = {},
            blockFailed: (Int, String) -> Unit = { i, s ->
            }) {

        // When the connectivity check reports failure, nothing is launched and loading is never
        // shown.
        if (AppLiveData.connectivityCheckFailed(blockFailed)) {
            return
        }

        scope.launch {
            showLoading?.invoke(true)
            try {
                val list = withContext(Dispatchers.IO) {
                    queryFeright(feright)
                }
                dismissLoading?.invoke()
                // Only the first element's totalFee is passed on, and a null list gives null. An
                // empty list makes get(0) throw, which lands in the catch below as code -1.
                blockSuccess(list?.get(0)?.totalFee)
            } catch (e: Exception) {
                if (e is NetworkApiException) {
                    blockFailed(
                            e.errorCode,
                            com.obreno.baselib.network.Result.handleException(
                                    e,
                                    App.instance
                            )
                    )
                } else {
                    blockFailed(-1, App.instance.getString(R.string.networkAnomaly_sistem_error))
                }
                // On failure, loading is dismissed after blockFailed runs. On success it is
                // dismissed before blockSuccess.
                dismissLoading?.invoke()
            }
        }
    }

    suspend fun queryFeright(feright: QueryFeright): MutableList<QueryFeright>? {
        // Only receiveArea, senderCity, weight and threeSideSum come from the argument. Express
        // type, goods type, quantity 1 and service type are fixed.
        val map = HashMap<String, Any?>()
        map["expressType"] = "EZ"
        map["goodsType"] = "PARCEL"
        map["quantity"] = 1
        map["receiveArea"] = feright.receiveArea
        map["senderCity"] = feright.senderCity
        map["weight"] = feright.weight
        map["serviceType"] = "DL"
        map["threeSideSum"] = feright.threeSideSum
        val requestBody = getRequestBody(map)
        // A failed cast or request throws out of this suspend call into query's catch block.
        return NetworkManager.request(NetworkManager.api.queryFeright(requestBody as RequestBody)).toMutableList()
    }

    fun getRatesLimit(
            blockSuccess: (MaxValue) -> Unit = {},
            blockFailed: (Int, String) -> Unit = { i, s -> }) {

        if (AppLiveData.connectivityCheckFailed(blockFailed)) {
            return
        }

        scope.launch {
            showLoading?.invoke(true)
            try {
                val it = withContext(Dispatchers.IO) {
                    findRatesLimit()
                }
                dismissLoading?.invoke()
                blockSuccess(it)
            } catch (e: Exception) {
                if (e is NetworkApiException) {
                    blockFailed(
                            e.errorCode,
                            com.obreno.baselib.network.Result.handleException(
                                    e,
                                    App.instance
                            )
                    )
                } else {
                    blockFailed(-1, App.instance.getString(R.string.networkAnomaly_sistem_error))
                }
                dismissLoading?.invoke()
            }
        }
    }
    /**
     * Any exception here propagates to getRatesLimit's catch block.
     */
    suspend fun findRatesLimit(): MaxValue {
        return NetworkManager.request(NetworkManager.api.findRatesLimit())
    }
}
