/*
 * Declares the app's Retrofit service, where each method ties one server endpoint to a Kotlin
 * call. Each endpoint path is resolved against the base URL of the Retrofit instance that builds
 * this interface. Nearly every method is a suspend function that returns the converted
 * BaseResponse directly and must be called from a coroutine; getVersionUpdate instead returns a
 * Call that the caller has to execute or enqueue. Request data goes in as a prebuilt RequestBody,
 * URL path segments, query parameters or multipart parts. Several paths are taken from the private
 * constants in the companion object rather than written inline.
 */
package com.obreno.thacustomer.api

import com.obreno.thacustomer.base.BaseResponse
import com.obreno.thacustomer.base.update.VersionEntity
import com.obreno.thacustomer.bean.AddAttachmentsBean
import com.obreno.thacustomer.bean.Analysis
import com.obreno.thacustomer.bean.AppMenu
import com.obreno.thacustomer.bean.BankBean
import com.obreno.thacustomer.bean.BannerBean
import com.obreno.thacustomer.bean.BatchFindRatesBean
import com.obreno.thacustomer.bean.BatchOrderParsingBean
import com.obreno.thacustomer.bean.BillTrack
import com.obreno.thacustomer.bean.BuildingBean
import com.obreno.thacustomer.bean.BusinessPackageBean
import com.obreno.thacustomer.bean.CreatOrderResult
import com.obreno.thacustomer.bean.FindAddressBookBean
import com.obreno.thacustomer.bean.FindIndemnityBean
import com.obreno.thacustomer.bean.FindMaxVersionBean
import com.obreno.thacustomer.bean.GoodsBean
import com.obreno.thacustomer.bean.HolidayBean
import com.obreno.thacustomer.bean.JtmBillTrack
import com.obreno.thacustomer.bean.LoginBean
import com.obreno.thacustomer.bean.MaxValue
import com.obreno.thacustomer.bean.Message
import com.obreno.thacustomer.bean.OrderBean
import com.obreno.thacustomer.bean.OrderListBean
import com.obreno.thacustomer.bean.PackagingBean
import com.obreno.thacustomer.bean.PeopleBean
import com.obreno.thacustomer.bean.PickUpRemark
import com.obreno.thacustomer.bean.QueryFeright
import com.obreno.thacustomer.bean.RecordsBean
import com.obreno.thacustomer.bean.SitesByGPS
import com.obreno.thacustomer.bean.TypeListBean
import com.obreno.thacustomer.bean.WaybillDetailBean
import com.obreno.thacustomer.bean.WaybillMultiItemBean
import com.obreno.thacustomer.bean.request.OrderRequestBean
import com.obreno.thacustomer.ui.myorder.model.MyOrder
import com.obreno.thacustomer.ui.myorder.model.MyOrderList

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface Api {
    /**
     * The billcode argument replaces the {billcode} segment, and Retrofit URL-encodes it, so a
     * value containing a slash still fills only that one segment.
     */
    @GET("api/waybill/detail/{billcode}")
    suspend fun getWaybillDetail(@Path("billcode") billcode: String): BaseResponse<WaybillDetailBean>

    /**
     * 版本升级
     */
    @Headers("versionCode:246", "insideOutside:1")
    @POST(Update)
    fun getVersionUpdate(@Body body: RequestBody): Call<BaseResponse<VersionEntity>>

    /**
     * Has no parameters, so the request is a bare GET to this fixed path.
     */
    @GET("api/other/findVipMenu")
    suspend fun findVipMenu(): BaseResponse<ArrayList<AppMenu>>

    /**
     * The QueryFeright argument here is the path constant from the companion object; the
     * QueryFeright bean class of the same name is only the element type of the returned list.
     */
    @POST(QueryFeright)
    suspend fun queryFeright(@Body body: RequestBody): BaseResponse<List<QueryFeright>>

    /**
     * Unlike the rate query above, this returns one MaxValue object rather than a list.
     */
    @GET("api/freight/findRatesParamLimit")
    suspend fun findRatesLimit(): BaseResponse<MaxValue>

    /***
     * 账户信息
     */
    @GET(UserInfo)
    suspend fun getPeopleMessage(): BaseResponse<PeopleBean>

    /***
     *VIP登陆
     */
    @POST(VipLogin)
    suspend fun Viplogin(@Body body: RequestBody): BaseResponse<LoginBean>

    /***
     *普通登陆
     */
    @POST(Login)
    suspend fun login(@Body body: RequestBody): BaseResponse<LoginBean>

    /***
     *注册
     */
    @POST(Register)
    suspend fun register(@Body body: RequestBody): BaseResponse<Any>

    /***
     *验证验证码
     */
    @POST(VerifySecurityCode)
    suspend fun verifySecurityCode(@Body body: RequestBody): BaseResponse<Any>

    /***
     *更新密码
     */
    @POST(ModifyPassWord)
    suspend fun modifyPassWord(@Body body: RequestBody): BaseResponse<Any>

    /***
     *发送验证码
     */
    @POST(GetCode)
    suspend fun getCode(@Body body: RequestBody): BaseResponse<Any>

    /***
     *退出登陆
     */
    @POST(Logout)
    suspend fun loginOut(@Body body: RequestBody): BaseResponse<String>

    /***
     *轨迹
     */
    @POST(QueryWayBill)
    suspend fun queryWayBill(@Body body: RequestBody): BaseResponse<BillTrack>

    /***
     *轨迹
     */
    @POST("api/track/jtmTrack")
    suspend fun queryWayBillJtm(@Body body: RequestBody): BaseResponse<JtmBillTrack>

    /***
     *扫描上传
     */
    @Multipart
    @POST(ScanPhotoUpload)
    suspend fun scanPhotoUpload(@Query("data") jsonSign: String, @Part("file") file: RequestBody): BaseResponse<String>

    /**
     * 智能地址解析
     */
    @POST("api/address/parseES")
    suspend fun analysisAddress(@Body body: RequestBody): BaseResponse<Analysis>

    /**
     * Banner
     */
    @GET("api/other/findAppAdv/{fType}")
    suspend fun getBanner(@Path("fType") fType: String): BaseResponse<List<BannerBean>>

    /**
     * The request body is built by the caller; this interface fixes only the path and that the
     * reply converts to a single MyOrder.
     */
    @POST("api/pickup/findPickUpList")
    suspend fun getPickUpList(@Body body: RequestBody): BaseResponse<MyOrder>

    /**
     * A single path serves both adding and updating. The interface gives no way to choose between
     * the two, so the body the caller builds is the only difference.
     */
    @POST("api/material/addOrUpdPackagingMaterial")
    suspend fun addPacking(@Body body: RequestBody): BaseResponse<PackagingBean>

    @POST("api/printerLog/add")
    suspend fun addPrinter(@Body body: RequestBody): BaseResponse<Any>

    @POST("api/customer/addSugguestion")
    suspend fun addSugguestion(@Body body: RequestBody): BaseResponse<Any>

    /**
     * Three cancel calls exist: this one and cancelPickUpOrder post a body to pickup paths, while
     * cancelOrders below sends an HTTP DELETE with no body.
     */
    @POST("api/pickup/cancelOrder")
    suspend fun cancelOrder(@Body body: RequestBody): BaseResponse<Any>

    /**
     * Retrofit matches path values by the annotation name, not the Kotlin parameter name. The
     * string passed as billcode therefore fills the {orderId} segment.
     */
    @DELETE("api/order/cancelOrder/{orderId}")
    suspend fun cancelOrders(@Path("orderId") billcode: String): BaseResponse<Any>

    @POST("api/pickup/cancelPickUpOrder")
    suspend fun cancelPickUpOrder(@Body body: RequestBody): BaseResponse<Any>

    /**
     * Posts several orders in one body and receives a list of CreatOrderResult, whereas
     * updateOrder returns a single result.
     */
    @POST("api/order/createOrders")
    suspend fun createOrders(@Body body: RequestBody): BaseResponse<ArrayList<CreatOrderResult>>

    @POST("api/pickup/createPickUpOrder")
    suspend fun createPickUpOrder(@Body body: RequestBody): BaseResponse<List<OrderBean>>

    @DELETE("api/material/delete/{fId}")
    suspend fun deletePacking(@Path("fId") fType: String): BaseResponse<PackagingBean>

    @POST("api/addressbook/findDefaultAddress")
    suspend fun findDefaultAddress(@Body body: RequestBody): BaseResponse<RecordsBean>

    @POST("api/evaluation/add")
    suspend fun getAddEvaluation(@Body body: RequestBody): BaseResponse<Any>

    @POST("api/indemnity/findBankList")
    suspend fun getBank(@Body body: RequestBody): BaseResponse<List<BankBean>>

    @POST("api/freight/batchFindRates")
    suspend fun getBatchFindRates(@Body body: RequestBody): BaseResponse<List<BatchFindRatesBean>>

    @POST("api/pickup/queryOfficeBuildList")
    suspend fun getBuild(@Body body: RequestBody): BaseResponse<List<BuildingBean>>

    @GET("api/pickup/queryBusinessPackageList")
    suspend fun getBusinessPackageList(): BaseResponse<List<BusinessPackageBean>>

    @POST("api/customer/getCustomerNotice")
    suspend fun getCustomerNotice(@Body body: RequestBody): BaseResponse<List<Message>>

    @POST("api/addressbook/deleteAddressBook")
    suspend fun getDeleteAddressBook(@Body body: RequestBody): BaseResponse<Any>

    @POST("api/addressbook/findAddressBook")
    suspend fun getFindAddressBook(@Body body: RequestBody): BaseResponse<FindAddressBookBean>

    @POST("api/indemnity/findIndemnityList")
    suspend fun getFindIndemnityList(@Body body: RequestBody): BaseResponse<List<FindIndemnityBean>>

    @POST("api/other/findMaxVersion")
    suspend fun getFindMaxVersion(@Body body: RequestBody): BaseResponse<FindMaxVersionBean>

    /**
     * The lang argument is sent as the query parameter lang, for example
     * queryGoodsNameList?lang=en when called with "en".
     */
    @GET("api/pickup/queryGoodsNameList")
    suspend fun getGoods(@Query("lang") lang: String): BaseResponse<List<GoodsBean>>

    /**
     * The office building identifier goes into the URL path, so no request body is sent with this
     * GET.
     */
    @GET("api/pickup/queryHolidayByOfficeBuild/{officeBuild}")
    suspend fun getHolidayByOfficeBuild(@Path("officeBuild") officeBuild: String): BaseResponse<List<HolidayBean>>

    @POST("api/addressbook/modifyAddressBook")
    suspend fun getModifyAddressBook(@Body body: RequestBody): BaseResponse<Any>

    @POST("api/order/newOrderList")
    suspend fun getOrderHistory(@Body body: RequestBody): BaseResponse<OrderListBean>

    @POST(GetOrderParse)
    suspend fun getOrderParse(@Body body: RequestBody): BaseResponse<BatchOrderParsingBean>

    @Multipart
    @POST("api/uploadFile/uploadImage")
    suspend fun getOrderUploadImage(@Part body: MultipartBody.Part): BaseResponse<String>

    @GET("api/material/queryPackagingMaterial")
    suspend fun getPackingList(): BaseResponse<List<PackagingBean>>

    /**
     * Unlike the pickup list calls, this returns a single OrderRequestBean.
     */
    @POST("api/pickup/findPickInfoDetail")
    suspend fun getPickInfoDetail(@Body body: RequestBody): BaseResponse<OrderRequestBean>

    /**
     * Returns an ArrayList of MyOrderList, while getPickUpList above returns one MyOrder from a
     * different pickup path.
     */
    @POST("api/pickup/findPickOrderList")
    suspend fun getPickOrderList(@Body body: RequestBody): BaseResponse<ArrayList<MyOrderList>>

    @POST("api/pickup/queryPickupRemarkList")
    suspend fun getRemarks(@Body body: RequestBody): BaseResponse<ArrayList<PickUpRemark>>

    @POST("api/addressbook/saveAddressBook")
    suspend fun getSaveAddressBook(@Body body: RequestBody): BaseResponse<Any>

    @POST("api/indemnity/saveIndemnity")
    suspend fun getSaveIndemnity(@Body body: RequestBody): BaseResponse<Any>

    @POST("api/evaluation/typeList")
    suspend fun getTypeList(@Body body: RequestBody): BaseResponse<List<TypeListBean>>

    @POST("api/customer/queryUnreadMessage")
    suspend fun getUnreadMessage(@Body body: RequestBody): BaseResponse<String>

    /**
     * Each element of bodyList becomes its own part of the multipart body. billCode, imageTypes
     * and source travel in the URL instead. Retrofit repeats the key for every list item, so
     * imageTypes ["a","b"] becomes imageTypes=a&imageTypes=b.
     */
    @Multipart
    @POST("api/uploadFile/uploadClaimsImages")
    suspend fun getUploadClaimsImages(
        @Part bodyList: List<MultipartBody.Part>,
        @Query("billCode") billCode: String,
        @Query("imageTypes") imageType: ArrayList<String>,
        @Query("source") source: String
    ): BaseResponse<Any>

    /**
     * Single-file counterpart of the claims upload: one self-named part and one imageType query
     * value instead of a list.
     */
    @Multipart
    @POST("api/uploadFile/uploadImageFile")
    suspend fun getUploadImageFile(
        @Part body: MultipartBody.Part,
        @Query("billCode") billCode: String,
        @Query("imageType") imageType: String,
        @Query("source") source: String
    ): BaseResponse<Any>

    /**
     * The filter or page settings come from the caller's body, and the reply is one
     * WaybillMultiItemBean.
     */
    @POST("api/waybill/list")
    suspend fun getWaybill(@Body body: RequestBody): BaseResponse<WaybillMultiItemBean>

    @POST("api/indemnity/queryIndemnityDetails")
    suspend fun queryIndemnityDetails(@Body body: RequestBody): BaseResponse<AddAttachmentsBean>

    /**
     * This call and querySitesByKeyWord below return the same SitesByGPS list type. Only the path
     * and what the caller puts in the body tell them apart.
     */
    @POST("api/site/findSitesByGPS")
    suspend fun querySitesByGPS(@Body body: RequestBody): BaseResponse<List<SitesByGPS>>

    @POST("api/site/findSitesByKeyword")
    suspend fun querySitesByKeyWord(@Body body: RequestBody): BaseResponse<List<SitesByGPS>>

    /**
     * This and the next method share a name, so Kotlin picks by argument type. A String argument
     * is placed in the {dingId} segment of the URL. A RequestBody argument is posted as the body
     * to the plain path.
     */
    @POST("api/customer/updateCustomerNotice/{dingId}")
    suspend fun updateCustomerNotice(@Path("dingId") dingId: String): BaseResponse<Any>

    @POST("api/customer/updateCustomerNotice")
    suspend fun updateCustomerNotice(@Body body: RequestBody): BaseResponse<Any>

    /**
     * Returns a single CreatOrderResult for the changed order, the same type that createOrders
     * returns one per order.
     */
    @POST("api/order/updateOrder")
    suspend fun updateOrder(@Body body: RequestBody): BaseResponse<CreatOrderResult>

    @POST("api/order/updateOrderPrintCount")
    suspend fun updateOrderPrintCount(@Body body: RequestBody): BaseResponse<Any>

    companion object {
        private const val GetCode = "api/customer/sendVerifyCode"
        private const val GetOrderHistory = "api/order/orderList"
        private const val GetOrderParse = ""
        private const val GetPackaging = ""
        private const val Login = "api/customer/ordinaryLogin"
        private const val Logout = "api/user/loginOut.do"
        private const val ModifyPassWord = "api/customer/forgetAndChangePassword"
        // Shares its name with the QueryFeright bean class. Inside an annotation argument, which
        // must be a String, the name resolves to this constant.
        private const val QueryFeright = "api/freight/findRates"
        private const val QueryWayBill = "api/track/orderTrack"
        private const val Register = "api/customer/register"
        private const val ScanPhotoUpload = "api/scanUpload/scanPhotoUpload.do"
        private const val Update = "api/baseData/findMaxVersion.do"
        private const val UserInfo = "api/customer/getCustomerInfo"
        private const val VerifySecurityCode = "api/customer/verifySecurityCode"
        private const val VipLogin = "api/customer/vipLogin"
    }
}
