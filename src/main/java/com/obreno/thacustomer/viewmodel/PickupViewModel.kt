/*
 * Fetches and prepares data for the pickup-order flow: buildings with distances, the default
 * address, rates, order details, business packages, holidays, remark options, order creation and
 * image upload. Each internal suspend function builds a request body with getRequestBody or a
 * multipart part, calls one NetworkManager.api endpoint and passes that call to
 * NetworkManager.request for the result. The public callback-style functions launch a coroutine on
 * scope and hand this view model and the caller's callbacks to a loader or coroutine object. Only
 * queryTaskDetail checks connectivity before launching.
 */
package com.obreno.thacustomer.viewmodel

import android.text.TextUtils
import com.obreno.thacustomer.App
import com.obreno.thacustomer.base.AppLiveData
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.base.NetworkManager
import com.obreno.thacustomer.bean.BatchFindRatesBean
import com.obreno.thacustomer.bean.BuildingBean
import com.obreno.thacustomer.bean.BusinessPackageBean
import com.obreno.thacustomer.bean.HolidayBean
import com.obreno.thacustomer.bean.OrderBean
import com.obreno.thacustomer.bean.PickUpRemark
import com.obreno.thacustomer.bean.RecordsBean
import com.obreno.thacustomer.bean.request.BatchFindRatesRequestBean
import com.obreno.thacustomer.bean.request.BuildRequestBean
import com.obreno.thacustomer.bean.request.OrderRequestBean
import com.obreno.thacustomer.uitls.DistanceUtils
import com.obreno.thacustomer.uitls.LanguageSPUtil
import java.io.File
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody

class PickupViewModel : BizViewModel() {

    internal suspend fun getBuild(requestBody: BuildRequestBean): List<BuildingBean> {
        // The getRequestBody result is cast to RequestBody, so a different return type would throw
        // ClassCastException here; the same holds for every call that casts it below.
        return NetworkManager.request(NetworkManager.api.getBuild(getRequestBody(requestBody) as RequestBody))
    }

    // Computes each building's distance from its "lat,long" string; -1.0 when unknown
    internal fun getBuildData(list: List<BuildingBean>): List<BuildingBean> {

        val dataList = ArrayList<BuildingBean>()

        // An empty input skips the loop and returns a new empty list, never the input instance.
        if (list.size > 0) {
            for (i in list.indices) {

                val bean = list[i]

                if (!TextUtils.isEmpty(bean.latlongititue)) {
                    try {
                        // For "22.3,114.1", split[0] is "22.3" and split[1] is "114.1", and
                        // getDistance receives "114.1" then "22.3". A string with no comma leaves
                        // split with one element, so split[1] throws and the catch sets -1.0.
                        val split = bean.latlongititue.split("[,]".toRegex()).toTypedArray()
                        val km = DistanceUtils.getDistance(split[1], split[0])
                        // Beans are changed in place, so the caller's input list sees the new
                        // distances too.
                        bean.distance = km.toDouble()
                    } catch (e: Exception) {
                        bean.distance = -1.0
                    }
                } else {
                    bean.distance = -1.0
                }
                // Every bean is added in input order, including those with distance -1.0; nothing
                // is filtered or sorted.
                dataList.add(bean)
            }
        }
        return dataList
    }

    internal suspend fun getDefaultAddress(): RecordsBean {
        val map = hashMapOf<String, Any>()
        // The default-address request always sends type 1 and no other fields.
        map["type"] = 1
        return NetworkManager.request(NetworkManager.api.findDefaultAddress(getRequestBody(map) as RequestBody))
    }

    fun getCrateOrder(
        requestBody: OrderRequestBean,
        onCrateOrderSuccess: (List<OrderBean>) -> Unit,
        onCrateOrderFailed: (code: Int, message: String) -> Unit = NoOpCrateOrderFailed
    ) {
        // Failures go to a no-op callback unless the caller passes one, so errors are silently
        // dropped by default.
        scope.launch { CrateOrderLoader(this@PickupViewModel, requestBody, onCrateOrderSuccess, onCrateOrderFailed).load() }
    }

    internal suspend fun getCrateOrder(requestBody: OrderRequestBean): List<OrderBean> {
        return NetworkManager.request(NetworkManager.api.createPickUpOrder(getRequestBody(requestBody) as RequestBody))
    }

    fun getOrderUploadImage(
        file: File,
        onUploadImageSuccess: (imageUrl: String) -> Unit = NoOpOrderUploadImageSuccess,
        onUploadImageFailed: (code: Int, message: String) -> Unit = NoOpOrderUploadImageFailed
    ) {
        scope.launch { GetOrderUploadImageCoroutine(this@PickupViewModel, file, onUploadImageSuccess, onUploadImageFailed)() }
    }

    internal suspend fun getOrderUploadImage(file: File): String {
        // The first argument to createMultiPart is passed as null; the part is sent under form
        // field "file" with the file's own name.
        val requestFile = createMultiPart(null, file, "file") as RequestBody
        val body =
            MultipartBody.Part.createFormData("file", file.name, requestFile)
        return NetworkManager.request(NetworkManager.api.getOrderUploadImage(body))
    }

    internal suspend fun getBatchFindRates(requestBody: BatchFindRatesRequestBean): List<BatchFindRatesBean> {
        return NetworkManager.request(NetworkManager.api.getBatchFindRates(getRequestBody(requestBody) as RequestBody))
    }

    fun queryTaskDetail(
        id: String,
        blockSuccess: (OrderRequestBean?) -> Unit = QueryTaskDetailNoOpSuccess,
        blockFailed: (code: Int, message: String) -> Unit = QueryTaskDetailNoOpFailure
    ) {
        // blockFailed is passed to the connectivity check, and when the check reports failure the
        // method returns before any coroutine is launched.
        if (AppLiveData.connectivityCheckFailed(blockFailed))
            return
        scope.launch { QueryTaskDetailCoroutine(this@PickupViewModel, id, blockSuccess, blockFailed)() }
    }

    /**
     * This is public, while the other suspend request functions are internal.
     */
    suspend fun queryOrderDetail(id: String): OrderRequestBean {
        val map = hashMapOf<String, Any>()
        map["id"] = id
        return NetworkManager.request(NetworkManager.api.getPickInfoDetail(getRequestBody(map) as RequestBody))
    }

    fun getBusinessPackage(
        onBusinessPackageSuccess: (List<BusinessPackageBean>) -> Unit,
        onBusinessPackageFailed: (code: Int, message: String) -> Unit = NoOpBusinessPackageFailed
    ) {
        scope.launch { BusinessPackageLoader(this@PickupViewModel, onBusinessPackageSuccess, onBusinessPackageFailed).load() }
    }

    internal suspend fun getBusinessPackage(): List<BusinessPackageBean> {
        return NetworkManager.request(NetworkManager.api.getBusinessPackageList())
    }

    fun getHolidayByOfficeBuild(
        officeBuild: String,
        onHolidayByOfficeBuildSuccess: (List<HolidayBean>) -> Unit,
        onHolidayByOfficeBuildFailed: (code: Int, message: String) -> Unit = NoOpHolidayByOfficeBuildFailed
    ) {
        scope.launch { HolidayByOfficeBuildLoader(this@PickupViewModel, officeBuild, onHolidayByOfficeBuildSuccess, onHolidayByOfficeBuildFailed).load() }
    }

    internal suspend fun getHolidayByOfficeBuild(officeBuild: String): List<HolidayBean> {
        return NetworkManager.request(NetworkManager.api.getHolidayByOfficeBuild(officeBuild))
    }

    fun getRemarks(
        onRemarksSuccess: (list: ArrayList<PickUpRemark>?) -> Unit,
        onRemarksFailed: (code: Int, message: String) -> Unit = GetRemarksNoOpFailure
    ) {
        scope.launch { GetRemarksCoroutine(this@PickupViewModel, onRemarksSuccess, onRemarksFailed)() }
    }

    internal suspend fun getRemarks(): ArrayList<PickUpRemark> {
        // The language is read from saved preferences on each call, so a language change applies
        // to the next request.
        val appLang =
            LanguageSPUtil.getInstance(App.instance).language
        val map = hashMapOf<String, Any>()
        map["lang"] = appLang
        // The remarks request always sends type 1 together with the current language.
        map["type"] = 1
        val requestBody = getRequestBody(map)
        return NetworkManager.request(NetworkManager.api.getRemarks(requestBody as RequestBody))
    }

}
