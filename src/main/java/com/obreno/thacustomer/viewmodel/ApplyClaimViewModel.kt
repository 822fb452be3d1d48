/*
 * Runs the network requests behind a claim application: saving the claim, loading waybill details,
 * sending and checking a phone verification code, and uploading claim images. Each public method
 * launches a coroutine on the inherited scope and runs its suspend request on Dispatchers.IO. It
 * then reports through the caller's success or failure lambdas. Failures are split the same way
 * everywhere: a NetworkApiException passes its errorCode and the message from
 * Result.handleException, while any other exception passes -1 and a localized string resource.
 * Loading indicators go through the inherited showLoading and dismissLoading hooks, which may be
 * null and are then skipped.
 */
package com.obreno.thacustomer.viewmodel

import com.obreno.baselib.network.NetworkApiException
import com.obreno.baselib.network.Result
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.AppLiveData
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.base.NetworkManager
import com.obreno.thacustomer.bean.WaybillDetailBean
import com.obreno.thacustomer.bean.request.SaveIndemnityRequestBean
import com.obreno.thacustomer.bean.request.UploadImageFileRequestBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class ApplyClaimViewModel : BizViewModel() {

    /** 新增理赔单 **/
    fun getSaveIndemnity(
        requestBody: SaveIndemnityRequestBean,
        onSaveIndemnitySuccess: () -> Unit,
        onSaveIndemnityFailed: (Int, String) -> Unit = { _, _ -> }
    ) {
        // No showLoading call comes before this request; dismissLoading is invoked only on the
        // failure path.
        scope.launch {
            try {
                withContext(Dispatchers.IO) {
                    getSaveIndemnity(requestBody)
                }
                onSaveIndemnitySuccess()
            } catch (e: Exception) {
                // Only API errors carry a server code; every other exception collapses to code -1
                // so callers can tell the two cases apart.
                if (e is NetworkApiException) {
                    val error = Result.handleException(e, App.instance)
                    onSaveIndemnityFailed(e.errorCode, error)
                } else {
                    onSaveIndemnityFailed(
                        -1,
                        App.instance.getString(R.string.networkAnomaly_sistem_error)
                    )
                }
                dismissLoading?.invoke()
            }
        }
    }

    /**
     * The request bean is turned into a body by the inherited getRequestBody and cast to
     * RequestBody before the API call.
     */
    private suspend fun getSaveIndemnity(
        requestBody: SaveIndemnityRequestBean
    ): Any {
        return NetworkManager.request(
            NetworkManager.api.getSaveIndemnity(getRequestBody(requestBody) as RequestBody)
        )
    }

    /*** 获取面单相关信息 */
    fun getWaybillDetail(
        billcode: String,
        onWaybillDetailSuccess: (WaybillDetailBean) -> Unit,
        onWaybillDetailFailed: (Int, String) -> Unit = { _, _ -> }
    ) {
        scope.launch {
            // The indicator is shown before the request. Only the catch branch below dismisses it,
            // so on success the indicator is left as it is.
            showLoading?.invoke(true)
            try {
                // The bean comes back from the IO context, and onWaybillDetailSuccess then runs
                // outside that context, on whatever dispatcher scope uses.
                val waybillDetailBean : WaybillDetailBean = withContext(Dispatchers.IO) {
                    getWaybillDetail(billcode)
                }
                onWaybillDetailSuccess(waybillDetailBean)
            } catch (e: Exception) {
                if (e is NetworkApiException) {
                    val error = Result.handleException(e, App.instance)
                    onWaybillDetailFailed(e.errorCode, error)
                } else {
                    onWaybillDetailFailed(
                        -1,
                        App.instance.getString(R.string.networkAnomaly_sistem_error)
                    )
                }
                dismissLoading?.invoke()
            }
        }
    }

    private suspend fun getWaybillDetail(
        billcode: String
    ): WaybillDetailBean {
        return NetworkManager.request(
            NetworkManager.api.getWaybillDetail(billcode)
        )
    }

    /**
     *验证码下发
     * */
    suspend fun getCode(phone:String, type:Int):Any{
        // The map keys are the field names sent in the request body, here phoneNumber and type.
        val mapParams = HashMap<String,Any?>()
        mapParams["phoneNumber"] = phone
        mapParams["type"] = type
        return NetworkManager.request(
            NetworkManager.api.getCode(getRequestBody(mapParams) as RequestBody)
        )
    }

    fun getCode(
        phone:String,
        type:Int,
        blockSuccess: (String) -> Unit = {},
        blockFailed: (Int, String) -> Unit = { _, _ -> }
    ){
        // If AppLiveData.connectivityCheckFailed returns true, no coroutine is launched;
        // blockFailed is handed to that check.
        if (AppLiveData.connectivityCheckFailed(blockFailed)) return
        scope.launch{
            showLoading?.invoke(true)
            try {
                withContext(Dispatchers.IO) {
                    // This resolves to the suspend getCode overload, because Kotlin prefers a
                    // candidate that needs no default arguments over the callback version.
                    getCode(phone,type)
                }
                dismissLoading?.invoke()
                // The request result is discarded, and the caller always receives the fixed string
                // "1" on success.
                blockSuccess("1")
            }catch (e: Exception) {
                if (e is NetworkApiException) {
                    val error = Result.handleException(e, App.instance)
                    blockFailed(e.errorCode, error)
                } else blockFailed(-1, App.instance.getString(R.string.networkError))
                dismissLoading?.invoke()
            }
        }
    }

    /**
     * 验证码验证
     * */
    suspend fun verificationCodeCorrect(
        phone:String,
        code:String
    ):Any{
        // The phone and code are sent under phoneNumber and securityCode, matching the keys used
        // by the request that sent the code.
        val mapParams = HashMap<String,String?>()
        mapParams["phoneNumber"] = phone
        mapParams["securityCode"] = code
        return NetworkManager.request(
            NetworkManager.api.verifySecurityCode(getRequestBody(mapParams) as RequestBody)
        )
    }

    fun verificationCodeCorrect(
        phone:String,
        code:String,
        blockSuccess: () -> Unit = {},
        blockFailed: (Int, String) -> Unit = { _, _ -> },
    ){
        if (AppLiveData.connectivityCheckFailed(blockFailed)) return
        scope.launch{
            showLoading?.invoke(true)
            try {
                withContext(Dispatchers.IO) {
                    // Calls the suspend overload, for the same resolution reason as in getCode;
                    // any response value is ignored and only the absence of an exception counts as
                    // success.
                    verificationCodeCorrect(phone,code)
                }
                dismissLoading?.invoke()
                blockSuccess()
            }catch (e: Exception) {
                if (e is NetworkApiException) {
                    val error = Result.handleException(e, App.instance)
                    blockFailed(e.errorCode, error)
                } else blockFailed(-1, App.instance.getString(R.string.networkError))
                dismissLoading?.invoke()
            }
        }
    }

    /**
     *理赔   上传图片文件
     */
    fun getUploadMultiImageFile(
        requestBody: UploadImageFileRequestBean,
        fileList: ArrayList<File>,
        onUploadImageFileSuccess: () -> Unit,
        onUploadImageFileFailed: (Int, String) -> Unit = { _, _ -> }
    ) {
        scope.launch {
            showLoading?.invoke(true)
            try {
                // Building the parts and sending them both happen on IO, since reading the files
                // must stay off the caller's thread.
                withContext(Dispatchers.IO) {
                    getUploadImageFile(requestBody,fileList)
                }
                onUploadImageFileSuccess()
            } catch (e: Exception) {
                if (e is NetworkApiException) {
                    val error = Result.handleException(e, App.instance)
                    onUploadImageFileFailed(e.errorCode, error)
                } else {
                    onUploadImageFileFailed(
                        -1,
                        App.instance.getString(R.string.Request_error)
                    )
                }
                // Non-API failures here report the Request_error string, unlike the networkAnomaly
                // or networkError strings used by the other methods.
                dismissLoading?.invoke()
            }
        }
    }

    private suspend fun getUploadImageFile(
        requestBody: UploadImageFileRequestBean,
        fileList: ArrayList<File>
    ): Any {
        // Each file becomes one form part named "file" and keeps its own file name. With an empty
        // fileList the request is still sent, with no parts.
        val imageList: ArrayList<MultipartBody.Part> = arrayListOf()
        for (file in fileList) {
            imageList.add(
                MultipartBody.Part.createFormData(
                    "file", file.name,
                    createMultiPart(null, file, "file") as RequestBody
                )
            )
        }

        // These bean fields travel as separate API arguments next to the parts, passed in the
        // order billCode, imageTypes, source.
        val billCode = requestBody.billCode
        val source = requestBody.source
        val imageTypes = requestBody.imageTypes

        return NetworkManager.request(
            NetworkManager.api.getUploadClaimsImages(imageList, billCode, imageTypes, source)
        )
    }
}
