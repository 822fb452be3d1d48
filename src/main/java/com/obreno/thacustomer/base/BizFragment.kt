/*
 * Base fragment that connects a BizViewModel to the screen. When the view is created, it listens
 * for network changes and for the view model's uiState, sending each state to an empty hook. It
 * then gives the view model two lambdas that show or hide a loading dialog. The dialog is created
 * lazily against the host activity, kept only through a weak reference, and dismissed in
 * onDestroy. The fragment also shows centred custom toasts, cancelling the previous one first.
 * Subclasses override subscribeUi and the state hooks.
 */
package com.obreno.thacustomer.base

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.obreno.baselib.AbstractBaseFragment
import com.obreno.thacustomer.R
import com.obreno.thacustomer.views.MyLoadingDialog
import java.lang.ref.WeakReference

/**
 * Fragment基类
 */
abstract class BizFragment<VM : BizViewModel, DB : ViewDataBinding> : AbstractBaseFragment<VM, DB>(), UiStateListener<UiState>, UiActions {
    private var mToast: Toast? = null
    protected var mContext: Context? = null
    private var myLoadingDialog: MyLoadingDialog? = null
    private var weakDialog: WeakReference<MyLoadingDialog>? = null
    /**
     * Passes every connectivity value to the current listener, so setting networkStateListener to
     * null silences it without touching the observer.
     */
    private val networkObserver = Observer<Boolean> {
        networkStateListener?.onNetworkConnected(it)
    }

    var networkStateListener: NetworkStateListener? = object : NetworkStateListener {
        override fun onNetworkConnected(isConnected: Boolean) {
            onConnected(isConnected)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * _subscribeUi hands the view model the lambdas these properties hold at that moment, so
     * reassigning them later does not reach the view model's copy.
     */
    var blockLoading:(cancelOnTouch: Boolean) -> Unit = {
        showLoading(it)
    }

    var blockDismiss:() -> Unit = {
        dismissLoading()
    }

    override fun showLoading(cancelOnTouch: Boolean) {
        // Returns when there is no activity or it is finishing, so no dialog is attached to a
        // window that is going away.
        activity?:return
        if (!isDetached && activity?.isFinishing == false) {
            showLoadingDialog(cancelOnTouch)
        }
    }

    override fun dismissLoading() {
       dismissLoadingDialog()
    }

    fun onConnected(isConnected:Boolean) {
    }

    override fun onReady() {

    }

    override fun onNormal() {

    }

    override fun onLoading() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Base observers and loading lambdas are in place before the subclass hook runs.
        _subscribeUi(mViewModel.uiState)
        subscribeUi()
    }

    override fun _subscribeUi(stateLiveData: LiveData<UiState>) {
        // This observer is bound to the fragment, not viewLifecycleOwner, so onDestroyView removes
        // it by hand to avoid a duplicate when the view is recreated.
        AppLiveData.observeNetwork(this, networkObserver)
        stateLiveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                is UiState.None -> onReady()
                is UiState.Loading -> onLoading()
                is UiState.Normal -> onNormal()
            }
        })
        mViewModel.setLoadingAction(blockLoading, blockDismiss)
    }

    override fun subscribeUi() {
    }

    fun toast(msg: String?) {
        // Falls back to requireContext, which throws if the fragment is detached, and caches the
        // result in mContext.
        val context = (mContext ?: requireContext().apply {
            mContext = this
        }) ?: return
        msg?.let {
            if (it.isNotEmpty()) {
                // Cancels the previous toast so quick successive calls replace the message instead
                // of queuing it.
                mToast?.cancel()
                val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val tv = TextView(context)
                tv.setTextColor(Color.WHITE)
                tv.textSize = 14f
                tv.textAlignment = View.TEXT_ALIGNMENT_CENTER
                tv.setPadding(40, 20, 40, 20)
                tv.layoutParams = layoutParams
                val linearLayout = LinearLayout(context)
                linearLayout.layoutParams = layoutParams
                linearLayout.setBackgroundResource(R.drawable.boader_radius_bg_black)
                linearLayout.addView(tv)
                val toastInit = Toast.makeText(context, it, Toast.LENGTH_SHORT)
                toastInit.setGravity(Gravity.CENTER, 0, 0)
                toastInit.view = linearLayout
                toastInit.setMargin(0f, 0f)
                tv.text = it
                mToast = toastInit
                toastInit.show()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AppLiveData.removeNetworkObserver(networkObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog is tied to the fragment rather than its view, so it is dismissed here and not
        // in onDestroyView.
        dismissLoadingDialog()
    }


    fun showLoadingDialog(cancelOnTouch: Boolean) {
        mContext ?: return
        // Creates a new dialog when none exists or the old one was collected; casting mContext to
        // Activity throws if the context is not an activity.
        if (weakDialog?.get() == null) {
            weakDialog = WeakReference(MyLoadingDialog(mContext as Activity))
        }
        if (weakDialog!!.get() != null) {
            // Returns when the dialog is already showing, so repeated showLoading calls keep a
            // single dialog.
            if (weakDialog?.get()?.isShowing == true) return
            weakDialog?.get()?.showLoading(cancelOnTouch)
        }
    }

    fun dismissLoadingDialog() {
        // Only a dialog that is showing is dismissed and released; one that was created but never
        // shown stays referenced.
        if (mContext != null && (weakDialog?.get()?.isShowing == true)) {
            weakDialog?.get()?.dismiss()
            weakDialog?.clear()
            weakDialog = null
        }
    }

}
