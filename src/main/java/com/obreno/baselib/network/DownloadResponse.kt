/*
 * Overridable hooks for size, progress, finished file and error, each a no-op by default.
 */
package com.obreno.baselib.network

import java.io.File

abstract class DownloadResponse(val path: String, val name: String) {

    open fun create(size: Float){}


    open fun process(process: Float) {

    }

    open fun done(file: File) {

    }

    open fun error(e: Exception) {

    }
}
