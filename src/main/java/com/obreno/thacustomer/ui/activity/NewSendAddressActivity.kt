/*
 * Screen for creating or editing a sender address-book entry: a contact name, a phone number, a
 * region (town, area, city, postcode and their ids), a street line and a default flag. Four
 * sources write the same private region fields: an incoming RecordsBean when editing, the
 * SelectAddress screen result, a free-text address parsed by the view model, or an item picked in
 * AdressSelectDialog when parsing leaves the region open. Saving checks the required views and the
 * phone, then sends a save or a modify request through the view model. Its callbacks reset the UI
 * state and, on success, return a result and finish. On resume the clipboard text may be offered
 * for parsing, except right after a result from the region or contacts screen; onActivityResult
 * marks that case through isBack before onResume runs.
 */
package com.obreno.thacustomer.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.database.Cursor
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.obreno.thacustomer.R
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.base.UiState
import com.obreno.thacustomer.bean.Analysis
import com.obreno.thacustomer.bean.RecordsBean
import com.obreno.thacustomer.bean.SelAddrData
import com.obreno.thacustomer.bean.SelectAddressBean
import com.obreno.thacustomer.bean.request.ModifyAddressBookRequestBean
import com.obreno.thacustomer.bean.request.SaveAddressBookRequestBean
import com.obreno.thacustomer.databinding.ActivityNewSendAddressBinding
import com.obreno.thacustomer.mk.UserInfoMk
import com.obreno.thacustomer.uitls.KeybordUtil
import com.obreno.thacustomer.uitls.LogUtils
import com.obreno.thacustomer.uitls.PermissionsUtils
import com.obreno.thacustomer.uitls.TextViewKeyUtil
import com.obreno.thacustomer.uitls.UtilClipBoard
import com.obreno.thacustomer.uitls.Utils
import com.obreno.thacustomer.viewmodel.NewSendAddressViewModel
import com.obreno.thacustomer.views.AdressSelectDialog
import com.obreno.thacustomer.views.ImageTextView

/**
 * mBinding, mViewModel and toast are not declared here; providerVMClass names the view model class
 * this screen works with.
 */
class NewSendAddressActivity :
    BizActivity<NewSendAddressViewModel, ActivityNewSendAddressBinding>() {

    override fun providerVMClass(): Class<NewSendAddressViewModel> =
        NewSendAddressViewModel::class.java

    companion object {
        /**
         * Request code for the region picker opened from tvSelect; onActivityResult matches it and
         * also requires RESULT_OK.
         */
        private const val SENDADDR = 10001
        /**
         * Request code for the system contact picker; onActivityResult handles it without checking
         * the result code.
         */
        private const val READ_CONTACTS = 10002

        /**
         * Intent extra key holding the RecordsBean to edit; its presence switches the screen to
         * edit mode in initData.
         */
        const val EDIT_STATUS = "editStatus"
        /**
         * Result extra set to true in onSaveAddressBookSuccess just before the screen finishes.
         */
        const val SAVE_STATUS = "saveStatus"
        const val SAVE_DATA = 10003
    }

    /**
     * Views checked by isEmptyValue in insertion order, so the first empty one decides which hint
     * is shown; initData adds region, street, name, phone.
     */
    private val viewList = ArrayList<Any>()

    /**
     * Region names and ids shared by every region source and copied into both save and modify
     * requests. postCode only holds the picker's value; the requests read zipCode, which every
     * source sets.
     */
    private var areaCode: String? = null
    private var areaName: String? = null
    private var cityName: String? = null
    private var cityCode: String? = null
    private var townCode: String? = null
    private var townName: String? = null
    private var postCode: String? = null

    /**
     * Order matters: initView attaches the phone watcher first, so a phone number set by initData
     * in edit mode also passes through it.
     */
    override fun initSetup() {
        initView()
        initData()
        initListener()

    }

    private fun initView() {

        val toolbar = mBinding.toolbar
        toolbar.finish(this)

        val etPhone = mBinding.etPhone
        // Keeps the phone starting with 0 and at most 10 characters. A first character of '8'
        // clears the field; pasting '08123456789' (11 characters) leaves '0812345678' with the
        // cursor at the end. The setText calls re-enter this watcher, and the new text already
        // passes both checks.
        etPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                var string = p0.toString()
                if (string.length == 1 && "0" != string) {
                    etPhone.setText("")
                    toast(getString(R.string.phone_number_start_with0))
                    return
                }

                if (string.length > 10) {
                    etPhone.setText(string.substring(0, 10))
                    etPhone.setSelection(10)
                    toast(getString(R.string.phone_number_must_have10))
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {


            }
        })

        // On losing focus with fewer than 9 characters, warns and, through clearFouce, puts focus
        // back on the phone field.
        etPhone.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(p0: View?, hasFocus: Boolean) {
                if (!hasFocus) {
                    if (etPhone.text.toString().length < 9) {
                        toast(getString(R.string.phone_number_must_have10))
                        clearFouce()
                    }

                }
            }
        }

        mBinding
            .tvClear
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    val etIntelligentAnalysis = mBinding.etIntelligentAnalysis

                    etIntelligentAnalysis.setText(null)
                }
            })

        // Parses the trimmed free text; blank input only shows a prompt and sends no request.
        mBinding
            .tvParsing
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    val etIntelligentAnalysis = mBinding.etIntelligentAnalysis
                    var toString = etIntelligentAnalysis.text.toString().trim()
                    if (!TextUtils.isEmpty(toString)) {
                        analysisAddress(toString)
                    } else {
                        toast(getString(R.string.Please_fill_address_information))
                    }
                }
            })
    }

    /**
     * Runs after 200 ms, so the focus change that triggered it has finished before focus returns
     * to etPhone; the cursor goes after the last character.
     */
    fun clearFouce() {
        Handler().postDelayed({
            currentFocus?.clearFocus()
            mBinding.etPhone.requestFocus()
            mBinding.etPhone.setSelection(mBinding.etPhone.text.toString().length)
        }, 200)
    }

    /**
     * Non-null only in edit mode. It decides between save and modify in btnOk and also receives a
     * newly picked region.
     */
    private var requestBean: RecordsBean? = null
    private fun initData() {
        viewList.add(mBinding.tvSelect)
        viewList.add(mBinding.etStreet)
        viewList.add(mBinding.etName)
        viewList.add(mBinding.etPhone)

        // The cast accepts null, so a missing extra leaves requestBean null and the screen in
        // create mode.
        if (null != intent.getSerializableExtra(EDIT_STATUS)) {
            requestBean = intent.getSerializableExtra(EDIT_STATUS) as RecordsBean?
        }


        // Seeds the views and the shared region fields from the record, so saving without touching
        // the region resends the stored values.
        if (requestBean != null) {

            mBinding.tvSelect.text =
                "${requestBean?.townName} ${requestBean?.areaName} ${requestBean?.cityName} ${requestBean?.postCode}"
            mBinding.etStreet.setText(requestBean?.fdetailAddr)
            mBinding.etName.setText(requestBean?.fcontact)
            mBinding.etPhone.setText(requestBean?.fmobile)
            areaCode = requestBean?.aid
            areaName = requestBean?.areaName
            cityCode = requestBean?.cid
            cityName = requestBean?.cityName
            townCode = requestBean?.tid
            townName = requestBean?.townName
            // The record's postCode goes into zipCode, the field both requests read.
            zipCode = requestBean?.postCode

            // Only the string "1" checks the default box; new entries start checked.
            mBinding.cbDefault.isChecked = "1" == requestBean?.fdefault


            mBinding
                .toolbar.title = getString(R.string.edit_sender_address)
        } else {
            mBinding.cbDefault.isChecked = true
            mBinding.toolbar
                .title = getString(R.string.new_send_address)
        }

        // Each required-field label gets a leading '*', and TextViewKeyUtil is then given that '*'
        // and the red color for each label.
        var nameBuilder = StringBuilder()
        nameBuilder.append("*").append(getString(R.string.register_name))

        var phoneBuilder = StringBuilder()
        phoneBuilder.append("*").append(getString(R.string.phone))

        var addressBuilder = StringBuilder()
        addressBuilder.append("*").append(getString(R.string.address))

        var detailBuilder = StringBuilder()
        detailBuilder.append("*").append(getString(R.string.detailed_address))
        mBinding.tv1.setText(nameBuilder)
        mBinding.tv2.setText(phoneBuilder)
        mBinding.tv3.setText(addressBuilder)
        mBinding.tv4.setText(detailBuilder)

        TextViewKeyUtil.setSpecifiedText(mBinding.tv1, "*", resources.getColor(R.color.red))
        TextViewKeyUtil.setSpecifiedText(mBinding.tv2, "*", resources.getColor(R.color.red))
        TextViewKeyUtil.setSpecifiedText(mBinding.tv3, "*", resources.getColor(R.color.red))
        TextViewKeyUtil.setSpecifiedText(mBinding.tv4, "*", resources.getColor(R.color.red))
    }

    private fun initListener() {
        // Opens the region picker by route for a result; the chosen SelectAddressBean returns
        // through onActivityResult with SENDADDR.
        mBinding.tvSelect.setOnClickListener {

            ARouter
                .getInstance()
                .build("/activity/SelectAddress")
                .navigation(this, SENDADDR)
        }

        // Contact import starts with a runtime permission check; the picker opens only from
        // permissionsResult on success.
        mBinding.ivAddressBook.setOnClickListener {
            checkPermission()
        }

        mBinding.btnOk.setOnClickListener {

            // isEmptyValue returns true when all required views have text, so false here means a
            // hint has already been shown.
            if (!isEmptyValue()) {
                return@setOnClickListener
            }

            var text = mBinding.etPhone.text.toString()
            // Phone format is checked with Utils.matchPhone on the trimmed text, only after every
            // required view has text.
            if (!Utils.matchPhone(text.trim())) {
                toast(getString(R.string.wrong_phone_number))
                return@setOnClickListener
            }

            // A null requestBean means a new address built from the region fields filled by the
            // picker or address parsing. Otherwise the modify request takes the same region
            // fields, seeded from requestBean when editing starts.
            if (requestBean == null) {
                var saveBookRequestBean = SaveAddressBookRequestBean()

                saveBookRequestBean.fdetailAddr = mBinding.etStreet.text.toString()
                saveBookRequestBean.areaName = areaName
                saveBookRequestBean.townName = townName
                saveBookRequestBean.tid = townCode
                saveBookRequestBean.cityName = cityName
                saveBookRequestBean.fcontact = mBinding.etName.text.toString()
                saveBookRequestBean.fmobile = mBinding.etPhone.text.toString()
                saveBookRequestBean.postCode = zipCode
                saveBookRequestBean.cid = cityCode
                saveBookRequestBean.aid = areaCode
                // Both request kinds carry type 1 and take the default flag from the checkbox, as
                // 1/0 here and as "1"/"0" strings in the modify request.
                saveBookRequestBean.type = 1
                saveBookRequestBean.fdefault = if (mBinding.cbDefault.isChecked) 1 else 0
                mViewModel
                    .getSaveAddressBook(
                        saveBookRequestBean,
                        onSaveAddressBookSuccess(),
                        onSaveAddressBookFailed()
                    )
            } else {
                var modifyAddressBookRequest = ModifyAddressBookRequestBean()
                modifyAddressBookRequest.aid = areaCode
                modifyAddressBookRequest.areaName = areaName
                modifyAddressBookRequest.cid = cityCode
                modifyAddressBookRequest.cityName = cityName
                modifyAddressBookRequest.fcontact = mBinding.etName.text.toString()
                // This copy of the stored flag is replaced a few lines below by the checkbox
                // value, which is what gets sent.
                modifyAddressBookRequest.fdefault = requestBean?.fdefault
                modifyAddressBookRequest.fdetailAddr = mBinding.etStreet.text.toString()

                // fid identifies the record being modified and comes only from requestBean.
                modifyAddressBookRequest.fid = requestBean?.fid
                modifyAddressBookRequest.fmobile = mBinding.etPhone.text.toString()
                modifyAddressBookRequest.postCode = zipCode
                modifyAddressBookRequest.tid = townCode
                modifyAddressBookRequest.townName = townName
                modifyAddressBookRequest.type = 1

                modifyAddressBookRequest.fdefault =
                    if (mBinding.cbDefault.isChecked) "1" else "0"
                mViewModel.getModifyAddressBookRequest(
                    modifyAddressBookRequest,
                    onSaveAddressBookSuccess(),
                    onSaveAddressBookFailed()
                )
            }
        }
    }

    /**
     * A new PermissionsUtils is kept in mPermissionsUtils so the later permission result reaches
     * the same instance.
     */
    private fun checkPermission() {
        val permissions = arrayOf("android.permission.READ_CONTACTS")
        mPermissionsUtils =
            PermissionsUtils()
        mPermissionsUtils!!.checkPermissions(this, permissions, permissionsResult)
    }

    private var mPermissionsUtils: PermissionsUtils? = null

    /**
     * Forwards permission results to the helper created in checkPermission; before any check it is
     * null and nothing is forwarded.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (mPermissionsUtils != null) {
            mPermissionsUtils!!.onRequestPermissionsResult(
                this,
                requestCode,
                permissions,
                grantResults
            )
        }
    }

    /**
     * On grant, opens the system picker for phone entries (the phone_v2 directory type); the
     * chosen row comes back with READ_CONTACTS. Denial does nothing.
     */
    private val permissionsResult = object : PermissionsUtils.IPermissionsResult {
        override fun onPermissionsSuccess() {
            val intent = Intent()
            intent.action = "android.intent.action.PICK"
            intent.addCategory("android.intent.category.DEFAULT")
            intent.type = "vnd.android.cursor.dir/phone_v2"
            startActivityForResult(intent, READ_CONTACTS)
        }

        override fun onPermissionsFail() {}
    }

    private var zipCode: String? = null


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Set before onResume runs, so returning from either picker does not bring up the
        // clipboard dialog; onPause clears it again.
        isBack = true
        if (requestCode == READ_CONTACTS) {
            if (data != null) {
                val uri = data.data
                var name: String? = null
                var number: String? = null
                val contentResolver = contentResolver
                // Only the display_name and data1 columns are read; if the cursor has several
                // rows, the last row's values win.
                val cursor: Cursor? = if (uri != null) {
                    contentResolver.query(
                        uri,
                        arrayOf("display_name", "data1"),
                        null, null, null
                    )
                } else {
                    null
                }
                while (cursor!!.moveToNext()) {
                    name = cursor.getString(
                        cursor
                            .getColumnIndex("display_name")
                    )
                    number = cursor.getString(cursor.getColumnIndex("data1"))
                }
                cursor.close()


                // Dashes become spaces, then all spaces are removed: '081-234 5678' gives
                // '0812345678'. The phone watcher then applies to the set text, so a number not
                // starting with 0 is cleared and one longer than 10 is cut.
                number = number?.replace("-".toRegex(), " ")?.replace(" ".toRegex(), "")

                // An empty or missing value leaves the current field text unchanged.
                if (name != null && name.isNotEmpty()) {
                    mBinding.etName.setText(name)
                }
                if (number != null && number.isNotEmpty()) {
                    mBinding.etPhone.setText(number)
                }
            }
        } else if (requestCode == SENDADDR && resultCode==Activity.RESULT_OK) {
            // The picker returns the region as a SelectAddressBean under the "data" extra.
            val selectAddress = data?.getSerializableExtra("data")as SelectAddressBean
            areaName = selectAddress.areaname
            townName = selectAddress.townname
            cityName = selectAddress.cityname
            postCode = selectAddress.postcode
            areaCode = selectAddress.aid
            townCode = selectAddress.tid
            cityCode = selectAddress.cid

            // In edit mode, the region change is also written into requestBean.
            requestBean?.townName = selectAddress.townname
            requestBean?.areaName = selectAddress.areaname
            requestBean?.cityName = selectAddress.cityname
            requestBean?.postCode = selectAddress.postcode
            requestBean?.aid = selectAddress.aid
            requestBean?.tid = selectAddress.tid
            requestBean?.cid = selectAddress.cid


            // Label order is town, area, city, postcode, the same order as in initData and
            // analysisSuccess; values 'T', 'A', 'C', 'P' give 'T A C P'.
            val address = townName + " " + areaName + " " + cityName + " " + postCode
            mBinding.tvSelect.text = address
            // The requests read zipCode, so the picked postcode is copied here.
            zipCode = postCode
        }
    }


    /**
     * Shared by save and modify: resets the UI state, hides loading if a handler is set, returns
     * RESULT_OK with SAVE_STATUS true and closes the screen.
     */
    private fun onSaveAddressBookSuccess(): () -> Unit = {

        mViewModel.uiState.value = UiState.Normal

        mViewModel.dismissLoading?.invoke()
        val intent = Intent()
        intent.putExtra(SAVE_STATUS, true)
        setResult(Activity.RESULT_OK, intent)
        toast(getString(R.string.save_sucess))
        finish()
    }

    /**
     * On failure the form stays open with its input; only the message is shown.
     */
    private fun onSaveAddressBookFailed(): (code: Int, msg: String) -> Unit = { code: Int, msg: String ->
        mViewModel.uiState.value = UiState.Normal
        toast(msg)
    }

    /**
     * Returns false at the first view without text, after toasting that view's hint; returns true
     * when all have text.
     */
    private fun isEmptyValue(): Boolean {
        viewList.forEach {

            when (it) {
                is ImageTextView -> {
                    if (TextUtils.isEmpty(it.text.toString())) {
                        toast(it.hint.toString())
                        return false
                    }
                }
                is TextView -> {
                    if (TextUtils.isEmpty(it.text.toString())) {
                        toast(it.hint.toString())
                        return false
                    }
                }
                is EditText -> {
                    if (TextUtils.isEmpty(it.text.toString())) {
                        toast(it.hint.toString())
                        return false
                    }
                }
            }
        }

        return true
    }

    /**
     * Loading stays shown until analysisSuccess or analysisFailed sets the state back to Normal.
     */
    private fun analysisAddress(address: String) {

        mViewModel.uiState.value = UiState.Loading
        mViewModel.analysis(
            address,
            analysisSuccess(),
            analysisFailed()
        )
    }

    /**
     * A null result only clears the loading state and changes no field.
     */
    fun analysisSuccess(): (bean: Analysis) -> Unit = {

        mViewModel.uiState.value = UiState.Normal
        if (it != null) {


            // A non-zero addressFlag means the region needs confirming. The other fields show the
            // parsed text, but the region stays empty until an item is chosen in the dialog. A zero
            // flag means the parsed region and codes are used directly.
            if (it.addressFlag != 0) {
                mBinding.etName.setText(it.receiverName)
                mBinding.etPhone.setText(it.receiverPhone)
                mBinding.tvSelect.text = ""
                mBinding.etStreet.setText(it.receiverDetailAddress)

                LogUtils.e("------------------地址>"+it.receiverDetailAddress)
                addressDialog(it)

            } else {
                mBinding.etName.setText(it.receiverName)
                mBinding.etPhone.setText(it.receiverPhone)
                val address = it.townname + " " + it.areaname + " " + it.cityname + " " + it.postcode
                zipCode = it.postcode
                mBinding.etStreet.setText(it.receiverDetailAddress)
                mBinding.tvSelect.setText(address)

                // The parsed codes and names replace any earlier region, so a following save sends
                // the parsed region.
                areaCode = it.aid
                townName = it.townname
                townCode = it.tid
                areaName = it.areaname
                areaCode = it.aid
                cityName = it.cityname
                cityCode = it.cid
                zipCode = it.postcode

            }
        }
    }

    fun analysisFailed(): (code: Int, msg: String) -> Unit = { code: Int, msg: String ->

        mViewModel.uiState.value = UiState.Normal
        toast(msg)
    }

    /**
     * Each candidate click goes to setAddr, which fills tvSelect and the region fields.
     */
    private fun addressDialog(bean: Analysis) {

        // No candidates means no dialog. tvSelect then stays empty until a region is picked.
        if (bean.sel_addr_data.size == 0) {
            return
        }

        // The dialog receives the parsed postcode together with the candidate list.
        val dialog = AdressSelectDialog(this)
        dialog.showAddrDialog(bean.postcode,bean.sel_addr_data)
        dialog.setOnClick(object : AdressSelectDialog.onItemClick {
            override fun itemClick(item: SelAddrData) {

                setAddr(item)
            }
        })
        // The listener just registered through setOnClick is read back and also registered through
        // setOnItemClick.
        dialog.setOnItemClick(dialog.getOnClick() as AdressSelectDialog.onItemClick)


    }

    /**
     * tvSelect shows the candidate's full text rather than the four-part label; the region fields,
     * zipCode included, take the candidate's values. The item must not be null.
     */
    private fun setAddr(item: SelAddrData?) {

        val address = item!!.full
        mBinding.tvSelect.setText(address)

        areaCode = item.aid
        townName = item.townname
        townCode = item.tid
        areaName = item.areaname
        areaCode = item.aid
        cityName = item.cityname
        cityCode = item.cid
        zipCode = item.postcode

    }

    /**
     * True only between onActivityResult and the next onPause; it suppresses the clipboard prompt
     * for one resume.
     */
    private var isBack: Boolean = false

    override fun onPause() {
        super.onPause()

        isBack = false
        currentFocus?.clearFocus()

        // Leaving the screen also hides the soft keyboard and drops focus, so no field keeps focus
        // while paused.
        KeybordUtil.closeKeybord(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs after onResume returns, on the main thread; the clipboard is offered only when it
        // holds text and the user is logged in.
        window.decorView.post {
            if (!isBack) {
                var clipContent = UtilClipBoard.getClipContent()
                if (clipContent.isNotEmpty() && UserInfoMk.isLogin()) {
                    shownotClipboarad(clipContent)
                }
            }
            currentFocus?.clearFocus()
        }
    }


    private var clipboaradDialog: Dialog? = null
    /**
     * Returns early while an earlier dialog is still showing, so repeated resumes do not stack
     * dialogs.
     */
    private fun shownotClipboarad(clipboardText: String) {

        if (clipboaradDialog != null) {
            if (clipboaradDialog!!.isShowing) {
                return
            }
        }

        clipboaradDialog = Dialog(this, R.style.Dialog)
        val dialogview =
            LayoutInflater.from(this).inflate(R.layout.dialog_clipboarad, null)
        clipboaradDialog!!.setContentView(dialogview)
        val layoutParams = dialogview.layoutParams
        // The dialog is 80% of the screen width, e.g. 864 px on a 1080 px wide screen; the message
        // scrolls within 70% of the screen height.
        layoutParams.width = (resources.displayMetrics.widthPixels * 0.8).toInt()
        dialogview.layoutParams = layoutParams
        clipboaradDialog!!.setCanceledOnTouchOutside(false)
        clipboaradDialog!!.show()
        val tvMsg: TextView =
            dialogview.findViewById<View>(R.id.tv_msg) as TextView
        tvMsg.movementMethod = ScrollingMovementMethod.getInstance()
        val maxHeight = (resources.displayMetrics.heightPixels * 0.7).toInt()
        tvMsg.maxHeight = maxHeight
        val tvCancle: TextView =
            dialogview.findViewById<View>(R.id.tv_cancle) as TextView
        val tvClear: TextView =
            dialogview.findViewById<View>(R.id.tv_clear) as TextView
        val tvCopy: TextView =
            dialogview.findViewById<View>(R.id.tv_copy) as TextView
        tvMsg.text = clipboardText
        tvCancle.setOnClickListener {
            currentFocus?.clearFocus()
            clipboaradDialog!!.dismiss()
        }
        tvClear.setOnClickListener {
            clipboaradDialog!!.dismiss()
            // Clear dismisses the dialog and then calls UtilClipBoard.clearClipboard.
            UtilClipBoard.clearClipboard()
        }
        tvCopy.setOnClickListener {
            clipboaradDialog!!.dismiss()
            // Copy puts the text into the parsing field and parses it at once, the same path as
            // tvParsing but without the trim and blank check.
            mBinding.etIntelligentAnalysis.setText(clipboardText)

            analysisAddress(clipboardText)
        }
    }

    /**
     * Layout resource for this screen.
     */
    override fun layoutId(): Int = R.layout.activity_new_send_address


}
