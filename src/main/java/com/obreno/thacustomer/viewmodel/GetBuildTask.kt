/*
 * Requests building data on an IO thread, converts the raw response with getBuildData, and passes
 * the resulting nullable list to the success callback. Failures go to a callback that defaults to
 * a no-op. Loading is shown at start and dismissed only in the catch block.
 */
package com.obreno.thacustomer.viewmodel

import androidx.lifecycle.viewModelScope
import com.obreno.baselib.network.NetworkApiException
import com.obreno.baselib.network.Result
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.bean.BuildingBean
import com.obreno.thacustomer.bean.request.BuildRequestBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun PickupViewModel.getBuild(
    requestBody: BuildRequestBean,
    onBuildingSuccess: (List<BuildingBean>?) -> Unit,
    onBuildingFailed: (Int, String) -> Unit = GetBuildFailedDefault
) {
    viewModelScope.launch {
        showLoading?.invoke(true)
        try {
            // The list starts empty, but a null from getBuild short-circuits the ?.run and
            // reassigns it to null, so the success callback can receive null rather than an empty
            // list.
            var list: List<BuildingBean>? = ArrayList()
            // withContext suspends until the IO block finishes, so list is assigned before the
            // success callback reads it.
            withContext(Dispatchers.IO) {
                list = getBuild(requestBody)?.run {
                   return@run getBuildData(this)
                }
            }
            onBuildingSuccess.invoke(list)
        } catch (e: Exception) {
            // Error mapping matches the other tasks: an API error keeps its own code, and anything
            // else becomes -1 with the generic string.
            if (e is NetworkApiException) {
                val errMessage = Result.handleException(e, App.instance)
                onBuildingFailed.invoke(e.errorCode, errMessage)
            } else {
                onBuildingFailed.invoke(-1, App.instance.getString(R.string.networkAnomaly_sistem_error))
            }
            dismissLoading?.invoke()
        }
    }
}
