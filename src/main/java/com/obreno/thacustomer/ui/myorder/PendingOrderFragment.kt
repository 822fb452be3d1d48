/*
 * Shows the customer's pending pickup orders as a paged list and lets each one be cancelled with
 * reasons. Refresh, search and load-more all go through getList, which builds a request from the
 * parent TabMyOrderFragment's key and asks MyOrderViewModel to run it. The fields isLoadMore and
 * pageCount are shared by getList and the result callbacks: together they decide the page number
 * and whether results replace or extend the adapter. Cancelling runs in a fixed order: the adapter
 * callback stores cancelId, remarks are fetched, a bottom popup gathers the reasons, cancelPick is
 * called, and on success the list reloads from page 1.
 */
package com.obreno.thacustomer.ui.myorder

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizFragment
import com.obreno.thacustomer.base.UiState
import com.obreno.thacustomer.bean.PickUpRemark
import com.obreno.thacustomer.databinding.FargementOrderpendingBinding
import com.obreno.thacustomer.ui.activity.HomeActivity
import com.obreno.thacustomer.ui.fragment.TabMyOrderFragment
import com.obreno.thacustomer.ui.myorder.adapter.PendingOrderAdapter
import com.obreno.thacustomer.ui.myorder.model.CancelReason
import com.obreno.thacustomer.ui.myorder.model.MyOrder
import com.obreno.thacustomer.ui.myorder.model.MyOrderRequest
import com.obreno.thacustomer.uitls.DateUtil
import com.obreno.thacustomer.uitls.RefreshEmptyHelp
import com.obreno.thacustomer.views.BottomCancelOrderPopup

class PendingOrderFragment : BizFragment<MyOrderViewModel, FargementOrderpendingBinding>() {


    private var adapter: PendingOrderAdapter? = null
    /**
     * Set by each trigger before getList runs; getList uses it to decide whether to advance the
     * page, and onGetSuccess uses it to choose between addData and setNewData.
     */
    private var isLoadMore: Boolean = false
    /**
     * One-based page number; getList advances it before a load-more request, and onGetFailed moves
     * it back if that request fails.
     */
    private var pageCount = 1

    private var cancelClick: PendingOrderAdapter.onClick? = null
    /**
     * Server-reported count of pending orders, kept from the last successful response and compared
     * with the adapter size to stop load-more.
     */
    private var pendingCount = 0

    override fun providerVMClass(): Class<MyOrderViewModel> = MyOrderViewModel::class.java

    override fun initSetup() {
        mBinding.apply {

            // The cancel callback only records the order id here; the popup opens later, from
            // onRemarksSuccess, once the remarks have loaded.
            adapter = PendingOrderAdapter(arrayListOf()).apply {
                cancelClick = object : PendingOrderAdapter.onClick {
                    override fun cancel(id: String?) {
                        id?.let {
                            cancelId = it
                            getRemarks()
                        }
                    }

                }
                setListener(cancelClick)
            }

            adapter?.setOnItemClickListener { adapter, view, position ->

                val bean = adapter.getItem(position) as MyOrder.PageBean.RecordsBean
                val orderNum = bean.id
                ARouter.getInstance().build("/activity/TaskDetails").withSerializable("data", bean).navigation(requireActivity())
            }

            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            RefreshEmptyHelp.setEmptyView(requireContext(), adapter)
            // Pull-to-refresh always starts again at page 1 and replaces the adapter contents.
            mRefreshLayout.setOnRefreshListener {
                isLoadMore = false
                pageCount = 1
                getList()
            }
            mRefreshLayout.setOnLoadMoreListener {
                isLoadMore = true
                // Stops paging once every pending order is loaded, for example pendingCount 50
                // with 50 rows shown; when pendingCount is 0 nothing is stopped here and the
                // request goes out.
                if (pendingCount > 0 && pendingCount <= adapter?.data?.size!!) {
                    toast(getString(R.string.no_more_data))
                    it.finishLoadMore()
                    return@setOnLoadMoreListener
                }
                getList()
            }

        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getList()
    }

    /**
     * Lets outside code, such as the parent tab, rerun the query from page 1 after its key
     * changes.
     */
    fun searchData() {
        isLoadMore = false
        pageCount = 1
        getList()
    }


    fun getList() {

        //如果fragment 没有和 activity绑定就不做任何处理
        if (!isAdded) return

        // The page moves forward before the request is built, so with pageCount 2 a load-more asks
        // for page 3.
        if (isLoadMore) {
            pageCount++
        }
        mViewModel.uiState.value = UiState.Loading

        if (parentFragment == null) return
        // The cast assumes this fragment is always hosted inside TabMyOrderFragment, which
        // supplies the id filter.
        val fragment = parentFragment as TabMyOrderFragment
        val request = MyOrderRequest().apply {
            this.startdate = DateUtil.getUpTime("yyyy-MM-dd", -6)
            this.enddate = DateUtil.getStringDateShort()
            this.flag = 1
            this.id = fragment.key
            // Each page holds up to 50 records.
            this.pageSize = 50
            this.pageNum = pageCount
            this.pikeUpStatus = 0

        }
        mViewModel.query(request, onGetSuccess(), onGetFailed())

    }

    /**
     * On success the parent tab's total tips and the activity's order count are refreshed from the
     * same response before the list is updated.
     */
    fun onGetSuccess(): (MyOrder?) -> Unit {
        return { data ->
            mViewModel.uiState.value = UiState.Normal
            data?.let {
                pendingCount = getTotalNum(data)
                (parentFragment as TabMyOrderFragment).setTotalNumTips(data)
                (activity as HomeActivity).updataMyOrderCount()
                //判断是否是添加数据模式
                if (isLoadMore) {
                    mBinding.mRefreshLayout.finishLoadMore()
                    getListData(data)?.let { adapter?.addData(it) }
                } else {
                    mBinding.mRefreshLayout.finishRefresh()
                    adapter?.setNewData(getListData(data))
                }

            }
        }
    }

    fun onGetFailed(): (Int, String) -> Unit {
        return { status, msg ->
            mViewModel.uiState.value = UiState.Normal
            // Undoes the increment made in getList, so after a failed request for page 3 the next
            // load-more asks for page 3 again.
            if (isLoadMore && pageCount > 1) {
                pageCount--
            }
            mBinding.mRefreshLayout.finishRefresh()
            mBinding.mRefreshLayout.finishLoadMore()
            if (isAdded) {
                toast(msg)
            }
        }
    }


    /**
     * Returns the response's own records list when it has entries, and a new empty list otherwise,
     * so a refresh that finds no records empties the adapter.
     */
    private fun getListData(data: MyOrder): ArrayList<MyOrder.PageBean.RecordsBean>? {

        var list = ArrayList<MyOrder.PageBean.RecordsBean>()
        if (data.page.records.size > 0) {
            list = data.page.records as ArrayList<MyOrder.PageBean.RecordsBean>
        }
        return list
    }

    private fun cancelOrder(bean: CancelReason) {
        mViewModel.uiState.value = UiState.Loading
        mViewModel.cancelPick(bean, canceSuccess(), canceFailed())
    }

    /**
     * Reloads from page 1 so the cancelled order leaves the list and the counts are updated.
     */
    fun canceSuccess(): (Any?) -> Unit {
        return {
            mViewModel.uiState.value = UiState.Normal
            toast(getString(R.string.order_cancelled))
            isLoadMore = false
            pageCount = 1
            getList()
        }
    }

    fun canceFailed(): (Int, String) -> Unit {
        return { status, msg ->
            mViewModel.uiState.value = UiState.Normal
            mBinding.mRefreshLayout.finishRefresh()
            mBinding.mRefreshLayout.finishLoadMore()
            if (isAdded) {
                toast(msg)
            }
        }
    }

    /**
     * A missing pendOrderStatusSize counts as 0, which switches off the load-more cut-off.
     */
    private fun getTotalNum(data: MyOrder): Int {

        return data.pendOrderStatusSize ?: 0

    }


    /**
     * Written by the adapter's cancel callback and read once the remarks arrive; if a second
     * cancel is tapped before the first remarks return, the later id wins.
     */
    private var cancelId = ""

    private fun getRemarks() {
        mViewModel.uiState.value = UiState.Loading
        mViewModel.getRemarks(onRemarksSuccess(), onRemarksFailed())
    }

    private fun onRemarksSuccess(): (ArrayList<PickUpRemark>?) -> Unit {
        return { remarks ->
            mViewModel.uiState.value = UiState.Normal
            mViewModel.dismissLoading?.invoke()
            // The popup opens only when at least one remark is returned; a null or empty list just
            // clears the loading state.
            if (remarks != null && remarks.size > 0) {
                val id = cancelId
                showCancelDialog(id, remarks)
            }
        }
    }

    private fun onRemarksFailed(): (Int, String) -> Unit {
        return { status, msg ->
            mViewModel.uiState.value = UiState.Normal
            toast(msg)
        }
    }


    private fun showCancelDialog(id: String?, list: ArrayList<PickUpRemark>) {

        val bottomDialog = BottomCancelOrderPopup(
            requireContext(),
            list
        )
        bottomDialog.setOnClick(
            object : BottomCancelOrderPopup.onDialogClick {
                // Builds the cancellation from the reasons selected in the popup plus the
                // free-text input, keyed by the id captured when the dialog was opened.
                override fun dialogClick(remarks: ArrayList<CancelReason.RemarksBean>, input: String) {
                    val cancelReason = CancelReason()
                    cancelReason.apply {
                        this.cancelRemark = input
                        this.id = id
                        this.remarks = remarks
                    }
                    // With a null id the popup's choice is dropped and no request is sent.
                    if (id != null) {
                        cancelOrder(cancelReason)
                    }
                }
            }
        )

        // Tapping outside the popup dismisses it without cancelling anything.
        XPopup.Builder(context).atView(view).dismissOnTouchOutside(true).asCustom(bottomDialog).show()

    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun layoutId(): Int = R.layout.fargement_orderpending
    companion object {
        @JvmStatic
        fun newInstance() = PendingOrderFragment()
    }
}
