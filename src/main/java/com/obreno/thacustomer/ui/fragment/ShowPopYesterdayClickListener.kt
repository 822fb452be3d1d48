/*
 * Handles a tap on the yesterday option: it highlights that option within viewList, sets
 * start_time from DateUtil.getUpTime at offset -1, and shows it.
 */
package com.obreno.thacustomer.ui.fragment

import android.view.View
import android.widget.TextView
import com.obreno.thacustomer.R
import com.obreno.thacustomer.uitls.DateUtil

internal class ShowPopYesterdayClickListener(
    private val viewList: ArrayList<TextView>,
    private val yesterday: TextView,
    private val startTime: TextView,
    private val fragment: PickingUpFragment
) :
    View.OnClickListener{
    override fun onClick(v: View?) {
        fragment.setPopTextColor(viewList, yesterday.id)
        fragment.start_time = DateUtil.getUpTime("yyyy-MM-dd", -1)
        // The label is built after start_time is assigned, so it shows the new value.
        startTime.text =
            fragment.getString(R.string.start_time) + DateUtil.strToDateFormat(fragment.start_time)
    }

}
