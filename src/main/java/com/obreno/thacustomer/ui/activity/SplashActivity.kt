/*
 * Runs the splash screen. After a one-second delay it shows the privacy policy dialog if no
 * first-start marker is stored, otherwise it moves straight on. `nextActivity` records the screen
 * size, routes to Home when a token is stored and to Guide otherwise, then finishes the splash
 * screen. Both stored values are read once, when the activity is constructed.
 */
package com.obreno.thacustomer.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.launcher.ARouter
import com.obreno.thacustomer.R
import com.obreno.thacustomer.dialog.PrivacyPolicyDialogFragment
import com.obreno.thacustomer.mk.AppMk
import com.obreno.thacustomer.mk.UserInfoMk
import com.obreno.thacustomer.uitls.DisplayUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 启动页
 */
class SplashActivity : AppCompatActivity() {

    /**
     * Null or empty until the policy is accepted; any non-empty value skips the dialog.
     */
    private var firstStart: String? = AppMk.firstStart

    private val token: String? = UserInfoMk.token
    /**
     * Default route, replaced by the Home route only when a token exists.
     */
    private var path = "/activity/Guide"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // The delay runs on IO, but the coroutine resumes on Main, so `initView` touches UI on the
        // main thread. `lifecycleScope` drops the launch if the activity is destroyed within that
        // second.
        lifecycleScope.launch(Dispatchers.Main) {
            withContext((Dispatchers.IO)) { delay(1000) }
            initView()
        }
    }

    /**
     * 隐私政策协议
     */
    private fun initView() {
        if (!TextUtils.isEmpty(firstStart)) {
            nextActivity()
        } else {
            val fragment = PrivacyPolicyDialogFragment.newInstance()
            fragment.show(this)
            fragment.setOnClickListener(object : PrivacyPolicyDialogFragment.OnAgreeListener {

                override fun onClick(v: View?) {
                    // Stores the class's simple name as a non-empty marker, so later launches skip
                    // the dialog.
                    AppMk.firstStart = SplashActivity::class.java.simpleName
                    nextActivity()
                }
            })
        }
    }

    private fun nextActivity() {
        if (!TextUtils.isEmpty(token)) {
            path = "/activity/Home"
        }
        //获取屏幕宽高
        getScreen()
        ARouter.getInstance()
            .build(path)
            .withTransition(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
            .navigation()
        // Finishing removes the splash from the back stack, so back doesn't return to it.
        finish()
    }

    private fun getScreen() {
        DisplayUtil.setScreenHeightOrWidth(this)
    }
}
