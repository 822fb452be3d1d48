/*
 * Generic server reply envelope: status code, optional payload, message, flags and version.
 */
package com.obreno.thacustomer.base

data class BaseResponse<T : Any?>(
  var code: Int = 0,
  var data: T? = null,
  var fail: Boolean,
  var msg: String?,
  var succ: Boolean,
  var version: String?
)
