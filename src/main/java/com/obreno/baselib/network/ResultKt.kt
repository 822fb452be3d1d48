/*
 * Only a Success with non-null data counts; Error and Loading don't.
 */
@file:JvmName("ResultKt")

package com.obreno.baselib.network

val Result<*>.succeeded // 请求是否成功
    // 不为Loading且data不为null
    get() = this is Result.Success && data != null
