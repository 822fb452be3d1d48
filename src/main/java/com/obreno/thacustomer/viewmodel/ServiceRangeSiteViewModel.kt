/*
 * Looks up service sites near a position that match a keyword and passes the result to callbacks.
 * query checks connectivity, shows loading and runs querySite on the IO dispatcher, which posts
 * keyword, latitude and longitude as a request body. setData then puts town, city and province
 * ahead of each site address before blockSuccess gets the list. Exceptions go to blockFailed as an
 * error code and a message.
 */
package com.obreno.thacustomer.viewmodel

import com.obreno.baselib.network.NetworkApiException
import com.obreno.baselib.network.Result
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.AppLiveData
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.base.NetworkManager
import com.obreno.thacustomer.bean.SitesByGPS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import java.util.HashMap

class ServiceRangeSiteViewModel : BizViewModel() {

    fun query(
        latitude: String,
        longitude: String,
        keyword: String,
        blockSuccess: (MutableList<SitesByGPS>?) -> Unit = { },
        blockFailed: (Int, String) -> Unit = { _, _ -> }
    ) {
        // When the connectivity check fails, nothing is launched and no loading indicator is
        // shown.
        if (AppLiveData.connectivityCheckFailed(blockFailed)) {
            return
        }
        scope.launch {
            showLoading?.invoke(true)
            try {
                // The network call runs on the IO dispatcher, and the code after it resumes in the
                // scope's own context.
                val list = withContext(Dispatchers.IO) {
                    querySite(latitude, longitude, keyword)
                }
                dismissLoading?.invoke()
                blockSuccess(setData(list))
            } catch (e: Exception) {
                // API errors keep their error code and get a message from Result.handleException;
                // any other exception is reported as -1 with a generic string.
                if (e is NetworkApiException) {
                    val errMsg = Result.handleException(e, App.instance)
                    blockFailed(e.errorCode, errMsg)
                } else {
                    blockFailed(-1, App.instance.getString(R.string.networkAnomaly_sistem_error))
                }
                dismissLoading?.invoke()
            }
        }

    }

    suspend fun querySite(latitude: String, longitude: String, keyword: String): MutableList<SitesByGPS>? {
        val map = HashMap<String, String>()
        map["keyword"] = keyword
        map["latitude"] = latitude
        map["longitude"] = longitude
        return NetworkManager.request(
            NetworkManager.api.querySitesByKeyWord(
                getRequestBody(
                    map
                ) as RequestBody
            )).toMutableList()
    }

    /**
     * 拼接地址：网点地址: 乡镇+城市+省份+地址，如：XX乡(镇)XX市XX省XX地址
     */
    fun setData(list: MutableList<SitesByGPS>?): MutableList<SitesByGPS>? {
        val listSize = list?.size!!
        if (listSize > 0) {
            val unit = "\n"
            for (i in 0 until listSize) {
                val item = list?.get(i)!!
                val addr = getString(item.town) + " " + getString(item.city) + " " + getString(item.province)
                // Strips all whitespace so that a site whose parts are all null, empty or "null"
                // keeps its address as is. For example, town "X" with no city and no province
                // gives "X  ", then "X  \n" plus the site address.
                val trim = Regex("\\s").replace(addr, "")
                if (trim.isEmpty()) {
                    item.siteAddr = item.siteAddr
                } else {
                    item.siteAddr = addr + unit + getString(item.siteAddr)
                }
            }
        }
        return list
    }

    /**
     * Turns null, the empty string and the literal text "null" into the empty string.
     */
    private fun getString(string: String?): String {
        return if (string.isNullOrEmpty() || "null" == string) {
            ""
        } else {
            string
        }
    }
}
