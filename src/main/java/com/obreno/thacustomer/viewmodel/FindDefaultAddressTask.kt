/*
 * Loads the default address for PickupViewModel on an IO thread inside viewModelScope and reports
 * it through a success callback and a failure callback, both of which default to no-ops. The
 * loading indicator is shown when the coroutine starts. It is dismissed before the success
 * callback runs, or after the failure callback runs. An API failure passes its own error code, and
 * any other exception passes -1 with a generic system-error string.
 */
package com.obreno.thacustomer.viewmodel

import androidx.lifecycle.viewModelScope
import com.obreno.baselib.network.NetworkApiException
import com.obreno.baselib.network.Result
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.bean.RecordsBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun PickupViewModel.findDefaultAddress(
    findDefaultAddressSuccess: (RecordsBean?) -> Unit = FindDefaultAddressSuccessDefault,
    findDefaultAddressSuccessFailed: (Int, String) -> Unit = FindDefaultAddressFailedDefault
) {
    viewModelScope.launch {
        showLoading?.invoke(true)
        try {
            val bean = withContext(Dispatchers.IO) {
                return@withContext getDefaultAddress()
            }
            dismissLoading?.invoke()
            findDefaultAddressSuccess.invoke(bean)
        } catch (e: Exception) {
            // An API error keeps its error code and gets a message from Result.handleException,
            // while anything else maps to code -1.
            if (e is NetworkApiException) {
                val errMessage = Result.handleException(e, App.instance)
                findDefaultAddressSuccessFailed.invoke(e.errorCode, errMessage)
            } else {
                findDefaultAddressSuccessFailed.invoke(-1, App.instance.getString(R.string.networkAnomaly_sistem_error))
            }
            dismissLoading?.invoke()
        }
    }
}
