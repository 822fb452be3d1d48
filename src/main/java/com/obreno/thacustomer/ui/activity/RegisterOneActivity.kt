/*
 * Shows the first registration screen, where the user picks one of three day options and is then
 * routed onward. initSetup looks up the toolbar and the three TextViews, sets the title, then
 * attaches click listeners. A tap restyles the chosen option as selected and the others as
 * unselected. It records the option's position in type and navigates to the second registration
 * screen with that value as the "flag" extra.
 */
package com.obreno.thacustomer.ui.activity

import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.databinding.ActivityRegisterOnewMainBinding
import com.obreno.thacustomer.viewmodel.RegisterViewModel
import com.obreno.thacustomer.views.ToolBar

class RegisterOneActivity: BizActivity<RegisterViewModel, ActivityRegisterOnewMainBinding>() {
    /**
     * 0 until an option is chosen, then 1, 2 or 3 for the first, second or third day view.
     */
    private var type = 0

    private var toolbar: ToolBar? = null
    private var day1Tv: TextView? = null
    private var day2Tv: TextView? = null
    private var day3Tv: TextView? = null
    override fun providerVMClass(): Class<RegisterViewModel>? = RegisterViewModel::class.java

    override fun layoutId(): Int = R.layout.activity_register_onew_main

    override fun initSetup() {
        // initView must run first: the other steps use the looked-up views through safe calls and
        // would silently do nothing on null.
        initView()
        initData()
        initListener()
    }

    private fun initListener() {
        toolbar?.finish(this)
        toolbar?.setStatusBarHeight()
        day1Tv?.let {
            it.setOnClickListener {
                day1Tv?.id?.let { id -> setSelectedTextView(id) }
            }
        }
        day2Tv?.let {
            it.setOnClickListener {
                day2Tv?.id?.let { id -> setSelectedTextView(id) }
            }
        }
        day3Tv?.let {
            it.setOnClickListener {
                day3Tv?.id?.let { id -> setSelectedTextView(id) }
            }
        }
    }

    private fun initData() {
        toolbar?.setTitle(getString(R.string.register))
    }

    private fun initView() {
        toolbar = findViewById(R.id.toolbar)
        day1Tv = findViewById(R.id.tv_day1)
        day2Tv = findViewById(R.id.tv_day2)
        day3Tv = findViewById(R.id.tv_day3)
    }


    /**
     * Matches the id against each view in turn, and if ids were equal the first matching branch
     * wins. With no match, type keeps its previous value and navigation still follows.
     */
    private fun setSelectedTextView(id: Int) {
        if (id == day1Tv?.id) {
            day1Tv?.background = getDrawable(R.drawable.day_selected_bg)
            day1Tv?.setTextColor(resources.getColor(R.color.red))

            day2Tv?.background = getDrawable(R.drawable.day_bg)
            day2Tv?.setTextColor(resources.getColor(R.color.text))

            day3Tv?.background = getDrawable(R.drawable.day_bg)
            day3Tv?.setTextColor(resources.getColor(R.color.text))
            type = 1
        } else if (id == day2Tv?.id) {
            day1Tv?.background = getDrawable(R.drawable.day_bg)
            day1Tv?.setTextColor(resources.getColor(R.color.text))

            day2Tv?.background = getDrawable(R.drawable.day_selected_bg)
            day2Tv?.setTextColor(resources.getColor(R.color.red))

            day3Tv?.background = getDrawable(R.drawable.day_bg)
            day3Tv?.setTextColor(resources.getColor(R.color.text))
            type = 2
        } else if (id == day3Tv?.id) {
            day1Tv?.background = getDrawable(R.drawable.day_bg)
            day1Tv?.setTextColor(resources.getColor(R.color.text))

            day2Tv?.background = getDrawable(R.drawable.day_bg)
            day2Tv?.setTextColor(resources.getColor(R.color.text))

            day3Tv?.background = getDrawable(R.drawable.day_selected_bg)
            day3Tv?.setTextColor(resources.getColor(R.color.red))
            type = 3
        }
        // Runs on every tap, including a repeat of the current choice; tapping tv_day2 sends
        // flag=2.
        ARouter.getInstance().build("/activity/RegisterTwo").withInt("flag",type).navigation()
    }
}
