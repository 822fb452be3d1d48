/*
 * Builds the VIP tab as two pages, statistics and the COD calendar, in a ViewPager linked to a
 * TabLayout. initSetup fills the fragment list and the title list in the same order before initTab
 * hands both to the adapter, so index 0 is statistics and index 1 is the calendar. Selecting a tab
 * calls getImage with that position. getImage does nothing for VIP users. For others, it calls the
 * page's own getImage if that page is added, or otherwise adds a new instance to
 * parentFragmentManager. showDialog, also skipped for VIP users, shows a tips dialog whose message
 * opens the dialer and whose OK button closes it.
 */
package com.obreno.thacustomer.ui.fragment

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.obreno.baselib.setVisible
import com.obreno.thacustomer.R
import com.obreno.thacustomer.adapter.BaseFragmentPagerAdapter
import com.obreno.thacustomer.base.BizFragment
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.databinding.FragmentTabVipBinding
import com.obreno.thacustomer.mk.UserInfoMk
import com.obreno.thacustomer.views.CustomDialog

class TabVipFragment : BizFragment<BizViewModel, FragmentTabVipBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = TabVipFragment()
    }

    override fun providerVMClass(): Class<BizViewModel> = BizViewModel::class.java
    override fun layoutId(): Int = R.layout.fragment_tab_vip

    /**
     * This is set in initTab. It must be set before getImage runs, because casting a null item to
     * a page type throws.
     */
    private var adapter: BaseFragmentPagerAdapter? = null

    /**
     * This runs parallel to fragments: titleList[i] is the label for fragments[i].
     */
    private val titleList = ArrayList<String>()
    private val fragments = ArrayList<Fragment>()

    override fun initSetup() {
        mBinding.toolbar.backView.setVisible(false)
        mBinding.toolbar.setTitle("VIP")
        // The order here fixes the positions getImage expects. Position 0 must be a
        // StatisticsFragment and position 1 a CodCalendarFragment, or its casts throw
        // ClassCastException.
        fragments.add(StatisticsFragment())
        fragments.add(CodCalendarFragment())
        titleList.add(getString(R.string.statistics))
        titleList.add(getString(R.string.cod_calendar))
        initTab()
    }

    private fun initTab() {
        adapter = BaseFragmentPagerAdapter(
            childFragmentManager,
            fragments,
            titleList
        )
        mBinding.viewPager.adapter = adapter
        mBinding.viewPager.noScroll = false//设置可滑动
        // There are only two pages, so a limit of 2 keeps both pages alive once they are created.
        mBinding.viewPager.offscreenPageLimit = 2 //设置缓存界面数 ,与下面的监听一起使用
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps tab
        // selection and paging in sync.
        mBinding.tab.setupWithViewPager(mBinding.viewPager)
        //设置监听使Fragment动态加载
        mBinding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {//选中某个项卡后的回调
                val positon = mBinding.tab.selectedTabPosition//当前项卡的位置
                getImage(positon)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {//选中项卡后又被选中的回调
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {//没被选中的项卡位置
            }
        })
    }

    fun getImage(postion: Int) {
        // VIP users return here, so only non-VIP users refresh or add a page.
        if (UserInfoMk.vipType) return
        if (postion == 0) {
            val fragmentToShow: StatisticsFragment =
                adapter?.getItem(postion) as StatisticsFragment
            // If the pager's own page is attached, only its getImage is called.
            if (fragmentToShow.isAdded()) { //如果Fragment已加载
                fragmentToShow.getImage()
            } else {
                //否则，添加并展现
                val mFragment: StatisticsFragment = StatisticsFragment.newInstance()
                // The new instance goes into R.id.fragment_container through the parent's manager,
                // not into the pager. The commit is allowed after state is saved, in which case it
                // can be lost on restore.
                parentFragmentManager
                    .beginTransaction()
                    .add(
                        R.id.fragment_container,
                        mFragment
                    )
                    .commitAllowingStateLoss()
            }
        } else if (postion == 1) {
            // These are the same steps as for position 0, and any other position does nothing.
            val fragmentToShow: CodCalendarFragment =
                adapter?.getItem(postion) as CodCalendarFragment
            if (fragmentToShow.isAdded()) { //如果Fragment已加载
                fragmentToShow.getImage()
            } else {
                //否则，添加并展现
                val mFragment: CodCalendarFragment = CodCalendarFragment.newInstance()
                parentFragmentManager
                    .beginTransaction()
                    .add(
                        R.id.fragment_container,
                        mFragment
                    )
                    .commitAllowingStateLoss()
            }
        }
    }

    fun showDialog() {
        // As in getImage, VIP users get no dialog.
        if (UserInfoMk.vipType) return
        val dialog: CustomDialog = CustomDialog.Builder(requireContext())
            .view(R.layout.dialog_vip_tips)
            .cancelTouchout(false)
            .setCancelable(true)
            .build()
        dialog.show()
        dismissLoading()
        //显示弹窗的逻辑处理
        val view1 = dialog.findViewById<View>(R.id.tv_msg1) as TextView
        val view3 = dialog.findViewById<View>(R.id.tv_ok) as TextView
        view1.setOnClickListener {
            // The DIAL action does not need the CALL_PHONE permission.
            val intent =
                Intent("android.intent.action.DIAL", Uri.parse("tel:" + "02-000-0000")) // 启动拨号界面，用户手动确认拨打
            startActivity(intent)
        }
        view3.setOnClickListener {
            // OK only closes the dialog and does nothing else.
            dialog.dismiss()
        }
    }
}
