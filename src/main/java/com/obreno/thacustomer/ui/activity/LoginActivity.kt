/*
 * Runs the login screen on top of BizActivity, with LoginViewModel doing the actual sign-in.
 * initSetup attaches the text watcher before it fills the fields from LoginMk, so every
 * programmatic setText already updates the submit button and the clear icons. Submitting sets the
 * view model's uiState to Loading and hands it two callback lambdas, which set it back to Normal
 * and then either open the main screen or show a toast. A lazily built popup switches the language
 * and rewrites every label in place. An EventBus ShutdownEvent ends the whole process.
 */
package com.obreno.thacustomer.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.obreno.baselib.setVisible
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.base.UiState
import com.obreno.thacustomer.bean.PeopleBean
import com.obreno.thacustomer.databinding.ActivityLoginBinding
import com.obreno.thacustomer.envconfig.EnvConfigManager
import com.obreno.thacustomer.eventbus.ShutdownEvent
import com.obreno.thacustomer.interfaces.LoginAction
import com.obreno.thacustomer.mk.LoginMk
import com.obreno.thacustomer.uitls.LocalManageUtil
import com.obreno.thacustomer.viewmodel.LoginViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LoginActivity : BizActivity<LoginViewModel, ActivityLoginBinding>(), TextWatcher {

    override fun screenName(): String = "登录"

    override fun layoutId(): Int = R.layout.activity_login

    override fun providerVMClass(): Class<LoginViewModel> = LoginViewModel::class.java

    private fun requestPermission() {
        val permissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_CONTACTS
        )
        // The request code is passed as is; no permission result callback is overridden in this
        // class.
        ActivityCompat.requestPermissions(this, permissions, 0x2020)
    }

    /**
     * setListener must run before initData, otherwise the setText calls in initData would not
     * trigger afterTextChanged and the button and clear icons would keep their layout state until
     * the user types.
     */
    override fun initSetup() {
        setListener()
        initData()
        // Registration is needed for the @Subscribe shutdown handler; onDestroy undoes it.
        EventBus.getDefault().register(this)
        // The fixed username and password are used only when LoginMk supplied no stored username,
        // which leaves the field empty after initData.
        if (mBinding.etUsername.text.isEmpty()) {
            mBinding.etUsername.setText("110011")
            mBinding.etPassword.setText("123456")
        }
        requestPermission()
    }

    private fun initData() {
        mBinding.run {
            etUsername.setText(LoginMk.userName)
            etPassword.setText(LoginMk.getPassword())
            // The checkbox state read here is later passed to login as its fourth argument.
            checkbox.isChecked = LoginMk.getPasswordStatus()
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            initProtocol(
                listOf(
                    getString(R.string.terms_of_service),
                    getString(R.string.privacy_policy)
                ),
                getString(R.string.use_of_this_product_means_reading_and_agreeing),
                getString(R.string.and)
            )
        }
    }

    /**
     * 注册按钮监听器
     */
    private fun setListener() {
        mBinding.run {
            etUsername.addTextChangedListener(this@LoginActivity)
            etPassword.addTextChangedListener(this@LoginActivity)
            ibDeleUser.setOnClickListener { etUsername.setText("") }
            ibDelePassword.setOnClickListener { etPassword.setText("") }
            // This is the binding's own setListener, reached through mBinding.run, not this
            // activity's private method of the same name.
            setListener(object : LoginAction {
                override fun submitLogin() {
                    // Loading is set here and cleared by whichever callback login invokes, so
                    // every outcome resets the state.
                    mViewModel.uiState.value = UiState.Loading
                    mViewModel.login(
                        this@LoginActivity,
                        etUsername.text.toString(),
                        etPassword.text.toString(),
                        checkbox.isChecked,
                        onLoginSuccess(),
                        onLoginFailed()
                    )
                }

                /**
                 *  设置环境
                 */
                override fun showEnvConfig() {
                    EnvConfigManager.showEnvListDialog(this@LoginActivity)
                }
            })
            tvLanguage.setOnClickListener {
                showPop()
            }
        }
    }


    /**
     * Returns a fresh lambda on each call. A null bean only resets the UI state, leaving the user
     * on this screen with no message.
     */
    fun onLoginSuccess(): (PeopleBean?) -> Unit = fun(bean: PeopleBean?) {
        mViewModel.uiState.value = UiState.Normal
        if (bean != null) {
            navTo("/activity/Main")
            finish()
        }
    }

    /**
     * The error code is ignored; only the message reaches the user.
     */
    fun onLoginFailed(): (Int, String) -> Unit = fun(_: Int, msg: String) {
        mViewModel.uiState.value = UiState.Normal
        toast(msg)
    }

    /**
     * 动态判断是否可以登录
     */
    override fun afterTextChanged(s: Editable) {
        mBinding.run {
            // afterTextChanged fires for both fields because the same watcher instance is attached
            // to each.
            btnSubmit.isEnabled = canSubmit()
            ibDeleUser.setVisible(etUsername.text.isNotEmpty())
            ibDelePassword.setVisible(etPassword.text.isNotEmpty())
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun canSubmit(): Boolean {
        // The password must be at least six characters: "12345" keeps the button disabled and
        // "123456" enables it, provided the username is not empty.
        return mBinding.etUsername.text.isNotEmpty() && mBinding.etPassword.run { text.length > 5 }
    }

    private var mPopupWindow: PopupWindow? = null

    private fun showPop() {
        // The popup is built only on the first call and then reused, so its click handlers are
        // wired once.
        mPopupWindow?:kotlin.run{
            mPopupWindow = PopupWindow().also {
                it.contentView =
                    LayoutInflater.from(this).inflate(R.layout.pop_add, mBinding.root as ViewGroup, false)
                it.width = ViewGroup.LayoutParams.WRAP_CONTENT
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                it.setAnimationStyle(R.style.pop_add)
                it.isFocusable = true
                it.isTouchable = true
                it.isOutsideTouchable = true
                val textView1 = it.contentView?.findViewById<TextView>(R.id.tv_1)
                // The listener parameter is ignored so that it refers to the popup itself, letting
                // the click dismiss the popup before the labels are rewritten.
                textView1?.setOnClickListener { _ ->
                    it.dismiss()
                    // The predicate c <= ' ' strips spaces and control characters from both ends,
                    // the same way Java's String.trim does.
                    setLanguage(textView1.text.toString().trim { c -> c <= ' ' }, 1)
                }
                val textView2 = it.contentView?.findViewById<TextView>(R.id.tv_2)
                textView2?.setOnClickListener { _ ->
                    it.dismiss()
                    // The second entry stores selection value 2, the first stores 1. The trimmed
                    // text is passed, but only the number is used below.
                    setLanguage(textView2.text.toString().trim { c -> c <= ' ' }, 2)
                }
            }
        }
        mPopupWindow?.run {
            // The isShowing check keeps a second tap from showing the popup again while it is
            // already open.
            if (isShowing.not()) {
                showAsDropDown(mBinding.tvLanguage, 10, 10)
            }
        }
    }

    fun setLanguage(text: String,select:Int) {
        val mBinding = this.mBinding
        // The choice is saved first, so the strings read afterwards through App.instance come from
        // the same context the selection was saved against.
        LocalManageUtil.saveSelectLanguage(App.instance, select)
        val mContext = App.instance
        mBinding.run {
            tvLanguage.text = mContext.getString(R.string.login_language)
            tvRegister.text = mContext.getString(R.string.register)
            tvUsername.text = mContext.getString(R.string.phone_number)
            tvPassword.text = mContext.getString(R.string.password)
            etUsername.hint = mContext.getString(R.string.Please_enter_your_num)
            etPassword.hint = mContext.getString(R.string.Please_enter_your_password)
            tvRemberWord.text = mContext.getString(R.string.remember_word)
            tvForgetPassword.text = mContext.getString(R.string.forget_password)
            btnSubmit.text = mContext.getString(R.string.Login)
            // The clause text is rebuilt rather than just relabelled, because its span offsets
            // depend on the lengths of the new strings.
            initProtocol(
                listOf(
                    mContext.getString(R.string.terms_of_service),
                    mContext.getString(R.string.privacy_policy)
                ),
                mContext.getString(R.string.use_of_this_product_means_reading_and_agreeing),
                mContext.getString(R.string.and)
            )
        }

    }

    @Subscribe
    fun shutdown(shutdownEvent: ShutdownEvent) {
        // exit defers the shutdown instead of finishing synchronously inside the event callback.
        exit()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    private fun exit() {
        // After 200 ms, finishAndRemoveTask removes the task from recents and System.exit(0) then
        // ends the process.
        mBinding.root.postDelayed({
            finishAndRemoveTask()
            System.exit(0)
        }, 200)
    }

    @SuppressLint("StringFormatMatches")
    private fun initProtocol(names: List<String>, normal: String, and: String) {
        if (names.isNotEmpty()) {
            // Produces normal followed by the names joined with and. For example, normal "Read ",
            // names ["Terms", "Privacy"] and and " & " give "Read Terms & Privacy".
            val format = String.format(normal + "%s", TextUtils.join(and, ArrayList(names)))
            val builder = SpannableStringBuilder()
            builder.append(format)
            // Spans start right after the prefix. In the example, "Terms" spans 5 to 10, then the
            // position moves past " & " to 13, and "Privacy" spans 13 to 20.
            var position = normal.length
            for (title in names) {
                val start = position
                position = start + title.length
                builder.setSpan(object : ClickableSpan() {
                    // Clearing the underline keeps the linked titles styled only by the colour
                    // span below.
                    override fun updateDrawState(ds: TextPaint) {
                        /*可以打开UnderLine*/
                        ds.isUnderlineText = false
                    }

                    override fun onClick(widget: View) {

                    }
                }, start, position, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                /*设置前景色*/
                builder.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            this,
                            R.color.colorAccent
                        )
                    ), start, position, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Skips the separator so the next title's span starts exactly where its text
                // begins in the joined string.
                position += and.length
            }
            /*必须调用*/
            mBinding.tvClause.movementMethod = LinkMovementMethod.getInstance()
            // Clicks on the spans are only dispatched because the movement method was set above.
            mBinding.tvClause.text = builder
        }
    }

}
