/*
 * Shows a two-button quit confirmation whose outcome goes to optional callbacks. Each button first
 * calls its listener, if one is set, then dismisses the dialog. Listeners are assigned through the
 * public properties or the setters, and must be in place before a tap to be notified.
 */
package com.obreno.thacustomer.dialog

import android.os.Bundle
import android.widget.TextView
import com.obreno.thacustomer.R
import com.obreno.thacustomer.views.BaseDialogFragment

class QuitAppDialogFragment : BaseDialogFragment() {

    private var mCancelTv: TextView? = null
    private var mOkTv: TextView? = null

    /**
     * Plain fields, not kept in arguments, so recreation leaves both listeners null.
     */
    var okListener: OnOKListener? = null
    var cancelListener: OnCancelListener? = null

    interface OnOKListener {
        fun onOKListener()
    }

    interface OnCancelListener {
        fun onCancelListener()
    }

    companion object {
        fun newInstance(): QuitAppDialogFragment {
            return QuitAppDialogFragment()
        }
    }

    override fun getWidthPercentSize() = 0.8f

    override fun getHeightPercentSize() = 0f

    override fun getLayoutId(): Int {
        return R.layout.dialog_quit
    }

    override fun initViewAndData(savedInstanceState: Bundle?) {
        mCancelTv = findViewById(R.id.tv_cancel)
        mOkTv = findViewById(R.id.tv_ok)
        // The callback runs before dismiss, so it sees the dialog still attached.
        mCancelTv?.setOnClickListener {
            if (cancelListener != null) {
                cancelListener?.onCancelListener()
            }
            dismiss()
        }
        mOkTv?.setOnClickListener {
            if (okListener != null) {
                okListener?.onOKListener()
            }
            dismiss()
        }
    }

    /**
     * Passing null removes the listener; the button then only dismisses.
     */
    fun setOnCancelListener(listener: OnCancelListener?) {
        cancelListener = listener
    }

    fun setOnOKListener(listener: OnOKListener?) {
        okListener = listener
    }

}
