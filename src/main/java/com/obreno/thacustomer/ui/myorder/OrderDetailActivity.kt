/*
 * Shows one order's details and its waybill tracking list from the MyOrderList in data, which its
 * injector fills from the "data" extra. initSetup wires the toolbar, the tracking adapter and the
 * click handlers, then calls getData to fill the views. When the order has a mail number,
 * queryWayBill hands success and failure lambdas to MyOrderViewModel.queryTarck, and these update
 * the tracking list and the infoNodata placeholder. getData sets phone and the dial button reads
 * it. The "more" row passes the same data on to OrderMoreDetailsActivity by route.
 */
package com.obreno.thacustomer.ui.myorder

import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.obreno.baselib.setVisible
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.base.UiState
import com.obreno.thacustomer.bean.BillTrack
import com.obreno.thacustomer.databinding.ActivityOrderDetailBinding
import com.obreno.thacustomer.dialog.BigPicDialogFragment
import com.obreno.thacustomer.ui.myorder.adapter.OrderTrackAdapter
import com.obreno.thacustomer.ui.myorder.model.MyOrderList

class OrderDetailActivity : BizActivity<MyOrderViewModel, ActivityOrderDetailBinding>() {

    private var orderAdapter: OrderTrackAdapter ?= null
    /**
     * Holds the listener given to the adapter; it is assigned through also when setup runs.
     */
    private var onclick : OrderTrackAdapter.onClick?=null
    /**
     * Business phone used by the dial button; it stays empty unless getData shows the salesman
     * card.
     */
    private var phone:String=""

    @JvmField
    var data: MyOrderList? = MyOrderList()

    override fun providerVMClass() = MyOrderViewModel::class.java

    override fun layoutId() = R.layout.activity_order_detail

    override fun initSetup() {
        mBinding.toolbar.setTitle(getString(R.string.order_details))
        mBinding.toolbar.finish(this)

        //初始化物流追踪列表信息
        orderAdapter = OrderTrackAdapter(this, arrayListOf())
        mBinding.recyclerView.adapter=orderAdapter
        mBinding.recyclerView.layoutManager=LinearLayoutManager(this)
        orderAdapter?.setListener(object :OrderTrackAdapter.onClick{
            override fun imageClick(url: String?) {
                url?.let { BigPicDialogFragment.newInstance(it).show(this@OrderDetailActivity) }
            }
        }.also { onclick = it })
        mBinding.ivTel.setOnClickListener {

            // ACTION_DIAL only opens the dialer with the number filled in, whatever getData last
            // stored in phone.
            phone?.let {
                val intent =
                    Intent("android.intent.action.DIAL", Uri.parse("tel:${it}"))
                startActivity(intent)
            }

        }
        mBinding.rlMore.setOnClickListener {
            ARouter.getInstance().build("/activity/OrderMoreDetails")
                .withSerializable("data",data)
                .navigation(this)
        }
        // This runs after the adapter is attached because the query callbacks write into
        // orderAdapter.
        getData()
    }

    private fun getData() {
        val data = this.data
        if(data!=null) {
            mBinding.tvOrderid.text = data.orderId
            mBinding.tvSendcity.text = data.sendCity
            mBinding.tvOffice.text = data.officeBuildAddress + " " + data.officeBuild
            mBinding.tvStatus.text =  getStatus(data.orderStatus)
            mBinding.tvReceivecity.text = data.receiverCity
            mBinding.tvReceiveaddr.text = data.receiverAddress
            // The salesman card is hidden for status "0" or when the business name or phone is
            // missing, so phone is set only when both are present.
            if ("0" == data.orderStatus || data.businessName.isNullOrEmpty() || data.businessPhone.isNullOrEmpty()){
                setVisible(mBinding.card2,false)
            } else {
                setVisible(mBinding.card2,true)
                mBinding.tvSalesman.text = data.businessName + " - " + data.businessPhone
                phone=data.businessPhone
            }

            // Without a mail number there is nothing to track, so the empty placeholder is shown
            // instead of querying.
            if (!data.mailNo.isNullOrEmpty()){
                queryWayBill(data.mailNo)
            }else{
                setVisible(mBinding.infoNodata,true)
            }
        }else{
            setVisible(mBinding.infoNodata,true)
        }
    }
    private fun queryWayBill(wayBillCode: String) {
        // Loading is set before the query, and both callbacks reset it to Normal.
        mViewModel.uiState.value = UiState.Loading
        val success = onQuerySuccess()
        val failed =onQueryFailed()
        mViewModel.queryTarck(wayBillCode, success, failed)
    }

    fun onQuerySuccess():(BillTrack?)->Unit
    {
        return {
            mViewModel.uiState.value = UiState.Normal

            // A null track leaves the list and the placeholder as they were.
            if (it != null){
                orderAdapter?.setData(it.details)
                setVisible(mBinding.infoNodata, false)
            }
        }
    }
    fun onQueryFailed():(Int,String)->Unit
    {
        return {
                // code and msg are ignored, and any failure just shows the empty placeholder.
                code, msg ->
            mViewModel.uiState.value = UiState.Normal
            setVisible(mBinding.infoNodata,true)
        }
    }

    /**
     * Maps status codes "0" to "5" to string resources, so "3" gives R.string.canceled; any other
     * value gives an empty string.
     */
    private fun getStatus(str: String): String {
        if ("0" == str) {
            return this.getString(R.string.pending)
        } else if ("1" == str) {
            return this.getString(R.string.to_picked_up)
        } else if ("2" == str) {
            return this.getString(R.string.history_pick_up_list_)
        } else if ("3" == str) {
            return this.getString(R.string.canceled)
        } else if ("4" == str) {
            return this.getString(R.string.Signed_in)
        } else if ("5" == str) {
            return this.getString(R.string.order_returned)
        }else{
            return ""
    }
}}
