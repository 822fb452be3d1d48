/*
 * Hosts two fragment tabs and exits the app on a double back press. initSetup shows the first
 * fragment and builds one bottom tab per title string. Selecting a tab swaps the shown fragment
 * through showFragment, which takes and returns the fragment kept in currentFragment. subscribeUi
 * registers a network callback that needs internet capability, and onDestroy unregisters it. The
 * same setup also starts the version check and gives Album its media loader.
 */
package com.obreno.thacustomer.ui.activity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.yanzhenjie.album.Album
import com.yanzhenjie.album.AlbumConfig
import com.obreno.baselib.showFragment
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.base.BizFragment
import com.obreno.thacustomer.base.NetCallback
import com.obreno.thacustomer.base.update.VersionManager
import com.obreno.thacustomer.databinding.ActivityMainBinding
import com.obreno.thacustomer.ui.fragment.HomeFragment
import com.obreno.thacustomer.ui.fragment.MeFragment
import com.obreno.thacustomer.uitls.MediaLoader
import com.obreno.thacustomer.viewmodel.MainViewModel

class MainActivity : BizActivity<MainViewModel, ActivityMainBinding>() {

    /**
     * Tab position indexes this array, so the order of R.array.tabs_main must match it, and it
     * must not have more titles than there are fragments.
     */
    private val fragments = arrayOf(HomeFragment(), MeFragment())
    /**
     * Holds the result of the last showFragment call, which is passed back into the next call as
     * the fragment shown before; it is null until initSetup runs.
     */
    private var currentFragment: Fragment? = null

    override fun layoutId(): Int {
        return R.layout.activity_main
    }

    override fun providerVMClass(): Class<MainViewModel>? {
        return MainViewModel::class.java
    }

    override fun screenName(): String {
        return "主页"
    }

    override fun initSetup() {
        mBinding.mainViewModel = mViewModel
        currentFragment = showFragment(
            fragments[0] as BizFragment<*, *>,
            R.id.fragment_container,
            currentFragment
        )
        //底部
        val tab = mBinding.tabLayout
        val titles = tab.resources.getStringArray(R.array.tabs_main)
        // Tabs are added before the listener is attached, so the first tab being selected as it is
        // added does not call showFragment a second time.
        for (i in titles.indices) {
            val tabTemp = tab.newTab()
            tabTemp.text = titles[i]
            tab.addTab(tabTemp)
        }
        tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tap: TabLayout.Tab?) {}

            override fun onTabUnselected(tap: TabLayout.Tab?) {}

            override fun onTabSelected(tap: TabLayout.Tab?) {
                // A null tab is ignored, so the shown fragment stays the same.
                tap?.let {
                    currentFragment = showFragment(
                        fragments[tap.position] as BizFragment<*, *>,
                        R.id.fragment_container,
                        currentFragment
                    )
                }
            }

        })
        VersionManager.checkUpdate()
        Album.initialize(AlbumConfig.newBuilder(this).setAlbumLoader(MediaLoader()).build())
    }

    /**
     * Starting at 0 means the first back press always shows the toast, since the current time is
     * far more than 2000 ms past zero.
     */
    private var mExitTime: Long = 0 //点击退出按钮记时，判断两次点击时间间隔
    override fun onBackPressed() {
        exit()
    }

    private fun exit() {
        // Example: a press at time t shows the toast, and a second press at t+1500 ms exits. A
        // second press at t+2500 ms shows the toast again and restarts the window.
        if (System.currentTimeMillis() - mExitTime > 2000) {//间隔超过2s则提示，否则退出程序
            toast(resources.getString(R.string.exit_promt))
            mExitTime = System.currentTimeMillis()
        } else {
            finish()
            System.exit(0)
        }
    }

    private val callback = NetCallback()
    private lateinit var connectivityManager: ConnectivityManager


    override fun subscribeUi() {
        super.subscribeUi()
        connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val builder = NetworkRequest.Builder()
        //只有存在NetworkCapabilities#NET_CAPABILITY_INTERNET功能的网络才能使用
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Registered once for each subscribeUi call; the matching unregister happens only in
        // onDestroy.
        connectivityManager.registerNetworkCallback(builder.build(), callback)

    }

    override fun onDestroy() {
        // This guards the case where the activity is destroyed before subscribeUi ran, when the
        // lateinit field was never set and reading it would throw.
        if (::connectivityManager.isInitialized) {
            connectivityManager.unregisterNetworkCallback(callback)
        }
        super.onDestroy()
    }
}
