/*
 * Shows a promotion page to users whose UserInfoMk.vipType is false. initSetup prepares a
 * transparent WebView, and getImage asks StatisticsViewModel for banners. The success callback
 * loads the first banner's fimg, and only when that page finishes does showDialog open the tips
 * dialog. The dialog is kept in dialog, so a second one is not stacked on top and onDestroy can
 * dismiss it.
 */
package com.obreno.thacustomer.ui.fragment

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizFragment
import com.obreno.thacustomer.base.UiState
import com.obreno.thacustomer.bean.BannerBean
import com.obreno.thacustomer.databinding.FargmentStatisticsBinding
import com.obreno.thacustomer.mk.UserInfoMk
import com.obreno.thacustomer.viewmodel.StatisticsViewModel
import com.obreno.thacustomer.views.CustomDialog

/**
 * VIP统计页。非VIP用户看到统计页的宣传图，并弹出开通VIP的提示。
 */
class StatisticsFragment : BizFragment<StatisticsViewModel, FargmentStatisticsBinding>() {

    private var dialog: CustomDialog? = null

    override fun providerVMClass() = StatisticsViewModel::class.java

    override fun layoutId() = R.layout.fargment_statistics

    override fun initSetup() {
        mBinding.webview.setBackgroundColor(
            ContextCompat.getColor(requireContext(), android.R.color.transparent)
        )
        mBinding.webview.settings.apply {
            // A wide viewport with overview mode fits the page to the WebView width; pinch zoom
            // still works, but the on-screen zoom buttons are hidden.
            useWideViewPort = true
            loadWithOverviewMode = true
            builtInZoomControls = true
            displayZoomControls = false
        }
        // VIP users send no request, so the WebView stays blank.
        if (!UserInfoMk.vipType) {
            getImage()
        }
    }

    /**
     * 获取统计页宣传图
     */
    fun getImage() {
        showLoading(true)
        mViewModel.getImage("3", onImageSuccess(), onImageFailed())
    }

    /**
     * Loading is ended three ways: through uiState, the view model's dismissLoading hook and the
     * fragment's own dismissLoading.
     */
    private fun onImageSuccess(): (List<BannerBean>?) -> Unit = { data ->
        mViewModel.uiState.value = UiState.Normal
        mViewModel.dismissLoading?.invoke()
        dismissLoading()
        if (null != data && data.isNotEmpty() && !TextUtils.isEmpty(data[0].fimg)) {
            // The client is set before loadUrl so that this load's onPageFinished is caught.
            mBinding.webview.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    showDialog()
                }
            }
            mBinding.webview.loadUrl(data[0].fimg)
        }
    }

    private fun onImageFailed(): (Int, String) -> Unit = { _, _ ->
        mViewModel.uiState.value = UiState.Normal
        dismissLoading()
    }

    /**
     * 非VIP提示框，同一时间只显示一个
     */
    private fun showDialog() {
        // vipType is read again when the dialog is about to show. isAdded stops requireContext
        // from throwing if the page finishes after the fragment is detached.
        if (UserInfoMk.vipType || !isAdded || dialog?.isShowing == true) return
        val tipsDialog = CustomDialog.Builder(requireContext()).view(R.layout.dialog_vip_tips)
            .cancelTouchout(false)
            .setCancelable(true)
            .build()
        dialog = tipsDialog
        tipsDialog.show()
        tipsDialog.findViewById<TextView>(R.id.tv_msg1).setOnClickListener {
            // ACTION_DIAL only fills in the dialer, so no call permission is needed.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:02-555-0100")))
        }
        tipsDialog.findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            tipsDialog.dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dialog?.dismiss()
        dialog = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = StatisticsFragment()
    }
}
