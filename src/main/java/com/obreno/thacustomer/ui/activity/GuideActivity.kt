/*
 * Shows a full-screen start screen that loops a bundled video and offers register, login,
 * skip-to-home and language buttons. onCreate sets the window flags, finds the views, sets the
 * video source, attaches listeners, highlights the saved language, stores the screen size in AppMk
 * and finally requests runtime permissions. Choosing a language saves it, finishes the open
 * activities and restarts SplashActivity in a fresh task. attachBaseContext wraps every new
 * instance's context with the saved locale, so the restarted screens resolve strings in the chosen
 * language.
 */
package com.obreno.thacustomer.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.mk.AppMk
import com.obreno.thacustomer.uitls.ActivityManager
import com.obreno.thacustomer.uitls.LanguageSPUtil
import com.obreno.thacustomer.uitls.LocalManageUtil
import com.obreno.thacustomer.uitls.OSUtils
import com.obreno.thacustomer.views.FullScreenVideoView

@Route(path = "/activity/Guide")
class GuideActivity : AppCompatActivity() {

    private var mVideoView: FullScreenVideoView? = null
    private var uri: String? = null

    private var mNextTv: TextView? = null

    private var mRegisterTv: TextView? = null
    private var mLoginTv: TextView? = null

    private var tvTh: TextView? = null
    private var tvEn: TextView? = null
    private var tvZh: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_guide)
        // initView must run first, because the later steps use the view fields through safe calls
        // and would silently do nothing while those fields are null.
        initView()
        initData()
        initListener()
        setLanguage()
        val systemHeight = OSUtils.getSystemHeight(this)
        AppMk.screenHeight = systemHeight
        val systemWdith = OSUtils.getSystemWdith(this)
        AppMk.screenWidth = systemWdith
        requestPermission()

    }

    /**
     * 动态申请权限
     */
    private fun requestPermission() {
        // All five permissions are requested in one batch; 0x2020 is the request code passed back
        // with the result.
        val permissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_CONTACTS
        )
        ActivityCompat.requestPermissions(
            this,
            permissions,
            0x2020
        )
    }

    // Highlights the selected language: 1 = Thai, 2 = English, 3 = Chinese
    private fun setLanguage() {
        val instance = LanguageSPUtil.getInstance(this)
        val selectLanguage = instance.selectLanguage
        // Any other stored value leaves all three labels in their layout colors.
        when (selectLanguage) {
            1 -> {
                tvTh?.setTextColor(resources.getColor(R.color.red))
                tvEn?.setTextColor(resources.getColor(R.color.white))
                tvZh?.setTextColor(resources.getColor(R.color.white))
            }
            2 -> {
                tvTh?.setTextColor(resources.getColor(R.color.white))
                tvEn?.setTextColor(resources.getColor(R.color.red))
                tvZh?.setTextColor(resources.getColor(R.color.white))
            }
            3 -> {
                tvTh?.setTextColor(resources.getColor(R.color.white))
                tvEn?.setTextColor(resources.getColor(R.color.white))
                tvZh?.setTextColor(resources.getColor(R.color.red))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Starting here restarts playback each time the screen returns to the foreground, not only
        // on first launch.
        mVideoView?.start()
    }

    private fun initListener() {
        tvTh?.setOnClickListener {
            setLanguage(1)
        }

        tvEn?.setOnClickListener {
            setLanguage(2)

        }
        tvZh?.setOnClickListener {
            setLanguage(3)
        }
        // Restarting on completion makes the video loop endlessly.
        mVideoView?.setOnCompletionListener {
            mVideoView?.start()
        }
        mRegisterTv?.setOnClickListener {
            //跳转注册
            ARouter.getInstance()
                .build("/activity/RegisterOne")
                .withTransition(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
                .navigation()

        }
        mLoginTv?.setOnClickListener {
            //跳转登陆
            ARouter.getInstance()
                .build("/activity/ThailandLogin")
                .withTransition(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
                .navigation()
        }
        // Only this path finishes the guide; after register or login, Back returns to this screen.
        mNextTv?.setOnClickListener {
            //跳转首页
            ARouter.getInstance()
                .build("/activity/Home")
                .withTransition(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
                .navigation()
            finish()
        }
    }

    private fun initData() {
        // Builds an android.resource URI that points at the raw video bundled with this package.
        uri = "android.resource://" + getPackageName() + "/" + R.raw.demovideo
        mVideoView?.setVideoPath(uri)
        mVideoView?.setVideoURI(Uri.parse(uri))
        mVideoView?.requestFocus()
    }

    private fun initView() {
        mVideoView = findViewById(R.id.videoView)
        mNextTv = findViewById(R.id.tv_next)
        mRegisterTv = findViewById(R.id.tv_register)
        mLoginTv = findViewById(R.id.tv_login)
        tvTh = findViewById(R.id.tv_th)
        tvEn = findViewById(R.id.tv_en)
        tvZh = findViewById(R.id.tv_zh)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Playback is stopped and the field cleared, so later safe calls on mVideoView do nothing;
        // System.gc only asks for a collection.
        mVideoView?.let {
            it.stopPlayback()
            mVideoView = null

        }
        System.gc()
    }

    //设置语言
    private fun setLanguage(select: Int) {
        LocalManageUtil.saveSelectLanguage(App.getInstance(), select)
        ActivityManager.get().finishAllActivity()
        val intent = Intent(this, SplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    override fun attachBaseContext(newBase: Context) { // 绑定语言
        // The base context is wrapped before super receives it, so this activity's resources use
        // the saved locale from the start.
        super.attachBaseContext(LocalManageUtil.setLocal(newBase))
    }
}
