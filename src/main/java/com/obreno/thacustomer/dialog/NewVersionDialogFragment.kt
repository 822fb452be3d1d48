/*
 * Shows an update prompt and can open an app store page. A FindMaxVersionBean is serialized into
 * the arguments by newInstance and read back in onCreate. Its remark becomes the dialog body.
 * Update dismisses the dialog and sends an ACTION_VIEW market intent, pinned to one store package
 * chosen from the device manufacturer. If starting that intent throws, a short toast appears
 * instead.
 */
package com.obreno.thacustomer.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.obreno.thacustomer.R
import com.obreno.thacustomer.bean.FindMaxVersionBean
import com.obreno.thacustomer.views.BaseDialogFragment

const val NEW_VERSION_DATA = "NewVersionData"

class NewVersionDialogFragment : BaseDialogFragment() {

    private var findMaxVersionBean: FindMaxVersionBean? = null
    private var tvCancel: TextView? = null
    private var tvUpdate: TextView? = null
    private var tvContent: TextView? = null
    private var tvTitle: TextView? = null

    companion object {
        /**
         * With no arguments, findMaxVersionBean stays null, so the content text is set to null and
         * shows empty.
         */
        fun newInstance() =
            NewVersionDialogFragment()

        @JvmStatic
        fun newInstance(bean: FindMaxVersionBean) =
            NewVersionDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(NEW_VERSION_DATA, bean)
                }
            }
    }

    override fun getWidthPercentSize() = 0.9f

    override fun getHeightPercentSize() = 0.6f

    override fun getLayoutId(): Int {
        return R.layout.dialog_new_version
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The cast is to a nullable type, so a missing key yields null instead of throwing.
            findMaxVersionBean = it.getSerializable(NEW_VERSION_DATA) as FindMaxVersionBean?
        }
    }

    override fun initViewAndData(savedInstanceState: Bundle?) {
        tvCancel = findViewById(R.id.tv_cancel)
        tvUpdate = findViewById(R.id.tv_update)
        tvContent = findViewById(R.id.tv_content)
        tvTitle = findViewById(R.id.tv_title)
        tvCancel?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
            }
        })
        tvUpdate?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
                goAppMarket(requireActivity())
            }
        })
        findMaxVersionBean?.versionCode
        tvTitle?.text = resources.getText(R.string.new_version)
        tvTitle?.text = tvTitle?.text.toString()
        // A null bean or a null remark leaves the body empty.
        tvContent?.text = findMaxVersionBean?.remark
    }

    private fun isHuaWei(): Boolean {
        // The literal is the receiver, so a null MANUFACTURER gives false. The ignoreCase match
        // accepts "HUAWEI" or "Huawei".
        return "huawei".equals(Build.MANUFACTURER, ignoreCase = true)
    }

    private val huaweiPay = "com.huawei.appmarket"
    private val googlePlay = "com.android.vending"

    /**
     * The context passed in is requireActivity(), which throws if the fragment is no longer
     * attached when Update is tapped.
     */
    private fun goAppMarket(mContext: Context) {
        try {
            val uri = Uri.parse("market://details?id=com.example.thclient")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // setPackage limits the intent to that one store app. If it is not installed,
            // startActivity throws ActivityNotFoundException, which the catch below handles.
            if (isHuaWei()) {
                intent.setPackage(huaweiPay)
            } else {
                intent.setPackage(googlePlay)
            }
            // NEW_TASK lets the intent start from any Context, not only an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            mContext.startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(
                mContext,
                getString(R.string.str_status_no_data), Toast.LENGTH_SHORT
            ).show()
        }
    }
}
