/*
 * Runs two network requests on the view model's scope: fetching indemnity details and uploading
 * claim images. Each public method shows loading, runs its private suspend request on
 * Dispatchers.IO, then calls either the success or the failure callback. A NetworkApiException
 * gives its own error code and a message from Result.handleException; any other exception gives -1
 * and a string resource.
 */
package com.obreno.thacustomer.viewmodel

import com.obreno.baselib.network.NetworkApiException
import com.obreno.baselib.network.Result
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.base.NetworkManager
import com.obreno.thacustomer.bean.AddAttachmentsBean
import com.obreno.thacustomer.bean.request.AddAttachmentsRequestBean
import com.obreno.thacustomer.bean.request.UploadImageFileRequestBean
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody

class AddAttachmentsViewModel : BizViewModel() {

    fun queryIndemnityDetails(
        requestBody: AddAttachmentsRequestBean,
        onIndemnityDetailsSuccess: (AddAttachmentsBean) -> Unit,
        onIndemnityDetailsFailed: (code: Int, error: String) -> Unit = { _, _ -> }
    ) {
        scope.launch {
            showLoading?.invoke(true)
            try {
                // withContext runs the request on the IO dispatcher and returns its result to the
                // launching coroutine before the success callback is invoked.
                val response = withContext(Dispatchers.IO) { queryIndemnityDetails(requestBody) }
                onIndemnityDetailsSuccess(response)
            } catch (e: Exception) {
                if (e is NetworkApiException) {
                    val error = Result.handleException(e, App.instance)
                    onIndemnityDetailsFailed(e.errorCode, error)
                } else {
                    // A ClassCastException from the cast in the private request also ends up here,
                    // with code -1.
                    onIndemnityDetailsFailed(-1, App.instance.getString(R.string.networkAnomaly_sistem_error))
                }
                // Loading is only dismissed here on failure
                dismissLoading?.invoke()
            }
        }
    }

    private suspend fun queryIndemnityDetails(requestBody: AddAttachmentsRequestBean): AddAttachmentsBean {
        // If getRequestBody does not return a RequestBody, the cast throws and the public method
        // reports it as a failure.
        val response = NetworkManager.api.queryIndemnityDetails(getRequestBody(requestBody) as RequestBody)
        return NetworkManager.request(response)
    }

    fun getUploadMultiImageFile(
        requestBody: UploadImageFileRequestBean,
        fileList: ArrayList<File>,
        onUploadImageFileSuccess: () -> Unit,
        onUploadImageFileFailed: (code: Int, error: String) -> Unit = { _, _ -> }
    ) {

        scope.launch {
            showLoading?.invoke(true)
            try {
                // The upload result is discarded, because the success callback only needs to know
                // that the request completed without an exception.
                withContext(Dispatchers.IO) {
                    getUploadImageFile(requestBody, fileList)
                }
                onUploadImageFileSuccess()
            } catch (e: Exception) {
                if (e is NetworkApiException) {
                    val error = Result.handleException(e, App.instance)
                    onUploadImageFileFailed(e.errorCode, error)
                } else {
                    onUploadImageFileFailed(-1, App.instance.getString(R.string.Request_error))
                }
                // Loading is only dismissed here on failure
                dismissLoading?.invoke()
            }
        }
    }

    private suspend fun getUploadImageFile(
        requestBody: UploadImageFileRequestBean, fileList: ArrayList<File>
    ): Any {
        // Each file becomes one part under the form field "file". For example, photo.jpg gives a
        // part with that filename. An empty list still sends the request, with no parts.
        val uploadList = ArrayList<MultipartBody.Part>()
        fileList.forEach { file ->
            val fileBody = createMultiPart(null, file, "file") as RequestBody
            val part = MultipartBody.Part.createFormData("file", file.name, fileBody)
            uploadList.add(part)
        }
        // The bill code, image types and source from the request bean are passed as separate
        // arguments alongside the file parts.
        val response = NetworkManager.api.getUploadClaimsImages(
            uploadList,
            requestBody.billCode,
            requestBody.imageTypes,
            requestBody.source
        )
        return NetworkManager.request(response)
    }
}
