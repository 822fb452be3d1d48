package com.obreno.thacustomer.viewmodel

import com.yanzhenjie.album.AlbumFile
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.bean.OrderRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class SignViewModel : BizViewModel() {

    var signaturePath: String? = null
    val images = ArrayList<AlbumFile>()
    val records = ArrayList<OrderRecord>()

    fun submit() {
        request({
            // Each selected image path becomes a File and is zipped on the IO dispatcher.
            val file = withContext(Dispatchers.IO) {
                zip(images.map { File(it.path) })
            }

            withContext(Dispatchers.IO) {

            }
        })
    }

}
