/*
 * Base activity that routes a view model's UiState LiveData and the shared AppLiveData network
 * flag into overridable screen hooks. In onCreate it records itself as mActivity, subscribes to
 * both streams, hands its show and dismiss lambdas to the view model via setLoadingAction, then
 * tints the status bar. It gives subclasses a weakly held loading dialog, a custom centered toast,
 * vibration and keyboard helpers. onDestroy removes the network observer and dismisses the dialog.
 * The locale is applied in attachBaseContext, and portrait orientation is enforced on each resume.
 */
package com.obreno.thacustomer.base

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.githang.statusbar.StatusBarCompat
import com.orhanobut.logger.Logger
import com.obreno.baselib.AbstractBaseActivity
import com.obreno.thacustomer.R
import com.obreno.thacustomer.uitls.LocalManageUtil
import com.obreno.thacustomer.uitls.LogUtils
import com.obreno.thacustomer.uitls.VibrateHelper
import com.obreno.thacustomer.views.MyLoadingDialog

import java.lang.ref.WeakReference

abstract class BizActivity<VM : BizViewModel, DB : ViewDataBinding>(): AbstractBaseActivity<VM, DB>(),
    UiStateListener<UiState>, UiActions {
    var mActivity: Activity?=null
    private var weakDialog: WeakReference<MyLoadingDialog>? = null
    //震动
    private var vibrate: VibrateHelper? = null
    /**
     * Built on first access and cached in vibrate afterwards.
     */
    private val vibrator: VibrateHelper?
        get() {
            if (vibrate == null) {
                vibrate = VibrateHelper(this)
            }
            return vibrate
        }

    /**
     * A default of 10 ms gives a short tap.
     */
    fun vibrate(millis: Long = 10) {
        vibrator?.vibrate(millis)
    }

    /**
     * These are vars, so a subclass can swap them before onCreate passes them to the view model;
     * reassigning later does not change the lambdas already passed.
     */
    var blockLoading: (cancelOnTouch: Boolean) -> Unit = {
        showLoading(it)
    }
    var blockDismiss: () -> Unit = {
        dismissLoading()
    }

    override fun showLoading(cancelOnTouch: Boolean) {
        // Skips showing while the activity is finishing, so no dialog is opened on a closing
        // window.
        if (this.isFinishing) return
        showLoadingDialog(cancelOnTouch)
    }

    override fun dismissLoading() {
        dismissLoadingDialog()
    }

    protected fun setState(state: UiState) {
        // Assigning value is LiveData.setValue, so this must run on the main thread.
        mViewModel.uiState.value = state
    }

    /**
     * Network updates go from AppLiveData through networkObserver to this listener and then to
     * onConnected.
     */
    private var networkStateListener: NetworkStateListener? = object : NetworkStateListener {
        override fun onNetworkConnected(isConnected: Boolean) {
            this@BizActivity.onConnected(isConnected)
        }
    }

    private val networkObserver = Observer<Boolean> { state ->
        networkStateListener?.onNetworkConnected(state)
    }

    /**
     * Only logs; it is not open, so subclasses cannot override it.
     */
    fun onConnected(isConnected: Boolean) {
        Logger.w("${this.javaClass.simpleName} Network is connected -> $isConnected")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog helpers check mActivity and do nothing until it is set here.
        mActivity=this
        // Observers and loading lambdas are in place before the subclass's subscribeUi runs.
        _subscribeUi(mViewModel.uiState)
        subscribeUi()
        initBar()
        LogUtils.d("当前Activity: ${this.javaClass.simpleName}")
    }
    private fun initBar(){
        StatusBarCompat.setStatusBarColor(
            this,
            ContextCompat.getColor(this, R.color.red)
        )
    }

    override fun _subscribeUi(stateLiveData: LiveData<UiState>) {
        // The flag starts with a value, so the observer receives the current state as soon as the
        // activity is started.
        AppLiveData.observeNetwork(this, networkObserver)
        // Each UiState subtype maps to a hook that is empty here for subclasses to fill.
        stateLiveData.observe(this) { uiState ->
            when (uiState) {
                is UiState.Normal -> this.onNormal()
                is UiState.Loading -> this.onLoading()
                is UiState.None -> this.onReady()
            }
        }
        mViewModel.setLoadingAction(blockLoading, blockDismiss)
    }

    override fun attachBaseContext(newBase: Context) {
        //替换系统语言
        super.attachBaseContext(LocalManageUtil.setLocal(newBase))
    }


    override fun onDestroy() {
        super.onDestroy()
        // Removed explicitly as well as by lifecycle, then any showing dialog is closed.
        AppLiveData.removeNetworkObserver(networkObserver)
        dismissLoadingDialog()
    }


    /**
     * 隐藏键盘
     */
    open fun hideInputMethod(activity: Activity) {
        val imm = activity.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        try {
            // When nothing has focus, the !! throws, and the catch only prints the stack trace, so
            // the call does nothing.
            imm.hideSoftInputFromWindow(activity!!.currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only requests showing the keyboard for view; any exception is swallowed silently.
     */
    open fun toggleSoftInput(view: View?) {
        try {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.HIDE_NOT_ALWAYS)
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        //保持竖屏
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onResume()
    }

    override fun onLoading() {
    }

    override fun onNormal() {
    }

    override fun onReady() {
    }

    override fun subscribeUi() {
    }
    private var mToast: Toast? = null
    public fun toast(msg: String?) {
        // Null or empty messages show nothing.
        if (msg == null || msg.isEmpty()) {
            return
        }
        // Cancelling the previous toast makes rapid calls replace it rather than queue behind it.
        if (mToast != null) {
            mToast?.cancel()
        }
        // The custom view is white 14 sp centered text with 40 px by 20 px padding on a rounded
        // black background, and the toast is placed at screen center.
        val layoutparams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        val txt = TextView(this)
        txt.setTextColor(Color.WHITE)
        txt.textSize = 14f
        txt.textAlignment = View.TEXT_ALIGNMENT_CENTER
        txt.setPadding(40, 20, 40, 20)
        txt.layoutParams = layoutparams
        val layout = LinearLayout(this)
        layout.layoutParams = layoutparams
        layout.setBackgroundResource(R.drawable.boader_radius_bg_black)
        layout.addView(txt)
        val toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.view = layout
        toast.setMargin(0f, 0f)
        txt.text = msg
        mToast = toast
        // 显示Toast信息
        mToast?.show()
    }
    /**
     * 显示dialog
     */
    fun showLoadingDialog(cancelOnTouch: Boolean) {
        if (mActivity == null) {
            return
        }
        if (weakDialog?.get() == null) {
            // Built when absent or collected and held weakly; later calls reuse it while it is still reachable.
            weakDialog  = WeakReference(MyLoadingDialog(this))
        }
            if (weakDialog?.get() != null) {
            // Shows only a dialog not yet showing, so repeated calls do not stack.
            if (weakDialog?.get()?.isShowing == false) {
                weakDialog?.get()?.showLoading(cancelOnTouch)
            }
        }
    }
    /**
     * dismissLoadingDialog
     */
    fun dismissLoadingDialog() {
        if (mActivity == null) {
            return
        }
        if (weakDialog == null) {
            return
        }
            if (weakDialog?.get() != null) {
            // Only a showing dialog is dismissed and its reference dropped, so the next show
            // builds a new one; a non-showing dialog stays referenced.
            if (weakDialog?.get()?.isShowing == true) {
                weakDialog?.get()?.dismiss()
                weakDialog?.clear()
                weakDialog = null
            }
        }
    }
}
