/*
 * Base activity that inflates its data-binding layout, resolves its ViewModel from the class's
 * generic type and reports screen views to Firebase Analytics. mBinding and firebaseAnalytics are
 * lateinit and set only in onCreate, so nothing may touch them before it runs. mViewModel is built
 * on first access and the same instance is reused after that. onCreate calls layoutId and then
 * initSetup once the binding exists, and subclasses may override customFactory and screenName. The
 * activity is its own main-thread coroutine scope, and onDestroy cancels it.
 */
package com.obreno.baselib

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.google.firebase.analytics.FirebaseAnalytics
import com.obreno.baselib.utils.FirebaseUtil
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
abstract class AbstractBaseActivity<VM : ViewModel, DB : ViewDataBinding> : AppCompatActivity(), CoroutineScope by MainScope(),
    BasicUiInterface<VM> {

    open lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * 泛型
     */
    lateinit var mBinding: DB

    /**
     * 保存状态
     */
    var savedInstanceState: Bundle? = null
        private set


    val mViewModel: VM by lazy {
        // The ViewModel class comes from GenericUtil.getClassType on this instance. If
        // customFactory returns null, the provider's default factory is used; otherwise the
        // returned factory builds the ViewModel.
        val viewModelClazz = (GenericUtil.getClassType(this, ViewModel::class) as KClass<VM>).java
        (if (customFactory() == null) ViewModelProvider(this)
            .get(viewModelClazz) else ViewModelProvider(
            this,
            customFactory()!!
        )
            .get(viewModelClazz)) as VM
    }

    /**
     * 页面路由方法
     */
    open fun navTo(routePath: String) {
        ARouter.getInstance().build(routePath).navigation()
    }


    /**
     * log 事件
     */
    protected fun logEvent(key: String, bundle: Bundle?) {
        firebaseAnalytics.logEvent(key, bundle)
    }

    private fun setFragmentScreenEvent(){
        supportFragmentManager.fragments.forEach {
            it?.let { f ->
                if (f is AbstractBaseFragment<*, *>){
                    if (f.isVisible){
                        FirebaseUtil.sendScreenEvent(firebaseAnalytics,f.screenName(), f::class.java.simpleName)
                    }
                }
            }
        }
    }


    /**
     * 推送屏幕事件 只能在 activity 对应用户可见的情况下使用 否则数据错乱
     */
    override fun sendScreenEvent() {
        FirebaseUtil.sendScreenEvent(firebaseAnalytics, screenName(), this::class.java.simpleName)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including a return from another screen, so each return logs a
        // new screen view.
        sendScreenEvent()
    }

    /**
     * onCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.savedInstanceState = savedInstanceState
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        ARouter.getInstance().inject(this)
        // This replaces the content view with the bound layout. Making the activity the lifecycle
        // owner lets LiveData used in binding expressions update the views only while the activity
        // is active.
        mBinding = DataBindingUtil.setContentView(this, layoutId())
        //绑定生命周期
        mBinding.setLifecycleOwner(this)//ViewModel is a UI-related data holder, so it must not know about View objects.
        //ViewModel 是用户界面相关的数据持有者所以不能知道关于View的对象
        initSetup()
    }


    override fun onDestroy() {
        // The main scope is cancelled before the base teardown, so coroutines launched from this
        // activity stop first.
        cancel()
        super.onDestroy()
    }


    /**
     * 屏幕名称 默认类名
     */
    open fun screenName(): String = this.javaClass.simpleName


    /**
     * Returning null makes mViewModel use ViewModelProvider's default factory.
     */
    override fun customFactory(): ViewModelProvider.Factory? {
        return null
    }
}
