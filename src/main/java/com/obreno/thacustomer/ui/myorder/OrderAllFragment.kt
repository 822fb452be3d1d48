/*
 * Shows a paged order list in a RecyclerView with pull-to-refresh and load-more, and lets the user
 * cancel an order by picking a reason. getList builds a MyOrderRequest from the parent
 * TabMyOrderFragment's key and the current page; onGetSuccess then either appends that page or
 * replaces the list, depending on isLoadMore. Cancelling runs in three steps: the adapter's cancel
 * callback stores cancelId, getRemarks loads the reasons into a bottom popup, and the chosen
 * reason goes to cancelPick, whose success reloads page 1. The fragment must be hosted by a
 * TabMyOrderFragment, because it casts parentFragment.
 */
package com.obreno.thacustomer.ui.myorder

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizFragment
import com.obreno.thacustomer.base.UiState
import com.obreno.thacustomer.bean.PickUpRemark
import com.obreno.thacustomer.databinding.FargementOrderallBinding
import com.obreno.thacustomer.ui.fragment.TabMyOrderFragment
import com.obreno.thacustomer.ui.myorder.adapter.OrderAllAdapter
import com.obreno.thacustomer.ui.myorder.model.CancelReason
import com.obreno.thacustomer.ui.myorder.model.MyOrder
import com.obreno.thacustomer.ui.myorder.model.MyOrderRequest
import com.obreno.thacustomer.uitls.DateUtil
import com.obreno.thacustomer.uitls.RefreshEmptyHelp
import com.obreno.thacustomer.views.BottomCancelOrderPopup
import java.util.ArrayList

class OrderAllFragment : BizFragment<MyOrderViewModel,FargementOrderallBinding>() {
    private var orderAllAdapter: OrderAllAdapter? = null
    /**
     * Sum of the four status counts from the last response, not the number of loaded rows;
     * load-more compares it with the adapter's size.
     */
    private var totalCount = 0 //总数字
    /**
     * One-based page number. getList raises it for load-more, and onGetFailed lowers it again.
     */
    private var pageCount = 1
    /**
     * Chooses append or replace in onGetSuccess and makes getList advance the page. Every path
     * sets it before calling getList.
     */
    private var isLoadMore = false;
    /**
     * Keeps the order id from the adapter's cancel callback until the remarks arrive and the
     * dialog opens.
     */
    private var cancelId: String = ""

    companion object {
        @JvmStatic
        fun newInstance(): OrderAllFragment {
            return OrderAllFragment()
        }
    }

    override fun layoutId(): Int = R.layout.fargement_orderall

    override fun providerVMClass(): Class<MyOrderViewModel>? {
        return MyOrderViewModel::class.java
    }

    private var cancelClick = object : OrderAllAdapter.onClick {
        override fun callPhone(phone: String?) {
            val intent = Intent(
                Intent.ACTION_DIAL,
                Uri.parse("tel:$phone")
            )

            startActivity(intent)
        }

        // A null id is ignored. The reasons must be loaded before the dialog can be shown.
        override fun cancel(id: String?) {
            id?.let {
                cancelId = id
                getRemarks()
            }
        }

        override fun startTime(view: TextView?, time: Long?) {
        }

        // Opens the pickup screen with the record's id as taskId; a null item passes a null
        // taskId.
        override fun repalyOrder(item: MyOrder.PageBean.RecordsBean?) {
            ARouter.getInstance()
                    .build("/activity/Pickup")
                    .withString("taskId", item?.id).navigation(requireActivity())
        }
    }


    override fun initSetup() {
        mBinding.apply {
            orderAllAdapter = OrderAllAdapter(ArrayList())
            orderAllAdapter!!.setListener(cancelClick)
            // A tap passes the whole record as a Serializable to the details screen.
            orderAllAdapter?.setOnItemClickListener { adapter, view, position ->
                val itemBean: MyOrder.PageBean.RecordsBean =
                    adapter.getItem(position) as MyOrder.PageBean.RecordsBean
                val id = itemBean.id

                ARouter.getInstance().build("/activity/TaskDetails")
                        .withSerializable("data",itemBean)
                        .navigation(requireActivity())
            }

            recyclerView.adapter = orderAllAdapter
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            RefreshEmptyHelp.setEmptyView(requireContext(), orderAllAdapter)

            mRefreshLayout.setOnRefreshListener {
                isLoadMore = false
                pageCount = 1
                getList()
            }
            mRefreshLayout.setOnLoadMoreListener {
                isLoadMore = true
                // For example, totalCount 120 and 120 rows loaded gives a toast and no request.
                // While totalCount is 0, a request is always sent.
                if (totalCount > 0 && totalCount <= orderAllAdapter?.data?.size!!) {
                    toast(getString(R.string.no_more_data))
                    it.finishLoadMore()
                    return@setOnLoadMoreListener
                }
                getList()
            }
            // First load; isLoadMore starts false, so page 1 replaces the list.
            getList()
        }
    }

    /**
     * Resets paging so the next response replaces the list from page 1.
     */
    fun searchData() {
        isLoadMore = false
        pageCount = 1
        getList()
    }

    fun getList() {
        // Skips loading when the fragment is detached, where the parentFragment cast below cannot
        // succeed.
        if(!isAdded) return
        // The page advances before the request, so with pageCount 1 a load-more asks for page 2.
        if(isLoadMore){
            pageCount++
        }
        mViewModel.uiState.value = UiState.Loading
        // Throws ClassCastException if the parent is not a TabMyOrderFragment.
        val tabFragment: TabMyOrderFragment = parentFragment as TabMyOrderFragment
        val myOrderRequest = MyOrderRequest().apply {
            startdate = DateUtil.getUpTime("yyyy-MM-dd",-6)
            enddate = DateUtil.getStringDateShort()
            flag = 1
            id = tabFragment.key
            pageSize = 50
            pageNum = pageCount
            pikeUpStatus = 4
        }
        mViewModel.query(myOrderRequest, onGetSuccess(), onGetFailed())
    }


    fun onGetSuccess(): (MyOrder?) -> Unit {
        return { myOrderBean ->
            mViewModel.uiState.value = UiState.Normal
            if (null != myOrderBean) {
                // Updates the total before the list, so the next load-more check sees the new
                // count.
                totalCount = getTotalNum(myOrderBean!!)
                val tabFragment: TabMyOrderFragment = parentFragment as TabMyOrderFragment
                tabFragment.setTotalNumTips(myOrderBean)
                if (isLoadMore) {
                    mBinding.mRefreshLayout.finishLoadMore()
                    val list: List<MyOrder.PageBean.RecordsBean>? = getListData(myOrderBean!!)
                    if (null != list) {
                        orderAllAdapter?.addData(list)
                    }
                } else {
                    mBinding.mRefreshLayout.finishRefresh()
                    // A refresh or a reset replaces all rows with this page.
                    orderAllAdapter?.setNewData(getListData(myOrderBean!!))
                }
            } else {
                // A null response stops both indicators and keeps the current rows.
                mBinding.mRefreshLayout.finishRefresh()
                mBinding.mRefreshLayout.finishLoadMore()
            }
        }

    }

    fun onGetFailed(): (Int, String) -> Unit {
        return { code, msg ->
            mViewModel.uiState.value = UiState.Normal
            // Undoes the increment so the next load-more asks for the same page again: with
            // pageCount 3 a failure sets 2, and the retry goes back to 3.
            if (isLoadMore && pageCount > 1) {
                pageCount--
            }
            mBinding.mRefreshLayout.finishRefresh()
            mBinding.mRefreshLayout.finishLoadMore()
            if(isAdded) {
                toast(msg)
            }
        }
    }

    /**
     * Returns the page's records cast to ArrayList, or a new empty list when there are none.
     */
    private fun getListData(data: MyOrder): ArrayList<MyOrder.PageBean.RecordsBean> {
        if (data.page.records.size > 0) {
            return data.page?.records as ArrayList<MyOrder.PageBean.RecordsBean>
        } else {
            return ArrayList()
        }
    }

    private fun cancelOrder(bean: CancelReason) {
        mViewModel.uiState.value = UiState.Loading
        mViewModel.cancelPick(bean, canceSuccess(), canceFailed())
    }


    /**
     * After a cancel, the list is reloaded from page 1 so it shows the new status.
     */
    fun canceSuccess(): (Any?) -> Unit {
        return { myOrderBean ->
            mViewModel.uiState.value = UiState.Normal
            toast(getString(R.string.order_cancelled))
            isLoadMore = false
            pageCount = 1
            getList()
        }
    }

    fun canceFailed(): (Int, String) -> Unit {
        return { code, exception ->
            mViewModel.uiState.value = UiState.Normal
            mBinding.mRefreshLayout.finishRefresh()
            mBinding.mRefreshLayout.finishLoadMore()
            if(isAdded) {
                toast(exception)
            }
        }
    }

    /**
     * Missing counts count as 0. For example, 3 finished, 5 pending orders, 2 pending pickups and
     * no cancels give 10.
     */
    private fun getTotalNum(data: MyOrder): Int {
        var total: Int = (data?.finishPikeUpStatusSize
            ?: 0) + (data?.pendOrderStatusSize ?: 0) + (data?.pendPikeUpStatusSize
            ?: 0) + (data?.cancelPikeUpStatusSize ?: 0)
        return total
    }

    private fun getRemarks() {
        mViewModel.uiState.value = UiState.Loading
        mViewModel.getRemarks(onRemarksSuccess(), onRemarksFailed())
    }

    private fun onRemarksSuccess(): (ArrayList<PickUpRemark>?) -> Unit {
        return { list ->
            mViewModel.uiState.value = UiState.Normal
            mViewModel.dismissLoading?.invoke()
            // The dialog opens only when at least one reason came back; otherwise the loading
            // state just ends.
            if (null != list && list.size > 0) {
                showCancelDialog(cancelId, list)
            }
        }
    }

    private fun onRemarksFailed(): (Int, String) -> Unit {
        return { _,msg ->
            mViewModel.uiState.value = UiState.Normal
            toast(msg)
        }
    }

    private fun showCancelDialog(id: String?, list: ArrayList<PickUpRemark>) {

        var bottomDialog = BottomCancelOrderPopup(requireContext(), list)
        // Builds the cancel request from the selected reason text, the reason list and the order
        // id, and sends it only when the id is not null.
        bottomDialog.setOnClick { cancelReasonList, cancelReason ->
            var cancelReasonBean = CancelReason()
            cancelReasonBean.cancelRemark = cancelReason
            cancelReasonBean.id = id
            cancelReasonBean.remarks = cancelReasonList
            id?.let {
                cancelOrder(cancelReasonBean)
            }
        }
        // The popup is anchored to the fragment's root view and closes when the user touches
        // outside it.
        XPopup.Builder(context)
            .atView(view)
            .dismissOnTouchOutside(true)
            .asCustom(bottomDialog)
            .show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the adapter's timer along with the fragment.
        orderAllAdapter?.cancelTimer()
    }

}
