/*
 * Shows a calendar web page bundled in the app's assets and gives its scripts the signed-in user's
 * token and current language. initSetup configures the WebView, installs default clients, logs the
 * stored language and then calls load. load registers an intentDateHtml bridge under the name
 * "sunny" and picks the debug or production page from BaseUrl.isDebugUrl. The bridge reads token
 * and language once, when it is built, so the page sees the values in effect when load ran.
 */
package com.obreno.thacustomer.ui.activity

import android.annotation.SuppressLint
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.databinding.ActivityCodCalendarBinding
import com.obreno.thacustomer.envconfig.BaseUrl
import com.obreno.thacustomer.mk.UserInfoMk
import com.obreno.thacustomer.uitls.LanguageSPUtil
import com.obreno.thacustomer.viewmodel.CodViewModel
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class CodCalendarActivity : BizActivity<CodViewModel, ActivityCodCalendarBinding>(){

    var jsStr: String = ""

    override fun providerVMClass(): Class<CodViewModel> {
        return CodViewModel::class.java
    }

    override fun layoutId(): Int {
        return R.layout.activity_cod_calendar
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initSetup() {
        // JavaScript has to be on, or the page could not call the bridge that load registers.
        mBinding.webview.settings.javaScriptEnabled = true
        mBinding.webview.settings.domStorageEnabled = true
        mBinding.webview.settings.allowFileAccess = false //禁止访问本地文件（android_asset 仍可加载）
        mBinding.webview.settings.databaseEnabled = true //开启数据库存储
        mBinding.webview.settings.useWideViewPort = true
        mBinding.webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE //无缓存

        // From API 16 the setter is called directly; on older versions it is found by reflection,
        // and a lookup or call failure is only printed so setup still reaches load.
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
            }
        }


        mBinding.webview.webChromeClient = object : WebChromeClient(){

        }

        Log.i("=====22", LanguageSPUtil.getInstance(App.instance).language)
        load()
    }

    // 提供给日程网页的 JS 接口，返回 "token@语言"
    class intentDateHtml {
        var jsStr = ""
        init {
           // The parts are joined with "@", so token "abc" and language "en" give "abc@en".
           val str1 = "${UserInfoMk.getToken()}@${LanguageSPUtil.getInstance(App.instance).getLanguage()}"
            this.jsStr = str1
        }

        /**
         * Only methods with this annotation can be reached from page scripts; it returns the
         * string built in init, not a fresh read.
         */
        @JavascriptInterface
        fun getToken(): String {
            return jsStr
        }
    }

    private fun load(){
        // The bridge is added before loadUrl so it already exists when the page's scripts run.
        mBinding.webview.addJavascriptInterface(intentDateHtml(), "sunny")
        if(BaseUrl.isDebugUrl){
            mBinding.webview.loadUrl("file:///android_asset/cod/index.html")
        }else{
            mBinding.webview.loadUrl("file:///android_asset/codpro/index.html")
        }
    }
}
