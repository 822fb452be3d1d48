/*
 * Keeps the selected images and order records for a submission, and on submit turns the images
 * into File objects and passes them to zip inside BizViewModel.request.
 */
package com.obreno.thacustomer.viewmodel

import com.yanzhenjie.album.AlbumFile
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.bean.OrderRecord
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CodViewModel : BizViewModel() {
    var signaturePath: String? = null

    val images: ArrayList<AlbumFile> = arrayListOf()
    val records: ArrayList<OrderRecord> = arrayListOf()

    // 提交
    fun submit() {
        request({
            val data = withContext(Dispatchers.IO) {
                // Only each AlbumFile's path is used.
                val files = images.map { File(it.path) }
                zip(files)
            }
            withContext(Dispatchers.IO) {
            }
        })
    }

}
