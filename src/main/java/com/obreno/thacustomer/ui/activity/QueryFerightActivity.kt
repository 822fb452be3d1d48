/*
 * Lets the user pick sender and receiver addresses, enter goods weight and three box dimensions,
 * and request a freight quote. Setup attaches text watchers and then asks the view model for
 * limits on single dimension, three-side sum and weight; until that answer arrives each limit is
 * 0, which turns its check off. Every dimension edit recomputes a volumetric weight shown in
 * tvVolumeWeight with a "KG" suffix. queryFee validates the inputs, charges the larger of entered
 * and volumetric weight, and records that choice in weightType, which the success callback reads
 * back to label the fee. Address codes come back through onActivityResult.
 */
package com.obreno.thacustomer.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.widget.EditText
import com.alibaba.android.arouter.launcher.ARouter
import com.obreno.baselib.setVisible
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.base.UiState
import com.obreno.thacustomer.bean.MaxValue
import com.obreno.thacustomer.bean.QueryFeright
import com.obreno.thacustomer.bean.SelectAddressBean
import com.obreno.thacustomer.databinding.ActivityQueryFerightBinding
import com.obreno.thacustomer.uitls.CalcUtils
import com.obreno.thacustomer.uitls.CashierInputFilter
import com.obreno.thacustomer.viewmodel.QueryFerightViewModel

class QueryFerightActivity : BizActivity<QueryFerightViewModel, ActivityQueryFerightBinding>() {


    companion object {
        /**
         * Request codes passed to the address picker so that onActivityResult knows which address
         * row to fill.
         */
        private const val SENDADDR = 10001
        private const val RECEIVEADDR = 10002
    }

    /**
     * maxLength caps each single dimension, maxNum caps the sum of the three sides, and maxWeight
     * caps goods weight; a value of 0 means not loaded and skips that check.
     */
    private var maxLength: Double = 0.0
    private var maxNum: Double = 0.0
    var maxWeight: Double = 0.0

    override fun providerVMClass(): Class<QueryFerightViewModel> {
        return QueryFerightViewModel::class.java
    }

    private var DECIMALDIGITS = 1
    private var senderProvCode: String = ""
    /**
     * senderCityCode and receiveAreaCode are filled from picker results and sent as senderCity and
     * receiveArea.
     */
    private var senderCityCode = ""
    private var receiveAreaCode: String = ""
    /**
     * True when the fee is charged on entered weight and false when it is charged on volumetric
     * weight; set by queryFee and read by onVerifySuccess.
     */
    private var weightType = true

    var lengthfilter: InputFilter = object : InputFilter {

        override fun filter(
                source: CharSequence,
                start: Int,
                end: Int,
                dest: Spanned,
                dstart: Int,
                dend: Int
        ): CharSequence? {
            // 删除等特殊字符，直接返回
            if ("" == source.toString()) {
                return null
            }
            val ss =
                    dest.toString().split("//.").toTypedArray()
            if (ss.size > 1) {
                val len = ss[1].length + 1 - DECIMALDIGITS
                if (len > 0) {
                    return source.subSequence(
                        start,
                        end - len
                    )
                }
            }

            return null
        }
    }

    override fun initSetup() {
        mBinding.apply {
            toolbar.setTitle(getString(R.string.query_feright))
            toolbar.finish(this@QueryFerightActivity)
            llSendAdd.setOnClickListener {
                ARouter.getInstance().build("/activity/SelectAddress")
                        .navigation(this@QueryFerightActivity, SENDADDR)
            }
            llReceiveAdd.setOnClickListener {
                ARouter.getInstance().build("/activity/SelectAddress")
                        .navigation(this@QueryFerightActivity, RECEIVEADDR)
            }
            tvConfirm.setOnClickListener { queryFee() }
            etGoodsWeight.filters

            etGoodsWeight.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                // Weight above maxWeight is replaced by its integer part with a toast, and a value
                // below 1 becomes "1". setText re-enters this watcher, but the new text is in
                // range, so it stops. Example: maxWeight 50.0 and input "60" give "50", with the
                // cursor at 2.
                override fun afterTextChanged(editable: Editable?) {
                    val tmp: String = editable.toString()
                    if((!"".equals(tmp)&&maxWeight>0) && tmp.toDouble() > maxWeight){
                        etGoodsWeight.setText(maxWeight.toInt().toString())
                        etGoodsWeight.setSelection(maxWeight.toInt().toString().length)
                        val demo = getString(R.string.weight_cannot_be_greater_50)
                        val format = String.format(demo, maxWeight.toInt().toString())
                        toast(format)
                    }else if (tmp.isNotEmpty() && tmp.toDouble() < 1){
                        mBinding.etGoodsWeight.setText("1")
                        mBinding.etGoodsWeight.setSelection(1)
                    }
                }

            })
            // Set after the watcher is attached and passes through it unchanged.
            etGoodsWeight.setText("1")
            // When focus leaves an empty weight field, it is reset to "1".
            etGoodsWeight.setOnFocusChangeListener { view, b ->
                val str = mBinding.etGoodsWeight.text.toString()
                if (!b) {
                    if (str.isEmpty()) {
                        mBinding.etGoodsWeight.setText("1")
                        mBinding.etGoodsWeight.setSelection(1)
                    }
                }
            }
            //监听体积重量变化，以及当体积重量限制
            etWidth.filters
            TextChanged(etWidth)
            etLength.filters
            TextChanged(etLength)
            etHigh.filters
            TextChanged(etHigh)
            // This assignment replaces the filters on all four fields, so CashierInputFilter is
            // their only filter.
            val inputFilters = arrayOf<InputFilter>(CashierInputFilter(true, 1))
            mBinding.etHigh.filters = inputFilters
            mBinding.etWidth.filters = inputFilters
            mBinding.etLength.filters = inputFilters
            mBinding.etGoodsWeight.filters = inputFilters
        }

        // Runs after the watchers are attached, so edits made before the limits arrive are not
        // clamped.
        getValueLimit()
    }

    //获取各项限制条件
    private fun getValueLimit(){
        // Both callbacks set the state back to Normal.
        mViewModel.uiState.value = UiState.Loading
        mViewModel.getRatesLimit(getValueLimitSuccess(),getValueLimitFailed())
    }

    /**
     * A null bean only clears loading and leaves every limit at 0. maxSum feeds maxNum, and the
     * hint shows the range 1 to maxWeight.
     */
    fun getValueLimitSuccess(): (MaxValue?) -> Unit = { bean ->
        mViewModel.uiState.value = UiState.Normal
        bean?.run{
            this@QueryFerightActivity.maxLength = this.maxLength.toDouble()
            this@QueryFerightActivity.maxNum = this.maxSum.toDouble()
            this@QueryFerightActivity.maxWeight = this.maxWeight.toDouble()
            mBinding.etGoodsWeight.hint = getString(R.string.please_input_goods_weight) +" (1~${this.maxWeight})"
        }

    }


    /**
     * On failure the limits stay at 0, so no dimension or weight clamping takes place.
     */
    fun getValueLimitFailed(): (Int, String) -> Unit = {code,msg ->
        mViewModel.uiState.value = UiState.Normal
        toast(msg)
    }

    //文本监听，以及当输入大于最大值时候限制
    private fun TextChanged(edit: EditText){
        edit.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Cuts the text to one digit after the first decimal point, since i is the index just
            // past that digit. Example: "12.345" gives i = 4 and becomes "12.3". The setText call
            // re-enters this watcher, and with "12.3" i equals the length, so nothing more
            // changes.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val text = p0.toString()
                if (text.contains(".")) {
                    val i = text.indexOf(".") + 2
                    if (i < text.length) {
                        val substring = text.substring(0, i)
                        edit.setText(substring)
                        edit.setSelection(substring.length)
                    }
                }
                // Runs in both onTextChanged and afterTextChanged, so each edit computes the same
                // result twice.
                calculationVolumeWeight(edit)
            }

            override fun afterTextChanged(p0: Editable?) {
                calculationVolumeWeight(edit)
            }

        })
    }

    //计算体积重量
    private fun calculationVolumeWeight(edit: EditText){

        val edtextVal = edit.text.toString()

        val lenght = edtextVal.length
        // A dimension above maxLength is replaced by maxLength as an integer, with a toast. The
        // volume is then recomputed when setText re-enters the watcher.
        if (lenght > 0 && maxLength>0 && edtextVal.toDouble() > maxLength) {
            val demo = getString(R.string.length_cannot_be_greater)
            val format = String.format(demo, maxLength.toInt().toString())
            toast(format)
            edit.setText(maxLength.toInt().toString())
            edit.setSelection(edit.text.toString().length)
        } else {
            val len = mBinding.etLength.text.toString()
            val wid = mBinding.etWidth.text.toString()
            val hig = mBinding.etHigh.text.toString()

            if (len.isNotEmpty() && wid.isNotEmpty() && hig.isNotEmpty()) {
                // Volumetric weight is L×W×H/6000, rounded to one decimal. Example: 30×40×50 =
                // 60000, and 60000/6000 = 10.0, shown as "10KG".
                val vomume = CalcUtils.round((len.toDouble() * wid.toDouble() * hig.toDouble()) / 6000, 1)
                val result = vomume.toString()
                mBinding.apply{tvVolumeWeight.text = "${formatDouble(result.toDouble())}KG" }
            } else {
                // Cleared when any dimension is empty; queryFee then treats the volumetric weight
                // as absent.
                mBinding.apply{tvVolumeWeight.text = "" }
            }
        }
    }

    /**
     * Each check in turn shows a toast and returns before any request is sent.
     */
    private fun queryFee() {

        if (mBinding.sendAddr.text.toString().isEmpty()) {
            toast(getString(R.string.please_select_send_address))
            return
        }
        if (mBinding.receiveAddr.text.toString().isEmpty()) {
            toast(getString(R.string.please_select_receive_address))
            return
        }
        if (mBinding.etGoodsWeight.text.toString().isEmpty()) {
            toast(getString(R.string.please_input_goods_weight))
            return
        }
        if (mBinding.etGoodsWeight.text.toString().toDouble() == 0.0){
            toast(getString(R.string.please_input_goods_weight))
            return
        }

        val len = mBinding.etLength.text.toString()
        val wid = mBinding.etWidth.text.toString()
        val hig = mBinding.etHigh.text.toString()
        // Checked only when all three sides are filled and maxNum is loaded. Example: with maxNum
        // 150, 60+50+45 = 155 is rejected.
        if (len.isNotEmpty() && wid.isNotEmpty() && hig.isNotEmpty() && maxNum > 0 && ((len.toDouble() + wid.toDouble() + hig.toDouble()) > maxNum)) {
            val demo = getString(R.string.cod_cannot_be_greater)
            val format = String.format(demo, maxNum.toInt().toString())
            toast(format)
            return
        }



        val weightCal = mBinding.etGoodsWeight.text.toString()
        val vloumeWeight = mBinding.tvVolumeWeight.text.toString()


        var vloume = ""
        if (vloumeWeight.isNotEmpty()) {
            // Removes the two-character "KG" suffix, so "10KG" becomes "10".
            vloume = vloumeWeight.substring(0, vloumeWeight.length - 2)
            // Charges the larger weight; a tie goes to the entered weight.
            if (weightCal.toDouble() < vloume.toDouble()) {
                weightType = false
            } else {
                weightType = true
            }
        } else {
            weightType = true
        }

        val feright = QueryFeright()
        feright.receiveArea = receiveAreaCode
        feright.senderCity = senderCityCode
        if (weightType) {
            feright.weight = weightCal.toDouble()
        } else {

            feright.weight = vloume.toDouble()
        }
        // Empty sides count as 0 in the sum.
        feright.threeSideSum = getThreeSideSum()
        mViewModel.uiState.value = UiState.Loading
        mViewModel.query(feright, onVerifySuccess(), onVerifyFailed())

    }

    /**
     * A null fee leaves the fee panel untouched. The tip text is built from the current field
     * contents.
     */
    fun onVerifySuccess(): (Double?) -> Unit = { it ->
        mViewModel.uiState.value = UiState.Normal
        it?.run {
            mBinding.llFee.setVisible(true)
            mBinding.tvFee.text = "${formatDouble(this)} THB"

            if (weightType) {
                mBinding.tvFeeTips.text =
                    getString(R.string.weight_calculation_freight) + mBinding.etGoodsWeight.text.toString() + " kg"
            } else {
                val vloume = mBinding.tvVolumeWeight.text.toString()
                // Shows "0" when the volume text is empty.
                val vloume1 = if (vloume.isNotEmpty()) {
                    vloume.substring(0, vloume.length - 2)
                } else {
                    "0"
                }
                mBinding.tvFeeTips.text =
                    getString(R.string.volume_calculation_freight) + vloume1 + " kg"
            }
        }

    }

    /**
     * Hides the fee panel so that a fee from an earlier query is not shown beside the error.
     */
    fun onVerifyFailed(): (Int, String) -> Unit = { _, msg ->
        mViewModel.uiState.value = UiState.Normal
        mBinding.llFee.setVisible(false)
        toast(msg)
    }

    override fun layoutId(): Int {
        return R.layout.activity_query_feright
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // The picker returns a SelectAddressBean under the key "data". The sender row keeps
            // cid and the receiver row keeps aid; both display town, area, city and postcode.
            val io = data?.getSerializableExtra("data")
            val parseObject = io as SelectAddressBean
            if (requestCode == SENDADDR) {
                parseObject?.run {
                    senderCityCode = this.cid

                    mBinding.apply {
                        sendAddr.text =
                            "${this@run.townname} ${this@run.areaname} ${this@run.cityname} ${this@run.postcode}" }
                }
            } else if (requestCode == RECEIVEADDR) {
                parseObject?.run {

                    receiveAreaCode = this.aid

                    mBinding.apply { receiveAddr.text =
                        "${this@run.townname} ${this@run.areaname} ${this@run.cityname} ${this@run.postcode}" }
                }

            }
        }
    }

    private fun formatDouble(num: Double): String {
        // Whole numbers drop the ".0": 10.0 gives "10", while 10.5 stays "10.5".
        if (Math.round(num) - num == 0.0) {
            return num.toLong().toString()
        }

        return num.toString()

    }

    private fun getThreeSideSum(): Double {
        val len = mBinding.etLength.text.toString()
        val wid = mBinding.etWidth.text.toString()
        val hig = mBinding.etHigh.text.toString()

        // Any parsing exception is printed and makes the sum 0.0.
        try {
            var lenth = 0.0
            var widdle = 0.0
            var hight = 0.0
            if (len.isNotEmpty()) {
                lenth = len.toDouble()
            }

            if (wid.isNotEmpty()) {
                widdle = wid.toDouble()
            }
            if (hig.isNotEmpty()) {
                hight = hig.toDouble()
            }

            return (lenth + widdle + hight)
        } catch (e: Exception) {
            e.printStackTrace()
            return 0.0
        }

    }
}
