/*
 * Minimal IDownloadBuilder that supplies the given context and keeps every other default.
 */
package com.obreno.baselib.network

import android.content.Context

import androidx.annotation.Keep

@Keep
class DownloadBuilder(private val cxt: Context) : IDownloadBuilder {
    override val context: Context
        get() = cxt

}
