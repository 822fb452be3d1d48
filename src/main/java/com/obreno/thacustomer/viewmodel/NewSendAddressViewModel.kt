/*
 * Wraps three address-book requests for a screen that supplies success and failure callbacks:
 * saving an entry, modifying one, and parsing a free-text address. Each public method launches a
 * coroutine on the inherited scope and shows the loading indicator. The request-body conversion
 * and network call run on the IO dispatcher, and the callbacks run after control returns to the
 * scope's context. Any exception becomes a code and a message. A NetworkApiException keeps its
 * error code and takes its text from Result.handleException; anything else becomes -1 with a
 * generic system-error string.
 */
package com.obreno.thacustomer.viewmodel

import android.content.Intent
import com.obreno.baselib.network.NetworkApiException
import com.obreno.baselib.network.Result
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.api.HttpCode
import com.obreno.thacustomer.base.AppLiveData
import com.obreno.thacustomer.base.BaseResponse
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.base.NetworkManager
import com.obreno.thacustomer.bean.Analysis
import com.obreno.thacustomer.bean.request.ModifyAddressBookRequestBean
import com.obreno.thacustomer.bean.request.SaveAddressBookRequestBean
import com.obreno.thacustomer.mk.UserInfoMk
import com.obreno.thacustomer.ui.activity.GuideActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class NewSendAddressViewModel : BizViewModel() {
    fun getSaveAddressBook(
        requestBody: SaveAddressBookRequestBean,
        onSaveAddressBookSuccess: () -> Unit,
        onSaveAddressBookFailed: (code: Int, msg: String) -> Unit = { _, _ -> }
    ) {
        scope.launch {
            showLoading?.invoke(true)
            try {
                withContext(Dispatchers.IO) {
                    getSaveAddressBook(requestBody)
                }
                // Reached only when the request returned without throwing; the value produced by
                // NetworkManager.request is discarded.
                onSaveAddressBookSuccess()
            } catch (t: Exception) {
                if (t is NetworkApiException) {
                    val error = Result.handleException(t, App.instance)
                    onSaveAddressBookFailed(t.errorCode, error)
                } else {
                    // The code -1 marks a failure that did not come from the API, such as a
                    // timeout or a failed cast.
                    onSaveAddressBookFailed(-1, App.instance.getString(R.string.networkAnomaly_sistem_error))
                }
                dismissLoading?.invoke()
            }
        }
    }

    /**
     * If getRequestBody does not yield a RequestBody, the cast throws ClassCastException, and the
     * caller reports it through the -1 branch.
     */
    private suspend fun getSaveAddressBook(requestBody: SaveAddressBookRequestBean) =
        NetworkManager.request(
            NetworkManager.api.getSaveAddressBook(getRequestBody(requestBody) as RequestBody)
        )
    fun getModifyAddressBookRequest(
        requestBody: ModifyAddressBookRequestBean,
        onModifyAddressBookRequestSuccess: () -> Unit,
        onModifyAddressBookRequestFailed: (code: Int, msg: String) -> Unit = { _, _ -> }
    ) {
        scope.launch {
            showLoading?.invoke(true)
            try {
                withContext(Dispatchers.IO) {
                    getModifyAddressBookRequest(requestBody)
                }
                onModifyAddressBookRequestSuccess()
            } catch (t: Exception) {
                if (t is NetworkApiException) {
                    val error = Result.handleException(t, App.instance)
                    onModifyAddressBookRequestFailed(t.errorCode, error)
                } else {
                    onModifyAddressBookRequestFailed(
                        -1,
                        App.instance.getString(R.string.networkAnomaly_sistem_error)
                    )
                }
                dismissLoading?.invoke()
            }
        }
    }

    private suspend fun getModifyAddressBookRequest(requestBody: ModifyAddressBookRequestBean) =
        NetworkManager.request(
            NetworkManager.api.getModifyAddressBook(getRequestBody(requestBody) as RequestBody)
        )
    fun analysis(
        addr: String,
        blockSuccess: (Analysis) -> Unit = {},
        blockFailed: (code: Int, msg: String) -> Unit = { _, _ -> }
    ) {

        // When the connectivity check reports failure, the method returns before any coroutine is
        // launched or the loading indicator is shown.
        if (AppLiveData.connectivityCheckFailed(blockFailed)) return

        scope.launch {
            showLoading?.invoke(true)
            try {
                withContext(Dispatchers.IO) {
                    analysisAddress(addr)
                }.let { resp ->
                    dismissLoading?.invoke()
                    // Any response code not in HttpCode.codeList is treated as an error. A null
                    // response has a null code, so it falls here too, and the `!!` below then
                    // throws NullPointerException, which ends in the -1 branch.
                    if (!HttpCode.codeList.contains(resp?.code)) {
                        // Session no longer valid: send the user back to the guide screen and clear the token
                        if (resp?.code == 70001) {
                            val intent = Intent()
                            intent.setClass(App.instance.baseContext, GuideActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            App.instance.baseContext.startActivity(intent)
                            UserInfoMk.token = ""
                        }
                        // Throwing instead of calling blockFailed directly sends the error through
                        // the catch below, so the caller gets the message from handleException.
                        throw NetworkApiException(
                            resp?.code!!,
                            resp?.msg ?: App.instance.getString(R.string.networkError)
                        )
                    } else {
                        // An accepted code with null data is still a failure: for example, code in
                        // the list with data = null calls blockFailed(-1, server msg or the
                        // networkError string).
                        resp?.data?.also { data ->
                            blockSuccess(data)
                        } ?: run {
                            blockFailed(-1, resp?.msg ?: App.instance.getString(R.string.networkError))
                        }
                    }
                }
            } catch (t: Exception) {
                if (t is NetworkApiException) {
                    val error = Result.handleException(t, App.instance)
                    blockFailed(t.errorCode, error)
                } else {
                    blockFailed(
                        -1,
                        App.instance.getString(R.string.networkAnomaly_sistem_error)
                    )
                }
                // Only the failure path reaches this call; on success, the loading indicator is
                // dismissed before the response is checked.
                dismissLoading?.invoke()
            }
        }
    }

    /**
     * Unlike the save and modify calls, this skips NetworkManager.request and returns the raw
     * BaseResponse, so analysis checks the code and data itself.
     */
    suspend fun analysisAddress(addr: String): BaseResponse<Analysis>? {

        // The body is built from a map with the single key "address", so an input of "12 Main St"
        // yields {address=12 Main St} before conversion.
        val map = HashMap<String, String>()
        map["address"] = addr

        return NetworkManager.api.analysisAddress(getRequestBody(map) as RequestBody)
    }
}
