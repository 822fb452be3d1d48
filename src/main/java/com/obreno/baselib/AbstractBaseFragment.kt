/*
 * Base fragment that matches the activity base: it inflates a data-binding layout in onCreateView,
 * resolves its ViewModel lazily from the generic type and logs screen views to Firebase Analytics.
 * mBinding and firebaseAnalytics are lateinit and set only in onCreateView, so logEvent and
 * sendScreenEvent need the view to have been created first. The logged screen name joins the host
 * activity's name with this fragment's name, so the same fragment shows up separately under each
 * host.
 */
package com.obreno.baselib

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.firebase.analytics.FirebaseAnalytics
import com.orhanobut.logger.Logger
import com.obreno.baselib.utils.GenericUtil

import kotlin.reflect.KClass

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 *
 * @param VM  ViewModel 类型
 * @param DB
 */
abstract class AbstractBaseFragment<VM : ViewModel, DB : ViewDataBinding> : Fragment(), CoroutineScope by MainScope(),
    BasicUiInterface<VM> {

    /**
     * 泛型
     */
    lateinit var mBinding: DB

    /**
     * 推送引用
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics


    val mViewModel: VM by lazy {
        // The provider is built from this fragment, so the ViewModel belongs to the fragment and
        // not to its activity.
        val viewModelClazz = (GenericUtil.getClassType(this, ViewModel::class) as KClass<VM>).java
        (if (customFactory() == null) ViewModelProvider(this)
            .get(viewModelClazz) else ViewModelProvider(
            this,
            customFactory()!!
        )
            .get(viewModelClazz)) as VM
    }


    /**
     * onCreateView
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        // The layout is inflated with no parent and not attached, because the fragment manager
        // adds the returned root. Following viewLifecycleOwner stops binding observers when the
        // view is destroyed, even if the fragment itself lives on.
        mBinding = DataBindingUtil.inflate(inflater, layoutId(), null, false)
        //绑定生命周期
        mBinding.setLifecycleOwner(viewLifecycleOwner)
        //ViewModel 是用户界面相关的数据持有者所以不能知道关于View的对象
        initSetup()
        return mBinding.root

    }

    /**
     * log 事件
     */
    protected fun logEvent(key: String, bundle: Bundle?) {
        firebaseAnalytics.logEvent(key, bundle)
    }

    /**
     * 获取所在 Activity 的class name
     */
    private fun getActivityName(): String {
        // The host's screenName is used when the host extends AbstractBaseActivity; otherwise the
        // host's simple class name is used. requireActivity throws if the fragment is not
        // attached.
        return if (requireActivity() is AbstractBaseActivity<*, *>) {
            (requireActivity() as AbstractBaseActivity<*, *>).screenName()
        } else {
            requireActivity().javaClass.simpleName
        }
    }

    override fun sendScreenEvent() {
        Logger.v("onHiddenChanged -> show " + this::class.java.simpleName)
        val bundle = Bundle()
        // For example, a host screen name of MainActivity and a fragment screen name of
        // HomeFragment give MainActivity-HomeFragment.
        bundle.putString("screen_name", "${getActivityName()}-${screenName()}")
        bundle.putString(
            "screen_class",
            this::class.java.simpleName
        )
        logEvent("screen_view", bundle)
    }

    override fun onResume() {
        super.onResume()
        // Only a visible fragment reports, so a hidden fragment that resumes with its host logs
        // nothing.
        if(isVisible){
            sendScreenEvent()
        }
    }

    override fun onDestroy() {
        // Coroutines launched from this fragment's scope are cancelled before the base teardown.
        cancel()
        super.onDestroy()
    }

    open fun screenName(): String = this.javaClass.simpleName
    override fun customFactory(): ViewModelProvider.Factory? {
        return null
    }
}
