/*
 * Confirmation dialog asking whether to delete, with OK and cancel buttons. The caller registers
 * an OnDeleteClickListener before showing it. Cancel only closes the dialog, while OK closes it
 * and then notifies the listener.
 */
package com.obreno.thacustomer.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.obreno.thacustomer.R
import com.obreno.thacustomer.views.BaseDialogFragment

class DeleteDialogFragment : BaseDialogFragment() {


    private var mCancelTv: TextView? = null
    private var mOkTv: TextView? = null
    private var mTitleTv: TextView? = null
    private var listener: OnDeleteClickListener? = null

    override fun getWidthPercentSize(): Float {
        return 0.8f
    }

    override fun getHeightPercentSize(): Float {
        return 0.0f
    }

    override fun initViewAndData(savedInstanceState: Bundle?) {
        mCancelTv = findViewById(R.id.tv_cancel);
        mOkTv = findViewById(R.id.tv_ok);
        mTitleTv = findViewById(R.id.tv_title);

        // Texts set here replace whatever the layout defines for these views.
        mOkTv?.text = getText(R.string.ok)
        mCancelTv?.text = getText(R.string.cancle)
        mTitleTv?.text = getText(R.string.is_ok_delete)


        mCancelTv?.setOnClickListener {
            dismiss()
        }

        mOkTv?.setOnClickListener {
            // The dialog is dismissed before the listener runs. With no listener set, OK just
            // closes the dialog.
            dismiss()
            if (listener != null){
                listener?.onDeleteClick(it)
            }

        }
    }

    /**
     * Receives the OK view that was clicked.
     */
    interface OnDeleteClickListener {
        fun onDeleteClick(v: View)
    }

    fun getListener(): OnDeleteClickListener? {
        return listener
    }

    fun setListener(listener: OnDeleteClickListener?) {
        this.listener = listener
    }

    /**
     * Writes the same field as setListener, so whichever is called last wins.
     */
    fun setOnClickListener(l: OnDeleteClickListener?) {
        listener = l
    }

    companion object {
        fun newInstance(): DeleteDialogFragment {
            return DeleteDialogFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_language;
    }
}
