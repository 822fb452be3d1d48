/*
 * Opens the end-date picker for the filter panel of the shared PickingUpFragment. The fragment's
 * second picker manager is created on first use, and the first picker is closed before this one is
 * shown, so the two are never open together. A picked date sets selectId to 0, recolours the
 * quick-range options with it, updates the end label and stores the date in the fragment's
 * end_time.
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

class EndTimeClickListener(private var endTime: TextView, private var amount: Ref.IntRef,private var viewList: ArrayList<TextView>,private val fragment: PickingUpFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.isDatePicker = true
        if (fragment.dataPickerManager2 == null) {
            fragment.dataPickerManager2 = DataPickerManager()
        }
        fragment.dataPickerManager1?.isDismiss()
        fragment.dataPickerManager2?.showDataPicker(
            fragment.requireActivity(), endTime.text.toString(),
            amount.element,
            object : OnTimeSelectListener {
                override fun onTimeSelect(date: Date?, v: View?) {
                    fragment.selectId = 0
                    fragment.setPopTextColor(viewList, fragment.selectId)
                    endTime.text = fragment.getString(R.string.end_time) + fragment.sdf.format(date)
                    val sdf = SimpleDateFormat("yyyy-MM-dd").format(date)
                    fragment.end_time = sdf
                }

            }
        )
    }
}
