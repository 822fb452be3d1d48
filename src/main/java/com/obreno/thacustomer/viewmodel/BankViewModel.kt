/*
 * Fetches the list of banks from the server and passes it to callbacks the caller supplies, with a
 * loading indicator around the request. The request runs on the IO dispatcher inside scope, and
 * failures become an error code and message.
 */
package com.obreno.thacustomer.viewmodel

import com.obreno.baselib.network.NetworkApiException
import com.obreno.baselib.network.Result
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.base.NetworkManager
import com.obreno.thacustomer.bean.BankBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class BankViewModel : BizViewModel() {

    fun getBank(
        onBankSuccess: (List<BankBean>) -> Unit,
        onBankFailed: (code: Int, msg: String) -> Unit = { _, _ ->
        }
    ) {
        scope.launch {
            showLoading?.invoke(true)
            try {
                val bean = withContext(Dispatchers.IO) {
                    getBank()
                }
                onBankSuccess(bean)
            } catch (e: Exception) {
                if (e is NetworkApiException) {
                    val message = Result.handleException(e, App.instance)
                    onBankFailed(e.errorCode, message)
                } else {
                    onBankFailed(-1, App.instance.getString(R.string.networkAnomaly_sistem_error))
                }
            }
            // This runs after both the success branch and the catch branch, so the indicator is
            // dismissed either way; if the nullable callback is unset, nothing happens.
            dismissLoading?.invoke()
        }
    }

    private suspend fun getBank(): List<BankBean> {
        return NetworkManager.request(
            NetworkManager.api.getBank(
                getRequestBody(
                    ""
                ) as RequestBody
            )
        )
    }
}
