/*
 * Extension helpers for Android screens: a centred black toast, snackbars with a dismiss callback,
 * fragment show/hide and lookup by tag, view visibility toggles, and building fragments by
 * reflection with an argument bundle. The top-level mToast holds the last toast across all calls,
 * so each new toast cancels the previous one. Both snack variants take the binding root as the
 * anchor and pass it to showSnackBar.
 */
package com.obreno.baselib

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
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.google.android.material.snackbar.Snackbar

// show Toast
private var mToast: Toast? = null

/**
 * Null or empty messages are dropped; any toast still showing is cancelled first, so rapid calls
 * replace it rather than queue behind it.
 */
fun Activity.toast(msg: String?) {
    if (msg.isNullOrEmpty()) return
    mToast?.apply { cancel() }

    //创建布局参数
    var lv = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    // 1.创建Toast指向的View——TextView
    val tv = TextView(this).apply {
        setTextColor(Color.WHITE)
        textAlignment = View.TEXT_ALIGNMENT_CENTER
        setPadding(40, 20, 40, 20)
        layoutParams = lv
    }

    val ln = LinearLayout(this).apply {
        layoutParams = lv
        setBackgroundResource(android.R.color.black)
    }
    ln.addView(tv)
    // 2.构造Toast
    // 利用makeText()生成Toast
    //注意Toast.makeText()的第三个参数，这里是Toast.LENGTH_SHORT,显示的时长也是短时间
    mToast = Toast.makeText(this, msg, Toast.LENGTH_SHORT)
    // 3.调用setGravity方法调整Toast的显示位置
    mToast?.setGravity(Gravity.CENTER, 0, 0)
    // The default view from makeText is replaced by the black LinearLayout around tv, so the
    // message only shows because it is also set on tv below.
    mToast?.view = ln
    mToast?.setMargin(0f, 0f)
    tv.text = msg
    //显示Toast
    mToast?.show()
}

fun Fragment.toast(msg: String?) {
    // Only null is filtered here, and empty text is dropped by Activity.toast; runCatching catches
    // the IllegalStateException that requireActivity throws when the fragment is detached and
    // prints it.
    if (msg == null) return
    runCatching {
        requireActivity().toast(msg)
    }.onFailure {
        it.printStackTrace()
    }
}

//显示snackbar
fun showSnackBar(
    rootView: View,
    msg: String,
    length: Int,
    dismissAction: () -> Unit = {}
) {
    Snackbar.make(rootView, msg, length)
        .addCallback(object : Snackbar.Callback() {
            override fun onDismissed(
                transientBottomBar: Snackbar?,
                event: Int
            ) {
                super.onDismissed(transientBottomBar, event)
                // dismissAction runs on every dismissal, whatever the event: timeout, swipe,
                // action click or replacement by a newer snackbar.
                dismissAction()
            }
        })
        .show()
}

//显示snackbar
fun AbstractBaseActivity<*, *>.snack(
    msg: String?,
    length: Int = Snackbar.LENGTH_SHORT,
    dismissAction: () -> Unit = {}
) {
    // With no binding there is no anchor view, so nothing is shown; a null msg also shows nothing.
    val root = mBinding?.root ?: return
    msg?.run {
        showSnackBar(root, msg, length, dismissAction)
    }
}

//显示snackbar
fun AbstractBaseFragment<*, *>.snack(
    msg: String?,
    length: Int = Snackbar.LENGTH_SHORT,
    dismissAction: () -> Unit = {}
) {
    val root = mBinding?.root ?: return
    msg?.run {
        showSnackBar(root, msg, length, dismissAction)
    }
}

// show or hide fragment
fun AppCompatActivity.showFragment(frag: Fragment, containerId: Int, cur: Fragment?): Fragment {
    val transaction = supportFragmentManager.beginTransaction()
    // Adding only when not yet added keeps repeated calls from adding the same fragment twice; cur
    // is hidden rather than removed, so it keeps its view and state.
    if (!frag.isAdded) {
        transaction.add(containerId, frag)
    }
    cur?.run {
        transaction.hide(this)
    }
    transaction.show(frag).commit()
    return frag
}

// get fragment
fun makeFragmentName(viewId: Int, i: Int): String {
    // For example, makeFragmentName(5, 2) returns "android:switcher:5:2".
    return "android:switcher:$viewId:$i"
}

/**
 * The lookup uses the tag for R.id.container and position; if none is found, a new instance comes
 * from c's no-arg constructor. Any failure is printed and recovered to null, so getOrThrow does
 * not throw here.
 */
fun AppCompatActivity.getFragment(c: Class<*>, position: Int): Fragment? {
    supportFragmentManager.findFragmentByTag(
        makeFragmentName(
            R.id.container,
            position
        )
    )?.run {
        return this
    }
    return runCatching {
        c.newInstance() as Fragment
    }.recover {
        it.printStackTrace()
        null
    }.getOrThrow()
}

fun View.setVisible(visible: Boolean) {
    // GONE frees the layout space; the visible getter is true only for VISIBLE, so INVISIBLE reads
    // as false.
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

/** The same as a property: true shows the view, false hides it (GONE). */
var View.visible: Boolean
    @JvmName("isVisibleView") get() = visibility == View.VISIBLE
    /**
     * These JvmNames keep the property accessors and the two-argument setVisible from clashing on
     * the JVM with the extension setVisible(View, Boolean).
     */
    @JvmName("setVisibleView") set(value) = setVisible(value)

/** The same, in the form the screens call it: setVisible(view, visible). */
@JvmName("setVisibleOf")
fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

/**
 * The reified T supplies the class name, which is loaded with this context's class loader and
 * built with its public no-arg constructor; an empty Bundle is attached so arguments is never
 * null.
 */
inline fun <reified T : Fragment> Context.newInstanceFragment(): T {
    val args = Bundle()
    val clazz = T::class.java.name
    val newInstance = FragmentFactory
        .loadFragmentClass(classLoader, clazz)
        .getConstructor().newInstance() as T
    // The bundle gets the fragment's class loader so that parcelables inside it can be read back.
    args.classLoader = newInstance.javaClass.classLoader
    newInstance.arguments = args
    return newInstance
}

inline fun <reified T : Fragment> Context.newInstanceFragment(args: Bundle?): T {
    val clazz = T::class.java.name
    val newInstance = FragmentFactory
        .loadFragmentClass(classLoader, clazz)
        .getConstructor().newInstance() as T
    // A null args leaves arguments unset, unlike the other two overloads.
    if (args != null) {
        args.classLoader = newInstance.javaClass.classLoader
        newInstance.arguments = args
    }
    return newInstance
}

inline fun <reified T : Fragment> Context.newInstanceFragment(vararg pair: Pair<String, String>): T {
    val args = Bundle()
    // With duplicate keys, the later pair overwrites the earlier one.
    pair.forEach {
        args.putString(it.first, it.second)
    }
    val clazz = T::class.java.name
    val newInstance = FragmentFactory
        .loadFragmentClass(classLoader, clazz)
        .getConstructor().newInstance() as T
    args.classLoader = newInstance.javaClass.classLoader
    newInstance.arguments = args
    return newInstance
}
