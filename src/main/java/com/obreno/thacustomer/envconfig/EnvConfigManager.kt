/*
 * Lets the user switch the stored API environment from a dialog and then exits the app. Both
 * dialog variants follow the same steps: clear the saved token, write the chosen name to
 * AppMk.env, post ShutdownEvent when that name differs from the one shown, and call
 * ActivityManager's exitApp. List positions come from the key order of BaseUrl.envMap.
 * handleClickSuccess detects rapid repeated taps using the shared count and lastClickTime fields.
 */
package com.obreno.thacustomer.envconfig

import android.app.Activity
import android.app.AlertDialog
import android.text.TextUtils
import android.widget.TextView
import com.obreno.thacustomer.R
import com.obreno.thacustomer.eventbus.ShutdownEvent
import com.obreno.thacustomer.mk.AppMk
import com.obreno.thacustomer.mk.UserInfoMk
import com.obreno.thacustomer.uitls.ActivityManager
import com.obreno.thacustomer.views.CustomDialog
import org.greenrobot.eventbus.EventBus
import java.util.Locale

object EnvConfigManager {
    private var count = 0
    private var lastClickTime = 0L
    private val envMap = BaseUrl.envMap

    fun showEnvListDialog(activity: Activity) {
        var env = AppMk.env
        if (TextUtils.isEmpty(env)) env = BaseUrl.DEFAULT_ENV // 初始默认生产环境
        val items = envMap.keys.toTypedArray()
        // indexOf returns -1 when the stored name is not a key, so no item starts checked.
        val selectIndex = items.indexOf(env)
        val dialog = AlertDialog.Builder(activity)
            .setTitle("当前环境: [ ${env.toUpperCase(Locale.ENGLISH)} ]")
            .setSingleChoiceItems(items, selectIndex) { dia, which ->
                if (which == selectIndex) return@setSingleChoiceItems
                val chooseEnv = items[which]
                UserInfoMk.token = ""
                AppMk.env = chooseEnv
                if (chooseEnv != env) EventBus.getDefault().post(ShutdownEvent)
                dia.dismiss()
                ActivityManager.get().exitApp()
            }
            .setNegativeButton(activity.getText(R.string.cancle)) { dia, which ->
                dia.dismiss()
            }
            .setCancelable(false)
            .create()
        dialog.show()
    }
    /**
     * type is used twice: it picks the fallback name when none is stored, and it indexes items on
     * confirm, so 0, 1 and 2 must line up with PROD, TEST and UAT in envMap.
     */
    fun showEnvListDialog(activity: Activity,type:Int) {
        var env = AppMk.env
        if (TextUtils.isEmpty(env)){
            when(type){
                0->{
                    env = BaseUrl.PROD_2
                }
                1->{
                    env = BaseUrl.TEST_2
                }
                2->{
                    env = BaseUrl.UAT_2
                }
            }
        }
        val items = envMap.keys.toTypedArray()
        val selectIndex = items.indexOf(env)
        val dialog= CustomDialog.Builder(activity).view(R.layout.dialog_switch).cancelTouchout(true).setCancelable(true).build()
        dialog.show()
        val cancel=dialog.findViewById<TextView>(R.id.tv_cancel)
        val ok=dialog.findViewById<TextView>(R.id.tv_ok)
        cancel.setOnClickListener {
            dialog.dismiss()
        }
        ok.setOnClickListener {
            val chooseEnv = items[type]
            UserInfoMk.token = ""
            AppMk.env = chooseEnv
            // env is the stored or fallback name, so the event is posted only when the confirmed
            // item differs from it.
            if (chooseEnv != env) EventBus.getDefault().post(ShutdownEvent)
            dialog.dismiss()
            ActivityManager.get().exitApp()
        }
    }

    /**
     * Returns true on the fifth tap when each tap comes within 500 ms of the previous one. For
     * taps at 0, 300, 600, 900 and 1200 ms, count goes from 1 to 5 and the last tap returns true.
     * Both fields then reset, so the next tap counts as 1.
     */
    private fun handleClickSuccess(): Boolean {
        // 500ms 内没有点击, 则重新计数
        if (System.currentTimeMillis() - lastClickTime > 500) {
            count = 1
            lastClickTime = System.currentTimeMillis()
            return false
        }

        // 点击次数达到要求
        return if (++count >= 5) {
            count = 0
            lastClickTime = 0L
            true
        } else {
            lastClickTime = System.currentTimeMillis()
            false
        }
    }
}
