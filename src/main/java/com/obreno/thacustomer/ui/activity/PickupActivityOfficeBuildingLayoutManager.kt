/*
 * Vertical list layout for the building picker that lays out 20 extra pixels beyond the visible
 * area, so nearby rows are ready before scrolling reaches them.
 */
package com.obreno.thacustomer.ui.activity

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class PickupActivityOfficeBuildingLayoutManager(
    private val outer: OfficeBuildingConvertListener,
    context: Context?,
) : LinearLayoutManager(context) {
    override fun getExtraLayoutSpace(state: RecyclerView.State?): Int {
        return 20
    }
}
