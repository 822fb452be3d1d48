/*
 * Lets the user create or edit a recipient address-book entry and submit it through
 * NewSendAddressViewModel. The region (town, area, city, postcode and their ids) can come from the
 * picker screen, from a server parse of free text (typed or taken from the clipboard), or from a
 * candidate dialog when the parse is ambiguous. Each of these paths writes both the local region
 * fields, used for a new entry, and the matching fields of requestBean, used for an edit. Name and
 * phone can also be filled from a contact picked once READ_CONTACTS is granted. On save, the
 * fields are checked in viewList order, then a save or modify request is sent, and a successful
 * reply returns RESULT_OK and closes the screen.
 */
package com.obreno.thacustomer.ui.activity

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.provider.ContactsContract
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
import com.obreno.thacustomer.databinding.ActivityNewReceiveAddressBinding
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

/*
* 收件人地址页面
* */
class NewReceiveAddressActivity :
    BizActivity<NewSendAddressViewModel, ActivityNewReceiveAddressBinding>() {
    companion object {
        /**
         * Request code for the address picker opened from tvSelect; its result is read in the
         * SENDADDR branch of onActivityResult.
         */
        private const val SENDADDR = 10001
        /**
         * Request code for the contact pick started after the permission check succeeds.
         */
        private const val READ_CONTACTS = 10002
        const val SAVE_DATA = 10003
        /**
         * Intent extra key for a RecordsBean; when present, the screen runs in edit mode.
         */
        const val EDIT_STATUS = "editStatus"
        /**
         * Key of the boolean extra put into the RESULT_OK intent after a successful save or
         * modify.
         */
        const val SAVE_STATUS = "saveStatus"
    }

    /**
     * Holds the four required views in the order isEmptyValue checks them, so the first empty one
     * in this order is the one reported.
     */
    private var viewList = ArrayList<Any>()
    /**
     * Non-null only in edit mode; the save button then sends a modify request built from it
     * instead of a new-entry request.
     */
    private var requestBean: RecordsBean? = null
    private var areaname: String? = null
    private var townname: String? = null
    private var cityname: String? = null
    /**
     * Written only by the picker result; the save request reads mPostCode, which the picker, the
     * parse and the candidate dialog all set.
     */
    private var postcode: String? = null
    private var areacode: String? = null
    private var towncode: String? = null
    private var citycode: String? = null
    private var mPostCode: String? = null
    private var clipboaradDialog: Dialog? = null

    /**
     * Set in onActivityResult and cleared in onPause. onActivityResult runs before onResume, so
     * the clipboard check in onResume is skipped when the screen returns from the picker or from
     * contacts.
     */
    private var isBack = false

    override fun providerVMClass(): Class<NewSendAddressViewModel> =
        NewSendAddressViewModel::class.java

    override fun layoutId(): Int {
        return R.layout.activity_new_receive_address
    }

    /**
     * Data is loaded after the text watcher is attached, so in edit mode the stored phone also
     * passes through the watcher.
     */
    override fun initSetup() {
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        mBinding.toolbar.finish(this)

        mBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // setText inside this callback fires the watcher again. After clearing, the text
            // length is 0, and after cutting it is exactly 10, so neither case recurses further.
            override fun afterTextChanged(s: Editable?) {
                val phoneNumber = s.toString()
                //号码开头不为0则清空并提示
                if (phoneNumber.length == 1 && "0" != phoneNumber) {
                    mBinding.etPhone.setText("")
                    toast(getString(R.string.phone_number_start_with0))
                    return
                }

                //最多输入10个字符
                if (phoneNumber.length > 10) {
                    mBinding.etPhone.setText(phoneNumber.substring(0, 10))
                    mBinding.etPhone.setSelection(10)
                    toast(getString(R.string.phone_number_must_have10))
                }
            }

        })

        //焦点变
        mBinding.etPhone.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                if (mBinding.etPhone.text.toString().length < 9) {
                    toast(getString(R.string.phone_number_must_have10))
                    //对焦
                    clearFouce()
                }
            }
        }
    }

    //清除焦点
    fun clearFouce() {
        // The 200 ms delay lets the focus change now in progress finish first, so the phone field
        // takes focus back after the other view has received it.
        Handler().postDelayed({
            currentFocus?.clearFocus()
            mBinding.etPhone.requestFocus()
            mBinding.etPhone.setSelection(mBinding.etPhone.text.toString().length)
        }, 200)
    }


    //初始化数据
    private fun initData() {
        viewList.add(mBinding.tvSelect)
        viewList.add(mBinding.etStreet)
        viewList.add(mBinding.etName)
        viewList.add(mBinding.etPhone)

        // The extra is read twice, once to test for it and once to cast it to RecordsBean.
        if (intent.getSerializableExtra(EDIT_STATUS) != null) {
            requestBean = intent.getSerializableExtra(EDIT_STATUS) as RecordsBean
        }

        // In edit mode, the region line shows "town area city postcode" from the bean. The local
        // region fields stay null, since only the modify branch is used while requestBean is set.
        if (requestBean != null) {
            mBinding.tvSelect.text =
                "${requestBean!!.townName} ${requestBean!!.areaName} ${requestBean!!.cityName} ${requestBean!!.postCode}"

            mBinding.etStreet.setText(requestBean!!.fdetailAddr)
            mBinding.etName.setText(requestBean!!.fcontact)
            mBinding.etPhone.setText(requestBean!!.fmobile)
            mBinding.toolbar.setTitle(getString(R.string.edit_recipient_address))
        } else {
            mBinding.toolbar.setTitle(getString(R.string.new_receive_address))
        }

        // Each label gets a leading "*", which setSpecifiedText below colours red.
        mBinding.tv1.text = StringBuilder().apply {
            append("*")
            append(getString(R.string.register_name))
        }
        mBinding.tv2.text = StringBuilder().apply {
            append("*")
            append(getString(R.string.phone))
        }
        mBinding.tv3.text = StringBuilder().apply {
            append("*")
            append(getString(R.string.address))
        }
        mBinding.tv4.text = StringBuilder().apply {
            append("*")
            append(getString(R.string.detailed_address))
        }

        TextViewKeyUtil.setSpecifiedText(mBinding.tv1, "*", resources.getColor(R.color.red))
        TextViewKeyUtil.setSpecifiedText(mBinding.tv2, "*", resources.getColor(R.color.red))
        TextViewKeyUtil.setSpecifiedText(mBinding.tv3, "*", resources.getColor(R.color.red))
        TextViewKeyUtil.setSpecifiedText(mBinding.tv4, "*", resources.getColor(R.color.red))

    }

    //初始化事件
    private fun initListener() {
        // Opens the picker for a result under SENDADDR; the chosen SelectAddressBean comes back in
        // the "data" extra.
        mBinding.tvSelect.setOnClickListener {
            ARouter.getInstance()
                .build("/activity/SelectAddress")
                .navigation(this, SENDADDR)
        }

        //通讯录
        mBinding.ivAddressBook.setOnClickListener {
            checkPermission()
        }

        mBinding.btnOk.setOnClickListener {
            // isEmptyValue returns true only when all required views have text; otherwise it has
            // already shown a toast.
            if (isEmptyValue()) {
                // Utils.matchPhone checks the trimmed number; when it rejects it, nothing is sent.
                if (!Utils.matchPhone(mBinding.etPhone.text.toString().trim())) {
                    toast(getString(R.string.wrong_phone_number))
                    return@setOnClickListener
                }
                if (requestBean == null) {
                    // A new entry takes its region from the local fields, which only the picker,
                    // the parse or the candidate dialog fill. The postcode comes from mPostCode.
                    val objectRequest = SaveAddressBookRequestBean()
                    objectRequest.fdetailAddr = mBinding.etStreet.text.toString()
                    objectRequest.areaName = areaname
                    objectRequest.townName = townname
                    objectRequest.tid = towncode
                    objectRequest.cityName = cityname
                    objectRequest.fcontact = mBinding.etName.text.toString()
                    objectRequest.fmobile = mBinding.etPhone.text.toString()
                    objectRequest.postCode = mPostCode
                    objectRequest.cid = citycode
                    objectRequest.aid = areacode

                    objectRequest.type = 2
                    mViewModel.getSaveAddressBook(
                        objectRequest,
                        onSaveAddressBookSuccess(), onSaveAddressBookFailed()
                    )
                } else {
                    // Region fields are taken from requestBean, which the address picker result
                    // (SENDADDR) and the parse results write along with the local fields that the
                    // create branch uses.
                    val objectRequest = ModifyAddressBookRequestBean()
                    objectRequest.aid = requestBean!!.aid
                    objectRequest.areaName = requestBean!!.areaName
                    objectRequest.cid = requestBean!!.cid
                    objectRequest.cityName = requestBean!!.cityName
                    objectRequest.fcontact = mBinding.etName.text.toString()
                    objectRequest.fdetailAddr = mBinding.etStreet.text.toString()
                    objectRequest.fid = requestBean!!.fid
                    objectRequest.fmobile = mBinding.etPhone.text.toString()
                    objectRequest.postCode = requestBean!!.postCode
                    objectRequest.tid = requestBean!!.tid
                    objectRequest.townName = requestBean!!.townName
                    objectRequest.type = 2
                    // In a modify request, everything except name, street, phone and these
                    // constants is copied from requestBean.
                    objectRequest.fdefault = "0"
                    mViewModel.getModifyAddressBookRequest(
                        objectRequest,
                        onSaveAddressBookSuccess(), onSaveAddressBookFailed()
                    )
                }

            }
        }
        //清空智能解析
        mBinding.tvClear.setOnClickListener {
            mBinding.etIntelligentAnalysis.text = null
        }
        //解析
        mBinding.tvParsing.setOnClickListener {
            // The text is trimmed first, so whitespace-only input counts as empty and only shows a
            // toast.
            val addressStr = mBinding.etIntelligentAnalysis.text.toString().trim()
            if (!TextUtils.isEmpty(addressStr)) {
                analysisAddress(addressStr)
            } else {
                toast(getString(R.string.Please_fill_address_information))
            }
        }
    }

    /**
     * 检查权限
     */
    private fun checkPermission() {
        // A new PermissionsUtils is created on each tap and kept in mPermissionsUtils, so
        // onRequestPermissionsResult can forward the system's reply to it.
        val mRequestPermissions = arrayOf(Manifest.permission.READ_CONTACTS)
        mPermissionsUtils = PermissionsUtils()
        mPermissionsUtils!!.checkPermissions(this, mRequestPermissions, permissionsResult)
    }

    private val permissionsResult: PermissionsUtils.IPermissionsResult =
        object : PermissionsUtils.IPermissionsResult {
            // Runs once READ_CONTACTS is available. The pick is limited to phone-number rows, so
            // the returned Uri points at one phone entry.
            override fun onPermissionsSuccess() {
                val intent = Intent()
                intent.action = Intent.ACTION_PICK
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.type = "vnd.android.cursor.dir/phone_v2"
                startActivityForResult(intent, READ_CONTACTS)
            }

            // A denied permission does nothing further; the fields stay as they are.
            override fun onPermissionsFail() {}
        }
    private var mPermissionsUtils: PermissionsUtils? = null

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // If no permission check was ever started here, mPermissionsUtils is null and the reply is
        // not forwarded.
        mPermissionsUtils?.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Set for every result, including cancelled ones, so onResume skips the clipboard prompt
        // after any return from a started screen.
        isBack = true
        when (requestCode) {
            READ_CONTACTS -> {
                if (data != null) {
                    val uri = data.data  //联系人的Uri
                    var name: String? = null
                    var phone: String? = null

                    val cr = contentResolver
                    val cursor = if (uri != null) cr.query(
                        uri,
                        arrayOf(
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, //姓名
                            ContactsContract.CommonDataKinds.Phone.NUMBER           // 号码
                        ),
                        null,
                        null,
                        null
                    ) else null

                    // When the cursor has several rows, each pass overwrites name and phone, so
                    // the last row wins.
                    while (cursor!!.moveToNext()) {
                        name = cursor.getString(
                            cursor.getColumnIndex(
                                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                            )
                        )
                        phone = cursor.getString(
                            cursor.getColumnIndex(
                                ContactsContract.CommonDataKinds.Phone.NUMBER
                            )
                        )
                    }

                    cursor.close()

                    if (phone != null) {
                        // Hyphens become spaces and then all spaces are removed; for example
                        // "081-234 5678" becomes "0812345678".
                        phone = phone.replace("-".toRegex(), " ").replace(" ".toRegex(), "")
                    }

                    // Empty values are not written, so an existing name or phone is kept when the
                    // contact lacks one.
                    if (!name.isNullOrEmpty()) {
                        mBinding.etName.setText(name)
                    }

                    if (!phone.isNullOrEmpty()) {
                        mBinding.etPhone.setText(phone)
                    }
                }
            }
            SENDADDR -> {
                // A cancelled picker leaves the previous region untouched.
                if (resultCode == Activity.RESULT_OK) {
                    val addr = data?.getSerializableExtra("data") as SelectAddressBean
                    areaname = addr.areaname
                    townname = addr.townname
                    cityname = addr.cityname
                    postcode = addr.postcode
                    areacode = addr.aid
                    towncode = addr.tid
                    citycode = addr.cid

                    // Safe calls update the bean only in edit mode, keeping the modify request in
                    // step with what tvSelect shows.
                    requestBean?.townName = addr.townname
                    requestBean?.areaName = addr.areaname
                    requestBean?.cityName = addr.cityname
                    requestBean?.postCode = addr.postcode
                    requestBean?.aid = addr.aid
                    requestBean?.tid = addr.tid
                    requestBean?.cid = addr.cid

                    // The display text is built as "town area city postcode", the same format as
                    // in edit mode.
                    val str = "$townname $areaname $cityname $postcode"
                    mBinding.tvSelect.text = str
                    mPostCode = postcode
                }
            }
        }
    }

    //添加地址成功
    private fun onSaveAddressBookSuccess(): () -> Unit {
        // Returned as a lambda for the view model to call. It resets the UI state, hides loading,
        // and hands SAVE_STATUS=true back to the caller before finishing.
        return {
            mViewModel.uiState.value = UiState.Normal
            mViewModel.dismissLoading?.invoke()
            val intent = Intent()
            intent.putExtra(SAVE_STATUS, true)
            toast(getString(R.string.save_sucess))
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    //添加联系人失败
    private fun onSaveAddressBookFailed(): (errorCode: Int, errorMessage: String) -> Unit {
        // The error code is ignored. The screen stays open with its input, so the user can retry.
        return { _, errorMessage ->
            mViewModel.uiState.value = UiState.Normal
            toast(errorMessage)
        }
    }

    //添加是否为空
    private fun isEmptyValue(): Boolean {
        // Returns false at the first empty view and toasts that view's hint as the message.
        // Returns true only when no view in viewList is empty.
        for (o in viewList) {
            when (o) {
                is ImageTextView -> {
                    if (TextUtils.isEmpty(o.text.toString())) {
                        toast(o.hint.toString())
                        return false
                    }
                }
                is TextView -> {
                    if (TextUtils.isEmpty(o.text.toString())) {
                        toast(o.hint.toString())
                        return false
                    }
                }
                is EditText -> {
                    if (TextUtils.isEmpty(o.text.toString())) {
                        toast(o.hint.toString())
                        return false
                    }
                }
            }
        }
        return true
    }

    //解析
    private fun analysisAddress(addressStr: String) {
        // Switches the UI to loading; both the success and failure callbacks set it back to
        // Normal.
        mViewModel.uiState.value = UiState.Loading
        mViewModel.analysis(addressStr, analysisSuccess(), analysisFailed())
    }

    fun analysisSuccess(): (Analysis?) -> Unit {
        return {
            mViewModel.uiState.value = UiState.Normal
            // A null result only resets the UI state and leaves all fields as they were.
            if (it != null) {
                //addressFlag 不为 0 时弹出地址选择
                if (it.addressFlag != 0) {
                    mBinding.etName.setText(it.receiverName)
                    mBinding.etPhone.setText(it.receiverPhone)
                    mBinding.tvSelect.text = ""

                    //地址
                    mBinding.etStreet.setText(it.receiverDetailAddress)
                    LogUtils.e("------------------\u5730\u5740>" + it.receiverDetailAddress)
                    addressDialog(it)
                } else {
                    // A flag of 0 fills every field at once, writing the region to the local
                    // fields and, in edit mode, to requestBean.
                    mBinding.etName.setText(it.receiverName)
                    mBinding.etPhone.setText(it.receiverPhone)
                    val str = "${it.townname} ${it.areaname} ${it.cityname} ${it.postcode}"

                    mPostCode = it.postcode

                    mBinding.etStreet.setText(it.receiverDetailAddress)
                    mBinding.tvSelect.text = str
                    areacode = it.aid
                    townname = it.townname
                    towncode = it.tid
                    areaname = it.areaname
                    areacode = it.aid
                    cityname = it.cityname
                    citycode = it.cid
                    mPostCode = it.postcode

                    requestBean?.townName = it.townname
                    requestBean?.areaName = it.areaname
                    requestBean?.cityName = it.cityname
                    requestBean?.postCode = it.postcode
                    requestBean?.aid = it.aid
                    requestBean?.tid = it.tid
                    requestBean?.cid = it.cid
                }

            }
        }

    }

    fun analysisFailed(): ((errorCode: Int, errorMessage: String) -> Unit) {
        // The error code is ignored and only the message is shown.
        return { _, errorMessage ->
            mViewModel.uiState.value = UiState.Normal
            toast(errorMessage)
        }
    }

    //地址选择列表
    private fun addressDialog(bean: Analysis) {
        // With no candidates, no dialog opens and the region stays empty until one is picked.
        if (bean.sel_addr_data.size == 0) {
            return
        }
        val adressselect = AdressSelectDialog(this)
        // The dialog gets the parsed postcode and the candidate list.
        adressselect.showAddrDialog(bean.postcode, bean.sel_addr_data)

        adressselect.setOnClick(object : AdressSelectDialog.onItemClick {
            override fun itemClick(item: SelAddrData) {
                setAddr(item)
            }

        })

        // The listener just set is read back from the dialog and passed to setOnItemClick.
        val onClick = adressselect.onClick

        adressselect.setOnItemClick(onClick!!)

    }

    /**
     * 给地址控件 设置选择地址
     * @param item SelAddrData
     */
    private fun setAddr(item: SelAddrData) {
        // The region line shows the candidate's own full text rather than the composed "town area
        // city postcode" string.
        val str = item.full
        mBinding.tvSelect.text = str
        areacode = item.aid
        townname = item.townname
        towncode = item.tid
        areaname = item.areaname
        areacode = item.aid
        cityname = item.cityname
        citycode = item.cid
        //邮编
        mPostCode = item.postcode

        // Mirrors the picker and parse paths, so an edit sends the candidate's region.
        requestBean?.townName = item.townname
        requestBean?.areaName = item.areaname
        requestBean?.cityName = item.cityname
        requestBean?.postCode = item.postcode
        requestBean?.aid = item.aid
        requestBean?.tid = item.tid
        requestBean?.cid = item.cid
    }

    override fun onPause() {
        super.onPause()
        // Clearing isBack here means a later resume not preceded by a result checks the clipboard
        // again.
        isBack = false
        currentFocus?.clearFocus()
        KeybordUtil.closeKeybord(this)
    }

    override fun onResume() {
        super.onResume()
        // Posting to decorView defers the clipboard read until after the window is set up. The
        // prompt appears only with non-empty clipboard text and a logged-in user.
        window.decorView.post(Runnable {
            if (!isBack) {
                val clip = UtilClipBoard.getClipContent()
                if (clip.isNotEmpty() && UserInfoMk.isLogin()) {
                    shownotClipboarad(clip)
                }
            }
            currentFocus?.clearFocus()
        })

    }

    private fun shownotClipboarad(string: String) {
        // While a prompt is already showing, a second one is not created.
        if (clipboaradDialog != null && clipboaradDialog!!.isShowing) {
            return
        }
        clipboaradDialog = Dialog(this, R.style.Dialog)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_clipboarad, null)
        clipboaradDialog!!.setContentView(view)
        val layoutParams = view.layoutParams
        val dm = resources.displayMetrics
        // The dialog is 80% of the screen width; on a 1080 px wide screen that is 864 px.
        layoutParams.width = (dm.widthPixels * 0.8).toInt()
        view.layoutParams = layoutParams
        clipboaradDialog!!.setCanceledOnTouchOutside(false)
        clipboaradDialog!!.show()

        val tv_msg = view.findViewById<TextView>(R.id.tv_msg)
        tv_msg.movementMethod = ScrollingMovementMethod.getInstance()
        // Long clipboard text scrolls inside the message view, which is capped at 70% of the
        // screen height.
        tv_msg.maxHeight = (resources.displayMetrics.heightPixels * 0.7).toInt()

        val tv_cancle = view.findViewById<TextView>(R.id.tv_cancle)
        val tv_clear = view.findViewById<TextView>(R.id.tv_clear)
        val tv_copy = view.findViewById<TextView>(R.id.tv_copy)
        tv_msg.text = string

        tv_cancle.setOnClickListener {
            currentFocus?.clearFocus()
            clipboaradDialog!!.dismiss()
        }
        // Dismisses the prompt and clears the clipboard, so the same text is not offered on the
        // next resume.
        tv_clear.setOnClickListener {
            clipboaradDialog!!.dismiss()
            UtilClipBoard.clearClipboard()
        }
        // Copies the clipboard text into the parse field and parses it straight away, the same as
        // tapping tvParsing.
        tv_copy.setOnClickListener {
            clipboaradDialog!!.dismiss()
            mBinding.etIntelligentAnalysis.setText(string)
            analysisAddress(string)
        }
    }
}
