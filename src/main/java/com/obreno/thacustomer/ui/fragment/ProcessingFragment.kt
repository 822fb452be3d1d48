/*
 * Shows the claim records whose status is "0", fetched through the view model with the source
 * "VIP-APP". initSetup registers with EventBus, binds the RecyclerView to the adapter, makes the
 * first request and then wires up clicks and pull-to-refresh. Setup, pull-to-refresh and a posted
 * ProcessEvent all reload through initData. Its success callback filters the results and replaces
 * the adapter's data, and both callbacks end the refresh animation. Item clicks open other screens
 * through ARouter, keyed by the record's billCode.
 */
package com.obreno.thacustomer.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.obreno.thacustomer.R
import com.obreno.thacustomer.adapter.ProcessingAdapter
import com.obreno.thacustomer.base.BizFragment
import com.obreno.thacustomer.base.UiState
import com.obreno.thacustomer.bean.FindIndemnityBean
import com.obreno.thacustomer.bean.ListBean
import com.obreno.thacustomer.bean.request.FindIndemnityRequestBean
import com.obreno.thacustomer.databinding.FragmentProcessingBinding
import com.obreno.thacustomer.eventbus.ProcessEvent
import com.obreno.thacustomer.uitls.RefreshEmptyHelp
import com.obreno.thacustomer.uitls.UtilClipBoard
import com.obreno.thacustomer.viewmodel.ProcessingViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 *@description: 理赔订单(处理中)
 */
class ProcessingFragment : BizFragment<ProcessingViewModel, FragmentProcessingBinding>() {

    private var mAdapter: ProcessingAdapter? = null
    /**
     * Handed to the adapter once; later loads replace the adapter's data through setNewData and
     * never change this list.
     */
    private var titleList = ArrayList<FindIndemnityBean>()
    companion object {
        @JvmStatic
        fun newInstance(): ProcessingFragment = ProcessingFragment()
    }

    override fun providerVMClass(): Class<ProcessingViewModel> = ProcessingViewModel::class.java
    //layout布局索引
    override fun layoutId(): Int = R.layout.fragment_processing

    override fun initSetup() {
        // Pairs with the unregister in onDestroy; while registered, any posted ProcessEvent
        // triggers a reload.
        EventBus.getDefault().register(this)
        initView()
        initData()
        initListener()
    }

    private fun initView(){
        mBinding.rv.layoutManager = LinearLayoutManager(activity)
        mAdapter = ProcessingAdapter(titleList)
        mBinding.rv.adapter = mAdapter
        // Only pull-to-refresh is enabled, because the whole list comes back in one request with
        // no paging.
        mBinding.refreshLayout.setEnableLoadMore(false)

        RefreshEmptyHelp.setEmptyView(activity,mAdapter)
    }

    private fun initData(){
        // The indicator is shown on every reload, including pull-to-refresh and event-driven ones,
        // and the success callback dismisses it.
        mViewModel.showLoading?.invoke(true)
        val findIndemnityRequestBean = FindIndemnityRequestBean()
        findIndemnityRequestBean.source = "VIP-APP"
        mViewModel.getFindIndemnityList(findIndemnityRequestBean,onFindIndemnityListSuccess(),onFindIndemnityListFailed())
    }

    private fun initListener() {
        // Child clicks are told apart by view id: tv_copy copies the row's billCode to the
        // clipboard, and fl_add opens the attachments screen for that billCode.
        mAdapter?.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            if (view.id == R.id.tv_copy){
                val findIndemnityBean = baseQuickAdapter.data[i] as FindIndemnityBean
                UtilClipBoard.copy(findIndemnityBean.billCode);
                toast(getString(R.string.copy_success))
            }else if(view.id == R.id.fl_add){
                val findIndemnityBean = baseQuickAdapter.data[i] as FindIndemnityBean
                ARouter.getInstance()
                    .build("/activity/AddAttachments")
                    //订单的code码
                    .withString("billCode",findIndemnityBean.billCode)
                    .navigation(requireActivity())
            }
        }

        mAdapter?.setOnItemClickListener { baseQuickAdapter, view, i ->
            val billCode = mAdapter?.data?.get(i)?.billCode
            val bean = ListBean()
            bean.billcode = billCode
            ARouter.getInstance()
                .build("/activity/ExpressDetail")
                .withSerializable("orderDetails", bean)
                .withTransition(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
                .navigation()
        }
        mBinding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                initData()
            }
        })
    }

    private fun onFindIndemnityListSuccess(): (value: List<FindIndemnityBean>?) -> Unit = {
        mViewModel.uiState.value = UiState.Normal
        mViewModel.dismissLoading?.invoke()
        mBinding.refreshLayout.finishRefresh()
        if (it != null && it.isNotEmpty()){
            val list = ArrayList<FindIndemnityBean>()
            it.forEach {title ->
                if ("0" == title.status){
                    list.add(title)
                }
            }
            mAdapter?.setNewData(list)
        } else {
            mAdapter?.setNewData(ArrayList())
        }
    }

    private fun onFindIndemnityListFailed(): (code: Int, msg: String) -> Unit = { code, msg ->
        mViewModel.uiState.value = UiState.Normal
        if (isAdded){
            toast(msg)
        }
        mBinding.refreshLayout.finishRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * With the default thread mode this runs on the thread that posted the event.
     */
    @Subscribe
    fun refreshData(event : ProcessEvent){
        initData()
    }

}
