/*
 * Maps environment names to sets of API base addresses and resolves which set is active. urlSet()
 * copies AppMk.env into env only while env is empty, so later changes to AppMk.env are not seen
 * once a name has been taken. The name is then looked up in envMap. The three flag properties
 * compare the resolved base URL with the two private addresses: TEST matches baseDebugUrl, and UAT
 * matches uatUrl.
 */
package com.obreno.thacustomer.envconfig

import android.text.TextUtils
import com.obreno.thacustomer.mk.AppMk

object BaseUrl {

    private val baseDebugUrl = "https://pay-uat.example/vipcustomer-app-api/"
    private val uatUrl = "http://203.0.113.10:18080/vipcustomer-app-api/"
    const val PROD_2: String = "PROD"
    const val TEST_2 = "TEST"
    const val UAT_2: String = "UAT"

    const val DEFAULT_ENV = PROD_2

    sealed class UrlSet(
        val baseUrl: String,
        val resourceUrl: String
    ) {

        object TEST : UrlSet(
            baseUrl = "https://pay-uat.example/vipcustomer-app-api/", resourceUrl = ""
        )

        object PROD : UrlSet(
            baseUrl = "https://api.example/vipcustomer-app-api/", resourceUrl = ""
        )

        object UAT : UrlSet(
            baseUrl = "http://203.0.113.10:18080/vipcustomer-app-api/", resourceUrl = ""
        )
    }


    /**
     * Keeps insertion order PROD, TEST, UAT, which the switch dialogs use as list positions.
     */
    val envMap = linkedMapOf<String, UrlSet>(
        PROD_2 to UrlSet.PROD,
        TEST_2 to UrlSet.TEST,
        UAT_2 to UrlSet.UAT
    )

    var env: String = ""

    private fun getUrlSetByApkType(type: String): UrlSet {
        // Any name missing from envMap, including an empty one, resolves to PROD.
        return if (envMap.containsKey(type)) envMap[type]!! else UrlSet.PROD
    }

    val isDebugUrl: Boolean
        get() = urlSet().baseUrl == baseDebugUrl || urlSet().baseUrl == uatUrl

    val isTestUrl: Boolean
        get() = urlSet().baseUrl == baseDebugUrl

    val isUatUrl: Boolean
        get() = urlSet().baseUrl == uatUrl

    fun urlSet(): UrlSet {
        // Lazily take the stored environment on first use
        if (TextUtils.isEmpty(env)) {
            env = AppMk.env
        }
        return getUrlSetByApkType(env)
    }
}
