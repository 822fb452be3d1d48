/*
 * Shows a paged, date-grouped list of orders for a host OrderHistoryActivity, with a slide-in
 * filter panel for date range, keyword and sort order. Every fetch goes through getList, which
 * builds an OrderRequest from the shared filter fields and page counter; onGetSuccess and
 * onGetFailed then update paging state and the refresh layout. Load-more pages are merged into the
 * retained first-page bean by getListData1, and the whole merged bean is flattened by getListData
 * into header and body rows that replace the adapter's data. The panel's open state is tracked by
 * isSelect, which drives the arrow icon through setIv2.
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
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.obreno.baselib.setVisible
import com.obreno.thacustomer.R
import com.obreno.thacustomer.adapter.PickedUpAdapter
import com.obreno.thacustomer.base.BizFragment
import com.obreno.thacustomer.base.UiState
import com.obreno.thacustomer.bean.OrderHistory
import com.obreno.thacustomer.bean.OrderListBean
import com.obreno.thacustomer.bean.OrderRequest
import com.obreno.thacustomer.bean.Record
import com.obreno.thacustomer.databinding.FragmentPickedupBinding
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
import java.util.Date

class PickedUpFragment : BizFragment<OrderHistoryViewModel, FragmentPickedupBinding>() {
    private var order: OrderListBean? = null
    private var madapter: PickedUpAdapter? = null
    private var butListener: PickedUpAdapter.onButtonListener? = null
    var dataPickerManager1: DataPickerManager? = null
    var dataPickerManager2: DataPickerManager? = null
    /**
     * Formats dates for display only; the request fields start_time and end_time use yyyy-MM-dd
     * instead.
     */
    val sdf = SimpleDateFormat("dd/MM/yyyy")
    /**
     * Server-reported total from the last successful response, compared against the adapter count
     * to stop load-more.
     */
    private var totalCount = 0
    /**
     * One-based page number; getList increments it before a load-more request, and onGetFailed
     * rolls it back.
     */
    var pageCount = 1
    var isLoadMore = false//是否是上拉加载更多
    var start_time = ""
    var end_time = ""
    var phone = ""
    /**
     * Id of the highlighted preset view; -1 means not yet chosen, and 0 marks a custom date picked
     * by hand, which matches none of the preset ids.
     */
    var selectId = -1

    override fun initSetup() {
        var trueBinding = mBinding
        madapter = PickedUpAdapter(ArrayList())
        // The adapter calls copy with a row's bill code, which is put on the clipboard before a
        // confirmation toast.
        butListener = object : PickedUpAdapter.onButtonListener {
            override fun copy(billCode: String) {
                UtilClipBoard.copy(billCode)
                toast(getString(R.string.Number_copied))
            }
        }
        madapter?.setListener(butListener)
        trueBinding.listener = object : OrderHistoryAction {
            override fun filter() {
                // isSelect is flipped before the visibility check, so setIv2 in the hide branch
                // and showPop in the show branch both read the new state.
                isSelect = !isSelect
                if (trueBinding.flPop.visibility == View.VISIBLE) {
                    trueBinding.flPop.setVisible(false)
                    KeybordUtil.closeKeybord(requireActivity())
                    setAnimation(false)
                    setIv2()
                } else {
                    showPop()
                }

            }

            override fun generateBill() {}

            override fun selectAll() {}

            override fun cancelAll() {}

            override fun batchPrint() {}

        }
        trueBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        trueBinding.recyclerView.adapter = madapter
        RefreshEmptyHelp.setEmptyView(requireContext(), madapter)

        trueBinding.mRefreshLayout.setEnableRefresh(true)
        trueBinding.mRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                isLoadMore = false
                // A pull-to-refresh always restarts at page 1 and replaces the list instead of
                // appending.
                pageCount = 1
                getList()
            }

        })
        trueBinding.mRefreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                isLoadMore = true
                // Once a total is known and the adapter already holds at least that many entries,
                // no request is made; a zero total still lets getList run.
                if (totalCount > 0 && totalCount <= madapter?.getCount()!!) {
                    toast(getString(R.string.no_more_data))
                    it.finishLoadMore()
                } else {
                    getList()
                }
            }

        })
        // Initial range is six days back through today, which matches the week preset that showPop
        // highlights by default.
        start_time = DateUtil.getUpTime("yyyy-MM-dd", -6)
        end_time = DateUtil.getUserDate("yyyy-MM-dd")
        setIv2()
        getList()
        myTouchListener = object : OrderHistoryActivity.MyTouchListener {
            override fun onTouchEvent(event: MotionEvent) {
                // The activity forwards its touch events here; a touch outside the filter panel
                // only hides the keyboard and leaves the panel open.
                if (!isInView(mBinding.flPop, event)) {
                    KeybordUtil.closeKeybord(requireActivity())
                }
            }

        }
        (activity as OrderHistoryActivity).registerMyTouchListener(myTouchListener)
    }

    /**弹出&隐藏 */
    fun setAnimation(boo: Boolean) {
        var animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.pop_add_hide)
        if (boo) {
            mBinding.flPop.setAnimation(animation)
        } else {
            mBinding.flPop.setAnimation(animation)
            mBinding.flPop.clearAnimation()
        }
    }

    /** 图标状态*/
    fun setIv2() {
        // isSelect true means the panel is open and shows the bottom arrow; false shows the top
        // arrow.
        if (isSelect) {
            mBinding.iv2.setBackgroundResource(R.mipmap.bottom_arrow)
        } else {
            mBinding.iv2.setBackgroundResource(R.mipmap.top_arrow)
        }
    }

    private var orderByType = 1
    private var mpopupWindow: CustomPopupWindow? = null
    var isSelect = false
    /**
     * Runs each time the panel opens: looks up the panel's views again and attaches fresh
     * listeners, so viewList and the closures below belong to that opening only.
     */
    private fun showPop() {
        val trueBinding = mBinding
        trueBinding.flPop.setVisible(true)
        setIv2()
        setAnimation(true)
        val animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.pop_add_hide)
        trueBinding.flPop.setAnimation(animation)
        trueBinding.flPop.clearAnimation()
        var tv_startTime = trueBinding.flPop.findViewById<TextView>(R.id.tv_startTime)
        var tv_endTime = trueBinding.flPop.findViewById<TextView>(R.id.tv_endTime)
        var tv_close = trueBinding.flPop.findViewById<TextView>(R.id.tv_close)
        var tv_query = trueBinding.flPop.findViewById<TextView>(R.id.tv_query)
        var et_search_phone = trueBinding.flPop.findViewById<EditText>(R.id.et_search_phone)
        var rb_today = trueBinding.flPop.findViewById<TextView>(R.id.rb_today)
        var rb_yesterday = trueBinding.flPop.findViewById<TextView>(R.id.rb_yesterday)
        var rb_week = trueBinding.flPop.findViewById<TextView>(R.id.rb_week)
        var rb_halfmonth = trueBinding.flPop.findViewById<TextView>(R.id.rb_halfmonth)
        var rb_onemonth = trueBinding.flPop.findViewById<TextView>(R.id.rb_onemonth)
        var ivSearch = trueBinding.flPop.findViewById<ImageView>(R.id.iv_search)
        var rg_sort = trueBinding.flPop.findViewById<RadioGroup>(R.id.rg_sort)

        ivSearch.setOnClickListener {
            tv_query.performClick()
        }
        // Restores the stored sort choice, where 1 selects newest-first and any other value
        // selects oldest-first.
        if (SortMk.sortPickedup == 1)
            rg_sort.check(R.id.rb_newToOld)
        else
            rg_sort.check(R.id.rb_oldToNew)
        var viewList = ArrayList<TextView>()
        viewList.add(rb_today)
        viewList.add(rb_yesterday)
        viewList.add(rb_week)
        viewList.add(rb_halfmonth)
        viewList.add(rb_onemonth)
        // On first open the week preset is highlighted to match the default start_time set in
        // initSetup.
        if (selectId == -1) {
            selectId = rb_week.id
        }
        setPopTextColor(viewList, selectId)
        tv_startTime.text = getString(R.string.start_time) + DateUtil.strToDateFormat(start_time)
        tv_endTime.text = getString(R.string.end_time) + DateUtil.strToDateFormat(end_time)
        var amount = -30
        // Opening either date picker dismisses the other, so only one is shown at a time.
        tv_startTime.setOnClickListener {
            if (dataPickerManager1 == null) {
                dataPickerManager1 = DataPickerManager()
            }
            if (dataPickerManager2 != null) {
                dataPickerManager2?.isDismiss()
            }
            dataPickerManager1?.showDataPicker(
                requireActivity(),
                tv_startTime.text.toString(),
                amount,
                object : OnTimeSelectListener {
                    override fun onTimeSelect(date: Date, v: View) {
                        tv_startTime.text = getString(R.string.start_time) + sdf.format(date)
                        start_time = SimpleDateFormat("yyyy-MM-dd").format(date)
                        // A hand-picked date clears the preset highlight, because setPopTextColor
                        // finds no view whose id is 0.
                        selectId = 0
                        setPopTextColor(viewList, selectId)
                    }
                })
        }
        tv_endTime.setOnClickListener {
            if (dataPickerManager2 == null) {
                dataPickerManager2 = DataPickerManager()
            }
            if (dataPickerManager1 != null) {
                dataPickerManager1?.isDismiss()
            }
            dataPickerManager2?.showDataPicker(
                requireActivity(),
                tv_endTime.text.toString(),
                amount,
                object : OnTimeSelectListener {
                    override fun onTimeSelect(date: Date, v: View) {
                        tv_endTime.text = getString(R.string.end_time) + sdf.format(date)
                        end_time = SimpleDateFormat("yyyy-MM-dd").format(date)
                        selectId = 0
                        setPopTextColor(viewList, selectId)
                    }

                })
        }
        rb_today.setOnClickListener {
            setPopTextColor(viewList, rb_today.id)

            // Each preset moves only start_time and leaves end_time unchanged; for example, the
            // half-month preset sets a start 14 days back.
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
            start_time = DateUtil.getUpTime("yyyy-MM-dd", -14)
            tv_startTime.text = getString(R.string.start_time) + DateUtil.strToDateFormat(start_time)
        }
        rb_onemonth.setOnClickListener {
            setPopTextColor(viewList, rb_onemonth.id)
            start_time = DateUtil.getUpTime("yyyy-MM-dd", -29)
            tv_startTime.text = getString(R.string.start_time) + DateUtil.strToDateFormat(start_time)
        }
        tv_close.setOnClickListener {
            isSelect = !isSelect
            setIv2()
            trueBinding.flPop.setVisible(false)
            KeybordUtil.closeKeybord(requireActivity())
            setAnimation(false)
        }
        // The keyboard's search action triggers the same path as the query button.
        et_search_phone.setOnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                tv_query.performClick()
                true
            } else {
                false
            }
        }
        tv_query.setOnClickListener {
            isSelect = !isSelect
            setIv2()
            // The keyword is read only when the query runs, and it restarts paging at page 1 with
            // the current dates and sort.
            phone = et_search_phone.text.toString()
            isLoadMore = false
            pageCount = 1
            getList()
            trueBinding.flPop.setVisible(false)
            KeybordUtil.closeKeybord(requireActivity())
            setAnimation(false)
        }
        rg_sort.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(p0: RadioGroup, p1: Int) {
                when (p1) {
                    R.id.rb_newToOld -> {
                        orderByType = 1
                    }
                    R.id.rb_oldToNew -> {
                        orderByType = 2
                    }
                }
                // The choice is stored in SortMk and takes effect on the next getList, because
                // changing it does not trigger a fetch.
                SortMk.sortPickedup = orderByType
            }
        })
    }

    /**
     * Highlights the view whose id matches viewId, resets the others, and records the match in
     * selectId; if nothing matches, all are reset and selectId is left as it was.
     */
    fun setPopTextColor(views: ArrayList<TextView>, viewId: Int) {
        for (view in views) {
            if (view.id == viewId) {
                selectId = viewId
                view.setBackground(resources.getDrawable(R.drawable.bg_radio_button_checked))
                view.setTextColor(
                    resources.getColor(R.color.red)
                )
            } else {
                view.setBackground(resources.getDrawable(R.drawable.bg_radio_button_normal))
                view.setTextColor(
                    resources.getColor(R.color.black)
                )
            }
        }
    }

    fun getList() {
        // A callback that arrives after the fragment is detached makes no request.
        if (!isAdded)
            return
        if (isLoadMore) {
            pageCount++
        } else {
            // Dropping the retained bean for a first-page load lets onGetSuccess store the new
            // response as the base that later pages merge into.
            order = null
        }
        mViewModel.uiState.value = UiState.Loading
        val request = OrderRequest()
        request.startDate = start_time
        request.endDate = end_time
        request.keyword = phone
        // Pages hold 50 entries, so page 3, for example, asks for entries 101 to 150 in server
        // order.
        request.pageSize = 50
        request.pageNum = pageCount
        request.queryType = 2
        request.orderByType = SortMk.sortPickedup
        request.flag = true
        mViewModel.getOrderList(request, onGetSuccess(), onGetFailed())
    }

    fun onGetFailed(): (code: Int, msg: String) -> Unit {
        return { code: Int, msg: String ->
            mViewModel.uiState.value = UiState.Normal
            // A failed load-more undoes the increment from getList, so after page 2 fails
            // pageCount is back to 1 and the next attempt asks for page 2 again.
            if (isLoadMore && pageCount > 1)
                pageCount--
            mBinding.mRefreshLayout.finishLoadMore()
            mBinding.mRefreshLayout.finishRefresh()
            if (isAdded)
                toast(msg)
        }
    }

    fun onGetSuccess(): (bean: OrderListBean?) -> Unit {
        return { it: OrderListBean? ->
            mViewModel.uiState.value = UiState.Normal
            if (it != null) {
                // Only a first-page response becomes the retained base; load-more responses are
                // merged into it instead.
                if (order == null && !isLoadMore) {
                    order = it
                }
                totalCount = it.total
                if (isLoadMore) {
                    mBinding.mRefreshLayout.finishLoadMore()
                    // The merged bean holds every page loaded so far, so the adapter's data is
                    // replaced by the full flattened list rather than appended.
                    madapter?.setNewData(getListData(getListData1(it)))
                } else {
                    mBinding.mRefreshLayout.finishRefresh()
                    madapter?.setNewData(getListData(it))
                }
                (requireActivity() as OrderHistoryActivity).setTitleSize(1, it.total)
            }
        }
    }

    /**
     * Appends a new page's date groups to the retained bean: a group whose time equals the current
     * last group's time has its items merged into it, and any other group is added at the end. For
     * example, retained [A, B] plus page [B, C] becomes [A, B+B, C].
     */
    private fun getListData1(data: OrderListBean): OrderListBean {
        if (order == null) {
            order = data
        } else {
            //遍历新数据日期
            for (i in 0 until data.records.size) {
                //当前最后的数据日期
                var mainDate = order?.records?.get(order?.records?.size!! - 1)
                //新数据日期
                var secondDate = data.records[i]
                if (mainDate?.time == secondDate.time) {
                    mainDate?.list?.addAll(secondDate.list)
                } else {
                    order?.records?.add(secondDate)
                }
            }
        }
        return order!!
    }

    /** Flattens the grouped records into a header row per date followed by its numbered items */
    private fun getListData(data: OrderListBean): ArrayList<OrderHistory> {
        val list = ArrayList<OrderHistory>()
        val childList = ArrayList<OrderHistory>()
        for (i in 0 until data.records.size) {
            val record: Record = data.records[i]
            val header = OrderHistory()
            header.size = record.size
            header.time = record.time
            header.type = OrderHistory.HEADER
            list.add(header)
            var position = 0
            for (itemBean in record.list) {
                position++
                itemBean.type = OrderHistory.BODY
                itemBean.postion = position
                list.add(itemBean)
            }
        }
        return list
    }

    /**
     * Unlike the filter toggle, this forces isSelect to false and does nothing if the panel is
     * already hidden.
     */
    fun setGone() {
        if (mBinding.flPop.visibility == View.VISIBLE) {
            mBinding.flPop.setVisible(false)
            isSelect = false
            setIv2()
            KeybordUtil.closeKeybord(requireActivity())
            setAnimation(false)
        }
    }

    /**
     * 判断点击时焦点是否落在指定布局上
     *
     * @param v     指定的布局
     * @param event 点击事件
     * @return true-焦点落在指定布局上，反之，落在其他区域
     */
    private fun isInView(v: View, event: MotionEvent): Boolean {
        var array = intArrayOf(0, 0)
        // Builds the view's bounds from its position in the window and its size, then tests the
        // event's x and y against them.
        v.getLocationInWindow(array)
        var left = array[0]
        var top = array[1]
        var bottom = top + v.height
        var right = left + v.width
        var x = event.x
        var y = event.y
        if (Rect(left, top, right, bottom).contains(x.toInt(), y.toInt()))
            return true
        else return false
    }

    private var myTouchListener: OrderHistoryActivity.MyTouchListener? = null

    /**
     * Unregisters the touch listener that initSetup registered, so the activity stops forwarding
     * events to this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        (activity as OrderHistoryActivity).unRegisterMyTouchListener(myTouchListener)
    }

    override fun providerVMClass(): Class<OrderHistoryViewModel>? =
        OrderHistoryViewModel::class.java

    override fun layoutId(): Int {
        return R.layout.fragment_pickedup
    }
}
