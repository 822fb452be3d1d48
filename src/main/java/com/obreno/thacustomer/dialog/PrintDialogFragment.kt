/*
 * Shows a bottom-aligned list of print brands and reports the tapped one to a callback. The ZK
 * entry and its divider appear only when UserInfoMk.vipType is true. Each brand tap passes that
 * brand's string resource to brandClick, then dismisses. Cancel only dismisses. The getters expose
 * the option views but return null until initViewAndData has run.
 */
package com.obreno.thacustomer.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.obreno.baselib.setVisible
import com.obreno.thacustomer.R
import com.obreno.thacustomer.mk.UserInfoMk
import com.obreno.thacustomer.views.BaseDialogFragment

class PrintDialogFragment : BaseDialogFragment() {

    private var tvCancel: TextView? = null
    private var tvZK: TextView? = null
    private var tvMM: TextView? = null
    private var tvALX: TextView? = null

    private var vew1: View? = null

    fun getZkView(): TextView? {
        return tvZK
    }

    fun getMMView(): TextView? {
        return tvMM
    }

    fun getALXView(): TextView? {
        return tvALX
    }

    /**
     * A plain field, not stored in the arguments, so it is null again after the fragment is
     * recreated. It can be set directly or through setOnBrandClick.
     */
    var brandClick: onPrintBrandClick? = null

    interface onPrintBrandClick {
        fun getBrandName(name: String)
    }

    companion object {
        fun newInstance(): PrintDialogFragment {
            return PrintDialogFragment()
        }
    }

    override fun getWidthPercentSize() = 1f

    override fun getHeightPercentSize() = 0f

    override fun getLayoutId(): Int {
        return R.layout.dialog_print
    }

    override fun initViewAndData(savedInstanceState: Bundle?) {
        tvZK = findViewById(R.id.tv_zk)
        tvMM = findViewById(R.id.tv_mm)
        tvALX = findViewById(R.id.tv_alx)
        vew1 = findViewById(R.id.view1)
        // vipType is read once, when the views are built. A later change does not update an open
        // dialog.
        if (UserInfoMk.vipType) {
            tvZK?.setVisible(true)
            vew1?.setVisible(true)
        } else {
            tvZK?.setVisible(false)
            vew1?.setVisible(false)
        }

        tvMM?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (brandClick != null) {
                    // getString resolves in the current locale, so the name passed on follows the
                    // app's selected language. If no callback is set, the tap only dismisses.
                    brandClick?.getBrandName(getString(R.string.brand_name_mm))
                }
                dismiss()
            }
        })
        tvALX?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (brandClick != null) {
                    brandClick?.getBrandName(getString(R.string.brand_name_alx))
                }
                dismiss()
            }
        })
        tvZK?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (brandClick != null) {
                    brandClick?.getBrandName(getString(R.string.brand_name_zk))
                }
                dismiss()
            }
        })

        tvCancel = findViewById(R.id.tv_cancel)
        tvCancel?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
            }
        })

        // Applied after all views are found and wired.
        setGravity(Gravity.BOTTOM)
    }

    fun setOnBrandClick(brandClick: onPrintBrandClick) {
        this.brandClick = brandClick
    }

}
