/*
 * Shows the orders belonging to one pickup task, loaded through MyOrderViewModel.queryList with
 * the id of the injected data bean, and lets the user filter them by order id, select rows for
 * label printing and cancel single orders. The loaded list is kept in orderList as the unfiltered
 * source, and searchLoacelList and the clear button push either it or a filtered copy into
 * TaskDetailsAdapter. The adapter's selectList drives the print button's label and colour.
 * Cancelling runs as a fixed chain: the adapter reports an id, remarks are fetched, a popup
 * collects a reason, the request is sent, and on success the whole list is reloaded.
 */
package com.obreno.thacustomer.ui.myorder

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.obreno.baselib.setVisible
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.base.UiState
import com.obreno.thacustomer.bean.PickUpRemark
import com.obreno.thacustomer.bean.PrintLabel
import com.obreno.thacustomer.databinding.ActivityTaskDetailsBinding
import com.obreno.thacustomer.ui.myorder.adapter.TaskDetailsAdapter
import com.obreno.thacustomer.ui.myorder.model.CancelReason
import com.obreno.thacustomer.ui.myorder.model.MyOrder
import com.obreno.thacustomer.ui.myorder.model.MyOrderList
import com.obreno.thacustomer.uitls.PrintOrderLabeslUtil
import com.obreno.thacustomer.views.BottomCancelOrderPopup
import com.obreno.thacustomer.views.ClearEditText

class TaskDetailsActivity :
    BizActivity<MyOrderViewModel, ActivityTaskDetailsBinding>() {

    /**
     * Flipped by the toolbar print icon; true while the selection bar rlSelect is visible.
     */
    internal var isPrint: Boolean = false

    // Filled from the "data" intent extra by TaskDetailsActivity$$ARouter$$Autowired
    @JvmField
    var data: MyOrder.PageBean.RecordsBean? = MyOrder.PageBean.RecordsBean()

    internal var taskDetailsAdapter: TaskDetailsAdapter? = null

    /**
     * Adapter callback kept as a field: cancel starts the cancel chain, and check refreshes the
     * print bar from the adapter's current selection.
     */
    private var onClick: TaskDetailsAdapter.cancelClick? = null


    private var onClearButtonListener: ClearEditText.OnClearButtonListener? = null

    override fun layoutId(): Int {
        return R.layout.activity_task_details
    }

    override fun providerVMClass(): Class<MyOrderViewModel> {
        return MyOrderViewModel::class.java
    }

    /**
     * Unfiltered result of the last successful load. Search reads from it and restores it, so it
     * must never be replaced by a filtered list.
     */
    internal var orderList: ArrayList<MyOrderList> = ArrayList()
    override fun initSetup() {

        mBinding.toolbar.title = getString(R.string.mission_info)
        mBinding.toolbar.finish(this)
        mBinding.toolbar.setRightImageMenu(R.mipmap.order_print, View.OnClickListener {
            isPrint = !isPrint
            mBinding.rlSelect.setVisible(isPrint)
            taskDetailsAdapter?.setShowCheckBox()
        })


        taskDetailsAdapter = TaskDetailsAdapter(ArrayList())
        onClick = object : TaskDetailsAdapter.cancelClick {
            override fun check(size: Int) {
                // The label shows the adapter's selectList size, not the size argument. The
                // select-all box is ticked only when every displayed row is selected, e.g. 3 of 3.
                mBinding.tvPrint.text =
                    getString(R.string.print_format).format(taskDetailsAdapter?.selectList?.size.toString())
                if (taskDetailsAdapter?.data?.size == taskDetailsAdapter?.selectList?.size) {
                    mBinding.cbAll.isChecked = true
                } else {
                    mBinding.cbAll.isChecked = false
                }
                // Red background when at least one row is selected, gray otherwise; selectAll and
                // printAll follow the same rule.
                if (taskDetailsAdapter?.selectList?.size!! > 0) {
                    mBinding.tvPrint.setBackgroundResource(R.drawable.new_but_red_gradual_bg)
                } else {
                    mBinding.tvPrint.setBackgroundResource(R.drawable.new_but_gray_gradual_bg)
                }
            }

            override fun cancel(id: String?) {
                this@TaskDetailsActivity.currentFocus?.clearFocus()
                if (id != null) {
                    // cancelId must be stored before getRemarks runs, because onRemarksSuccess
                    // reads this field later instead of receiving the id.
                    cancelId = id
                    getRemarks()
                }
            }
        }
        taskDetailsAdapter?.setListener(onClick!!)
        taskDetailsAdapter?.setOnItemClickListener { adapter, view, position ->
            val list = adapter.getItem(position) as MyOrderList
            // The row is stamped with the task's business and building details before it is passed
            // as the "data" extra to the order detail screen.
            list.businessName = data!!.businessName
            list.businessPhone = data!!.businessPhone
            list.officeBuildName = data!!.officeBuildName
            ARouter.getInstance().build("/activity/OrderDetail")
                .withSerializable("data", list).navigation(this@TaskDetailsActivity)
        }
        mBinding.recyclerView.adapter = taskDetailsAdapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)

        onClearButtonListener = object : ClearEditText.OnClearButtonListener {
            override fun clear() {
                // Clearing the search box restores the full list, but only once a load has filled
                // orderList.
                if (orderList.isNotEmpty()) {
                    taskDetailsAdapter?.setNewData(orderList)
                }
            }
        }
        mBinding.etSearchPhone.setOnClearButtonListener(onClearButtonListener)

        mBinding.etSearchPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Any text change drops the current selection and resets the print bar before
                // filtering, so no selected row can be hidden by the new filter.
                taskDetailsAdapter?.clearSelected()
                mBinding.tvPrint.text =
                    getString(R.string.print_format).format(taskDetailsAdapter?.selectList?.size.toString())
                mBinding.tvPrint.setBackgroundResource(R.drawable.new_but_gray_gradual_bg)
                searchLoacelList()
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {
            }
        })

        mBinding.tvPrint.text = getString(R.string.print_format)
            .format("0")
        mBinding.listener = object : MyOrderAction {
            override fun selectAll() {
                // Follows cbAll's current checked state: checked selects every row, unchecked
                // clears the selection, and the label then shows the new count.
                if (mBinding.cbAll.isChecked) {
                    taskDetailsAdapter?.selectAll()
                    mBinding.tvPrint.text = getString(R.string.print_format)
                        .format(taskDetailsAdapter?.selectList?.size.toString())
                } else {
                    taskDetailsAdapter?.clearSelected()
                    mBinding.tvPrint.text = getString(R.string.print_format)
                        .format(taskDetailsAdapter?.selectList?.size.toString())
                }
                if (taskDetailsAdapter?.selectList?.size!! > 0) {
                    mBinding.tvPrint.setBackgroundResource(R.drawable.new_but_red_gradual_bg)
                } else {
                    mBinding.tvPrint.setBackgroundResource(R.drawable.new_but_gray_gradual_bg)
                }
            }

            override fun printAll() {
                // An empty selection stops here with a hint. A null adapter or null selectList
                // skips this check, and the print branch below then does nothing because it needs
                // a non-empty list.
                if (taskDetailsAdapter != null && taskDetailsAdapter?.selectList != null && taskDetailsAdapter?.selectList?.size == 0) {
                    toast(getString(R.string.select_order_tips))
                    return
                }
                // If neither isMiaoMiaoConnect nor isAilixiongConnect is true, the user is sent to
                // the printer screen instead, and the selection is kept.
                if (!App.instance.isMiaoMiaoConnect && !App.instance.isAilixiongConnect) {
                    ARouter.getInstance().build("/activity/Print").navigation()
                } else {
                    val selectList = taskDetailsAdapter?.selectList
                    if (selectList != null && selectList.size > 0) {
                        // After sending, the label, colour and selection are all reset to the zero
                        // state.
                        printLabels(selectList)
                        toast(getString(R.string.send_print_finish))
                        mBinding.tvPrint.text = getString(R.string.print_format).format("0")
                        mBinding.tvPrint.setBackgroundResource(R.drawable.new_but_gray_gradual_bg)
                        taskDetailsAdapter?.clearSelected()
                    }
                }
            }
        }

        // No load starts when data is null, which happens when injection found no "data" extra and
        // overwrote the default bean.
        data?.let { getOrderList(it.id) }
    }

    fun getOrderList(id: String) {
        mViewModel.uiState.value = UiState.Loading
        mViewModel.queryList(id, onGetSuccess(), onGetFailed())
    }

    /**
     * Each returned row gets the task's houseNumber as officeBuild and its officeBuildAddress
     * before display. A null list leaves orderList and the adapter unchanged, but the loading
     * state is still cleared.
     */
    fun onGetSuccess(): (ArrayList<MyOrderList>?) -> Unit {
        return {
            mViewModel.uiState.value = UiState.Normal
            it?.let { it1 ->
                for (i in 0 until it1.size) {
                    val bean = it1[i]
                    bean.officeBuild = data!!.houseNumber
                    bean.officeBuildAddress = data!!.officeBuildAddress
                }

                // orderList now refers to the received list, which is also handed to the adapter.
                orderList = it1
                taskDetailsAdapter?.setNewData(it1)
            }
        }
    }

    fun onGetFailed(): (Int, String) -> Unit {
        return { code: Int, msg: String ->
            mViewModel.uiState.value = UiState.Normal
            toast(msg)
        }
    }

    private fun cancelOrder(bean: CancelReason) {
        mViewModel.uiState.value = UiState.Loading
        mViewModel.cancelPickOrder(bean, canceSuccess(), canceFailed())
    }

    fun canceSuccess(): (Any?) -> Unit {
        return {
            mViewModel.uiState.value = UiState.Normal
            toast(getString(R.string.order_cancelled))
            // A successful cancel reloads the whole task using the task id, not the cancelled
            // order's id.
            getOrderList(data!!.id)
        }
    }

    fun canceFailed(): (Int, String) -> Unit {
        return { code: Int, msg: String ->
            mViewModel.uiState.value = UiState.Normal
            toast(msg)
        }
    }

    internal var cancelId: String = ""

    internal fun getRemarks() {
        mViewModel.uiState.value = UiState.Loading
        mViewModel.getRemarks(onRemarksSuccess(), onRemarksFailed())
    }

    private fun onRemarksSuccess(): (ArrayList<PickUpRemark>?) -> Unit {
        return {
            mViewModel.uiState.value = UiState.Normal
            mViewModel.dismissLoading?.invoke()
            // If no remarks are returned, the dialog is not shown, so the cancel cannot go ahead.
            if (it != null && it.size > 0) {
                showCancelDialog(cancelId, it)
            }
        }
    }

    private fun onRemarksFailed(): (Int, String) -> Unit {
        return { code: Int, msg: String ->
            mViewModel.uiState.value = UiState.Normal
            toast(msg)
        }
    }

    private fun showCancelDialog(id: String?, list: ArrayList<PickUpRemark>) {
        val etSelectInputPopupView = BottomCancelOrderPopup(
            this, list
        )
        etSelectInputPopupView.setOnClick { remarks, input ->
            val bean = CancelReason()
            bean.cancelRemark = input
            // The request carries two ids: id is the task id from data, and orderId is the row id
            // reported by the adapter.
            bean.id = data!!.id
            bean.orderId = id
            bean.remarks = remarks
            if (id != null) {
                cancelOrder(bean)
            }
        }
        XPopup.Builder(this).dismissOnTouchOutside(true).asCustom(etSelectInputPopupView)
            .show()

    }

    internal fun searchLoacelList() {
        val searchList: ArrayList<MyOrderList> = ArrayList()
        val key = mBinding.etSearchPhone.text.toString()
        //如果编辑框内容为空，还原界面
        if (orderList.size == 0) return

        if (key.isEmpty()) {
            if (orderList.size > 0) {
                taskDetailsAdapter?.setNewData(orderList)
            }
            return
        }
        for (i in 0 until orderList.size) {
            val bean = orderList[i]
            val orderId = bean.orderId

            // Matching is a case-sensitive substring test on orderId: key "12" keeps "A1234" and
            // "9120" but not "A13".
            if (orderId.contains(key)) {
                searchList.add(bean)
            }
        }
        taskDetailsAdapter?.setNewData(searchList)
    }

    internal fun printLabels(printLists: ArrayList<MyOrderList>) {
        val labels: ArrayList<PrintLabel> = ArrayList()

        for (receiptsBean in printLists) {
            val label = PrintLabel(0.0)
            // These calls resolve to the private getString(String?) below, not the Activity
            // resource lookup, because Kotlin picks the overload by argument type; null becomes
            // "".
            label.billCode = getString(receiptsBean.mailNo)
            label.orderId = getString(receiptsBean.orderId)
            // Sender name and phone share one field, separated by a newline.
            label.senderName =
                getString(receiptsBean.sender) + "\n" + getString(receiptsBean.sendPhone)
            label.senderAddr = getString(receiptsBean.sendAddress)
            label.receiverName = getString(receiptsBean.receiver)
            label.receiverPhone = getString(receiptsBean.receiverPhone)
            // Only the street part goes through getString. Town, area, city and postcode are
            // appended unchanged, each after a space, so "1 Main St", "T", "A", "C", "100" give "1
            // Main St T A C 100".
            label.receiverAddr = getString(receiptsBean.receiverAddress) +
                    " " + receiptsBean.receiverTownName +
                    " " + receiptsBean.receiverArea +
                    " " + receiptsBean.receiverCity +
                    " " + receiptsBean.receiverpostcode
            labels.add(label)
        }

        val utils = PrintOrderLabeslUtil(this)
        utils.initViewsOne(labels)
    }

    /**
     * Returns "" for null or empty input; any other value is returned unchanged.
     */
    private fun getString(str: String?): String {
        return if (str.isNullOrEmpty()) {
            ""
        } else {
            str
        }
    }
}
