package com.obreno.baselib

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Implementers supply the layout, setup, factory and ViewModel class. VM fixes the type that
 * providerVMClass returns.
 */
interface BasicUiInterface<VM : ViewModel> {
    /**
     * 布局资源id
     * @return Int
     */
    fun layoutId(): Int

    /**
     * 设置布局监听等
     */
    fun initSetup()

    /**
     * 自定义ViewModelFactory（若使用自定义ViewModel需覆写此方法）
     * @return Factory
     */
    fun customFactory():ViewModelProvider.Factory?

    /**
     * 关联ViewModel与Activity
     * @return Class<VM>
     */
    fun providerVMClass(): Class<VM>?
    /**
     * 发送页面开启事件消息
     */
    fun sendScreenEvent()

}
