/*
 * Holds one order record as mutable properties with defaults, so an instance can be created empty
 * and filled in field by field. It implements Serializable so it can be written with Java
 * serialization, and MultiItemEntity so a multi-type list adapter can read itemType, which returns
 * type. The companion values HEADER and BODY are the values type is meant to take, letting one
 * class stand for both header rows and body rows. The drop-off flag is private and is reached only
 * through isDropOff() and setDropOff().
 */
package com.obreno.thacustomer.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

import java.io.Serializable

class OrderHistory : Serializable, MultiItemEntity {

    var addinsurance:Int = 0
    var time: String = ""
    var businessHours: String = ""
    var city: String = ""
    var cod: String = ""
    var countyArea: String = ""
    var createOrderTime: String = ""
    var custCode: String = ""
    var distance: String = ""
    var dropoffType: String = ""
    var eccompanyId: String = ""
    var freight: String = ""
    var goodsName: String = ""
    var goodsType: String = ""
    /**
     * id and printNum are the only nullable properties here, so code reading them must handle
     * null.
     */
    var id: String? = ""
    /**
     * Kept private so it is reached through isDropOff() and setDropOff(); the getter returns this
     * String as it is, not a Boolean.
     */
    private var isDropOff: String = ""
    var isOpen = true
    var latitude: String = ""
    var logisticProviderId: String = ""
    var longitude: String = ""
    var mailNo: String = ""
    var name: String = ""
    var note: String = ""
    var orderId: String = ""
    var orderStatus: String = ""
    var orderTime: String = ""
    var oriOrderId: String = ""
    var payType: String = ""
    var phoneNumber: String = ""
    var printNum: Int? = 0
    var productType: String = ""
    var profileImage: String = ""
    var profileImageThumbnail: String = ""
    var province: String = ""
    var range: String = ""
    var rate:String = ""
    var realWeight: String = ""
    var receiverAddr: String = ""
    var receiverArea: String = ""
    var receiverCity: String = ""
    var receiverMobile: String = ""
    var receiverName: String = ""
    var receiverPhone: String = ""
    var receiverPostCode: String = ""
    var receiverProv: String = ""
    var receiveTownCode: String = ""
    var recpayFlag: String = ""
    var senderAddr: String = ""
    var senderArea: String = ""
    var senderCity: String = ""
    var senderMobile: String = ""
    var senderName: String = ""
    var senderPhone: String = ""
    var senderPostCode: String = ""
    var senderProv: String = ""
    var senderTownCode: String = ""
    var serviceType: String = ""
    var siteAddr: String = ""
    var siteCode: String = ""
    var siteLeader: String = ""
    var siteName: String = ""
    var sitePhone: String = ""
    var sortingCode: String = ""
    var sprinterId: String = ""
    var sprinterRemark: String = ""
    var totalFee: String = ""
    var town: String = ""
    var type: Int = 0
    var vweight: String = ""
    var weight: String = ""
    var codFee:Double = 0.0
    var dimensionH:Double = 0.0
    var dimensionL:Double = 0.0
    var dimensionW:Double = 0.0
    var insurance:Double = 0.0
    var itemVarue:Double = 0.0
    var quantity:Int = 0
    var special:Int = 0
    var senderCityName: String = ""
    var senderAreaName: String = ""
    var receiverCityName: String = ""
    var receiverAreaName: String = ""
    var receiverTownName: String = ""
    var senderTownName: String = ""
    var postion = 0
    var size: Int = 0

    /**
     * The multi-item adapter reads this to pick a row layout; it mirrors type, so setting type to
     * HEADER (1) or BODY (2) changes the reported item type.
     */
    override val itemType: Int
        get() = type
    

    companion object {
        var HEADER = 1
        var BODY = 2
    }

    fun isDropOff(): String {
        return isDropOff
    }

    fun setDropOff(dropOff: String) {
        isDropOff = dropOff
    }

}
