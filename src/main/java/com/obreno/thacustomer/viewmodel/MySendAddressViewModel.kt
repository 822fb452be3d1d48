/*
 * Runs three sender address-book requests: look up, delete and modify. Each public method launches
 * a coroutine on the inherited scope and shows the loading indicator. It then runs a private
 * suspend overload on Dispatchers.IO. That overload turns its bean into an OkHttp RequestBody
 * through getRequestBody and passes the API call to NetworkManager.request. Results come back
 * through caller-supplied callbacks, and every failure is reduced to an integer code plus a
 * message.
 */
package com.obreno.thacustomer.viewmodel

import com.obreno.baselib.network.NetworkApiException
import com.obreno.baselib.network.Result
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.base.NetworkManager
import com.obreno.thacustomer.bean.FindAddressBookBean
import com.obreno.thacustomer.bean.request.DeleteAddressBookRequestBean
import com.obreno.thacustomer.bean.request.FindAddressBookRequestBean
import com.obreno.thacustomer.bean.request.ModifyAddressBookRequestBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class MySendAddressViewModel : BizViewModel() {

    /**
     * 業務邏輯：寄件-查詢寄件人地址簿
     *
     * @param onFindAddressBookSuccess [FindAddressBookBean]
     * @param onFindAddressBookFailed 連線失敗-要處理的邏輯
     */
    fun getFindAddressBook(requestBody: FindAddressBookRequestBean,
                           onFindAddressBookSuccess: (findAddressBookBean: FindAddressBookBean) -> Unit,
                           onFindAddressBookFailed: (errorCode: Int, errorMsg: String) -> Unit = { _, _ -> }) {
        // Inside withContext, the one-argument call resolves to the private suspend overload
        // below, not to this method, because the parameter counts differ.
        scope.launch {
            showLoading?.invoke(true)
            try {
                val bean = withContext(Dispatchers.IO) {
                    getFindAddressBook(requestBody)
                }
                onFindAddressBookSuccess(bean)
            } catch (e: Exception) {
                // A NetworkApiException keeps its own errorCode, with the text from
                // Result.handleException. Any other exception, including a ClassCastException from
                // the RequestBody cast, is reported as -1 with the generic system-error string.
                if (e is NetworkApiException) {
                    val errorMsg = Result.handleException(e, App.instance)
                    onFindAddressBookFailed.invoke(e.errorCode, errorMsg)
                } else {
                    onFindAddressBookFailed.invoke(-1, App.instance.getString(R.string.networkAnomaly_sistem_error))
                }
                // loading is only dismissed here on failure
                dismissLoading?.invoke()
            }
        }
    }

    /**
     * Suspends until NetworkManager.request returns the parsed FindAddressBookBean; an exception
     * from the request passes up to the catch in the caller.
     */
    private suspend fun getFindAddressBook(requestBody: FindAddressBookRequestBean): FindAddressBookBean {
        return NetworkManager.request(
            NetworkManager.api.getFindAddressBook(
                getRequestBody(requestBody) as RequestBody)
        )
    }


    /**
     * 業務邏輯：寄件-刪除寄件人地址簿
     * @param requestBody
     * @param onDeleteAddressBookSuccess 连线成功-要处理的逻辑
     * @param onDeleteAddressBookFailed 連線失敗-要處理的邏輯
     */
    fun getDeleteAddressBook(requestBody: DeleteAddressBookRequestBean,
                              onDeleteAddressBookSuccess: () -> Unit,
                              onDeleteAddressBookFailed: (errorCode: Int, errorMsg: String) -> Unit = { _, _ -> }) {
        scope.launch {
            showLoading?.invoke(true)
            try {
                // The response is discarded; success here means only that the request completed
                // without throwing.
                withContext(Dispatchers.IO) {
                    getDeleteAddressBook(requestBody)
                }
                onDeleteAddressBookSuccess.invoke()
            } catch (e: Exception) {
                // Same error mapping as the lookup: an API error code passes through unchanged,
                // and everything else becomes -1.
                if (e is NetworkApiException) {
                    val errorMsg = Result.handleException(e, App.instance)
                    onDeleteAddressBookFailed.invoke(e.errorCode, errorMsg)
                } else {
                    onDeleteAddressBookFailed.invoke(-1, App.instance.getString(R.string.networkAnomaly_sistem_error))
                }
                // loading is only dismissed here on failure
                dismissLoading?.invoke()
            }
        }
    }

    /**
     * Declared as Any because the caller never reads the response.
     */
    private suspend fun getDeleteAddressBook(requestBody: DeleteAddressBookRequestBean): Any {
        return NetworkManager.request(
            NetworkManager.api.getDeleteAddressBook(
                   getRequestBody(requestBody) as RequestBody)
        )
    }


    /**
     * 業務邏輯：寄件-更改地址簿資料
     * @param requestBody
     * @param onModifyAddressBookRequestSuccess 连线成功-要处理的逻辑
     * @param onModifyAddressBookRequestFailed 連線失敗-要處理的邏輯
     */
    fun getModifyAddressBookRequest(requestBody: ModifyAddressBookRequestBean,
                                    onModifyAddressBookRequestSuccess: () -> Unit,
                                    onModifyAddressBookRequestFailed: (errorCode: Int, errorMsg: String) -> Unit = { _, _ -> }) {
        scope.launch {
            showLoading?.invoke(true)
            try {
                // As with delete, only the absence of an exception is checked before the success
                // callback runs.
                withContext(Dispatchers.IO) {
                    getModifyAddressBookRequest(requestBody)
                }
                onModifyAddressBookRequestSuccess.invoke()
            } catch (e: Exception) {
                if (e is NetworkApiException) {
                    val errorMsg = Result.handleException(e, App.instance)
                    onModifyAddressBookRequestFailed.invoke(e.errorCode, errorMsg)
                } else {
                    onModifyAddressBookRequestFailed.invoke(-1, App.instance.getString(R.string.networkAnomaly_sistem_error))
                }
                // loading is only dismissed here on failure
                dismissLoading?.invoke()
            }
        }
    }

    /**
     * Wraps ModifyAddressBookRequestBean the same way as the other two requests, so a body that is
     * not a RequestBody fails at the cast before any network call is made.
     */
    private suspend fun getModifyAddressBookRequest(requestBody: ModifyAddressBookRequestBean): Any {
      return NetworkManager.request(
          NetworkManager.api.getModifyAddressBook(
              getRequestBody(requestBody) as RequestBody
          )
      )
    }


}
