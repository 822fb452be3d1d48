/*
 * Shows three order lists as tabs over a ViewPager of three fragments, each tab with a title
 * carrying an item count. initSetup fills titleList first, then initTab builds one custom tab view
 * per title and attaches the pager adapter. A tab listener and a page listener drive each other so
 * tab and page stay in step. The fragments are found by their fixed positions 0 to 2, both when
 * the count in a tab title changes through setTitleSize and when updataCancel reloads the
 * cancelled list. Touches are passed to registered listeners before normal dispatch, and RESULT_OK
 * results are passed on to every fragment in the manager.
 */
package com.obreno.thacustomer.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.obreno.thacustomer.R
import com.obreno.thacustomer.adapter.BaseFragmentPagerAdapter
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.databinding.ActivityOrderHistoryBinding
import com.obreno.thacustomer.ui.fragment.CancelledOrderFragment
import com.obreno.thacustomer.ui.fragment.PickedUpFragment
import com.obreno.thacustomer.ui.fragment.PickingUpFragment
import com.obreno.thacustomer.viewmodel.OrderHistoryViewModel

/**
 * 我的订单的界面
 */
class OrderHistoryActivity : BizActivity<OrderHistoryViewModel, ActivityOrderHistoryBinding>() {

    private var viewPagerAdapter: BaseFragmentPagerAdapter? = null

    /**
     * The order here must match fragmentList and the tab positions, and the list must be filled
     * before initTab, because setTab and updataStyle loop over its size.
     */
    private var titleList = ArrayList<String>()

    private var fragmentList = ArrayList<Fragment>()

    /**
     * ArrayList allows duplicates, so a listener registered twice gets each event twice.
     */
    private val myTouchListeners = ArrayList<MyTouchListener>()

    //接收分发到本界面的触摸事件
    interface MyTouchListener {
        fun onTouchEvent(event: MotionEvent)
    }

    override fun layoutId(): Int {
        return R.layout.activity_order_history
    }

    override fun providerVMClass(): Class<OrderHistoryViewModel>? {
        return OrderHistoryViewModel::class.java
    }

    override fun initSetup() {
        // Each title starts with a count of 0; setTitleSize later rewrites the tab text, but this
        // list keeps the zeros.
        titleList.add(String.format(getString(R.string.picking_up), 0))
        titleList.add(String.format(getString(R.string.picked_up), 0))
        titleList.add(String.format(getString(R.string.cancelled), 0))
        initTab()
    }

    //配置标题和fragment
    private fun initTab() {
        // Tabs are added by hand with custom views rather than linked to the pager, which is why
        // two listeners below keep tab and page in step.
        setTab()
        fragmentList.add(PickingUpFragment())
        fragmentList.add(PickedUpFragment())
        fragmentList.add(CancelledOrderFragment())
        viewPagerAdapter = BaseFragmentPagerAdapter(supportFragmentManager, fragmentList, titleList)
        mBinding.viewPager.adapter = viewPagerAdapter
        mBinding.viewPager.setNoScroll(false)
        // A limit of 3 keeps all three pages retained once created, so the fragments reached by
        // index stay alive.
        mBinding.viewPager.offscreenPageLimit = fragmentList.size
        mBinding.viewPager.currentItem = 0
        // The tab listener is not attached yet, so tab 0 has to be highlighted directly.
        updataStyle(0)
        mBinding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // These casts rely on the order set above; reordering fragmentList throws
                // ClassCastException.
                var pickingUpFragment = fragmentList.get(0) as PickingUpFragment
                var pickedUpFragment = fragmentList.get(1) as PickedUpFragment
                var cancelledOrderFragment = fragmentList.get(2) as CancelledOrderFragment
                // Fragments not yet added to the manager are skipped.
                if (pickingUpFragment.isAdded)
                    pickingUpFragment.setGone()
                if (pickedUpFragment.isAdded)
                    pickedUpFragment.setGone()
                if (cancelledOrderFragment.isAdded)
                    cancelledOrderFragment.setGone()
                // A null tab throws NullPointerException here.
                updataStyle(tab?.position!!)
                // This fires onPageSelected, which selects the same tab again; TabLayout reports
                // that to onTabReselected, so it does not loop.
                mBinding.viewPager.currentItem = tab.position
            }
        })
        mBinding.tab.setTabMode(TabLayout.MODE_FIXED)
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // On a swipe this moves the indicator and selects the tab, which runs
                // onTabSelected.
                mBinding.tab.setScrollPosition(position, 0f, true)
                mBinding.tab.getTabAt(position)?.select()
            }

        })
    }

    private fun setTab() {
        var count = titleList.size
        for (i in 0 until count) {
            val tabAt = mBinding.tab.newTab()
            val view = View.inflate(this, R.layout.layout_order_history_tab, null)
            val tvTitle = view.findViewById<TextView>(R.id.tv_title)
            val content = view.findViewById<LinearLayout>(R.id.content)
            tvTitle.text = titleList[i]
            // With three titles the first tab is left-aligned, the last right-aligned and the
            // middle centred; any further index keeps the layout's default gravity.
            if (i == 0) {
                content.gravity = Gravity.LEFT
            } else {
                if (2 == i) {
                    content.gravity = Gravity.RIGHT
                } else if (1 == i) {
                    content.gravity = Gravity.CENTER
                }
            }
            tabAt.customView = view
            mBinding.tab.addTab(tabAt)
        }
    }

    //刷新tab字体样式
    private fun updataStyle(pos: Int) {
        var count = titleList.size
        // For pos 1 the result is tab 0 black, tab 1 red and tab 2 black.
        for (i in 0 until count) {
            val pos2 = mBinding.tab.getTabAt(i)
            val tvTitle = pos2?.customView?.findViewById<TextView>(R.id.tv_title)
            if (pos == i) {
                tvTitle?.setTextColor(resources.getColor(R.color.red))
            } else {
                tvTitle?.setTextColor(resources.getColor(R.color.black))
            }
        }
    }


    /**
     * 改变tab中数量
     */
    fun setTitleSize(type: Int, size: Int) {
        // type is the tab index, and values other than 0 to 2 are ignored. For example,
        // setTitleSize(1, 5) formats picked_up with 5 into tab 1.
        if (0 == type) {
            val pos2 = mBinding.tab.getTabAt(0)
            pos2?.customView?.findViewById<TextView>(R.id.tv_title)
                ?.setText(String.format(getString(R.string.picking_up), size))
        } else if (1 == type) {
            val pos2 = mBinding.tab.getTabAt(1)
            pos2?.customView?.findViewById<TextView>(R.id.tv_title)
                ?.setText(String.format(getString(R.string.picked_up), size))
        } else if (2 == type) {
            val pos2 = mBinding.tab.getTabAt(2)
            pos2?.customView?.findViewById<TextView>(R.id.tv_title)
                ?.setText(String.format(getString(R.string.cancelled), size))
        }
    }

    /**
     * 更新已取消订单fragment的数据
     */
    fun updataCancel() {
        var cancelledOrderFragment = fragmentList.get(2) as CancelledOrderFragment
        // The load-more flag is reset to false before getList reloads the list.
        cancelledOrderFragment.setLoadMoreStuta(false)
        cancelledOrderFragment.getList()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are dropped and never reach the fragments.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // This local shadows the field and walks the fragments the manager holds, not the ones
        // built in initTab.
        var fragmentList = supportFragmentManager.fragments
        if (fragmentList != null && fragmentList.size > 0) {
            for (fragment in fragmentList) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    fun registerMyTouchListener(listener: OrderHistoryActivity.MyTouchListener?) {
        if (listener != null) {
            myTouchListeners.add(listener)
        }
    }

    fun unRegisterMyTouchListener(
        listener: OrderHistoryActivity.MyTouchListener?
    ) {
        // Removing null or an unregistered listener changes nothing; one call removes only one
        // duplicate.
        myTouchListeners.remove(listener)
    }

    private fun isInView(v: View, event: MotionEvent): Boolean {

        // The view's window position plus its size makes the rectangle. For example, a view at
        // (10,20) sized 100x50 gives (10,20,110,70), so the point (50,60) is inside and (110,60)
        // is not.
        val location = intArrayOf(0, 0)
        v.getLocationInWindow(location)

        val left = location[0]
        val top = location[1]
        val bottom = top + v.height
        val right = left + v.width

        return Rect(left, top, right, bottom).contains(event.x.toInt(), event.y.toInt())
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Listeners see every event, in registration order, before any child view handles it. They
        // must not register or unregister from inside onTouchEvent, because the list is iterated
        // directly.
        for (sub in myTouchListeners)
            sub.onTouchEvent(ev!!)
        return super.dispatchTouchEvent(ev)
    }
}
