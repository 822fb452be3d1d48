/*
 * Opens the start-date picker for the filter panel of the shared PickingUpFragment. The fragment's
 * first picker manager is created on first use, and the second picker is closed before this one is
 * shown, so the two are never open together. A picked date sets selectId to 0, recolours the
 * quick-range options with it, updates the start label and stores the date in start_time.
 */
package com.obreno.thacustomer.ui.fragment

import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.obreno.thacustomer.R
import com.obreno.thacustomer.uitls.DataPickerManager
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import kotlin.jvm.internal.Ref

class StartTimeClickListener(private var startTime: TextView, private var amount: Ref.IntRef, private var viewList: ArrayList<TextView>,private val fragment: PickingUpFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.isDatePicker = true
        if (fragment.dataPickerManager1 == null) {
            fragment.dataPickerManager1 = DataPickerManager()
        }
        fragment.dataPickerManager2?.isDismiss()
        fragment.dataPickerManager1?.showDataPicker(
            fragment.requireActivity(), startTime.text.toString(),
            amount.element,
            object : OnTimeSelectListener {
                override fun onTimeSelect(date: Date?, v: View?) {
                    fragment.selectId = 0
                    fragment.setPopTextColor(viewList, fragment.selectId)
                    // The label uses the fragment's sdf pattern, while start_time always gets
                    // yyyy-MM-dd, so the shown and stored forms can differ.
                    startTime.text = fragment.getString(R.string.start_time) + fragment.sdf.format(date)
                    val sdf = SimpleDateFormat("yyyy-MM-dd").format(date)
                    fragment.start_time = sdf
                }

            }
        )
    }
}
