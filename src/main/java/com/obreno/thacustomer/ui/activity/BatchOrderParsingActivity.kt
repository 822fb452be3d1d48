/*
 * Turns pasted or clipboard text into a list of parsed delivery orders and lets the user correct
 * each one before handing the list back. Text is split on "-end-" markers, and each chunk goes
 * through the view model's analysis1. Results arrive in onGetSuccess, which fills listAnalysis and
 * the address adapter and puts incomplete (error) entries first. Tapping an entry opens a bottom
 * dialog whose fields are bound, limited by text watchers against the MaxValue limits, and written
 * back into the Analysis by save. Address and packaging pickers return through onActivityResult
 * into the open dialog, and onBackPressed returns the edited list and the accepted clipboard text.
 */
package com.obreno.thacustomer.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.obreno.baselib.setVisible
import com.obreno.baselib.utils.DensityUtils
import com.obreno.thacustomer.R
import com.obreno.thacustomer.adapter.BatchOrderAddrrssAdapter
import com.obreno.thacustomer.adapter.BatchOrderParsingAdapter
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.bean.Analysis
import com.obreno.thacustomer.bean.MaxValue
import com.obreno.thacustomer.bean.PackagingBean
import com.obreno.thacustomer.bean.SelectAddressBean
import com.obreno.thacustomer.databinding.ActivityBatchOrderParsingBinding
import com.obreno.thacustomer.interfaces.BatchOrderParsingAction
import com.obreno.thacustomer.mk.UserInfoMk
import com.obreno.thacustomer.uitls.UtilClipBoard
import com.obreno.thacustomer.uitls.Utils
import com.obreno.thacustomer.viewmodel.BatchOrderParsingViewModel
import com.obreno.thacustomer.views.MyLoadingDialog
import com.obreno.thacustomer.views.SimpleDividerDecoration

import java.io.Serializable

class BatchOrderParsingActivity : BizActivity<BatchOrderParsingViewModel, ActivityBatchOrderParsingBinding>() {
    /**
     * Adapter behind the main list; its data is the list returned by onBackPressed.
     */
    var madapter1: BatchOrderAddrrssAdapter? = null
    private var madapter: BatchOrderParsingAdapter? = null
    private var loading: Dialog? = null
    /**
     * Delete/edit callbacks for the list rows, installed on madapter1 in initSetup.
     */
    private var listener: BatchOrderAddrrssAdapter.OnDeleteClickLister? = null
    @JvmField
    var maxBean: MaxValue? = MaxValue()
    private var myLoadingDialog: MyLoadingDialog? = null
    @JvmField
    var analysisList: ArrayList<Analysis>? = ArrayList()
    @JvmField
    var string = ""
    override fun providerVMClass() = BatchOrderParsingViewModel::class.java
    private var mdialog: Dialog? = null
    private var analysis_dialog: Analysis? = null
    /**
     * These four limits stay 0 when the matching MaxValue string is empty, and every check on them
     * first tests > 0, so 0 means unchecked.
     */
    private var maxLength: Double = 0.toDouble()
    private var maxNum: Double = 0.toDouble()
    private var maxWeight: Double = 0.toDouble()
    private var maxVWeight: Double = 0.toDouble()
    private var clipboaradDialog: Dialog? = null
    /**
     * count is the number of parse requests sent in the current batch and addrCount is the number
     * of chunks; onGetSuccess closes the loading dialogs when they are equal.
     */
    private var count: Int = 0
    private var addrCount: Int = 0
    private var isFrist = true
    /**
     * Digits allowed after the decimal point by lengthfilter.
     */
    private var DECIMALDIGITS: Int = 1
    /**
     * Working list shown by madapter1, with error entries kept at the front by onGetSuccess.
     */
    var listAnalysis: ArrayList<Analysis> = ArrayList()
    /**
     * Wires the toolbar, adapters and parse/clear actions, converts the limits, then restores any
     * passed-in orders or text.
     */
    override fun initSetup() {
        mBinding.toolbar.setTitle(getString(R.string.batch_order_parsing))
        mBinding.toolbar.backView.setOnClickListener { onBackPressed() }
        madapter = BatchOrderParsingAdapter(ArrayList()).apply {
            setOnItemChildClickListener { _, _, _ -> }
        }

        madapter1 = BatchOrderAddrrssAdapter().apply {
            listener = object : BatchOrderAddrrssAdapter.OnDeleteClickLister {
                override fun onDeleteClick(view: View?, position: Int) {
                    mBinding.recyclerView.closeMenu()
                    madapter1?.deleteItenData(position)
                    toast(getString(R.string.delete_success))
                    // Re-reads the adapter's list after a delete so the error count in
                    // setErrorTips matches what is shown.
                    listAnalysis = madapter1?.getData()!!
                    setErrorTips()
                }

                // 编辑点击事件
                override fun onClick(bean: Analysis, position: Int) {
                    // 显示修改时的地址对话框
                    showReceiverDialog(bean, position)
                }

            }
            setOnDeleteClickListener(listener)
        }
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@BatchOrderParsingActivity, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(SimpleDividerDecoration(this@BatchOrderParsingActivity))
            adapter = madapter1
        }

        mBinding.setLisnetner(object : BatchOrderParsingAction {
            override fun remove() {
                mBinding.etParseinfo.setText("")
            }

            override fun parsing() {
                InterceptInfo(mBinding.etParseinfo.text.toString().trim())
            }
        })

        // Empty limit strings are skipped, leaving that limit at 0.
        if (maxBean != null) {
            if (maxBean!!.maxLength.isNotEmpty()) {
                maxLength = maxBean!!.maxLength.toDouble()
            }
            if (maxBean!!.maxSum.isNotEmpty()) {
                maxNum = maxBean!!.maxSum.toDouble()
            }
            if (maxBean!!.maxWeight.isNotEmpty()) {
                maxWeight = maxBean!!.maxWeight.toDouble()
            }
            if (maxBean!!.maxVolumeWeight.isNotEmpty()) {
                maxVWeight = maxBean!!.maxVolumeWeight.toDouble()
            }
        }

        // Passed-in orders are shown as they are, without parsing the text again.
        if (analysisList != null && analysisList!!.size > 0) {
            listAnalysis = analysisList!!
            madapter1?.setData(listAnalysis)
            setErrorTips()
        }

        if (string.isNotEmpty()) {
            mBinding.etParseinfo.setText(string)
        }
    }

    override fun onResume() {
        super.onResume()
        // Deferred with post on the decor view, so the clipboard is read after the window is set
        // up rather than during onResume itself.
        window.decorView.post {
            val clipContent = UtilClipBoard.getClipContent()
            if (clipContent.isNotEmpty()) {
                // No clipboard prompt is shown while the receiver edit dialog is open.
                if (mdialog != null && mdialog!!.isShowing) {

                } else
                    shownotClipboarad(clipContent)
            }
        }
    }

    //校验地址
    internal fun InterceptInfo(info: String) {

        // Clears previous results first, so even empty input leaves an empty list.
        listAnalysis = ArrayList()
        madapter1?.setData(listAnalysis)
        if (info.isEmpty()) return
        count = 0
        // Only uppercase END is lowered, so "-END-" and "-end-" both split. Example: "A -END-
        // B-end-" becomes "A -end- B-end-", splits into "A ", " B" and "", and the blank piece is
        // dropped, giving 2 chunks.
        val s = info.replace("END", "end")
        val infoList = s.split("-end-")
        val list = ArrayList<String>()
        if (infoList.isNotEmpty()) {
            for (item in infoList) {
                val newItem = item.trim()
                if (newItem.isNotEmpty()) {
                    list.add(newItem)
                }
            }
        }
        if (list.isNotEmpty()) {
            showLoading()
            // Set before the loop so the progress tips can show count/total.
            addrCount = list.size
            list.forEach {
                parseAddress(it.trim(), true)
            }

        }
    }

    private var isParse = true
    /**
     * boo true means batch parsing from the main box. False means re-parsing one address from the
     * edit dialog, whose result goes to setReciver instead of the list. isParse is one shared
     * field, so the latest call decides how every callback that comes back afterwards is handled.
     */
    private fun parseAddress(addr: String, boo: Boolean) {
        isParse = boo
        // Raised when a request is sent, not when it returns.
        count++
        if (myLoadingDialog == null) {
            myLoadingDialog = MyLoadingDialog(this)
        }
        val b = myLoadingDialog?.isShowing
        if (!b!!) {
            myLoadingDialog?.showLoading(false)
        }
        // Example: the third of five chunks shows "3/5"; a single chunk or a dialog re-parse shows
        // "1/1".
        if (addrCount > 1 && boo) {
            myLoadingDialog?.setLoadingTips("$count/$addrCount")
        } else
            myLoadingDialog?.setLoadingTips("1/1")
        // Results come back through the two lambdas built by onGetSuccess and onGetFailed.
        mViewModel.analysis1(boo, addr, onGetSuccess(), onGetFailed())

    }

    /**
     * Null results are ignored. In batch mode the loading dialogs close once count equals
     * addrCount, and count is already raised when each request is sent.
     */
    fun onGetSuccess(): (Analysis?) -> Unit = {
        if (it != null) {
            if (isParse) {
                if (it.error) {
                    // Incomplete results go to the front so they are seen first; complete ones are
                    // appended.
                    listAnalysis.add(0, it)
                } else {
                    listAnalysis.add(it)
                }
                madapter1?.setData(listAnalysis)
                if (count == addrCount) {
                    myLoadingDialog?.dismiss()
                    dissMiss()
                    setErrorTips()
                }
            } else {
                // Dialog re-parse: closes loading and refills the open edit dialog instead of
                // touching the list.
                myLoadingDialog?.dismiss()
                dissMiss()
                setReciver(it)
            }

        }
    }

    /**
     * Any failure closes both loading dialogs and shows the returned message; that chunk is not
     * added to the list.
     */
    fun onGetFailed(): (Int, String) -> Unit = { i: Int, s: String ->
        myLoadingDialog?.dismiss()
        dissMiss()
        toast(s)
    }

    //获取不完整的数量
    private fun getErrorOrder(): Int {
        // Counts entries flagged error; an empty list gives 0.
        var errorNum = 0
        if (listAnalysis.size > 0) {
            listAnalysis.forEach { bean ->
                if (bean.error) errorNum++
            }
        }
        return errorNum
    }

    /**
     * Fills the open edit dialog with a re-parsed result; every view lookup is null-safe, so
     * nothing is set when mdialog is null.
     */
    private fun setReciver(it: Analysis) {
        // save later writes into this object and stores it at the tapped position.
        analysis_dialog = it
        val receiver = mdialog?.findViewById<EditText>(R.id.et_receiver)
        val phone = mdialog?.findViewById<EditText>(R.id.et_phone)
        val area = mdialog?.findViewById<TextView>(R.id.et_area)
        val detailed = mdialog?.findViewById<EditText>(R.id.et_detailed)
        if (analysis_dialog != null) {
            receiver?.setText(analysis_dialog!!.receiverName)
            phone?.setText(analysis_dialog!!.receiverPhone)
            detailed?.setText(analysis_dialog!!.receiverDetailAddress)

            // Area text is town, area, city and postcode joined by single spaces, the same format
            // the dialog and the address picker use.
            val areaname = "${analysis_dialog!!.townname} ${analysis_dialog!!.areaname} ${analysis_dialog!!.cityname} ${analysis_dialog!!.postcode}"
            area?.text = areaname
        }
    }

    /**
     * Opens the edit dialog for one entry; position is kept in the listeners so save can replace
     * that row.
     */
    @SuppressLint("SetTextI18n")
    internal fun showReceiverDialog(bean: Analysis, position: Int) {
        analysis_dialog = bean
        // Only one edit dialog at a time.
        if (mdialog != null && mdialog!!.isShowing) return
        // Clears a region picked for an earlier entry, so save keeps this entry's own region
        // unless a new one is chosen here.
        selectAddressBean = null
        mdialog = Dialog(this, R.style.Dialog)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_receiver_info, null)
        mdialog?.setContentView(view)
        val layoutParams = view.layoutParams
        // Full screen width and 90% of the height, anchored to the bottom.
        layoutParams.width = resources.displayMetrics.widthPixels//设置宽度占比
        layoutParams.height = (resources.displayMetrics.heightPixels * 0.9).toInt()//设置高度占比
        view.layoutParams = layoutParams
        mdialog!!.window!!.setGravity(Gravity.BOTTOM) //display from the bottom
        mdialog!!.window!!.setWindowAnimations(R.style.myDialogstyle)
        mdialog!!.setCanceledOnTouchOutside(false)
        mdialog!!.show()

        val et_info = view.findViewById<TextView>(R.id.et_info)
        val iv_exit = view.findViewById<ImageView>(R.id.iv_exit)
        val tv_parse = view.findViewById<TextView>(R.id.tv_parse)
        val receiver = view.findViewById<EditText>(R.id.et_receiver)
        val phone = view.findViewById<EditText>(R.id.et_phone)
        val rl_choose = view.findViewById<RelativeLayout>(R.id.rl_choose)
        val detailed = view.findViewById<EditText>(R.id.et_detailed)
        val area = view.findViewById<TextView>(R.id.et_area)
        val tv_less = view.findViewById<TextView>(R.id.tv_less)
        val tv_plus = view.findViewById<TextView>(R.id.tv_plus)
        val et_remark = view.findViewById<EditText>(R.id.et_remark)
        val weight = view.findViewById<EditText>(R.id.et_weight)
        val et_cod = view.findViewById<EditText>(R.id.et_cod)
        val et_long = view.findViewById<EditText>(R.id.et_length)
        val et_width = view.findViewById<EditText>(R.id.et_width)
        val et_height = view.findViewById<EditText>(R.id.et_high)
        val tv_packag = view.findViewById<TextView>(R.id.tv_packag)
        val vWeight = view.findViewById<TextView>(R.id.tv_vweight)
        val save = view.findViewById<TextView>(R.id.tv_save)

        // Error entries only show the raw text and weight, leaving the other fields blank to be
        // filled in.
        if (bean.error) {
            if (analysis_dialog != null) {
                et_info.text = analysis_dialog!!.address
                weight.setText(analysis_dialog!!.weight)
            }
        } else {
            if (analysis_dialog != null) {
                et_info.text = analysis_dialog!!.address
                receiver.setText(analysis_dialog!!.receiverName)
                phone.setText(analysis_dialog!!.receiverPhone)
                detailed.setText(analysis_dialog!!.receiverDetailAddress)
                area.text =
                        analysis_dialog!!.townname + " " + analysis_dialog!!.areaname + " " + analysis_dialog!!.cityname + " " + analysis_dialog!!.postcode
                et_remark.setText(analysis_dialog!!.remark)
                et_cod.setText(analysis_dialog!!.cod)
                et_long.setText(analysis_dialog!!.long)
                et_width.setText(analysis_dialog!!.wdith)
                et_height.setText(analysis_dialog!!.high)
                vWeight.setText(analysis_dialog!!.vweight)
                weight.setText(analysis_dialog!!.weight)
            }
        }
        val filters = weight.filters

        weight.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // This only applies when maxWeight is above 0. Any input over maxWeight is replaced by
                // the whole-number part of maxWeight, so 7.9 gives "7". A negative value becomes
                // "0.1".
                if (p0.toString().isNotEmpty() && maxWeight > 0 && (p0.toString().toDoubleOrNull() ?: 0.0) > maxWeight) {
                    weight.setText(maxWeight.toInt().toString())
                    weight.setSelection(maxWeight.toInt().toString().length)
                    toast(String.format(getString(R.string.weight_cannot_be_greater_50), maxWeight.toInt().toString()))
                } else if (p0.toString().isNotEmpty() && (p0.toString().toDoubleOrNull() ?: 0.0) < 0) {
                    weight.setText("0.1")
                    weight.setSelection(3)
                }
            }

            // Keeps at most one digit after the point: for "12.345", indexOf('.') is 2, so the
            // text is cut at index 4, giving "12.3". setText calls this watcher again, but the
            // shorter text passes unchanged.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                var newText = p0.toString()
                var ss = newText.contains(".")
                if (ss) {
                    val selectPos = newText.indexOf(".") + 2
                    if (selectPos < newText.length) {
                        newText = newText.substring(0, selectPos)
                        weight.setText(newText)
                        weight.setSelection(newText.length)
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })

        et_cod.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // The COD limit comes from the VIP or the customer profile; a missing profile
                // gives 0, so any positive entry is clamped to "0".
                val maxCod = if (UserInfoMk.vipType) UserInfoMk.getUserOfVip()?.codMax else UserInfoMk.getUserOfCustomer()?.codMax
                val cod = maxCod?.toDouble() ?: 0.0
                if (p0.toString().isNotEmpty() && (p0.toString().toDoubleOrNull() ?: 0.0) > cod) {
                    et_cod.setText(cod.toInt().toString())
                    et_cod.setSelection(cod.toInt().toString().length)
                    toast(String.format(getString(R.string.cod_cannot_be_greater_12000), cod.toInt().toString()))
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
        val cod = et_cod.filters

        // Length, height and (below) width share one watcher that limits decimals, clamps to
        // maxLength and recalculates volume weight.
        convertFloat(et_long)
        convertFloat(et_height)

        tv_parse.setOnClickListener {
            if (et_info.text.toString().isNotEmpty()) {
                showLoading()
                // Re-parses only the dialog's text, with boo false so the result goes to
                // setReciver.
                parseAddress(et_info.text.toString(), false)
            }
        }

        iv_exit.setOnClickListener { mdialog?.dismiss() }

        tv_less.setOnClickListener {
            weightCal(false)
        }

        tv_plus.setOnClickListener {
            weightCal(true)
        }

        tv_packag.setOnClickListener {
            // The chosen packaging comes back in onActivityResult with PACKING.
            ARouter.getInstance().build("/activity/PackagingMaterial").navigation(this, PACKING)
        }

        save.setOnClickListener {
            if (analysis_dialog != null) save(analysis_dialog!!, position)
        }

        convertFloat(et_width)

        rl_choose.setOnClickListener {
            // The chosen region comes back in onActivityResult with SENDADDR.
            ARouter.getInstance().build("/activity/SelectAddress").navigation(this, SENDADDR)
        }

    }

    /**
     * Reads every value back from the dialog views, so it also sees text set by watchers,
     * setReciver and the pickers.
     */
    private fun save(bean: Analysis, position: Int) {
        val et_info = mdialog?.findViewById<TextView>(R.id.et_info)?.text.toString()
        val receiver = mdialog?.findViewById<EditText>(R.id.et_receiver)?.text.toString()
        val phone = mdialog?.findViewById<EditText>(R.id.et_phone)?.text.toString()
        val detailed = mdialog?.findViewById<EditText>(R.id.et_detailed)?.text.toString()
        val et_remark = mdialog?.findViewById<EditText>(R.id.et_remark)?.text.toString()
        val weight = mdialog?.findViewById<EditText>(R.id.et_weight)?.text.toString()
        val cod = mdialog?.findViewById<EditText>(R.id.et_cod)?.text.toString()
        val long = mdialog?.findViewById<EditText>(R.id.et_length)?.text.toString()
        val width = mdialog?.findViewById<EditText>(R.id.et_width)?.text.toString()
        val high = mdialog?.findViewById<EditText>(R.id.et_high)?.text.toString()
        val vWeight = mdialog?.findViewById<TextView>(R.id.tv_vweight)?.text.toString()
        val area = mdialog?.findViewById<TextView>(R.id.et_area)?.text.toString()

        // Receiver name, phone, detailed address and area are required; the remark, COD and sizes
        // are not.
        if (receiver.isEmpty() || phone.isEmpty() || detailed.isEmpty() || area.isEmpty()) {
            toast(getString(R.string.receiver_info_incomplete))
            return
        }

        if (!Utils.matchPhone(phone)) {
            toast(getString(R.string.wrong_phone_number))
            return
        }

        // The sum of the three sides is checked against maxNum: 30 + 20 + 10 = 60 is rejected when
        // maxNum is 50. If any side is empty the check is skipped.
        if (long.isNotEmpty() && width.isNotEmpty() && high.isNotEmpty() && maxNum > 0) {
            if ((long.toDouble() + width.toDouble() + high.toDouble()) > maxNum) {
                toast(String.format(getString(R.string.cod_cannot_be_greater), maxNum.toInt().toString()))
                return
            }
        }

        bean.apply {
            this.address = et_info
            this.receiverName = receiver
            this.receiverPhone = phone
            this.receiverDetailAddress = detailed
            // Region names and ids are only replaced when a region was picked in this dialog.
            if (selectAddressBean != null) {
                this.townname = selectAddressBean?.townname
                this.tid = selectAddressBean?.tid
                this.areaname = selectAddressBean!!.areaname
                this.aid = selectAddressBean!!.aid
                this.cityname = selectAddressBean!!.cityname
                this.cid = selectAddressBean!!.cid
                this.postcode = selectAddressBean?.postcode
            }
            this.remark = et_remark
            this.cod = cod
            this.weight = weight
            this.vweight = vWeight
            this.long = long
            this.wdith = width
            this.high = high
            // Saving always clears the error flag, so the entry leaves the error count but keeps
            // its place in the list.
            this.error = false
        }

        madapter1?.setItemData(bean, position)
        mdialog?.dismiss()
        setErrorTips()
    }

    /**
     * Shows the label followed by errors/total, e.g. 2 incomplete out of 7 gives "... 2/7"; hidden
     * when there are none.
     */
    internal fun setErrorTips() {

        if (getErrorOrder() > 0) {
            setVisible(mBinding.tvErrorNum, true)
            mBinding.tvErrorNum.text = "${getString(R.string.error_order_num)} ${getErrorOrder()}/${listAnalysis.size}"
        } else {
            setVisible(mBinding.tvErrorNum, false)
            mBinding.tvErrorNum.text = getString(R.string.error_order_num)
        }
    }

    // 增减、重量
    private fun weightCal(boo: Boolean) {
        // Adds or subtracts one from the weight field and leaves an empty field alone. With
        // formatDouble, 3 + 1 shows "4" and 2.5 + 1 shows "3.5"; 0.5 - 1 gives "-0.5", which the
        // weight watcher replaces with "0.1".
        if (mdialog == null) return
        val weight = mdialog?.findViewById<EditText>(R.id.et_weight)
        val weightNum = weight?.text.toString()
        if (weightNum.isEmpty()) return

        if (boo) {
            val weightD = weightNum.toDouble()
            weight?.setText(formatDouble(weightD + 1))
            weight?.setSelection(weight.text.toString().length)
        } else {
            val weightD = weightNum.toDouble()
            weight?.setText(formatDouble(weightD - 1))
            weight?.setSelection(weight.text.toString().length)
        }

    }

    /**
     * Whole values lose the ".0": 4.0 gives "4", while 3.5 rounds to 4, differs by 0.5 and keeps
     * Double.toString, "3.5".
     */
    private fun formatDouble(num: Double): String {
        val weight: String
        weight = if (Math.round(num) - num == 0.0) {
            num.toLong().toString()
        } else {
            num.toString()
        }
        return weight
    }

    /**
     * Region picked in the current edit dialog; reset each time the dialog opens.
     */
    private var selectAddressBean: SelectAddressBean? = null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picked region shows in the dialog at once but is only written to the entry by save.
        if (requestCode == SENDADDR && resultCode == Activity.RESULT_OK) {

            val addressBean = data?.getSerializableExtra("data") as SelectAddressBean
            val tv_area = mdialog?.findViewById<TextView>(R.id.et_area)
            addressBean?.let {
                selectAddressBean = it
                tv_area?.text =
                        it.townname + " " + it.areaname + " " + it.cityname + " " + it.postcode
            }
        } else if (requestCode == PACKING && resultCode == Activity.RESULT_OK) {
            // setText on the three size fields fires their convertFloat watchers, so the limits
            // and volume weight are applied to the packaging sizes too.
            val bean = data?.getSerializableExtra("data") as PackagingBean
            val et_long = mdialog?.findViewById<EditText>(R.id.et_length)
            val et_width = mdialog?.findViewById<EditText>(R.id.et_width)
            val et_height = mdialog?.findViewById<EditText>(R.id.et_high)
            et_long?.setText(bean.flong.toString())
            et_width?.setText(bean.fwidth.toString())
            et_height?.setText(bean.fheight.toString())
        }
    }

    // 输入框保留一位小数，超过最大长度截取
    private fun convertFloat(editText: EditText) {
        // Shared watcher for the three size fields.
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Values above maxLength are clamped to its whole part with a toast, e.g.
                // maxLength 60.5 and input 70 give "60".
                if (p0.toString().isNotEmpty() && maxLength > 0 && (p0.toString().toDoubleOrNull() ?: 0.0) > maxLength) {
                    toast(String.format(getString(R.string.length_cannot_be_greater), maxLength.toInt().toString()))
                    editText.setText(maxLength.toInt().toString())
                    editText.setSelection(maxLength.toInt().toString().length)
                    calculationVolumeWeight(editText)
                }
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                var newText = p0.toString()
                var ss = newText.contains(".")
                if (ss) {
                    val selectPos = newText.indexOf(".") + 2
                    if (selectPos < newText.length) {
                        newText = newText.substring(0, selectPos)
                        editText.setText(newText)
                        editText.setSelection(newText.length)
                    }
                }
                // Runs on every change, so the volume weight follows the three fields as they are
                // typed.
                calculationVolumeWeight(editText)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })
    }

    // 计算体积重
    private fun calculationVolumeWeight(editText: EditText) {
        // Volume weight is L × W × H / 6000, e.g. 60 × 40 × 30 = 72000 / 6000 = 12, shown as
        // "12.00KG". Any side that cannot be parsed counts as 0, and any empty side blanks the
        // label.
        val long = mdialog?.findViewById<EditText>(R.id.et_length)?.text.toString()
        val width = mdialog?.findViewById<EditText>(R.id.et_width)?.text.toString()
        val high = mdialog?.findViewById<EditText>(R.id.et_high)?.text.toString()
        when {
            long.isNotEmpty() && width.isNotEmpty() && high.isNotEmpty() -> {
                val vWeight = ((long.toDoubleOrNull() ?: 0.0) * (width.toDoubleOrNull() ?: 0.0) * (high.toDoubleOrNull() ?: 0.0)) / 6000
                // Over maxVWeight, the field just edited is cleared; that setText runs this again
                // with an empty side, which blanks the label.
                if (maxVWeight > 0 && vWeight > maxVWeight) {
                    editText.setText("")
                    toast(String.format(getString(R.string.vweight_cannot_be_greater), maxVWeight.toInt().toString()))
                    return
                }
                //体积重保留2位小数
                val f = String.format("%.2f", vWeight)
                mdialog?.findViewById<TextView>(R.id.tv_vweight)?.text = "${f}KG"
            }
            else -> {
                mdialog?.findViewById<TextView>(R.id.tv_vweight)?.text = ""
            }
        }
    }

    override fun onBackPressed() {
        // Back always reports RESULT_OK with the adapter's list under "list" and analysisString,
        // which is only set when clipboard text is accepted and otherwise stays empty.
        val lists = madapter1?.getData()
        val hashMap = Intent().apply {
            putExtra("list", lists as Serializable?)
            putExtra("analysisString", analysisString)
        }
        setResult(Activity.RESULT_OK, hashMap)
        finish()
    }

    /**
     * 显示剪贴板内容对话框
     *
     * @param content 剪贴板内容
     */
    private fun shownotClipboarad(content: String) {
        // Only one clipboard prompt at a time.
        if (clipboaradDialog != null && clipboaradDialog!!.isShowing) {
            return
        }
        clipboaradDialog = Dialog(this, R.style.Dialog)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_clipboarad, null)
        clipboaradDialog!!.setContentView(view)
        val layoutParams = view.layoutParams
        layoutParams.width = (resources.displayMetrics.widthPixels * 0.8).toInt()//设置宽度占比
        view.layoutParams = layoutParams
        clipboaradDialog!!.setCanceledOnTouchOutside(false)
        clipboaradDialog!!.show()

        val tv_msg = view.findViewById<TextView>(R.id.tv_msg)
        // The message scrolls inside a box limited to 70% of the screen height.
        tv_msg.movementMethod = ScrollingMovementMethod.getInstance()
        tv_msg.maxHeight = (resources.displayMetrics.heightPixels * 0.7).toInt()
        val tv_cancle = view.findViewById<TextView>(R.id.tv_cancle)
        val tv_clear = view.findViewById<TextView>(R.id.tv_clear)
        val tv_copy = view.findViewById<TextView>(R.id.tv_copy)
        tv_msg.text = content
        // Cancel leaves the clipboard as it is, so the prompt can appear again on the next
        // onResume; Clear also asks UtilClipBoard to empty it.
        tv_cancle.setOnClickListener {
            clipboaradDialog!!.dismiss()
        }
        tv_clear.setOnClickListener {
            clipboaradDialog!!.dismiss()
            UtilClipBoard.clearClipboard()
        }
        tv_copy.setOnClickListener {
            clipboaradDialog!!.dismiss()
            // Accepting fills the input box, remembers the text for onBackPressed and parses it at
            // once.
            analysisString = content
            mBinding.etParseinfo.setText(content)
            mBinding.etParseinfo.setSelection(content.length)

            InterceptInfo(content)
        }
    }

    companion object {
        /**
         * Request codes matched in onActivityResult for the address and packaging pickers.
         */
        private const val SENDADDR = 10001
        private const val PACKING = 10004
    }

    private var analysisString = ""
    override fun layoutId() = R.layout.activity_batch_order_parsing


    /**
     * An empty source (deletion) passes. Otherwise, when dest splits into more than one piece, the
     * incoming characters are cut short by s[1].length + 1 - DECIMALDIGITS; e.g. a one-character
     * second piece with DECIMALDIGITS 1 drops one character. Returning null keeps the input
     * unchanged.
     */
    var lengthfilter: InputFilter = object : InputFilter {
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
            //验证删除等按键
            if ("" == source.toString()) {
                return null
            }
            //限制小数点后的位数
            val s = dest.toString().split("//.")
            if (s.size > 1) {
                val i = s[1].length + 1 - DECIMALDIGITS
                if (i > 0) {
                    return source.subSequence(start, end - i)
                }
            }

            return null
        }
    }

    /**
     * A message with what 0 carries tip text into the loading_tips view of the loading dialog;
     * setLoadingTipNum sends such messages.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 0) {
                val tv = loading?.findViewById<TextView>(R.id.loading_tips)
                tv?.text = msg.obj.toString()
            }
        }
    }

    //显示加载框
    private fun showLoading() {
        // Only one loading dialog at a time; it cannot be dismissed with back or an outside tap.
        if (loading != null && loading!!.isShowing) {
            return
        }

        loading = Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar)
        val view = LayoutInflater.from(this).inflate(R.layout.widget_loading_dialog, null)
        loading!!.setContentView(view)
        loading!!.setCancelable(false) // 不可用“返回键”取消
        loading!!.setCanceledOnTouchOutside(false)
        loading?.apply {
            window?.apply {
                val params = attributes
                // A 150dp square, centered, with the background dimmed by half.
                params.dimAmount = 0.5f
                params.width = DensityUtils.dp2px(150)
                params.height = DensityUtils.dp2px(150)
                setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_white_radius_10))
                params.gravity = Gravity.CENTER
            }
        }

        val iv = view.findViewById<ImageView>(R.id.iv_loading_dialog)
        // The frame animation is started after the view has been laid out, through post.
        val background = iv?.background as AnimationDrawable
        iv?.post {
            if (background != null) {
                try {
                    background.start()
                } catch (e: OutOfMemoryError) {
                }
            }
        }

        loading?.show()
    }

    /**
     * 销毁加载框
     */
    private fun dissMiss() {
        // Dismisses the loading dialog only if it is showing, so repeated calls do nothing.
        if (loading != null && loading!!.isShowing) {
            loading!!.dismiss()
        }
    }

    /**
     * 设置加载提示文字(带次数)
     * @param tips
     */
    fun setLoadingTipNum(tips: String) {
        // The tip text goes through mHandler, so the view is updated on the thread that owns the
        // handler.
        val msg = Message()
        msg.what = 0
        msg.obj = tips
        mHandler.sendMessage(msg)
    }
}
