/*
 * Lets the user edit an existing shipment order held in `data`, check it against size and weight
 * limits, resubmit it and optionally print a label for it. initSetup installs the text watchers
 * and input filters, asks the view model for the limits and then fills the form from `data`; from
 * then on every edit re-runs the clamping rules, recomputes the volumetric weight and recolours
 * the Next button. saveOrderIfo validates the form and then either opens the print screen or calls
 * creatOrder, which merges `data`, the chosen receiver address and the field values into a
 * CreatOrder for mViewModel.update. creatOrderSuccess then prints through one of two label paths,
 * offers to print when the COD amount changed, or finishes with RESULT_OK.
 */
package com.obreno.thacustomer.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.obreno.baselib.setVisible
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.base.UiState
import com.obreno.thacustomer.bean.CreatOrder
import com.obreno.thacustomer.bean.CreatOrderResult
import com.obreno.thacustomer.bean.MaxValue
import com.obreno.thacustomer.bean.OrderHistory
import com.obreno.thacustomer.bean.PackagingBean
import com.obreno.thacustomer.bean.PrintBean
import com.obreno.thacustomer.bean.PrintLabel
import com.obreno.thacustomer.bean.ReceiverInfo
import com.obreno.thacustomer.bean.RecordsBean
import com.obreno.thacustomer.bean.SelectAddressBean
import com.obreno.thacustomer.databinding.ActivityModifyOrderBinding
import com.obreno.thacustomer.mk.UserInfoMk
import com.obreno.thacustomer.print.PrintImage.PrintBitmapManager
import com.obreno.thacustomer.uitls.CalcUtils
import com.obreno.thacustomer.uitls.CashierInputFilter
import com.obreno.thacustomer.uitls.PrintLabelUtil
import com.obreno.thacustomer.uitls.Utils
import com.obreno.thacustomer.viewmodel.ModifyOrderViewModel
import com.obreno.thacustomer.views.CustomDialog

class ModifyOrderActivity : BizActivity<ModifyOrderViewModel, ActivityModifyOrderBinding>() {
    companion object {
        /**
         * Request codes that onActivityResult matches to tell which picker returned: a receiver
         * region, a full address-book contact, or a packaging size.
         */
        private const val SENDADDR = 10001
        private const val RECEIVEADDRBOOK = 10002
        private const val SENDADDRBOOK = 10003
        private const val PACKING = 10004
    }

    /**
     * The order being edited. setData copies it into the form, and creatOrder takes from it the
     * sender block, printNum, serviceType, productType, mailNo and orderId, none of which this
     * screen lets the user change.
     */
    var data = OrderHistory()
    /**
     * Receiver region chosen through SENDADDR. onActivityResult keeps at most one of this and
     * recordsBean non-null, and creatOrder reads the region from this first, then from
     * recordsBean, then from the receiver fields of `data`.
     */
    private var selectAddressBean: SelectAddressBean? = null
    private var recordsBean: RecordsBean? = null
    /**
     * Limits filled by getValueLimitSuccess. Each check that uses them also requires the limit to
     * be above zero, so until the request succeeds, or when it fails, the matching clamp or
     * rejection is skipped.
     */
    private var maxLength = 0.0              //最大长
    private var maxNum = 0.0    //最长+宽+高
    private var maxWeight = 0.0   //最大重量
    /**
     * Public flag read at three points: saveOrderIfo demands a connected printer, creatOrder
     * raises printNum by one, and creatOrderSuccess prints at once instead of comparing COD.
     */
    var isPrint = false
    /**
     * COD amount loaded from `data` in setData. After a save without printing, creatOrderSuccess
     * compares it with the current COD field to decide whether to offer a reprint.
     */
    private var codGet = 0.0
    /**
     * Result of the last successful update, kept so that the OK button in showPrintDialog can
     * print it after the dialog has been shown.
     */
    private var creatOrderResult: CreatOrderResult? = null


    override fun providerVMClass(): Class<ModifyOrderViewModel> = ModifyOrderViewModel::class.java

    /**
     * The watchers are attached before any text is set, so etWeight.setText("1") and the later
     * setData calls all run through them and leave the Next button and the volumetric weight up to
     * date. getValueLimit only starts a request, so the limits are usually still zero while
     * setData fills the fields and no clamping happens then.
     */
    override fun initSetup() {
        mBinding.apply {
            toolbar.title = getString(R.string.modify_order)
            toolbar.backView.setOnClickListener {
                setResult(Activity.RESULT_OK)
                finish()
            }
            // The tag picks the rule set in setTextListener: "1" clamps the weight, "2" enforces
            // the phone format, and "" only refreshes the Next button.
            setTextListener(etWeight, "1")
            setTextListener(etReceiver, "")
            setTextListener(etPhone, "2")
            setTextListener(etDetailedAddress, "")
            etWeight.filters
            etWeight.setText("1")
            etWeight.onFocusChangeListener = ModifyOrderActivityWeightFocusListener(mBinding)
            // The COD section is hidden unless the stored user has vipType set.
            if (!UserInfoMk.vipType) {
                llCod.setVisible(false)
            }
            etCod.addTextChangedListener(ModifyOrderActivityCodTextWatcher(mBinding, this@ModifyOrderActivity))
            etCod.filters = arrayOf(CashierInputFilter(true, 2))
            etLength.filters
            TextChanged(etLength)
            etHigh.filters
            TextChanged(etHigh)
            etWidth.filters
            TextChanged(etWidth)
            // One shared filter array goes to all four size and weight fields. Assigning filters
            // replaces any earlier array, so these are the filters in force, and the COD field
            // keeps its own two-argument filter.
            val oneDecimalFilters = arrayOf<InputFilter>(CashierInputFilter(true, 1))
            etLength.filters = oneDecimalFilters
            etHigh.filters = oneDecimalFilters
            etWidth.filters = oneDecimalFilters
            etWeight.filters = oneDecimalFilters
            etPhone.onFocusChangeListener = ModifyOrderActivityPhoneFocusListener(mBinding, this@ModifyOrderActivity)
        }


        initListener()
        getValueLimit()
        setData()
    }

    override fun onResume() {
        super.onResume()
        // Drops focus whenever the screen comes back, for example after returning from an address
        // or packaging picker.
        currentFocus?.clearFocus()
    }

    /**
     * 延时清除当前焦点，并把焦点移到电话输入框末尾
     */
    fun clearFouce() {
        // Handler() takes the looper of the calling thread, so this must be called on a thread
        // that has one, normally the main thread. After 200 ms the runnable moves focus to the
        // phone field and puts the caret after its last character.
        val handler = Handler()
        handler.postDelayed(Runnable
        {
            currentFocus?.clearFocus()
            mBinding.etPhone.requestFocus()
            mBinding.etPhone.setSelection(mBinding.etPhone.text.toString().length)
        }, 200)


    }

    /**
     * Every branch of this watcher that rewrites the text calls setText inside afterTextChanged,
     * so the watcher runs again on the new text; the second pass sees an accepted value and ends
     * in setNextbg. In the phone branch the first pass returns early, and the re-entrant pass is
     * what refreshes the button.
     */
    private fun setTextListener(et: EditText, str: String) {
        et.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(paramEditable: Editable) {
                if ("1" == str) {
                    val s = paramEditable.toString()
                    // Weight clamp: with maxWeight 50.0 an input of "60" becomes "50" plus a
                    // toast, while any value below 1, such as "0.5", becomes "1". The maximum is
                    // written as an integer, so 50.5 would be written as "50".
                    if (s.isNotEmpty() && maxWeight > 0 && s.toDouble() > maxWeight) {
                        et.setText(maxWeight.toInt().toString())
                        et.setSelection(maxWeight.toInt().toString().length)
                        toast(String.format(getString(R.string.weight_cannot_be_greater_50), maxWeight.toInt().toString()))
                    } else if (s.isNotEmpty() && s.toDouble() < 1) {
                        et.setText("1")
                        et.setSelection(1)
                    }

                }
                if ("2" == str) {
                    val s = paramEditable.toString()
                    // Phone rules: the first character must be '0', otherwise the field is
                    // cleared, and the text may hold at most 10 characters. For example
                    // "01234567891" is cut to "0123456789" and the caret is moved to its end.
                    if (s.length == 1 && "0" != s) {
                        et.setText("")
                        toast(getString(R.string.phone_number_start_with0))
                        return
                    }
                    if (s.length > 10) {
                        et.setText(s.substring(0, 10))
                        et.setSelection(10)
                        toast(getString(R.string.phone_number_must_have10))
                        return
                    }
                }
                setNextbg()
            }

            override fun beforeTextChanged(paramCharSequence: CharSequence?, paramInt1: Int, paramInt2: Int, paramInt3: Int) {}

            override fun onTextChanged(paramCharSequence: CharSequence?, paramInt1: Int, paramInt2: Int, paramInt3: Int) {}
        })
    }

    /**
     * Only the background changes here, red when isSatisfied returns true and grey otherwise. The
     * actual check at submit time is done again in saveOrderIfo.
     */
    private fun setNextbg() {
        if (isSatisfied()) {
            mBinding.tvNext.background = resources.getDrawable(R.drawable.new_but_red_gradual_bg)
        } else {
            mBinding.tvNext.background = resources.getDrawable(R.drawable.new_but_gray_gradual_bg)
        }
    }

    /**
     * Returns true only when the receiver name, phone, region and detailed address are all
     * non-empty, the phone passes Utils.matchPhone, both sender lines have text, and the weight is
     * non-empty and not zero. The dimension-sum limit applied in saveOrderIfo is not checked here.
     */
    private fun isSatisfied(): Boolean {
        val receiver = mBinding.etReceiver.text.toString()
        val phone = mBinding.etPhone.text.toString()
        val regioner = mBinding.tvReceiverAddr.text.toString()
        val addr = mBinding.etDetailedAddress.text.toString()
        val weight = mBinding.etWeight.text.toString()
        if (receiver.isNotEmpty()
                && phone.isNotEmpty()
                && regioner.isNotEmpty()
                && addr.isNotEmpty()) {
            if (!Utils.matchPhone(mBinding.etPhone.text.toString())) {
                return false
            }
            if (mBinding.tvSendInfo1.text.toString().isNotEmpty() && mBinding.tvSendInfo3.text.toString().isNotEmpty()) {
                if (weight.isEmpty() || weight.toDouble() == 0.0) {
                    return false
                } else {
                    return true
                }

            }
        }
        return false
    }

    /**
     * Watcher for the length, width and height fields. onTextChanged keeps at most one digit after
     * the point: for "12.34" the cut index is 2 + 2 = 4, which is below the length 5, so the text
     * becomes "12.3". afterTextChanged replaces a value above maxLength with the integer limit.
     * Both paths recompute the volumetric weight.
     */
    private fun TextChanged(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(paramCharSequence: CharSequence?, paramInt1: Int, paramInt2: Int, paramInt3: Int) {
                var str = paramCharSequence.toString();
                if (str.contains(".")) {
                    val index = str.indexOf(".") + 2
                    if (index < str.length) {
                        str = str.substring(0, index);
                        editText.setText(str);
                        editText.setSelection(str.length);
                    }
                }
                calculationVolumeWeight(editText)
            }

            override fun afterTextChanged(s: Editable?) {
                val str = s.toString()
                if (str.isNotEmpty() && maxLength > 0 && str.toDouble() > maxLength) {
                    toast(String.format(getString(R.string.length_cannot_be_greater), maxLength.toInt().toString()))
                    editText.setText(maxLength.toInt().toString())
                    editText.setSelection(maxLength.toInt().toString().length)
                    calculationVolumeWeight(editText)
                }
            }

            override fun beforeTextChanged(paramCharSequence: CharSequence?, paramInt1: Int, paramInt2: Int, paramInt3: Int) {}


        })
    }

    /**
     * Volumetric weight is L × W × H / 6000, rounded to one decimal. For example 30 × 20 × 10 =
     * 6000, and 6000 / 6000 = 1.0, which is shown as "1KG". If any of the three fields is empty
     * the label is cleared.
     */
    private fun calculationVolumeWeight(editText: EditText) {
        var l = mBinding.etLength.text.toString()
        var w = mBinding.etWidth.text.toString()
        var h = mBinding.etHigh.text.toString()


        if (!l.isNullOrEmpty() && !w.isNullOrEmpty() && !h.isNullOrEmpty()) {
            val temp = l.toDouble() * w.toDouble() * h.toDouble() / 6000
            val temp1 = CalcUtils.round(temp, 1)
            val temp2 = temp1.formatDouble()

            // creatOrder and getRealWeight both remove the last two characters to read this number
            // back, so the suffix must stay exactly two characters long.
            mBinding.tvVolumeWeight.setText(temp2 + "KG")
        } else {
            mBinding.tvVolumeWeight.setText("")
        }
    }

    private fun initListener() {
        mBinding.apply {
            // The click handler object and both checkbox handlers receive the binding and this
            // activity.
            listener = ModifyOrderActivityInitListenerAction(mBinding, this@ModifyOrderActivity)
            ivLock.setOnCheckedChangeListener(ModifyOrderActivityInitListenerWeight(mBinding, this@ModifyOrderActivity))
            ivLock1.setOnCheckedChangeListener(ModifyOrderActivityInitListenerPackaging(mBinding, this@ModifyOrderActivity))
        }


    }

    /**
     * 设置数据
     */
    private fun setData() {
        if (data == null) {
            return
        }
        // Each sender line is built by joining values with spaces, so after this runs both lines
        // always hold text and the sender part of isSatisfied passes. Each setText below also
        // fires the watchers installed in initSetup.
        mBinding.run {
            //寄件人部分
            data.run {
                tvSendInfo1.text = data.senderName + " " + data.senderPhone
                val addr = data.senderAddr + " " + data.senderTownName + " " + data.senderAreaName + " " + data.senderCityName + " " + data.senderPostCode
                tvSendInfo3.text = addr
                //收件人部分

                etReceiver.setText(data.receiverName)
                etPhone.setText(data.receiverPhone)
                val address = data.receiverTownName + " " + data.receiverAreaName + " " + data.receiverCityName + " " + data.receiverPostCode
                tvReceiverAddr.text = address
                etDetailedAddress.setText(data.receiverAddr)
                etRemarkInfo.setText(data.note)
                //包裹部分
                etWeight.setText(data.weight)
                // A dimension is written only when it is positive, so a stored 0 leaves its field
                // empty instead of showing "0".
                if (data.dimensionL > 0) {
                    etLength.setText(data.dimensionL.formatDouble().toString())
                }
                if (data.dimensionW > 0) {
                    etWidth.setText(data.dimensionW.formatDouble().toString())
                }
                if (data.dimensionH > 0) {
                    etHigh.setText(data.dimensionH.formatDouble().toString())
                }
                // COD is restored, and codGet set, only for a non-empty value other than "0".
                // Otherwise codGet stays 0.0, which equals the 0.0 that creatOrderSuccess reads
                // from an empty COD field.
                if (null != data.cod && data.cod!!.isNotEmpty() && "0" != data.cod) {
                    etCod.setText(data.cod)
                    codGet = data.cod?.toDouble()!!
                }
                // This overwrites whatever the dimension watchers just computed. If any stored
                // dimension is 0, the product is 0 and the label reads "0KG", even when the three
                // fields are empty.
                val temp = CalcUtils.round(data.dimensionL * data.dimensionW * data.dimensionH / 6000, 1).formatDouble()
                tvVolumeWeight.text = "${temp}KG"

            }


        }
    }

    /**
     * 获取最大值
     */
    private fun getValueLimit() {//获取限定
        // Shows the loading state. Both callbacks put it back to Normal; only a success with a
        // non-null MaxValue sets the limits.
        mViewModel.uiState.value = UiState.Loading
        mViewModel.getRatesLimit(getValueLimitSuccess(), getValueLimitFailed())
    }

    /**
     * Returns the success callback as a lambda. A null result leaves all three limits as they
     * were, which is 0.0 unless a previous call succeeded.
     */
    fun getValueLimitSuccess() = { it: MaxValue? ->
        mViewModel.uiState.value = UiState.Normal
        if (it != null) {
            maxLength = it.maxLength.toDouble()
            maxNum = it.maxSum.toDouble()
            maxWeight = it.maxWeight.toDouble()
        }
    }

    /**
     * On failure the limits stay at zero, so weight, length and dimension-sum limits are not
     * enforced for this session.
     */
    fun getValueLimitFailed() = { code: Int, msg: String ->
        mViewModel.uiState.value = UiState.Normal
    }

    /**
     * 保存寄件信息
     */
    fun saveOrderIfo() {
        // The checks run in a fixed order and stop at the first failure with its own toast:
        // receiver fields first, then the phone format, then the weight, then the dimension sum.
        if (mBinding.etReceiver.text.toString().isEmpty()
                || mBinding.etPhone.text.toString().isEmpty()
                || mBinding.tvReceiverAddr.text.toString().isEmpty()
                || mBinding.etDetailedAddress.text.toString().isEmpty()) {
            toast(getString(R.string.receiver_info_incomplete))
            return
        }
        if (!Utils.matchPhone(mBinding.etPhone.text.toString())) {
            toast(getString(R.string.wrong_phone_number))
            return
        }
        if (mBinding.etWeight.text.toString().isEmpty() || mBinding.etWeight.text.toString().toDouble() == 0.0) {
            toast(getString(R.string.please_input_goods_weight))
            return
        }
        val l = mBinding.etLength.text.toString()        //长
        val w = mBinding.etWidth.text.toString()        //宽
        val h = mBinding.etHigh.text.toString()        //高
        // The dimension sum is checked only when all three fields are filled and maxNum has
        // loaded. For example, with maxNum 150, an entry of 60 + 50 + 45 = 155 is rejected.
        if (l.isNotEmpty() && w.isNotEmpty() && h.isNotEmpty() && maxNum > 0 && (l.toDouble() + w.toDouble() + h.toDouble()) > maxNum) {
            toast(String.format(getString(R.string.cod_cannot_be_greater), maxNum.toInt().toString()))
            return
        }
        // When printing is requested but none of the three printer flags on App is set, the print
        // route opens and nothing is submitted, so the user has to save again after connecting a
        // printer.
        if (isPrint) {
            if (!App.getInstance().isMiaoMiaoConnect && !App.getInstance().isAilixiongConnect && !App.getInstance().isZhikeConnect) {
                ARouter.getInstance().build("/activity/Print").navigation()
            }else {
                creatOrder()
            }
        } else {
            creatOrder()
        }
    }

    /**
     * Shown after a save without printing that changed the COD amount. Cancel finishes with
     * RESULT_OK. OK prints through the same choice as creatOrderSuccess, or shows showErroPrint
     * when no printer flag is set. creatOrderSuccess sets creatOrderResult before calling this, so
     * the null branch is not reached from there.
     */
    private fun showPrintDialog() {  //未打面单弹窗
        val dialog = CustomDialog.Builder(this)
                .view(R.layout.dialog_cod_tips)
                .cancelTouchout(true)
                .setCancelable(true)
                .build()
        dialog.show()

        val tvCancle = dialog.findViewById<TextView>(R.id.tv_cancel)
        val tvOk = dialog.findViewById<TextView>(R.id.tv_ok)

        tvCancle.setOnClickListener {
            dialog.dismiss()
            setResult(Activity.RESULT_OK)
            finish()
        }
        tvOk.setOnClickListener {
            dialog.dismiss()

            if (null != creatOrderResult) {
                if (App.getInstance().isZhikeConnect) {
                    print(creatOrderResult!!)
                } else if (App.getInstance().isMiaoMiaoConnect || App.getInstance().isAilixiongConnect) {
                    printLabel(creatOrderResult!!)
                } else {
                    showErroPrint()
                }
            }
        }
    }

    /**
     * Both buttons dismiss the dialog and finish with RESULT_OK, so the print is not retried from
     * this screen.
     */
    private fun showErroPrint() {//未打面单弹窗
        val dialog = CustomDialog.Builder(this)
                .view(R.layout.dialog_not_print_tips)
                .cancelTouchout(true)
                .setCancelable(true)
                .build()
        dialog.show()

        val tvCancle = dialog.findViewById<TextView>(R.id.tv_cancel)
        val tvOk = dialog.findViewById<TextView>(R.id.tv_ok)

        tvCancle.setOnClickListener {
            dialog.dismiss()
            setResult(Activity.RESULT_OK)
            finish()
        }
        tvOk.setOnClickListener {
            dialog.dismiss()
            setResult(Activity.RESULT_OK)
            finish()
        }
    }


    /*修改*/
    private fun creatOrder() {
        // The loading state set here is cleared by creatOrderSuccess or creatOrderFailed.
        mViewModel.uiState.value = UiState.Loading
        val creatOrder = CreatOrder()
        data?.run {
            creatOrder.senderName = data.senderName              //寄件人名称
            creatOrder.senderPhone = data.senderPhone            //寄件人手机
            creatOrder.senderProv = data.senderProv              //寄件人省，
            creatOrder.senderCity = data.senderCity              //寄件人市，
            creatOrder.senderArea = data.senderArea              //寄件人区，
            creatOrder.senderAddr = data.senderAddr              //寄件人地址，
            creatOrder.senderPostCode = data.senderPostCode      //寄件人邮编，
            creatOrder.senderTownCode = data.senderTownCode    //寄件人街道code
            creatOrder.senderTownName = data.senderTownName    //寄件人街道名
            creatOrder.senderAreaName = data.senderAreaName    //寄件人区名
            creatOrder.senderCityName = data.senderCityName    //寄件人市名
            // The print counter goes up by one only when this save also prints: a stored "2"
            // becomes 3, and a null value becomes 1. Without printing the stored count is sent
            // back unchanged, or 0 when it is null.
            if (isPrint) {
                creatOrder.printNum = (data.printNum?.toInt() ?: 0) + 1
            } else {
                creatOrder.printNum = data.printNum?.toInt() ?: 0 + 0  //打印次数，#各种情况
            }

        }
        val receiverInfo = ReceiverInfo()
        // The receiver region comes from the most recent picker result, and falls back to the
        // region already on the order when the user picked nothing.
        if (selectAddressBean != null) {
            receiverInfo.receiveTownCode = selectAddressBean!!.tid
            receiverInfo.receiverArea = selectAddressBean!!.aid
            receiverInfo.receiverAreaCode = selectAddressBean!!.aid
            receiverInfo.receiverCity = selectAddressBean!!.cid
            receiverInfo.receiverPostCode = selectAddressBean!!.postcode
            receiverInfo.receiverProv = selectAddressBean!!.cityname
            receiverInfo.receiveTownName = selectAddressBean!!.townname
            receiverInfo.receiverAreaName = selectAddressBean!!.areaname
            receiverInfo.receiverCityName = selectAddressBean!!.cityname
        } else if (recordsBean != null) {
            receiverInfo.receiveTownCode = recordsBean!!.tid
            receiverInfo.receiverArea = recordsBean!!.aid
            receiverInfo.receiverAreaCode = recordsBean!!.aid
            receiverInfo.receiverCity = recordsBean!!.cid
            receiverInfo.receiverPostCode = recordsBean!!.postCode
            receiverInfo.receiverProv = recordsBean!!.cityName
            receiverInfo.receiveTownName = recordsBean?.townName
            receiverInfo.receiverAreaName = recordsBean?.areaName
            receiverInfo.receiverCityName = recordsBean?.cityName
        } else if (data != null) {
            data.run {
                receiverInfo.receiveTownCode = data.receiveTownCode
                receiverInfo.receiverArea = data.receiverArea
                receiverInfo.receiverCity = data.receiverCity
                receiverInfo.receiverPostCode = data.receiverPostCode
                receiverInfo.receiverProv = data.receiverProv
                receiverInfo.receiveTownName = data.receiverTownName
                receiverInfo.receiverAreaName = data.receiverAreaName
                receiverInfo.receiverCityName = data.receiverCityName
            }
        }
        //包裹
        //COD代收金额，单位：元
        val cod = mBinding.etCod.text.toString()
        // COD and each dimension are set only when their field has text; otherwise ReceiverInfo
        // keeps its own defaults for them.
        if (cod.isNotEmpty()) {
            receiverInfo.cod = cod.toDouble()
        }
        //高(H)单位:cm
        val h = mBinding.etHigh.text.toString()
        if (h.isNotEmpty()) {
            receiverInfo.dimensionH = h.toDouble()
        }
        //长(L)单位:cm
        val l = mBinding.etLength.text.toString()
        if (l.isNotEmpty()) {
            receiverInfo.dimensionL = l.toDouble()
        }
        //宽(W)单位:cm
        val w = mBinding.etWidth.text.toString()
        if (w.isNotEmpty()) {
            receiverInfo.dimensionW = w.toDouble()
        }
        //订单备注
        receiverInfo.note = mBinding.etRemarkInfo.text.toString()
        //收件人手机
        receiverInfo.receiverMobile = mBinding.etPhone.text.toString()
        //收件人名称
        receiverInfo.receiverName = mBinding.etReceiver.text.toString()
        //收件人电话
        receiverInfo.receiverPhone = mBinding.etPhone.text.toString()
        receiverInfo.receiverAddr = mBinding.etDetailedAddress.text.toString()
        //保存收件人信息(0不保存，1保存)
        if (mBinding.cbAddr.isChecked) {
            receiverInfo.saveReceiver = 1
        } else {
            receiverInfo.saveReceiver = 0
        }
        // Reads the volumetric weight back from the label by removing the "KG" suffix, so "1.5KG"
        // becomes 1.5.
        val fee = mBinding.tvVolumeWeight.text.toString()
        if (fee.isNotEmpty()) {
            val temp = fee.substring(0, fee.length - 2)
            receiverInfo.vweight = temp.toDouble()
        }
        val weight = mBinding.etWeight.text.toString()
        if (weight.isNotEmpty()) {
            receiverInfo.weight = weight.toDouble()
        }
        receiverInfo.serviceType = data.serviceType
        receiverInfo.productType = data.productType
        receiverInfo.id = "1"
        // mailNo and orderId come from the loaded order, so this update refers to the existing
        // shipment.
        receiverInfo.mailNo = data.mailNo
        receiverInfo.orderId = data.orderId
        // The billed weight is the larger of the actual weight and the volumetric weight, as
        // worked out in getRealWeight.
        receiverInfo.realWeight = getRealWeight().toDouble()
        val list = ArrayList<ReceiverInfo>()
        list.add(receiverInfo)
        creatOrder.receiverInfoList = list
        mViewModel.update(creatOrder, creatOrderSuccess(), creatOrderFailed())
    }

    /**
     * Returns the success callback. A null result only clears the loading state and shows the
     * toast, so the screen stays open. When printing, saveOrderIfo already required one of the
     * three printer flags, so a result that does not go to print goes to printLabel. Without
     * printing, COD is compared with the loaded value: for example 100 loaded and 120 now opens
     * showPrintDialog, while equal values finish at once.
     */
    fun creatOrderSuccess() = { it: CreatOrderResult? ->
        mViewModel.uiState.value = UiState.Normal
        toast(getString(R.string.uploada_sucess))
        if (it != null) {
            creatOrderResult = it
            if (isPrint) {//需要打印
                if (App.getInstance().isZhikeConnect) {
                    print(it)
                } else {
                    printLabel(it)
                }
            } else {
                //cod 不相等提示打印
                var cod = mBinding.etCod.text.toString()
                var codNum = if (cod.isNotEmpty()) {
                    cod.toDouble()
                } else {
                    0.0
                }
                if ( codGet != codNum) {
                    showPrintDialog()
                }else {
                    setResult(Activity.RESULT_OK)
                    finish()
                }

            }

        }

    }

    /**
     * On failure the server message is shown and the form stays as it was, so the user can correct
     * it and save again.
     */
    fun creatOrderFailed() = { code: Int, msg: String ->
        mViewModel.uiState.value = UiState.Normal
        toast(msg)

    }

    /**
     * Returns the larger of the entered weight and the volumetric weight, as text. For example
     * weight "2" with "3.5KG" gives "3.5", and weight "5" gives "5". When the volumetric label is
     * empty the entered weight is returned.
     */
    private fun getRealWeight(): String {
        val fee = mBinding.tvVolumeWeight.text.toString()
        val weight = mBinding.etWeight.text.toString()
        var weightNew = weight
        if (fee.isNotEmpty()) {
            val sunFee = fee.substring(0, fee.length - 2)
            if (weight.toDouble() < sunFee.toDouble()) {
                weightNew = sunFee
            }
        }
        return weightNew
    }

    /**
     * Builds the label from the update result and the current form, with the receiver address
     * written as the detailed address followed by the region. The activity then shows the done
     * toast and finishes with RESULT_OK as soon as the label has been handed to PrintLabelUtil.
     */
    private fun printLabel(it: CreatOrderResult) {
        val printLabel = PrintLabel()
        printLabel.billCode = it.mailNo.toString()
        printLabel.codFee = it.codFee
        printLabel.orderId = it.orderId.toString()
        if (data != null) {
            printLabel.senderName = data.senderName.toString()
            printLabel.senderPhone = data.senderPhone.toString()
            printLabel.senderAddr = mBinding.tvSendInfo3.text.toString()
        }

        printLabel.receiverName = mBinding.etReceiver.text.toString()
        printLabel.receiverPhone = mBinding.etPhone.text.toString()
        printLabel.receiverAddr = (mBinding.etDetailedAddress.text.toString() + " " + mBinding.tvReceiverAddr.text.toString())
        printLabel.cod = mBinding.etCod.text.toString()
        printLabel.remark = mBinding.etRemarkInfo.text.toString()

        PrintLabelUtil(this).initViewsOne(printLabel)
        toast(getString(R.string.send_print_finish))
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Builds the bill from the update result, the loaded order and the current form. printNum here
     * is the count stored on the loaded order, not the incremented value sent by creatOrder. The
     * insuranceFee taken from `data` is later replaced by the freight value from the result.
     */
    private fun print(result: CreatOrderResult) {
        val printBean = PrintBean()
        printBean.mailNo = result.mailNo.toString()
        printBean.codFee = result.codFee//代收货款手续费
        printBean.sortingCode = result.sortingCode.toString()//分拣码
        printBean.orderId = result.orderId.toString()
        if (data != null) {
            printBean.senderName = data.senderName.toString()//寄件人名称
            printBean.senderPhone = data.senderPhone.toString()//寄件人手机
            printBean.senderAddr = data.senderTownName + " " + data.senderAreaName + " " + data.senderCityName + " " + data.senderPostCode//寄件人省+市+区+邮编,
            printBean.senderAddr1 = data.senderAddr.toString()//寄件人详细地址
            printBean.receiverName = mBinding.etReceiver.text.toString()//收件人名称
            printBean.receiverPhone = mBinding.etPhone.text.toString()//收件人手机
            printBean.receiverAddr = mBinding.tvReceiverAddr.text.toString()//收件人省+市+区+邮编
            printBean.receiverAddr1 = mBinding.etDetailedAddress.text.toString()//收件人详细地址
            printBean.weight = mBinding.etWeight.text.toString()//实际重量
            printBean.weightFee = ""//计费重量
            printBean.vweight = mBinding.tvVolumeWeight.text.toString()//体积重量
            //包裹
            printBean.long = mBinding.etLength.text.toString()//长(L)单位:cm
            printBean.width = mBinding.etWidth.text.toString()//宽(W)单位:cm
            printBean.high = mBinding.etHigh.text.toString()//高(H) 单位:cm
            printBean.cod = mBinding.etCod.text.toString()//COD代收金额，单位：元
            printBean.payType = data.payType.toString()//支付方式(寄付①/到付3/回(1/2/3)（回付后面不带单位）
            val tempFee = data.insurance
            printBean.insuranceFee = data.insurance
            printBean.printNum = if (data.printNum == null) {
                "0"
            } else {
                data.printNum.toString()
            }
        }
        printBean.realFee = result.freightVO.realFee
        printBean.standardFee = result.freightVO.standardFee
        printBean.totalFee = result.freightVO.totalFee
        printBean.insuranceFee = result.freightVO.insuranceFee
        printBean.remark = mBinding.etRemarkInfo.text.toString()
        // The activity shows the done toast and finishes right after PrintBitmapManager is
        // constructed.
        PrintBitmapManager(this, null, this, printBean)

        toast(getString(R.string.send_print_finish))
        setResult(Activity.RESULT_OK)
        finish()
    }


    /**
     * Steps the weight up or down by 1 and does nothing when the field is empty: "2.5" goes up to
     * "3.5". The new text goes through the weight watcher, so a step below 1, such as 1.5 down to
     * 0.5, is reset to "1", and a step above maxWeight is clamped.
     */
    fun weightCal(boo: Boolean) {
        val receiver = mBinding.etWeight.text.toString()
        if (receiver.isEmpty()) {
            return
        } else if (boo) {
            var re = receiver.toDouble()
            mBinding.etWeight.setText(CalcUtils.add(re, 1.0).formatDouble())
            mBinding.etWeight.setSelection(mBinding.etWeight.text.toString().length)
        } else {
            var re = receiver.toDouble()
            mBinding.etWeight.setText(CalcUtils.sub(re, 1.0).formatDouble())
            mBinding.etWeight.setSelection(mBinding.etWeight.text.toString().length)
        }

    }

    private fun Double.formatDouble(): String {
        // Whole values drop the ".0": 3.0 gives "3" while 2.5 stays "2.5". Math.round returns a
        // Long, and the subtraction is done as a Double.
        return if (Math.round(this) - this == 0.0) {
            this.toLong().toString()
        } else {
            this.toString()
        }
    }


    // 设置留一位小数的过滤器
    private var DECIMALDIGITS = 1
    var lengthfilter: InputFilter = object : InputFilter {
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            // Returning null from an InputFilter keeps the input as typed, so deletions (empty
            // source) always pass through.
            if ("" == source.toString()) {
                return null
            }

            val ss = dest.toString().split("//.")
            if (ss.isNotEmpty() && ss.size > 1) { //有小数点，已有小数
                val len = ss[1].length + 1 - DECIMALDIGITS
                if (len > 0) {
                    return source.subSequence(start, end - len)
                }
            }
            return null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each picker result clears the other receiver bean so that creatOrder uses the latest
        // choice. The setText calls run the watchers: a phone from the address book that does not
        // start with '0' is cleared, and packaging sizes recompute the volumetric weight and go
        // through the length clamp.
        if (requestCode == SENDADDR && resultCode == Activity.RESULT_OK) {//选择地址
            selectAddressBean = data?.getSerializableExtra("data") as SelectAddressBean
            recordsBean = null
            mBinding.tvReceiverAddr.text = selectAddressBean?.townname + " " + selectAddressBean?.areaname + " " + selectAddressBean?.cityname + " " + selectAddressBean?.postcode
        } else if (requestCode == RECEIVEADDRBOOK && resultCode == Activity.RESULT_OK) {
            recordsBean = data?.getSerializableExtra("data") as RecordsBean
            selectAddressBean = null
            mBinding.etReceiver.setText(recordsBean?.fcontact)
            mBinding.etPhone.setText(recordsBean?.fmobile)
            val regioner = recordsBean?.townName + " " + recordsBean?.areaName + " " + recordsBean?.cityName + " " + recordsBean?.postCode
            mBinding.tvReceiverAddr.text = regioner
            mBinding.etDetailedAddress.setText(recordsBean?.fdetailAddr)

        } else if (requestCode == PACKING && resultCode == Activity.RESULT_OK) {
            //包材
            val packagingBean = data?.getSerializableExtra("data") as PackagingBean
            mBinding.etLength.setText(packagingBean.flong.toString())
            mBinding.etWidth.setText(packagingBean.fwidth.toString())
            mBinding.etHigh.setText(packagingBean.fheight.toString())

        }
    }

    override fun layoutId() = R.layout.activity_modify_order
}
