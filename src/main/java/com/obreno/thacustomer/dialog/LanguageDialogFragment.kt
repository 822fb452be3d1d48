/*
 * Shows a confirm dialog that switches the app language and restarts the UI. The caller passes a
 * language index through newInstance, which stores it in the fragment arguments so it survives
 * recreation; onCreate reads it back into select. Cancel only closes the dialog. OK saves the
 * index, finishes every tracked activity and starts SplashActivity as the root of a fresh task.
 */
package com.obreno.thacustomer.dialog

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.ui.activity.SplashActivity
import com.obreno.thacustomer.uitls.ActivityManager
import com.obreno.thacustomer.uitls.LocalManageUtil
import com.obreno.thacustomer.views.BaseDialogFragment

const val SELECT_LANGUAGE = "selectLanguage"

class LanguageDialogFragment : BaseDialogFragment() {

    private var mCancelTv: TextView? = null
    private var mOkTv: TextView? = null
    /**
     * Language index saved on OK; it stays 0 when no arguments are set.
     */
    private var select = 0

    companion object {
        @JvmStatic
        fun newInstance(select: Int) =
            LanguageDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(SELECT_LANGUAGE, select)
                }
            }
    }

    override fun getWidthPercentSize() = 0.8f

    override fun getHeightPercentSize() = 0f

    override fun getLayoutId(): Int {
        return R.layout.dialog_language
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt returns 0 for a missing key, so a fragment built without newInstance
            // saves index 0.
            select = it.getInt(SELECT_LANGUAGE)
        }

    }

    override fun initViewAndData(savedInstanceState: Bundle?) {
        mCancelTv = findViewById(R.id.tv_cancel)
        mOkTv = findViewById(R.id.tv_ok)
        mCancelTv?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
            }
        })
        mOkTv?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
                // The choice is stored before any activity is finished or restarted.
                LocalManageUtil.saveSelectLanguage(App.instance, select)
                ActivityManager.get().finishAllActivity()
                val intent = Intent(activity, SplashActivity::class.java)
                // FLAG_ACTIVITY_CLEAR_TASK only works together with FLAG_ACTIVITY_NEW_TASK; the
                // pair wipes the existing task so SplashActivity becomes its only activity.
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        })
    }

}
