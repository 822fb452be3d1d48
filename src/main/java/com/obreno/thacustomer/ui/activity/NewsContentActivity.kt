/*
 * Shows a single Message received on the "/activity/NewsContent" route, filling the title, a
 * source line ending in dingTime, and the body text from data in initSetup.
 */
package com.obreno.thacustomer.ui.activity

import android.app.Activity
import com.alibaba.android.arouter.facade.annotation.Route
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.bean.Message
import com.obreno.thacustomer.databinding.ActivityNewsContentBinding

@Route(path = "/activity/NewsContent")
class NewsContentActivity : BizActivity<BizViewModel, ActivityNewsContentBinding>() {
    @JvmField
    var data: Message? = Message()

    override fun providerVMClass(): Class<BizViewModel> = BizViewModel::class.java

    override fun initSetup() {
        mBinding.toolbar.setTitle(getString(R.string.news_content))
        mBinding.toolbar.finish(this)
        // When data is null, the text views keep their layout contents.
        data?.let {
            mBinding.tvTitleContent.text = it.title
            mBinding.tvSource.text = getString(R.string.Source) + "   " + it.dingTime
            mBinding.tvContent.setText(it.text)
        }
    }

    /**
     * Back sets RESULT_OK, which NewsActivity checks against its request code to reload the list.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun layoutId() = R.layout.activity_news_content
}
