package com.obreno.thacustomer.base

import com.obreno.thacustomer.api.Api
import com.obreno.thacustomer.envconfig.BaseUrl

/**
 * Single manager for Api; the base URL is read once, on first access to this object.
 */
object NetworkManager: AbsRetrofitManager<Api>(BaseUrl.urlSet().baseUrl, Api::class.java)
