/*
 * Shows a paged list of orders fetched through MyOrderViewModel.query, with pull-to-refresh,
 * load-more, and item taps that open a details screen. getList builds the request from the current
 * page counter and the parent TabMyOrderFragment's key, and onGetSuccess or onGetFailed handles
 * the result. The isLoadMore flag and pageCount are shared between these steps. A refresh or
 * searchData resets them to page 1 and replaces the list, while load-more advances the page and
 * appends. The fragment must be hosted by TabMyOrderFragment, since getList and onGetSuccess both
 * cast parentFragment to it.
 */
package com.obreno.thacustomer.ui.myorder

import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizFragment
import com.obreno.thacustomer.base.UiState
import com.obreno.thacustomer.databinding.FargementOrderfinishBinding
import com.obreno.thacustomer.ui.fragment.TabMyOrderFragment
import com.obreno.thacustomer.ui.myorder.adapter.FinishOrderAdapter
import com.obreno.thacustomer.ui.myorder.model.MyOrder
import com.obreno.thacustomer.ui.myorder.model.MyOrderRequest
import com.obreno.thacustomer.uitls.DateUtil
import com.obreno.thacustomer.uitls.RefreshEmptyHelp
import kotlin.jvm.JvmStatic

class FinishOrderFragment : BizFragment<MyOrderViewModel, FargementOrderfinishBinding>() {
    private var adapter: FinishOrderAdapter? = null
    private var cancelClick: FinishOrderAdapter.onClick? = null
    private var isLoadMore = false
    private var pageCount = 1
    /**
     * Total reported by the server in finishPikeUpStatusSize; it stays 0 until a response arrives,
     * and the load-more check treats 0 as unknown.
     */
    private var finishCount: Int = 0

    companion object {
        @JvmStatic
        fun newInstance(): FinishOrderFragment {
            return FinishOrderFragment()
        }
    }

    override fun layoutId(): Int {
        return R.layout.fargement_orderfinish
    }

    override fun providerVMClass(): Class<MyOrderViewModel> {
        return MyOrderViewModel::class.java
    }

    override fun initSetup() {
        mBinding.apply {
            adapter = FinishOrderAdapter(mutableListOf())
            cancelClick = object :FinishOrderAdapter.onClick{
                override fun callPhone(phone: String?) {
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed.
                    var intent =  Intent("android.intent.action.DIAL",Uri.parse("tel:"+phone))
                    startActivity(intent)
                }

            }
            adapter?.setListener(cancelClick)
            adapter?.setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as MyOrder.PageBean.RecordsBean
                item.id
                ARouter.getInstance().build("/activity/TaskDetails").withSerializable("data", item)
                    .navigation(requireActivity())
            }
            mBinding.recyclerView.adapter = adapter
            mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            RefreshEmptyHelp.setEmptyView(requireContext(), adapter)
            mBinding.mRefreshLayout.setOnRefreshListener {
                isLoadMore = false
                pageCount = 1
                getList()
            }
            mBinding.mRefreshLayout.setOnLoadMoreListener {
                isLoadMore = true
                // Stops paging once the loaded rows reach the server total: with a total of 50 and
                // 50 rows loaded, the toast shows and no request is sent, while a total of 0
                // always requests.
                if (finishCount > 0 && finishCount <= adapter!!.data!!.size) {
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


    fun searchData(){
        isLoadMore = false
        pageCount = 1
        getList()
    }

    fun getList() {
        if (!isAdded) return
        // The page is advanced before the request and rolled back in onGetFailed, so a failed
        // load-more retries the same page next time.
        if (isLoadMore) {
            pageCount++
        }
        mViewModel.uiState.value = UiState.Loading
        val tabMyOrderFragment =  parentFragment as TabMyOrderFragment
        val myOrderRequest = MyOrderRequest()

        myOrderRequest.startdate = DateUtil.getUpTime("yyyy-MM-dd",-6)  ;
        myOrderRequest.enddate = DateUtil.getStringDateShort();
        myOrderRequest.flag = 1
        myOrderRequest.id = tabMyOrderFragment.getKey()
        myOrderRequest.pageSize = 50
        myOrderRequest.pageNum = pageCount
        myOrderRequest.pikeUpStatus = 2

        mViewModel.query(myOrderRequest, onGetSuccess(), onGetFailed())
    }

    fun onGetSuccess(): (MyOrder?) -> Unit = {

        mViewModel.uiState.value = UiState.Normal
        if (it != null) {
            finishCount = getTotalNum(it)
            val tabMyOrderFragment =  parentFragment as TabMyOrderFragment
            tabMyOrderFragment.setTotalNumTips(it)
            // isLoadMore still holds the value set by the last trigger, which decides whether the
            // new page is appended or replaces the list.
            if (isLoadMore) {

                mBinding.mRefreshLayout.finishLoadMore()
                if (getListData(it) != null) {
                    adapter?.addData(getListData(it)!!)
                }

            } else {
                mBinding.mRefreshLayout.finishRefresh()
                adapter?.setNewData(getListData(it))
            }
        }
    }

    fun onGetFailed(): (Int, String) -> Unit = { _: Int, msg: String ->
        mViewModel.uiState.value = UiState.Normal
        mBinding.mRefreshLayout.finishRefresh()
        mBinding.mRefreshLayout.finishLoadMore()
        if (isLoadMore) {
            pageCount--
        }
        if (isAdded) {
            toast(msg)
        }
    }

    /**
     * An empty records list yields a new empty list, so a refresh with no results clears the
     * adapter.
     */
    private fun getListData(data:MyOrder):ArrayList<MyOrder.PageBean.RecordsBean> {
        return if (data.page.records.size > 0) {
            data.page.records as ArrayList<MyOrder.PageBean.RecordsBean>
        } else {
            arrayListOf()
        }
    }

    /**
     * A missing count becomes 0, which turns off the no-more-data check in the load-more listener.
     */
    private fun getTotalNum(data:MyOrder): Int {
        val finishPikeUpStatusSize = data.finishPikeUpStatusSize
        return (finishPikeUpStatusSize ?: 0)
    }
    override fun onDestroy() {
        super.onDestroy()
    }

}
