/*
 * Shows a paged list of orders awaiting pickup and lets the user dial a contact, open an order's
 * details or cancel an order. Pull-to-refresh and searchData load page 1 and replace the list.
 * Load-more asks for the next page of 50 and appends it. A request's success or failure lambda
 * reads the shared isLoadMore flag to decide what to do. Cancelling goes through four steps in
 * order: the adapter callback stores cancelId, the remark list is fetched, a bottom popup collects
 * the reasons, and cancelPick runs, after which page 1 is reloaded.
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
import com.obreno.thacustomer.databinding.FargementOrderpickedBinding
import com.obreno.thacustomer.ui.activity.HomeActivity
import com.obreno.thacustomer.ui.fragment.TabMyOrderFragment
import com.obreno.thacustomer.ui.myorder.adapter.PendingAdapter
import com.obreno.thacustomer.ui.myorder.model.CancelReason
import com.obreno.thacustomer.ui.myorder.model.MyOrder
import com.obreno.thacustomer.ui.myorder.model.MyOrderRequest
import com.obreno.thacustomer.uitls.DateUtil
import com.obreno.thacustomer.uitls.RefreshEmptyHelp
import com.obreno.thacustomer.views.BottomCancelOrderPopup

/**
 * 待取件
 *
 */
class PendingFragment : BizFragment<MyOrderViewModel, FargementOrderpickedBinding>() {

    private var adapter: PendingAdapter? = null
    /**
     * Read when a response arrives. When true, success appends the page and failure rolls
     * pageCount back. When false, success replaces the whole list.
     */
    private var isLoadMore = false
    private var pageCount = 1
    /**
     * Total pending count from the last successful response. Load-more stops once the adapter
     * holds this many rows. A value of 0 turns that check off.
     */
    private var penCount = 0
    /**
     * Holds the tapped order's id until the remarks request returns. A second tap before then
     * overwrites it.
     */
    private var cancelId = ""

    override fun providerVMClass() = MyOrderViewModel::class.java

    override fun initSetup() {
        mBinding.run {

            adapter = PendingAdapter(ArrayList()).apply {
                cancelClick = object : PendingAdapter.onClick {
                    override fun callPhone(phone: String?) {
                        // ACTION_DIAL only opens the dialer with the number filled in. It does not
                        // place the call.
                        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")).apply {
                        }
                        startActivity(intent)
                    }

                    override fun startTime(time: TextView?, long: Long?) {
                    }

                    // A null id is ignored, so no remarks are fetched and no dialog opens.
                    override fun cancel(id: String?) {
                        if (id != null) {
                            cancelId = id
                            getRemarks()
                        }
                    }
                }
                setListener(cancelClick)
            }

            adapter?.setOnItemClickListener { adapter, view, position ->
                val data = adapter.getItem(position) as MyOrder.PageBean.RecordsBean
                // 跳转到订单详情
                ARouter.getInstance().build("/activity/TaskDetails").withSerializable("data", data).navigation(requireActivity())
            }

            recyclerView.run {
                // The qualifier is needed because inside recyclerView.run, a bare adapter means
                // the RecyclerView's own property.
                adapter = this@PendingFragment.adapter
                layoutManager = LinearLayoutManager(requireContext())
            }

            RefreshEmptyHelp.setEmptyView(requireContext(), adapter)

            //下拉刷新
            mRefreshLayout.setOnRefreshListener {
                isLoadMore = false
                pageCount = 1
                getList()
            }

            //上拉加载
            mRefreshLayout.setOnLoadMoreListener {
                isLoadMore = true
                // Example: with penCount 120, two pages give 100 rows, so page 3 is requested. At
                // 120 rows the toast shows and no request is made.
                if (penCount > 0 && penCount <= adapter?.data?.size!!) {
                    toast(getString(R.string.no_more_data))
                    it.finishLoadMore()
                } else {
                    getList()
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
    }

    //从第一页重新加载
    fun searchData() {
        pageCount = 1
        isLoadMore = false
        getList()
    }

    fun getList() {
        // The parent cast and the toast both need the fragment to be attached.
        if (!isAdded) {
            return
        }
        // The page number advances before the request, so the first load-more asks for page 2. A
        // failed request rolls it back.
        if (isLoadMore) ++pageCount
        mViewModel.uiState.value = UiState.Loading
        // The parent must be TabMyOrderFragment. Its key is sent as the request id.
        val fragment = parentFragment as TabMyOrderFragment
        mViewModel.query(
            MyOrderRequest().apply {
                startdate = DateUtil.getUpTime("yyyy-MM-dd", -6)
                enddate = DateUtil.getStringDateShort()
                flag = 1
                id = fragment.key
                // This page size is what makes penCount line up with the page count in the
                // load-more check.
                pageSize = 50
                pageNum = pageCount
                pikeUpStatus = 1
            }, onGetSuccess(), onGetFailed()
        )
    }

    fun onGetSuccess(): (MyOrder?) -> Unit = {
        mViewModel.uiState.value = UiState.Normal
        if (null != it && isAdded) {
            // Refreshed on every successful response, whether it was a refresh or a load-more, so
            // the load-more limit follows the server.
            penCount = getTotalNum(it)
            (parentFragment as TabMyOrderFragment).setTotalNumTips(it)
            // 设置首页tab上的待取件数量
            val activity = activity as HomeActivity
            // The cast requires the host activity to be HomeActivity.
            activity.updataMyOrderCount()

            if (isLoadMore) {
                mBinding.mRefreshLayout.finishLoadMore()
                val list = getListData(it)
                list?.let { data -> adapter?.addData(data) }
            } else {
                mBinding.mRefreshLayout.finishRefresh()
                adapter?.setNewData(getListData(it))
            }
        }
    }

    /**
     * The lambda cannot tell which gesture started the request, so it finishes both the refresh
     * and the load-more indicators.
     */
    fun onGetFailed(): (Int, String) -> Unit = { i, s ->
        mViewModel.uiState.value = UiState.Normal
        if (isLoadMore) --pageCount
        mBinding.mRefreshLayout.finishRefresh()
        mBinding.mRefreshLayout.finishLoadMore()
        if (isAdded) {
            toast(s)
        }
    }

    /**
     * An empty record list gives a new empty list, so setNewData clears old rows. A non-empty list
     * is cast to ArrayList.
     */
    private fun getListData(data: MyOrder): ArrayList<MyOrder.PageBean.RecordsBean>? {
        return if (data.page.records.size > 0) {
            data.page.records as ArrayList<MyOrder.PageBean.RecordsBean>
        } else {
            ArrayList()
        }
    }

    private fun cancelOrder(bean: CancelReason) {
        mViewModel.uiState.value = UiState.Loading
        mViewModel.cancelPick(bean, canceSuccess(), canceFailed())
    }

    /**
     * Resets paging and reloads from page 1 through getList.
     */
    fun canceSuccess(): (Any?) -> Unit = {
        mViewModel.uiState.value = UiState.Normal
        toast(getString(R.string.order_cancelled))
        isLoadMore = false
        pageCount = 1
        getList()
    }

    /**
     * Unlike onGetFailed, this leaves pageCount alone because no page was requested.
     */
    fun canceFailed(): (Int, String) -> Unit = { i, s ->
        mViewModel.uiState.value = UiState.Normal
        mBinding.mRefreshLayout.finishRefresh()
        mBinding.mRefreshLayout.finishLoadMore()
        if (isAdded) {
            toast(s)
        }
    }

    private fun getTotalNum(data: MyOrder): Int {
        // A missing count becomes 0, which turns off the load-more limit.
        return data.pendPikeUpStatusSize ?: 0
    }

    companion object {
        @JvmStatic
        fun newInstance() = PendingFragment().apply {}
    }

    /**
     * Assigned in initSetup, which also passes it to setListener.
     */
    private var cancelClick: PendingAdapter.onClick? = null

    private fun getRemarks() {
        mViewModel.uiState.value = UiState.Loading
        mViewModel.getRemarks(onRemarksSuccess(), onRemarksFailed())
    }

    /**
     * If the list is null or empty, only the loading state is cleared and no dialog appears.
     */
    private fun onRemarksSuccess(): (ArrayList<PickUpRemark>) -> Unit = {
        mViewModel.uiState.value = UiState.Normal
        mViewModel.dismissLoading?.invoke()
        if (!it.isNullOrEmpty()) {
            showCancelDialog(cancelId, it)
        }
    }

    private fun onRemarksFailed(): (Int, String) -> Unit = { i, s ->
        mViewModel.uiState.value = UiState.Normal
        toast(s)
    }

    private fun showCancelDialog(id: String?, list: ArrayList<PickUpRemark>) {
        val dialog = BottomCancelOrderPopup(requireContext(), list)
        dialog.setOnClick(object : BottomCancelOrderPopup.onDialogClick {
            // Builds the reason from the checked remarks and the free text. It is sent only when
            // the captured id is not null.
            override fun dialogClick(checkList: ArrayList<CancelReason.RemarksBean>, other: String) {
                //取消订单api
                val reason = CancelReason().apply {
                    cancelRemark = other
                    this.id = id
                    remarks = checkList
                }
                id?.let {
                    cancelOrder(reason)
                }
            }
        })
        // Anchored to the fragment's root view. The popup closes when the user touches outside it.
        XPopup.Builder(context).atView(view)
            .dismissOnTouchOutside(true)
            .asCustom(dialog).show()
    }

    override fun layoutId() = R.layout.fargement_orderpicked

    override fun onDestroy() {
        super.onDestroy()
        // Runs in onDestroy, not onDestroyView, so the adapter's timer is cancelled only when the
        // fragment itself is destroyed.
        adapter?.cancelTimer()
    }
}
