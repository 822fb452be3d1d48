/*
 * Fetches the home tab's data through BizViewModel.request, passing false as the last argument
 * each time. The parsed bean or list goes to the success callback.
 */
package com.obreno.thacustomer.viewmodel

import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.base.NetworkManager
import com.obreno.thacustomer.bean.BannerBean
import com.obreno.thacustomer.bean.FindMaxVersionBean

/**
 * 首页 tab: banner and pop-up advert, newest app version, unread notices.
 */
class TabHomeViewModel : BizViewModel() {

    /** Adverts of the type fType ("2" the banner). */
    fun getBanner(
        fType: String, blockSuccess: (List<BannerBean>?) -> Unit = {},
        blockFailed: (Int, String) -> Unit = { _, _ -> }
    ) {
        // blockSuccess receives the list as request produces it, which may be null.
        request({ NetworkManager.request(NetworkManager.api.getBanner(fType)) }, blockSuccess, blockFailed, false)
    }

    /** Adverts of the type fType ("1" the pop-up). */
    fun getAD(
        fType: String, blockSuccess: (List<BannerBean>?) -> Unit = {},
        blockFailed: (Int, String) -> Unit = { _, _ -> }
    ) {
        // Same endpoint as getBanner; only fType tells the two apart.
        getBanner(fType, blockSuccess, blockFailed)
    }

    fun getFindMaxVersion(
        lang: String, platform: String, blockSuccess: (FindMaxVersionBean?) -> Unit = {},
        blockFailed: (Int, String) -> Unit = { _, _ -> }
    ) {
        // lang and platform travel in a body built by getBody, not in the path.
        val body = getBody(mapOf("lang" to lang, "platform" to platform))
        request({ NetworkManager.request(NetworkManager.api.getFindMaxVersion(body)) }, blockSuccess, blockFailed, false)
    }

    /** The number of unread notices, as the server counts them for this user. */
    fun getMessageCount(blockSuccess: (String?) -> Unit = {}, blockFailed: (Int, String) -> Unit = { _, _ -> }) {
        // An empty field map: the request carries no parameters of its own.
        val body = getBody(mapOf())
        request({ NetworkManager.request(NetworkManager.api.getUnreadMessage(body)) }, blockSuccess, blockFailed, false)
    }
}
