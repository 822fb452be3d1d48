package com.obreno.thacustomer.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.obreno.baselib.setVisible
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.base.UiState
import com.obreno.thacustomer.bean.Analysis
import com.obreno.thacustomer.bean.CreatOrder
import com.obreno.thacustomer.bean.CreatOrderResult
import com.obreno.thacustomer.bean.MaxValue
import com.obreno.thacustomer.bean.PackagingBean
import com.obreno.thacustomer.bean.PrintBean
import com.obreno.thacustomer.bean.PrintLabel
import com.obreno.thacustomer.bean.ReceiverInfo
import com.obreno.thacustomer.bean.RecordsBean
import com.obreno.thacustomer.bean.SelAddrData
import com.obreno.thacustomer.bean.SelectAddressBean
import com.obreno.thacustomer.databinding.ActivityPlaceOrderBinding
import com.obreno.thacustomer.mk.UserInfoMk
import com.obreno.thacustomer.print.PrintImage.PrintBitmapManager
import com.obreno.thacustomer.uitls.CalcUtils
import com.obreno.thacustomer.uitls.CashierInputFilter
import com.obreno.thacustomer.uitls.KeybordUtil
import com.obreno.thacustomer.uitls.PrintLabelUtil
import com.obreno.thacustomer.uitls.UtilClipBoard
import com.obreno.thacustomer.uitls.Utils
import com.obreno.thacustomer.viewmodel.PlaceOrderViewModel
import com.obreno.thacustomer.views.AdressSelectDialog
import com.obreno.thacustomer.views.CustomDialog

/**
 * Form screen built on BizActivity: mViewModel makes the remote calls and reports back through the
 * success and failure lambdas defined here, and each of those lambdas first sets uiState back to
 * Normal after the Loading state set before the call.
 */
class PlaceOrderActivity : BizActivity<PlaceOrderViewModel, ActivityPlaceOrderBinding>() {
    /**
     * Request codes for screens opened for a result. onActivityResult fills the form from
     * SENDADDR, SENDADDRBOOK, RECEIVEADDRBOOK and PACKING results, while BACK only tags the
     * printer route that saveOrder opens.
     */
    companion object {
        /**
         * Its result replaces only the receiver region line and selectAddressBean, never the
         * receiver name or phone.
         */
        private const val SENDADDR = 10001
        private const val RECEIVEADDRBOOK = 10002
        private const val SENDADDRBOOK = 10003
        private const val PACKING = 10004
        private const val BACK = 10005
    }

    /**
     * Sent unchanged as the freight of every order in creatOrder.
     */
    private var fee = 0.0;
    /**
     * True after any onActivityResult and false after onUserLeaveHint. While it is true, onResume
     * does not offer the clipboard, so coming back from a picker screen does not prompt again.
     */
    private var isBack = false
    /**
     * Public flag. saveOrder uses it to decide whether a printer must be connected, and
     * creatOrderSuccess uses it to decide whether to print. clearData and creatOrderFailed reset
     * it, so printing has to be turned on again for each order.
     */
    var isPrint: Boolean = false
    private var manager: InputMethodManager? = null
    /**
     * Limits from getRatesLimit. They stay 0 until the reply arrives, or when it fails or is null,
     * and each check runs only when its limit is above 0. maxLength caps each dimension, maxWeight
     * the weight, maxNum the sum of the three dimensions and maxVWeight the volume weight.
     */
    private var maxLength = 0.0
    private var maxWeight = 0.0
    private var maxNum = 0.0
    private var maxVWeight = 0.0
    /**
     * Sender address from the default-address call or from the sender address book. creatOrder,
     * printLabel and print copy sender fields from it.
     */
    private var sendRecordsBean: RecordsBean? = null
    /**
     * Receiver region picked on the SENDADDR screen. onActivityResult never leaves both this and
     * recordsBean set, and creatOrder applies this one first, so recordsBean overrides it.
     */
    private var selectAddressBean: SelectAddressBean? = null
    /**
     * Receiver region built by the analysis path or by setAddr, or taken from the receiver address
     * book.
     */
    private var recordsBean: RecordsBean? = null
    private var isFrist = true
    private var DECIMALDIGITS = 1
    private var rex = "^0[0-9]{9}$"
    private val regex = rex.toRegex()
    private var receiveAreaCode = ""
    private var senderCityCode = ""
    /**
     * Address text returned by the analysis call. When it is set, creatOrder sends it as
     * parseAddress instead of the raw etIntelligentAnalysis text.
     */
    private var addressForParse = ""
    var title = ""
    var lengthfilter: InputFilter = object : InputFilter {
        override fun filter(
            sequence: CharSequence,
            start: Int,
            end: Int,
            spanned: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            if ("" == sequence.toString()) {
                return null
            }
            val ss = spanned.toString().split("//.")
            return if (ss.size > 1) {
                val i4: Int = ss[1].length + 1 - DECIMALDIGITS
                if (i4 > 0) {
                    sequence.subSequence(start, end - i4)
                } else null
            } else null
        }
    }
    /**
     * Kept so that shownotClipboarad can refuse to open a second copy while one is showing.
     */
    private var clipboaradDialog: Dialog? = null

    override fun providerVMClass(): Class<PlaceOrderViewModel> = PlaceOrderViewModel::class.java

    /**
     * Wires the input watchers and filters, then fetches limits. getValueLimit chains into
     * getDefaultAddress, so until both replies arrive the limits are 0 and the sender lines may be
     * empty.
     */
    override fun initSetup() {
        // The weight watcher is attached before the initial "1" is written, so writing it already
        // runs the watcher and refreshes the next button.
        setTextListener(mBinding.etWeight, "1")
        setTextListener(mBinding.etReceiver, "")
        setTextListener(mBinding.etPhone, "2")
        setTextListener(mBinding.etDetailedAddress, "")
        val filters = mBinding.etWeight.filters
        mBinding.etWeight.setText("1")
        mBinding.etWeight.onFocusChangeListener = PlaceOrderActivityWeightFocusListener(mBinding)

        // Accounts without vipType get the COD row hidden. creatOrder still reads etCod but sends
        // a cod value only when the field holds text.
        if (!UserInfoMk.vipType) {
            setVisible(mBinding.llCod, false)
        }
        // Keeps the next button in step with COD edits. A second watcher,
        // PlaceOrderActivityCodTextWatcher, is added right after it.
        mBinding.etCod.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                setNextbg()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        })
        mBinding.etCod.addTextChangedListener(PlaceOrderActivityCodTextWatcher(mBinding, this))
        val arrayOf = arrayOf<InputFilter>(CashierInputFilter(true, 2))
        mBinding.etCod.filters = arrayOf
        mBinding.etLength.filters
        // TextChanged adds the per-dimension watchers that cap each size at maxLength and
        // recompute tvVolumeWeight.
        TextChanged(mBinding.etLength)
        mBinding.etHigh.filters
        TextChanged(mBinding.etHigh)
        mBinding.etWidth.filters
        TextChanged(mBinding.etWidth)
        // One filter instance is shared by all four size fields and replaces whatever filters they
        // had. etWeight keeps its setTextListener watcher, because that is a watcher and not a
        // filter.
        val arrayOf1 = arrayOf<InputFilter>(CashierInputFilter(true, 1))
        mBinding.etLength.filters = arrayOf1
        mBinding.etHigh.filters = arrayOf1
        mBinding.etWidth.filters = arrayOf1
        mBinding.etWeight.filters = arrayOf1
        // A too short phone keeps focus: clearFouce returns the cursor to the end of the phone
        // text.
        mBinding.etPhone.onFocusChangeListener = PlaceOrderActivityPhoneFocusListener(mBinding, this)
        manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        initListener()
        getValueLimit()
    }

    /**
     * 清除焦点
     */
    fun clearFouce() {
        // Deferred by 200 ms so the focus change being dispatched finishes first. Then whatever
        // holds focus loses it, focus returns to etPhone and the cursor goes to the end of its
        // text.
        Handler().postDelayed(
            {
                var view = currentFocus
                view?.clearFocus()
                mBinding.etPhone.requestFocus()
                mBinding.etPhone.setSelection(mBinding.etPhone.text.toString().length)
            },
            200
        )
    }

    /**
     * 输入框文本监听
     */
    private fun setTextListener(et: EditText, str: String) {
        // str picks the mode: "1" clamps a weight, "2" checks a phone, and any other value only
        // refreshes the next button. Corrections call setText, which re-enters afterTextChanged
        // with the new text, and that second pass is what reaches setNextbg after an early return.
        et.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                if ("1" == str) {
                    val myEditable = p0.toString()
                    if (myEditable.isNotEmpty()) {
                        // Above maxWeight the text becomes the integer limit; for example,
                        // maxWeight 50 and input 60 give "50" plus a toast. Below 1, as with "0.5"
                        // or "0", it becomes "1". An empty field is left empty.
                        if (maxWeight > 0 && myEditable.toDouble() > maxWeight
                        ) {
                            et.setText(maxWeight.toInt().toString())
                            et.setSelection(maxWeight.toInt().toString().length)
                            var string = getString(R.string.weight_cannot_be_greater_50)
                            var string1 = String.format(string, maxWeight.toInt().toString())
                            toast(string1)
                        } else if (myEditable.toDouble() < 1) {
                            et.setText("1")
                            et.setSelection(1)
                        }
                    }
                }
                if ("2" == str) {
                    val myEditable = p0.toString()
                    // A phone number must start with 0, so a first digit such as 5 clears the
                    // field. Text longer than 10 characters, for example 11 pasted digits, is cut
                    // to the first 10 with the cursor at the end.
                    if (myEditable.length == 1 && "0" != myEditable) {
                        et.setText("")
                        toast(getString(R.string.phone_number_start_with0))
                        return
                    } else if (myEditable.length > 10) {
                        val mySubstring = myEditable.substring(0, 10)
                        et.setText(mySubstring)
                        et.setSelection(10)
                        toast(getString(R.string.phone_number_must_have10))
                        return
                    }
                }
                setNextbg()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
    }

    /**
     *设置按钮状态
     */
    private fun setNextbg() {
        // Only changes the background drawable. tvNext is not disabled here, and saveOrder repeats
        // the checks with toasts.
        if (isSatisfied()) {
            mBinding.tvNext.background =
                resources.getDrawable(R.drawable.new_but_red_gradual_bg)
        } else {
            mBinding.tvNext.background = resources.getDrawable(R.drawable.new_but_gray_gradual_bg)
        }
    }

    /**
     * 文本框是否输入完成
     */
    private fun isSatisfied(): Boolean {
        // Same conditions as saveOrder, without the toasts and without the dimension-sum check:
        // four receiver fields filled, a phone that Utils.matchPhone accepts, three sender lines
        // filled and a weight other than zero.
        val string = mBinding.etReceiver.text.toString()
        val string2 = mBinding.etPhone.text.toString()
        val string3 = mBinding.tvReceiverAddr.text.toString()
        val string4 = mBinding.etDetailedAddress.text.toString()
        val string5 = mBinding.etWeight.text.toString()
        if (string.isNotEmpty() && string2.isNotEmpty() && string3.isNotEmpty() && string4.isNotEmpty()) {
            if (!Utils.matchPhone(mBinding.etPhone.text.toString())) {
                return false
            }
            if (mBinding.tvSendInfo1.text.toString().isEmpty()) {
                return false
            } else if (mBinding.tvSendInfo2.text.toString().isEmpty()) {
                return false
            } else if (mBinding.tvSendInfo3.text.toString().isEmpty()) {
                return false
            }
            if (string5.isEmpty()) {
                return false
            } else if (string5.toDouble() == 0.0) {
                return false
            }
            return true
        }
        return false
    }

    override fun onResume() {
        super.onResume()

        // Posted to the decor view so it runs after the window is laid out. The clipboard is
        // offered only when not returning from a result screen, when it holds text and when the
        // user is logged in.
        window.decorView.post {
            if (!isBack) {
                val clipContent = UtilClipBoard.getClipContent()
                if (clipContent.isNotEmpty()) {
                    if (UserInfoMk.isLogin()) {
                        shownotClipboarad(clipContent)
                    }
                }
            }
            //进入清空焦点
            var view = currentFocus
            view?.clearFocus()
        }
        // A complete sender block is kept as it is, so a sender chosen from the address book is
        // not replaced by the default on resume. Otherwise the default address is requested again.
        if (mBinding.tvSendInfo1.text.toString()
                .isNotEmpty() && mBinding.tvSendInfo2.text.toString()
                .isNotEmpty() && mBinding.tvSendInfo3.text.toString().isNotEmpty()
        ) {
            return
        }
        getDefaultAddress()

    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

    }

    /**
     *按钮监听点击事件
     */
    private fun initListener() {
        mBinding.setListener(PlaceOrderActivityInitListenerAction(mBinding, this))
        mBinding.ivLock.setOnCheckedChangeListener(PlaceOrderActivityInitListenerWeight(mBinding, this))
        mBinding.ivLock1.setOnCheckedChangeListener(PlaceOrderActivityInitListenerPackaging(mBinding, this))
    }


    /**
     * 重量加减1
     */
    internal fun weightCal(boo: Boolean) {
        // An empty weight is left untouched. The result passes through the weight watcher, so 1.5
        // minus 1 = 0.5 is raised to "1", and a step past maxWeight falls back to the limit.
        val string = mBinding.etWeight.text.toString()
        if (string.isEmpty()) {
            return
        }
        if (boo) {
            // formatDouble drops a trailing .0, so "2" plus 1 shows "3" rather than "3.0". The
            // cursor is moved to the end because setText resets it.
            mBinding.etWeight.setText(formatDouble(CalcUtils.add(string.toDouble(), 1.0)))
            mBinding.etWeight.setSelection(mBinding.etWeight.text.toString().length)
        } else {
            mBinding.etWeight.setText(formatDouble(CalcUtils.sub(string.toDouble(), 1.0)))
            mBinding.etWeight.setSelection(mBinding.etWeight.text.toString().length)
        }
    }

    /**
     * 是否整形
     */
    private fun formatDouble(num: Double): String {
        // Math.round returns a Long, so the difference is 0 only for whole numbers. 3.0 gives "3",
        // while 3.5 rounds to 4, differs by 0.5 and stays "3.5".
        if (Math.round(num) - num == 0.0) {
            return num.toLong().toString()
        }
        return num.toString()
    }

    /**
     * 获取限制
     */
    private fun getValueLimit() {
        // Either reply calls getDefaultAddress, so the sender is fetched after the limits whether
        // or not they load.
        mViewModel.uiState.value = UiState.Loading
        mViewModel.getRatesLimit(getValueLimitSuccess(), getValueLimitFailed())
    }

    /**
     * 限制获取成功
     */
    fun getValueLimitSuccess(): (MaxValue?) -> Unit = {
        mViewModel.uiState.value = UiState.Normal
        if (it != null) {
            // A null reply keeps every limit at 0, which turns every limit check off.
            maxLength = it.maxLength.toDouble()
            maxNum = it.maxSum.toDouble()
            maxWeight = it.maxWeight.toDouble()
            maxVWeight = it.maxVolumeWeight.toDouble()
        }
        getDefaultAddress()
    }

    /**
     * 限制获取失败
     */
    fun getValueLimitFailed(): (Int, String) -> Unit = { code, msg ->
        mViewModel.uiState.value = UiState.Normal
        getDefaultAddress()
    }

    /**
     * 获取默认地址
     */
    private fun getDefaultAddress() {
        mViewModel.uiState.value = UiState.Loading
        mViewModel.findDefaultAddress(getDefaultAddressSuccess(), getDefaultAddressFailed())
    }

    /**
     * 默认地址
     */
    fun getDefaultAddressSuccess(): (RecordsBean?) -> Unit = {
        mViewModel.uiState.value = UiState.Normal
        if (it != null) {
            // Fills the three sender lines that isSatisfied, saveOrder and onResume test, and
            // shows the sender block.
            sendRecordsBean = it
            senderCityCode = it.cid
            setVisible(mBinding.llSendInfo, true)
            mBinding.tvSendInfo1.text = "${it.fcontact} ${it.fmobile}"
            mBinding.tvSendInfo2.text = it.fdetailAddr
            mBinding.tvSendInfo3.text =
                "${it.townName} ${it.areaName} ${it.cityName} ${it.postCode}"
        }
    }

    fun getDefaultAddressFailed(): (Int, String) -> Unit = { code, msg ->
        mViewModel.uiState.value = UiState.Normal
    }

    /**
     * 智能分析
     */
    internal fun analysisAddress(address: String) {
        // The receiver fields are emptied before the request, so after a failed or ambiguous
        // analysis the region stays empty until the user picks one. Each setText also runs that
        // field's watcher.
        mBinding.etReceiver.setText("")
        mBinding.etPhone.setText("")
        mBinding.tvReceiverAddr.setText("")
        mBinding.etDetailedAddress.setText("")
        mBinding.etRemarkInfo.setText("")
        mViewModel.uiState.value = UiState.Loading
        mViewModel.analysis(address, analysisSuccess(), analysisFailed())
    }

    /**
     * 智能分析 成功
     */
    fun analysisSuccess(): (Analysis?) -> Unit = {
        mViewModel.uiState.value = UiState.Normal
        it?.run {
            // A null reply only ends the loading state. Inside run, addressFlag and remark are
            // read from the Analysis itself.
            addressForParse = it.address ?: ""
            // A non-zero addressFlag leaves tvReceiverAddr empty and opens the candidate list, and
            // setAddr applies the choice. Zero fills the region directly and builds recordsBean
            // from the reply.
            if (addressFlag != 0) {
                mBinding.etReceiver.setText(it.receiverName)
                mBinding.etPhone.setText(it.receiverPhone)
                mBinding.etDetailedAddress.setText(it.receiverDetailAddress)
                mBinding.etRemarkInfo.setText(remark)
                addressDialog(it)
            } else {
                mBinding.etReceiver.setText(it.receiverName)
                mBinding.etPhone.setText(it.receiverPhone)
                // tvReceiverAddr has no watcher, so it is set before etDetailedAddress. That
                // field's watcher then refreshes the next button with the region already in place.
                mBinding.tvReceiverAddr.setText("${it.townname} ${it.areaname} ${it.cityname} ${it.postcode}")
                mBinding.etDetailedAddress.setText(it.receiverDetailAddress)
                mBinding.etRemarkInfo.setText(remark)
                // Only recordsBean is set here. selectAddressBean may still hold an older pick,
                // but creatOrder applies recordsBean last, so this one wins.
                receiveAreaCode = it.aid!!
                recordsBean = RecordsBean()
                recordsBean?.townName = it.townname
                recordsBean?.tid = it.tid
                recordsBean?.areaName = it.areaname
                recordsBean?.aid = it.aid
                recordsBean?.cityName = it.cityname
                recordsBean?.cid = it.cid
                recordsBean?.postCode = it.postcode

            }
        }
    }

    /**
     * 智能分析 失败
     */
    fun analysisFailed(): (Int, String) -> Unit = { code, msg ->
        mViewModel.uiState.value = UiState.Normal
        showAnalysisFailed(msg)
    }

    /**
     *智能分析 - 失败弹框
     */
    private fun showAnalysisFailed(msg: String) {
        // The dialog is built before the isFinishing check but shown only while the activity is
        // alive. The cancel button is hidden, leaving a single OK that closes it. An empty msg
        // falls back to the analysis_failure string.
        val dialog =
            CustomDialog.Builder(this)
                .view(R.layout.dialog_fail_tips)
                .cancelTouchout(true)
                .setCancelable(true)
                .build()
        if (isFinishing)
            return
        dialog.show()
        val tvCancle = dialog.findViewById<TextView>(R.id.tv_cancel)
        val tvSure = dialog.findViewById<TextView>(R.id.tv_ok)
        val tvMsg = dialog.findViewById<TextView>(R.id.tv_msg)
        if (msg.isEmpty()) {
            tvMsg.text = getString(R.string.analysis_failure)
        } else {
            tvMsg.text = msg
        }
        setVisible(tvCancle, false)
        tvSure.setOnClickListener(PlaceOrderActivityAnalysisFailedClose(dialog))
    }

    /**
     *弹出地址选择
     */
    private fun addressDialog(analysis: Analysis) {
        // With no candidates no dialog opens, so the region stays empty from analysisAddress and
        // must be picked another way.
        if (analysis.sel_addr_data.size == 0) return
        val dialog = AdressSelectDialog(this)
        dialog.showAddrDialog(analysis.postcode, analysis.sel_addr_data)
        dialog.onClick = object : AdressSelectDialog.onItemClick {
            override fun itemClick(item: SelAddrData) {
                setAddr(item)
            }
        }
        dialog.setOnItemClick(dialog.onClick as AdressSelectDialog.onItemClick)
    }

    /**
     *手动选择的地址
     */
    private fun setAddr(item: SelAddrData) {
        // Same mapping as the direct analysis path. setNextbg is called by hand because
        // tvReceiverAddr is a plain TextView with no watcher.
        mBinding.tvReceiverAddr.text =
            "${item.townname} ${item.areaname} ${item.cityname} ${item.postcode}"
        receiveAreaCode = item.aid!!
        recordsBean = RecordsBean()
        recordsBean?.townName = item.townname
        recordsBean?.tid = item.tid
        recordsBean?.areaName = item.areaname
        recordsBean?.aid = item.aid
        recordsBean?.cityName = item.cityname
        recordsBean?.cid = item.cid
        recordsBean?.postCode = item.postcode
        setNextbg()
    }

    /**
     *保存订单
     */
    internal fun saveOrder() {
        // Checks run in a fixed order and stop at the first failure, each with its own toast:
        // receiver fields, phone format, sender lines, weight, dimension sum, then printer.
        if (mBinding.etReceiver.text.toString().isEmpty() || mBinding.etPhone.text.toString()
                .isEmpty() || mBinding.tvReceiverAddr.text.toString()
                .isEmpty() || mBinding.etDetailedAddress.text.toString().isEmpty()
        ) {
            toast(getString(R.string.receiver_info_incomplete))
            return
        }
        if (!Utils.matchPhone(mBinding.etPhone.text.toString())) {
            toast(resources.getString(R.string.wrong_phone_number))
            return
        }
        if (mBinding.tvSendInfo1.text.toString().isEmpty()) {
            toast(getString(R.string.please_select_receiver_info))
            return
        } else if (mBinding.tvSendInfo2.text.toString().isEmpty()) {
            toast(getString(R.string.please_select_receiver_info))
            return
        } else if (mBinding.tvSendInfo3.text.toString().isEmpty()) {
            toast(getString(R.string.please_select_receiver_info))
            return
        }
        // A weight of "0" or "0.0" counts as missing, the same as an empty field.
        if (mBinding.etWeight.text.toString().isEmpty()) {
            toast(getString(R.string.please_input_goods_weight))
            return
        } else if (mBinding.etWeight.text.toString().toDouble() == 0.0) {
            toast(getString(R.string.please_input_goods_weight))
            return
        }
        var length = mBinding.etLength.text.toString()
        var width = mBinding.etWidth.text.toString()
        var high = mBinding.etHigh.text.toString()
        // The sum is checked only when all three dimensions are filled; for example, maxNum 150
        // with 60 + 50 + 50 = 160 stops here. Each single dimension is already capped at maxLength
        // by TextChanged.
        if (length.isNotEmpty() && width.isNotEmpty() && high.isNotEmpty()) {
            if (maxNum > 0 && length.toDouble() + width.toDouble() + high.toDouble() > maxNum) {
                var string = getString(R.string.cod_cannot_be_greater)
                var string1 = String.format(string, maxNum.toInt().toString())
                toast(string1)
                return
            }
        }
        // Printing needs one of the three printer connection flags on App.instance. With none set,
        // the printer route opens with request code BACK and no order is created, so the user has
        // to save again after connecting.
        if (isPrint) {
            if (!App.instance.isMiaoMiaoConnect) {
                if (!App.instance.isAilixiongConnect) {
                    if (!App.instance.isZhikeConnect) {
                        ARouter.getInstance()
                            .build("/activity/Print")
                            .navigation(this@PlaceOrderActivity, BACK)
                        return
                    }
                }
            }
            creatOrder()
        } else {
            creatOrder()
        }
    }

    /**
     *生成订单
     */
    private fun creatOrder() {
        // Only reads the form. The request itself is made by mViewModel.creatOrder, whose reply
        // goes to creatOrderSuccess or creatOrderFailed.
        lateinit var order: CreatOrder
        mViewModel.uiState.value = UiState.Loading
        order = CreatOrder()

        sendRecordsBean?.run {
            order.senderAddr = fdetailAddr
            order.senderArea = aid
            order.senderCity = cid
            order.senderPhone = fmobile
            order.senderMobile = fmobile
            order.senderName = fcontact
            order.senderPostCode = postCode
            order.senderProv = cityName
            order.senderTownCode = tid
            order.senderTownName = townName
            order.senderAreaName = areaName
            order.senderCityName = cityName
            // printNum is set to 1 only for an order being printed, and only inside the sender
            // block.
            if (isPrint) {
                order.printNum = 1
            }
        }
        var info = ReceiverInfo()

        // Region fields are applied in two passes, selectAddressBean and then recordsBean, so the
        // later source overwrites any field that both provide.
        selectAddressBean?.run {
            info.receiveTownCode = tid
            info.receiverArea = aid
            info.receiverAreaCode = aid
            info.receiverCity = cid
            info.receiverPostCode = postcode
            info.receiverProv = cityname
            info.receiveTownName = townname
            info.receiverAreaName = areaname
            info.receiverCityName = cityname
        }
        recordsBean?.run {
            info.receiveTownCode = tid
            info.receiverArea = aid
            info.receiverAreaCode = aid
            info.receiverCity = cid
            info.receiverPostCode = postCode
            info.receiverProv = cityName
            info.receiveTownName = townName
            info.receiverAreaName = areaName
            info.receiverCityName = cityName
        }
        // Optional numbers are sent only when their fields hold text. Empty fields leave the
        // ReceiverInfo defaults in place.
        var cod = mBinding.etCod.text.toString()
        if (cod.isNotEmpty()) {
            info.cod = cod.toDouble()
        }
        var htght = mBinding.etHigh.text.toString()
        if (htght.isNotEmpty()) {
            info.dimensionH = htght.toDouble()
        }
        var lengthS = mBinding.etLength.text.toString()
        if (lengthS.isNotEmpty()) {
            info.dimensionL = lengthS.toDouble()
        }
        var width = mBinding.etWidth.text.toString()
        if (width.isNotEmpty()) {
            info.dimensionW = width.toDouble()
        }
        info.note = mBinding.etRemarkInfo.text.toString()
        info.quantity = 1
        info.receiverMobile = mBinding.etPhone.text.toString()
        info.receiverName = mBinding.etReceiver.text.toString()
        info.receiverPhone = mBinding.etPhone.text.toString()
        info.productType = "EZ"
        info.serviceType = "DL"
        info.receiverAddr = mBinding.etDetailedAddress.text.toString()
        info.id = "1"
        info.freight = fee
        // Prefers the address returned by the analysis call. Without one, the raw pasted text is
        // sent.
        if (addressForParse.isEmpty()) {
            info.parseAddress = mBinding.etIntelligentAnalysis.text.toString()
        } else {
            info.parseAddress = addressForParse
        }
        if (mBinding.cbAddr.isChecked) {
            info.saveReceiver = 1
        } else {
            info.saveReceiver = 0
        }
        // tvVolumeWeight holds text such as "1.3KG", and dropping the last two characters leaves
        // "1.3".
        var vweight = mBinding.tvVolumeWeight.text.toString()
        if (vweight.isNotEmpty()) {
            info.vweight = vweight.substring(0, vweight.length - 2).toDouble()
        }
        var weight = mBinding.etWeight.text.toString()
        if (weight.isNotEmpty()) {
            info.weight = weight.toDouble()
        }
        // realWeight is the larger of the typed weight and the volume weight.
        info.realWeight = getRealWeight().toDouble()
        // Every order carries exactly one ReceiverInfo, with quantity 1.
        val arrayListOf = arrayListOf<ReceiverInfo>()
        arrayListOf.add(info)
        order.receiverInfoList = arrayListOf
        mViewModel.creatOrder(order, creatOrderSuccess(), creatOrderFailed())
    }

    /**
     * Returns the heavier value as text: weight "2" with "3.5KG" gives "3.5", and weight "5" gives
     * "5". An empty tvVolumeWeight returns the weight. saveOrder has already made sure the weight
     * is not empty.
     */
    private fun getRealWeight(): String {
        var vweight = mBinding.tvVolumeWeight.text.toString()
        var weight = mBinding.etWeight.text.toString()
        if (vweight.isNotEmpty()) {
            val substring = vweight.substring(0, vweight.length - 2)
            if (weight.toDouble() < substring.toDouble()) {
                return substring.toString()
            }
        }
        return weight
    }

    /**
     * 生成订单 成功
     */
    fun creatOrderSuccess(): (CreatOrderResult?) -> Unit = {
        mViewModel.uiState.value = UiState.Normal
        toast(getString(R.string.submit_success))
        it?.run {
            // Printing follows only a non-null result. With a null result the toast still shows
            // but the form is not cleared. When isPrint is false the form is cleared at once, and
            // on the printing paths clearData runs after the print job is handed off.
            if (isPrint) {
                // One printer flag selects print() and PrintBitmapManager. Otherwise the order
                // goes through printLabel and PrintLabelUtil.
                if (App.instance.isZhikeConnect) {
                    print(it)
                } else {
                    printLabel(it)
                }
            } else {
                clearData()
            }
        }
    }

    /**
     *打印面单
     */
    private fun printLabel(data: CreatOrderResult) {
        // Label addresses join detail and region into one line each: sender detail then region,
        // and receiver detail then the tvReceiverAddr text. The form must still hold the submitted
        // values here, which is why clearData comes last.
        val printLabel = PrintLabel()
        printLabel.billCode = data.mailNo
        printLabel.codFee = data.codFee
        printLabel.orderId = data.orderId
        sendRecordsBean?.run {
            printLabel.senderName = fcontact
            printLabel.senderPhone = fmobile
            printLabel.senderAddr =
                "${fdetailAddr} $townName $areaName $cityName $postCode"
        }
        printLabel.receiverName = mBinding.etReceiver.text.toString()
        printLabel.receiverPhone = mBinding.etPhone.text.toString()
        printLabel.receiverAddr =
            "${mBinding.etDetailedAddress.text.toString()} ${mBinding.tvReceiverAddr.text.toString()}"
        printLabel.remark = mBinding.etRemarkInfo.text.toString()
        printLabel.cod = mBinding.etCod.text.toString()
        PrintLabelUtil(this).initViewsOne(printLabel)
        toast(getString(R.string.send_print_finish))
        clearData()
    }

    /**
     *打印
     */
    private fun print(data: CreatOrderResult) {
        // Unlike printLabel, region and detail stay on separate fields, freight amounts come from
        // data.freightVO, and sizes are copied as displayed, so vweight keeps its "KG" suffix.
        // Constructing PrintBitmapManager with the bean is the only call made, and the instance is
        // not kept.
        val printBean = PrintBean()
        printBean?.run {
            printBean.mailNo = data.mailNo
            printBean.codFee = data.codFee
            printBean.sortingCode = data.sortingCode
            printBean.orderId = data.orderId
            printBean.realFee = data.freightVO.realFee
            printBean.standardFee = data.freightVO.standardFee
            printBean.totalFee = data.freightVO.totalFee
            printBean.insuranceFee = data.freightVO.insuranceFee
            sendRecordsBean?.run {
                printBean.senderName = fcontact
                printBean.senderPhone = fmobile
                printBean.senderAddr = "$townName $areaName $cityName $postCode"
                printBean.senderAddr1 = fdetailAddr
                printBean.receiverName = mBinding.etReceiver.text.toString()
                printBean.receiverPhone = mBinding.etPhone.text.toString()
                printBean.receiverAddr = mBinding.tvReceiverAddr.text.toString()
                printBean.receiverAddr1 = mBinding.etDetailedAddress.text.toString()
                printBean.weight = mBinding.etWeight.text.toString()
                printBean.weightFee = ""
                printBean.vweight = mBinding.tvVolumeWeight.text.toString()
                printBean.long = mBinding.etLength.text.toString()
                printBean.width = mBinding.etWidth.text.toString()
                printBean.vweight = mBinding.tvVolumeWeight.text.toString()
                printBean.high = mBinding.etHigh.text.toString()
            }
            printBean.cod = mBinding.etCod.text.toString()
            printBean.remark = mBinding.etRemarkInfo.text.toString()
            printBean.printNum = "1"
            PrintBitmapManager(this@PlaceOrderActivity, null, this@PlaceOrderActivity, printBean)
            toast(getString(R.string.send_print_finish))
            clearData()
        }
    }

    /**
     *清空页面数据
     */
    private fun clearData() {
        // Always empties the receiver, remark and analysis text and unticks cbAddr. With ivLock
        // checked, weight and COD carry over to the next order; otherwise weight returns to "1"
        // and COD to empty. ivLock1 checked keeps the three dimensions and the volume weight. Each
        // setText runs that field's watchers, so the next button turns grey again.
        mBinding.etIntelligentAnalysis.setText("")
        mBinding.etReceiver.setText("")
        mBinding.etPhone.setText("")
        mBinding.tvReceiverAddr.setText("")
        mBinding.etDetailedAddress.setText("")
        mBinding.etRemarkInfo.setText("")
        mBinding.cbAddr.isChecked = false
        if (!mBinding.ivLock.isChecked) {
            mBinding.etWeight.setText("1")
            mBinding.etCod.setText("")
        }
        if (!mBinding.ivLock1.isChecked) {
            mBinding.etLength.setText("")
            mBinding.etWidth.setText("")
            mBinding.etHigh.setText("")
            mBinding.tvVolumeWeight.setText("")
        }
        isPrint = false
    }

    /**
     * 生成订单 失败
     */
    fun creatOrderFailed(): (Int, String) -> Unit = { code, msg ->
        mViewModel.uiState.value = UiState.Normal
        isPrint = false
        toast(msg)
    }

    /**
     *长宽高设置
     */
    private fun TextChanged(editText: EditText) {
        // Each dimension field gets this watcher. It keeps at most one decimal, caps the value at
        // maxLength and recomputes the volume weight.
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                var myEditable = p0.toString()
                if (myEditable.isNotEmpty()) {
                    // Each dimension is capped on its own; for example, maxLength 100 and input
                    // 120 give "100" plus a toast.
                    if (maxLength > 0 && myEditable.toDouble() > maxLength
                    ) {
                        var string = getString(R.string.length_cannot_be_greater)
                        var string1 = String.format(string, maxLength.toInt().toString())
                        toast(string1)
                        editText.setText(maxLength.toInt().toString())
                        editText.setSelection(maxLength.toInt().toString().length)
                        calculationVolumeWeight(editText)
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val temp = p0.toString()
                // Cuts the text to one digit after the dot. In "12.34" the dot is at index 2 and 2
                // + 2 < 5, so it becomes "12.3". The setText re-enters this watcher with the
                // shorter text.
                if (temp.contains(".")) {
                    val posDot = temp.indexOf(".")
                    if (posDot + 2 < temp.length) {
                        val subString = temp.substring(0, posDot + 2)
                        editText.setText(subString)
                        editText.setSelection(subString.length)
                    }
                }
                // Runs on every change, so tvVolumeWeight follows each keystroke.
                calculationVolumeWeight(editText)
            }
        })
    }

    /**
     * 体积重
     */
    private fun calculationVolumeWeight(editText: EditText) {
        // Needs all three sizes. Volume weight is L × W × H / 6000, rounded to one decimal by
        // CalcUtils.round: 40 × 30 × 20 = 24000 gives "4KG", and 33 × 22 × 11 = 7986 gives 1.331,
        // shown as "1.3KG". If any size is empty, the result is cleared.
        var length = mBinding.etLength.text.toString()
        var width = mBinding.etWidth.text.toString()
        var high = mBinding.etHigh.text.toString()
        if (!length.isNullOrEmpty() && !width.isNullOrEmpty() && !high.isNullOrEmpty()) {
            var i = length.toDouble() * width.toDouble() * high.toDouble()
            val vweight = i / 6000
            // Over maxVWeight, the field just edited is emptied and a toast is shown. Emptying it
            // re-runs its watcher, which then finds a missing size and clears tvVolumeWeight.
            if (maxVWeight > 0 && vweight > maxVWeight
            ) {
                editText.setText("")
                var string1 =
                    String.format(getString(R.string.vweight_cannot_be_greater), maxVWeight.toInt().toString())
                toast(string1)
                return
            }
            var format = formatDouble(CalcUtils.round(vweight, 1))
            mBinding.tvVolumeWeight.text = "${format}KG"
        } else {
            mBinding.tvVolumeWeight.text = ""
        }
    }

    /**
     * 结果
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Set for every result, cancelled ones too, so the onResume that follows skips the
        // clipboard prompt.
        isBack = true
        if (requestCode == SENDADDR && resultCode == Activity.RESULT_OK) {
            // Each branch casts the "data" extra to the bean type that its request code returns.
            var bean = data?.getSerializableExtra("data") as SelectAddressBean
            selectAddressBean = bean
            recordsBean = null
            receiveAreaCode = bean.aid
            mBinding.tvReceiverAddr.text =
                "${bean.townname} ${bean.areaname} ${bean.cityname} ${bean.postcode}"
        } else if (requestCode == SENDADDRBOOK && resultCode == Activity.RESULT_OK) {
            // A sender from the address book fills the same three lines as the default-address
            // reply.
            var bean = data?.getSerializableExtra("data") as RecordsBean
            sendRecordsBean = bean
            senderCityCode = bean.cid
            setVisible(mBinding.llSendInfo, true)
            mBinding.tvSendInfo1.text = "${bean.fcontact} ${bean.fmobile}"
            mBinding.tvSendInfo2.text = bean.fdetailAddr
            mBinding.tvSendInfo3.text =
                "${bean.townName} ${bean.areaName} ${bean.cityName} ${bean.postCode}"
        } else if (requestCode == RECEIVEADDRBOOK && resultCode == Activity.RESULT_OK) {
            // A receiver from the address book fills name, phone, region and detail, and clears
            // selectAddressBean so that creatOrder uses only this bean.
            var bean = data?.getSerializableExtra("data") as RecordsBean
            selectAddressBean = null
            recordsBean = bean
            receiveAreaCode = bean.cid
            mBinding.etReceiver.setText(bean.fcontact)
            mBinding.etPhone.setText(bean.fmobile)
            mBinding.tvReceiverAddr.setText("${bean.townName} ${bean.areaName} ${bean.cityName} ${bean.postCode}")
            mBinding.etDetailedAddress.setText(bean.fdetailAddr)
        } else if (requestCode == PACKING && resultCode == Activity.RESULT_OK) {
            // Sizes are set one at a time, so each runs its watcher. The volume weight is
            // recomputed after each one and ends with all three packaging sizes, and the maxLength
            // cap applies to each.
            val bean = data?.getSerializableExtra("data") as PackagingBean
            mBinding.etLength.setText(bean.flong.toString())
            mBinding.etWidth.setText(bean.fwidth.toString())
            mBinding.etHigh.setText(bean.fheight.toString())
        }
    }

    /**
     *检测剪切板
     */
    private fun shownotClipboarad(content: String) {
        // Returns while a clipboard dialog is open, so repeated resumes do not stack dialogs.
        if (clipboaradDialog?.isShowing == true) return
        clipboaradDialog = Dialog(this, R.style.Dialog)
        val inflate = LayoutInflater.from(this).inflate(R.layout.dialog_clipboarad, null)
        clipboaradDialog?.setContentView(inflate)
        val layoutParams = inflate.layoutParams
        // The dialog is 80% of the screen width, and the message scrolls within at most 70% of the
        // screen height.
        layoutParams.width = (resources.displayMetrics.widthPixels * 0.8).toInt()
        inflate.layoutParams = layoutParams
        clipboaradDialog?.setCanceledOnTouchOutside(false)
        clipboaradDialog?.show()
        val tip = inflate.findViewById<TextView>(R.id.tv_msg)
        tip.movementMethod = ScrollingMovementMethod.getInstance()
        tip.maxHeight = (resources.displayMetrics.heightPixels * 0.7).toInt()
        val cancle = inflate.findViewById<TextView>(R.id.tv_cancle)
        val clear = inflate.findViewById<TextView>(R.id.tv_clear)
        val copy = inflate.findViewById<TextView>(R.id.tv_copy)
        tip.text = content
        // Cancel leaves the clipboard as it is, so the prompt returns on a later resume when
        // isBack is false.
        cancle.setOnClickListener {
            currentFocus?.clearFocus()
            clipboaradDialog?.dismiss()
        }
        // Emptying the clipboard stops the same text from being offered again.
        clear.setOnClickListener {
            clipboaradDialog?.dismiss()
            UtilClipBoard.clearClipboard()
        }
        // Puts the text in etIntelligentAnalysis, then starts analysisAddress, which clears the
        // receiver fields first.
        copy.setOnClickListener {
            clipboaradDialog?.dismiss()
            mBinding.etIntelligentAnalysis.setText(content)
            analysisAddress(content)
        }

    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Leaving through home or recents resets isBack, so the clipboard is offered again when
        // the user comes back, possibly with text copied elsewhere.
        isBack = false
        //離開時清空焦點
        var view = currentFocus
        view?.clearFocus()
        KeybordUtil.closeKeybord(this)
    }

    /**
     *地址填充选择弹框
     */
    internal fun showAddressDialog() {
        // Two-button dialog. Each button's handler is a separate listener class that is given the
        // dialog.
        val dialog =
            CustomDialog.Builder(this)
                .view(R.layout.dialog_batch_address_tips)
                .cancelTouchout(true)
                .setCancelable(true)
                .build()
        dialog.show()
        val tvCancle = dialog.findViewById<TextView>(R.id.tv_cancel)
        val tvSure = dialog.findViewById<TextView>(R.id.tv_ok)
        tvCancle.setOnClickListener(PlaceOrderActivityAddressDialogClose1(dialog))
        tvSure.setOnClickListener(PlaceOrderActivityAddressDialogClose2(dialog))
    }


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    private fun getRootView(context: Activity): View {
        return (context.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
    }

    private fun getTouchTarget(rootView: View, x: Int, y: Int): View? {
        val views = rootView.touchables
        for (view in views) {
            if (isTouchPointInView(view, x, y)) {
                return view
            }
        }
        return null
    }

    private fun isTouchPointInView(view: View?, x: Int, y: Int): Boolean {
        if (view == null) {
            return false
        }
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.measuredWidth
        val bottom = top + view.measuredHeight
        return x in left..right && y >= top && y <= bottom
    }

    /**
     *触摸点是否在输入框之外
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            //获取控件在窗口中的位置
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            //点击的是输入框区域，保留点击EditText的事件
            return event.x <= left || event.x >= right
                    || event.y <= top || event.y >= bottom
        }
        //如果焦点不是EditText则忽略
        return false
    }

    override fun layoutId(): Int = R.layout.activity_place_order
}
