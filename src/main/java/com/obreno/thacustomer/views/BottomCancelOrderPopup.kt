/*
 * Shows a bottom popup where the user picks one or more cancellation remarks from the supplied
 * PickUpRemark list and can type extra text. Taps on flow items add or remove remark texts in
 * remarkSet, and the cancel button's background is refreshed after each tap. When cancel is
 * tapped, getReason turns the selected texts back into RemarksBean entries (id and name) through
 * getBean. The popup is dismissed and the list plus the typed text go to the onDialogClick
 * callback. The callback must be registered through setonDialogClick or setOnClick before cancel
 * is tapped, or nothing is delivered.
 */
package com.obreno.thacustomer.views

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.adapter.FlowAdapter
import com.obreno.thacustomer.bean.FlowBean
import com.obreno.thacustomer.bean.PickUpRemark
import com.obreno.thacustomer.ui.myorder.model.CancelReason.RemarksBean
import com.obreno.thacustomer.uitls.KeybordUtil
import com.obreno.thacustomer.uitls.LocalManageUtil
import com.obreno.thacustomer.uitls.ToastUtils

class BottomCancelOrderPopup(
    context: Context,
    private val remarks: ArrayList<PickUpRemark>?
) : BottomPopupView(context) {
    private var mFlowAdapter: FlowAdapter? = null
    private var flContent: FlowLayout? = null
    private var ivExit: ImageView? = null
    private var etReason: EditText? = null
    private var tvInput: TextView? = null
    private var tvCancel: TextView? = null
    private var onClick: onDialogClick? = null
    /**
     * Remark texts the user has currently selected. Being a HashSet, it ignores repeated adds and
     * keeps no order, so the reasons later handed to the callback come out in no fixed order.
     */
    private val remarkSet: MutableSet<String> = HashSet<String>()
    override fun onCreate() {
        super.onCreate()
        flContent = findViewById(R.id.fl_content)
        ivExit = findViewById(R.id.iv_exit)
        etReason = findViewById(R.id.et_reason)
        tvInput = findViewById(R.id.tv_input)
        tvCancel = findViewById(R.id.tv_cancel)

        // The adapter gets only the remark texts, so a selection is known here by its text alone,
        // and getBean later maps it back to an id.
        mFlowAdapter = FlowAdapter(context, getRemarkString(remarks), 2)
        flContent?.setAdapter(mFlowAdapter)
        mFlowAdapter?.setOnItemClickListener(object: FlowAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: String?, tag: Int) {
                // A tag of 1 adds the tapped text to the selection, and any other tag removes it.
                // The `!!` throws if a tag-1 click arrives with null data.
                if (tag == 1) {
                    remarkSet.add(data!!)
                }else{
                    remarkSet.remove(data)
                }
                setCancelButBg()
            }

        })

        // The cast to Activity throws if the popup was built with a non-Activity context.
        ivExit?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                KeybordUtil.closeKeybord(context as Activity)
                dismiss()
            }
        })

        etReason?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the current length against a limit of 100, e.g. 37 typed characters give
                // "37/100".
                tvInput?.text = etReason?.text?.length.toString() + "/100"
            }

        })

        tvCancel?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Null means either nothing is selected, or "other" is selected with empty input,
                // in which case getReason has already shown a toast.
                if (getReason() == null) {
                    return
                }
                // The list can be empty when no selected text matches a remark in the list, and in
                // that case the popup stays open.
                if (getReason()?.size != 0) {
                    dismiss()
                    if (onClick != null) {
                        onClick!!.dialogClick(
                            getReason()!!,
                            etReason?.text.toString())
                    }
                }

            }
        })
    }

    private fun setCancelButBg() {
        // Red once at least one remark is selected, gray when the selection is empty.
        if (remarkSet.size > 0) {
            tvCancel?.setBackgroundResource(R.drawable.new_but_red_gradual_bg)
        }else{
            tvCancel?.setBackgroundResource(R.drawable.new_but_gray_gradual_bg)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_cancele_order_tips
    }

    /**
     * Wraps each remark's text in a FlowBean, in list order. A null or empty list gives an empty
     * list.
     */
    private fun getRemarkString(remarks: ArrayList<PickUpRemark>?): ArrayList<FlowBean> {
        val remarkList = ArrayList<FlowBean>()
        if (remarks != null && remarks.size > 0){
            for (i in remarks.indices){
                remarkList.add(FlowBean(remarks[i].remark))
            }
        }
        return remarkList
    }

    /**
     * Returns null when no remark is selected, or when the "other" remark (matched against
     * R.string.other) is selected while the text field is empty. Otherwise it returns one bean per
     * selected text that getBean can resolve, silently dropping texts with no match.
     */
    fun getReason(): ArrayList<RemarksBean>? {
        val reasionList = ArrayList<RemarksBean>()
        val inputStr = etReason?.text.toString()
        if (remarkSet.size > 0) {
            for (strReason in remarkSet) {
                if (strReason == context.getString(R.string.other)) {
                    if (inputStr.isNullOrEmpty()) {
                        ToastUtils.showCenter(context, context.getString(R.string.please_input_caption))
                        return null;
                    }else {
                        if (getBean(strReason) != null) {
                            reasionList.add(getBean(strReason)!!)
                        }
                    }
                }else {
                    if (getBean(strReason) != null) {
                        reasionList.add(getBean(strReason)!!)
                    }
                }
            }
            return reasionList
        }else{
            return null
        }
    }

    /**
     * Looks up the first remark whose text equals the given string and copies its id and text into
     * a new bean. It returns null when there is no match or the list is null or empty.
     */
    private fun getBean(remark: String): RemarksBean? {
        val remarksBean = RemarksBean()
        if (remarks != null && remarks.size > 0){
            for (i in remarks.indices){
                if (remark == remarks?.get(i)?.remark) {
                    remarksBean.remarkId = remarks?.get(i)?.id
                    remarksBean.remarkName = remarks?.get(i)?.remark
                    return remarksBean
                }
            }
        }
        return null
    }


    fun interface onDialogClick{
        fun dialogClick(list:ArrayList<RemarksBean>, input:String)
    }

    /**
     * Both setters write the same field, so whichever is called last wins.
     */
    fun setonDialogClick(onClick:onDialogClick){
        this.onClick = onClick;
    }

    fun setOnClick(onClick: onDialogClick) {
        this.onClick = onClick
    }

    /**
     * Resource lookups made through this view use the context returned by LocalManageUtil.setLocal
     * for App.instance instead of the popup's own context.
     */
    override fun getResources(): Resources {
        return LocalManageUtil.setLocal(App.instance).resources
    }
}
