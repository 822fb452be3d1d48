/*
 * Shows the settings screen, whose rows open the profile, the about page or login, and whose
 * bottom button either signs the user out or opens login. The button's label and its action both
 * hinge on a token read once when the activity is created. Confirming sign-out clears the token
 * and order data, closes every activity and restarts from the splash screen in a fresh task.
 */
package com.obreno.thacustomer.ui.activity

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.bean.request.OrderRequestBean
import com.obreno.thacustomer.databinding.ActivitySetBinding
import com.obreno.thacustomer.dialog.QuitAppDialogFragment
import com.obreno.thacustomer.mk.OrderMk
import com.obreno.thacustomer.mk.UserInfoMk
import com.obreno.thacustomer.uitls.ActivityManager
import android.content.Intent

class SetActivity : BizActivity<BizViewModel, ActivitySetBinding>() {

    override fun providerVMClass(): Class<BizViewModel>? = BizViewModel::class.java


    //登录
    val token = UserInfoMk.getToken()

    override fun initSetup() {
        mBinding.toolbar.setTitle(getString(R.string.setting))
        mBinding.toolbar.finish(this)
        mBinding.btnQuit.setOnClickListener { setQuit() }
        // Login state is captured once here and used by each later click on the profile row.
        var isMy = UserInfoMk.isLogin()
        mBinding.llMyInfo.setOnClickListener {
            //我的信息
            if (isMy) {
                ARouter.getInstance().build("/activity/MyInfo").navigation()
            } else {
                ARouter.getInstance().build("/activity/ThailandLogin").navigation()
            }
        }
        mBinding.llAboutUs.setOnClickListener {
            //关于我们
            ARouter.getInstance().build("/activity/AboutUs").navigation()
        }

        if (!TextUtils.isEmpty(token)) {
            mBinding.btnQuit.text = getString(R.string.sign_out)
        } else {
            mBinding.btnQuit.text = getString(R.string.Login)
        }
    }


    /**
     * 退出登录
     *
     */
    private fun setQuit() {
        if (!TextUtils.isEmpty(token)) {
            val dialog = QuitAppDialogFragment.newInstance()
            dialog.show(this@SetActivity)
            dialog.setOnOKListener(object : QuitAppDialogFragment.OnOKListener {
                override fun onOKListener() {
                    // Sign-out clears the stored token and both kinds of cached order data before
                    // leaving.
                    UserInfoMk.setToken("")

                    OrderMk.orderData = OrderRequestBean()
                    OrderMk.setOrderInfo(null)

                    ActivityManager.get()?.finishAllActivity()
                    val intent = Intent(this@SetActivity, SplashActivity::class.java)
                    // NEW_TASK together with CLEAR_TASK makes the splash screen the root of an
                    // empty task, so nothing from the old session stays on the back stack.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                }

            })

        } else {
            ARouter.getInstance().build("/activity/ThailandLogin")
                    .withTransition(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit).navigation()
        }


    }

    override fun layoutId(): Int = R.layout.activity_set
}
