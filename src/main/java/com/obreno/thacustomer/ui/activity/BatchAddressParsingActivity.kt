/*
 * Splits pasted text into separate address entries, sends them one at a time to the view model for
 * parsing, and lists the results with failed entries first. InterceptInfo builds strlist, and
 * parseAddress walks it using the shared index count; each success callback requests the next
 * entry until addrCount is reached, while a loading dialog shows progress. showReceiverDialog
 * opens a bottom editing dialog (mdialog) whose watchers clamp weight, COD, dimensions and phone
 * input and recompute a volume weight, and save writes the fields back into the entry and clears
 * its error flag. The address and packaging pickers report back through onActivityResult into the
 * open dialog, and onResume offers clipboard text for parsing. Back returns the adapter's list and
 * the last accepted clipboard text as the activity result.
 */
package com.obreno.thacustomer.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.obreno.baselib.utils.DensityUtils
import com.obreno.baselib.visible
import com.obreno.thacustomer.R
import com.obreno.thacustomer.adapter.BatchOrderAddrrssAdapter
import com.obreno.thacustomer.adapter.BatchOrderParsingAdapter
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.bean.Analysis
import com.obreno.thacustomer.bean.MaxValue
import com.obreno.thacustomer.bean.PackagingBean
import com.obreno.thacustomer.bean.SelAddrData
import com.obreno.thacustomer.bean.SelectAddressBean
import com.obreno.thacustomer.databinding.ActivityBatchOrderParsingBinding
import com.obreno.thacustomer.interfaces.BatchOrderParsingAction
import com.obreno.thacustomer.mk.UserInfoMk
import com.obreno.thacustomer.uitls.CalcUtils
import com.obreno.thacustomer.uitls.CashierInputFilter
import com.obreno.thacustomer.uitls.KeybordUtil
import com.obreno.thacustomer.uitls.UtilClipBoard
import com.obreno.thacustomer.uitls.Utils
import com.obreno.thacustomer.viewmodel.BatchOrderParsingViewModel
import com.obreno.thacustomer.views.BottomAdressSelectDialog
import com.obreno.thacustomer.views.CustomDialog
import com.obreno.thacustomer.views.MyLoadingDialog
import com.obreno.thacustomer.views.SimpleDividerDecoration
import com.obreno.thacustomer.views.TouchDialogScrollView
import java.io.Serializable
import java.util.ArrayList

/**
 * description: 批量地址解析
 */
class BatchAddressParsingActivity : BizActivity<BatchOrderParsingViewModel, ActivityBatchOrderParsingBinding>() {

    private var madapter: BatchOrderParsingAdapter? = null
    /**
     * Adapter behind recyclerView. It receives listAnalysis through setData and single edited
     * entries through setItemData, and its getData is what onBackPressed returns.
     */
    var madapter1: BatchOrderAddrrssAdapter? = null
    private var listener: BatchOrderAddrrssAdapter.OnDeleteClickLister? = null

    /**
     * Editing dialog created by showReceiverDialog. setReciver, save, weightCal, clearFouce,
     * addressDialog, calculationVolumeWeight and onActivityResult all find their views through
     * this field, so they act on whichever dialog was created last.
     */
    private var mdialog: Dialog? = null
    /**
     * Entry currently shown in the editing dialog. showReceiverDialog sets it, and setReciver
     * replaces it after a single re-parse.
     */
    private var analysisDialog: Analysis? = null
    /**
     * Non-empty trimmed address chunks; parseAddress reads the chunk at index count.
     */
    private var strlist: ArrayList<String>? = null
    /**
     * Area chosen in the address picker or the bottom select sheet. save copies it into the entry
     * only when it is non-null, and it is reset when the dialog opens and after a successful save.
     */
    private var selectAddressBean: SelectAddressBean? = null
    /**
     * Number of chunks in the current batch; the batch ends after the success for index addrCount
     * - 1.
     */
    private var addrCount: Int = 0
    /**
     * Index of the chunk being parsed. It is reset to 0 for a new batch, for a single re-parse and
     * on any failure.
     */
    private var count: Int = 0
    private var myLoadingDialog: MyLoadingDialog? = null
    /**
     * Numeric limits read from maxBean in initSetup, where 0 means no limit. maxLength caps each
     * dimension, maxNum caps length + width + height in save, maxWeight caps weight and maxVWeight
     * caps the computed volume weight.
     */
    private var maxLength = 0.0
    private var maxNum = 0.0
    private var maxWeight: Double = 0.0
    private var maxVWeight: Double = 0.0
    private var clipboaradDialog: Dialog? = null
    /**
     * Limits in string form, read only once in initSetup, so a value must be assigned before that
     * runs to have any effect.
     */
    var maxBean: MaxValue = MaxValue()
    /**
     * Starting entries; when the list is non-empty, initSetup shows them as listAnalysis.
     */
    var analysisList: ArrayList<Analysis> = ArrayList()
    /**
     * Starting text that initSetup puts into etParseinfo when it is non-empty.
     */
    var string: String = ""
    private var isFrist: Boolean = true
    private var DECIMALDIGITS: Int = 1
    /**
     * Text last accepted from the clipboard dialog, returned by onBackPressed under
     * "analysisString".
     */
    internal var analysisString: String = ""

    override fun providerVMClass(): Class<BatchOrderParsingViewModel>? = BatchOrderParsingViewModel::class.java

    /**
     * Wires the toolbar and the list, converts the maxBean strings to numbers, then restores
     * analysisList and string. The limits are converted only here, so later changes to maxBean are
     * not seen by the watchers or by save.
     */
    override fun initSetup() {

        mBinding.apply {
            toolbar.setTitle(getString(R.string.batch_order_parsing))
            toolbar.getBackView().setOnClickListener {
                onBackPressed()
            }
            madapter = BatchOrderParsingAdapter(ArrayList())
            madapter?.setOnItemChildClickListener(BatchAddressParsingActivityItemChildClickListener)
            madapter1 = BatchOrderAddrrssAdapter()
            listener = BatchAddressParsingActivityDeleteListener(mBinding, this@BatchAddressParsingActivity)
            madapter1?.setOnDeleteClickListener(listener)
            recyclerView.layoutManager = LinearLayoutManager(this@BatchAddressParsingActivity, LinearLayoutManager.VERTICAL, false)
            recyclerView.addItemDecoration(SimpleDividerDecoration(this@BatchAddressParsingActivity))
            recyclerView.adapter = madapter1
            lisnetner = BatchAddressParsingActivityActionListener(mBinding, this@BatchAddressParsingActivity)
        }

        // Each limit is parsed only from a non-empty string. For example maxWeight "50" gives
        // 50.0, while null or "" keeps 0.0, which every check treats as no limit.
        if (maxBean.maxLength != null && maxBean.maxLength!!.length > 0) {
            maxLength = maxBean.maxLength!!.toDouble()
        }
        if (maxBean.maxSum != null && maxBean.maxSum!!.length > 0) {
            maxNum = maxBean.maxSum!!.toDouble()
        }
        if (maxBean.maxWeight != null && maxBean.maxWeight!!.length > 0) {
            maxWeight = maxBean.maxWeight!!.toDouble()
        }
        if (maxBean.maxVolumeWeight != null && maxBean.maxVolumeWeight!!.length > 0) {
            maxVWeight = maxBean.maxVolumeWeight!!.toDouble()
        }
        if (analysisList.size > 0) {
            // listAnalysis becomes the same list object as analysisList, so later adds go into
            // both.
            listAnalysis = analysisList
            madapter1?.setData(listAnalysis)
            setErrorTips()

        }
        if (string.length > 0) {
            mBinding.etParseinfo.setText(string)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs the clipboard check as a task posted to the decor view rather than directly inside
        // onResume. The offer is skipped while the editing dialog is showing, and
        // shownotClipboarad also refuses to open a second copy of itself.
        window.decorView.post {
            val clipContent = UtilClipBoard.getClipContent()
            if (clipContent.isNotEmpty()) {
                if (!(mdialog != null && mdialog!!.isShowing)) {
                    shownotClipboarad(clipContent)
                }
            }
        }
    }

    /**
     * Clears earlier results, splits the text into chunks on "-end-" and starts the sequential
     * parse; empty or null text only shows the tips dialog. For example "A -END- B-end- " becomes
     * "A -end- B-end- " and splits into "A ", " B" and " ". After trimming and dropping blanks,
     * strlist is ["A","B"] and addrCount is 2.
     */
    internal fun InterceptInfo(info: String?) {

        if (info == null || info.length == 0) {
            showAddressDialog()
            return
        }
        listAnalysis = ArrayList()
        madapter1?.setData(listAnalysis)
        setErrorTips()
        count = 0
        // Upper-case "END" is lowered so that "-END-" also separates entries; mixed cases such as
        // "End" do not.
        var info = info.replace("END", "end")
        var strlists = ArrayList<String>()
        if (info.contains("-end-")) {
            strlists = java.util.ArrayList<String>(info.split("-end-"))
        } else {
            strlists.add(info)
        }
        if (strlists.size > 0) {
            strlist = java.util.ArrayList()
            for (i in strlists.indices) {
                var str = strlists.get(i)
                str = str.trim()
                if (str.length > 0) {
                    strlist?.add(str)
                }
            }

        }
        // When every chunk was blank, nothing is parsed and the list stays empty.
        if (strlist != null && strlist!!.size > 0) {
            showLoading()
            addrCount = strlist!!.size
            parseAddress(true)
        }

    }

    /**
     * Tips dialog shown for empty input; both of its buttons only dismiss it.
     */
    private fun showAddressDialog() {
        val dialog = CustomDialog.Builder(this)
                .view(R.layout.dialog_batch_address_tips)
                .cancelTouchout(true)
                .setCancelable(true)
                .build()
        dialog.show()
        val tvCancel = dialog.findViewById<TextView>(R.id.tv_cancel)
        val tvOk = dialog.findViewById<TextView>(R.id.tv_ok)
        tvCancel.setOnClickListener { dialog.dismiss() }
        tvOk.setOnClickListener { dialog.dismiss() }
    }

    //解析地址
    private var isParse: Boolean = true

    /**
     * Sends strlist[count] to mViewModel.analysis1 and passes boo through. With boo true (batch
     * mode), results go into the list; with boo false (a re-parse from the editing dialog), the
     * result fills the dialog. isParse keeps this mode for onGetSuccess. With addrCount 3 and
     * count 1 the label reads "2/3"; single-chunk batches and re-parses show "1/1".
     */
    private fun parseAddress(boo: Boolean) {
        this.isParse = boo
        val s: String?
        s = if (strlist != null) {
            strlist!![count].trim()
        } else null

        if (addrCount > 1 && boo) {
            setLoadingTipNum((count + 1).toString() + "/" + addrCount.toString())
        } else {
            setLoadingTipNum("1/1")
        }
        if (s != null) {
            mViewModel.analysis1(boo, s, onGetSuccess(), onGetFailed())

        }


    }

    /**
     * In batch mode, failed entries (error true) are inserted at index 0 and good ones appended,
     * so errors stay at the top. When the last index is reached, the loading dialog closes and the
     * tip is refreshed. Otherwise count advances and the next chunk is requested, so only one
     * request runs at a time. In single mode the result goes to setReciver.
     */
    fun onGetSuccess(): (Analysis?) -> Unit {
        return {
            if (it != null) {
                if (isParse) {
                    if (it.error) {
                        listAnalysis.add(0, it)
                    } else {
                        listAnalysis.add(it)
                    }
                    madapter1?.setData(listAnalysis)
                    if (count == addrCount - 1) {
                        dissMiss()
                        setErrorTips()
                    } else {
                        count++
                        parseAddress(true)
                    }
                } else {
                    dissMiss()
                    setReciver(it)

                }
            }

        }
    }


    /**
     * A failure ends the run at the current chunk: count returns to 0 and the loading dialog
     * closes. Entries already added stay in listAnalysis, and the error tip is not refreshed here.
     */
    fun onGetFailed(): (i: Int, msg: String) -> Unit {
        return { i, msg ->
            count = 0
            dissMiss()
            toast(msg)
        }
    }

    /**
     * Counts the entries with error set; an empty list gives 0.
     */
    private fun getErrorOrder(): Int {
        var count = 0
        if (listAnalysis.size > 0) {
            for (i in listAnalysis.indices) {
                val bean = listAnalysis.get(i)
                if (bean.error) {
                    count++

                }
            }
        }
        return count
    }

    /**
     * 地址解析成功后界面设置
     */
    private fun setReciver(bean: Analysis?) {
        // Fills the open editing dialog from a re-parsed entry and makes that entry the one being
        // edited, so save writes into this new object. Weight, COD and dimensions keep what was
        // typed. With addressFlag 0 the area label is built from town, area, city and postcode;
        // otherwise the bottom sheet offers the candidates in sel_addr_data.
        analysisDialog = bean
        val etReceiver: EditText? = mdialog?.findViewById(R.id.et_receiver)
        val etPhone: EditText? = mdialog?.findViewById(R.id.et_phone)
        val etArea: TextView? = mdialog?.findViewById(R.id.et_area)
        val etDetailed: EditText? = mdialog?.findViewById(R.id.et_detailed)
        val etRemark: EditText? = mdialog?.findViewById(R.id.et_remark)
        analysisDialog?.let {
            etReceiver?.setText(it.receiverName)
            etPhone?.setText(it.receiverPhone)
            etDetailed?.setText(it.receiverDetailAddress)
            etRemark?.setText(it.remark)
            if (it.addressFlag == 0) {
                etArea?.setText(it.townname + " " + it.areaname + " " + it.cityname + " " + it.postcode)
            } else {
                addressDialog(analysisDialog)
            }
        }


    }

    /**
     * 编辑界面
     */
    internal fun showReceiverDialog(bean: Analysis, position: Int) {
        // Opens the bottom editing dialog for one entry; position is the adapter index that save
        // writes back to. It returns early while the dialog is showing and otherwise builds a
        // fresh dialog each time. Failed entries fill only raw text, receiver, phone, detail,
        // weight and remark, and open the area sheet when addressFlag is non-zero. Parsed entries
        // also fill area, COD, dimensions and volume weight.
        analysisDialog = bean
        if (mdialog != null) if (mdialog!!.isShowing) return
        selectAddressBean = null
        mdialog = Dialog(this, R.style.DialogStyle)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_receiver_info, null)
        mdialog?.setContentView(view)
        view.layoutParams = view.layoutParams
        mdialog!!.window!!.setGravity(Gravity.BOTTOM)
        mdialog!!.window!!.setWindowAnimations(R.style.myDialogstyle)
        mdialog?.setCanceledOnTouchOutside(false)
        // ADJUST_RESIZE shrinks the window above the soft keyboard so the lower fields stay
        // reachable.
        mdialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        mdialog?.show()
        val attributes = mdialog!!.window!!.attributes
        val d: Display = mdialog!!.window!!.windowManager.defaultDisplay
        // The dialog is stretched to full width; the attributes are applied after show().
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT

        mdialog!!.window!!.attributes = attributes
        val etInfo = view.findViewById<TextView>(R.id.et_info)
        val iv_exit: ImageView = view.findViewById(R.id.iv_exit)
        val tvParse = view.findViewById<TextView>(R.id.tv_parse)
        val etReceiver = view.findViewById<EditText>(R.id.et_receiver)
        val etPhone = view.findViewById<EditText>(R.id.et_phone)
        val rlChoose = view.findViewById<RelativeLayout>(R.id.rl_choose)
        val etDetailed = view.findViewById<EditText>(R.id.et_detailed)
        val tvArea = view.findViewById<TextView>(R.id.et_area)
        val tvLess = view.findViewById<TextView>(R.id.tv_less)
        val tvPlus = view.findViewById<TextView>(R.id.tv_plus)
        val llLess = view.findViewById<LinearLayout>(R.id.ll_less)
        val llPlus = view.findViewById<LinearLayout>(R.id.ll_plus)
        val etRemark = view.findViewById<EditText>(R.id.et_remark)
        val etWeight = view.findViewById<EditText>(R.id.et_weight)
        val etCod = view.findViewById<EditText>(R.id.et_cod)
        val tvCod = view.findViewById<TextView>(R.id.tv_cod)
        val etLength = view.findViewById<EditText>(R.id.et_length)
        val etWidth = view.findViewById<EditText>(R.id.et_width)
        val etHigh = view.findViewById<EditText>(R.id.et_high)
        val tvPackag = view.findViewById<TextView>(R.id.tv_packag)
        val tvVweight = view.findViewById<TextView>(R.id.tv_vweight)
        val tvSave = view.findViewById<TextView>(R.id.tv_save)
        val scrollView = view.findViewById<TouchDialogScrollView>(R.id.scrollView)
        scrollView.setDialog(mdialog)

        val array1 = arrayOf<InputFilter>(CashierInputFilter(true, 1))
        val unitWeightLimit = arrayOf<InputFilter>(CashierInputFilter(true, 2))
        etLength.filters = array1
        etWidth.filters = array1
        etHigh.filters = array1
        etWeight.filters = array1
        etCod.filters = unitWeightLimit
        if (bean.error) {
            if (analysisDialog != null) {
                etInfo.text = analysisDialog!!.address
                etReceiver.setText(analysisDialog?.receiverName)
                etPhone.setText(analysisDialog?.receiverPhone)
                etDetailed.setText(analysisDialog?.receiverDetailAddress)
                etWeight.setText(analysisDialog?.weight)
                etRemark.setText(analysisDialog?.remark)
                if (analysisDialog?.addressFlag != 0)
                    addressDialog(analysisDialog)
            }

        } else {
            //解析成功
            if (analysisDialog != null) {
                etInfo.text = analysisDialog!!.address?.trim()
                etReceiver.setText(analysisDialog?.receiverName)
                etPhone.setText(analysisDialog?.receiverPhone)
                etDetailed.setText(analysisDialog?.receiverDetailAddress)
                tvArea.text = "${analysisDialog?.townname} ${analysisDialog?.areaname} ${analysisDialog?.cityname} ${analysisDialog?.postcode}"
                etRemark.setText(analysisDialog?.remark)
                etCod.setText(analysisDialog?.cod)
                etLength.setText(analysisDialog?.long)
                etWidth.setText(analysisDialog?.wdith)
                etHigh.setText(analysisDialog?.high)
                tvVweight.text = analysisDialog?.vweight
                etWeight.setText(analysisDialog?.weight)
            }
        }
        // Weight falls back to "1" when the entry had none.
        if (etWeight.text.toString().trim().isEmpty()) {
            etWeight.setText("1")
        }
        // The watchers are attached after the initial setText calls, so values restored on opening
        // are not clamped. A replacement made inside a watcher fires that watcher again with the
        // new text.
        etWeight.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val sa = s.toString()
                // Values above maxWeight are replaced by maxWeight, and only when a maximum is
                // configured. Values below 1 become 1, e.g. 0.5 becomes "1".
                if (sa.isNotEmpty() && maxWeight > 0 && sa.toDouble() > maxWeight) {
                    etWeight.setText(maxWeight.toInt().toString())
                    etWeight.setSelection(maxWeight.toInt().toString().length)
                    toast(String.format(getString(R.string.weight_cannot_be_greater_50), maxWeight.toInt().toString()))

                } else if (sa.isNotEmpty() && sa.toDouble() < 1) {
                    etWeight.setText("1")
                    etWeight.setSelection(1)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // An emptied weight field is restored to "1" once focus moves away.
        etWeight.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && etWeight.text.toString().trim().isEmpty()) {
                etWeight.setText("1")
            }
        }
        // The COD input and its label are hidden for non-VIP users, but the watcher below still
        // applies and save still reads the field.
        if (!UserInfoMk.vipType) {
            etCod.visible = false
            tvCod.visible = false
        }
        etCod.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val codString = s.toString()
                // The COD ceiling comes from the VIP or the customer profile, depending on
                // vipType. A missing value gives 0.0, so any positive input is reset to "0". With
                // codMax "3000", typing 3500 becomes "3000" and a toast is shown.
                val maxUsedCod: String? = if (UserInfoMk.vipType) {
                    UserInfoMk.getUserOfVip()?.codMax
                } else {
                    UserInfoMk.getUserOfCustomer()?.codMax
                }
                val maxCod = maxUsedCod?.toDouble() ?: 0.0
                if (codString.isNotEmpty() && codString.toDouble() > maxCod) {
                    etCod.setText(maxCod.toInt().toString())
                    etCod.setSelection(maxCod.toInt().toString().length)
                    toast(String.format(getString(R.string.cod_cannot_be_greater_12000), maxCod.toInt().toString()))
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        etCod.filters
        etLength.filters
        // TextChanged gives each dimension field the decimal trim, the maxLength clamp and the
        // volume weight update.
        TextChanged(etLength)
        etHigh.filters
        TextChanged(etHigh)
        etWidth.filters
        TextChanged(etWidth)
        etPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val inputString = s.toString()
                //手机号第一位只能是0
                if (inputString.length == 1 && inputString != "0") {
                    etPhone.setText("")
                    toast(getString(R.string.phone_number_start_with0))
                } else if (inputString.length > 10) {
                    etPhone.setText(inputString.substring(0, 10))
                    etPhone.setSelection(10)
                    toast(getString(R.string.phone_number_must_have10))
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // When the phone field loses focus with fewer than 9 characters, a toast is shown and
        // clearFouce puts focus back on it.
        etPhone.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (!hasFocus) {
                    if (etPhone.text.toString().length < 9) {
                        toast(getString(R.string.phone_number_must_have10))
                        clearFouce()
                    }
                }
            }

        }

        // Re-parses the raw text in single mode. strlist is replaced by this one text and count is
        // reset, so the result fills the dialog through setReciver instead of joining the list.
        // Empty text does nothing.
        tvParse.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (etInfo.text.toString().length > 0) {
                    showLoading()
                    count = 0
                    strlist = java.util.ArrayList()
                    strlist?.add(etInfo.text.toString())
                    parseAddress(false)
                }
            }

        })
        iv_exit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Hides the keyboard using the dialog window's token, then closes the dialog
                // without saving.
                val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(mdialog?.window?.decorView?.windowToken, 0) //强制隐藏键盘
                mdialog?.dismiss()

            }

        })
        // Minus and plus step the weight by 1 through weightCal; the surrounding layouts forward
        // their taps so that the larger area also works.
        tvLess.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                weightCal(false)
            }

        })
        tvPlus.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                weightCal(true)
            }

        })
        llLess.setOnClickListener { tvLess.performClick() }
        llPlus.setOnClickListener { tvPlus.performClick() }
        tvPackag.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Packaging picker; its result arrives in onActivityResult under REQUEST_PACKAGING
                // and fills the three dimensions.
                ARouter.getInstance()
                        .build("/activity/PackagingMaterial")
                        .navigation(this@BatchAddressParsingActivity, REQUEST_PACKAGING)
            }

        })
        tvSave.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // save writes into analysisDialog, which setReciver may have replaced after a
                // re-parse, at the position this dialog was opened for.
                analysisDialog?.let { save(it, position) }
            }

        })
        rlChoose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Address picker; its result is handled in onActivityResult under
                // REQUEST_SENDADDR.
                ARouter.getInstance()
                        .build("/activity/SelectAddress")
                        .navigation(this@BatchAddressParsingActivity, REQUEST_SENDADDR)
            }

        })
    }

    /**
     * Shows the bottom sheet of candidate areas from sel_addr_data together with the entry's
     * postcode; a non-null entry with no candidates shows nothing. Picking a candidate stores it
     * in selectAddressBean, which save later copies into the entry, and updates the area label in
     * the editing dialog.
     */
    private fun addressDialog(bean: Analysis?) {
        if (bean != null) {
            if (bean.sel_addr_data == null || bean.sel_addr_data!!.size == 0) {
                return
            }
        }
        val dialog = BottomAdressSelectDialog(this)
        dialog.showAddrDialog(bean?.postcode, bean?.sel_addr_data!!)
        dialog.setOnClick(object : BottomAdressSelectDialog.onItemClick {
            override fun itemClick(item: SelAddrData) {
                val tvArea = mdialog?.findViewById<TextView>(R.id.et_area)
                selectAddressBean = SelectAddressBean()?.apply {
                    tid = item.tid
                    townname = item.townname
                    aid = item.aid
                    areaname = item.areaname
                    cid = item.cid
                    cityname = item.cityname
                    postcode = item.postcode
                }
                tvArea?.text = "${item.townname} ${item.areaname} ${item.cityname} ${item.postcode}"
            }
        })
        dialog.setOnItemClick(dialog.onClick as BottomAdressSelectDialog.onItemClick)
    }

    /**
     * Clears the current focus 200 ms later, after the focus change that triggered this call has
     * completed. It then puts focus on the phone field with the cursor at the end of its text.
     */
    fun clearFouce() {
        val etPhone: EditText? = mdialog?.findViewById(R.id.et_phone)
        Handler().postDelayed({
            currentFocus?.clearFocus()
            etPhone?.requestFocus()
            etPhone?.setSelection(etPhone?.text.toString().length)
        }, 200)
    }

    /**
     * Validates the dialog fields. Only when every check passes does it write them into bean,
     * clear its error flag, replace the adapter item at position, close the dialog and refresh the
     * error tip. Each failed check shows a toast and leaves the dialog open.
     */
    private fun save(bean: Analysis, position: Int) {
        val etInfo: TextView? = mdialog?.findViewById(R.id.et_info)
        val info = etInfo?.text.toString()
        val etReceiver: EditText? = mdialog?.findViewById(R.id.et_receiver)
        val receiverName = etReceiver?.text.toString()
        val etPhone: EditText? = mdialog?.findViewById(R.id.et_phone)
        val phoneNum = etPhone?.text.toString()
        val etDetailed: EditText? = mdialog?.findViewById(R.id.et_detailed)
        val detailed = etDetailed?.text.toString()
        val etRemark: EditText? = mdialog?.findViewById(R.id.et_remark)
        val remark = etRemark?.text.toString()
        val etWeight: EditText? = mdialog?.findViewById(R.id.et_weight)
        val weight = etWeight?.text.toString()
        val etCod: EditText? = mdialog?.findViewById(R.id.et_cod)
        val cod = etCod?.text.toString()
        val etLength: EditText? = mdialog?.findViewById(R.id.et_length)
        val length = etLength?.text.toString()
        val etWidth: EditText? = mdialog?.findViewById(R.id.et_width)
        val width = etWidth?.text.toString()
        val etHigh: EditText? = mdialog?.findViewById(R.id.et_high)
        val high = etHigh?.text.toString()
        val tvVweight = mdialog?.findViewById<TextView>(R.id.tv_vweight)
        val vWeight = tvVweight?.text.toString()
        val tvArea: TextView? = mdialog?.findViewById(R.id.et_area)
        val areas = tvArea?.text.toString()
        // Receiver, phone, detail and area are required; the phone format and then the weight are
        // checked after them.
        if (TextUtils.isEmpty(receiverName) || TextUtils.isEmpty(phoneNum) || TextUtils.isEmpty(detailed) || TextUtils.isEmpty(areas)) {
            toast(getString(R.string.receiver_info_incomplete))

        } else {
            if (!Utils.matchPhone(phoneNum)) {
                toast(getString(R.string.wrong_phone_number))
                return
            }
            if (weight.isEmpty()) {
                toast(getString(R.string.receiver_info_incomplete))
                return
            }

            // The size sum is checked only when all three dimensions are filled and maxNum is set.
            // For example, with maxNum 150, dimensions 60, 50 and 45 sum to 155 and are rejected.
            if (!TextUtils.isEmpty(length)
                    && !TextUtils.isEmpty(width)
                    && !TextUtils.isEmpty(high)) {
                if (maxNum > 0) {
                    if (length.toDouble() + width.toDouble() + high.toDouble() > maxNum) {
                        toast(String.format(getString(R.string.cod_cannot_be_greater), maxNum.toInt().toString()))
                        return
                    }
                }
            }

            bean.address = info
            bean.receiverName = receiverName
            bean.receiverPhone = phoneNum
            bean.receiverDetailAddress = detailed
            // Area fields change only when an area was picked during this edit; otherwise the
            // entry keeps its earlier area, even though the label text was read above.
            if (selectAddressBean != null) {
                bean.townname = selectAddressBean!!.townname
                bean.tid = selectAddressBean!!.tid
                bean.areaname = selectAddressBean!!.areaname
                bean.aid = selectAddressBean!!.aid
                bean.cityname = selectAddressBean!!.cityname
                bean.cid = selectAddressBean!!.cid
                bean.postcode = selectAddressBean!!.postcode

            }
            bean.remark = remark
            bean.cod = cod
            bean.weight = weight
            bean.vweight = vWeight
            bean.long = length
            bean.wdith = width
            bean.high = high
            bean.error = false
            madapter1?.setItemData(bean, position)
            selectAddressBean = null
            val imm = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(mdialog?.window?.decorView?.windowToken, 0) //强制隐藏键盘
            mdialog?.dismiss()
            setErrorTips()

        }

    }

    /**
     * 设置错误单Tips
     */
    internal fun setErrorTips() {
        // While any entry has error set, shows the label followed by failures/total, so 2 failures
        // among 5 entries give "… 2/5"; otherwise the tip is hidden.
        if (getErrorOrder() > 0) {
            mBinding.tvErrorNum.visible = true
            mBinding.tvErrorNum.text = getString(R.string.error_order_num) + " " + getErrorOrder().toString() + "/" + listAnalysis.size.toString()
        } else {
            mBinding.tvErrorNum.visible = false
            mBinding.tvErrorNum.text = getString(R.string.error_order_num)
        }
    }

    /**
     * Steps the weight by 1 through CalcUtils and formatDouble; empty weight is left unchanged.
     * The new text passes through the weight watcher, so 1.5 minus 1 gives 0.5, which the watcher
     * raises to "1", and stepping past maxWeight is clamped.
     */
    private fun weightCal(boo: Boolean) {
        if (mdialog == null) {
            return
        }
        val etWeight = mdialog?.findViewById<EditText>(R.id.et_weight)
        val weightStr = etWeight?.text.toString()
        if (weightStr.isEmpty()) return
        if (boo) {
            val weight = weightStr.toDouble()
            etWeight?.setText(formatDouble(CalcUtils.add(weight, 1.0)))
            etWeight?.setSelection(etWeight.text.toString().length)

        } else {
            val weight = weightStr.toDouble()
            etWeight?.setText(formatDouble(CalcUtils.sub(weight, 1.0)))
            etWeight?.setSelection(etWeight.text.toString().length)
        }
    }

    /**
     * Drops the fraction for whole values, so 3.0 gives "3" and 2.5 stays "2.5".
     */
    private fun formatDouble(num: Double): String {
        if (Math.round(num) - num == 0.0) {
            return num.toLong().toString()
        }
        return num.toString()
    }


    /**
     * Both results are written into the editing dialog found through mdialog. An address result
     * becomes selectAddressBean and the area label. A packaging result fills length, width and
     * height, and those setText calls fire the dimension watchers, which apply maxLength and
     * recompute the volume weight.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SENDADDR && resultCode == Activity.RESULT_OK) {
            var bean = data?.getSerializableExtra("data") as SelectAddressBean
            val address = mdialog?.findViewById<TextView>(R.id.et_area)
            if (bean != null) {
                selectAddressBean = bean
                if (address != null) {
                    address.text = "${bean.townname} ${bean.areaname} ${bean.cityname} ${bean.postcode}"
                }
            }

        } else if (requestCode == REQUEST_PACKAGING && resultCode == Activity.RESULT_OK) {
            var bean = data?.getSerializableExtra("data") as PackagingBean
            val etLength: EditText? = mdialog?.findViewById(R.id.et_length)
            val etWidth: EditText? = mdialog?.findViewById(R.id.et_width)
            val etHigh: EditText? = mdialog?.findViewById(R.id.et_high)
            etLength?.setText(bean.flong.toString())
            etWidth?.setText(bean.fwidth.toString())
            etHigh?.setText(bean.fheight.toString())

        }
    }

    /**
     * Offers the clipboard text in a dialog 80% of the screen width, with the message scrollable
     * up to 70% of the screen height. Cancel only closes the dialog and clear also empties the
     * clipboard. Copy puts the text into the input box, records it as analysisString and parses it
     * at once through InterceptInfo.
     */
    private fun shownotClipboarad(content: String) {

        if (clipboaradDialog != null)
            if (clipboaradDialog!!.isShowing)
                return

        clipboaradDialog = Dialog(this, R.style.Dialog)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_clipboarad, null)
        clipboaradDialog!!.setContentView(view)
        val layoutParams = view.layoutParams
        val dm = resources.displayMetrics
        layoutParams.width = (dm.widthPixels * 0.8).toInt()
        view.layoutParams = layoutParams
        clipboaradDialog!!.setCanceledOnTouchOutside(false)
        clipboaradDialog!!.show()
        val tvMsg: TextView = view.findViewById(R.id.tv_msg)
        tvMsg.movementMethod = ScrollingMovementMethod.getInstance()
        tvMsg.maxHeight = (resources.displayMetrics.heightPixels * 0.7).toInt()
        val tvCancle: TextView = view.findViewById(R.id.tv_cancle)
        val tvClear: TextView = view.findViewById(R.id.tv_clear)
        val tvCopy: TextView = view.findViewById(R.id.tv_copy)

        tvMsg.text = content
        tvCancle.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                clipboaradDialog!!.dismiss()
            }

        })
        tvClear.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                clipboaradDialog!!.dismiss()
                UtilClipBoard.clearClipboard()
            }

        })
        tvCopy.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                clipboaradDialog!!.dismiss()
                analysisString = content
                mBinding.etParseinfo.setText(content)
                mBinding.etParseinfo.setSelection(content.length)
                InterceptInfo(content)

            }
        })
    }

    var lengthfilter: InputFilter = object : InputFilter {
        override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
            //删除等特殊字符，直接返回
            if ("" == source.toString()) {
                return null
            }
            val dotv: String = dest.toString()
            val v = dotv.split("//.")

            if (v.size > 1) {
                val oldstr = v.get(1)
                val diff = oldstr.length + 1 - DECIMALDIGITS
                if (diff > 0) {
                    return source?.subSequence(start, end - diff)
                }
            }

            return null
        }
    }

    /**
     * Adds a watcher to one dimension field. On every change it trims the decimals and recomputes
     * the volume weight. After the change it clamps values above maxLength, so with maxLength 100,
     * typing 120 becomes "100". The setText calls re-enter the watcher with the new text.
     */
    private fun TextChanged(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val inputString = s.toString()
                if (inputString.isNotEmpty() && maxLength > 0) {
                    if (inputString.toDouble() > maxLength) {
                        toast(String.format(getString(R.string.length_cannot_be_greater), maxLength.toInt().toString()))
                        editText.setText(maxLength.toInt().toString())
                        editText.setSelection(maxLength.toInt().toString().length)
                        calculationVolumeWeight(editText)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val tempDouble = s.toString()
                // keep at most one digit after the decimal point
                if (tempDouble.contains(".")) {
                    // For "12.345" the point is at index 2, so end is 4 and the text is cut to
                    // "12.3". For "12.3" end equals the length, so the text is kept.
                    val end = tempDouble.indexOf(".") + 2
                    if (end < tempDouble.length) {
                        val cut = tempDouble.substring(0, end)
                        editText.setText(cut)
                        editText.setSelection(cut.length)
                    }
                }
                calculationVolumeWeight(editText)
            }

        })
    }

    /**
     * Volume weight is length × width × height / 6000, passed through CalcUtils.round with 1 and
     * formatDouble; for example 30, 20 and 10 give 6000 / 6000 = 1.0, shown as "1". If the result
     * exceeds maxVWeight, the field just edited is emptied. That fires its watcher again, which
     * blanks the label because one dimension is now missing.
     */
    private fun calculationVolumeWeight(editText: EditText) {
        val etLength: EditText? = mdialog?.findViewById(R.id.et_length)
        val length = etLength?.text.toString()
        val etWidth: EditText? = mdialog?.findViewById(R.id.et_width)
        val width = etWidth?.text.toString()
        val etHigh: EditText? = mdialog?.findViewById(R.id.et_high)
        val high = etHigh?.text.toString()

        if (length.isNotEmpty() && width.isNotEmpty() && high.isNotEmpty()) {
            val result: Double = length.toDouble() * width.toDouble() * high.toDouble() / 6000
            if (maxVWeight > 0) {
                if (result > maxVWeight) {
                    editText.setText("")
                    toast(String.format(getString(R.string.vweight_cannot_be_greater), maxVWeight.toInt().toString()))
                    return
                }
            }
            val resultString = formatDouble(CalcUtils.round(result, 1))
            val tvVweight = mdialog?.findViewById<TextView>(R.id.tv_vweight)
            tvVweight?.text = resultString

        } else {
            val tvVweight = mdialog?.findViewById<TextView>(R.id.tv_vweight)
            tvVweight?.text = ""
        }
    }

    /**
     * Results shown by madapter1, with failed entries at the front; InterceptInfo replaces this
     * list with a new one for each batch.
     */
    var listAnalysis: ArrayList<Analysis> = ArrayList()
    /**
     * Always finishes with RESULT_OK and hands back the adapter's current list and the last
     * clipboard text, even when nothing was parsed.
     */
    override fun onBackPressed() {
        val list: List<Analysis>? = madapter1?.getData()
        val intent = Intent()
        intent.putExtra("list", list as Serializable?)
        intent.putExtra("analysisString", analysisString)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * 显示加载
     */
    private fun showLoading() {
        // Does nothing while a loading dialog is already showing. Otherwise it shows a
        // non-cancelable 150 dp square loading dialog over a dimmed background and starts the
        // frame animation in a post on the image view.
        if ((loading != null && loading!!.isShowing)) {
            return
        }
        loading = Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar)
        val view = LayoutInflater.from(this).inflate(R.layout.widget_loading_dialog, null)
        loading?.setContentView(view)
        loading?.setCancelable(false)
        loading?.setCanceledOnTouchOutside(false)

        loading?.window?.let {
            val lp: WindowManager.LayoutParams = it.attributes
            lp.dimAmount = 0.5f

            lp.width = DensityUtils.dp2px(150)
            lp.height = DensityUtils.dp2px(150)
            it.setBackgroundDrawable(ContextCompat.getDrawable(it.context, R.drawable.shape_white_radius_10))
            lp.gravity = Gravity.CENTER
        }

        val ivLoadingDialog: ImageView? = view.findViewById(R.id.iv_loading_dialog)
        val animation = ivLoadingDialog?.background as AnimationDrawable
        ivLoadingDialog?.post { animation.start() }
        loading?.show()

    }

    private var loading: Dialog? = null

    //取消隐藏加载
    private fun dissMiss() {
        // Closes the loading dialog only while it is showing, so repeated calls change nothing.
        if (loading != null && loading!!.isShowing) {
            loading?.dismiss()
        }
    }

    /**
     * 显示加载个数
     */
    fun setLoadingTipNum(tips: String) {
        // Progress text is sent to mHandler as message 0, which writes it into the loading_tips
        // view of the current loading dialog; when there is no loading dialog, the text is
        // dropped.
        val message = Message()
        message.what = 0
        message.obj = tips
        mHandler.sendMessage(message)
    }

    /**
     * Created with the no-argument Handler, so it is bound to the looper of the thread that
     * constructs the activity.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 0) {
                val textView = loading?.findViewById<TextView>(R.id.loading_tips)
                textView?.text = msg.obj.toString()
            }
        }
    }

    /**
     * When the user leaves the screen, focus is cleared and the keyboard closed.
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        this.currentFocus?.clearFocus()
        KeybordUtil.closeKeybord(this)
    }

    override fun layoutId(): Int = R.layout.activity_batch_order_parsing

    companion object {
        /**
         * Request codes that let onActivityResult tell the address picker's result from the
         * packaging picker's.
         */
        private const val REQUEST_SENDADDR = 10001
        private const val REQUEST_PACKAGING = 10004
    }
}
