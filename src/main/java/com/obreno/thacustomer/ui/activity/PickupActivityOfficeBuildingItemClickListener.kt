/*
 * Handles a building chosen in the picker. It copies the building, its number and its start and
 * end times onto the activity, then requests that building's holidays.
 */
package com.obreno.thacustomer.ui.activity

import com.obreno.thacustomer.adapter.BuildingAdapter
import com.obreno.thacustomer.bean.BuildingBean
import com.obreno.thacustomer.views.SmartDialogFragment

internal class PickupActivityOfficeBuildingItemClickListener(
    private val outer: OfficeBuildingConvertListener,
    private val dialog: SmartDialogFragment,
): BuildingAdapter.OnItemDataClickListener {
    override fun onItemDataClick(bean: BuildingBean) {
        outer.activity.buildingItemBean = bean
        outer.activity.buildNum = bean.officeBuild
        outer.activity.startTime = bean.startTime
        outer.activity.endTime = bean.endTime
        if (outer.activity.buildingItemBean != null) {
            // The dialog is stored on the activity instead of being dismissed, so the activity can
            // still reach it after getHoliday is called.
            outer.activity.buildingDialog = dialog
            val buildStr = outer.activity.buildingItemBean?.officeBuild
            if (null != buildStr) {
                outer.activity.getHoliday(buildStr)
            }
        } else {
            dialog.dismiss()
        }
    }
}
