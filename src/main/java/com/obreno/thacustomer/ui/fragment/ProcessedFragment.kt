/*
 * Loads claims for this list from ProcessingViewModel and shows them in a pull-to-refresh
 * RecyclerView with load-more turned off. initSetup runs three steps in order: initView builds the
 * adapter, initData sends a request tagged with source "VIP-APP", and initListener attaches item
 * clicks and refresh. Each request passes in new success and failure lambdas. Both lambdas reset
 * uiState and finish the refresh, and the success lambda keeps only claims whose status is "1" or
 * "2". Pulling to refresh calls initData again, and tapping a row routes to
 * "/activity/ExpressDetail" with that row's billCode.
 */
package com.obreno.thacustomer.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.obreno.thacustomer.R
import com.obreno.thacustomer.adapter.ProcessedAdapter
import com.obreno.thacustomer.base.BizFragment
import com.obreno.thacustomer.base.UiState
import com.obreno.thacustomer.bean.FindIndemnityBean
import com.obreno.thacustomer.bean.ListBean
import com.obreno.thacustomer.bean.request.FindIndemnityRequestBean
import com.obreno.thacustomer.databinding.FragmentProcessingBinding
import com.obreno.thacustomer.uitls.RefreshEmptyHelp
import com.obreno.thacustomer.uitls.UtilClipBoard
import com.obreno.thacustomer.viewmodel.ProcessingViewModel
import com.obreno.thacustomer.views.ImageTextView

/**
 * @describe 已完成 理赔
 */
class ProcessedFragment : BizFragment<ProcessingViewModel, FragmentProcessingBinding>() {
    /**
     * Created in initView, so anything that runs before it uses safe calls.
     */
    private var mAdapter: ProcessedAdapter? = null
    /**
     * Starts empty and is only the adapter's first data set; each load after that hands the
     * adapter its own list.
     */
    private var titleList = arrayListOf<FindIndemnityBean>()
    /**
     * Copied from setUserVisibleHint. Only the value true makes a pull-to-refresh show the loading
     * indicator.
     */
    private var isVisibleToUser: Boolean? = false

    override fun providerVMClass() = ProcessingViewModel::class.java

    companion object {
        @JvmStatic
        fun newInstance(): ProcessedFragment {
            return ProcessedFragment()
        }
    }

    override fun layoutId() = R.layout.fragment_processing

    /**
     * initView must run first because initData's callbacks and initListener's registrations go
     * through mAdapter.
     */
    override fun initSetup() {
        initView()
        initData()
        initListener()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
    }

    private fun initView() {
        mBinding.rv.layoutManager = LinearLayoutManager(activity)
        mAdapter = ProcessedAdapter(titleList)
        mBinding.rv.adapter = mAdapter
        mBinding.refreshLayout.setEnableLoadMore(false)
        RefreshEmptyHelp.setEmptyView(activity, mAdapter)
    }

    private fun initData() {
        val findIndemnityRequestBean = FindIndemnityRequestBean()
        findIndemnityRequestBean.source = "VIP-APP"
        mViewModel.getFindIndemnityList(
            findIndemnityRequestBean,
            onFindIndemnityListSuccess(),
            onFindIndemnityListFailed()
        )
    }

    private fun initListener() {

        // The copy button's text is trimmed before it goes to the clipboard; this depends on the
        // clicked view being an ImageTextView.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_copy) {
                val order_num =
                    (view as ImageTextView).text.toString()
                UtilClipBoard.copy(order_num.trim())
                toast(getString(R.string.copy_success))
            }
        }

        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val billCode = mAdapter?.data?.get(position)?.billCode
            val bean = ListBean()
            bean.billcode = billCode
            ARouter.getInstance().build("/activity/ExpressDetail")
                .withSerializable("orderDetails", bean)
                .withTransition(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit).navigation()
        }

        mBinding.refreshLayout.setOnRefreshListener {
            // The first load from initSetup never shows this indicator; only pull-to-refresh while
            // visible does.
            if (isVisibleToUser == true) {
                mViewModel.showLoading?.invoke(true)
            }
            initData()
        }

    }

    /**
     * If status values come back as "1", "3", "2", the adapter gets the first and third claims. A
     * null or empty list sets an empty list, so the empty view from RefreshEmptyHelp is shown.
     */
    private fun onFindIndemnityListSuccess(): (list: List<FindIndemnityBean>?) -> Unit = { list ->
        mViewModel.uiState.value = UiState.Normal
        mViewModel.dismissLoading?.invoke()
        mBinding.refreshLayout.finishRefresh()
        if (!list.isNullOrEmpty()) {
            // Keep only claims with status "1" or "2"
            val mList = arrayListOf<FindIndemnityBean>()
            list.forEach {
                if ("1" == it.status ||
                    "2" == it.status
                ) {
                    mList.add(it)
                }
            }
            mAdapter?.setNewData(mList)
        } else {
            mAdapter?.setNewData(arrayListOf())
        }
    }

    private fun onFindIndemnityListFailed(): (code: Int, msg: String) -> Unit = { code, msg ->
        mViewModel.uiState.value = UiState.Normal
        if (isAdded) {
            toast(msg)
        }
        mBinding.refreshLayout.finishRefresh()
    }

}
