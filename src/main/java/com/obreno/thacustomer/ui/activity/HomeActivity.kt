/*
 * Hosts the app's bottom navigation bar and swaps tab fragments inside one container, choosing the
 * tab layout from the login and VIP flags and from menu visibility codes held by MenusMk. Setup
 * registers on EventBus and queries the menus. Whether that query succeeds or fails, initView
 * picks the first fragment, initData builds the tab items and initListener wires the tab
 * callbacks, in that order. Fragments are created lazily, attached once through addFragment and
 * switched by hiding every other attached one. A pending-order count query drives a red dot on tab
 * 2, and the activity also intercepts the back key and touches outside a focused EditText.
 */
package com.obreno.thacustomer.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.yanzhenjie.album.Album
import com.yanzhenjie.album.AlbumConfig
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.base.UiState
import com.obreno.thacustomer.bean.AppMenu
import com.obreno.thacustomer.databinding.ActivityHomeBinding
import com.obreno.thacustomer.dialog.QuitAppDialogFragment
import com.obreno.thacustomer.eventbus.OrderEvent
import com.obreno.thacustomer.mk.MenusMk
import com.obreno.thacustomer.mk.UserInfoMk
import com.obreno.thacustomer.ui.fragment.TabExpressFragment
import com.obreno.thacustomer.ui.fragment.TabHomeFragment
import com.obreno.thacustomer.ui.fragment.TabMeFragment
import com.obreno.thacustomer.ui.fragment.TabMyOrderFragment
import com.obreno.thacustomer.ui.fragment.TabVipFragment
import com.obreno.thacustomer.ui.myorder.model.MyOrder
import com.obreno.thacustomer.ui.myorder.model.MyOrderRequest
import com.obreno.thacustomer.uitls.ActivityManager
import com.obreno.thacustomer.uitls.DateUtil
import com.obreno.thacustomer.uitls.KeybordUtil
import com.obreno.thacustomer.uitls.MediaLoader
import com.obreno.thacustomer.viewmodel.HomeViewModel
import com.obreno.thacustomer.views.NavigationView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 主Activity
 */
class HomeActivity : BizActivity<HomeViewModel, ActivityHomeBinding>() {

    private var nav: NavigationView? = null
    /**
     * 是否是vip
     */
    private var vipType = UserInfoMk.getVipType()
    /**
     * 是否登录
     */
    private var loginStatus = UserInfoMk.isLogin()

    /**
     * Tab models in display order; initData appends to it and hands it to the navigation view, so
     * tab indices passed to the listeners index into this list.
     */
    private val tabs: MutableList<NavigationView.Model> = mutableListOf()

    override fun layoutId(): Int {
        return R.layout.activity_home
    }

    override fun providerVMClass(): Class<HomeViewModel>? {
        return HomeViewModel::class.java
    }

    /**
     * The EventBus registration here is undone in onDestroy; getMenus starts the menu query that
     * eventually builds the whole UI.
     */
    override fun initSetup() {
        EventBus.getDefault().register(this)
        getMenus()
    }


    private fun getMenus(){
        // Both callbacks set the state back to Normal.
        mViewModel.uiState.value = UiState.Loading
        mViewModel.queryMenu(onGetMenusSuccess(),onGetMenusFailed())
    }

    /**
     * Returns the success callback for queryMenu. Menus are stored only when the response is
     * non-null, so a null list keeps whatever MenusMk already holds before the tabs are built from
     * it.
     */
    fun onGetMenusSuccess(): (datas: ArrayList<AppMenu>?) -> Unit {
        return { data ->
            mViewModel.uiState.value = UiState.Normal
            if(null != data){
                MenusMk.setMenus(data)
            }
            // initView runs before initData, so the first fragment is attached and shown before
            // the navigation view receives its items.
            initView()
            initData()
            initListener()
        }
    }

    /**
     * On failure the UI is still built, using the menu visibility already stored in MenusMk, so
     * the screen gets its tabs even when the query fails.
     */
    fun onGetMenusFailed(): (errCode: Int, errMsg: String) -> Unit {
        return { _, _ ->
                   mViewModel.uiState.value = UiState.Normal
                   initView()
                   initData()
                   initListener()
                }
    }

    private fun initListener() {
        // For a logged-in user the tapped index is routed to the selector matching the layout
        // initData built: VIP users get the four-tab mapping, and non-VIP users get the five-tab
        // mapping when menu "009" is visible and the four-tab one otherwise. When not logged in,
        // no fragment is switched here.
        mBinding.nv.setOnTabSelectedListener(object : NavigationView.OnTabSelectedListener {
            override fun selected(index: Int, model: NavigationView.Model?) {
                // loginStatus and vipType are read once when the activity object is created and
                // are not reassigned here, so a login or VIP change during its life does not
                // re-route taps.
                if (loginStatus == true) { // 如果用户已登录
                    if (vipType) {// vip
                        selectedFragmentVip(index)
                    } else { // 不是vip
                        if (MenusMk.getMenusVisible("009")) { // 有我的预约权限
                            selectedFragmentNotLoginAndVIP(index)
                        } else {
                            selectedFragmentNotLogin(index)
                        }
                    }
                }
                // Uses the live UserInfoMk.isLogin() rather than the cached loginStatus, so the
                // Home tab refreshes its message count only for a user who is logged in at tap
                // time.
                if (index == 0 && UserInfoMk.isLogin()) {
                    //刷新消息数量
                    mTabHomeFragment?.getMessageCount()
                }
            }

            override fun unselected(index: Int, model: NavigationView.Model?) {
            }
        })

        // Handles taps against the logged-out layout. With menu "031" visible the tabs are Home,
        // Express, My booking, VIP, Me, so indices 1 to 3 open the login screen and 0 or 4 switch
        // fragments. Without it the tabs are Home, Express, VIP, Me, so 1 and 2 open login and 0
        // or 3 switch. For example, index 3 without "031" shows the Me fragment.
        mBinding.nv.setOnStopSelectedListener(object : NavigationView.OnStopSelectedListener {
            override fun stopSelected(index: Int) {
                val preOrder = MenusMk.getMenusVisible("031")
                if (preOrder && index == 1 || preOrder && index == 2 || preOrder && index == 3) {
                    ARouter.getInstance().build("/activity/ThailandLogin").navigation()
                } else if (!preOrder && index == 1 || !preOrder && index == 2) {
                    ARouter.getInstance().build("/activity/ThailandLogin").navigation()
                } else {
                    if (MenusMk.getMenusVisible("031")) { // 如果 登录的时候，登录页打开我的预约
                        selectedFragmentNotLoginAndVIP(index)
                    } else {
                        selectedFragmentNotLogin(index)
                    }
                    // The tab is checked only after its fragment is shown, and only on the branch
                    // that did not open the login screen.
                    mBinding.nv.check(index)
                }
            }
        })
        // ADJUST_PAN pans the window to keep the focused field visible instead of resizing the
        // layout when the soft keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // The Album library is initialized with MediaLoader as its loader, once per call to
        // initListener.
        val albumConfig = AlbumConfig.newBuilder(this)
            .setAlbumLoader(MediaLoader())
            .build()

        Album.initialize(albumConfig)
    }

    /**
     * Receives the same titles in the same order as tabs.
     */
    private val titleList = ArrayList<String>()
    /**
     * A logged-in VIP gets Home, Express, VIP, Me. A logged-in non-VIP gets the same plus My
     * booking at index 2 when menu "009" is visible. A logged-out user gets the same choice, gated
     * by menu "031" instead. The red dot and checkOrder both use index 2.
     */
    private fun initData() {


        titleList.add(getString(R.string.home))
        tabs.add(
            NavigationView.Model.Builder(R.mipmap.tab_1_1, R.mipmap.tab_1_0)
                .title(getString(R.string.home)).build()
        )

        if (loginStatus == true) {
            if (vipType) {
                titleList.add(getString(R.string.express)) // 快递
                tabs.add(
                    NavigationView.Model.Builder(R.mipmap.tab_2_1, R.mipmap.tab_2_0)
                        .title(getString(R.string.express)).build()
                )

                titleList.add("VIP")
                tabs.add(
                    NavigationView.Model.Builder(R.mipmap.tab_4_1, R.mipmap.tab_4_0)
                        .title("VIP").build()
                )
            } else {
                titleList.add(getString(R.string.express)) // 快递
                tabs.add(
                    NavigationView.Model.Builder(R.mipmap.tab_2_1, R.mipmap.tab_2_0)
                        .title(getString(R.string.express)).build()
                )
                //有我的预约权限显示我的预约
                if (MenusMk.getMenusVisible("009")) {
                    titleList.add(getString(R.string.my_booking))
                    tabs.add(
                        NavigationView.Model.Builder(R.mipmap.tab_3_1, R.mipmap.tab_3_0)
                            .title(getString(R.string.my_booking)).build()
                    )
                }

                titleList.add("VIP")
                tabs.add(
                    NavigationView.Model.Builder(R.mipmap.tab_4_1, R.mipmap.tab_4_0)
                        .title("VIP").build()
                )
            }
        } else {
            //未登录
            titleList.add(getString(R.string.express)) // 快递
            tabs.add(
                NavigationView.Model.Builder(R.mipmap.tab_2_1, R.mipmap.tab_2_0)
                    .title(getString(R.string.express)).build()
            )
            //是否展示 我的预约
            if (MenusMk.getMenusVisible("031")) {
                titleList.add(getString(R.string.my_booking))
                tabs.add(
                    NavigationView.Model.Builder(R.mipmap.tab_3_1, R.mipmap.tab_3_0)
                        .title(getString(R.string.my_booking)).build()
                )
            }

            titleList.add("VIP")
            tabs.add(
                NavigationView.Model.Builder(R.mipmap.tab_4_1, R.mipmap.tab_4_0)
                    .title("VIP").build()
            )
        }
        titleList.add(getString(R.string.me_info))
        tabs.add(
            NavigationView.Model.Builder(R.mipmap.tab_5_1, R.mipmap.tab_5_0)
                .title(getString(R.string.me_info)).build()
        )
        mBinding.nv.setItems(tabs)
        mBinding.nv.build(loginStatus == true)
    }

    /**
     * Each tab fragment is created on first need and kept for the activity's lifetime, so
     * switching tabs reuses the same instance and its state.
     */
    private var mTabHomeFragment: TabHomeFragment? = null
    private var mTabExpressFragment: TabExpressFragment? = null
    private var mTabMyOrderFragment: TabMyOrderFragment? = null
    private var mTabMeFragment: TabMeFragment? = null
    private var mTabVipFragment: TabVipFragment? = null
    /**
     * Shows tab 0 through the same selector the tab listener would pick for this login, VIP and
     * menu state, which also attaches the fragments that selector adds up front.
     */
    private fun initView() {
        nav = findViewById<NavigationView>(R.id.nv)
        if (loginStatus == true) {  // 如果用户已登录
            if (vipType) {// vip
                selectedFragmentVip(0)
            } else { // 不是vip
                if (MenusMk.getMenusVisible("009")) { // 有我的预约权限
                    selectedFragmentNotLoginAndVIP(0)
                } else {
                    selectedFragmentNotLogin(0)
                }
            }
        } else { // 如果用户没登陆
            if (MenusMk.getMenusVisible("031")) { // 有我的预约权限
                selectedFragmentNotLoginAndVIP(0)
            } else {
                selectedFragmentNotLogin(0)
            }
        }
    }

    /**
     * 是vip选择到首页
     */
    private fun selectedFragmentVip(index: Int) {
        // Attaches the VIP fragment before any tab is shown, so it is in fragmentList and gets
        // hidden by showFragment whichever index is chosen.
        if (mTabVipFragment == null) {
            mTabVipFragment = TabVipFragment.newInstance()
        }
        addFragment(mTabVipFragment)
        // Indices follow the four-tab layout Home, Express, VIP, Me; any other index only attaches
        // the VIP fragment.
        when (index) {
            0 -> {
                if (mTabHomeFragment == null) {
                    mTabHomeFragment = TabHomeFragment.newInstance()
                }
                addFragment(mTabHomeFragment)
                showFragment(mTabHomeFragment)
            }
            1 -> {
                if (mTabExpressFragment == null) {
                    mTabExpressFragment = TabExpressFragment.newInstance()
                }
                addFragment(mTabExpressFragment)
                showFragment(mTabExpressFragment)
            }
            2 -> {
                if (mTabVipFragment == null) {
                    mTabVipFragment = TabVipFragment.newInstance()
                }
                addFragment(mTabVipFragment)
                showFragment(mTabVipFragment)
            }
            3 -> {
                if (mTabMeFragment == null) {
                    mTabMeFragment = TabMeFragment.newInstance()
                }
                addFragment(mTabMeFragment)
                showFragment(mTabMeFragment)
            }
        }
    }

    /**
     * Five-tab variant: both the VIP and My booking fragments are attached up front, and indices
     * follow Home, Express, My booking, VIP, Me.
     */
    private fun selectedFragmentNotLoginAndVIP(index: Int) {
        if (mTabVipFragment == null) {
            mTabVipFragment = TabVipFragment.newInstance()
        }
        addFragment(mTabVipFragment)
        if (mTabMyOrderFragment == null) {
            mTabMyOrderFragment = TabMyOrderFragment.newInstance()
        }
        addFragment(mTabMyOrderFragment)
        when (index) {
            0 -> {
                if (mTabHomeFragment == null) {
                    mTabHomeFragment = TabHomeFragment.newInstance()
                }
                addFragment(mTabHomeFragment)
                showFragment(mTabHomeFragment)
            }
            1 -> {
                if (mTabExpressFragment == null) {
                    mTabExpressFragment = TabExpressFragment.newInstance()
                }
                addFragment(mTabExpressFragment)
                showFragment(mTabExpressFragment)
            }
            2 -> {
                if (mTabMyOrderFragment == null) {
                    mTabMyOrderFragment = TabMyOrderFragment.newInstance()
                }
                addFragment(mTabMyOrderFragment)
                showFragment(mTabMyOrderFragment)
            }
            3 -> {
                if (mTabVipFragment == null) {
                    mTabVipFragment = TabVipFragment.newInstance()
                }
                addFragment(mTabVipFragment)
                showFragment(mTabVipFragment)
            }
            4 -> {
                if (mTabMeFragment == null) {
                    mTabMeFragment = TabMeFragment.newInstance()
                }
                addFragment(mTabMeFragment)
                showFragment(mTabMeFragment)
            }
        }
        // After switching, a logged-in user's pending count is queried again; updataMyOrderCount
        // itself skips VIP users and a hidden menu "009".
        if (loginStatus == true) {  // 如果用户已登录
            updataMyOrderCount()
        }
    }

    /**
     * Refreshes the red dot each time the activity returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        if (loginStatus == true) {  // 如果用户已登录
            updataMyOrderCount()
        }
    }

    /**
     * 默认选到首页
     */
    private fun selectedFragmentNotLogin(index: Int) {
        // Same index mapping as selectedFragmentVip: Home, Express, VIP, Me, with the VIP fragment
        // attached first.
        if (mTabVipFragment == null) {
            mTabVipFragment = TabVipFragment.newInstance()
        }
        addFragment(mTabVipFragment)
        when (index) {
            0 -> {
                if (mTabHomeFragment == null) {
                    mTabHomeFragment = TabHomeFragment.newInstance()
                }
                addFragment(mTabHomeFragment)
                showFragment(mTabHomeFragment)
            }
            1 -> {
                if (mTabExpressFragment == null) {
                    mTabExpressFragment = TabExpressFragment.newInstance()
                }
                addFragment(mTabExpressFragment)
                showFragment(mTabExpressFragment)
            }
            2 -> {
                if (mTabVipFragment == null) {
                    mTabVipFragment = TabVipFragment.newInstance()
                }
                addFragment(mTabVipFragment)
                showFragment(mTabVipFragment)
            }
            3 -> {
                if (mTabMeFragment == null) {
                    mTabMeFragment = TabMeFragment.newInstance()
                }
                addFragment(mTabMeFragment)
                showFragment(mTabMeFragment)
            }
        }
    }

    /**
     * Fragment列表
     */
    private val fragmentList = ArrayList<Fragment>()

    /**
     * 将fragment添加到activity中
     *
     * @param fragment 要添加的fragment
     */
    private fun addFragment(fragment: Fragment?) {
        // A null fragment is ignored, and the isAdded check keeps a fragment from being added
        // again or listed twice in fragmentList.
        if (null != fragment) {
            if (!fragment.isAdded) {
                // commitAllowingStateLoss runs the transaction even after the activity state has
                // been saved, where commit would throw, at the cost of the change possibly not
                // being restored.
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.slide_right_in,
                        R.anim.slide_left_out,
                        R.anim.slide_left_in,
                        R.anim.slide_right_out
                    )
                    .add(R.id.fl_container, fragment).commitAllowingStateLoss()
                // Only fragments added through this method are listed, so showFragment hides only
                // those.
                fragmentList.add(fragment)
            }
        }
    }

    /**
     * 展示fragment
     *
     * @param fragment
     */
    private fun showFragment(fragment: Fragment?) {
        // Hides every listed fragment other than the target, each in its own transaction, then
        // shows the target. With an empty list nothing happens, so the target must have gone
        // through addFragment first. Example: with VIP and Home listed, showing Home hides VIP and
        // shows Home.
        fragment?.let {
            if (fragmentList.size > 0) {
                for (f in fragmentList) {
                    if (f !== fragment) {
                        supportFragmentManager.beginTransaction()
                            .setCustomAnimations(
                                R.anim.slide_right_in,
                                R.anim.slide_left_out,
                                R.anim.slide_left_in,
                                R.anim.slide_right_out
                            )
                            .hide(f)
                            .commitAllowingStateLoss()
                    }
                }
                supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.slide_right_in,
                        R.anim.slide_left_out,
                        R.anim.slide_left_in,
                        R.anim.slide_right_out
                    )
                    .show(fragment)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * 将结果分发给各Fragment
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are dropped; an OK result goes to every fragment currently
        // in the manager, whether attached here or elsewhere.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        val fragments = supportFragmentManager.fragments
        if (fragments.size > 0) {
            for (fragment in fragments) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Back is consumed on key up, and the app exits only when the dialog's OK listener fires.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.action == KeyEvent.ACTION_UP)) {                                  //是否触发按键为back键
            val quitDialog = QuitAppDialogFragment.newInstance()
            quitDialog.show(this)
            // The listener is set after show; if ActivityManager.get() returns null, the safe call
            // does nothing.
            quitDialog.setOnOKListener(object :
                QuitAppDialogFragment.OnOKListener {
                override fun onOKListener() {
                    ActivityManager.get()?.exitApp()
                }
            })
            return true
        } else {                                                   //系统处理
            return super.onKeyUp(keyCode, event)
        }
    }

    private var parentEditText: EditText? = null
    /**
     * 触摸输入框以外的区域时隐藏软键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is examined. If the focused view is an EditText and the touch falls
        // outside it, the keyboard is closed and that field loses focus, and either way the event
        // is then dispatched normally.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            //判断当前焦点及触摸位置是否隐藏软键盘
            if (isShouldHideInput(currentFocus, ev)) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (imm != null) {
                    KeybordUtil.closeKeybord(this)
                    parentEditText?.clearFocus()
                }
                return super.dispatchTouchEvent(ev)
            }
            return super.dispatchTouchEvent(ev)
        }
        //必不可少，不然整个view都无法触摸
        return window.superDispatchTouchEvent(ev) || onTouchEvent(ev)
    }


    /**
     * Returns true only when the focused view is an EditText and the touch lies strictly outside
     * its window bounds, and remembers that EditText in parentEditText for dispatchTouchEvent to
     * clear. Example: a field at (40, 300) sized 200 by 60 spans x 40 to 240 and y 300 to 360, so
     * a touch at (100, 330) keeps the keyboard and one at (100, 400) hides it. A null or
     * non-EditText focus returns false.
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if ((v != null) && (v is EditText)) {
            parentEditText = v as EditText
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }

    /**
     * Gives callers the navigation view from the layout.
     */
    fun getView():View{
        return findViewById<View>(R.id.nv)
    }


    /**
     * 查询寄件
     */
    fun updataMyOrderCount() {
        // Without the "009" menu, or for a logged-in VIP, there is no booking tab, so nothing is queried.
        if ((loginStatus == true && vipType) || !MenusMk.getMenusVisible("009")) {
            return
        }
        // Queries the first page of up to 50 orders, from the DateUtil.getUpTime date with offset
        // -6 to the date from DateUtil.getStringDateShort; only the two pending counts in the
        // response are used.
        val request = MyOrderRequest()
        request.startdate = DateUtil.getUpTime("yyyy-MM-dd",-6)
        request.enddate = DateUtil.getStringDateShort()
        request.flag = 1
        request.pageSize = 50
        request.pageNum = 1
        request.pikeUpStatus = 4
        mViewModel.query(request, onGetSuccess(), onGetFailed())
    }

    /**
     * Null data leaves the dot as it was; otherwise the dot on tab 2 shows when the pending total
     * is above zero and hides at zero.
     */
    fun onGetSuccess(): (data: MyOrder?) -> Unit {
        return { data ->
            mViewModel.uiState.value = UiState.Normal
            data?.let {
                if (getTotalNum(it) > 0) { // 显示红色的圆点
                    setTabRedCircle(2, true)
                } else { // 隐藏红色的圆点
                    setTabRedCircle(2, false)
                }
            }
        }
    }

    /**
     * Failures are ignored, so the red dot keeps its last state and uiState is not touched.
     */
    fun onGetFailed(): (errCode: Int, errMsg: String) -> Unit {
        return { _, _ ->
        }
    }

    /**
     * 计算总条目
     */
    private fun getTotalNum(data: MyOrder): Int {
        // Missing counts count as zero: pendOrderStatusSize 3 with pendPikeUpStatusSize null gives
        // 3, and both null give 0.
        var beginNum = data.pendOrderStatusSize ?: 0
        beginNum += data.pendPikeUpStatusSize ?: 0
        return beginNum
    }

    /**
     * tabPosition is an index into tabs as built by initData.
     */
    fun setTabRedCircle(tabPosition: Int, show: Boolean) {
        mBinding.nv.reminder(tabPosition, show, "")
    }

    /**
     * EventBus's default thread mode delivers this on the posting thread, and only between
     * initSetup and onDestroy. It selects tab 2 and asks the My booking fragment to switch to
     * pending items, first creating, attaching and showing that fragment if it does not exist yet.
     */
    @Subscribe
    fun checkOrder(event: OrderEvent) {
        mBinding.nv.check(2)
        if (null != mTabMyOrderFragment) {
            mTabMyOrderFragment?.checkPending()
        } else {
            mTabMyOrderFragment = TabMyOrderFragment.newInstance()
            addFragment(mTabMyOrderFragment)
            showFragment(mTabMyOrderFragment)
            mTabMyOrderFragment?.checkPending()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initSetup, so the destroyed activity no longer receives
        // OrderEvent.
        EventBus.getDefault().unregister(this)
    }
}
