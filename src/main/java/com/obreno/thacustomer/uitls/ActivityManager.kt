/*
 * Holds the live activities in order in one shared instance, created when the companion loads and
 * returned by get. It can close them all or end the process.
 */
package com.obreno.thacustomer.uitls

import android.app.Activity
import java.util.Stack

/**
 * The stack of open activities, fed by App's activity lifecycle callbacks.
 */
class ActivityManager private constructor() {

    private val activityStack = Stack<Activity>()

    companion object {
        private val instance = ActivityManager()

        @JvmStatic
        fun get(): ActivityManager = instance
    }

    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activityStack.remove(activity)
    }

    /** Finishes every open activity. */
    fun finishAllActivity() {
        // Loops over a copy, so a removeActivity during the loop cannot alter it; activities
        // already finishing are skipped.
        ArrayList(activityStack).forEach { if (!it.isFinishing) it.finish() }
        activityStack.clear()
    }

    /** Closes all activities and ends the process. */
    fun exitApp() {
        finishAllActivity()
        android.os.Process.killProcess(android.os.Process.myPid())
    }
}
