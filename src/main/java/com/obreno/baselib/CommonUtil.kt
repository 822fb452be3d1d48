/*
 * Builds Uris for files in the public Downloads directory in two ways. saveQ inserts a MediaStore
 * Downloads row through the content resolver. saveFile creates the folder on disk and returns a
 * file Uri.
 */
package com.obreno.baselib

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.File

object CommonUtil {
    /**
     * Returns the new row's content Uri, or null if the insert fails; path is not put into the
     * values.
     */
    fun saveQ(context: Context, path: String, name: String): Uri? {
        val values = ContentValues()
        values.apply {
            put(MediaStore.Downloads.DISPLAY_NAME, name)
            put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/")
        }
        val uri = MediaStore.Downloads.EXTERNAL_CONTENT_URI
        return context.contentResolver.insert(uri, values)
    }

    fun saveFile(path: String, name: String): Uri {
        var picPath = "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath}/${path}/"
        val pic = File(picPath)
        if (!pic.exists()) {
            pic.mkdirs()
        }
        // pic.parent drops the trailing folder, so path is appended again: path "a" and name
        // "x.txt" give Download/a/x.txt. Uri.fromFile does not create the file.
        val file = File(pic.parent!! + "/${path}/" + name)
        return Uri.fromFile(file)
    }
}
