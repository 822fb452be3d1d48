/*
 * Drives the home tab. Setup requests storage read permission, shows or hides the llCod entry,
 * starts a GIF, sends the banner, ad and latest-version requests through the ViewModel, and
 * attaches click handlers. Each request gets a callback built here that resets the UI state to
 * Normal and then fills the banner, opens the ad dialog, or opens the update dialog when the
 * installed version is older. The message count is fetched on resume when logged in and whenever
 * the tab becomes visible. A returned count starts a Timer that shakes the news icon every two
 * seconds, and a failure or destroy cancels it.
 */
package com.obreno.thacustomer.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.animation.CycleInterpolator
import android.view.animation.RotateAnimation
import androidx.core.app.ActivityCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.obreno.baselib.setVisible
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizFragment
import com.obreno.thacustomer.base.UiState
import com.obreno.thacustomer.bean.BannerBean
import com.obreno.thacustomer.bean.FindMaxVersionBean
import com.obreno.thacustomer.bean.PureWebBean
import com.obreno.thacustomer.databinding.FragmentTabHomeBinding
import com.obreno.thacustomer.dialog.AdDialogFragment
import com.obreno.thacustomer.dialog.NewVersionDialogFragment
import com.obreno.thacustomer.mk.MenusMk
import com.obreno.thacustomer.mk.UserInfoMk
import com.obreno.thacustomer.ui.activity.SendActivity
import com.obreno.thacustomer.uitls.AppInfoUtil
import com.obreno.thacustomer.uitls.LanguageSPUtil
import com.obreno.thacustomer.viewmodel.TabHomeViewModel
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

class TabHomeFragment : BizFragment<TabHomeViewModel, FragmentTabHomeBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = TabHomeFragment()
    }

    override fun providerVMClass(): Class<TabHomeViewModel> = TabHomeViewModel::class.java
    /**
     * Image addresses shown by the banner, rebuilt from bannerList in the same order so that one
     * banner position indexes both lists.
     */
    private val urls = arrayListOf<String>()
    /**
     * Request code for the scan screen; onActivityResult only acts on results carrying this code.
     */
    private val RC_SCAN = 8200
    /**
     * Read once when the fragment is created; setVip uses these values, not the state at the time
     * it runs.
     */
    private var vipType = UserInfoMk.getVipType()
    private var loginStatus = UserInfoMk.isLogin()
    private var bannerList = arrayListOf<BannerBean>()
    private val rcPermission = 8201
    /**
     * Replaced by a new Timer on every animation start, because a cancelled java.util.Timer cannot
     * schedule further tasks.
     */
    private var timer: Timer? = Timer()

    override fun layoutId(): Int = R.layout.fragment_tab_home

    /**
     * Runs the view setup, then the network requests, then the click handlers.
     */
    override fun initSetup() {
        initView()
        inData()
        initListener()
    }

    /**
     * Refreshes the badge each time the fragment resumes, but only for a logged-in user.
     */
    override fun onResume() {
        super.onResume()
        if (UserInfoMk.isLogin()) {
            getMessageCount()
        }
    }


    /**
     * Sends three independent requests, and each result comes back through the callback passed
     * with it. The version lookup sends the saved language and the platform name.
     */
    private fun inData() {
        mViewModel.getBanner("2", onBannerSuccess(), onBannerFailed())
        mViewModel.getAD("1", onADSuccess(), onADFailed())
        val language = LanguageSPUtil.getInstance(requireActivity()).getLanguage()
        mViewModel.getFindMaxVersion(language, "Android", onFindMaxVersionSuccess(), onFindMaxVersionFailed())
    }

    private fun initView() {
        requestPermission()
        setVip()
        Glide.with(this).asGif().load(R.mipmap.home_tab_2).into(mBinding.ivGif)
    }

    //启动
    private fun startMessageAnimation() {
        // Cancelling first keeps at most one repeating task alive even when several message-count
        // successes arrive.
        cancelTimer()
        timer = Timer()
        // The first run is immediate (delay 0), then it repeats every 2000 ms on the Timer's
        // background thread.
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                setMessageCount()
            }
        }, 0, 2000)
    }


    private fun setMessageCount() {
        // The task runs off the main thread, so the view work is posted to the UI thread, and it
        // is skipped once the fragment has no activity.
        if (activity != null) {
            activity?.runOnUiThread {
                // Rotates about the icon centre. CycleInterpolator(1f) turns the 0 to 10 degree
                // range into one sine swing: out to +10, back through -10, and ending at 0.
                val animation = RotateAnimation(0F, 10F, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f)
                animation.interpolator = CycleInterpolator(1f)
                // One repeat plays the 100 ms swing twice, so each tick shakes for about 200 ms.
                animation.repeatCount = 1
                animation.duration = 100
                mBinding.ivNews.startAnimation(animation)
            }
        }

    }


    /**
     * When logged in, VIP users never see the llCod entry, and others see it only if menu "002" is
     * enabled. When logged out, it depends only on menu "024".
     */
    private fun setVip() {
        if (loginStatus == true) {
            //登陆  获取权限code
            if (vipType == true) {
                //vip用户
                mBinding.llCod.visibility = View.GONE
            } else {
                //非vip
                if (MenusMk.getMenusVisible("002")) {
                    //如果为002
                    mBinding.llCod.visibility = View.VISIBLE
                } else {
                    mBinding.llCod.visibility = View.GONE
                }
            }
        } else {
            if (MenusMk.getMenusVisible("024")) {
                mBinding.llCod.visibility = View.VISIBLE
            } else {
                mBinding.llCod.visibility = View.GONE
            }
        }
    }


    private fun initListener() {
        // Login state is read again on each click, so the handlers below follow a later login.


        mBinding.ivScan.setOnClickListener {
            // Started for a result with RC_SCAN so that the scanned code comes back in
            // onActivityResult.
            ARouter.getInstance().build("/activity/NewScan")
                    .navigation(requireActivity(), RC_SCAN)

        }

        mBinding.llQuery.setOnClickListener {
            //查询
            ARouter.getInstance().build("/activity/WayBillTrack").navigation(requireActivity())
        }


        mBinding.llServiceRange.setOnClickListener {
            //服务范围
            ARouter.getInstance().build("/activity/ServiceRange").navigation(requireActivity())
        }
        mBinding.llCustomerService.setOnClickListener {
            //客服
            ARouter.getInstance().build("/activity/CustomerService").navigation(requireActivity())

        }
        mBinding.llQueryFreight.setOnClickListener {
            //运费查询
            ARouter.getInstance().build("/activity/QueryFeright").navigation(requireActivity())

        }


        mBinding.llOrder.setOnClickListener {
            //下单
            if (UserInfoMk.isLogin()) {
                // Logged-in users go straight to SendActivity, and others are routed to the login
                // screen without passing a context.
                startActivity(Intent(requireActivity(), SendActivity::class.java))
            } else {
                ARouter.getInstance().build("/activity/ThailandLogin").navigation()
            }
        }
        mBinding.ivNews.setOnClickListener {
            if (UserInfoMk.isLogin()) {
                ARouter.getInstance().build("/activity/News").navigation(requireActivity())
            } else {
                ARouter.getInstance().build("/activity/ThailandLogin").navigation()
            }
        }

        mBinding.llClaim.setOnClickListener {
            if (UserInfoMk.isLogin()) {
                ARouter.getInstance().build("/activity/NextDayClaim").navigation(requireActivity())
            } else {
                ARouter.getInstance().build("/activity/ThailandLogin").navigation()
            }
        }
        mBinding.llCod.setOnClickListener {
            if (UserInfoMk.isLogin()) {
                ARouter.getInstance().build("/activity/Pickup").navigation(requireActivity())
            } else {
                ARouter.getInstance().build("/activity/ThailandLogin").navigation()
            }
        }

        //轮播图
        mBinding.banner.setOnSwitchRvBannerListener { position, view ->//轮播图轮播回调监听
            Glide.with(requireActivity()).load(urls[position]).placeholder(R.mipmap.error).diskCacheStrategy(DiskCacheStrategy.ALL).into(view
            )
        }
        // Here "it" is the clicked position in bannerList. Only items whose fcontentType is not
        // "0" and that have a furl open the web page; clicks on other items do nothing.
        mBinding.banner.setOnRvBannerClickListener {
            //轮播图点击回调监听
            if (bannerList.size > 0) {
                //跳转web url
                val bean = PureWebBean()
                val fcontentType = bannerList[it].fcontentType
                val fstate = bannerList[it].fstate
                //内外部跳转
                if (fcontentType != "0") {
                    //跳转到url
                    if (!TextUtils.isEmpty(bannerList[it].furl)) {
                        //需要跳转的url
                        bean.url = bannerList[it].furl
                        // The page title is always the read string, not taken from the banner
                        // item.
                        bean.title = getString(R.string.read)
                        ARouter.getInstance().build("/activity/PureWeb").withSerializable("PureWebBean", bean).navigation()

                    }
                }

            }
        }


    }

    //申请权限
    private fun requestPermission() {
        // Asked on every initSetup, with rcPermission as the request code.
        ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), rcPermission)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful scan is handled. A missing "code" extra still opens tracking, with a
        // null code.
        if (requestCode == RC_SCAN && resultCode == Activity.RESULT_OK) {
            val scanCode = data?.getStringExtra("code")
            ARouter.getInstance().build("/activity/WayBillTrack").withString("code", scanCode).navigation(requireActivity())
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    fun getMessageCount() {
        mViewModel.getMessageCount(getMessageSuccess(), getMessageFailed())
    }


    private fun getMessageSuccess(): (String?) -> Unit {
        return { messageCount ->
            mViewModel.uiState.value = UiState.Normal
            mViewModel.dismissLoading?.invoke()
            // A null count leaves the badge as it was and starts no animation. Any non-null text,
            // even "0", shows the badge and restarts the shake.
            messageCount?.let {
                mBinding.messgaeCount.setVisible(true)
                mBinding.messgaeCount.text = messageCount
                //启动动画
                startMessageAnimation()
            }
        }
    }

    private fun getMessageFailed(): (Int, String) -> Unit {
        return { errCode, errMsg ->
            mViewModel.uiState.value = UiState.Normal
            mBinding.messgaeCount.setVisible(false)
            // Stops the shake so that a hidden badge is not animated.
            cancelTimer()
        }
    }


    private fun onADSuccess(): (List<BannerBean>?) -> Unit = {
        mViewModel.uiState.value = UiState.Normal
        mViewModel.dismissLoading?.invoke()
        if (it != null) {
            if (it.isNotEmpty()) {
                // The list reaches AdDialogFragment only when it has entries; a null or empty
                // result shows nothing.
                val bannerList = it as ArrayList<BannerBean>
                AdDialogFragment.newInstance(bannerList).show(this)
            }
        }
    }

    private fun onADFailed(): (Int, String) -> Unit = { errCode, errMsg ->
        mViewModel.uiState.value = UiState.Normal
    }

    private fun onBannerSuccess(): (List<BannerBean>?) -> Unit = {
        mViewModel.uiState.value = UiState.Normal
        mViewModel.dismissLoading?.invoke()
        if (it != null) {
            // Null and empty results both take the no-data path through setNoDataEmpty. Only a
            // non-empty list replaces bannerList, and urls is cleared before refilling so it never
            // mixes two responses.
            if (it.isNotEmpty()) {
                bannerList = it as ArrayList<BannerBean>
                urls.clear()
                bannerList.forEach { bean ->
                    urls.add(bean.fimg)
                }
                mBinding.banner.setRvBannerData(urls)
            } else {
                //没有数据的时候
                mBinding.banner.setNoDataEmpty()
            }
        } else {
            //没有数据的时候
            mBinding.banner.setNoDataEmpty()
        }
    }

    /**
     * A failed banner, ad or version request only resets the UI state, and the banner keeps
     * whatever it already showed.
     */
    private fun onBannerFailed(): (Int, String) -> Unit = { errCode, errMsg ->
        mViewModel.uiState.value = UiState.Normal


    }


    private fun onFindMaxVersionSuccess(): (FindMaxVersionBean?) -> Unit {
        return {
            mViewModel.uiState.value = UiState.Normal
            mViewModel.dismissLoading?.invoke()
            if (it != null) {
                // Any exception from reading the app version, comparing, or showing the dialog is
                // caught, so the dialog is simply skipped.
                try {

                    val versionCode = it.versionCode
                    val appVersionName = AppInfoUtil.getAppVersionName(requireActivity())
                    // The dialog appears only when the installed version is lower than the
                    // server's, compared part by part. Any part that fails to parse counts as 0,
                    // so an unparsable server value never triggers it.
                    if (isOlderVersion(appVersionName, versionCode)) {
                        NewVersionDialogFragment.newInstance(it).show(this)
                    }
                } catch (e: Exception) {

                }

            }
        }
    }

    private fun onFindMaxVersionFailed(): (Int, String) -> Unit = { errCode, errMsg ->
        mViewModel.uiState.value = UiState.Normal
    }

    /**
     * Cancelling here stops the task from posting animations after the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelTimer()
    }

    private fun cancelTimer() {
        timer?.cancel()
    }

    /**
     * When the fragment is marked visible to the user, the count is fetched, here without the
     * login check that onResume applies.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if(isVisibleToUser){
            getMessageCount()
        }
    }


    // Strips the dots from a version string ("1.2.3" -> 123); 0 if it is not a number
    private fun formartStringToInt(versionCode: String) = try {
        // isOlderVersion passes single parts, which hold no dots, so only the plain toInt branch
        // runs for them. Dot stripping applies only when a whole dotted string is passed in.
        val versionCodeInt = if (versionCode.contains(".")) {
            versionCode.replace(".", "").toInt()
        } else {
            versionCode.toInt()
        }
        versionCodeInt
    } catch (e: Exception) {
        e.printStackTrace()
        0
    }

    // True if app is lower than server, comparing dotted parts numerically; an unparsable part
    // counts as 0
    private fun isOlderVersion(app: String, server: String): Boolean {
        // Example: app "1.9" against server "1.10" gives [1, 9] and [1, 10]. The first parts tie,
        // then 9 - 10 < 0, so the app is older. The shorter list is padded with 0, so "1.2"
        // against "1.2.1" is older, while "1.2.0" against "1.2" is equal and returns false.
        val a = app.split(".").map { formartStringToInt(it) }
        val s = server.split(".").map { formartStringToInt(it) }
        for (i in 0 until maxOf(a.size, s.size)) {
            val d = a.getOrElse(i) { 0 } - s.getOrElse(i) { 0 }
            if (d != 0) return d < 0
        }
        return false
    }


}
