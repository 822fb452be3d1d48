/*
 * Keeps WebViews for reuse. init preloads one idle view, addWebView hands out an idle view or
 * builds a new one, and recycleWebView returns tracked views to the idle list or destroys
 * untracked ones. Every view is created on a MutableContextWrapper, so its base context can be
 * switched to the caller's context on checkout and back to App.instance on return. init must run
 * before addWebView, because the in-use list is created there.
 */
package com.obreno.thacustomer.uitls;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.obreno.thacustomer.App;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WebViewPool {
    private List<WebView> mUsingWebViewList;
    private List<WebView> mIdleWebViewList;

    public static WebViewPool getInstance() {
        // Holder is initialized on the first call, giving one lazily created instance.
        return Holder.sInstance;
    }

    private WebViewPool() {
    }

    /**
     * Calling init again drops both lists, along with any views they held, and preloads a fresh
     * view.
     */
    public void init() {
        mIdleWebViewList = new CopyOnWriteArrayList<>();
        mUsingWebViewList = new ArrayList<>();
        MutableContextWrapper mMutableContextWrapper = new MutableContextWrapper(App.instance);
        WebView webView = new WebView(mMutableContextWrapper);
        mIdleWebViewList.add(webView);
    }

    public WebView addWebView(Context context) {
        if (mIdleWebViewList != null && mIdleWebViewList.size() > 0) {
            WebView webView = mIdleWebViewList.remove(0);
            ((MutableContextWrapper) webView.getContext()).setBaseContext(context);
            mUsingWebViewList.add(webView);
            return webView;
        }
        MutableContextWrapper mutableContextWrapper = new MutableContextWrapper(context);
        WebView webView = new WebView(mutableContextWrapper);
        mUsingWebViewList.add(webView);
        return webView;
    }

    public void recycleWebView(WebView webView) {
        if (webView == null) return;
        ViewGroup parent = (ViewGroup) webView.getParent();
        if (parent != null) {
            parent.removeView(webView);
        }
        // Loading about:blank replaces the current page before the view is either idled or
        // destroyed.
        webView.loadUrl("about:blank");
        // Only views handed out by addWebView go back to the pool, with their clients cleared; the
        // idle list has no size limit.
        if (mUsingWebViewList != null && mUsingWebViewList.contains(webView)) {
            mUsingWebViewList.remove(webView);
            ((MutableContextWrapper) webView.getContext()).setBaseContext(App.instance);
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            mIdleWebViewList.add(webView);
        } else {
            // Views the pool did not hand out are destroyed and must not be used afterwards.
            webView.clearHistory();
            webView.destroy();
        }
    }

    private static class Holder {
        private static WebViewPool sInstance = new WebViewPool();
    }
}
