/*
 * Shows which backend environment the app is using and lets the user pick another. On setup it
 * reads the BaseUrl flags and marks the active row among release, debug and UAT with the circle1
 * drawable, giving the other two circle3. Taps on each marker are forwarded to its row, and a row
 * opens EnvConfigManager's environment dialog with index 0, 1 or 2 for release, debug or UAT.
 */
package com.obreno.thacustomer.ui.activity

import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.databinding.ActivitySwitchUrlBinding
import com.obreno.thacustomer.envconfig.BaseUrl
import com.obreno.thacustomer.envconfig.EnvConfigManager
import com.obreno.thacustomer.uitls.LogUtils

class SwitchUrlActivity: BizActivity<BizViewModel, ActivitySwitchUrlBinding>() {
    override fun providerVMClass(): Class<BizViewModel>? {
        return BizViewModel::class.java
    }

    override fun layoutId(): Int {
        return R.layout.activity_switch_url
    }

    private var selectedURL: Boolean = false

    private val baseDebugUrl = "https://api-uat.example/customer-app-api/"

    override fun initSetup() {
        mBinding.toolbar.apply {
            finish(this@SwitchUrlActivity)
            setTitle(getString(R.string.select_interface))
        }

        // True only when the active base URL is exactly the UAT address held in baseDebugUrl.
        selectedURL = baseDebugUrl == BaseUrl.urlSet().baseUrl
        LogUtils.e("------------>" + BaseUrl.urlSet().baseUrl)
        // isTestUrl is checked first, so if it and isUatUrl were both true the debug row would be
        // marked. When neither is set, the release row is marked.
        if(BaseUrl.isTestUrl) {
            mBinding.let {
                it.cbRelease.background =
                    resources.getDrawable(R.mipmap.circle3)
                it.cbUat.background =
                    resources.getDrawable(R.mipmap.circle3)
                it.cbDebug.background =
                    resources.getDrawable(R.mipmap.circle1)
            }
        }else if(BaseUrl.isUatUrl) {
            mBinding.let {
                it.cbDebug.background =
                    resources.getDrawable(R.mipmap.circle3)
                it.cbUat.background =
                    resources.getDrawable(R.mipmap.circle1)
                it.cbRelease.background =
                    resources.getDrawable(R.mipmap.circle3)
            }
        } else {
            mBinding.let {
                it.cbDebug.background =
                    resources.getDrawable(R.mipmap.circle3)
                it.cbUat.background =
                    resources.getDrawable(R.mipmap.circle3)
                it.cbRelease.background =
                    resources.getDrawable(R.mipmap.circle1)
            }
        }

        // Forwarding marker taps to the rows keeps each row's click handler as the single place
        // that decides whether to open the dialog.
        mBinding.cbRelease.setOnClickListener {
            mBinding.llRelease.performClick()
        }
        mBinding.cbDebug.setOnClickListener {
            mBinding.llDebug.performClick()
        }
        mBinding.cbUat.setOnClickListener {
            mBinding.llUat.performClick()
        }
        mBinding.llRelease.setOnClickListener {
            // The release row opens the dialog only when BaseUrl.isDebugUrl is true; otherwise
            // the tap does nothing.
            if (BaseUrl.isDebugUrl) {
                EnvConfigManager.showEnvListDialog(this, 0)
            }
        }
        // Tapping the debug row while already on the test address does nothing; from any other
        // environment it opens the dialog with index 1.
        mBinding.llDebug.setOnClickListener {
            //当前连接测试地址
            if (BaseUrl.isTestUrl) {
                return@setOnClickListener
            } else {
                EnvConfigManager.showEnvListDialog(this, 1)
            }
        }
        // Same guard for UAT: the dialog opens with index 2 only when UAT is not already active.
        mBinding.llUat.setOnClickListener {
            if (BaseUrl.isUatUrl) {
                return@setOnClickListener
            } else {
                EnvConfigManager.showEnvListDialog(this, 2)
            }
        }
    }
}
