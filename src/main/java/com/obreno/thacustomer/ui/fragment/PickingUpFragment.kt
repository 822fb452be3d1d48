/*
 * Shows a paged list of orders, grouped by time, with a filter panel, batch mode, order
 * cancelling, a QR dialog, saving to the gallery and label printing. getList builds an
 * OrderRequest from the filter fields and passes onGetSuccess/onGetFailed to the view model. On
 * refresh the first page becomes `order`. On load more, getListData1 merges each new page into
 * `order`, and getListData flattens it into header and body rows for the adapter. isLoadMore,
 * pageCount, order and totalCount are shared across these calls. initSetup registers a touch
 * listener with the host OrderHistoryActivity, and onDestroy removes it.
 */
package com.obreno.thacustomer.ui.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.obreno.baselib.setVisible
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.adapter.PickingUpAdapter
import com.obreno.thacustomer.base.BizFragment
import com.obreno.thacustomer.base.UiState
import com.obreno.thacustomer.bean.OrderHistory
import com.obreno.thacustomer.bean.OrderListBean
import com.obreno.thacustomer.bean.OrderRequest
import com.obreno.thacustomer.bean.PrintBean
import com.obreno.thacustomer.bean.PrintLabel
import com.obreno.thacustomer.databinding.FragmentPickingupBinding
import com.obreno.thacustomer.mk.SortMk
import com.obreno.thacustomer.print.PrintImage.PrintBitmapManager
import com.obreno.thacustomer.ui.activity.OrderHistoryActivity
import com.obreno.thacustomer.uitls.BitmapUtil
import com.obreno.thacustomer.uitls.DataPickerManager
import com.obreno.thacustomer.uitls.DateUtil
import com.obreno.thacustomer.uitls.KeybordUtil
import com.obreno.thacustomer.uitls.OSUtils
import com.obreno.thacustomer.uitls.PrintLabeslUtil
import com.obreno.thacustomer.uitls.RefreshEmptyHelp
import com.obreno.thacustomer.uitls.SaveImageUtils
import com.obreno.thacustomer.viewmodel.OrderHistoryViewModel
import com.obreno.thacustomer.views.CustomDialog
import com.obreno.thacustomer.views.CustomPopupWindow
import java.text.SimpleDateFormat
import kotlin.jvm.internal.Ref

/**
 * Must be hosted by OrderHistoryActivity: initSetup, the success callbacks and onDestroy cast the
 * activity to it, so any other host throws ClassCastException.
 */
class PickingUpFragment : BizFragment<OrderHistoryViewModel, FragmentPickingupBinding>() {

    companion object {
        /**
         * onActivityResult checks this request code; a RESULT_OK answer reloads the list from page
         * 1.
         */
        private const val MODIFYORDER = 10001 //修改订单
    }

    val sdf = SimpleDateFormat("dd/MM/yyyy")

    /**
     * In getList this decides whether pageCount is incremented. In onGetSuccess it decides whether
     * the page is merged into `order` or replaces it.
     */
    var isLoadMore = false
    var madapter: PickingUpAdapter? = null
    /**
     * One-based page number sent as pageNum. It is incremented before a load-more request and
     * decremented again on failure, so a failed page is asked for again next time.
     */
    var pageCount: Int = 1
    /**
     * Holds a yyyy-MM-dd string. initSetup sets the range to today minus six days through today,
     * which is seven days inclusive.
     */
    var start_time: String = ""
    var end_time: String = ""
    var phone = ""
    /**
     * 2 means all orders, 0 means not printed and 1 means printed, as set by the rg_status radio
     * group. It is sent as isPrint.
     */
    private var isprint = 2
    /**
     * Id of the highlighted quick-range chip. -1 means none yet, and showPop then picks the week
     * chip; the value persists between openings of the panel.
     */
    var selectId = -1
    /**
     * getList sends SortMk.sortPickingup, so this value reaches requests only through the copy the
     * rg_sort listener writes there.
     */
    private var orderByType = 1//排序方式  //1倒序  2顺序
    /**
     * Toggled by selectFilter. When true, the next call shows the batch controls.
     */
    private var isBatch = true


    /**
     * Result accumulated across pages. It is null after a refresh until the first page arrives.
     */
    private var order: OrderListBean? = null
    /**
     * Total reported by the last successful load; the load-more listener compares it with the
     * adapter count to stop paging.
     */
    private var totalCount: Int = 0

    private lateinit var butListener: PickingUpAdapter.onButtonListener
    private lateinit var myTouchListener: OrderHistoryActivity.MyTouchListener

    /**
     * Picks the arrow icon in setIv2 and is flipped each time setGone hides the panel.
     */
    var isSelect: Boolean = false

    var isDatePicker = false
    var dataPickerManager1: DataPickerManager? = null
    var dataPickerManager2: DataPickerManager? = null

    private var mpopupWindow: CustomPopupWindow? = null

    override fun layoutId() = R.layout.fragment_pickingup

    override fun providerVMClass() = OrderHistoryViewModel::class.java

    override fun initSetup() {
        // The button listener must exist before the adapter is built, because the adapter receives
        // it at construction.
        butListener = PickingUpButtonListener(mBinding, this)
        madapter = PickingUpAdapter(ArrayList()).apply {
            setListener(butListener)
        }

        mBinding.listener = PickingUpActionListener(mBinding, this)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext()) //创建RecyclerView布局
        mBinding.recyclerView.adapter = madapter

        RefreshEmptyHelp.setEmptyView(requireContext(), madapter) //设置下拉刷新空以及加载错误的视图

        mBinding.mRefreshLayout.setEnableRefresh(true)
        // A pull to refresh always restarts at page 1 and drops the merged `order` through
        // getList.
        mBinding.mRefreshLayout.setOnRefreshListener {
            isLoadMore = false
            pageCount = 1
            getList()
        }
        mBinding.mRefreshLayout.setOnLoadMoreListener {
            isLoadMore = true
            //totalCount > 记录数; 才进行加载
            if (totalCount > 0 && totalCount <= madapter?.count!!) {
                toast(getString(R.string.no_more_data))
                it.finishLoadMore()
                return@setOnLoadMoreListener
            }
            getList()
        }

        start_time = DateUtil.getUpTime("yyyy-MM-dd", -6)
        end_time = DateUtil.getUserDate("yyyy-MM-dd")

        setIv2()

        getList()

        // Any touch outside flPop closes the soft keyboard. The listener is registered with the
        // host activity here and unregistered in onDestroy.
        myTouchListener = object : OrderHistoryActivity.MyTouchListener {
            override fun onTouchEvent(event: MotionEvent) {
                if (!isInView(mBinding.flPop, event)) {
                    KeybordUtil.closeKeybord(requireActivity())
                }
            }
        }
        (activity as OrderHistoryActivity).registerMyTouchListener(myTouchListener)
    }

    /**
     * When isBatch is true, this shows the count and selection bar and relabels the button to
     * cancel. Otherwise it hides them and restores the batch label. The flag flips at the end, so
     * successive calls alternate.
     */
    fun selectFilter() {
        if (isBatch) {
            mBinding.tvNumber.setVisible(true)
            mBinding.rlSelect.setVisible(true)
            mBinding.tvCancel.text = getString(R.string.cancle)
        } else {
            mBinding.tvNumber.setVisible(false)
            mBinding.rlSelect.setVisible(false)
            mBinding.tvCancel.text = getString(R.string.batch)
        }
        isBatch = !isBatch
    }

    /**
     * With true, the pop animation is attached to flPop. With false, it is attached and cleared at
     * once, so no animation stays on the view.
     */
    fun setAnimation(boo: Boolean) {
        val shake = AnimationUtils.loadAnimation(requireActivity(), R.anim.pop_add_hide)//加载动画资源文件
        if (boo) {
            mBinding.flPop.setAnimation(shake)
        } else {
            mBinding.flPop.setAnimation(shake)
            mBinding.flPop.clearAnimation()
        }
    }

    /**
     * isSelect true gives the bottom arrow and false gives the top arrow.
     */
    fun setIv2() {
        if (isSelect)
            mBinding.iv2.setBackgroundResource(R.mipmap.bottom_arrow);
        else
            mBinding.iv2.setBackgroundResource(R.mipmap.top_arrow)
    }

    /**
     * Shows the filter panel and rebinds every control on each call, so listeners are replaced
     * rather than stacked when the panel is reopened.
     */
    fun showPop() {
        mBinding.flPop.setVisible(true)
        setIv2()
        setAnimation(true)
        val shake = AnimationUtils.loadAnimation(requireActivity(), R.anim.pop_add_hide)//加载动画资源文件
        mBinding.flPop.setAnimation(shake)
        mBinding.flPop.clearAnimation()
        //查找到要显示窗口的View
        val tv_search_phone = mBinding.flPop.findViewById<TextView>(R.id.tv_startTime)
        val tv_search_sender = mBinding.flPop.findViewById<TextView>(R.id.tv_endTime)
        val tv_close = mBinding.flPop.findViewById<TextView>(R.id.tv_close)
        val tv_query = mBinding.flPop.findViewById<TextView>(R.id.tv_query)
        val rg_status = mBinding.flPop.findViewById<RadioGroup>(R.id.rg_status)
        val et_search_phone = mBinding.flPop.findViewById<EditText>(R.id.et_search_phone)
        val tvToday = mBinding.flPop.findViewById<TextView>(R.id.rb_today)
        val tvYesterday = mBinding.flPop.findViewById<TextView>(R.id.rb_yesterday)
        val tvWeek = mBinding.flPop.findViewById<TextView>(R.id.rb_week)
        val tvHalfMonth = mBinding.flPop.findViewById<TextView>(R.id.rb_halfmonth)
        val tvOneMonth = mBinding.flPop.findViewById<TextView>(R.id.rb_onemonth)
        val iv = mBinding.flPop.findViewById<ImageView>(R.id.iv_search)
        val sort = mBinding.flPop.findViewById<RadioGroup>(R.id.rg_sort) //排序
        iv.setOnClickListener(ShowPopQueryClickListener(tv_query))
        // The sort radio group starts from the stored SortMk.sortPickingup: 1 checks newest first,
        // and any other value checks oldest first.
        if (SortMk.sortPickingup == 1)
            sort.check(R.id.rb_newToOld)
        else
            sort.check(R.id.rb_oldToNew)

        val textList = ArrayList<TextView>()
        textList.add(tvToday)
        textList.add(tvYesterday)
        textList.add(tvWeek)
        textList.add(tvHalfMonth)
        textList.add(tvOneMonth)
        //默认本周
        if (selectId == -1)
            selectId = tvWeek.id
        setPopTextColor(textList, selectId)
        // The time labels show the current range reformatted by DateUtil, prefixed by the start
        // and end captions.
        tv_search_phone.text = getString(R.string.start_time) + DateUtil.strToDateFormat(start_time)
        tv_search_sender.text = getString(R.string.end_time) + DateUtil.strToDateFormat(end_time)
        // vertical offset shared by the start and end time pickers
        val offsetY = Ref.IntRef()
        offsetY.element = -30
        OSUtils.isAllScreenDevice(requireActivity())
        tv_search_phone.setOnClickListener(
            StartTimeClickListener(tv_search_phone, offsetY, textList, this)
        )
        tv_search_sender.setOnClickListener(
            EndTimeClickListener(tv_search_sender, offsetY, textList, this)
        )
        tvToday.setOnClickListener(TodayClickListener(textList, tvToday, tv_search_phone, this))
        tvYesterday.setOnClickListener(
            ShowPopYesterdayClickListener(textList, tvYesterday, tv_search_phone, this)
        )
        tvWeek.setOnClickListener(ShowPopWeekClickListener(textList, tvWeek, tv_search_phone, this))
        tvHalfMonth.setOnClickListener(
            ShowPopHalfMonthClickListener(textList, tvHalfMonth, tv_search_phone, this)
        )
        tvOneMonth.setOnClickListener(
            ShowPopOneMonthClickListener(textList, tvOneMonth, tv_search_phone, this)
        )

        // Changing the status only updates isprint; the list reloads only when a new getList runs.
        rg_status.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                when (checkedId) {
                    R.id.rb_all ->
                        isprint = 2
                    R.id.rb_noprint -> {
                        isprint = 0
                    }
                    R.id.rb_print -> {
                        isprint = 1
                    }
                }
            }
        })
        // The choice is written into SortMk.sortPickingup, which getList sends and the next
        // showPop uses to preselect the radio button.
        sort.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                when (checkedId) {
                    R.id.rb_newToOld -> {
                        orderByType = 1
                    }
                    R.id.rb_oldToNew -> {
                        orderByType = 2
                    }
                }
                SortMk.sortPickingup = orderByType
            }
        })

        tv_close.setOnClickListener(FilterCloseClickListener(mBinding, this))
        et_search_phone.setOnEditorActionListener(ShowPopQueryEditorActionListener(tv_query))
        tv_query.setOnClickListener(SearchClickListener(mBinding, et_search_phone, this))
    }

    /**
     * Highlights the chip whose id equals viewId, records that id in selectId and resets the
     * others. If no chip matches, all chips are reset and selectId keeps its old value.
     */
    fun setPopTextColor(viewList: ArrayList<TextView>, viewId: Int) {
        for (view in viewList) {
            if (view.id == viewId) {
                selectId = viewId
                view.background = resources.getDrawable(R.drawable.bg_radio_button_checked)
                view.setTextColor(resources.getColor(R.color.red))
            } else {
                view.background = resources.getDrawable(R.drawable.bg_radio_button_normal)
                view.setTextColor(resources.getColor(R.color.black))
            }
        }
    }

    /**
     * Returns early when the fragment is detached. Otherwise it asks for 50 rows per page. A
     * refresh clears `order` so that onGetSuccess adopts the first page as the new base.
     */
    fun getList() {
        if (!isAdded) return
        if (isLoadMore)
            pageCount++
        else
            order = null
        mViewModel.uiState.value = UiState.Loading
        val request: OrderRequest = OrderRequest().also {
            it.startDate = start_time
            it.endDate = end_time
            it.isPrint = isprint
            it.keyword = phone
            it.pageSize = 50
            it.pageNum = pageCount
            it.orderByType = SortMk.sortPickingup
            it.queryType = 1
            it.flag = true
        }
        mViewModel.getOrderList(request, onGetSuccess(), onGetFailed())
    }

    /**
     * If the view model delivers null, only the loading state is reset; neither the refresh nor
     * the load-more indicator is finished here.
     */
    fun onGetSuccess(): (OrderListBean?) -> Unit {
        return {
            mViewModel.uiState.value = UiState.Normal
            it?.let { data ->
                if (order == null && !isLoadMore)
                    order = data
                totalCount = data.total
                if (isLoadMore) {
                    mBinding.mRefreshLayout.finishLoadMore()
                    // Load more does not append rows. The whole merged result is flattened again
                    // and replaces the adapter data.
                    madapter?.setNewData(getListData(getListData1(data)))
                } else {
                    mBinding.mRefreshLayout.finishRefresh()
                    madapter?.setNewData(getListData(data))
                }
                (requireActivity() as OrderHistoryActivity).setTitleSize(0, data.total)
            }
        }
    }

    /**
     * Both indicators are finished because the failing request may have been either kind. The
     * toast is skipped once the fragment is detached.
     */
    fun onGetFailed(): (Int, String) -> Unit {
        return { _, msg ->
            mViewModel.uiState.value = UiState.Normal
            mBinding.mRefreshLayout.finishLoadMore()
            mBinding.mRefreshLayout.finishRefresh()
            if (isLoadMore)
                pageCount--
            if (isAdded)
                toast(msg)
        }
    }

    /**
     * Merges a new page into `order` group by group. Each incoming record is compared with the
     * current last record of `order`, and equal time strings are joined into one group. Example:
     * page 1 ends with group T of 3 orders and page 2 starts with T of 2, giving one T group of 5;
     * the other groups are appended.
     */
    private fun getListData1(data: OrderListBean): OrderListBean {
        if (order == null)
            order = data
        else {
            for (i in 0 until data.records.size) {
                // `order` must already hold at least one record here; with an empty list, get(-1)
                // throws.
                val recordLast = order?.records?.get(order?.records?.size!! - 1)
                val record = data.records[i]
                if (recordLast?.time.equals(
                        record.time
                    )
                ) { //最后一条和循环一条记录的时间一样则合并到最后一条
                    recordLast?.list?.addAll(record.list)
                } else {
                    order?.records?.add(record)
                }
            }
        }
        return order!!
    }

    /**
     * Flattens the groups into adapter rows: one HEADER row carrying size and time, then the
     * group's own beans marked BODY and numbered from 1. Example: group A with 2 orders and group
     * B with 1 gives header A, 1, 2, header B, 1, which is 5 rows.
     */
    private fun getListData(data: OrderListBean): ArrayList<OrderHistory> {
        val listData = java.util.ArrayList<OrderHistory>()
        for (i in 0 until data.records.size) {
            val record = data.records[i]

            OrderHistory().apply {
                this.size = record.size
                this.time = record.time
                type = OrderHistory.HEADER
                listData.add(this)
            }

            var pos = 0
            for (bean in record.list) {
                pos ++
                bean.apply {
                    type = OrderHistory.BODY
                    postion = pos
                    listData.add(this)
                }
            }
        }
        return listData
    }

    /**
     * After a successful cancel, onCancelSuccess reloads page 1 and calls the host's updataCancel.
     */
    private fun cancelOrder(id: String) {
        mViewModel.uiState.value = UiState.Loading
        mViewModel.cancle(id, onCancelSuccess(), onCancelFailed())
    }

    fun onCancelSuccess(): () -> Unit {
        return {
            mViewModel.uiState.value = UiState.Normal
            toast(getString(R.string.order_cancelled))
            isLoadMore = false
            pageCount = 1
            getList()
            (requireActivity() as OrderHistoryActivity).updataCancel()
        }
    }

    fun onCancelFailed(): (Int, String) -> Unit {
        return { _, msg ->
            mViewModel.uiState.value = UiState.Normal
            if (isAdded)
                toast(msg)
        }
    }

    /**
     * Sends the ids of the orders about to be printed; the result goes to the two callbacks below.
     */
    private fun updataOrdersPrintCount(id: ArrayList<String>) {
        mViewModel.updateOrdersPrintCount(
            id,
            updataOrdersPrintCountSuccess(),
            updataOrdersPrintCountFailed()
        )
    }

    fun updataOrdersPrintCountSuccess(): () -> Unit {
        return UpdataOrdersPrintCountSuccessAction
    }

    fun updataOrdersPrintCountFailed(): (Int, String) -> Unit {
        return { _, msg ->
            mViewModel.uiState.value = UiState.Normal
            if (isAdded)
                toast(msg)
        }
    }

    private var qrDialog: Dialog? = null

    /**
     * Returns at once if a QR dialog is already showing, so repeated taps do not stack dialogs.
     * The dialog width is 80% of the screen, for example 864 px on a 1080 px screen.
     */
    fun showDialog(content: String) {
        if (qrDialog != null && qrDialog!!.isShowing) {
            return
        }
        qrDialog = Dialog(requireContext(), R.style.Dialog)
        //填充对话框的布局
        val inflate = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_qrcode, null)
        qrDialog!!.setContentView(inflate)
        //调整dialog背景大小
        val layoutParams = inflate.layoutParams
        layoutParams.width = (resources.displayMetrics.widthPixels * 0.8).toInt()
        inflate.layoutParams = layoutParams
        qrDialog!!.setCanceledOnTouchOutside(true)
        qrDialog!!.show()
        val mailNo = inflate.findViewById<TextView>(R.id.tv_code1)
        val ivQr = inflate.findViewById<ImageView>(R.id.iv_qr)
        val ivExit = inflate.findViewById<ImageView>(R.id.iv_exit)

        mailNo.text = content
        // The code text and a 400 by 400 bitmap built from the same content are shown together.
        ivQr.setImageBitmap(BitmapUtil.createQRImage(content, 400, 400, 4))
        ivExit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                qrDialog!!.dismiss()
            }
        })
    }

    /**
     * Each order is rendered to a bitmap, the bitmaps are combined into one image and it is saved
     * to the gallery. Any exception counts as a failure and shows the failure toast.
     */
    fun save(list: MutableList<OrderHistory>) {
        val bitmapList = SaveImageUtils.saveImage(list, requireContext())
        val result = try {
            BitmapUtil.saveImageToGallery(requireContext(), BitmapUtil.addBitmap(bitmapList))
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        if (result) {
            toast(getString(R.string.successfully_generated_bill_sheet))
        } else {
            toast(getString(R.string.save_to_gallery_fail))
        }

    }

    /**
     * Lays the view out at the given size, measures it with EXACTLY specs, then lays it out again
     * at the measured size so that off-screen rendering has real dimensions.
     */
    private fun layoutView(v: View, width: Int, height: Int) {
        // Pre-Measure the view so that height and width don't remain null.
        v.layout(0, 0, width, height)

        // Assign a size and position to the view and all of its descendants
        v.measure(
            View.MeasureSpec.makeMeasureSpec(
                width, View.MeasureSpec.EXACTLY
            ), View.MeasureSpec.makeMeasureSpec(
                height, View.MeasureSpec.EXACTLY
            )
        )
        v.layout(0, 0, v.measuredWidth, v.measuredHeight)
    }

    /**
     * Does nothing unless the panel is visible. Otherwise it hides the panel, flips isSelect and
     * the arrow, and closes the keyboard.
     */
    fun setGone() {
        if (mBinding.flPop.visibility == View.VISIBLE) {
            mBinding.flPop.setVisible(false)
            isSelect = !isSelect
            setIv2()
            KeybordUtil.closeKeybord(requireActivity())
            setAnimation(false)
        }
    }

    /**
     * A result from the edit-order screen refreshes from page 1 so the list shows the changes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == MODIFYORDER && resultCode == Activity.RESULT_OK) { //修改订单
            isLoadMore = false
            pageCount = 1
            getList()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Orders with a null orderId are skipped, so the list can be shorter than the input.
     */
    private fun getPrintOrderId(list: ArrayList<OrderHistory>): ArrayList<String> {
        val returnList = ArrayList<String>()
        for (i in 0 until list.size) {
            list[i].orderId?.let {
                returnList.add(it)
            }
        }
        return returnList
    }

    /**
     * The printer path is chosen from App flags. With isZhikeConnect, print counts are updated and
     * each order is printed one by one through printOrder. With isMiaoMiaoConnect or
     * isAilixiongConnect, all labels go to printLabels as one batch. With neither, the app routes
     * to /activity/Print. A null list sends nothing in either print branch.
     */
    fun printBillCode(list: ArrayList<OrderHistory>?) {
        if (App.getInstance().isZhikeConnect) {
            list?.let { getPrintOrderId(it)?.let { it -> updataOrdersPrintCount(it) } }
            list?.let {
                for (i in 0 until it.size) {
                    printOrder(list[i])
                }
                toast(getString(R.string.send_print_finish))
            }
        } else {
            if (App.getInstance().isMiaoMiaoConnect || App.getInstance().isAilixiongConnect) {
                list?.let {
                    updataOrdersPrintCount(getPrintOrderId(it))
                    printLabels(it)
                    toast(getString(R.string.send_print_finish))
                }
            } else
                ARouter.getInstance().build("/activity/Print")
                    .navigation()
        }
    }

    /**
     * Builds one PrintLabel per order. Each address is the street address followed by the town,
     * area, city and post code, separated by spaces. Null or empty parts become "" through the
     * private getString.
     */
    private fun printLabels(list: ArrayList<OrderHistory>) {
        val printLabelList: ArrayList<PrintLabel> = ArrayList()
        for (i in 0 until list.size) {
            val bean = list[i]
            val printLabel: PrintLabel = PrintLabel()
            printLabel.billCode = bean.mailNo.toString()
            printLabel.codFee = bean.codFee
            printLabel.orderId = bean.orderId.toString()
            printLabel.senderName = getString(bean.senderName.toString())
            printLabel.senderPhone = getString(bean.senderPhone.toString())
            val dir = "${getString(bean.senderTownName)} " + "${
                getString(bean.senderAreaName)
            } " + "${
                getString(bean.senderCityName)
            } " +
                    getString(
                        bean.senderPostCode
                    )
            printLabel.senderAddr = "${getString(bean.senderAddr)} $dir"
            printLabel.receiverName = getString(bean.receiverName.toString())
            printLabel.receiverPhone = getString(bean.receiverPhone.toString())

            val recery = "${getString(bean.receiverTownName)} " + "${
                getString(bean.receiverAreaName
                )
            } " + "${getString(bean.receiverCityName)} " + getString(
                bean.receiverPostCode
            )
            printLabel.receiverAddr = "${getString(bean.receiverAddr)} $recery"
            printLabel.remark = bean.note ?: ""
            printLabel.cod = bean.cod.toString()
            printLabelList.add(printLabel)
        }
        PrintLabeslUtil(requireContext()).initViewsOne(printLabelList)
    }

    private fun printOrder(bean: OrderHistory) {
        val PrintBean = PrintBean()
        PrintBean.mailNo = bean.mailNo.toString()
        PrintBean.codFee = bean.codFee
        PrintBean.cod = bean.cod.toString()
        PrintBean.sortingCode = bean.sortingCode.toString()
        PrintBean.orderId = bean.orderId.toString()
        PrintBean.senderName = getString(bean.senderName.toString())
        PrintBean.senderPhone = getString(bean.senderPhone.toString())
        val dir = "${getString(bean.senderTownName)} " + "${
            getString(
                bean.senderAreaName
            )
        } " + "${
            getString(bean.senderCityName)
        } " +
                getString(bean.senderPostCode)
        PrintBean.senderAddr = "$dir"
        PrintBean.senderAddr1 = getString(bean.senderAddr.toString())
        PrintBean.receiverName = getString(bean.receiverName.toString())
        PrintBean.receiverPhone = getString(bean.receiverPhone.toString())
        val recery = "${getString(bean.receiverTownName)} " + "${
            getString(
                bean.receiverAreaName
            )
        } " + "${getString(bean.receiverCityName)} " + getString(
            bean.receiverPostCode
        )
        PrintBean.receiverAddr = "$recery"
        PrintBean.receiverAddr1 = getString(bean.receiverAddr.toString())
        PrintBean.weight = bean.weight.toString()
        PrintBean.weightFee = ""
        PrintBean.vweight = bean.vweight.toString()
        PrintBean.long = bean.dimensionL.toString()
        PrintBean.width = bean.dimensionW.toString()
        PrintBean.high = bean.dimensionH.toString()
        PrintBean.payType = bean.payType.toString()
        // Print number for this copy: null gives "1", and an earlier count of 2 gives "3".
        PrintBean.printNum = when (bean.printNum) {
            null -> "1"
            else -> "${bean.printNum!! + 1}"
        }
        PrintBean.insuranceFee = bean.insurance
        if (bean.note != null)
            PrintBean.remark = bean.note.toString()
        if (!bean.freight.isNullOrEmpty())
            PrintBean.realFee = bean.freight!!.toDouble()
        if (!bean.freight.isNullOrEmpty())
            PrintBean.standardFee = bean.freight!!.toDouble()
        if (!bean.totalFee.isNullOrEmpty())
            PrintBean.totalFee = bean.totalFee!!.toDouble()

        PrintBitmapManager(requireContext(), null, requireActivity(), PrintBean)
    }

    /**
     * The view with id tv_cancel (held in tvOk) only dismisses the dialog. The view with id tv_ok
     * (held in tvCancle) cancels the order and then dismisses. A null bean or orderId just
     * dismisses.
     */
    fun showCancelOrderDialog(bean: OrderHistory?) {
        val dialog =
            CustomDialog.Builder(requireContext()).view(R.layout.dialog_cancel_order_tips)
                .cancelTouchout(true).setCancelable(true).build()
        dialog.show()

        val tvOk = dialog.findViewById<TextView>(R.id.tv_cancel)
        val tvCancle = dialog.findViewById<TextView>(R.id.tv_ok)

        tvOk.setOnClickListener(DismissDialogClickListener(dialog))

        tvCancle.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                bean?.let {
                    bean.orderId?.let { cancelOrder(it) }
                }
                dialog.dismiss()
            }
        })
    }

    /**
     * Builds the view's rectangle from its window position and size and tests the event point in
     * it; the event coordinates must be in the same window space. Example: a view at (0, 200) of
     * size 1080×600 covers y 200 to 800, so a touch at y 900 is outside.
     */
    private fun isInView(v: View, event: MotionEvent): Boolean {
        val location = intArrayOf(0, 0)
        v.getLocationInWindow(location) //获取在窗口内的坐标 这里返回的是左上角的
        val left = location[0]
        val top = location[1]
        val right = left + v.width
        val bottom = top + v.height
        val x = event.x
        val y = event.y
        val rect = Rect(left, top, right, bottom)
        return rect.contains(x.toInt(), y.toInt())
    }


    /**
     * Unregisters the listener added in initSetup so the activity stops calling into this
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        (activity as OrderHistoryActivity).unRegisterMyTouchListener(myTouchListener)
    }

    /**
     * Turns null or empty into "", so the label and address fields never hold null. It overloads
     * the framework getString(Int) by parameter type.
     */
    private fun getString(str: String?): String {
        return if (!str.isNullOrEmpty()) {
            str
        } else {
            ""
        }
    }

}
