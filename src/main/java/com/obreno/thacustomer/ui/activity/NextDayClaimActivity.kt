/*
 * Builds a two-tab screen, processing and processed, where each tab has its own fragment in a
 * ViewPager. It also wires a back button and a claim entry that opens "/activity/Claim". initSetup
 * calls initView, initData and initListener in that order, once. The pager adapter gets the
 * fragment and title lists filled in initData, and the tabs are then bound to the pager.
 */
package com.obreno.thacustomer.ui.activity

import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.obreno.thacustomer.R
import com.obreno.thacustomer.adapter.ExpressViewPageAdapter
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.databinding.ActivityNextDayClaimBinding
import com.obreno.thacustomer.ui.fragment.ProcessedFragment
import com.obreno.thacustomer.ui.fragment.ProcessingFragment
import com.obreno.thacustomer.uitls.OnMultiClickListener

/**
 * 次日理赔
 */
class NextDayClaimActivity : BizActivity<BizViewModel, ActivityNextDayClaimBinding>() {
    private var viewPagerAdapter: ExpressViewPageAdapter? = null
    private var fragmentList: ArrayList<Fragment> = arrayListOf()
    /**
     * Kept parallel to fragmentList: index 0 is processing and index 1 is processed, and the
     * adapter pairs them by position.
     */
    private var titleList: ArrayList<String> = arrayListOf()

    override fun providerVMClass() = BizViewModel::class.java
    override fun initSetup() {
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        mBinding.tvTitle.text = getString(R.string.next_day_claim)
    }

    private fun initData() {
        mBinding.tablayout.addTab(mBinding.tablayout.newTab().setText(getString(R.string.processing)))
        mBinding.tablayout.addTab(mBinding.tablayout.newTab().setText(getString(R.string.processed)))
        titleList.add(getString(R.string.processing));
        titleList.add(getString(R.string.processed));
        // Adding fragments in this order keeps them aligned with the titles and tabs above.
        fragmentList.add(ProcessingFragment.newInstance())
        fragmentList.add(ProcessedFragment.newInstance())
        viewPagerAdapter =
            ExpressViewPageAdapter(supportFragmentManager, fragmentList, titleList);
        mBinding.viewPager.adapter = viewPagerAdapter;
        mBinding.viewPager.setNoScroll(false)//true禁止滑动,false开启滑动
        // Binds the tabs to the pager so that picking a tab and swiping pages stay in step.
        mBinding.tablayout.setupWithViewPager(mBinding.viewPager);
    }


    private fun initListener() {
        mBinding.flBack.setOnClickListener {
            finish()
        }
        // Opens the claim route with a fade in and fade out transition.
        mBinding.llClaim.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                ARouter.getInstance().build("/activity/Claim")
                    .withTransition(
                        R.anim.fragment_fade_enter,
                        R.anim.fragment_fade_exit
                    )
                    .navigation()
            }
        })

    }

    override fun layoutId() = R.layout.activity_next_day_claim

}
