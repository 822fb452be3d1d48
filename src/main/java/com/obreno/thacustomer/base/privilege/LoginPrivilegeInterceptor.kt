/*
 * ARouter interceptor that checks routes whose extra value maps to the Login privilege. If no
 * login is stored, it finishes every activity that ActivityManager tracks, starts the login screen
 * in a new task and interrupts the route. Any other route, and any route when the user is logged
 * in, continues unchanged. For a null postcard, neither callback method is called, so the
 * navigation gets no answer from this interceptor.
 */
package com.obreno.thacustomer.base.privilege

import android.content.Context
import android.content.Intent

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.obreno.thacustomer.App
import com.obreno.thacustomer.mk.UserInfoMk
import com.obreno.thacustomer.ui.activity.ThailandLoginActivity
import com.obreno.thacustomer.uitls.ActivityManager

@Interceptor(priority = 1, name = "权限拦截器")
class LoginPrivilegeInterceptor : IInterceptor {
    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        postcard?.let {
            if (Privilege.getPrivilegeByValue(it.extra) == PrivilegeSet.Login ) {
                // When not logged in, the task is cleared, the login screen opens and the original
                // route is interrupted.
                if(!UserInfoMk.isLogin()){
                    ActivityManager.get().finishAllActivity()
                    App.instance.startActivity(Intent().apply {
                        setClass(App.instance,ThailandLoginActivity::class.java)
                        // NEW_TASK is required because the activity is started from the
                        // application context, not from an activity.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                    })
                    callback?.onInterrupt(null)
                }else{
                    callback?.onContinue(postcard)
                }

            } else {
                callback?.onContinue(postcard)
            }
        }
    }

    override fun init(context: Context?) {
    }
}
