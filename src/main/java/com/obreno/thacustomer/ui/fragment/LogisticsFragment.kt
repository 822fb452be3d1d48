/*
 * Shows the tracking history of one waybill. The ListBean passed to newInstance travels as a
 * serializable argument, its billcode is queried through LogisticsViewModel, and the returned
 * details fill a LogisticsAdapter list. initSetup creates the adapter before initData starts the
 * query and before initListener attaches the image handler, which opens BigPicDialogFragment for a
 * non-null path. On success, the first detail's scanStatus is passed to the host when the host is
 * ExpressDetailActivity.
 */
package com.obreno.thacustomer.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.obreno.thacustomer.R
import com.obreno.thacustomer.adapter.LogisticsAdapter
import com.obreno.thacustomer.base.BizFragment
import com.obreno.thacustomer.base.UiState
import com.obreno.thacustomer.bean.BillTrack
import com.obreno.thacustomer.bean.Detail
import com.obreno.thacustomer.bean.ListBean
import com.obreno.thacustomer.databinding.FragmentLogisticsBinding
import com.obreno.thacustomer.dialog.BigPicDialogFragment
import com.obreno.thacustomer.ui.activity.ExpressDetailActivity
import com.obreno.thacustomer.viewmodel.LogisticsViewModel

/**
 * 物流轨迹层
 */
class LogisticsFragment : BizFragment<LogisticsViewModel, FragmentLogisticsBinding>()  {

    private var itemBean: ListBean? = null
    private var mAdapter:LogisticsAdapter? = null
    /**
     * Keeps a reference to the listener that initListener sets on the adapter.
     */
    private var onclick : LogisticsAdapter.onClick? = null


    override fun layoutId(): Int {
       return R.layout.fragment_logistics
    }
    override fun providerVMClass(): Class<LogisticsViewModel>?  = LogisticsViewModel::class.java


    companion object {
        @JvmStatic
        fun newInstance(itemBean: ListBean?) =
            LogisticsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("orderDetails",itemBean)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            itemBean = it.getSerializable("orderDetails") as ListBean?
        }
    }


    override fun initSetup() {
        initView()
        initData()
        initListener()
    }


    /**
     * 初始化view
     */
    private fun initView(){

        mBinding.rv.layoutManager = LinearLayoutManager(requireActivity())
        mAdapter = LogisticsAdapter(requireActivity(),ArrayList<Detail>())
        mBinding.rv.adapter = mAdapter

    }

    /**
     * 加载数据
     */
    private fun initData(){
        val keyWrod = itemBean?.billcode
        // No query is sent without a billcode, so the list stays empty.
        if(itemBean?.billcode!=null && keyWrod!=null){
            mViewModel.query(keyWrod,onQuerySuccess(),onQueryFailed())
        }

    }

    /**
     * 点击事件
     */
    private fun initListener(){
        mAdapter?.setListener(object : LogisticsAdapter.onClick{
            override fun imageClick(path: String?) {
                path?.let { BigPicDialogFragment.newInstance(it).show(this@LogisticsFragment) }
            }
        }.also { onclick = it })
    }

    //请求成功
    private fun onQuerySuccess() = { data: BillTrack? ->
        mViewModel.uiState.value = UiState.Normal
        if(data != null){
            // A null or empty result leaves the previous list and the host's status text
            // unchanged.
            if(data.details.isNotEmpty()){
                // Only the first detail sets the host's status, and the full list fills the
                // adapter.
                val scanStatus = data.details[0].scanStatus
                // The safe cast makes the status update a no-op under any other host activity.
                val detailActivity = activity as? ExpressDetailActivity
                if (scanStatus != null) {
                    detailActivity?.setStatusText(scanStatus)
                }
                mAdapter?.setData(data.details)
            }
        }

    }

    //请求失败
    private fun onQueryFailed() = { _: Int, msg: String ->
        mViewModel.uiState.value = UiState.Normal
        if (isAdded) {
            // Failure only resets the state and toasts while attached; the list keeps whatever it
            // already showed.
            toast(msg)
        }
        Unit
    }


}
