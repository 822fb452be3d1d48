/*
 * Lists the receivers of the order being built and lets the user delete them or add new ones. The
 * rows come from OrderMk.orderData.receiverInfoList, which is reread in onResume and onNewIntent
 * so that additions made on the new-order screen appear on return. The confirm button shows the
 * row count, and finishing posts that count in a PickupEvent.
 */
package com.obreno.thacustomer.ui.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.obreno.thacustomer.R
import com.obreno.thacustomer.adapter.PickupOrderAdapter
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.bean.request.OrderRequestBean
import com.obreno.thacustomer.databinding.ActivityPickupOrderBinding
import com.obreno.thacustomer.eventbus.PickupEvent
import com.obreno.thacustomer.mk.OrderMk
import com.obreno.thacustomer.views.SmartDialogFragment

import org.greenrobot.eventbus.EventBus

/**
 * @description 包裹物件
 */
class PickupOrderActivity : BizActivity<BizViewModel, ActivityPickupOrderBinding>() {
    /**
     * Internal so the delete dialog's confirm handler can remove rows and refresh the count.
     */
    internal var mAdapter: PickupOrderAdapter? = null
    private var list = arrayListOf<OrderRequestBean.ReceiverInfoListBean>()

    override fun layoutId() = R.layout.activity_pickup_order

    override fun providerVMClass() = BizViewModel::class.java

    override fun initSetup() {
        initView()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        // Reloading here rather than in initSetup picks up changes made while another screen was
        // on top.
        initData()
    }

    private fun initView() {
        mBinding.toolbar.setTitle(getString(R.string.order_to_receive_parcels))
        mBinding.toolbar.finish(this)
        mBinding.rv.layoutManager = LinearLayoutManager(this)
        mAdapter = PickupOrderAdapter(list)
        mBinding.rv.adapter = mAdapter
    }

    private fun initData() {
        // The cast does not copy, so list is the same object held in OrderMk.orderData.
        list = OrderMk.orderData.receiverInfoList as ArrayList<OrderRequestBean.ReceiverInfoListBean>
        // An empty receiver list leaves the adapter's previous rows in place, and the counter
        // below still reads the adapter's size.
        if (list.size > 0) {
            mAdapter?.setNewData(list)
            mAdapter?.notifyDataSetChanged()
        }
        mBinding.tvConfirm.text = "${getString(R.string.confirm2)}(${mAdapter?.data?.size})"
    }

    private fun initListener() {
        // Started with request code 1006. The rows are refreshed from OrderMk in onResume when
        // this screen comes back.
        mBinding.llNewOrder.setOnClickListener { ARouter.getInstance().build("/activity/NewOrder").navigation(this, 1006) }
        mAdapter?.setOnItemChildClickListener { _, view, i ->
            if (R.id.iv_delete == view.id) {
                deleteDialog(mAdapter?.getItem(i), i)
            }
        }
        mBinding.tvConfirm.setOnClickListener { finish() }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            list = OrderMk.orderData.receiverInfoList as ArrayList<OrderRequestBean.ReceiverInfoListBean>
            if (list.size > 0) {
                mAdapter?.setNewData(list)
                mAdapter?.notifyDataSetChanged()
                mBinding.tvConfirm.text = "${getString(R.string.confirm2)}(${mAdapter?.data?.size})"
            }
        }
    }

    override fun finish() {
        // Runs on every close, so subscribers receive the remaining row count whether the user
        // confirmed or left another way.
        EventBus.getDefault().post(PickupEvent(mAdapter?.data?.size!!))
        super.finish()
    }

    /**
     * The position is saved into the dialog listener and used later to remove that row.
     */
    private fun deleteDialog(item: OrderRequestBean.ReceiverInfoListBean?, position: Int) {
        SmartDialogFragment.newInstance()
            .setContentView(R.layout.dialog_delete)
            .setWidthPercentSize(0.8f)
            .setConvertViewListener(PickupOrderDeleteDialogListener(this, item, position))
            .show(this)
    }

}
