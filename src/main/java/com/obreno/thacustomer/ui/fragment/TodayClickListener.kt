/*
 * Quick-select for today: highlights the Today option by its view id, sets start_time to
 * DateUtil's short date string and shows it, reformatted, in the start label; end_time is left
 * unchanged.
 */
package com.obreno.thacustomer.ui.fragment

import android.view.View
import android.widget.TextView
import com.obreno.thacustomer.R
import com.obreno.thacustomer.uitls.DateUtil
import java.util.ArrayList

class TodayClickListener(
    private var viewList: ArrayList<TextView>,
    private var today: TextView,
    private var startTime: TextView,
    private val fragment: PickingUpFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.setPopTextColor(viewList, today.id)
        fragment.start_time = DateUtil.getStringDateShort()
        startTime.text = fragment.getString(R.string.start_time) + DateUtil.strToDateFormat(fragment.start_time)
    }
}
