/*
 * Route strings for the app's screens, grouped loosely by feature. Every path constant's value is
 * "/activity/" followed by the constant's own name: for example, Login is "/activity/Login" and
 * CodDetail is "/activity/CodDetail". This lets a path be read directly from the constant name.
 * Because these are const vals, Kotlin inlines them into calling code at compile time and allows
 * them as annotation arguments. Changing a value therefore takes effect only where callers are
 * recompiled.
 */
package com.obreno.thacustomer.base

object RoutePath {
    /**
     * Keep each value unique so that no two constants resolve to the same path string.
     */
    const val Login = "/activity/Login"
    const val Home = "/activity/Home"
    const val Main = "/activity/Main"
    const val RegisterOne = "/activity/RegisterOne"
    const val RegisterTwo = "/activity/RegisterTwo"
    const val RegisterThree = "/activity/RegisterThree"
    const val Guide =  "/activity/Guide"
    const val ForgetPassWord =  "/activity/ForgetPassWord"
    const val ModifyPassWord =  "/activity/ModifyPassWord"
    const val PureWeb = "/activity/PureWeb"
    const val ExpressDetail =  "/activity/ExpressDetail"        // 快递查询
    const val MyReceiveAddress =  "/activity/MyReceiveAddress"
    const val NewReceiveAddress =  "/activity/NewReceiveAddress"
    const val MySendAddress =  "/activity/MySendAddress"
    const val NewSendAddress =  "/activity/NewSendAddress"
    const val GoogleMap =  "/activity/GoogleMap"
    const val SelectAddress =  "/activity/SelectAddress"       // 选择地址
    const val News =  "/activity/News"
    const val NewsContent =  "/activity/NewsContent"
    const val AboutUs =  "/activity/AboutUs"
    const val SiteMap =  "/activity/SiteMap"
    const val MyInfo =  "/activity/MyInfo"
    const val Set =  "/activity/Set"

    const val Send = "/activity/Send"
    const val Scan = "/activity/Scan"
    const val NewScan = "/activity/NewScan"
    const val NewOrder = "/activity/NewOrder"
    const val PlaceOrder = "/activity/PlaceOrder"
    const val Print = "/activity/Print"
    const val PackagingMaterial = "/activity/PackagingMaterial"
    const val SwitchUrl =  "/activity/SwitchUrl"
    const val DrawSign =  "/activity/DrawSign"
    const val OrderResult =  "/activity/OrderResult"   // 下单结果
    const val ServiceRange =  "/activity/ServiceRange"


    const val Pickup =  "/activity/Pickup"     // 快捷揽件
    const val Package =  "/activity/Package"
    const val PickupOrder =  "/activity/PickupOrder"    // 快递揽件
    const val WayBillTrack =  "/activity/WayBillTrack"
    const val Sign = "/activity/Sign"   // 签收

    const val Bank =  "/activity/Bank"
    const val AddAttachments =  "/activity/AddAttachments"
    const val OrderMoreDetails =  "/activity/OrderMoreDetails"
    const val Claim =  "/activity/Claim"
    const val ThailandLogin = "/activity/ThailandLogin"
    const val OrderDetail = "/activity/OrderDetail"
    const val TaskDetails =  "/activity/TaskDetails"      // 任务详情
    const val OrderHistory = "/activity/OrderHistory"
    const val ModifyOrder = "/activity/ModifyOrder"

    const val CodCalendar =  "/activity/CodCalendar"
    const val CodDetail =  "/activity/CodDetail"

    const val Complaint =  "/activity/Complaint"
    const val NextDayClaim =  "/activity/NextDayClaim"

    const val BatchOrder = "/activity/BatchOrder"
    const val BatchOrderParsing =  "/activity/BatchOrderParsing"
    const val BatchAddressParsing =  "/activity/BatchAddressParsing"
    const val AddPackaging =  "/activity/AddPackaging"

    const val QueryFeright =  "/activity/QueryFeright"    //运费查询


    const val FuzzySearch =  "/activity/FuzzySearch"    //模糊搜索

    const val CustomerService =  "/activity/CustomerService"    //客服工单


    const val Language ="/activity/Language"
    const val CanceleOrderTips =  "/activity/CanceleOrderTips"




    /**
     * Unlike every other constant here, this value has no leading slash and no "/activity/"
     * prefix, and its spelling starts in lower case.
     */
    const val NextRoute   = "nextRoute"
}
