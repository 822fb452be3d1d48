/*
 * Login screen that switches between a customer login fragment and a VIP login fragment through a
 * TabLayout. Setup shows the first fragment, builds the tabs from the tabs_login string array,
 * then asks for runtime permissions. Each tab's position is used directly as an index into the
 * fragments array. showFragment returns the fragment now on screen, and that value goes back into
 * currentFragment so the next switch knows what to replace.
 */
package com.obreno.thacustomer.ui.activity

import android.Manifest
import androidx.core.app.ActivityCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.obreno.baselib.utils.showFragment
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.base.BizFragment
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.databinding.ActivityThailandLoginBinding
import com.obreno.thacustomer.ui.fragment.CustomerLoginFragment
import com.obreno.thacustomer.ui.fragment.VipLoginFragment
import com.obreno.thacustomer.viewmodel.ThailandLoginViewModel

class ThailandLoginActivity : BizActivity<ThailandLoginViewModel, ActivityThailandLoginBinding>() {

    override fun screenName() = getString(R.string.Login)

    private var currentFragment: Fragment? = null

    /**
     * The order must match R.array.tabs_login. A tab at position 2 or higher would index past this
     * array when selected.
     */
    private val fragments = arrayOf<BizFragment<out BizViewModel, out ViewDataBinding>>(
        CustomerLoginFragment(),
        VipLoginFragment()
    )

    override fun providerVMClass() = ThailandLoginViewModel::class.java

    override fun layoutId() = R.layout.activity_thailand_login

    override fun initSetup() {
        mBinding.toolbar.apply {
            setTitle(getString(R.string.Login))
            setStatusBarHeight()
            finish(this@ThailandLoginActivity)
        }
        initTab()
        requestPermission()
    }

    private fun initTab() {
        mBinding.thailandLoginViewModel = mViewModel
        // The first fragment is shown here because TabLayout selects its first added tab on its
        // own, before the listener below is attached. That selection therefore triggers no
        // onTabSelected call.
        currentFragment = showFragment(fragments[0], R.id.fragment_container, currentFragment)

        mBinding.tab.run {
            var tab: TabLayout.Tab? = null
            resources.getStringArray(R.array.tabs_login).forEach {
                tab = newTab()
                tab?.text = it
                addTab(tab!!)
            }
            // Only selection changes swap fragments. Reselecting the current tab leaves the shown
            // fragment in place.
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        currentFragment = showFragment(
                            fragments[it.position],
                            R.id.fragment_container,
                            currentFragment
                        )
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }
    }

    /**
     * Requests all five permissions together each time setup runs, without first checking which
     * are already granted. The code 8224 identifies this request in the result callback.
     */
    private fun requestPermission() {
        ActivityCompat.requestPermissions(
            this, arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_CONTACTS
            ), 8224
        )
    }
}
