/*
 * Shows a paged list of orders fetched with queryType 3 and grouped by time, plus a filter panel
 * for the date range, phone keyword and sort order. initSetup builds the adapter, wires
 * pull-to-refresh and load-more, sets the default range to six days back through today, and loads
 * page 1. getList builds an OrderRequest from the shared fields start_time, end_time, phone,
 * pageCount and SortMk.sortCancel. onGetSuccess merges each page into the cached order and
 * flattens its groups into header and body rows for the adapter. The touch listener registered
 * with the hosting OrderHistoryActivity in initSetup is removed in onDestroy, so the host must be
 * that activity.
 */
package com.obreno.thacustomer.ui.fragment

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.obreno.baselib.visible
import com.obreno.thacustomer.R
import com.obreno.thacustomer.adapter.OrderCancelAdapter
import com.obreno.thacustomer.base.BizFragment
import com.obreno.thacustomer.base.UiState
import com.obreno.thacustomer.bean.OrderHistory
import com.obreno.thacustomer.bean.OrderListBean
import com.obreno.thacustomer.bean.OrderRequest
import com.obreno.thacustomer.databinding.FragmentOrdercancelBinding
import com.obreno.thacustomer.interfaces.OrderHistoryAction
import com.obreno.thacustomer.mk.SortMk
import com.obreno.thacustomer.ui.activity.OrderHistoryActivity
import com.obreno.thacustomer.uitls.DataPickerManager
import com.obreno.thacustomer.uitls.DateUtil
import com.obreno.thacustomer.uitls.KeybordUtil
import com.obreno.thacustomer.uitls.RefreshEmptyHelp
import com.obreno.thacustomer.uitls.UtilClipBoard
import com.obreno.thacustomer.viewmodel.OrderHistoryViewModel
import com.obreno.thacustomer.views.CustomPopupWindow
import java.text.SimpleDateFormat

class CancelledOrderFragment : BizFragment<OrderHistoryViewModel, FragmentOrdercancelBinding>() {
    override fun providerVMClass(): Class<OrderHistoryViewModel> = OrderHistoryViewModel::class.java

    /**
     * Created in initSetup and held as nullable; the load-more check reads its count with !!, so
     * it must exist before paging starts.
     */
    private var madapter: OrderCancelAdapter? = null

    private lateinit var butListener: OrderCancelAdapter.onButtonListener

    private lateinit var myTouchListener: OrderHistoryActivity.MyTouchListener

    /**
     * Flips on every open or close of the filter panel; setIv2 reads it to pick the arrow,
     * starting with the top arrow while it is false.
     */
    var isSelect = false

    /**
     * Formats picked dates for display only, as day/month/year; start_time and end_time are kept
     * as yyyy-MM-dd for the request.
     */
    val sdf = SimpleDateFormat("dd/MM/yyyy")

    /**
     * Created lazily on the first tap of the start or end label; opening one picker dismisses the
     * other.
     */
    var dataPickerManager1: DataPickerManager? = null

    var dataPickerManager2: DataPickerManager? = null

    private var mpopupWindow: CustomPopupWindow? = null

    /**
     * Shared query state that getList reads and that the refresh, load-more and query handlers
     * reset.
     */
    var isLoadMore = false
    var pageCount = 1
    var start_time = ""
    var end_time = ""
    var phone = ""


    /**
     * Accumulates every page loaded since the last fresh load; getList clears it before a page-1
     * request, and getListData1 appends later pages into it in place.
     */
    private var order: OrderListBean? = null
    /**
     * The server's total from the latest response; the load-more handler compares it with the
     * adapter's count.
     */
    private var totalCount = 0

    /**
     * Id of the highlighted quick-range button: -1 until the panel first opens, and 0 after a
     * manual date pick, which matches no button.
     */
    var selectId = -1


    /**
     * 1 means newest first and 2 oldest first; the value is mirrored into SortMk.sortCancel, and
     * getList sends that stored value.
     */
    private var orderByType = 1


    override fun initSetup() {
        butListener = object : OrderCancelAdapter.onButtonListener {
            override fun copy(billCode: String) {
                UtilClipBoard.copy(billCode)
                toast(getString(R.string.Number_copied))
            }
        }
        madapter = OrderCancelAdapter(arrayListOf()).apply {
            setListener(butListener)
        }
        mBinding.run {

            listener = object : OrderHistoryAction{
                override fun filter() {
                    // The flag is toggled before the branch, so closing and opening both flip the
                    // arrow state exactly once.
                    isSelect = !isSelect
                    if (flPop.visibility == View.VISIBLE) {
                        flPop.visible = false
                        KeybordUtil.closeKeybord(requireActivity())
                        setAnimation(false)
                        setIv2()
                        return
                    }
                    showPop()
                }

                override fun batchPrint() {
                }

                override fun selectAll() {
                }

                override fun generateBill() {
                }

                override fun cancelAll() {
                }

            }
            recyclerView.run {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = madapter
            }
            RefreshEmptyHelp.setEmptyView(requireContext(), madapter)

            mRefreshLayout.setEnableRefresh(true)

            // A refresh restarts at page 1 as a fresh load, so getList discards the cached order.
            mRefreshLayout.setOnRefreshListener {
                isLoadMore = false
                pageCount = 1
                getList()

            }
            mRefreshLayout.setOnLoadMoreListener {
                isLoadMore = true
                // Paging stops once the adapter holds at least the server total; a total of 0
                // never stops it, so a request is still sent.
                if (totalCount > 0 && totalCount <= madapter?.count!!) {
                    toast(getString(R.string.no_more_data))
                    it.finishLoadMore()
                    return@setOnLoadMoreListener
                }
                getList()
            }
        }

        // Six days back plus today gives a seven-day range, the same range the week button sets,
        // which is why showPop defaults the highlight to rb_week.
        start_time = DateUtil.getUpTime("yyyy-MM-dd", -6)
        end_time = DateUtil.getUserDate("yyyy-MM-dd")
        setIv2()
        getList()
        // Closes the keyboard when a touch lands outside the filter panel, as tested by isInView.
        myTouchListener = object : OrderHistoryActivity.MyTouchListener {
            override fun onTouchEvent(event: MotionEvent) {
                //触摸点不在筛选区域内时关闭键盘
                if (!isInView(mBinding.flPop, event)) {
                    KeybordUtil.closeKeybord(requireActivity())
                }
            }
        }
        (activity as OrderHistoryActivity).registerMyTouchListener(myTouchListener)

    }

    /**
     * With true, the animation is attached to the panel; with false, it is attached and then
     * cleared straight away.
     */
    fun setAnimation(boo: Boolean) {
        val animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.pop_add_hide)
        if (boo) {
            mBinding.flPop.animation = animation
        } else {
            mBinding.flPop.run {
                this.animation = animation
                clearAnimation()
            }
        }
    }

    /**
     * While isSelect is true the bottom arrow shows; otherwise the top arrow shows.
     */
    fun setIv2() {
        if (isSelect) {
            mBinding.iv2.setBackgroundResource(R.mipmap.bottom_arrow)
        } else {
            mBinding.iv2.setBackgroundResource(R.mipmap.top_arrow)

        }
    }

    /**
     * Each call looks the panel views up again and sets every listener anew, so listeners replace
     * the earlier ones rather than stacking.
     */
    private fun showPop() {
        mBinding.apply {
            flPop.visible = true
            setAnimation(true)
            setIv2()
            flPop.animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.pop_add_hide)
            flPop.clearAnimation()
            val tv_startTime = flPop.findViewById<TextView>(R.id.tv_startTime)
            val tv_endTime = flPop.findViewById<TextView>(R.id.tv_endTime)
            val tv_close = flPop.findViewById<TextView>(R.id.tv_close)
            val tv_query = flPop.findViewById<TextView>(R.id.tv_query)
            val et_search_phone = flPop.findViewById<EditText>(R.id.et_search_phone)
            val rb_today = flPop.findViewById<TextView>(R.id.rb_today)
            val rb_yesterday = flPop.findViewById<TextView>(R.id.rb_yesterday)
            val rb_week = flPop.findViewById<TextView>(R.id.rb_week)
            val rb_halfmonth = flPop.findViewById<TextView>(R.id.rb_halfmonth)
            val rb_onemonth = flPop.findViewById<TextView>(R.id.rb_onemonth)
            val iv_search = flPop.findViewById<ImageView>(R.id.iv_search)
            val rg_sort = flPop.findViewById<RadioGroup>(R.id.rg_sort)

            iv_search.setOnClickListener(View.OnClickListener {
                tv_query.performClick()
            })

            // Restores the stored sort choice: 1 checks newest-to-oldest, and any other value
            // checks oldest-to-newest.
            if (SortMk.sortCancel == 1)
                rg_sort.check(R.id.rb_newToOld)
            else
                rg_sort.check(R.id.rb_oldToNew)

            var viewList = ArrayList<TextView>().apply {
                add(rb_today)
                add(rb_yesterday)
                add(rb_week)
                add(rb_halfmonth)
                add(rb_onemonth)
            }

            // On the first open nothing is selected yet, so the week button is highlighted to
            // match the default range.
            selectId = if (selectId == -1) rb_week.id else selectId

            setPopTextColor(viewList, selectId)

            tv_startTime.text = getString(R.string.start_time) + DateUtil.strToDateFormat(start_time)
            tv_endTime.text = getString(R.string.end_time) + DateUtil.strToDateFormat(end_time)
            val amount = -30
            tv_startTime.setOnClickListener {
                // The picker is built on first use, and the end picker is dismissed so only one
                // picker shows at a time.
                if (dataPickerManager1 == null) dataPickerManager1 = DataPickerManager()
                dataPickerManager2?.let {
                    it.isDismiss()
                }
                dataPickerManager1?.showDataPicker(requireActivity(), tv_startTime.text.toString(), amount, OnTimeSelectListener { date, view ->
                    tv_startTime.text = getString(R.string.start_time) + sdf.format(date)
                    // A manual pick sets selectId to 0, so setPopTextColor finds no match and
                    // every quick-range button is shown unselected.
                    start_time = SimpleDateFormat("yyyy-MM-dd").format(date)
                    selectId = 0
                    setPopTextColor(viewList, selectId)
                })
            }

            tv_endTime.setOnClickListener {
                if (dataPickerManager2 == null) dataPickerManager2 = DataPickerManager()
                dataPickerManager1?.let {
                    it.isDismiss()
                }
                dataPickerManager2?.showDataPicker(requireActivity(), tv_endTime.text.toString(), amount, OnTimeSelectListener { date, view ->
                    tv_endTime.text = getString(R.string.end_time) + sdf.format(date)
                    end_time = SimpleDateFormat("yyyy-MM-dd").format(date)
                    selectId = 0
                    setPopTextColor(viewList, selectId)
                })
            }
            // The quick-range buttons move only start_time; end_time keeps whatever was set
            // before.
            rb_today.setOnClickListener {
                setPopTextColor(viewList, rb_today.id)
                start_time = DateUtil.getStringDateShort()
                tv_startTime.text = getString(R.string.start_time) + DateUtil.strToDateFormat(start_time)

            }
            rb_yesterday.setOnClickListener {
                setPopTextColor(viewList, rb_yesterday.id)
                start_time = DateUtil.getUpTime("yyyy-MM-dd", -1)
                tv_startTime.text = getString(R.string.start_time) + DateUtil.strToDateFormat(start_time)

            }
            rb_week.setOnClickListener {
                setPopTextColor(viewList, rb_week.id)
                start_time = DateUtil.getUpTime("yyyy-MM-dd", -6)
                tv_startTime.text = getString(R.string.start_time) + DateUtil.strToDateFormat(start_time)

            }
            rb_halfmonth.setOnClickListener {
                setPopTextColor(viewList, rb_halfmonth.id)
                // With the end date at today, -14 covers 15 days in all; the one-month button's
                // -29 likewise covers 30.
                start_time = DateUtil.getUpTime("yyyy-MM-dd", -14)
                tv_startTime.text = getString(R.string.start_time) + DateUtil.strToDateFormat(start_time)

            }
            rb_onemonth.setOnClickListener {
                setPopTextColor(viewList, rb_onemonth.id)
                start_time = DateUtil.getUpTime("yyyy-MM-dd", -29)
                tv_startTime.text = getString(R.string.start_time) + DateUtil.strToDateFormat(start_time)

            }
            tv_close.setOnClickListener {
                flPop.visible = false
                isSelect = !isSelect
                setIv2()
                KeybordUtil.closeKeybord(requireActivity())
                setAnimation(false)
            }
            // The keyboard's search action runs the query; any other action returns false so
            // default handling continues.
            et_search_phone.setOnEditorActionListener { textView, actionId, keyEvent ->
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        tv_query.performClick()
                        return@setOnEditorActionListener true
                    }
                    else -> {
                    }
                }
                return@setOnEditorActionListener false
            }
            // Reads the phone keyword, restarts at page 1, fetches, then hides the panel and the
            // keyboard.
            tv_query.setOnClickListener {
                isSelect = !isSelect
                setIv2()
                phone = et_search_phone.text.toString()
                isLoadMore = false
                pageCount = 1
                getList()
                flPop.visible = false
                KeybordUtil.closeKeybord(requireActivity())
                setAnimation(false)
            }

            rg_sort.setOnCheckedChangeListener { _: RadioGroup, checkedId: Int ->
                orderByType = when (checkedId) {
                    R.id.rb_newToOld -> {
                        1
                    }
                    R.id.rb_oldToNew -> {
                        2
                    }
                    else -> {
                        orderByType
                    }
                }
                SortMk.sortCancel = orderByType
            }
        }


    }

    /**
     * Highlights the view whose id matches and records it in selectId; when no view matches,
     * selectId is left unchanged.
     */
    fun setPopTextColor(viewList: ArrayList<TextView>, view_id: Int) {
        for (item in viewList) {
            if (item.id == view_id) {
                selectId = view_id
                item.background = resources.getDrawable(R.drawable.bg_radio_button_checked)
                item.setTextColor(resources.getColor(R.color.red))
            } else {
                item.background = resources.getDrawable(R.drawable.bg_radio_button_normal)
                item.setTextColor(resources.getColor(R.color.black))
            }

        }
    }

    /**
     * Lets callers set the paging mode; the page always resets to 1, so the next getList starts
     * from page 2 if the flag is true.
     */
    fun setLoadMoreStuta(laodMore: Boolean) {
        isLoadMore = laodMore
        pageCount = 1
    }

    fun getList() {
        // Returns at once when the fragment is detached, so no request is sent and the loading
        // state is not set.
        if (!isAdded) return
        if (isLoadMore) {
            // The page number is raised before the request; onGetFailed lowers it again if the
            // request fails.
            pageCount++
        } else {
            order = null
        }
        mViewModel.uiState.value = UiState.Loading
        mViewModel.getOrderList(OrderRequest().apply {
            startDate = start_time
            endDate = end_time
            keyword = phone
            pageSize = 50
            pageNum = pageCount
            queryType = 3
            orderByType = SortMk.sortCancel
            flag = true
        }, onGetSuccess(), onGetFailed())
    }

    /**
     * A null body only restores the Normal state; the adapter and the cached data are left as they
     * are.
     */
    fun onGetSuccess(): (OrderListBean?) -> Unit {
        return {
            mViewModel.uiState.value = UiState.Normal
            it?.let {
                // On a fresh load, getList has cleared order, so the first response becomes the
                // cache that later pages merge into.
                if (!isLoadMore) order ?: run {
                    order = it
                }
                totalCount = it.total
                if (isLoadMore) {
                    mBinding.mRefreshLayout.finishLoadMore()
                    // Load-more merges the page into order and then re-flattens the whole
                    // accumulated list, so the adapter receives every page each time.
                    madapter?.setNewData(getListData(getListData1(it)))
                } else {
                    mBinding.mRefreshLayout.finishRefresh()
                    madapter?.setNewData(getListData(it))
                }
                (requireActivity() as OrderHistoryActivity).setTitleSize(2, it.total)
            }

        }
    }

    fun onGetFailed(): (Int, String) -> Unit {
        return { _, msg ->
            mViewModel.uiState.value = UiState.Normal
            // Undoes the increment from getList so a retry asks for the same page again; pageCount
            // never drops below 1 here.
            if (isLoadMore && pageCount > 1) pageCount--
            mBinding.mRefreshLayout.finishLoadMore()
            mBinding.mRefreshLayout.finishRefresh()
            if (isAdded) {
                toast(msg)
            }
        }
    }


    /**
     * Appends a page to order group by group. When a group's time equals the last cached group's
     * time, its items join that group, which covers a group split across a page boundary;
     * otherwise the group is appended. Example: cached last group T has 3 items and the page holds
     * T with 2 items and U with 4, so T ends with 5 items and U is added. With no cache, the page
     * becomes order.
     */
    private fun getListData1(data: OrderListBean): OrderListBean {
        order?.run {
            for (i in 0 until data.records.size) {
                // The last group is re-read on every pass, so after U is appended, later groups in
                // the page are compared with U.
                val s1 = order!!.records[order!!.records.size - 1]
                val s2 = data.records[i]
                if (s1.time.equals(s2.time)) {
                    s1.list.addAll(s2.list)
                } else {

                    order!!.records.add(s2)
                }

            }
            return order!!
        }
        order = data
        return order!!
    }

    /**
     * Flattens the groups into adapter rows: one HEADER per group carrying its size and time, then
     * each item marked BODY with a 1-based position within its group. A group of 2 items gives
     * header, body 1, body 2. The item objects are changed in place.
     */
    private fun getListData(data: OrderListBean): ArrayList<OrderHistory> {
        val list = arrayListOf<OrderHistory>()
        val nextPonit = arrayListOf<OrderHistory>()
        for (i in 0 until data.records.size) {
            val item = data.records[i]
            list.add(OrderHistory().apply {
                size = item.size
                time = item.time
                type = OrderHistory.HEADER
            })
            var postion = 0
            for (item2 in item.list) {
                postion++
                item2.run {
                    type = OrderHistory.BODY
                    this.postion = postion
                }
                list.add(item2)
            }
        }
        return list
    }

    /**
     * Closes the panel only when it is visible, running the same steps as the close button.
     */
    fun setGone() {
        if (mBinding.flPop.visibility == View.VISIBLE) {
            mBinding.flPop.visible = false
            isSelect = !isSelect
            setIv2()
            KeybordUtil.closeKeybord(requireActivity())
            setAnimation(false)
        }

    }

    /**
     * Builds a rectangle from the view's position in the window and its size, then tests the event
     * point. Rect.contains counts the left and top edges as inside and the right and bottom edges
     * as outside.
     */
    private fun isInView(v: View, event: MotionEvent): Boolean {
        val location = intArrayOf(0, 0)
        v.getLocationInWindow(location)
        val startX = location[0]
        val startY = location[1]
        val belowY = startY + v.height
        val rightX = startX + v.width
        val etX = event.x
        val etY = event.y
        val rect = Rect(startX, startY, rightX, belowY) //自己所在的区域
        return rect.contains(etX.toInt(), etY.toInt())
    }

    /**
     * Removes the listener registered in initSetup; the cast assumes the host is still
     * OrderHistoryActivity.
     */
    override fun onDestroy() {
        super.onDestroy()
        (activity as OrderHistoryActivity).unRegisterMyTouchListener(myTouchListener)

    }


    override fun layoutId(): Int = R.layout.fragment_ordercancel
}
