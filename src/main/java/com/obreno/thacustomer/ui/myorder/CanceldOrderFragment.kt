/*
 * Shows the user's cancelled pickup orders from the last seven days in a list that supports
 * pull-to-refresh and paged loading. initSetup wires the adapter, its phone and re-order
 * callbacks, item clicks and the refresh listeners, all of which funnel into getList. getList
 * builds a query from the shared pageCount and isLoadMore flags and hands it to the view model.
 * onGetSuccess and onGetFailed then replace or append rows, or roll the page back. The parent
 * fragment must be a TabMyOrderFragment, since it supplies the query key and receives the
 * total-count tips.
 */
package com.obreno.thacustomer.ui.myorder

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizFragment
import com.obreno.thacustomer.base.UiState
import com.obreno.thacustomer.databinding.FargementOrdercancelBinding
import com.obreno.thacustomer.ui.fragment.TabMyOrderFragment
import com.obreno.thacustomer.ui.myorder.adapter.CanceldOrderAdapter
import com.obreno.thacustomer.ui.myorder.model.MyOrder
import com.obreno.thacustomer.ui.myorder.model.MyOrderRequest
import com.obreno.thacustomer.uitls.DateUtil
import com.obreno.thacustomer.uitls.RefreshEmptyHelp

class CanceldOrderFragment : BizFragment<MyOrderViewModel, FargementOrdercancelBinding>() {


    companion object {
        @JvmStatic
        fun newInstance(): CanceldOrderFragment {
            return CanceldOrderFragment()
        }
    }

    override fun providerVMClass(): Class<MyOrderViewModel>? {
        return MyOrderViewModel::class.java
    }


    private var adapter: CanceldOrderAdapter? = null
    /**
     * Callbacks handed to the adapter: one opens the dialer with the number prefilled, the other
     * routes to the pickup screen with the order id as taskId.
     */
    private var cancelClick: CanceldOrderAdapter.onClick? = null
    override fun layoutId(): Int {
        return R.layout.fargement_ordercancel
    }

    override fun initSetup() {
        /**cancel = 3*/

        val pickList: ArrayList<MyOrder.PageBean.RecordsBean> = ArrayList()
        adapter = CanceldOrderAdapter(pickList)
        cancelClick = object : CanceldOrderAdapter.onClick {
            override fun callPhone(phone: String?) {
                //跳转到拨号界面，同时传递电话号码
                val dialIntent =
                    Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phone}"))
                startActivity(dialIntent)
            }

            override fun repalyOrder(item: MyOrder.PageBean.RecordsBean?) {
                ARouter.getInstance().build("/activity/Pickup")
                    .withString("taskId", item?.id).navigation(requireActivity())
            }
        }
        adapter?.setListener(cancelClick!!)
        adapter?.setOnItemClickListener(object : com.chad.library.adapter.base.listener.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // The whole record is passed as a serializable extra, so the detail screen gets it
                // without a second query.
                val item = adapter.getItem(position) as MyOrder.PageBean.RecordsBean
                val id = item.id
                ARouter.getInstance().build("/activity/TaskDetails")
                    .withSerializable("data", item).navigation(requireActivity())
            }
        })
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        RefreshEmptyHelp.setEmptyView(requireContext(), adapter)
        // A pull-down always restarts from page 1, and onGetSuccess then replaces the adapter data
        // instead of appending.
        mBinding.mRefreshLayout.setOnRefreshListener {
            isLoadMore = false
            pageCount = 1
            getList()
        }
        mBinding.mRefreshLayout.setOnLoadMoreListener {
            isLoadMore = true
            // cancelCount is the server-side total, so paging stops once the list holds that many
            // rows; with a total of 120, a list of 100 still loads, but a list of 120 shows the
            // toast. A total of 0 skips this check entirely.
            if (cancelCount > 0 && cancelCount <= adapter!!.data.size) {
                toast(getString(R.string.no_more_data))
                it.finishLoadMore()
                return@setOnLoadMoreListener
            }
            getList()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * 刷新列表数据
     */
    fun searchData() {
        isLoadMore = false
        pageCount = 1
        getList()
    }

    private var isLoadMore: Boolean = false

    private var pageCount: Int = 1
    private var cancelCount: Int = 0
    fun getList() {
        // The parent-fragment cast and requireActivity calls below fail on a detached fragment, so
        // an early return avoids them.
        if (!isAdded) {
            return
        }
        if (isLoadMore) {
            // The page is advanced before the request; onGetFailed undoes this if the request
            // fails.
            pageCount++
        }
        mViewModel.uiState.value = UiState.Loading
//        初始化数据，并且增加日期过滤
        var parentFragment = (parentFragment as TabMyOrderFragment)
        var request = MyOrderRequest()
        // 近七天
        request.startdate = DateUtil.getUpTime("yyyy-MM-dd", -6)
        request.enddate = DateUtil.getStringDateShort()
        request.flag = 1
        request.id = parentFragment.getKey()
        request.pageSize = 50
        request.pageNum = pageCount
        // Status 3 selects cancelled pickups, per the note in initSetup.
        request.pikeUpStatus = 3
        mViewModel.query(request, onGetSuccess(), onGetFailed())
    }

    fun onGetSuccess(): (MyOrder?) -> Unit {
        // When order is null, only the loading state is cleared; the refresh and load-more
        // indicators are not finished here.
        return { order ->
            mViewModel.uiState.value = UiState.Normal
            if (order != null) {
                cancelCount = getTotalNum(order)
                (parentFragment as TabMyOrderFragment).setTotalNumTips(order)
                if (isLoadMore) {
                    mBinding.mRefreshLayout.finishLoadMore()
                    var listData = getListData(order)
                    if (listData != null) {
                        adapter?.addData(listData)
                    }
                } else {
                    mBinding.mRefreshLayout.finishRefresh()
                    adapter?.setNewData(getListData(order))
                }
            }
            Unit
        }
    }

    fun onGetFailed(): (Int, String) -> Unit {
        return { code, msg ->
            mViewModel.uiState.value = UiState.Normal
            mBinding.mRefreshLayout.finishRefresh()
            mBinding.mRefreshLayout.finishLoadMore()
            if (isLoadMore) {
                // Rolling back means the next load-more retries the same page; a failed page 2
                // returns pageCount to 1, and the next attempt increments it to 2 again.
                pageCount--
            }
            if (isAdded) {
                toast(msg)
            }
        }
    }

    private fun getListData(data: MyOrder): ArrayList<MyOrder.PageBean.RecordsBean> {
        if (data?.page?.records!!.size>0){
            return data.page?.records as ArrayList<MyOrder.PageBean.RecordsBean>
        }
        return ArrayList()
    }


    private fun getTotalNum(data: MyOrder): Int {
        // A missing count becomes 0, which turns off the no-more-data guard in the load-more
        // listener.
        return data.cancelPikeUpStatusSize ?: 0
    }

    override fun onDestroy() {
        super.onDestroy()

    }
}
