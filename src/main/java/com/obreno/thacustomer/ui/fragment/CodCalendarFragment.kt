/*
 * Shows a calendar page in a WebView, choosing its content by the VIP flag from UserInfoMk. When
 * the flag is true, initSetup turns on scripting, exposes intentDateHtml to page scripts and loads
 * a bundled HTML page chosen by BaseUrl.isDebugUrl. Otherwise it asks the view model for banner
 * data, loads the first banner's address into the WebView and, once that page finishes, shows a
 * tips dialog held through a WeakReference. The dialog is built at most once until
 * dismissWeakDialog clears the reference, which onDestroy also does.
 */
package com.obreno.thacustomer.ui.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizFragment
import com.obreno.thacustomer.base.UiState
import com.obreno.thacustomer.bean.BannerBean
import com.obreno.thacustomer.databinding.FragmentCodCalendarBinding
import com.obreno.thacustomer.envconfig.BaseUrl
import com.obreno.thacustomer.mk.UserInfoMk
import com.obreno.thacustomer.uitls.LanguageSPUtil
import com.obreno.thacustomer.viewmodel.CodCalendarViewModel
import com.obreno.thacustomer.views.CustomDialog
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException

class CodCalendarFragment : BizFragment<CodCalendarViewModel, FragmentCodCalendarBinding>() {

    /**
     * A non-null value means a dialog was already built. showWeakDialog returns early on it, and
     * dismissWeakDialog resets it to null so a new dialog can be built.
     */
    private var weakDialog: WeakReference<CustomDialog>? = null

    private var isInit: Boolean? = false

    override fun providerVMClass() = CodCalendarViewModel::class.java

    override fun initSetup() {
        isInit = true
        mBinding.webview.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.transparent
            )
        )
        // This resource background takes the place of the transparent color set just above,
        // because both calls set the view's background.
        mBinding.webview.setBackgroundResource(R.color.ff999999)
        mBinding.webview.apply {
            // The VIP path runs initWeb before load, so settings and the JavaScript interface are
            // in place before the page starts. The other path only sets zoom and overview settings
            // and leaves scripting at its default.
            if (UserInfoMk.getVipType()) {
                initWeb()
                load()
            } else {
                settings.apply {
                    useWideViewPort = true
                    loadWithOverviewMode = true
                    builtInZoomControls = true
                    displayZoomControls = false
                }
                getImage()
            }
        }
    }

    private fun initWeb() {
        mBinding.webview.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = false
            databaseEnabled = true
            useWideViewPort = true
            builtInZoomControls = true
            displayZoomControls = false
            javaScriptCanOpenWindowsAutomatically = true
            setSupportMultipleWindows(true)
            cacheMode = WebSettings.LOAD_NO_CACHE
            loadWithOverviewMode = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
            blockNetworkImage = false
        }

        // On the VIP path this client stays in place, because onImageSuccess, which swaps clients,
        // runs only on the non-VIP path.
        mBinding.webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                super.onReceivedSslError(view, handler, error)
                var builder = AlertDialog.Builder(requireContext())
                builder.setMessage(R.string.notification_error_ssl_cert_invalid)
                builder.setPositiveButton(
                    "continue",
                    object : DialogInterface.OnClickListener {
                        override fun onClick(di: DialogInterface?, i: Int) {
                            handler!!.proceed()
                        }
                    })
                builder.setNegativeButton(
                    "cancel",
                    object : DialogInterface.OnClickListener {
                        override fun onClick(di: DialogInterface?, i: Int) {
                            handler!!.cancel()
                        }
                    })
                val dialog = builder.create()
            }
        }
        mBinding.webview.webChromeClient = object : WebChromeClient() {
            override fun onCloseWindow(window: WebView?) {
                super.onCloseWindow(window)
            }
        }
        // From API 16 the setter is called directly. On older releases the same method is reached
        // by reflection, and a lookup or invoke failure is only printed, so the setting keeps its
        // default.
        if (Build.VERSION.SDK_INT >= 16) {
            mBinding.webview.settings.setAllowUniversalAccessFromFileURLs(false)
        } else {
            try {
                val clazz: Class<*> = mBinding.webview.settings.javaClass
                val method = clazz.getMethod(
                    "setAllowUniversalAccessFromFileURLs",
                    Boolean::class.java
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
    }

    private fun load() {
        // The interface is registered before loadUrl so the page's scripts can reach the "sunny"
        // object from the first load.
        mBinding.webview.addJavascriptInterface(intentDateHtml(), "sunny")
        if (BaseUrl.isDebugUrl) {
            mBinding.webview.loadUrl("file:///android_asset/cod/index.html")
        } else {
            mBinding.webview.loadUrl("file:///android_asset/codpro/index.html")
        }
    }

    class intentDateHtml {
        var jsStr: String = UserInfoMk.token + "@" + LanguageSPUtil.getInstance(App.instance).language
        @JavascriptInterface
        fun getToken(): String {
            return jsStr
        }

        @JavascriptInterface
        fun postData(url: String) {
            ARouter.getInstance()
                .build("/activity/CodDetail").withString("url", url)
                .navigation()
        }

    }

    var dialog: Dialog? = null

    fun getImage() {
        // The loading shown here is hidden by either callback below, on success or on failure.
        showLoading(true)
        // The callbacks are built fresh by onImageSuccess and onImageFailed for each request.
        mViewModel.getImage("4", onImageSuccess(), onImageFailed())
    }

    private fun onImageSuccess(): (List<BannerBean>?) -> Unit = { data ->
        mViewModel.uiState.value = UiState.Normal
        mViewModel.dismissLoading?.invoke()
        dismissLoading()
        if (null != data && data.isNotEmpty()) {
            // Only the first banner is used. A null or empty list, or an empty fimg, leaves the
            // WebView without a page, though loading is still dismissed.
            var fimg = data[0].fimg
            if (!TextUtils.isEmpty(fimg)) {
                mBinding.webview.loadUrl(fimg)
                // This client replaces the one in place, and every finished page calls showDialog.
                // The guard in showWeakDialog keeps that to a single dialog.
                mBinding.webview.webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        showDialog()
                    }
                }
                // The replacement chrome client ignores progress updates.
                mBinding.webview.webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView?, newProgress: Int) {

                    }
                }

            }
        }

    }

    private var newWebview: WebView? = null

    fun showDialog() {
        // VIP users never get the tips dialog, even if a page finish reaches here.
        if (UserInfoMk.getVipType()) return
        showWeakDialog()
    }

    /**
     * errorCode and msg are ignored. A failure only resets the UI state and hides loading, so no
     * page or dialog appears.
     */
    private fun onImageFailed(): (Int, String) -> Unit = { errorCode, msg ->
        mViewModel.uiState.value = UiState.Normal
        dismissLoading()
    }

    override fun onResume() {
        super.onResume()
        Log.i("fragment--COD", "onResume")
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissWeakDialog()
    }

    private fun showWeakDialog() {
        // Returning when a dialog already exists stops repeated page finishes from stacking
        // dialogs.
        if (mContext == null || weakDialog != null) {
            return
        }
        weakDialog = WeakReference(
            CustomDialog.Builder(mContext).view(R.layout.dialog_vip_tips)
                .cancelTouchout(false)
                .setCancelable(true)
                .build()
        )
        // The dialog is shown only when it is not already showing and the fragment is still
        // attached.
        if (weakDialog?.get() != null && weakDialog?.get()?.isShowing != true && isAdded) {
            weakDialog?.get()?.show()
        }
        // Both views come from dialog_vip_tips. The !! makes a cleared reference or a missing view
        // throw here.
        val tvMsg1 = weakDialog?.get()?.findViewById<TextView>(R.id.tv_msg1)!!
        val tvOk = weakDialog?.get()?.findViewById<TextView>(R.id.tv_ok)!!
        tvMsg1.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // ACTION_DIAL opens the dialer with the number filled in, without placing the
                // call.
                val intent =
                    Intent(Intent.ACTION_DIAL, Uri.parse("tel:02-555-0100"))
                startActivity(intent)
            }
        })
        tvOk.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Dismissing also nulls the reference, so a later page finish can show the dialog
                // again.
                dismissWeakDialog()
            }
        })
    }

    private fun dismissWeakDialog() {
        // Without a context this returns early, and the reference is left as it is.
        if (mContext == null) {
            return
        }
        if (weakDialog != null) {
            if (weakDialog?.get() != null && weakDialog?.get()?.isShowing() == true) {
                weakDialog?.get()?.dismiss()
            }
            // The reference is cleared and then dropped, so showWeakDialog's guard lets a new
            // dialog be built.
            weakDialog?.clear()
            weakDialog = null
        }
    }


    override fun layoutId() = R.layout.fragment_cod_calendar

    companion object {
        @JvmStatic
        fun newInstance() = CodCalendarFragment()
    }


}
