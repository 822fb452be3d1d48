/*
 * Shows the about screen with a title, an HTML-formatted version line and the app icon, and opens
 * the "/activity/SwitchUrl" route when the icon is tapped three times within one second. mHits
 * holds the most recent tap times, oldest first, and continuousClick shifts it on each tap.
 */
package com.obreno.thacustomer.ui.activity

import android.os.SystemClock
import android.text.Html
import com.alibaba.android.arouter.launcher.ARouter
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.databinding.ActivityAboutUsBinding
import com.obreno.thacustomer.uitls.AppInfoUtil

/**
 * 关于我们
 */
class AboutUsActivity : BizActivity<BizViewModel, ActivityAboutUsBinding>() {
    private val COUNTS = 3//点击次数
    private val DURATION = (1000).toLong()//规定有效时间
    private var mHits = LongArray(COUNTS)
    override fun providerVMClass(): Class<BizViewModel>? {
        return BizViewModel::class.java
    }

    override fun initSetup() {
        mBinding.toolbar.setTitle(getString(R.string.about_us))
        mBinding.toolbar.finish(this)
        val string = "<strong>${"<font>Version:&emsp</font>"}</strong>"+"${AppInfoUtil.getAppVersionName(this)}"
        mBinding.tvVersion.text = Html.fromHtml(string)
        mBinding.ivAppLogo.setImageBitmap(AppInfoUtil.getAppBitmap(this))
        mBinding.ivAppLogo.setOnClickListener {
            continuousClick(COUNTS,DURATION)
        }
    }
    /**
     * 实现连续点击
     * @param count 点击次数
     * @param time 规定有效时间
     */
    private fun continuousClick(count: Int, time: Long) {
        // Drops the oldest time so the newest can go last. Taps at 1000, 1400 and 1900 ms give
        // [1000, 1400, 1900], and 1000 >= 1900 - 1000 opens the route.
        System.arraycopy(mHits, 1, mHits, 0, mHits.size - 1)
        //实现左移，然后最后一个位置更新距离开机的时间，如果最后一个时间和最开始时间小于DURATION，即连续3次点击
        mHits[mHits.size - 1] = SystemClock.uptimeMillis()
        if (mHits[0] >= SystemClock.uptimeMillis() - DURATION) {
            // Clearing the times means the next trigger needs three new taps.
            mHits = LongArray(COUNTS)//重新初始化数组
            //跳到切换地址的界面
            ARouter.getInstance().build("/activity/SwitchUrl").navigation()
        }
    }
    override fun layoutId(): Int = R.layout.activity_about_us
}
