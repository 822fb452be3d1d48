package com.obreno.thacustomer.viewmodel

import com.yanzhenjie.album.AlbumFile
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.base.NetworkManager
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
            // Each selected image path and the signature become Files and are zipped on the IO
            // dispatcher.
            val file = withContext(Dispatchers.IO) {
                zip(images.map { File(it.path) } + listOfNotNull(signaturePath).map { File(it) })
            }

            // The zip goes up with the waybill numbers it is kept against.
            withContext(Dispatchers.IO) {
                NetworkManager.request(
                    NetworkManager.api.scanPhotoUpload(createJsonString(records)!!, createBody(File(file)))
                )
            }
        })
    }

}
