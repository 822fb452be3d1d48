package com.fenvobex.kotlindemo.view

import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentManager

/**
 * Des:用在BaseDialog 中
 * 默认matchparent 不遮盖
 * 设置dialog 宽高百分比  0-1
 *
 */

interface IDialog {

    /**
     * 与Activity一致
     */
    fun getLayoutId(): Int

    /**
     * 设置dialog 宽度百分比  0-1
     * 默认 match_parent
     */
    fun getWidthPercentSize(): Float

    /**
     * 设置dialog 高度百分比  0-1
     * 默认 match_parent
     */
    fun getHeightPercentSize(): Float

    /**
     * 与Activity一致
     */
    fun initViewAndData(savedInstanceState: Bundle?)

    /**
     * 替换 FragmentActivity 源码中的findViewById 方法
     */
    fun <T : View?> findViewById(viewId: Int): T

    /**
     * show 必须要满足 生命周期到 STARTED
     */
    fun show(manager: FragmentManager)

}
