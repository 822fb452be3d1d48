/*
 * Holds one site's record (hours, region names and ids, coordinates, distance, coverage, address,
 * code, leader and phone), with every field a mutable String that defaults to empty and the whole
 * object Java-serializable.
 */
package com.obreno.thacustomer.bean

import java.io.Serializable

/**
 * Because every parameter has a default, a no-argument constructor is also generated.
 * Numeric-looking fields such as latitude, longitude and distance stay Strings, so callers must
 * parse them before doing arithmetic.
 */
data class SitesByGPS(
        /*站点工作时间*/
        var businessHours: String = "",
        var city: String = "",
        var cityId: String = "",
        var countyArea: String = "",
        var distance: String = "",
        var id: String = "",
        /*纬度*/
        var latitude: String = "",
        /*经度*/
        var longitude: String = "",
        var province: String = "",
        var provinceId: String = "",
        /*覆盖范围*/
        var range: String = "",

        /*取件自营货到付款*/
        var recpayFlag: String = "",

        var siteAddr: String = "",
        /*站点编码*/
        var siteCode: String = "",

        var siteLeader: String = "",
        /*站点名称*/
        var siteName: String = "",
        var sitePhone: String = "",
        var town: String = "",
        var townId: String = ""
) : Serializable
