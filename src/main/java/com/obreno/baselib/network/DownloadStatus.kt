/*
 * Download states: progress carries current and total lengths with a float value, error carries
 * its throwable, and success carries a Uri.
 */
package com.obreno.baselib.network

import android.net.Uri

sealed class DownloadStatus {
    class DownloadProcess(val currentLength: Long, val length: Long, val process: Float) :
        DownloadStatus()

    class DownloadError(val t: Throwable) : DownloadStatus()
    class DownloadSuccess(val uri: Uri) : DownloadStatus()
}
