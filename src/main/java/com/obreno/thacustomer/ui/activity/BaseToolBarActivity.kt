/*
 * Base for screens that need only a toolbar. It binds the shared toolbar layout with a plain
 * BizViewModel, titles the toolbar from screenName(), applies the status bar height and passes
 * this activity to toolbar.finish.
 */
package com.obreno.thacustomer.ui.activity

import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.databinding.ActivityBaseToolBarBinding

/**
 * 提供通用的toolBar界面基础，无需重复编写类似的xml
 */
abstract class BaseToolBarActivity :
    BizActivity<BizViewModel, ActivityBaseToolBarBinding>() {
    override fun providerVMClass(): Class<BizViewModel> = BizViewModel::class.java

    override fun layoutId(): Int = R.layout.activity_base_tool_bar

    override fun initSetup() {

        mBinding.run {
            toolbar.setTitle(screenName())
            toolbar.setStatusBarHeight()
            toolbar.finish(this@BaseToolBarActivity)
        }
    }
}
