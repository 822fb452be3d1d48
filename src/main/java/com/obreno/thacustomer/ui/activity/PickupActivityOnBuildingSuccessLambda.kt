/*
 * Success callback for the building request. It resets the UI state, converts the list on the IO
 * dispatcher, then builds the picker back on the main thread.
 */
package com.obreno.thacustomer.ui.activity

import androidx.lifecycle.lifecycleScope
import com.obreno.thacustomer.base.UiState
import com.obreno.thacustomer.bean.BuildingBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class PickupActivityOnBuildingSuccessLambda(
    @JvmField
    val activity: PickupActivity
) : Function1<List<BuildingBean>?, Unit> {
    override fun invoke(list: List<BuildingBean>?) {
        activity.mViewModel.uiState.value = UiState.Normal
        // A null or empty list only resets the UI state, with no job and no initBuild.
        if (list != null && list.isNotEmpty()) {
            // Being in lifecycleScope, this job is cancelled when the activity is destroyed.
            activity.job = activity.lifecycleScope.launch {
                val data = withContext(Dispatchers.IO) {
                    // The list must really be an ArrayList, or this cast throws.
                    activity.handleBuildingData(list as java.util.ArrayList<com.obreno.thacustomer.bean.BuildingBean>)
                }
                activity.mViewModel.dismissLoading?.invoke()
                activity.initBuild(data)
            }
        }
    }
}
