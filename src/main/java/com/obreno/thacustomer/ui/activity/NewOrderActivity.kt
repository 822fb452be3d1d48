/*
 * Collects one parcel's receiver and package details for a pickup order, either as a fresh entry
 * or by editing an entry already held in newOrder. On setup it loads goods categories and size
 * limits through NewOrderViewModel. It then wires listeners that keep the weight stepper between 1
 * and 20, restrict the phone field, and fill region fields from two address pickers, the parsing
 * service or a clipboard prompt. Region names and codes live only in newOrder, which is created on
 * demand when an address arrives, while typed values stay in the views until isCompleteData
 * validates them and saveOrder or addOrder copies them into OrderMk.orderData.receiverInfoList.
 */
package com.obreno.thacustomer.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.obreno.thacustomer.R
import com.obreno.thacustomer.adapter.NewOrderAdapter
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.base.UiState
import com.obreno.thacustomer.bean.Analysis
import com.obreno.thacustomer.bean.GoodsBean
import com.obreno.thacustomer.bean.MaxValue
import com.obreno.thacustomer.bean.RecordsBean
import com.obreno.thacustomer.bean.SelAddrData
import com.obreno.thacustomer.bean.SelectAddressBean
import com.obreno.thacustomer.bean.request.OrderRequestBean
import com.obreno.thacustomer.databinding.ActivityNewOrderBinding
import com.obreno.thacustomer.eventbus.PickupEvent
import com.obreno.thacustomer.mk.OrderMk
import com.obreno.thacustomer.mk.UserInfoMk
import com.obreno.thacustomer.uitls.CashierInputFilter
import com.obreno.thacustomer.uitls.DecimalFormatUtil
import com.obreno.thacustomer.uitls.FocusChangeHelp
import com.obreno.thacustomer.uitls.KeybordUtil
import com.obreno.thacustomer.uitls.LogUtils
import com.obreno.thacustomer.uitls.TextViewKeyUtil
import com.obreno.thacustomer.uitls.UtilClipBoard
import com.obreno.thacustomer.viewmodel.NewOrderViewModel
import com.obreno.thacustomer.views.AdressSelectDialog
import com.obreno.thacustomer.views.DividerItemDecoration

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import org.greenrobot.eventbus.EventBus

class NewOrderActivity : BizActivity<NewOrderViewModel, ActivityNewOrderBinding>() {
    private var feeType: Int = 0
    private var mAdapter: NewOrderAdapter? = null
    /**
     * Goods categories shown in the grid. onGoodsSuccess replaces the whole list, and each item's
     * checkStatus marks the selected one.
     */
    private var goodsList: ArrayList<GoodsBean> = ArrayList()
    /**
     * Entry being built or edited. Null at setup means a new order. It is created on demand once
     * an address is picked or parsed, because it is the only holder of region names and codes.
     * Saving or adding hands it to OrderMk and sets it back to null.
     */
    var newOrder: OrderRequestBean.ReceiverInfoListBean? = null
    /**
     * Selected category name, copied into the entry on save. In edit mode it is seeded from
     * newOrder so onGoodsSuccess can re-check the matching item.
     */
    private var goodsName: String? = null
    /**
     * Required receiver views that isCompleteData checks for emptiness.
     */
    private var viewList: ArrayList<View> = arrayListOf()
    /**
     * Grows by one per addOrder call. onDestroy posts a PickupEvent only when it is non-empty.
     */
    private var sizeList: ArrayList<Int> = arrayListOf()
    /**
     * Set by onActivityResult so that the onResume following a picker return skips the clipboard
     * prompt. onPause clears it again.
     */
    private var isBack = false
    /**
     * Larger of the typed weight and the volumetric weight, as computed in isCompleteData, and
     * stored as realWeight.
     */
    private var saveMaxWeight = "0.0"
    /**
     * Limits from getRatesLimit. Until that succeeds maxSum stays 0.0, so any positive length plus
     * width plus height fails validation.
     */
    private var maxLength: Double? = 0.0
    private var maxSum: Double? = 0.0
    /**
     * Upper bound for the plus button. The weight watcher clamps typed values to 20 separately.
     */
    private val maxWeight: Double = 20.0
    /**
     * Kept so shownotClipboarad can refuse to stack a second prompt on top of one that is already
     * showing.
     */
    private var clipboaradDialog: Dialog? = null
    /**
     * Last focused EditText seen by isShouldHideInput.
     */
    private var parentEditText: EditText? = null
    override fun providerVMClass(): Class<NewOrderViewModel>? = NewOrderViewModel::class.java
    var jumpGoods = 0

    /**
     * Order matters: initView creates the adapter and fills viewList before initData's callbacks
     * and initListener use them.
     */
    override fun initSetup() {
        initView()
        initData()
        initListener()
    }

    override fun layoutId(): Int {
        return R.layout.activity_new_order
    }

    private fun initView() {
        mBinding.toolbar.finish(this)
        mBinding.tvTac.hint = getString(R.string.please_select) + getString(R.string.tac2)
        // Goods grid with four columns, decorated by DividerItemDecoration. The adapter starts on
        // the empty goodsList and gets real data in onGoodsSuccess.
        mBinding.rvPhoto.addItemDecoration(
            DividerItemDecoration(
                this@NewOrderActivity,
                2,
                resources.getDimensionPixelOffset(R.dimen.dp_0_5),
                resources.getColor(R.color.colorHint)
            )
        )
        mBinding.rvPhoto.layoutManager = GridLayoutManager(this@NewOrderActivity, 4)
        mAdapter = NewOrderAdapter(goodsList)
        mBinding.rvPhoto.adapter = mAdapter
        // Labels tv1 to tv5 each pass the asterisk and red to TextViewKeyUtil.setSpecifiedText.
        TextViewKeyUtil.setSpecifiedText(
            mBinding.tv1, "*", resources.getColor(R.color.red)
        )
        TextViewKeyUtil.setSpecifiedText(
            mBinding.tv2, "*", resources.getColor(R.color.red)
        )
        TextViewKeyUtil.setSpecifiedText(
            mBinding.tv3, "*", resources.getColor(R.color.red)
        )
        TextViewKeyUtil.setSpecifiedText(
            mBinding.tv4, "*", resources.getColor(R.color.red)
        )
        TextViewKeyUtil.setSpecifiedText(
            mBinding.tv5, "*", resources.getColor(R.color.red)
        )
        // Only these four fields are required by isCompleteData; dimensions and weight are checked
        // separately.
        viewList.add(mBinding.etReceiveName)
        viewList.add(mBinding.etReceiverPhone)
        viewList.add(mBinding.etReceiverAddr)
        viewList.add(mBinding.tvTac)
        // A preset newOrder switches the screen to edit mode: a different title, no add-another
        // button, and the confirm button moved from the right edge to the centre. The move adds
        // CENTER_IN_PARENT and clears ALIGN_PARENT_RIGHT by passing 0 as the subject.
        if (newOrder == null) {
            mBinding.toolbar.setTitle(getString(R.string.new_order))
        } else {
            mBinding.toolbar.setTitle(getString(R.string.parcels_data))
            mBinding.tvAddData.visibility = View.GONE
            val layoutParams =
                mBinding.tvConfirm.layoutParams as RelativeLayout.LayoutParams
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0)
            // Remembered so onGoodsSuccess re-selects the entry's category instead of defaulting
            // to the first one.
            goodsName = newOrder?.goodsName
        }
        mBinding.etReceiveName.setHintTextColor(resources.getColor(R.color.clr_c1c1c1))
        mBinding.etReceiverPhone.setHintTextColor(resources.getColor(R.color.clr_c1c1c1))
        mBinding.tvTac.setHintTextColor(resources.getColor(R.color.clr_c1c1c1))
        mBinding.etReceiverAddr.setHintTextColor(resources.getColor(R.color.clr_c1c1c1))
    }

    /**
     * Both requests start at once and complete independently. The edit-mode prefill below does not
     * wait for them.
     */
    private fun initData() {
        mViewModel.getGoods(
            onGoodsSuccess(),
            onGoodsFailed()
        )
        mViewModel.getRatesLimit(getValueLimitSuccess(), getValueLimitFailed())
        if (newOrder != null) {
            newOrder?.weight?.let {
                // formatString drops the fraction, for example 3.0 becomes 3, because the weight
                // field takes whole numbers.
                mBinding.etWeight.setText(formatString(it))

            }
            mBinding.etLength.setText(newOrder?.dimensionL)
            mBinding.etWidth.setText(newOrder?.dimensionW)
            mBinding.etHigh.setText(newOrder?.dimensionH)
            mBinding.etReceiveName.setText(newOrder?.receiverName)
            mBinding.etReceiverPhone.setText(newOrder?.receiverPhone)
            mBinding.etReceiverAddr.setText(newOrder?.receiverAddr)
            // The region line is rebuilt as town, area, city and postcode separated by spaces, the
            // same format the pickers produce.
            mBinding.tvTac.setText(
                StringBuilder().append(newOrder?.receiveTownName).append(" ")
                    .append(newOrder?.receiverAreaName).append(" ")
                    .append(newOrder?.receiverCityName).append(" ")
                    .append(newOrder?.receiverPostCode)
            )
            // The dimensions are rewritten through the one-decimal pattern, replacing the raw
            // values set just above.
            mBinding.etLength.setText(
                DecimalFormatUtil.getString(
                    newOrder?.dimensionL,
                    "##########.#"
                )
            )
            mBinding.etWidth.setText(
                DecimalFormatUtil.getString(
                    newOrder?.dimensionW,
                    "##########.#"
                )
            )
            mBinding.etHigh.setText(
                DecimalFormatUtil.getString(newOrder?.dimensionH, "##########.#")
            )
            // Restores the stepper look from the stored realWeight. Above 1 the minus button turns
            // red; at 20 or more the plus button turns grey. For example, 1.5 gives a red minus
            // and a red plus. A value that fails to parse leaves the default look because the
            // exception is caught and ignored.
            if (!TextUtils.isEmpty(newOrder?.realWeight)) {
                try {
                    val realWeight =
                        newOrder?.realWeight?.toDouble()
                    if (realWeight!! > 1) {

                        mBinding.tvLess.background =
                            resources.getDrawable(R.drawable.add_red_left_bg)
                        mBinding.tvLess.setImageResource(R.mipmap.less_white)
                        mBinding.tvWeightMsg.visibility = View.GONE

                        TextViewKeyUtil.setSpecifiedText(
                            mBinding.tv5, "*", resources.getColor(R.color.red)
                        )
                    } else {
                        mBinding.tvLess.background =
                            resources.getDrawable(R.drawable.add_gray_left_bg)
                        mBinding.tvLess.setImageResource(R.mipmap.less_gray)

                    }
                    if (realWeight >= 20) {
                        mBinding.tvAdd.background =
                            resources.getDrawable(R.drawable.add_gray_right_bg)
                        mBinding.tvAdd.setImageResource(R.mipmap.add_gray)
                        mBinding.tvWeightMsg.visibility = View.GONE
                        TextViewKeyUtil.setSpecifiedText(
                            mBinding.tv5, "*", resources.getColor(R.color.red)
                        )
                    } else {
                        mBinding.tvAdd.background =
                            resources.getDrawable(R.drawable.add_red_right_bg)
                        mBinding.tvAdd.setImageResource(R.mipmap.add_white)
                        mBinding.tvWeightMsg.visibility = View.GONE
                        TextViewKeyUtil.setSpecifiedText(
                            mBinding.tv5, "*", resources.getColor(R.color.red)
                        )
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    private fun initListener() {
        // One filter instance is shared by all three dimension fields.
        val filter = CashierInputFilter(true, 1)
        mBinding.etHigh.filters = arrayOf<InputFilter>(filter)
        mBinding.etWidth.filters = arrayOf<InputFilter>(filter)
        mBinding.etLength.filters = arrayOf<InputFilter>(filter)

        mBinding.etWeight.setIntergerFilter(1)
        // On blur, the name field resets etReceiveName's hint colour to the non-error state that
        // isCompleteData may have set.
        mBinding.etReceiveName.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    TextViewKeyUtil.setHintTextColor(mBinding.etReceiveName, false)
                }
            }
        mBinding.etReceiverAddr.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    TextViewKeyUtil.setHintTextColor(mBinding.etReceiveName, false)
                }
            }
        // On blur, a number shorter than 9 characters only triggers a toast. isCompleteData does
        // not check length, so the value stays as typed.
        mBinding.etReceiverPhone.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    TextViewKeyUtil.setHintTextColor(mBinding.etReceiveName, false)
                    val phoneNumber = mBinding.etReceiverPhone.text.toString()
                    if (phoneNumber.length < 9) {
                        toast(getString(R.string.phone_number_must_have10))
                    }
                }
            }
        // Leaving the field empty refills it with 1, the minimum weight.
        mBinding.etWeight.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                val trim = mBinding.etWeight.text.toString()
                if (!hasFocus) {
                    if (TextUtils.isEmpty(trim)) {
                        mBinding.etWeight.setText("1")
                    }
                }
            }
        mBinding.etWeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Normalises every edit: a leading 0 becomes 1, values above 20 are clamped to 20 with
            // a toast, and the plus and minus buttons are recoloured for the resulting value. The
            // setText calls re-enter this watcher. For example, typing 25 first runs a nested pass
            // with 20, and both passes end with a grey plus and a red minus.
            override fun afterTextChanged(s: Editable?) {
                var trim = s.toString()
                if (!TextUtils.isEmpty(trim)) {
                    // Any leading zero, as in 0 or 05, resets the whole value to 1.
                    if (trim.startsWith("0")) {
                        trim = "1"
                        mBinding.etWeight.setText("1")
                    }
                    // After the zero rule the parsed value is at least 1.
                    val weight = trim.toInt()
                    if (weight > 1) {
                        if (weight > 20) {
                            mBinding.etWeight.setText("20")
                            // Cursor goes after the two digits of 20.
                            mBinding.etWeight.setSelection(2)
                            toast(
                                String.format(
                                    getString(R.string.weight_cannot_be_greater_50),
                                    "20"
                                )
                            )
                            mBinding.tvAdd.background =
                                resources.getDrawable(R.drawable.add_gray_right_bg)
                            mBinding.tvAdd.setImageResource(R.mipmap.add_gray)

                        } else if (weight == 20) {
                            mBinding.tvAdd.background =
                                resources.getDrawable(R.drawable.add_gray_right_bg)
                            mBinding.tvAdd.setImageResource(R.mipmap.add_gray)
                        } else {
                            mBinding.tvAdd.background =
                                resources.getDrawable(R.drawable.add_red_right_bg)
                            mBinding.tvAdd.setImageResource(R.mipmap.add_white)
                        }
                        mBinding.tvLess.background =
                            resources.getDrawable(R.drawable.add_red_left_bg)
                        mBinding.tvLess.setImageResource(R.mipmap.less_white)
                        mBinding.tvWeightMsg.visibility = View.GONE
                        TextViewKeyUtil.setSpecifiedText(
                            mBinding.tv5, "*", resources.getColor(R.color.red)
                        )
                        // Keeps the cursor at the end after the re-entrant setText calls.
                        mBinding.etWeight.setSelection(mBinding.etWeight.text.toString().length)
                    } else {
                        mBinding.tvLess.background =
                            resources.getDrawable(R.drawable.add_gray_left_bg)
                        mBinding.tvLess.setImageResource(R.mipmap.less_gray)
                        mBinding.etWeight.setSelection(mBinding.etWeight.text.toString().length)
                    }
                } else {
                    mBinding.tvLess.background =
                        resources.getDrawable(R.drawable.add_gray_left_bg)
                    mBinding.tvLess.setImageResource(R.mipmap.less_gray)
                }
            }

        })
        // Decrements by one but never below 1. At 1 the value is set to 1 again and the handler
        // stops, and an empty field is left untouched. For example, 5 becomes 4.
        mBinding.tvLess.setOnClickListener {
            var weightStr = mBinding.etWeight.text.toString()
            if (!TextUtils.isEmpty(weightStr)) {
                var weight = weightStr.toInt()
                if (weight == 1) {
                    mBinding.etWeight.setText(weight.toString())
                    return@setOnClickListener
                }
                when {
                    weight > 0 -> {
                        weight = if (weight > 1) weight - 1 else 1
                    }
                }

                // setText triggers the weight watcher, which recolours both buttons for the new
                // value.
                mBinding.etWeight.setText(if (weight < 1 || weight == 0) 1.toString() else weight.toString())
            }
        }
        // Increments while below maxWeight, so 19 becomes 20 and 20 stays 20. The watcher then
        // greys the plus button.
        mBinding.tvAdd.setOnClickListener {
            var weightStr = mBinding.etWeight.text.toString()
            if (!TextUtils.isEmpty(weightStr)) {
                var weight = weightStr.toInt()
                if (weight < maxWeight) {
                    weight += 1
                    mBinding.etWeight.setText(weight.toString())
                }
            }
        }
        // Appends the entry to the order and clears the form so another parcel can be entered.
        mBinding.tvAddData.setOnClickListener {
            if (isCompleteData()) {
                addOrder()
            }
        }
        // When the check fails, the scroll view jumps to the top. Exceptions from saveOrder are
        // only logged, so the screen stays open.
        mBinding.tvConfirm.setOnClickListener {
            val completeData = isCompleteData()
            LogUtils.e("cxy--------->$completeData")
            if (completeData) {
                try {
                    saveOrder()
                } catch (e: Exception) {
                    LogUtils.e("cxy--------->$e")
                }
            } else {
                mBinding.nsv.fullScroll(View.FOCUS_UP)
            }
        }
        // Tapping a category closes the keyboard, tells the adapter which position was tapped, and
        // records its name for the next save.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            KeybordUtil.closeKeybord(this)
            if (goodsList.isNotEmpty()) {
                mAdapter?.notifyItemChangedData(position)
                goodsName = goodsList[position].goodsName

            }
        }
        // Request code 10001 comes back in onActivityResult carrying a SelectAddressBean.
        mBinding.tvTac.setOnClickListener {
            ARouter.getInstance().build("/activity/SelectAddress")
                .navigation(this@NewOrderActivity, 10001)
        }
        // Opens the saved-address list with type set to true. Request code 10002 comes back with a
        // RecordsBean that also carries contact details.
        mBinding.tvAddAddress.setOnClickListener {
            ARouter.getInstance().build("/activity/MyReceiveAddress")
                .withBoolean("type", true)
                .navigation(this@NewOrderActivity, 10002)
        }
        mBinding.tvClear.setOnClickListener {
            mBinding.etIntelligentAnalysis.setText(null)
        }
        // Sends non-empty text to the parsing service; results arrive in analysisSuccess.
        mBinding.tvParsing.setOnClickListener {
            val trim = mBinding.etIntelligentAnalysis.text.toString().trim()
            if (!TextUtils.isEmpty(trim)) {
                analysisAddress(trim)
            } else {
                toast(getString(R.string.Please_fill_address_information))
            }

        }
        // The first character must be 0; otherwise the field is cleared with a toast. Input longer
        // than 10 characters is cut to its first 10, so 01234567891 becomes 0123456789. Each
        // setText re-runs this watcher on the corrected text.
        mBinding.etReceiverPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                var eString = p0.toString()
                if (eString.length == 1 && "0" != eString) { // 限制输入手机号第一个数字为0
                    mBinding.etReceiverPhone.setText("")
                    toast(getString(R.string.phone_number_start_with0))
                    return
                }
                if (eString.length > 10) {
                    mBinding.etReceiverPhone.setText(eString.substring(0, 10))
                    mBinding.etReceiverPhone.setSelection(10)
                    toast(getString(R.string.phone_number_must_have10))
                    return
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    /**
     * Validates and derives weights in one pass. Empty required fields get the error hint colour
     * and fail, dimensions over maxSum fail with a toast, and an empty weight turns tv5 red and
     * shows the weight message. On success it sets vWeight and saveMaxWeight, which saveOrder and
     * addOrder read, so it must run before either of them.
     */
    private fun isCompleteData(): Boolean {
        //非空验证
        var isHave = 0
        for (view in viewList) {
            // Every empty field is counted and highlighted before returning, so all missing fields
            // show at once rather than only the first.
            if (view is TextView) {
                val text = view.text.toString()
                if (TextUtils.isEmpty(text.trim())) {
                    isHave++
                    TextViewKeyUtil.setHintTextColor(view, true)
                } else {
                    TextViewKeyUtil.setHintTextColor(view, false)
                }
            } else if (view is EditText) {
                val text = view.text.toString()
                if (TextUtils.isEmpty(text.trim())) {
                    isHave++
                    TextViewKeyUtil.setHintTextColor(view, true)
                } else {
                    TextViewKeyUtil.setHintTextColor(view, false)
                }
            }
        }
        if (isHave > 0) {
            return false
        }
        val length = mBinding.etLength.text.toString().trim()
        val width = mBinding.etWidth.text.toString().trim()
        val high = mBinding.etHigh.text.toString().trim()
        var l: Double = 0.0
        var w: Double = 0.0
        var h: Double = 0.0
        // Dimensions are optional. The sum limit applies only when all three are filled; otherwise
        // l, w and h stay 0 and vWeight comes out as 0.0.
        if (!TextUtils.isEmpty(length) && !TextUtils.isEmpty(width) && !TextUtils.isEmpty(high)) {
            l = length.toDouble()
            w = width.toDouble()
            h = high.toDouble()
            // Example: with maxSum 150.0, 60 + 50 + 45 = 155 is rejected and the toast ends with
            // 150.0.
            if (l + w + h > maxSum!!) {
                toast(getString(R.string.total_lwh) + maxSum)
                return false
            }
        }
        val weight = mBinding.etWeight.text.toString()
        if (TextUtils.isEmpty(weight)) {
            mBinding.tv5.setTextColor(resources.getColor(R.color.red))
            mBinding.tvWeightMsg.visibility = View.VISIBLE
            toast(getString(R.string.please_weight))
            return false
        } else {
            // Volumetric weight is the product of the dimensions divided by 6000, formatted to one
            // decimal with US symbols so the dot parses back. For example, 60 x 40 x 30 = 72000
            // gives 12.0.
            vWeight = (l * w * h) / 6000
            val format = DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US)).format(vWeight)
            vWeight = format.toDouble()
            // The heavier value wins. A typed 5 with vWeight 12.0 stores 12.0; a typed 15 stores
            // 15 as typed.
            saveMaxWeight =
                if (vWeight > weight.toDouble()) vWeight.toString() else weight
        }

        return true
    }

    /**
     * Clears loading, casts the server list to ArrayList and replaces goodsList. It then checks
     * one item: the one matching goodsName when a name is set, or else the first, whose name
     * becomes goodsName. An empty list leaves the adapter unchanged.
     */
    private fun onGoodsSuccess(): ((List<GoodsBean>) -> Unit) =
        { list ->
            mViewModel.uiState.value = UiState.Normal
            mViewModel.dismissLoading?.invoke()
            goodsList = list as ArrayList<GoodsBean>
            if (goodsList.isNotEmpty()) {
                if (!TextUtils.isEmpty(goodsName)) {
                    for (i in 0 until goodsList.size) {
                        if (goodsName == goodsList[i].goodsName) {
                            goodsList[i].checkStatus = true
                            break
                        }
                    }
                } else {
                    goodsList[0].checkStatus = true
                    goodsName = goodsList[0].goodsName
                }
                mAdapter?.setNewData(goodsList)
            }
        }


    /**
     * Failure only resets the UI state and shows the message; the grid keeps whatever data it had.
     */
    private fun onGoodsFailed(): ((Int, String) -> Unit) = { _, msg ->
        mViewModel.uiState.value = UiState.Normal
        toast(msg)
    }

    /**
     * Both pickers copy the chosen region's names and codes into newOrder, creating it if needed.
     * The saved-address picker also fills name, phone and detail address. isBack is set for any
     * result, cancelled ones included, so the onResume that follows skips the clipboard prompt.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        isBack = true
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            //地址
            val selectAddress = data?.getSerializableExtra("data") as SelectAddressBean
            mBinding.tvTac.setText(
                StringBuilder().append(selectAddress.townname).append(" ")
                    .append(selectAddress.areaname).append(" ").append(selectAddress.cityname)
                    .append(
                        " "
                    ).append(selectAddress.postcode)
            )
            if (newOrder == null) {
                newOrder = OrderRequestBean.ReceiverInfoListBean()
            }
            newOrder?.receiveTownName = selectAddress.townname
            newOrder?.receiverAreaName = selectAddress.areaname
            newOrder?.receiverCityName = selectAddress.cityname
            newOrder?.receiverPostCode = selectAddress.postcode
            newOrder?.receiverCity = selectAddress.cid
            newOrder?.receiveTownCode = selectAddress.tid
            newOrder?.receiverAreaCode = selectAddress.aid
            newOrder?.code = selectAddress.code
            newOrder?.receiverArea = selectAddress.aid

        } else if (requestCode == 10002 && resultCode == Activity.RESULT_OK) {
            //地址
            val selectAddress = data?.getSerializableExtra("data") as RecordsBean
            mBinding.etReceiveName.setText(selectAddress.fcontact)
            mBinding.etReceiverPhone.setText(selectAddress.fmobile)
            mBinding.tvTac.setText(
                StringBuilder().append(selectAddress.townName).append(" ")
                    .append(selectAddress.areaName).append(" ").append(selectAddress.cityName)
                    .append(
                        " "
                    ).append(selectAddress.postCode)
            )
            mBinding.etReceiverAddr.setText(selectAddress.fdetailAddr)
            if (newOrder == null) {
                newOrder = OrderRequestBean.ReceiverInfoListBean()
            }
            newOrder?.receiveTownName = selectAddress.townName
            newOrder?.receiverAreaName = selectAddress.areaName
            newOrder?.receiverCityName = selectAddress.cityName
            newOrder?.receiverPostCode = selectAddress.postCode
            newOrder?.receiverCity = selectAddress.cid
            newOrder?.receiveTownCode = selectAddress.tid
            newOrder?.receiverAreaCode = selectAddress.aid
            newOrder?.code = selectAddress.code
            newOrder?.receiverArea = selectAddress.aid
        }
    }


    /**
     * Volumetric weight from the last successful isCompleteData, saved as the entry's vweight.
     */
    private var vWeight = 0.0

    /**
     * Stores the limits and puts FocusChangeHelp on the three dimension fields using maxLength,
     * replacing their focus listeners. The tip shows maxSum without decimals, so 150.0 reads 150.
     */
    private fun getValueLimitSuccess(): ((MaxValue) -> Unit) = { value ->
        mViewModel.uiState.value = UiState.Normal
        if (value != null) {
            maxLength = value.maxLength.toDouble()
            maxSum = value.maxSum.toDouble()
            mBinding.etHigh.onFocusChangeListener = FocusChangeHelp(mBinding.etHigh, maxLength)
            mBinding.etWidth.onFocusChangeListener = FocusChangeHelp(mBinding.etWidth, maxLength)
            mBinding.etLength.onFocusChangeListener = FocusChangeHelp(mBinding.etLength, maxLength)
            mBinding.pickupLengthTips.text =
                String.format(getString(R.string.pickup_length_tips), formatString(maxSum.toString()))
        }
    }


    /**
     * On failure the limits stay 0.0, so filled dimensions cannot pass the sum check.
     */
    private fun getValueLimitFailed(): ((Int, String) -> Unit) = { _, msg ->
        mViewModel.uiState.value = UiState.Normal
        toast(msg)
    }


    /**
     * Writes the form into newOrder, then either overwrites an item in the shared list or appends
     * it. After that it opens the pickup order screen and finishes. If newOrder is null, nothing
     * is written and the screen stays.
     */
    private fun saveOrder() {
        LogUtils.e("cxy--------->$newOrder")
        if (newOrder != null) {
            newOrder?.realWeight = saveMaxWeight
            newOrder?.let {
                it.dimensionL = getText(mBinding.etLength)
            }
            newOrder?.let {
                it.dimensionW = getText(mBinding.etWidth)
            }
            newOrder?.let {
                it.dimensionH = getText(mBinding.etHigh)
            }
            newOrder?.let {
                it.receiverName = mBinding.etReceiveName.text.toString()
            }
            newOrder?.let {
                it.receiverPhone = mBinding.etReceiverPhone.text.toString()
            }
            newOrder?.let {
                it.receiverAddr = mBinding.etReceiverAddr.text.toString()
            }
            newOrder?.goodsName = goodsName
            newOrder?.vweight = vWeight.toString()
            newOrder?.let {
                it.weight = mBinding.etWeight.text.toString()
            }

            // A fromActivity of -1 appends. Any other value overwrites the slot given by position,
            // so position 2 replaces item 2.
            if (newOrder?.fromActivity != -1) {
                val position = newOrder?.position?.toInt()
                OrderMk.orderData.receiverInfoList[position!!] = newOrder
                toast(getString(R.string.modified_success))

            } else {
                OrderMk.orderData.receiverInfoList.add(newOrder)
                toast(getString(R.string.add_success))
            }
            newOrder = null
            ARouter.getInstance().build("/activity/PickupOrder").navigation(this)
            finish()
        }

    }

    /**
     * Same copy as saveOrder, but it always appends. It then clears every field, resets the weight
     * to 1 and re-marks the first category, so another parcel can be entered without leaving.
     * newOrder becomes null, so the next entry needs a fresh address choice to get region codes.
     */
    private fun addOrder() {
        if (newOrder != null) {
            newOrder?.realWeight = saveMaxWeight
            newOrder?.let {
                it.dimensionL = getText(mBinding.etLength)
            }
            newOrder?.let {
                it.dimensionW = getText(mBinding.etWidth)
            }
            newOrder?.let {
                it.dimensionH = getText(mBinding.etHigh)
            }
            newOrder?.let {
                it.receiverName = mBinding.etReceiveName.text.toString()
            }
            newOrder?.let {
                it.receiverPhone = mBinding.etReceiverPhone.text.toString()
            }
            newOrder?.let {
                it.receiverAddr = mBinding.etReceiverAddr.text.toString()
            }
            newOrder?.goodsName = goodsName
            newOrder?.let {
                it.weight = mBinding.etWeight.text.toString()
            }
            newOrder?.vweight = vWeight.toString()
            // Records that at least one entry was added, for onDestroy.
            sizeList.add(0)
            OrderMk.orderData.receiverInfoList.add(newOrder)
            newOrder = null
            // Setting 1 runs the weight watcher, which greys the minus button.
            mBinding.etWeight.setText("1")
            mBinding.etLength.setText(null)
            mBinding.etWidth.setText(null)
            mBinding.etHigh.setText(null)
            mBinding.etReceiveName.setText(null)
            mBinding.etReceiverPhone.setText(null)
            mBinding.etReceiverAddr.setText(null)
            mBinding.tvTac.setText(null)
            mBinding.etIntelligentAnalysis.setText(null)
            if (goodsList.size > 0) {
                goodsList[0].checkStatus = true
                goodsName = goodsList[0].goodsName
                mAdapter?.notifyItemChangedData(0)
            }
            toast(getString(R.string.add_success))
        }

    }

    /**
     * An empty dimension field is saved as 0.0; other text is returned trimmed.
     */
    private fun getText(v: EditText): String {
        return v.text.toString().trim().run {
            if (TextUtils.isEmpty(this)) {
                "0.0"
            } else {
                this
            }
        }
    }

    /**
     * Posts the new total only if this screen added entries. The count is the list size, or 0 when
     * the list is empty.
     */
    override fun onDestroy() {
        if (sizeList.size > 0) {
            val orderSize =
                if (OrderMk.orderData != null && OrderMk.orderData.receiverInfoList.size > 0) {
                    OrderMk.orderData.receiverInfoList.size
                } else {
                    0
                }
            EventBus.getDefault().post(PickupEvent(orderSize))
        }
        super.onDestroy()
    }

    /**
     * Shows loading while the parsing request runs; both callbacks reset the state.
     */
    private fun analysisAddress(address: String) {
        mViewModel.uiState.value = UiState.Loading
        mViewModel.analysis(address, analysisSuccess(), analysisFailed())
    }

    /**
     * With addressFlag 0, the parsed region is copied straight into newOrder. Any other flag fills
     * only the text fields and lets the user pick a region from sel_addr_data in a dialog, and
     * setAddr stores the choice. newOrder is created first in both cases, and a null result only
     * resets the UI state.
     */
    fun analysisSuccess(): ((Analysis) -> Unit) = {
        mViewModel.uiState.value = UiState.Normal
        it?.let {
            if (newOrder == null) {
                newOrder = OrderRequestBean.ReceiverInfoListBean()
            }
            if (it.addressFlag == 0) {
                mBinding.etReceiveName.setText(it.receiverName)
                mBinding.etReceiverPhone.setText(it.receiverPhone)
                mBinding.tvTac.setText(it.full)
                mBinding.etReceiverAddr.setText(it.receiverDetailAddress)
                newOrder?.receiveTownName = it.townname
                newOrder?.receiverAreaName = it.areaname
                newOrder?.receiverCityName = it.cityname
                newOrder?.receiverPostCode = it.postcode
                newOrder?.receiverCity = it.cid
                newOrder?.receiveTownCode = it.tid
                newOrder?.receiverAreaCode = it.aid
                newOrder?.code = it.code
                newOrder?.receiverArea = it.aid

            } else {
                mBinding.etReceiveName.setText(it.receiverName)
                mBinding.etReceiverPhone.setText(it.receiverPhone)
                mBinding.tvTac.setText(it.full)
                mBinding.etReceiverAddr.setText(it.receiverDetailAddress)
                addressDialog(it)
            }
        }
    }

    fun analysisFailed(): (Int, String) -> Unit = { _, msg ->
        mViewModel.uiState.value = UiState.Normal
        toast(msg)
    }

    /**
     * With no candidates there is no dialog, and the fields keep the parsed text. The callback is
     * registered with setOnClick, then read back and passed to setOnItemClick.
     */
    private fun addressDialog(bean: Analysis) {
        if (bean.sel_addr_data.size == 0) {
            return
        }
        AdressSelectDialog(this).apply {
            this.showAddrDialog(bean.postcode, bean.sel_addr_data)
            setOnClick(object : AdressSelectDialog.onItemClick {
                override fun itemClick(item: SelAddrData) {
                    this@NewOrderActivity.setAddr(item)
                }
            })
            setOnItemClick(this.getOnClick()!!)
        }
    }

    /**
     * Overwrites the region line and newOrder's region fields with the chosen candidate.
     * analysisSuccess has already created newOrder.
     */
    private fun setAddr(item: SelAddrData) {
        val full = item.full
        mBinding.tvTac.text = full
        newOrder?.receiveTownName = item.townname
        newOrder?.receiverAreaName = item.areaname
        newOrder?.receiverCityName = item.cityname
        newOrder?.receiverPostCode = item.postcode
        newOrder?.receiverCity = item.cid
        newOrder?.receiveTownCode = item.tid
        newOrder?.receiverAreaCode = item.aid
        newOrder?.code = item.code
        newOrder?.receiverArea = item.aid
    }

    /**
     * The clipboard check is posted to the decor view so it runs after the resume pass. It is
     * skipped after a picker return, when the clipboard is empty, or when the user is not logged
     * in. Focus is cleared in every case.
     */
    override fun onResume() {
        super.onResume()
        window.decorView.post {
            if (!isBack) {
                val clipContent = UtilClipBoard.getClipContent()
                if (clipContent.isNotEmpty() && UserInfoMk.isLogin()) {
                    shownotClipboarad(clipContent)
                }
            }
            this@NewOrderActivity.currentFocus?.clearFocus()
        }
    }

    /**
     * Builds a new dialog each time unless one is already showing. It is 80 percent of the screen
     * width, and the message scrolls within 70 percent of the screen height. Cancel just closes,
     * clear also empties the clipboard, and copy puts the text in the analysis box and parses it
     * at once.
     */
    private fun shownotClipboarad(content: String) {
        if (clipboaradDialog != null && clipboaradDialog?.isShowing!!) {
            return
        }
        clipboaradDialog = Dialog(this, R.style.Dialog)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_clipboarad, null)
        clipboaradDialog?.setContentView(view)
        val layoutParams = view.layoutParams
        layoutParams.width = (resources.displayMetrics.widthPixels * 0.8).toInt()
        view.layoutParams = layoutParams
        clipboaradDialog?.setCanceledOnTouchOutside(false)
        clipboaradDialog?.show()
        val tvMsg = view.findViewById<TextView>(R.id.tv_msg)
        tvMsg.movementMethod = ScrollingMovementMethod.getInstance()
        tvMsg.maxHeight = (resources.displayMetrics.heightPixels * 0.7).toInt()
        val tvCancle = view.findViewById<TextView>(R.id.tv_cancle)

        val tvClear = view.findViewById<TextView>(R.id.tv_clear)
        val tvCopy = view.findViewById<TextView>(R.id.tv_copy)
        tvMsg.text = content
        tvCancle.setOnClickListener {
            this@NewOrderActivity.currentFocus?.clearFocus()
            clipboaradDialog!!.dismiss()
        }
        tvClear.setOnClickListener {
            clipboaradDialog!!.dismiss()
            UtilClipBoard.clearClipboard()
        }
        tvCopy.setOnClickListener {
            clipboaradDialog!!.dismiss()
            mBinding.etIntelligentAnalysis.setText(content)
            analysisAddress(content)

        }

    }

    /**
     * Resetting isBack here means only the resume right after a picker result is exempt from the
     * prompt.
     */
    override fun onPause() {
        super.onPause()
        isBack = false
        this.currentFocus?.clearFocus()
        KeybordUtil.closeKeybord(this)
    }


    /**
     * On ACTION_DOWN the focused-field check runs before normal dispatch. Other actions skip the
     * Activity dispatch and go straight to the window, falling back to onTouchEvent; this is the
     * same path without onUserInteraction.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (isShouldHideInput(currentFocus, ev)) {
                val imm =
                    (getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager
            }
            return super.dispatchTouchEvent(ev)
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        return if (window.superDispatchTouchEvent(ev)) {
            true
        } else onTouchEvent(ev)
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时没必要隐藏
     *
     * @param v 焦点所在View
     * @param ev 点击事件
     * @return 是否隐藏
     */

    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        // Records the focused EditText and returns true when the touch lands outside its window
        // bounds; touches exactly on an edge count as outside. Example: a field at (40, 300) sized
        // 600 by 120 gives true for (700, 350) and false for (300, 350). Focus on anything that is
        // not an EditText returns false.
        if (v != null && v is EditText) {
            parentEditText = v
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }

        return false
    }

    /**
     * Truncates a numeric string to its whole part, so 12.7 becomes 12. Empty input and the
     * literal text null are returned unchanged.
     */
    private fun formatString(num: String?): String? {
        return if (TextUtils.isEmpty(num) || "null" == num) num else "${
            num?.toDouble()?.toInt()
        }"
    }
}
