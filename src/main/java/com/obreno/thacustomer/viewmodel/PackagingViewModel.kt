/*
 * Runs four packaging-related server calls: reading the rate limit, listing packagings, deleting
 * one by id and adding one. Each public method first asks AppLiveData.connectivityCheckFailed and
 * returns at once when it reports true. Otherwise it launches on scope, shows loading, runs the
 * matching suspend helper on Dispatchers.IO, dismisses loading and passes the result to
 * blockSuccess. Failures reach blockFailed as the NetworkApiException code with a message from
 * Result.handleException, or as -1 with a generic error string for any other exception.
 */
package com.obreno.thacustomer.viewmodel

import com.obreno.baselib.network.NetworkApiException
import com.obreno.baselib.network.Result
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.AppLiveData
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.base.NetworkManager
import com.obreno.thacustomer.bean.MaxValue
import com.obreno.thacustomer.bean.PackagingBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class PackagingViewModel : BizViewModel() {

    /**
     * 获取限制值
     */
    fun getRatesLimit(blockSuccess: (MaxValue) -> Unit = {},
                        blockFailed: (code: Int, error: String) -> Unit = { code, error -> }) {
        // On a failed check no coroutine starts and no loading indicator appears; the check
        // receives blockFailed, so reporting the failure to the caller is left to it.
        if (AppLiveData.connectivityCheckFailed(blockFailed)) {
            return
        }
        scope.launch {
            showLoading?.invoke(true)
            try {
                // Only the request runs on the IO dispatcher; the callbacks that follow run back
                // on scope's own context.
                val data = withContext(Dispatchers.IO) { findRatesLimit() }
                // Loading is dismissed before blockSuccess runs, whereas in the catch branch it is
                // dismissed only after blockFailed has returned.
                dismissLoading?.invoke()
                blockSuccess(data)
            } catch (e: Exception) {
                // A server-side NetworkApiException keeps its own errorCode, while every other
                // exception collapses to -1, so callers can tell the two apart only by the code.
                if (e is NetworkApiException) {
                    blockFailed(e.errorCode, Result.handleException(e, App.instance))
                } else {
                    blockFailed(-1, App.instance.getString(R.string.networkAnomaly_sistem_error))
                }
                dismissLoading?.invoke()
            }
        }
    }

    /**
     * Suspend helper usable from another coroutine; it does no connectivity check and no loading
     * handling, and it rethrows whatever NetworkManager.request throws.
     */
    suspend fun findRatesLimit(): MaxValue {
        return NetworkManager.request(NetworkManager.api.findRatesLimit())
    }


    /**
     * 包装查询
     */
    fun getData(blockSuccess: (List<PackagingBean>) -> Unit = {},
                                                                          blockFailed: (code: Int, error: String) -> Unit = { code, error -> }
    ) {
        if (AppLiveData.connectivityCheckFailed(blockFailed)) {
            return
        }
        scope.launch {
            showLoading?.invoke(true)
            try {
                val data = withContext(Dispatchers.IO) { getCode() }
                dismissLoading?.invoke()
                // A null or empty list goes to blockFailed with -1 and the no-data string, so
                // blockSuccess only ever receives a list with at least one element.
                if (data != null && data.size > 0) {
                    blockSuccess(data)
                } else {
                    blockFailed(-1, App.instance.getString(R.string.str_status_no_data))
                }
            } catch (e: Exception) {
                if (e is NetworkApiException) {
                    blockFailed(e.errorCode, Result.handleException(e, App.instance))
                } else {
                    blockFailed(-1, App.instance.getString(R.string.networkAnomaly_sistem_error))
                }
                dismissLoading?.invoke()
            }
        }
    }

    suspend fun getCode(): List<PackagingBean> {
        return NetworkManager.request(NetworkManager.api.getPackingList())
    }
    /**
     * 删除包装
     */
    fun deleteData(id :String,blockSuccess: (PackagingBean) -> Unit = {},
                                                                          blockFailed: (code: Int, error: String) -> Unit = { code, error -> }
    ) {
        if (AppLiveData.connectivityCheckFailed(blockFailed)) {
            return
        }
        scope.launch {
            showLoading?.invoke(true)
            try {
                // The id is passed to the API unchanged; an empty id is not filtered out here.
                val data = withContext(Dispatchers.IO) { deletePacking(id) }
                dismissLoading?.invoke()
                blockSuccess(data)
            } catch (e: Exception) {
                if (e is NetworkApiException) {
                    blockFailed(e.errorCode, Result.handleException(e, App.instance))
                } else {
                    blockFailed(-1, App.instance.getString(R.string.networkAnomaly_sistem_error))
                }
                dismissLoading?.invoke()
            }
        }
    }

    suspend fun deletePacking(id :String): PackagingBean {
        return NetworkManager.request(NetworkManager.api.deletePacking(id))
    }
    /**
     * 新增包装
     */
    fun addData(data: PackagingBean,blockSuccess: (PackagingBean) -> Unit = {},
                                                                          blockFailed: (code: Int, error: String) -> Unit = { code, error -> }
    ) {
        if (AppLiveData.connectivityCheckFailed(blockFailed)) {
            return
        }
        scope.launch {
            showLoading?.invoke(true)
            try {
                val result = withContext(Dispatchers.IO) { addPacking(data) }
                dismissLoading?.invoke()
                blockSuccess(result)
            } catch (e: Exception) {
                if (e is NetworkApiException) {
                    blockFailed(e.errorCode, Result.handleException(e, App.instance))
                } else {
                    blockFailed(-1, App.instance.getString(R.string.networkAnomaly_sistem_error))
                }
                dismissLoading?.invoke()
            }
        }
    }

    suspend fun addPacking(data: PackagingBean): PackagingBean {
        // Only these five properties go into the request body, under keys named after the fields;
        // any other PackagingBean property is not sent.
        val fieldsMap = HashMap<String, Any>()
        fieldsMap["fheight"] = data.fheight
        fieldsMap["flong"] = data.flong
        fieldsMap["fname"] = data.fname
        fieldsMap["fwidth"] = data.fwidth
        fieldsMap["fid"] = data.fid
        // The cast throws ClassCastException if getRequestBody returns something other than a
        // RequestBody; inside addData that lands in the generic -1 branch.
        return NetworkManager.request(NetworkManager.api.addPacking(getRequestBody(fieldsMap) as RequestBody))
    }

}
