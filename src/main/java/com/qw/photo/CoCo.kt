/*
 * Entry point that checks the host activity before it hands out a FunctionManager for an activity,
 * an AndroidX fragment or a framework fragment. Each with call runs the check first, so a rejected
 * activity throws ActivityStatusException and no manager is created.
 */
package com.qw.photo

import android.app.Activity

import androidx.fragment.app.Fragment

import com.qw.photo.exception.ActivityStatusException
import com.qw.photo.work.FunctionManager

import kotlin.jvm.JvmStatic

object CoCo {
    @JvmStatic
    fun with(activity: Activity): FunctionManager {
        checkStatusFirst(activity)
        return FunctionManager.create(activity)
    }

    @JvmStatic
    fun with(fragment: Fragment): FunctionManager {
        checkStatusFirst(fragment.activity)
        return FunctionManager.create(fragment)
    }

    @JvmStatic
    fun with(fragment: android.app.Fragment): FunctionManager {
        checkStatusFirst(fragment.activity)
        return FunctionManager.create(fragment)
    }

    private fun checkStatusFirst(activity: Activity?) {
        // Any activity that Utils.isActivityAvailable rejects stops the chain here.
        if (!Utils.isActivityAvailable(activity)) {
            throw ActivityStatusException()
        }
    }
}
