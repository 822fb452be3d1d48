/*
 * Requires a context and offers optional file, file name and content-type Uri getters, each
 * returning null unless overridden.
 */
package com.obreno.baselib.network

import android.content.Context
import android.net.Uri

import androidx.annotation.Keep

import java.io.File

@Keep
interface IDownloadBuilder {
    val context: Context
    fun getDownloadFile(): File? {
        return null
    }

    fun getFileName(): String? {
        return null
    }

    fun getUri(contentType: String): Uri? {
        return null
    }
}
