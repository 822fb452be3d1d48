package com.obreno.thacustomer.base

import com.obreno.thacustomer.api.Api
import com.obreno.thacustomer.envconfig.BaseUrl

/**
 * Single manager for Api; the base URL is read once, on first access to this object.
 * The system property thacustomer.baseUrl, when set, names another server (the tests' stand-in).
 */
object NetworkManager: AbsRetrofitManager<Api>(System.getProperty("thacustomer.baseUrl") ?: BaseUrl.urlSet().baseUrl, Api::class.java)
