/*
 * Shows the support chat page in an embedded WebView. initSetup turns the stored language code
 * into a locale tag, picks the staging or production address from BaseUrl.isDebugUrl, sets up the
 * toolbar and WebView, enables cookies, and only then loads the page.
 */
package com.obreno.thacustomer.ui.activity

import android.app.AlertDialog
import android.net.http.SslError
import android.os.Build
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.databinding.ActivityCustomerServiceBinding
import com.obreno.thacustomer.envconfig.BaseUrl
import com.obreno.thacustomer.uitls.LanguageSPUtil
import android.content.DialogInterface

class CustomerServiceActivity : BizActivity<BizViewModel, ActivityCustomerServiceBinding>() {
    @JvmField
    var billcode: String = ""

    override fun layoutId(): Int = R.layout.activity_customer_service

    override fun providerVMClass(): Class<BizViewModel>? = BizViewModel::class.java

    override fun initSetup() {
        // Only zh, en and th are rewritten below. Any other stored value passes into the query
        // string unchanged, and a null value is written as the text null by the string template.
        var language: String? = LanguageSPUtil.getInstance(App.instance).getLanguage();

        when (language) {
            "zh" -> language = "zh-cn";
            "en" -> language = "en-us";
            "th" -> language = "th-th";
        }
        // Both addresses carry the same query, so a stored en becomes lang=en-us&source=vipapp on
        // either host.
        val url = if (BaseUrl.isDebugUrl) {
            "https://staging.support-desk.example/im/index/index?lang=$language&source=vipapp";
        } else {
            "https://support-desk.example/im/index/index?lang=$language&source=vipapp";
        }

        mBinding.apply {
            toolbar.setTitle(resources.getString(R.string.customer_service))
            toolbar.setStatusBarHeight()
            toolbar.finish(this@CustomerServiceActivity)
            wvService.settings.apply {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                setAppCacheEnabled(true)
                // LOAD_CACHE_ELSE_NETWORK serves any cached copy, even a stale one, and goes to
                // the network only when nothing is cached.
                setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK)
                //支持缩放
                setSupportZoom(true)
                //使用宽视口
                setUseWideViewPort(true)
                //将图片调整到适合webView的大小
                setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)

                //是否现实缩放控件
                setDisplayZoomControls(true)

                setDefaultFontSize(12)

            }

            wvService.isHorizontalScrollBarEnabled = false//水平不显示


            wvService.setWebViewClient(object : WebViewClient() {
                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    super.onReceivedSslError(view, handler, error);
                    val builder = AlertDialog.Builder(this@CustomerServiceActivity);
                    builder.setMessage(R.string.notification_error_ssl_cert_invalid);
                    builder.setNegativeButton("cancel", DialogInterface.OnClickListener { dialog, which ->
                        handler!!.cancel()
                    });
                    val dialog = builder.create()
                    dialog.show()
                }

            })



            // From Lollipop on, third-party cookies are off by default for each WebView and must
            // be allowed on wvService itself. Older versions have only the global accept switch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CookieManager.getInstance().setAcceptThirdPartyCookies(wvService, true)
            } else {
                CookieManager.getInstance().setAcceptCookie(true)
            }

            // loadUrl comes last, so the settings, client and cookie policy above are in place
            // before the first request.
            wvService.loadUrl(url)
        }
    }
}
