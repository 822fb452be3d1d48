/*
 * Turns an interrupted ARouter navigation into a jump to the login route and passes the blocked
 * path as nextRoute. Found, lost and arrival events are ignored.
 */
package com.obreno.thacustomer.base.privilege

import android.content.Context

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.orhanobut.logger.Logger

class LoginNavigationCallback(private val context: Context) : NavigationCallback {
    override fun onFound(postcard: Postcard?) {
    }

    override fun onLost(postcard: Postcard?) {
    }

    override fun onArrival(postcard: Postcard?) {
    }

    override fun onInterrupt(postcard: Postcard?) {
        postcard?.let {
            Logger.w(it.toString())
            // greenChannel skips all interceptors, so the login navigation is not intercepted
            // again.
            ARouter.getInstance().build("/activity/Login")
                .withString("nextRoute", it.path)
                .greenChannel()
                .navigation(context)
        }
    }
}
