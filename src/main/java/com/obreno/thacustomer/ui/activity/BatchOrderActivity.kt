/*
 * Drives a batch shipping-order screen. It restores a saved list of parsed receiver entries and
 * splits it into valid and error entries by their error flag, and it loads the sender address. On
 * submit it turns each valid entry into a ReceiverInfo inside one CreatOrder and sends that
 * through the view model. After success it either prints the results on a connected printer or
 * clears the valid entries. creatOrder, sendRecordsBean and the two entry lists are shared by
 * submission, printing and persistence. Printing looks receivers up in creatOrder, so it must run
 * before clearData replaces the order. Leftover entries are written back to DataSave in onDestroy,
 * which is where getAnalysis restores them from.
 */
package com.obreno.thacustomer.ui.activity

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obreno.baselib.setVisible
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.base.UiState
import com.obreno.thacustomer.bean.Analysis
import com.obreno.thacustomer.bean.CreatOrder
import com.obreno.thacustomer.bean.CreatOrderResult
import com.obreno.thacustomer.bean.MaxValue
import com.obreno.thacustomer.bean.PrintBean
import com.obreno.thacustomer.bean.PrintLabel
import com.obreno.thacustomer.bean.ReceiverInfo
import com.obreno.thacustomer.bean.RecordsBean
import com.obreno.thacustomer.databinding.ActivityBatchOrderBinding
import com.obreno.thacustomer.interfaces.BatchOrderAction
import com.obreno.thacustomer.print.PrintImage.PrintBitmapManager
import com.obreno.thacustomer.uitls.DataSave
import com.obreno.thacustomer.uitls.PrintLabeslUtil
import com.obreno.thacustomer.viewmodel.BatchOrderViewModel
import com.obreno.thacustomer.views.CustomDialog

class BatchOrderActivity : BizActivity<BatchOrderViewModel, ActivityBatchOrderBinding>() {

    /**
     * Set by print() (true) or save() (false) just before uploadOrder. uploadOrder reads it to set
     * printNum, and creatOrderSuccess reads it to choose between printing and clearing.
     */
    private var isPrint = false
    /**
     * Stays a default MaxValue until getRatesLimit succeeds; a failed request keeps the previous
     * value. It is passed to the parsing screen.
     */
    private var maxValue = MaxValue()
    /**
     * Entries whose error flag is false; only these become receivers on submission. Its size also
     * decides the style of the save button.
     */
    private var analysisList = ArrayList<Analysis>()
    /**
     * Entries whose error flag is true. They are never submitted, but they are kept, sent back to
     * the parsing screen and persisted together with analysisList.
     */
    private var erroList = ArrayList<Analysis>()
    private var sendRecordsBean = RecordsBean()
    /**
     * Raw text that travels to the parsing screen and back, and is persisted alongside the entry
     * list.
     */
    private var analysisString = ""
    /**
     * Full list last returned by the parsing screen, before it is split.
     */
    private var listResult = ArrayList<Analysis>()
    /**
     * Reused across submit attempts. After success, getReceiver reads its receiverInfoList to
     * match results; clearData replaces it.
     */
    private var creatOrder = CreatOrder()
    private var listIntent = ArrayList<Analysis>()
    override fun providerVMClass() = BatchOrderViewModel::class.java

    companion object {
        /**
         * Request codes for startActivityForResult-style navigation; onActivityResult handles
         * SENDINFO and RECEIINFO.
         */
        private const val SENDINFO = 10001
        private const val RECEIINFO = 10002
        private const val BACK = 10005
    }

    /**
     * Fetches the default sender address again whenever any of the three sender lines is still
     * empty, so a failed or empty earlier lookup is retried on return to the screen.
     */
    override fun onResume() {
        super.onResume()
        setSaveButStyle()
        if (mBinding.tvSendinfo1.text.toString()
                .isEmpty() || mBinding.tvSendinfo2.text.toString()
                .isEmpty() || mBinding.tvSendinfo3.text.toString().isEmpty()
        ) {
            getgetDefaultAddress()
        }
    }

    /**
     * Filled red style when at least one valid entry exists, outlined style otherwise. It is
     * called after every change to analysisList.
     */
    private fun setSaveButStyle() {
        if (analysisList.size > 0) {
            mBinding.tvSave.background = resources.getDrawable(R.drawable.new_but_red_gradual_bg)
            mBinding.tvSave.setTextColor(resources.getColor(R.color.white))
        } else {
            mBinding.tvSave.background = resources.getDrawable(R.drawable.new_but_red_boader_bg)
            mBinding.tvSave.setTextColor(resources.getColor(R.color.red))
        }
    }

    /**
     * Restores the persisted draft. If the stored JSON is null or empty, the lists and labels are
     * left unchanged. With 5 stored entries of which 2 are flagged, the count shows 3 and the
     * error label shows "<label> 2/5".
     */
    private fun getAnalysis() {
        val json = DataSave(this).getAnalysisList()
        val analysisString = DataSave(this).getAnalysisString()
        this.analysisString = analysisString
        if (!json.isNullOrEmpty() && json.isNotEmpty()) {
            val listType = object : TypeToken<ArrayList<Analysis>>() {}.type
            var list = ArrayList<Analysis>()
            list = Gson().fromJson<ArrayList<Analysis>>(json, listType)
            analysisList = ArrayList()
            erroList = ArrayList()
            if (list != null && list.size > 0) {
                analysisList = list.getList()
                erroList = list.getErroList()
            }
            mBinding.tvCount.text = list.getList().size.toString()
            if (erroList.size > 0) {
                setVisible(mBinding.tvErrorNum, true)
                mBinding.tvErrorNum.text =
                    getString(R.string.error_order_num) + " " + list.getErrorOrder().toString() + "/" + list.size.toString()
            } else {
                setVisible(mBinding.tvErrorNum, false)
                mBinding.tvErrorNum.text = getString(R.string.error_order_num)
            }
        }
    }

    /**
     * Wires the binding actions, then loads the value limit, the saved draft and the default
     * sender address in that order.
     */
    override fun initSetup() {
        mBinding.listener = object : BatchOrderAction {
            override fun selectSend() {
                ARouter.getInstance().build("/activity/MySendAddress").withBoolean("type", true)
                    .navigation(this@BatchOrderActivity, SENDINFO)
            }

            // Sends all entries, error entries first and then valid ones, so the parsing screen
            // can edit and return the whole set.
            override fun toReceive() {
                listIntent = ArrayList()
                listIntent.addAll(erroList)
                listIntent.addAll(analysisList)
                ARouter.getInstance().build("/activity/BatchAddressParsing").withSerializable("maxBean", maxValue)
                    .withSerializable("analysisList", listIntent)
                    .withString("string", analysisString)
                    .navigation(this@BatchOrderActivity, RECEIINFO)

            }

            // With any of the three printer flags set, the order is submitted and printed.
            // Otherwise the print screen is opened and nothing is submitted.
            override fun print() {
                isPrint = true
                if (App.instance.isMiaoMiaoConnect || App.instance.isAilixiongConnect || App.instance
                        .isZhikeConnect
                ) {
                    this@BatchOrderActivity.uploadOrder()
                } else {
                    ARouter.getInstance().build("/activity/Print")
                        .navigation(this@BatchOrderActivity, BACK)
                }
            }

            override fun save() {
                isPrint = false
                this@BatchOrderActivity.uploadOrder()

            }
        }
        // Tapping the error count behaves like tapping the receiver row.
        mBinding.tvErrorNum.setOnClickListener {
            mBinding.rlRecrive.performClick()
        }
        getValueLimit()
        getAnalysis()
        getgetDefaultAddress()
    }

    /**
     * Shows loading; both callbacks return the state to Normal.
     */
    private fun getValueLimit() {
        mViewModel.uiState.value = UiState.Loading
        val valueLimitFailed = getValueLimitFailed()
        mViewModel.getRatesLimit(getValueLimitSuccess(), valueLimitFailed)
    }

    /**
     * Builds the success callback that the view model invokes; a null result keeps the current
     * maxValue.
     */
    fun getValueLimitSuccess(): (MaxValue?) -> Unit {
        return { maxBean ->
            mViewModel.uiState.value = UiState.Normal
            if (maxBean != null) {
                maxValue = maxBean
            }

        }
    }

    fun getValueLimitFailed(): (Int, String) -> Unit {
        return { code, msg ->
            mViewModel.uiState.value = UiState.Normal
        }
    }

    /**
     * Shows loading while the view model looks up the default address; both callbacks reset the
     * state.
     */
    private fun getgetDefaultAddress() {
        mViewModel.uiState.value = UiState.Loading
        mViewModel.findDefaultAddress(getDefaultAddressSuccess(), getDefaultAddressFailed())
    }

    /**
     * Fills the three sender lines that uploadOrder and onResume check for emptiness. A null bean
     * leaves the earlier sender untouched.
     */
    fun getDefaultAddressSuccess(): (RecordsBean?) -> Unit {
        return { bean ->
            mViewModel.uiState.value = UiState.Normal
            if (bean != null) {
                sendRecordsBean = bean
                mBinding.tvSendinfo1.text = bean.fcontact + " " + bean.fmobile
                mBinding.tvSendinfo2.text = bean.fdetailAddr
                mBinding.tvSendinfo3.text =
                    bean.townName + " " + bean.areaName + " " + bean.cityName + " " + bean.postCode
            }
        }
    }

    fun getDefaultAddressFailed(): (Int, String) -> Unit {
        return { code, msg ->
            mViewModel.uiState.value = UiState.Normal
        }
    }

    /**
     * Submits only when all three sender lines have text and at least one valid entry exists;
     * otherwise it shows a toast and does nothing. Sender fields are copied from sendRecordsBean,
     * and senderProv receives cityName. printNum is assigned only when printing, so a CreatOrder
     * kept from an earlier attempt keeps its value until clearData replaces it.
     */
    private fun uploadOrder() {
        if (mBinding.tvSendinfo1.text.toString()
                .isNotEmpty() && mBinding.tvSendinfo2.text.toString()
                .isNotEmpty() && mBinding.tvSendinfo3.text.toString().isNotEmpty()
        ) {
            if (sendRecordsBean == null) {
                toast(getString(R.string.please_select_receiver_info))
                return
            }
            if (analysisList.size == 0) {
                toast(getString(R.string.receiver_info_incomplete))
                return
            }
            var receiverlist = ArrayList<ReceiverInfo>()
            creatOrder.apply {
                senderProv = sendRecordsBean.cityName
                senderCity = sendRecordsBean.cid
                senderArea = sendRecordsBean.aid
                senderPhone = sendRecordsBean.fmobile
                senderMobile = sendRecordsBean.fmobile
                senderName = sendRecordsBean.fcontact
                senderPostCode = sendRecordsBean.postCode
                senderTownCode = sendRecordsBean.tid
                senderAddr = sendRecordsBean.fdetailAddr
                senderTownName = sendRecordsBean.townName
                senderAreaName = sendRecordsBean.areaName
                senderCityName = sendRecordsBean.cityName
                if (isPrint) {
                    printNum = 1
                }
            }
            // Each valid entry becomes one ReceiverInfo whose id is its index as text; the third
            // entry gets "2". Results are matched back through this id by getReceiver.
            for (i in 0 until analysisList.size) {
                val analysis = analysisList[i]
                val receiverInfo = ReceiverInfo()
                analysis?.apply {
                    receiverInfo.id = i.toString()
                    receiverInfo.receiverName = this?.receiverName
                    receiverInfo.receiverPhone = this?.receiverPhone
                    receiverInfo.receiverMobile = this?.receiverPhone
                    receiverInfo.receiverCity = cid
                    receiverInfo.receiverArea = aid
                    receiverInfo.receiverAddr = this?.receiverDetailAddress
                    receiverInfo.receiverAreaCode = aid
                    receiverInfo.receiverPostCode = this?.postcode
                    receiverInfo.receiveTownCode = tid
                    receiverInfo.receiverCityName = cityname
                    receiverInfo.receiverAreaName = areaname
                    receiverInfo.receiveTownName = townname
                    receiverInfo.parseAddress = address
                    if (weight?.isNotEmpty()!!) {
                        receiverInfo.weight = weight?.toDouble() ?: 0.0
                    }
                    val vweight = vweight
                    if (vweight?.isNotEmpty()!!) {
                        receiverInfo.vweight = vweight?.toDouble() ?: 0.0
                    }
                    // Billed weight is the larger of actual and volumetric weight, and 0.0 when
                    // that value is empty.
                    receiverInfo.realWeight = getRealWeight(this)?.takeIf { it.isNotEmpty() }?.toDouble() ?: 0.0
                    if (cod?.isNotEmpty()!!) {
                        receiverInfo.cod = cod?.toDouble() ?: 0.0
                    }
                    if (high?.isNotEmpty()!!) {
                        receiverInfo.dimensionH = high?.toDouble() ?: 0.0
                    }
                    if (`long`?.isNotEmpty()!!) {
                        receiverInfo.dimensionL = `long`?.toDouble() ?: 0.0
                    }
                    if (wdith?.isNotEmpty()!!) {
                        receiverInfo.dimensionW = wdith?.toDouble() ?: 0.0
                    }
                    receiverInfo.note = this?.remark
                    // Every receiver is sent with the same fixed product and service codes and a
                    // quantity of one.
                    receiverInfo.productType = "EZ"
                    receiverInfo.serviceType = "DL"
                    receiverInfo.quantity = 1

                }
                receiverlist.add(receiverInfo)
            }

            // The list is attached to creatOrder, not a copy, so it stays available for label
            // lookup after the response.
            creatOrder.receiverInfoList = receiverlist
            mViewModel.creatOrder(creatOrder, creatOrderSuccess(), creatOrderFailed())
        } else {
            toast(getString(R.string.please_select_receiver_info))
        }
    }

    /**
     * Resets loading and reports success. With a non-null result it prints when isPrint is set,
     * otherwise it drops the submitted entries. A null result leaves all data in place.
     */
    fun creatOrderSuccess(): (ArrayList<CreatOrderResult>?) -> Unit {
        return { list ->
            mViewModel.uiState.value = UiState.Normal
            toast(getString(R.string.submit_success))
            setSaveButStyle()
            if (list != null) {
                if (isPrint) {
                    printBillCode(list)
                } else {
                    clearData()
                }
            }
        }
    }

    /**
     * Shows the server message and keeps all entries and the order, so the user can retry.
     */
    fun creatOrderFailed(): (Int, String) -> Unit {
        return { code, msg ->
            mViewModel.uiState.value = UiState.Normal
            toast(msg)
        }
    }

    /**
     * Returns weight unless a non-empty vweight is larger. With weight "2.5" and vweight "3" the
     * result is "3"; with vweight "" it is "2.5". A null bean gives "0".
     */
    private fun getRealWeight(bean: Analysis?): String? {
        var realWeight: String? = "0"
        if (bean != null) {
            val vweight = bean.vweight
            val weight = bean.weight
            realWeight = weight
            if (vweight?.isNotEmpty()!!) {
                if (weight?.toDouble()!! < (vweight?.toDouble() ?: 0.0)) {
                    realWeight = vweight
                }
            }
        }
        return realWeight
    }

    /**
     * Clears only the valid entries and the order; error entries stay. With 2 error entries the
     * label reads "<label> 2/2", and with none it is hidden.
     */
    private fun clearData() {
        analysisList = ArrayList()
        listResult = ArrayList()
        creatOrder = CreatOrder()
        mBinding.tvCount.text = "0"
        val size = analysisList.size + erroList.size
        if (size > 0) {
            setVisible(mBinding.tvErrorNum, true)
            mBinding.tvErrorNum.text = getString(R.string.error_order_num) + " " + erroList.size.toString() + "/" + size.toString()
        } else {
            setVisible(mBinding.tvErrorNum, false)
            mBinding.tvErrorNum.text = getString(R.string.error_order_num)
        }
        setSaveButStyle()
    }

    /**
     * Zhike is checked first and prints one bitmap per result. MiaoMiao or Ailixiong print all
     * labels in one batch. Either way clearData runs only after printing, because getReceiver
     * still needs creatOrder. With no printer connected, the print screen opens and the data is
     * kept.
     */
    private fun printBillCode(list: ArrayList<CreatOrderResult>) {
        if (App.instance.isZhikeConnect) {
            if (list != null) {
                for (bean in list) {
                    printOrder(bean)
                }
                toast(getString(R.string.send_print_finish))
                clearData()
            }
        } else if (App.instance.isMiaoMiaoConnect || App.instance.isAilixiongConnect) {
            if (list != null) {
                printLabels(list)
                toast(getString(R.string.send_print_finish))
                clearData()
            }
        } else {
            ARouter.getInstance().build("/activity/Print")
                    .navigation(this, BACK)
        }
    }

    /**
     * One label per result. The sender address uses the town/area/city/postcode line. Receiver
     * fields are filled only when the result id matches a submitted ReceiverInfo; otherwise they
     * keep the PrintLabel defaults.
     */
    private fun printLabels(list: ArrayList<CreatOrderResult>) {
        var labels = ArrayList<PrintLabel>()
        for (i in list.indices) {
            val bean = list[i]
            var label = PrintLabel()

            // toString on these fields yields the text "null" when the server omits them.
            label.billCode = bean.mailNo.toString()
            label.codFee = bean.codFee
            label.orderId = bean.orderId.toString()
            label.senderName = sendRecordsBean.fcontact
            label.senderPhone = sendRecordsBean.fmobile
            label.senderAddr = mBinding.tvSendinfo3.text.toString()
            val receiver = getReceiver(bean.id)
            if (receiver != null) {
                label.receiverName = receiver.receiverName.toString()
                label.receiverPhone = receiver.receiverPhone.toString()
                label.receiverAddr = receiver.receiverAddr + " " + receiver.receiveTownName + " " + receiver.receiverAreaName + " " + receiver.receiverCityName + " " + receiver.receiverPostCode
                label.remark = receiver.note.toString()
                label.cod = receiver.cod.toString()
            }

            labels.add(label)
        }
        // All labels go to the print utility in one call.
        PrintLabeslUtil(this).initViewsOne(labels)
    }

    /**
     * Builds one PrintBean and hands it to PrintBitmapManager. The detail address and the region
     * line go into separate fields for both sender and receiver, and the fees come from the
     * result's freightVO. A null result still passes an empty PrintBean.
     */
    private fun printOrder(bean: CreatOrderResult?) {
        var printBean = PrintBean()
        if (bean != null) {
            printBean.mailNo = bean.mailNo.toString()
            printBean.codFee = bean.codFee
            printBean.sortingCode = bean.sortingCode.toString()
            printBean.orderId = bean.orderId.toString()
            printBean.senderName = sendRecordsBean.fcontact
            printBean.senderPhone = sendRecordsBean.fmobile
            printBean.senderAddr = mBinding.tvSendinfo3.text.toString()
            printBean.senderAddr1 = mBinding.tvSendinfo2.text.toString()
            // Each bill is printed as a single copy.
            printBean.printNum = "1"
            val receiver = getReceiver(bean.id)
            if (receiver != null) {
                printBean.cod = receiver.cod.toString()
                printBean.receiverName = receiver.receiverName.toString()
                printBean.receiverPhone = receiver.receiverPhone.toString()
                printBean.receiverAddr =
                        receiver.receiveTownName + " " + receiver.receiverAreaName + " " + receiver.receiverCityName + " " + receiver.receiverPostCode
                printBean.receiverAddr1 = receiver.receiverAddr.toString()
                printBean.weight = receiver.weight.toString()
                printBean.weightFee = ""
                printBean.vweight = receiver.vweight.toString()
                printBean.`long` = receiver.dimensionL.toString()
                printBean.width = receiver.dimensionW.toString()
                printBean.high = receiver.dimensionH.toString()
                printBean.realFee = bean.freightVO.realFee
                printBean.standardFee = bean.freightVO.standardFee
                printBean.totalFee = bean.freightVO.totalFee
                printBean.insuranceFee = bean.freightVO.insuranceFee
                printBean.remark = receiver.note.toString()
            }
        }

        // The activity is passed twice, and null is passed in the second position.
        PrintBitmapManager(this, null, this, printBean)
    }

    /**
     * Linear search through the submitted receivers by the index-based id assigned in uploadOrder.
     * It returns null when no id matches or the list is empty.
     */
    private fun getReceiver(id: String?): ReceiverInfo? {
        if (creatOrder != null && creatOrder.receiverInfoList != null && creatOrder.receiverInfoList!!.size > 0) {
            for (i in 0 until creatOrder.receiverInfoList!!.size) {
                if (id == creatOrder.receiverInfoList!![i].id) {
                    return creatOrder.receiverInfoList!![i]
                }
            }
        }
        return null
    }

    /**
     * SENDINFO replaces the sender shown and used for submission. RECEIINFO replaces the raw text
     * and both lists with the parsing screen's result, then refreshes the count, error label and
     * save button the same way getAnalysis does.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SENDINFO && resultCode == Activity.RESULT_OK) {
            // The extras are cast without a check, so a missing "data" extra throws here.
            val bean = data?.getSerializableExtra("data") as RecordsBean
            sendRecordsBean = bean
            if (bean != null) {
                mBinding.tvSendinfo1.text = bean.fcontact + " " + bean.fmobile
                mBinding.tvSendinfo2.text = bean.fdetailAddr
                mBinding.tvSendinfo3.text =
                    bean.townName + " " + bean.areaName + " " + bean.cityName + " " + bean.postCode
            }
        }
        if (requestCode == RECEIINFO && resultCode == Activity.RESULT_OK) {
            val newanalysisString = data?.getSerializableExtra("analysisString") as String
            val list: ArrayList<Analysis> =
                data?.getSerializableExtra("list") as ArrayList<Analysis>

            analysisString = newanalysisString
            // An empty returned list leaves both lists empty, which clears the draft.
            listResult = list
            analysisList = ArrayList()
            erroList = ArrayList()
            if (listResult.size > 0) {
                analysisList = list.getList()
                erroList = list.getErroList()
            }
            mBinding.tvCount.text = list.getList().size.toString()
            if (erroList.size > 0) {
                setVisible(mBinding.tvErrorNum, true)
                mBinding.tvErrorNum.text = getString(R.string.error_order_num) + " " + list.getErrorOrder()
                        .toString() + "/" + listResult.size.toString()
            } else {
                setVisible(mBinding.tvErrorNum, false)
                mBinding.tvErrorNum.text = getString(R.string.error_order_num)
            }
            setSaveButStyle()
        }
    }

    /**
     * Keeps entries whose error flag is false, in their original order; an empty list gives an
     * empty result.
     */
    private fun ArrayList<Analysis>.getList(): ArrayList<Analysis> {
        var result = ArrayList<Analysis>()
        if (this.size > 0) {
            for (i in 0 until this.size) {
                val analysis = this[i]
                if (!analysis.error) {
                    result.add(analysis)
                }
            }
        }
        return result
    }

    /**
     * Mirror of getList: keeps only entries flagged as errors, in order.
     */
    private fun ArrayList<Analysis>.getErroList(): ArrayList<Analysis> {
        var result = ArrayList<Analysis>()
        if (this.size > 0) {
            for (i in 0 until this.size) {
                val analysis = this[i]
                if (analysis.error) {
                    result.add(analysis)
                }
            }
        }
        return result
    }

    /**
     * Counts flagged entries; this equals getErroList().size.
     */
    private fun ArrayList<Analysis>.getErrorOrder(): Int {
        var error = 0
        if (this.size > 0) {
            for (i in 0 until this.size) {
                val analysis = this[i]
                if (analysis.error) {
                    error++
                }
            }
        }
        return error
    }

    /**
     * Asks before discarding a pending batch. Confirming empties every list before finish, so
     * onDestroy then clears the persisted draft instead of saving it.
     */
    private fun showDialog() {
        val dialog = CustomDialog
            .Builder(this)
            .view(R.layout.dialog_batchorder_tips)
            .cancelTouchout(true)
            .setCancelable(true)
            .build()
        dialog.show()
        var tv_cancel = dialog.findViewById<TextView>(R.id.tv_cancel)
        var tv_ok = dialog.findViewById<TextView>(R.id.tv_ok)
        tv_cancel.setOnClickListener { dialog.dismiss() }
        tv_ok.setOnClickListener {
            analysisList = ArrayList()
            listResult = ArrayList()
            erroList = ArrayList()
            dialog.dismiss()
            finish()
        }
    }

    /**
     * Persists valid entries first and error entries second as one JSON list. getAnalysis later
     * re-splits them by the error flag. When both lists are empty, both stored values are set to
     * empty strings.
     */
    override fun onDestroy() {
        super.onDestroy()
        var list = ArrayList<Analysis>()
        if (analysisList.size > 0) {
            list.addAll(analysisList)
        }
        if (erroList.size > 0) {
            list.addAll(erroList)
        }
        if (list.size > 0) {
            DataSave(this).setAnalysisList(Gson().toJson(list))
            DataSave(this).setAnalysisString(analysisString)
        } else {
            DataSave(this).setAnalysisList("")
            DataSave(this).setAnalysisString("")
        }
    }

    /**
     * Routes through the same check as the system back action.
     */
    fun back() {
        onBackPressed()
    }

    override fun onBackPressed() {
        // Leaves immediately when no entries remain; otherwise the discard dialog decides.
        if (analysisList.size <= 0 && erroList.size <= 0) {
            finish()
        } else {
            showDialog()
        }
    }

    /**
     * Layout inflated by the base activity for this screen.
     */
    override fun layoutId() = R.layout.activity_batch_order
}
