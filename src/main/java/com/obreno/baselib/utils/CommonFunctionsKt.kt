/*
 * Extension helpers for user feedback and content: toasts and snackbars that skip a null message,
 * a fragment show/hide switch in one transaction, and Glide image loading into an ImageView.
 */
@file:JvmName("CommonFunctionsKt")

package com.obreno.baselib.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.snackbar.Snackbar
import com.obreno.baselib.AbstractBaseActivity
import com.obreno.baselib.AbstractBaseFragment
import com.donkingliang.imageselector.utils.UriUtils
import com.donkingliang.imageselector.utils.VersionUtils

/**
 * @describe 常用函数
 */

/**
 * 显示Toast 当msg为null时不显示
 */
@SuppressLint("ShowToast")
fun Activity.toast(msg: String?){
    msg?.also {
        Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
    }
}

/**
 * fragment 显示Toast
 */
fun Fragment.toast(msg: String?){
    msg?.also {
        try {
            // requireActivity throws when the fragment isn't attached to an activity; the
            // exception is only printed, so the toast is silently dropped.
            requireActivity().toast(msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

fun showSnackBar(rootView: View, msg: String, length: Int, dismissAction: () -> Unit = {}){
    Snackbar.make(rootView, msg, length)
        .addCallback(object : Snackbar.Callback(){
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                // Runs after any dismissal, whether by timeout, swipe, action or replacement by
                // another snackbar.
                dismissAction()
            }
        })
        .show()
}

fun AbstractBaseActivity<*,*>.snack(msg: String?, length: Int = Snackbar.LENGTH_SHORT, dismissAction: () -> Unit = {}){
    // Nothing is shown until the binding exists, since the snackbar anchors to its root view.
    mBinding?.also {
        msg?.also {
            showSnackBar(mBinding!!.root, msg, length, dismissAction)
        }
    }
}

fun AbstractBaseFragment<*,*>.snack(msg: String?, length: Int = Snackbar.LENGTH_SHORT, dismissAction: () -> Unit = {}){
    mBinding?.also {
        msg?.also {
            showSnackBar(mBinding!!.root, msg, length, dismissAction)
        }
    }
}

/**
 * Fragment显示/隐藏
 * @param frag Fragment 要显示
 * @param containerId Int fragment加载的容器id
 * @param cur Fragment? 要隐藏
 */
fun AppCompatActivity.showFragment(frag: Fragment, containerId: Int, cur: Fragment?): Fragment {
    val fm = supportFragmentManager.beginTransaction()
    // Adding only once keeps repeated switches from attaching the same fragment twice; an added
    // fragment is just shown again.
    if (!frag.isAdded){
        fm.add(containerId, frag)
    }
    if (cur != null) fm.hide(cur)
    // commit only schedules the transaction, so the switch takes effect when the fragment manager
    // runs it.
    fm.show(frag).commit()
    return frag
}

/**
 * 加载图片
 * @param url String?
 * @param anim Boolean
 */
fun ImageView.loadImg(url: String?, anim: Boolean = true){
    url?.also {
        // From Android Q the path is turned into a content URI before loading; crossfade applies
        // only when anim is true.
        if (VersionUtils.isAndroidQ()) {
            Glide.with(this).load(UriUtils.getImageContentUri(context, it)).run {
                if (anim)
                    transition(DrawableTransitionOptions.withCrossFade())
                into(this@loadImg)
            }
        } else {
            Glide.with(this).load(it).run {
                if (anim)
                    transition(DrawableTransitionOptions.withCrossFade())
                into(this@loadImg)
            }
        }
    }
}

/**
 * 加载图片
 * @param url String?
 */
fun ImageView.loadImg(url: String?){
    // A call with only a URL resolves to this overload rather than the one with a default anim, so
    // it skips the crossfade option and the content-URI conversion.
    url?.also {
        Glide.with(this).load(it).into(this@loadImg)
    }
}
