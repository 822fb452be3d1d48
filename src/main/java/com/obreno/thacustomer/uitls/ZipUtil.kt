/*
 * Builds archive paths under external storage and packs files into a zip archive. getZipName makes
 * a unique path for a given type constant. zip writes each given file or directory into that
 * archive, and zipFileOrDirectory recurses through directories, one entry for each regular file.
 */
package com.obreno.thacustomer.uitls

import android.os.Environment

import com.obreno.thacustomer.mk.UserInfoMk

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object ZipUtil {
    //签收
    const val SIGN = 1

    //问题件
    const val PROBLEM = 2

    //取件
    const val PICKUP = 3


    /**
     * 获取图片打包zip的文件名
     */
    fun getZipName(type: Int): String {
        //生成随机数
        val ran = (Math.random() * 9 + 1) * 10000000
        //加密的随机数
        val r = MD5Utils.MD5EncodeTo32(ran.toInt().toString() + "")
        //r(加密后的随机数)t(时间戳)IMGCODE168
        val shui = r + System.currentTimeMillis() + "IMGCODE168"

        val userCode = UserInfoMk.getUserCode()
        // This stays empty for any type other than SIGN, PROBLEM or PICKUP.
        var zipName = ""
        when (type) {
            // The name is the storage root, a type prefix, the user code and a dash, then the
            // 32-character hash of an 8-digit random number (10000000 to 99999999), the current
            // millisecond time and a fixed suffix.
            SIGN -> zipName = Environment.getExternalStorageDirectory().path + "/qianshou" + userCode + "-" +
                    shui + ".zip"
            PROBLEM -> zipName = Environment.getExternalStorageDirectory().path + "/problem" + userCode + "-" +
                    shui + ".zip"
            PICKUP -> zipName = Environment.getExternalStorageDirectory().path + "/yunluqujian" + userCode + "-" +
                    shui + ".zip"
        }

        return zipName
    }

    /**
     * 图片压缩
     */
    @Throws(IOException::class)
    fun zip(_files: Array<File>?, zipFileString: String) {
        // Errors are printed and then rethrown, so a caller can tell a failed archive from a
        // complete one. A null file array gives an empty archive.
        try {
            // Opening the stream truncates any existing file at this path; it is closed in finally
            // even when adding an entry fails.
            val out = ZipOutputStream(FileOutputStream(File(zipFileString)))
            try {
                if (_files != null) {
                    for (file in _files) {
                        // Top-level items start with an empty prefix, so a file sits at the
                        // archive root and a directory's name becomes the first path segment.
                        ZipUtil.zipFileOrDirectory(out, file, "")
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                throw ex
            } finally {
                out.close()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            throw ex
        }

    }

    /**
     * 压缩文件夹
     *
     * @throws IOException
     */
    @Throws(IOException::class)
    private fun zipFileOrDirectory(out: ZipOutputStream, fileOrDirectory: File, curPath: String) {
        var `in`: FileInputStream? = null
        try {
            if (!fileOrDirectory.isDirectory) {
                // 压缩文件
                val buffer = ByteArray(4096)
                var bytes_read: Int = 0
                `in` = FileInputStream(fileOrDirectory)
                // The entry name is the accumulated prefix plus the file name; for example,
                // "photos/" plus "a.jpg" gives "photos/a.jpg".
                val entry = ZipEntry(curPath + fileOrDirectory.name)
                out.putNextEntry(entry)

                // The file is copied in chunks of up to 4096 bytes until read returns -1 at end of
                // file.
                bytes_read = `in`!!.read(buffer)
                while (bytes_read != -1) {
                    out.write(buffer, 0, bytes_read)
                    bytes_read = `in`!!.read(buffer)
                }
                out.closeEntry()
            } else {
                // 压缩目录
                val files = fileOrDirectory.listFiles()
                // An empty directory adds no entry, since only regular files create entries.
                for (file in files!!) {
                    // 递归压缩
                    ZipUtil.zipFileOrDirectory(out, file, curPath + fileOrDirectory.name + "/")
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            throw e
        } finally {
            // A failure while closing the input is only printed, so it never hides an earlier
            // exception.
            if (`in` != null) {
                try {
                    `in`!!.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        }
    }
}
