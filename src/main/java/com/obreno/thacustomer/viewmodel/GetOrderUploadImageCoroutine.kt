/*
 * Uploads one image file through the view model on the IO dispatcher and reports the result
 * through one of two callbacks. The caller builds it with the model, the file and both callbacks,
 * then invokes it from a coroutine; showLoading is called first, through the model's optional
 * hook.
 */
package com.obreno.thacustomer.viewmodel

import com.obreno.baselib.network.NetworkApiException
import com.obreno.baselib.network.Result
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetOrderUploadImageCoroutine(
    private val model: PickupViewModel,
    private val file: File,
    private val onUploadImageSuccess: (url: String) -> Unit,
    private val onUploadImageFailed: (errCode: Int, errMsg: String) -> Unit
) {
    suspend operator fun invoke() {
        model.showLoading?.invoke(true)
        try {
            // withContext suspends until the upload returns, so onUploadImageSuccess runs back on
            // the caller's dispatcher with the returned string; if that callback throws, the catch
            // block reports it as a failure.
            val data = withContext(Dispatchers.IO) {
                model.getOrderUploadImage(file)
            }
            onUploadImageSuccess(data)
        } catch (e: Exception) {
            // API errors keep their own errorCode and a message from Result.handleException, while
            // any other exception becomes code -1 with the generic string resource.
            if (e is NetworkApiException) {
                val errMsg = Result.handleException(e, App.instance)
                onUploadImageFailed(e.errorCode, errMsg)
            } else {
                val errMsg = App.instance.getString(R.string.networkAnomaly_sistem_error)
                onUploadImageFailed(-1, errMsg)
            }
            // Loading is only dismissed here on failure
            model.dismissLoading?.invoke()
        }
    }
}
