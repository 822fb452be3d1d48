/*
 * Builds OkHttp request bodies for API calls and checks connectivity before each request. JSON
 * bodies come from Gson, either as the raw map or object or wrapped under a "parameter" key.
 * Multipart bodies combine a Gson "data" part, "file" parts and, in two overloads, a "requestJson"
 * part. zip runs ZipUtil on the IO dispatcher and returns the archive name it produced. uiState
 * starts at None and is the LiveData BizFragment observes.
 */
package com.obreno.thacustomer.base

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.obreno.baselib.BaseViewModel
import com.obreno.thacustomer.uitls.ZipUtil
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

open class BizViewModel : BaseViewModel() {
    open val uiState: MutableLiveData<UiState> by lazy {
        MutableLiveData<UiState>(UiState.None)
    }
    private val gson = Gson()

    /**
     * Wraps the map under one key: {"a":1} is sent as {"parameter":{"a":1}}.
     */
    open fun getBody(parameterMap: Map<String, Any?>): RequestBody {
        val map = HashMap<String, Any?>()
        map["parameter"] = parameterMap
        val jsonStr = gson.toJson(map)
        return jsonStr.toRequestBody("application/json;charset=utf-8".toMediaType())
    }

    /**
     * Sends the map unchanged: {"a":1} stays {"a":1}.
     */
    open fun getRequestBody(parameterMap: Map<String, Any?>): RequestBody {
        val jsonString = gson.toJson(parameterMap)
        return "application/json;charset=utf-8".toMediaType().let { jsonString.toRequestBody(it) }
    }

    open fun getRequestBody(parameterMap: Any): RequestBody {
        val jsonString = gson.toJson(parameterMap)
        return jsonString.toRequestBody("application/json;charset=utf-8".toMediaType())
    }

    override fun <T> request(block: suspend CoroutineScope.() -> T, successBlock: (T) -> Unit, failedBlock: (Int, String) -> Unit, cancelOnTouch:Boolean) {
        // When the connectivity check reports failure, the method returns before the base request
        // is made.
        if (AppLiveData.connectivityCheckFailed(failedBlock)) return
        super.request(block, successBlock, failedBlock, cancelOnTouch)
    }

    fun createMultiPart(body: Any?, zipFile: File?,signature: String): MultipartBody {
        val requestBody = with(MultipartBody.Builder()) ret@{
            body?.let {
                val jsonString = createJsonString(body) ?: return@let
                addFormDataPart("data", jsonString)
            }
            zipFile?.let {
                addFormDataPart("file", it.name, createBody(it))
            }
            // The signature part is always added, so this overload never builds a body without
            // parts.
            addFormDataPart("requestJson",signature)
            build()
        }
        return requestBody
    }

    fun createMultiPart(fileList:List<File>?): MultipartBody {
        val requestBody = with(MultipartBody.Builder()) ret@{
            // Each file becomes its own "file" part; with a null or empty list, only the
            // "requestJson" part is sent.
            fileList?.forEach{ file ->
                fileList?.let {
                    addFormDataPart("file", file.name, createBody(file))
                }
            }

            addFormDataPart("requestJson","file")
            build()
        }
        return requestBody
    }


    /**
     * With a null zipFile and a null body no part is added, and OkHttp's build() throws for a
     * multipart body with no parts.
     */
    fun createMultiPart(body: Any?, zipFile: File?): MultipartBody {
        val requestBody = with(MultipartBody.Builder()) ret@{
            body?.let {
                val jsonString = createJsonString(body)?:return@let
                addFormDataPart("data", jsonString)
            }
            zipFile?.let {
                addFormDataPart("file", it.name, createBody(it))
            }
            build()
        }
        return requestBody
    }

    fun createJsonString(params: Any?): String? {
        return params?.let {
            gson.toJson(it)
        }
    }

    /**
     * The archive name comes from ZipUtil.getZipName(type), with type defaulting to 1, and is
     * returned after the files are written into it.
     */
    suspend fun zip(files: List<File>,type:Int = 1): String {
        return withContext(Dispatchers.IO) {
            val zipName = ZipUtil.getZipName(type)
            ZipUtil.zip(files.toTypedArray(),zipName)
            zipName
        }
    }

    fun createBody(file: File): RequestBody {
        // Every file part is labelled multipart/form-data, whatever the file actually contains.
        return file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
    }

    fun createBody(content: String): RequestBody {
        // The media type of string bodies is left unset.
        return content.toRequestBody()
    }
}
