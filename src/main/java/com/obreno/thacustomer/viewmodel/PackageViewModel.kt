/*
 * Fetches the business package list off the main thread and reports the outcome to the caller
 * through callbacks. The public method launches in the view model's scope, shows loading, runs the
 * private suspend request on the IO dispatcher, then resumes to deliver the list or map the
 * exception to a status code and message.
 */
package com.obreno.thacustomer.viewmodel

import com.obreno.baselib.network.NetworkApiException
import com.obreno.baselib.network.Result
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.base.NetworkManager
import com.obreno.thacustomer.bean.BusinessPackageBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PackageViewModel :
    BizViewModel() {

    /**
     * The failure callback defaults to a no-op, so callers may pass only the success handler.
     */
    fun getBusinessPackage(
        onBusinessPackageSuccess: (List<BusinessPackageBean>) -> Unit,
        onBusinessPackageFailed: (status: Int, msg: String) -> Unit = { _, _ -> }
    ) {
        scope.launch {
            showLoading?.invoke(true)
            try {
                val data = withContext(Dispatchers.IO) {
                    getBusinessPackage()
                }
                onBusinessPackageSuccess(data)
            } catch (e: Exception) {
                // API errors keep their own errorCode; anything else reports -1 with the generic
                // system-error string.
                if (e is NetworkApiException) {
                    val msgError = Result.handleException(e, App.instance)
                    onBusinessPackageFailed.invoke(e.errorCode, msgError)
                } else {
                    onBusinessPackageFailed.invoke(
                        -1,
                        App.instance.getString(R.string.networkAnomaly_sistem_error)
                    )
                }
                // Loading is only dismissed here on the failure path
                dismissLoading?.invoke()
            }
        }
    }
    /**
     * This is a private overload with no parameters, so it does not clash with the public callback
     * version.
     */
    private suspend fun getBusinessPackage(): List<BusinessPackageBean> {
        return NetworkManager.request(NetworkManager.api.getBusinessPackageList())
    }

}
