/*
 * Fills the office-building picker dialog with a building list on a new adapter, plus a search box
 * that filters that list as the user types.
 */
package com.obreno.thacustomer.ui.activity

import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

import com.obreno.thacustomer.R
import com.obreno.thacustomer.adapter.BuildingAdapter
import com.obreno.thacustomer.bean.BuildingBean
import com.obreno.thacustomer.views.SmartDialogFragment
import com.obreno.thacustomer.views.SmartDialogHolder

/**
 * @description 写字楼列表弹出框载入监听
 */
class OfficeBuildingConvertListener(
    val activity: PickupActivity,
    private val list: List<BuildingBean>
) : SmartDialogFragment.ConvertViewListener {

    override fun convertView(holder: SmartDialogHolder, dialog: SmartDialogFragment) {
        val etContent = holder.findViewById<EditText>(R.id.et_content)
        val rv = holder.findViewById<RecyclerView>(R.id.rv)
        // Stored on the activity rather than kept locally, so the search watcher can swap the
        // adapter's data later.
        activity.buildingAdapter = BuildingAdapter(list)
        rv.layoutManager = PickupActivityOfficeBuildingLayoutManager(this, activity)
        rv.adapter = activity.buildingAdapter
        activity.buildingAdapter?.setOnItemDataClickListener(PickupActivityOfficeBuildingItemClickListener(this, dialog))
        // Each text change refilters the activity's buildList into the adapter created above.
        etContent.addTextChangedListener(OfficeBuildingSearchWatcher(this))
    }

}
