/*
 * Hosts four express-list pages under a tab strip and adds a drop-down filter panel for a date
 * range, a keyword and a sort order. initSetup calls initDate, initView, initData and initListener
 * in that order. The date presets, the two date pickers and the keyword watcher all write the
 * shared fields childStarDate, childEndDate and keyword. The panel's OK button then calls
 * searchData, which hands those fields to every ExpressListFragment. Each page reports its list
 * size back through a callback that rewrites its own tab title. Choosing a tab on the oval tab bar
 * resets the dates and keyword, rebuilds the pages and closes the panel.
 */
package com.obreno.thacustomer.ui.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.google.android.material.tabs.TabLayout
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.adapter.BaseFragmentPagerAdapter
import com.obreno.thacustomer.base.BizFragment
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.databinding.FragmentExpressBinding
import com.obreno.thacustomer.mk.SortMk
import com.obreno.thacustomer.mk.UserInfoMk
import com.obreno.thacustomer.uitls.DataPickerManager
import com.obreno.thacustomer.uitls.LanguageSPUtil
import com.obreno.thacustomer.uitls.LogUtils
import com.obreno.thacustomer.views.ClearEditText
import com.obreno.thacustomer.views.OvalTabLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class TabExpressFragment : BizFragment<BizViewModel, FragmentExpressBinding>() {
    /**
     * View references are filled by findViewById in initView and stay null until it runs.
     */
    private var tvEnd: TextView? = null
    private var tvOk: TextView? = null
    private var tvStart: TextView? = null
    private var tvClose: TextView? = null
    private var dayTv1: TextView? = null
    private var dayTv2: TextView? = null
    private var dayTv3: TextView? = null
    private var dayTv4: TextView? = null
    private var dayTv5: TextView? = null
    private var et_phone: ClearEditText? = null
    private var rgSort: RadioGroup? = null
    private var viewPagerAdapter: BaseFragmentPagerAdapter? = null

    // 初始化设置的日期
    private var initStarDate: String? = null
    private var initEndDate: String? = null

    // 当前选择的日期
    var childStarDate: String? = null
    var childEndDate: String? = null
    /**
     * Updated on every keystroke in et_phone, but it only takes effect when OK runs searchData.
     */
    var keyword: String? = null

    // 筛选时间的开始和结束时间
    var starDate: String? = null
    var endDate: String? = null
    /**
     * Id of the highlighted date preset, or -1 once setPopTextColor finds no match. It starts on
     * dayTv3, the 7-day preset that matches initDate's -6 offset.
     */
    private var lastClickID = 0

    // 弹出时间选择
    var dataPickerManager1: DataPickerManager? = null
    var dataPickerManager2: DataPickerManager? = null
    private var fragmentList: ArrayList<Fragment> = arrayListOf()
    private val viewList = ArrayList<TextView>()
    /**
     * Formats the label text in the picker callbacks; it yields the same dd/MM/yyyy text that is
     * then padded by hand into starDate and endDate.
     */
    val sdf = SimpleDateFormat("dd/MM/yyyy") //显示的时间格式

    private val sdfChild = SimpleDateFormat("yyyy-MM-dd") //数据展示格式

    // OvalTabLayout 选中的位置
    private var tabType = 1
    private var tabText1: String? = null
    private var tabText2: String? = null
    private var tabText3: String? = null
    private var tabText4: String? = null
    private var titleList: ArrayList<String> = arrayListOf()

    // 普通话-zh 英语-en  泰语-th
    private val lan: String
    override fun providerVMClass(): Class<BizViewModel>? = BizViewModel::class.java

    /**
     * The language is read once, when the fragment is constructed, so setTabMode only sees the
     * value stored at that time.
     */
    init {
        lan = LanguageSPUtil.getInstance(App.instance).language
    }

    /**
     * initDate runs before initView, so its tvStart/tvEnd assignments find null views the first
     * time; the labels are filled later by setDateFilter or the tab reset. initData must come
     * before initListener because setTabSize reads the adapter's pages.
     */
    override fun initSetup() {
        initDate()
        initView()
        initData()
        initListener()
    }


    /**
     * Every tab title starts with a "(0)" count, which the child callbacks registered in
     * setTabSize replace.
     */
    private fun initData() {
        tabText1 = getString(R.string.tab_all)
        tabText2 = getString(R.string.tab_transporting)
        tabText3 = getString(R.string.tab_received)
        tabText4 = getString(R.string.tab_other)

        //全部
        mBinding.tablayout.addTab(mBinding.tablayout.newTab().setText("$tabText1(0)"))
        //在运输
        mBinding.tablayout.addTab(mBinding.tablayout.newTab().setText("$tabText2(0)"))
        //己签收
        mBinding.tablayout.addTab(mBinding.tablayout.newTab().setText("$tabText3(0)"))
        //其它
        mBinding.tablayout.addTab(mBinding.tablayout.newTab().setText("$tabText4(0)"))
        titleList.add("$tabText1(0)")
        titleList.add("$tabText2(0)")
        titleList.add("$tabText3(0)")
        titleList.add("$tabText4(0)")
        // The index passed to newInstance follows the tab order: 0 all, 1 transporting, 2
        // received, 3 other.
        fragmentList.add(ExpressListFragment.newInstance(0))
        fragmentList.add(ExpressListFragment.newInstance(1))
        fragmentList.add(ExpressListFragment.newInstance(2))
        fragmentList.add(ExpressListFragment.newInstance(3))
        viewPagerAdapter = BaseFragmentPagerAdapter(childFragmentManager, fragmentList, titleList)
        mBinding.viewPager.adapter = viewPagerAdapter
        // With the limit equal to the page count (4), the pager keeps every page alive, so
        // searchData and the count callbacks reach all of them.
        mBinding.viewPager.offscreenPageLimit = fragmentList.size
        setTabMode()
    }

    private fun initListener() {
        mBinding.tablayout.setupWithViewPager(mBinding.viewPager)
        mBinding.otl.setOnSelectTabListener(object : OvalTabLayout.OnSelectTabListener {
            // Resets the whole screen for the new position: the 7-day preset highlight is
            // restored, then the pages are rebuilt, the keyword is cleared and the filter panel is
            // closed and unchecked.
            override fun onSelectListener(position: Int, tv: TextView?) {
                tabType = position
                // The !! relies on initView having run, which initSetup guarantees before
                // listeners exist.
                lastClickID = dayTv3!!.id
                viewPagerAdapter?.removeAllFragment()
                initDate()
                et_phone?.setText(null)
                selectedTabOrFragment()
                setTabLayoutVisibility(View.VISIBLE)
                mBinding.cbFilter.isChecked = false
                setPopView(false)
                tvStart?.text = starDate
                tvEnd?.text = endDate
            }
        })

        et_phone?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                keyword = s?.toString()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // The checkbox state decides whether the panel opens or closes. Each click re-registers
        // every panel handler, and because setOnClickListener replaces the old handler, they don't
        // stack.
        mBinding.cbFilter.setOnClickListener {
            setDateFilter(mBinding.cbFilter.isChecked)
        }
        setTabSize()
    }

    private fun initView() {
        val root = mBinding.root
        tvStart = root.findViewById<View>(R.id.tv_start) as TextView
        tvEnd = root.findViewById<View>(R.id.tv_date_end) as TextView
        tvClose = root.findViewById<View>(R.id.tv_close) as TextView
        tvOk = root.findViewById<View>(R.id.tv_ok) as TextView
        et_phone = root.findViewById<View>(R.id.et_phone) as ClearEditText
        dayTv1 = root.findViewById<View>(R.id.tv_day1) as TextView
        dayTv2 = root.findViewById<View>(R.id.tv_day2) as TextView
        dayTv3 = root.findViewById<View>(R.id.tv_day3) as TextView
        // These two preset views use radio-style ids but are handled as plain TextViews. The order
        // of viewList matches the offsets 0, -1, -6, -14 and -29 used in setDateFilter.
        dayTv4 = root.findViewById<View>(R.id.rb_halfmonth) as TextView
        dayTv5 = root.findViewById<View>(R.id.rb_onemonth) as TextView
        rgSort = root.findViewById<View>(R.id.rg_sort) as RadioGroup
        viewList.add(dayTv1!!)
        viewList.add(dayTv2!!)
        viewList.add(dayTv3!!)
        viewList.add(dayTv4!!)
        viewList.add(dayTv5!!)
        lastClickID = dayTv3!!.id
    }

    fun getSelectedTabPosition():Int{
        return tabType
    }

    /** The same tab, in the form the list pages read it. */
    val selectedTabPosition: Int
        @JvmName("selectedTab") get() = getSelectedTabPosition()

    //    选择tabLayout和fragment
    private fun selectedTabOrFragment() {
        fragmentList.clear()
        fragmentList.add(ExpressListFragment.newInstance(0))
        fragmentList.add(ExpressListFragment.newInstance(1))
        fragmentList.add(ExpressListFragment.newInstance(2))
        fragmentList.add(ExpressListFragment.newInstance(3))
        viewPagerAdapter?.notifyDataSetChanged()
        mBinding.viewPager.offscreenPageLimit = fragmentList.size
        setTabMode()
        setTabSize()
        mBinding.viewPager.currentItem = 0
    }

    private fun setTabMode() {
        // "en" and "th" get scrollable tabs; any other language value, including zh, gets
        // fixed-width tabs.
        if ("en".equals(lan) || "th".equals(lan)) {
            mBinding.tablayout.tabMode = TabLayout.MODE_SCROLLABLE
        } else {
            mBinding.tablayout.tabMode = TabLayout.MODE_FIXED
        }
    }

    private fun setTabSize() {
        for (i in 0 until fragmentList.size) {
            (viewPagerAdapter?.getItem(i) as ExpressListFragment).setChildCallBackListener(object : ExpressListFragment.IChildCallBackListener {
                override fun onChildClick(listSize: Int) {
                    when (i) {
                        0 -> mBinding.tablayout.getTabAt(i)?.text = "$tabText1($listSize)"
                        1 -> mBinding.tablayout.getTabAt(i)?.text = "$tabText2($listSize)"
                        2 -> mBinding.tablayout.getTabAt(i)?.text = "$tabText3($listSize)"
                        3 -> mBinding.tablayout.getTabAt(i)?.text = "$tabText4($listSize)"
                    }
                }
            })
        }
    }

    // 发起搜索
    fun searchData() {
        // Every page gets the same date pair and keyword, not just the visible one.
        for (i in 0 until fragmentList.size) {
            val item = viewPagerAdapter?.getItem(i) as ExpressListFragment
            item?.searchKeyData(childStarDate, childEndDate, keyword)
        }
    }

    fun setTabLayoutVisibility(visibility: Int) {
        mBinding.tablayout.visibility = visibility
    }

    private fun initDate() {
        //七天前：此刻
        val calendar = Calendar.getInstance()
        // An offset of -6 makes a seven-day range that counts today. Calendar handles the roll
        // into the previous month or year.
        calendar.add(Calendar.DAY_OF_MONTH, -6)
        var starYear: Int = calendar.get(Calendar.YEAR)
        var starMonth: Int = calendar.get(Calendar.MONTH) + 1
        var starDay: Int = calendar.get(Calendar.DAY_OF_MONTH)
        // 今天、结束时间
        val instance1 = Calendar.getInstance()
        val endYear = instance1.get(Calendar.YEAR)
        val endMonth = instance1.get(Calendar.MONTH) + 1
        val endDay = instance1.get(Calendar.DAY_OF_MONTH)
        // These localized labels prefix the display strings, such as "<start label>:12/03/yyyy",
        // while the child dates carry no label.
        val star = getString(R.string.star_date)
        val end = getString(R.string.end_date)

        var monthStar: String
        // Months and days below 10 get a leading zero, so month 3 becomes "03" and day 12 stays
        // "12", giving query strings like yyyy-03-12.
        if (starMonth < 10) {
            monthStar = "0$starMonth"
        } else {
            monthStar = "$starMonth"
        }
        var datStar: String
        if (starDay < 10) {
            datStar = "0$starDay"
        } else {
            datStar = "$starDay"
        }
        // 将查询参数按天搜索
        childStarDate = "$starYear-$monthStar-$datStar"
        // 显示的设置
        starDate = "$star:$datStar/$monthStar/$starYear"

        // 将查询参数按天搜索
        initStarDate = "$starYear-$monthStar-$datStar"

        // 今天
        var monthEndStr: String
        if (endMonth < 10) {
            monthEndStr = "0$endMonth"
        } else {
            monthEndStr = "$endMonth"
        }
        var datEndStr: String
        if (endDay < 10) {
            datEndStr = "0$endDay"
        } else {
            datEndStr = "$endDay"
        }
        // 将查询参数按天搜索
        childEndDate = "$endYear-$monthEndStr-$datEndStr"
        // 显示的设置
        endDate = "$end:$datEndStr/$monthEndStr/$endYear"

        initEndDate = "$end:$datEndStr/$monthEndStr/$endYear"

        tvStart?.text = starDate
        tvEnd?.text = endDate
    }

    /**
     * Showing the panel makes it visible with pop_add_show. Hiding it sets GONE, and any animation
     * is then cleared from the view.
     */
    private fun setPopView(isShow: Boolean) {
        if (isShow) {
            mBinding.llFilterPop.visibility = View.VISIBLE
            val animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.pop_add_show)
            mBinding.llFilterPop.animation = animation
        } else {
            mBinding.llFilterPop.visibility = View.GONE
            val animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.pop_add_hide)
            mBinding.llFilterPop.animation = animation
            mBinding.llFilterPop.clearAnimation()
        }

    }

    private fun setDateFilter(isShow: Boolean) {
        setPopView(isShow)
        // Copies the current display strings into the labels, so a reopened panel shows the last
        // chosen range.
        tvStart?.text = starDate
        tvEnd?.text = endDate
        LogUtils.e("dev--------------->$starDate")
        LogUtils.e("dev--------------->$endDate")
        tvClose?.setOnClickListener {
            mBinding.cbFilter.isChecked = false
            setPopView(false)
        }
        tvOk?.setOnClickListener {
            // performClick reuses the close handler, which hides the panel and unchecks the box,
            // before the search runs.
            tvClose?.performClick()
            searchData()
        }
        // Passing 0 matches no preset id, so every preset turns grey and lastClickID becomes -1.
        if (lastClickID > 0) {
            setPopTextColor(viewList, lastClickID)
        } else {
            setPopTextColor(viewList, 0)
        }
        // Each preset highlights itself, then moves the start date back by its offset with the end
        // at today: 0 is today only, -1 covers two days, -6 seven, -14 fifteen and -29 thirty.
        dayTv1?.setOnClickListener {
            setPopTextColor(viewList, dayTv1!!.id)
            setTabDate(0)
        }
        dayTv2?.setOnClickListener {
            setPopTextColor(viewList, dayTv2!!.id)
            setTabDate(-1)
        }
        dayTv3?.setOnClickListener {
            setPopTextColor(viewList, dayTv3!!.id)
            setTabDate(-6)
        }
        dayTv4?.setOnClickListener {
            setPopTextColor(viewList, dayTv4!!.id)
            setTabDate(-14)
        }
        dayTv5?.setOnClickListener {
            setPopTextColor(viewList, dayTv5!!.id)
            setTabDate(-29)
        }
        // Shows the stored order for the current tab group. A value of 1 checks newest-first, and
        // any other value checks oldest-first.
        if (getSelectedTabPosition() == 1) {
            if (SortMk.sortSend == 1) {
                rgSort?.check(R.id.rb_newToOld)

            } else {
                rgSort?.check(R.id.rb_oldToNew)
            }
        } else {
            if (SortMk.sortReceive == 1) {
                rgSort?.check(R.id.rb_newToOld)
            } else {
                rgSort?.check(R.id.rb_oldToNew)
            }
        }
        // 排序方式
        rgSort?.setOnCheckedChangeListener { group, checkId ->
            when (checkId) {
                R.id.rb_newToOld -> orderByType = 1

                R.id.rb_oldToNew -> orderByType = 2
            }
            if (getSelectedTabPosition() == 1) {
                SortMk.sortSend = orderByType
            } else {
                SortMk.sortReceive = orderByType
            }
        }
        // 弹出日期选择器
        tvStart?.setOnClickListener {
//.......................弹出时间选择器.....................................................
            if (dataPickerManager1 == null) {
                dataPickerManager1 = DataPickerManager()
            }
            dataPickerManager2?.isDismiss()
            var afterTime = -7
            // loginStatus was captured at construction. A logged-in user gets -30 passed to
            // showDataPicker instead of -7.
            if (loginStatus == true) {
                afterTime = -30
            }
            dataPickerManager1?.showDataPicker(
                requireActivity(),
                tvStart?.text.toString(),
                afterTime,
                object : OnTimeSelectListener {
                    override fun onTimeSelect(date: Date?, v: View?) {

                        val s = getString(R.string.star_date)
                        tvStart?.text = s + ":" + sdf.format(date)
                        // 改动日期需要，将tab选择清除
                        setPopTextColor(viewList, 0)
                        val calendar = Calendar.getInstance()
                        calendar.time = date
                        val year = calendar.get(Calendar.YEAR)
                        val month = (calendar.get(Calendar.MONTH) + 1)
                        val day = calendar.get(Calendar.DAY_OF_MONTH)
                        var mon: String
                        if (month < 10) {
                            mon = "0$month"
                        } else {
                            mon = month.toString()
                        }

                        var d: String
                        if (day < 10) {
                            d = "0$day"
                        } else {
                            d = day.toString()
                        }
                        // 显示输出
                        starDate = s + ":" + d + "/" + mon + "/" + year

                        // 查询参数传递
                        childStarDate = "$year-$mon-$d"

                    }
                })

        }

        tvEnd?.setOnClickListener {
            // 弹出时间选择器
            if (dataPickerManager2 == null) {
                dataPickerManager2 = DataPickerManager()
            }
            // Mirrors the start picker: it dismisses the start picker, applies the same
            // login-based range, and in its callback clears the preset highlight and rewrites
            // endDate and childEndDate.
            dataPickerManager1?.isDismiss()
            var afterTime = -7
            if (loginStatus == true) {
                afterTime = -30
            }
            dataPickerManager2?.showDataPicker(
                requireActivity(),
                tvEnd?.text.toString(),
                afterTime,
                object : OnTimeSelectListener {
                    override fun onTimeSelect(date: Date?, v: View?) {

                        val s = getString(R.string.end_date)
                        tvEnd?.text = s + ":" + sdf.format(date)
                        // 改动日期需要，将tab选择清除
                        setPopTextColor(viewList, 0)
                        val calendar = Calendar.getInstance()
                        calendar.time = date
                        val year = calendar.get(Calendar.YEAR)
                        val month = (calendar.get(Calendar.MONTH) + 1)
                        val day = calendar.get(Calendar.DAY_OF_MONTH)
                        var mon: String
                        if (month < 10) {
                            mon = "0$month"
                        } else {
                            mon = month.toString()
                        }

                        var d: String
                        if (day < 10) {
                            d = "0$day"
                        } else {
                            d = day.toString()
                        }
                        // 显示输出
                        endDate = s + ":" + d + "/" + mon + "/" + year

                        // 查询参数传递
                        childEndDate = "$year-$mon-$d"

                    }
                })

        }
    }

    /**
     * calType is a day offset added to today to get the start date, and the end is always today.
     * For example, with calType -14 and a resulting day of 6, d becomes "06".
     */
    private fun setTabDate(calType: Int) {
        val star = getString(R.string.star_date)
        val end = getString(R.string.end_date)
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, calType)
        val year = calendar.get(Calendar.YEAR)
        val month = (calendar.get(Calendar.MONTH) + 1)
        val day: Int
        if (-7 == calType) {
            day = calendar.get(Calendar.DAY_OF_MONTH) + 1
        } else {
            day = calendar.get(Calendar.DAY_OF_MONTH)
        }
        var mon: String
        if (month < 10) {
            mon = "0$month"
        } else {
            mon = month.toString()
        }

        var d: String
        if (day < 10) {
            d = "0$day"
        } else {
            d = day.toString()
        }

        childStarDate = "$year-$mon-$d"

        starDate = "$star:$d/$mon/$year"
        tvStart?.text = starDate

        val instance1 = Calendar.getInstance()
        val endYear = instance1.get(Calendar.YEAR)
        val endMonth = instance1.get(Calendar.MONTH) + 1
        val endDay = instance1.get(Calendar.DAY_OF_MONTH)

        val monthEndStr: String = if (endMonth < 10) "0$endMonth" else "$endMonth"
        val datEndStr: String = if (endDay < 10) "0$endDay" else "$endDay"

        childEndDate = "$endYear-$monthEndStr-$datEndStr"

        endDate = "$end:$datEndStr/$monthEndStr/$endYear"
        tvEnd?.text = endDate

    }

    /**
     * Written by the sort radio group and stored in SortMk.
     */
    private var orderByType = 1 //默认1:新-->旧

    private var vipType = UserInfoMk.getVipType()

    /**
     * Read once at construction, so a later login does not change the date-picker range of this
     * instance.
     */
    private var loginStatus: Boolean? = UserInfoMk.isLogin()

    /**
     * 设置日期选项的选中颜色
     */
    internal fun setPopTextColor(viewList: ArrayList<TextView>, viewId: Int) {
        var isNoColor = 0
        for (view: TextView in viewList) {
            if (view.id == viewId) {
                view.background = resources.getDrawable(R.drawable.note_selected_red_bg)
                view.setTextColor(resources.getColor(R.color.red))
                lastClickID = viewId

            } else {
                view.background = resources.getDrawable(R.drawable.note_selected_gray_bg)
                view.setTextColor(resources.getColor(R.color.clr_2a2a2a))
                isNoColor++
            }
        }
        if (isNoColor == viewList.size) lastClickID = -1
    }

    override fun layoutId(): Int = R.layout.fragment_express

    companion object {

        @JvmStatic
        fun newInstance(): TabExpressFragment {
            val fragment = TabExpressFragment()
            return fragment
        }
    }

}
