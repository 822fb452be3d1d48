/*
 * Shows one waybill's details inside ExpressDetailActivity. The ListBean given to newInstance is
 * restored in onCreate, and its billcode drives WaybillDetailViewModel.getWaybillDetail. The
 * success callback fills in names, addresses, COD, freight and weight, then pushes compensation
 * visibility and the waybill text back to the host activity. The failure callback shows the
 * message centred. The fare row's visibility depends on the host's getFareType, which is read both
 * at setup and after the reply. The activity is cast to ExpressDetailActivity, so any other host
 * makes the cast throw.
 */
package com.obreno.thacustomer.ui.fragment

import android.os.Bundle
import android.view.View
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizFragment
import com.obreno.thacustomer.base.UiState
import com.obreno.thacustomer.bean.ListBean
import com.obreno.thacustomer.bean.WaybillDetailBean
import com.obreno.thacustomer.databinding.FragmentWaybillDetailBinding
import com.obreno.thacustomer.ui.activity.ExpressDetailActivity
import com.obreno.thacustomer.uitls.ToastUtils
import com.obreno.thacustomer.viewmodel.WaybillDetailViewModel
import java.math.BigDecimal

class WaybillDetailFragment : BizFragment<WaybillDetailViewModel, FragmentWaybillDetailBinding>() {
    private var itemBean: ListBean? = null

    companion object {
        @JvmStatic fun newInstance(itemBean: ListBean?) = WaybillDetailFragment().apply {
             val bundle = Bundle()
             // The bean is stored under "orderDetails", the same key onCreate reads back.
             bundle.putSerializable("orderDetails", itemBean)
             arguments = bundle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            itemBean = it.getSerializable("orderDetails") as ListBean?
        }
    }

    override fun providerVMClass(): Class<WaybillDetailViewModel>? = WaybillDetailViewModel::class.java

    override fun layoutId() = R.layout.fragment_waybill_detail

    override fun initSetup() {

        initData()

    }

    private fun initData() {

        itemBean?.let {
            // No request is made when either the bean or its billcode is null, and the details
            // stay as laid out.
            itemBean?.billcode?.let {
                mViewModel.getWaybillDetail(it,onWaybillDetailSuccess(),onWaybillDetailFailed())
            }
        }

        // Fare type 1 hides the fare row at once and any other value shows it. Type 2 hides it
        // again once the details arrive.
        if ((activity as ExpressDetailActivity).getFareType() == 1){
            mBinding.llFare.visibility = View.GONE
        } else {
            mBinding.llFare.visibility = View.VISIBLE
        }
    }

    private fun onWaybillDetailSuccess(): (wayBillData: WaybillDetailBean?) -> Unit = { wayBillData ->
        mViewModel.uiState.value = UiState.Normal
        mViewModel.dismissLoading?.invoke()
        val sender = getString(R.string.sender)
        val receiver = getString(R.string.receiver)
        wayBillData?.apply {
            // Each line reads label:name,phone, with the label taken from localized string
            // resources.
            mBinding.tvSendName.text = sender + ":" + wayBillData.sender + "," + wayBillData.senderPhone
            mBinding.tvReceiveName.text = receiver + ":" + wayBillData.receiver + "," + wayBillData.receiverPhone
            val senderAdrresBuilder = StringBuilder()
            val receiverAdrresBuilder = StringBuilder()
            // Address parts are joined with commas and null parts are skipped. Address "12 Main",
            // town null, area "Bang" and city "BKK" give "12 Main,Bang,BKK". With city null the
            // result is "12 Main,Bang,".
            senderAdrresBuilder.append(wayBillData.senderAddress).append(",")
            if(wayBillData.senderTownName != null)
                senderAdrresBuilder.append(wayBillData.senderTownName).append(",")
            if(wayBillData.senderAreaName != null)
                senderAdrresBuilder.append(wayBillData.senderAreaName).append(",")
            if(wayBillData.senderCityName != null)
                senderAdrresBuilder.append(wayBillData.senderCityName)
            receiverAdrresBuilder.append(wayBillData.receiverAddress).append(",")
            if(wayBillData.receiverTownName != null)
                receiverAdrresBuilder.append(wayBillData.receiverTownName).append(",")
            if(wayBillData.receiverAreaName != null)
                receiverAdrresBuilder.append(wayBillData.receiverAreaName).append(",")
            if(wayBillData.receiverCityName != null)
                receiverAdrresBuilder.append(wayBillData.receiverCityName)
            mBinding.tvSendAddress.text = senderAdrresBuilder.toString()
            mBinding.tvReceiveAddress.text = receiverAdrresBuilder.toString()
            // Fare type 2 also hides the second divider along with the fare row.
            if((activity as ExpressDetailActivity).getFareType() == 2){
                mBinding.llFare.visibility = View.GONE
                mBinding.viewLine2.visibility = View.GONE
            }

            // This check compares text. Only null or exactly "0.0" hides the COD row and both
            // dividers, so "0" or "0.00" keeps the row and shows "0 THB".
            if (wayBillData.cod == null || wayBillData.cod == "0.0"){
                mBinding.llCod.visibility = View.GONE
                mBinding.viewLine.visibility = View.GONE
                mBinding.viewLine2.visibility = View.GONE
            }else {
                mBinding.llCod.visibility = View.VISIBLE
                mBinding.tvCod.text = wayBillData.cod
                //将cod末尾为0的数据去除
                try {
                    // Stripping zeros and printing plain turns "12.50" into "12.5" and "100.00"
                    // into "100" rather than "1E+2". Text that is not a number shows as "0 THB".
                    val cod = BigDecimal(wayBillData.cod).stripTrailingZeros().toPlainString()
                    mBinding.tvCod.text = cod + " THB"
                }catch (e:Exception){
                    mBinding.tvCod.text = "0" + " THB"
                }
            }
            try {
                // Freight and weight follow the same rule, so a missing or non-numeric value shows
                // as 0 with its unit.
                val freight = BigDecimal(wayBillData.freight).stripTrailingZeros().toPlainString()
                mBinding.tvFare.text = freight + " THB"
            }catch (e:Exception){
                mBinding.tvFare.text = "0" + " THB"
            }
            try {
                val weight = BigDecimal(wayBillData.weight).stripTrailingZeros().toPlainString()
                mBinding.tvWeight.text = weight + " KG"
            }catch (e:Exception){
                mBinding.tvWeight.text =  "0" + " KG"
            }

            val activity = requireActivity() as ExpressDetailActivity
            activity.let {ac->
              if ("1" == wayBillData.waybillType || "2" == wayBillData.waybillType){
                  ac.setNextDayCompensationVisibility(8)
              }else {
                  ac.setNextDayCompensationVisibility(0)
              }
              ac.setWaybillText(wayBillData)
            }

        }
    }

    /**
     * The error code is ignored. Only the message is shown, centred, through ToastUtils with the
     * current, possibly null, activity.
     */
    private fun onWaybillDetailFailed(): (errorCode: Int, errorMsg: String) -> Unit = { _, errMsg ->
        mViewModel.uiState.value = UiState.Normal
        ToastUtils.showCenter(activity,errMsg)
    }

}
