/*
 * Holds one Application reference shared by the whole process; getContext throws InitException
 * until init has been called with a non-null value, so init must run first.
 */
package com.obreno.thacustomer.uitls

import android.app.Application

import com.alibaba.android.arouter.exception.InitException

class ThacustomerUtil {

    companion object {

        var application: Application? = null

        init {
            println("in companion object init")
        }

        fun init(application: Application?) {
            this.application = application
        }

        fun getContext(): Application? {
            if (application == null) {
                throw InitException("Context::Init::Invoke init(context) first!")
            }
            return application
        }
    }
}
