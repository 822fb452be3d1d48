/*
 * Sends complaint-related requests from this view model: a single image upload, a multi-image
 * upload and a text suggestion. Each public method launches a coroutine on the shared scope, shows
 * the loading indicator and runs its private suspend overload on the IO dispatcher. On return it
 * calls the success callback; on an exception it calls the failure callback with a code and
 * message. The private overloads build the multipart parts or request body and hand the API call
 * to NetworkManager.request.
 */
package com.obreno.thacustomer.viewmodel

import com.obreno.baselib.network.NetworkApiException
import com.obreno.baselib.network.Result
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.base.NetworkManager
import com.obreno.thacustomer.bean.request.SuggestRequestBean
import com.obreno.thacustomer.bean.request.UploadImageFileRequestBean
import com.obreno.thacustomer.uitls.LogUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ComplaintViewModel : BizViewModel() {

    /**
     * The failure callback defaults to a no-op, so callers may pass only the success callback.
     */
    fun getUploadImageFile(
        requestBody: UploadImageFileRequestBean,
        file: File,
        fileName: String,
        onUploadImageFileSuccess: () -> Unit,
        onUploadImageFileFailed: (Int, String) -> Unit = { _, _ -> }
    ) {
        scope.launch {
            showLoading?.invoke(true)
            try {
                withContext(Dispatchers.IO) {
                    // This call matches the private three-argument overload by its signature, so
                    // it is not a recursive call to this method.
                    getUploadImageFile(requestBody, file, fileName)
                }
                // Runs after withContext returns, back on the scope's own context.
                onUploadImageFileSuccess()
            } catch (e: Exception) {
                if (e is NetworkApiException) {
                    // API errors keep their own error code, and Result.handleException turns them
                    // into a message using the application context.
                    onUploadImageFileFailed(e.errorCode, Result.handleException(e, App.instance))
                } else {
                    // Any other exception is reported as code -1 with a localized message.
                    onUploadImageFileFailed(
                        -1,
                        App.instance.getString(R.string.networkAnomaly_sistem_error)
                    )
                }
                // Hides the loading indicator after the failure callback has run.
                dismissLoading?.invoke()

            }
        }
    }

    private suspend fun getUploadImageFile(
        requestBody: UploadImageFileRequestBean,
        file: File,
        fileName: String
    ): Any {
        val requestBodyFile =createMultiPart(null,file,fileName)
        // The form field is named by fileName while the part's filename comes from the file; for
        // example, fileName "image" with photo.jpg gives field image, filename photo.jpg.
        val multipartBody =
            MultipartBody.Part.createFormData(fileName, file.name, requestBodyFile)
        return NetworkManager.request(
            NetworkManager.api.getUploadImageFile(
                multipartBody,
                requestBody.billCode,
                requestBody.imageType,
                requestBody.source
            )
        )
    }


    fun addSugguestion(
        content:String,
        onSugguestionSuccess: () -> Unit,
        onSugguestionFailed: (Int, String) -> Unit = { _, _ -> }
    ){
        scope.launch {
            showLoading?.invoke(true)
            try {
                withContext(Dispatchers.IO) {
                    // Resolves to the private one-argument overload below.
                    addSugguestion(content)
                }
                onSugguestionSuccess()
            } catch (e: Exception) {
                if (e is NetworkApiException) {
                    onSugguestionFailed(e.errorCode, Result.handleException(e, App.instance))
                } else {
                    onSugguestionFailed(
                        -1,
                        App.instance.getString(R.string.Request_error)
                    )
                }
                dismissLoading?.invoke()

            }
        }
    }

    private suspend fun addSugguestion(content:String): Any {
        var request=SuggestRequestBean()
        request.sugguestion=content

        return NetworkManager.request(
            NetworkManager.api.addSugguestion(getRequestBody(request) as RequestBody)
        )
    }


    fun getUploadMultiImageFile(
        requestBody: UploadImageFileRequestBean,
        fileList: ArrayList<File>,
        onUploadImageFileSuccess: () -> Unit,
        onUploadImageFileFailed: (Int, String) -> Unit = { _, _ -> }
    ) {
        scope.launch {
            showLoading?.invoke(true)
            try {
                withContext(Dispatchers.IO) {
                    // Resolves to the private list overload, which takes no field name.
                    getUploadImageFile(requestBody, fileList)
                }
                onUploadImageFileSuccess()
            } catch (e: Exception) {
                if (e is NetworkApiException) {
                    onUploadImageFileFailed(e.errorCode, Result.handleException(e, App.instance))
                } else {
                    onUploadImageFileFailed(
                        -1,
                        App.instance.getString(R.string.Request_error)
                    )
                    // Only non-API exceptions are written to the log.
                    LogUtils.e("dev------------>"+e)
                }
                dismissLoading?.invoke()

            }
        }
    }

    private suspend fun getUploadImageFile(
        requestBody: UploadImageFileRequestBean,
        fileList: ArrayList<File>
    ): Any {
        // An empty fileList still sends the request, just with no parts.
        var parts = mutableListOf<MultipartBody.Part>()
        // Each part below gets its own request body, built from its own file.
        for (item in fileList) {
            val requestBodyFile =createMultiPart(null,item,"file")
            // Every part uses the same field name "file", so the server receives them as repeated
            // values of one field.
            var imagePart=MultipartBody.Part.createFormData("file", item.name,requestBodyFile)

            parts.add(imagePart)
        }
        // This endpoint takes the request's imageTypes rather than the single imageType used by
        // the one-file upload.
        return NetworkManager.request(
            NetworkManager.api.getUploadClaimsImages(
                parts,
                requestBody.billCode,
                requestBody.imageTypes,
                requestBody.source
            )
        )
    }


}
