/*
 * Shows a bill-details web page in a WebView under a toolbar with a title and a back action.
 * ARouter fills url from the route's extras. initSetup sets up the toolbar, then the WebView
 * settings and clients, and loads url last. A loading indicator is shown before loading starts and
 * dismissed when a page finishes. With an empty url nothing loads and no indicator appears.
 */
package com.obreno.thacustomer.ui.activity

import android.annotation.SuppressLint
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.obreno.baselib.setVisible
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.databinding.ActivityCodDetailBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class CodDetailActivity : BizActivity<BizViewModel, ActivityCodDetailBinding>(){
    @JvmField
    @Autowired
    var url: String = ""

    override fun providerVMClass(): Class<BizViewModel> {
        return BizViewModel::class.java
    }

    override fun layoutId(): Int {
        return R.layout.activity_cod_detail
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initSetup() {
        mBinding.toolbar.setTitle(getString(R.string.bill_details))
        // The right side of the toolbar is hidden, so only the title and back action remain.
        setVisible(mBinding.toolbar.getRightLayout(), false)
        mBinding.toolbar.finish(this)

        mBinding.webview.settings.javaScriptEnabled = true
        mBinding.webview.settings.domStorageEnabled = true
        mBinding.webview.settings.allowFileAccess = true //设置可以访问文件
        mBinding.webview.settings.databaseEnabled = true //开启数据库存储
        mBinding.webview.settings.useWideViewPort = true
        mBinding.webview.settings.setBuiltInZoomControls(true) //设置出现缩放工具
        mBinding.webview.settings.displayZoomControls = false //隐藏缩放控件
        // These two settings together let page scripts open new windows; the default
        // WebChromeClient below does not override onCreateWindow.
        mBinding.webview.settings.javaScriptCanOpenWindowsAutomatically = true
        mBinding.webview.settings.setSupportMultipleWindows(true)
        mBinding.webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE //无缓存

        mBinding.webview.settings.loadWithOverviewMode = true

        // From API 16 the setter is called directly; older versions use reflection, and any
        // failure is only printed so loading still goes ahead.
        if (android.os.Build.VERSION.SDK_INT >= 16) {
            mBinding.webview.settings.setAllowUniversalAccessFromFileURLs(false)
        } else {
            val clazz: Class<*> = mBinding.webview.settings.javaClass
            var method: Method? = null
            try {
                method = clazz.getMethod(
                    "setAllowUniversalAccessFromFileURLs",
                    java.lang.Boolean.TYPE
                )
                if (method != null) {
                    method.invoke(mBinding.webview.settings, false)
                }
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }

        }

        mBinding.webview.webViewClient = object : WebViewClient(){
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // This runs after every finished page load, including links followed inside the
                // page, and closes the indicator that showLoading opened.
                dismissLoading()
            }
        }


        mBinding.webview.webChromeClient = object : WebChromeClient(){

        }

        // An empty url skips both showLoading and loadUrl, so no indicator is left waiting for
        // onPageFinished.
        if(url.length > 0){
            showLoading(true)
            mBinding.webview.loadUrl(url)
        }
    }

}
