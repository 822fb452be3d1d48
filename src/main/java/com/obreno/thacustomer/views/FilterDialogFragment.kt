/*
 * Shows a filter panel as a dialog pinned near the top of the screen, offset downward by the
 * "high" argument. The panel collects a date range, a print-status choice and a phone search
 * string. The range starts at seven days before today and ends at today, kept as yyyy-MM-dd
 * strings, while the labels show dd/MM/yyyy. Two DataPickerManager instances back the start and
 * end labels, and opening one dismisses the other. Query forwards the values to the onClickFilter
 * callback with isLoadMore set to false and then closes the dialog. The fragment must be created
 * through newInstance or Builder so that its arguments exist.
 */
package com.obreno.thacustomer.views

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.obreno.baselib.setVisible
import com.obreno.thacustomer.R
import com.obreno.thacustomer.uitls.DataPickerManager
import com.obreno.thacustomer.uitls.DateUtil
import java.text.SimpleDateFormat
import java.util.Date

class FilterDialogFragment : DialogFragment() {

    /**
     * Filled from the arguments in onCreate. Only the value "0" shows the print-status section.
     */
    private var typeFilter: String? = null
    /**
     * Vertical pixel offset used as the window's y position.
     */
    private var highFilter: Int = 0
    /**
     * Both ends of the range hold yyyy-MM-dd text, the form passed to query, not the displayed
     * form.
     */
    private var start_time = ""
    private var end_time = ""
    private var phone = ""
    /**
     * Print-status code sent to query: 2 for the rb_all button (also the default), 0 for
     * rb_noprint, 1 for rb_print.
     */
    private var isprint: Int = 2
    /**
     * Format used only for the visible label text after a date is picked.
     */
    internal val sdf = SimpleDateFormat("dd/MM/yyyy")
    /**
     * Created lazily on the first tap of each label and then reused, so every later tap reopens
     * the same picker object.
     */
    internal var dataPickerManager1: DataPickerManager? = null
    internal var dataPickerManager2: DataPickerManager? = null
    var onClick:onClickFilter? = null

    companion object {
        /**
         * Stores type and high in the arguments Bundle so they are read back in onCreate.
         */
        fun newInstance(type: String, high: Int): FilterDialogFragment {

            val fragment = FilterDialogFragment()
            val args = Bundle()
            args.putString("filter_dialog_type", type)
            args.putInt("filter_dialog_high", high)
            fragment.arguments = args

            return fragment
        }
    }

    class Builder {

        private var high = 0
        private var type: String? = null
        private var print = 0
        private var date = 0
        private var start_time = ""
        private var end_time = ""

        fun high(high: Int): Builder {
            this.high = high
            return this
        }
        fun type(type: String): Builder {
            this.type = type
            return this
        }

        fun build(): FilterDialogFragment {

            // A missing type fails here with NullPointerException instead of creating a dialog
            // without it. If high was never set, it is 0.
            if (type == null) {
                throw NullPointerException("type must not be null.")
            }
            return FilterDialogFragment.newInstance(type!!, high)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The no-title Material light dialog style is applied only on API 21 and above.
        if (Build.VERSION.SDK_INT >= 21) {
            setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog)
        }
        typeFilter = arguments?.getString("filter_dialog_type")
        // The `!!` throws if the fragment has no arguments, e.g. when it was created with the bare
        // constructor.
        highFilter = arguments?.getInt("filter_dialog_high")!!
        // Defaults match the labels set in onCreateView, so querying without picking anything
        // sends the last-seven-days range.
        start_time = DateUtil.getUpTime("yyyy-MM-dd",-7)
        end_time = DateUtil.getUserDate("yyyy-MM-dd")
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Clears background and dim so only the inflated layout is visible, and the screen behind
        // stays undimmed.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.decorView?.setBackgroundColor(0x00000000)
        dialog?.window?.setDimAmount(0f)
        // The `!!` throws if the dialog or its window is not available yet.
        val attributes = dialog?.window?.attributes!!
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        attributes.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        attributes.x = 0
        // With TOP gravity, y is measured from the top edge, so the panel starts highFilter pixels
        // down.
        attributes.y = highFilter
        dialog?.window?.attributes = attributes
        val view = inflater.inflate(R.layout.view_filterpop, container)
        val tvStartTime = view.findViewById<TextView>(R.id.tv_startTime)
        val tvEndTime = view.findViewById<TextView>(R.id.tv_endTime)
        val tvClose = view.findViewById<TextView>(R.id.tv_close)
        val tvQuery = view.findViewById<TextView>(R.id.tv_query)
        val rbgStatus = view.findViewById<RadioGroup>(R.id.rg_status)
        val edSearchPhone = view.findViewById<EditText>(R.id.et_search_phone)
        val llPrint : LinearLayout = view.findViewById(R.id.ll_print)
        if ("0" == typeFilter){
            llPrint.setVisible(true)
        }else{
            llPrint.setVisible(false)
        }
        // The labels are built from a resource prefix plus a dd/MM/yyyy date, and the same label
        // text is later passed to the picker as its current value.
        tvStartTime.setText(getString(R.string.start_time) + DateUtil.getUpTime("dd/MM/yyyy",-7))
        tvEndTime.setText(getString(R.string.end_time) + DateUtil.getUserDate("dd/MM/yyyy"))

        tvStartTime.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v : View){
                if (dataPickerManager1 == null){
                    dataPickerManager1 = DataPickerManager()
                }
                // Hides the end picker first so that only one picker is on screen at a time.
                if (dataPickerManager2 != null){
                    dataPickerManager2!!.isDismiss()
                }
                if (dataPickerManager1 != null) {
                    dataPickerManager1!!.showDataPicker(
                        context,
                        tvStartTime.text.toString(),
                        -15,
                        object : OnTimeSelectListener {
                            override fun onTimeSelect(date: Date?, v: View?) {
                                //返回日期
                                tvStartTime.setText(getString(R.string.start_time) + sdf.format(date))
                                // The stored value is reformatted as yyyy-MM-dd, so the label and
                                // the query string hold the same day in different layouts.
                                val format = SimpleDateFormat("yyyy-MM-dd").format(date)
                                start_time = format
                            }
                        })
                }
            }
        })
        tvEndTime.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v : View){
                if (dataPickerManager2 == null){
                    dataPickerManager2 = DataPickerManager()
                }
                // Mirror of the start label handler: hides the start picker before showing the end
                // one.
                if (dataPickerManager1 != null){
                    dataPickerManager1!!.isDismiss()
                }
                if (dataPickerManager2 != null) {
                    dataPickerManager2!!.showDataPicker(
                        context,
                        tvEndTime.text.toString(),
                        -15,
                        object : OnTimeSelectListener {
                            override fun onTimeSelect(date: Date?, v: View?) {
                                //返回日期
                                tvEndTime.setText(getString(R.string.end_time) + sdf.format(date))
                                val format = SimpleDateFormat("yyyy-MM-dd").format(date)
                                end_time = format
                            }
                        })
                }
            }
        })

        rbgStatus.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener{
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                when(checkedId){
                    R.id.rb_all -> {
                        isprint = 2
                    }
                    R.id.rb_noprint -> {
                        isprint = 0
                    }
                    R.id.rb_print -> {
                        isprint = 1
                    }
                }
            }
        })
        tvClose.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v : View){
                dismiss()
            }
        })

        tvQuery.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v : View){
                // Without a registered callback the query button does nothing, and the dialog
                // stays open.
                if(onClick != null){
                    phone = edSearchPhone.text.toString()
                    // The phone text is read only at this moment, and isLoadMore is always false
                    // from here.
                    onClick?.query(start_time, end_time, false, isprint, phone)
                    dismiss()
                }
            }
        })
        return view
    }
    fun setOnFilterClick(onClick: onClickFilter) {
        this.onClick = onClick

    }

    interface onClickFilter{
        fun query(start: String, end: String, isLoadMore: Boolean, isprint: Int, phone: String)
    }

}
