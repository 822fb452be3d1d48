package com.obreno.thacustomer.ui.activity

import android.app.AlertDialog
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.bean.PureWebBean
import com.obreno.thacustomer.databinding.ActivityPureWebBinding

/**
 * 普通的啥也不加的webview展示类
 *
 */
class PureWebActivity : BizActivity<BizViewModel, ActivityPureWebBinding>() {
    @JvmField
    @Autowired(name = "PureWebBean")
    var pureWebBean: PureWebBean? = PureWebBean()

    /**
     * Copied from the bean. Zero keeps the WebView's default text zoom, and any other value is
     * applied as a textZoom percentage.
     */
    private var textSize=0

    override fun providerVMClass(): Class<BizViewModel>? = BizViewModel::class.java

    override fun layoutId(): Int = R.layout.activity_pure_web

    /**
     * The toolbar finish hookup runs whether or not a bean is present. All web setup depends on
     * the bean.
     */
    override fun initSetup() {
        pureWebBean?.let {
            mBinding.toolbar.setTitle(it.title)
            textSize= it.textSize
            initWebView()
        }

        mBinding.toolbar.finish(this)
    }

    private fun initWebView() {
        mBinding.webview.run {
            settings?.run {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                setAppCacheEnabled(true)
                // LOAD_CACHE_ELSE_NETWORK serves a cached copy even when it is stale. It only goes
                // to the network when no cached copy exists.
                cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                setSupportZoom(true)
                useWideViewPort = true
                // SINGLE_COLUMN, together with the wide viewport and overview mode below, fits the
                // page to the screen width.
                layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                loadWithOverviewMode = true
                builtInZoomControls=true
                displayZoomControls=false
            }
        }

        // 配置缓存
        mBinding.webview.settings?.domStorageEnabled = true
        val appCachePath = App.instance.cacheDir.absolutePath
        mBinding.webview.settings?.setAppCachePath(appCachePath)
        mBinding.webview.settings?.allowFileAccess = true

        // Loading starts before the clients below are assigned and before showLoading runs.
        mBinding.webview.loadUrl(pureWebBean?.url)
        // For example, a bean textSize of 120 renders text at 120% of normal size.
        if (textSize!=0){
            mBinding.webview?.settings?.textZoom=textSize
        }

        mBinding.webview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // This is the only place that dismisses the indicator shown at the end of
                // initWebView.
                if (newProgress == 100) {
                    //进度完成
                    dismissLoading()
                }
            }
        }


        mBinding.webview.webViewClient = object : WebViewClient() {

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // super would cancel the handler at once; the user's choice below decides
                val builder =
                    AlertDialog.Builder(this@PureWebActivity)
                builder.setMessage(R.string.notification_error_ssl_cert_invalid)
                // Proceed continues loading despite the certificate error, while cancel stops the
                // load. Both buttons dereference the handler with !!, so they assume the callback
                // received a non-null handler.
                builder.setPositiveButton("continue") { _, _ ->
                    handler!!.proceed()
                }
                builder.setNegativeButton("cancel") { _, _ -> handler!!.cancel() }
                val dialog=builder.create()
                dialog.show()
            }
        }

        // Hidden again by the chrome client once progress reaches 100.
        showLoading(true)
    }


    /**
     * Only delegates to the superclass.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

}
