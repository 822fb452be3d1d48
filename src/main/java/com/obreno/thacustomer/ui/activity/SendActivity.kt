/*
 * Hosts the shipping screen as a TabActivity whose three tabs each run a whole child activity:
 * single order, batch order and order history. All setup happens in onPostCreate in this order:
 * layout, locale, status-bar color, toolbar, tabs, and last a delayed attempt to switch on
 * Bluetooth. The three tab labels share one layout, and their text colors are reset on every tab
 * change. Back presses go to the batch-order child when it is the one showing.
 */
package com.obreno.thacustomer.ui.activity

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TabHost
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.githang.statusbar.StatusBarCompat
import com.obreno.baselib.toast
import com.obreno.thacustomer.R
import com.obreno.thacustomer.mk.UserInfoMk
import com.obreno.thacustomer.uitls.KeybordUtil
import com.obreno.thacustomer.uitls.LocalManageUtil
import com.obreno.thacustomer.views.ToolBar
import android.app.TabActivity

class SendActivity : TabActivity() {

    /**
     * Tab tags; each equals its tab's index, so tag "1" is the tab at index 1.
     */
    val TAB_1 = "0"
    val TAB_2 = "1"
    val TAB_3 = "2"

    companion object {
        /**
         * Request code passed when the print screen is opened from the toolbar.
         */
        private const val BACK = 10005
    }

    private var toolbar: ToolBar? = null

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        setContentView(R.layout.activity_send)

        // The locale from LocalManageUtil is pushed into the resources before the toolbar title
        // and tab labels are read with getString below.
        val con = Configuration()
        con.locale = LocalManageUtil.getSetLanguageLocale(this)
        baseContext.resources.updateConfiguration(con, null)

        initBar()

        //标题栏初始化
        toolbar = findViewById(R.id.toolbar)
        toolbar?.setTitle(getString(R.string.ship_shop))
        toolbar?.backView?.setOnClickListener { onBackPressed() }
        toolbar?.setRightImageMenu(R.mipmap.order_print) {
            ARouter.getInstance().build("/activity/Print").navigation(this, BACK)
        }

        initTab()

        //延迟5秒钟打开蓝牙
        Handler().postDelayed({
            val defaultAdapter = BluetoothAdapter.getDefaultAdapter()
            // Bluetooth is switched on only when the device has an adapter and a user is logged
            // in; a missing adapter and a missing login both end in the same failure toast.
            if (defaultAdapter != null && UserInfoMk.isLogin()) {
                defaultAdapter.enable()
            } else {
                toast(getString(R.string.Bluetooth_failed_to_open))
            }
        }, 5000)

    }

    /**
     * 状态栏着色
     */
    private fun initBar() {
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.red))
    }

    /**
     * 初始化Tab
     */
    private fun initTab() {

        val tabHost = tabHost


        // Each tab indicator inflates the same tab layout; only the gravity (left, center, right
        // across the bar) and the label text differ.
        val view1 = layoutInflater.inflate(R.layout.tabhost_tag, null)
        view1.findViewById<LinearLayout>(R.id.content).gravity = Gravity.LEFT
        view1.findViewById<TextView>(R.id.tab_lable).text = getString(R.string.Single)

        val view2 = layoutInflater.inflate(R.layout.tabhost_tag, null)
        view2.findViewById<LinearLayout>(R.id.content).gravity = Gravity.CENTER
        view2.findViewById<TextView>(R.id.tab_lable).text = getString(R.string.Multi)

        val view3 = layoutInflater.inflate(R.layout.tabhost_tag, null)
        view3.findViewById<LinearLayout>(R.id.content).gravity = Gravity.RIGHT
        view3.findViewById<TextView>(R.id.tab_lable).text = getString(R.string.query)

        val intent1 = Intent(this, PlaceOrderActivity::class.java)
        val tabSpec1 = tabHost.newTabSpec(TAB_1).setIndicator(view1).setContent(intent1)
        tabHost.addTab(tabSpec1)

        val intent2 = Intent(this, BatchOrderActivity::class.java)
        val tabSpec2 = tabHost.newTabSpec(TAB_2).setIndicator(view2).setContent(intent2)
        tabHost.addTab(tabSpec2)

        val intent3 = Intent(this, OrderHistoryActivity::class.java)
        val tabSpec3 = tabHost.newTabSpec(TAB_3).setIndicator(view3).setContent(intent3)
        tabHost.addTab(tabSpec3)

        // The first tab is selected and styled before the listener is attached, so the starting
        // state gets its colors without a change event.
        tabHost.currentTab = 0
        updateTabStyle(tabHost)

        // On every switch the keyboard is hidden first, then the labels are recolored for the new
        // current tab.
        tabHost.setOnTabChangedListener { tabId ->
            KeybordUtil.closeKeybord(this)
            tabHost.setCurrentTabByTag(tabId)
            updateTabStyle(tabHost)
        }
    }

    /**
     * 更新变更后的Tab样式
     */
    private fun updateTabStyle(tabHost: TabHost) {
        val tabWidget = tabHost.tabWidget
        val count = tabWidget.childCount
        // Walks every indicator by index and compares it with currentTab: with tab 2 current, the
        // query label turns black and the other two take the text color.
        for (i in 0 until count) {
            tabWidget.getChildAt(i)
            val tv = tabWidget.getChildAt(i).findViewById<TextView>(R.id.tab_lable)
            if (tabHost.currentTab == i) {
                tv.setTextColor(resources.getColor(R.color.black))
            } else {
                tv.setTextColor(resources.getColor(R.color.text))
            }

        }
    }


    override fun onPostResume() {
        super.onPostResume()
        KeybordUtil.closeKeybord(this)
    }

    override fun onResume() {
        super.onResume()
        KeybordUtil.closeKeybord(this)
    }

    /**
     * currentActivity is the child activity running in the selected tab; the batch-order child
     * handles back itself through back(), and any other tab closes the whole screen.
     */
    override fun onBackPressed() {

        val objects = currentActivity
        if (objects is BatchOrderActivity) {
            objects.back()
        } else {
            finish()
        }
    }

}
