/*
 * Runs the claim-application screen. The user enters a waybill, which is looked up to fill the
 * sender's phone and name. They then verify a code sent to that phone, pick a claim type, add
 * photos in six groups and fill in payee and bank details. Most editing actions pass through
 * isEditable, which needs a non-empty waybill and code and a code the server has confirmed
 * (codeByVerify). Each photo group is kept twice: as path strings shown by a GalleryAdapter and as
 * Uris used for upload. Submitting runs checkViewIsEmpty, saves the claim through the view model,
 * and on success compresses and uploads every photo, finishing the screen once the upload
 * succeeds.
 */
package com.obreno.thacustomer.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.yanzhenjie.album.Album
import com.yanzhenjie.album.AlbumConfig
import com.yanzhenjie.album.AlbumFile
import com.obreno.thacustomer.App
import com.obreno.thacustomer.adapter.GalleryAdapter
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.base.UiState
import com.obreno.thacustomer.bean.PureWebBean
import com.obreno.thacustomer.bean.UploadSingleBean
import com.obreno.thacustomer.bean.WaybillDetailBean
import com.obreno.thacustomer.bean.request.SaveIndemnityRequestBean
import com.obreno.thacustomer.bean.request.UploadImageFileRequestBean
import com.obreno.thacustomer.databinding.ActivityClaimBinding
import com.obreno.thacustomer.eventbus.ProcessEvent
import com.obreno.thacustomer.uitls.FileUtil
import com.obreno.thacustomer.uitls.KeybordUtil
import com.obreno.thacustomer.uitls.LanguageSPUtil
import com.obreno.thacustomer.uitls.MediaLoader
import com.obreno.thacustomer.uitls.OnMultiClickListener
import com.obreno.thacustomer.uitls.PhotoAlbumHelper
import com.obreno.thacustomer.uitls.StatusBarUtil
import com.obreno.thacustomer.uitls.TextViewKeyUtil
import com.obreno.thacustomer.uitls.UtilClipBoard
import com.obreno.thacustomer.uitls.WordUtil
import com.obreno.thacustomer.viewmodel.ApplyClaimViewModel
import com.obreno.thacustomer.views.CustomDialog
import com.obreno.thacustomer.views.CustomPopupWindow
import com.obreno.thacustomer.views.DelayedEditText
import com.obreno.thacustomer.views.NoAutoScrollViewWithPosition
import com.obreno.thacustomer.views.SmartDialogFragment
import com.obreno.thacustomer.views.VerifyEditLayout
import java.io.File
import java.util.ArrayList
import java.util.regex.Pattern
import me.shaohui.advancedluban.Luban
import me.shaohui.advancedluban.OnMultiCompressListener
import org.greenrobot.eventbus.EventBus
import com.obreno.thacustomer.R

/**
 * Screen state lives in plain fields of the activity. The view model only runs requests and
 * reports back through the lambdas built by the on…Success and on…Failed methods, and each of
 * those lambdas sets uiState back to Normal.
 */
class ApplyClaimActivity : BizActivity<ApplyClaimViewModel, ActivityClaimBinding>() {

    /**
     * Holds the clipboard prompt so that shownotClipboarad can skip building a second one while
     * this one is still showing.
     */
    private var clipboaradDialog: Dialog? = null
    /**
     * Counts back-key releases since the last reset. onKeyUp opens the leave dialog once the count
     * reaches 2, and the dialog's cancel button and dismiss listener set it back to 0.
     */
    private var downIndex: Int = 0

    /**
     * Created in initListener. Its callback hands picked album files to displayPhotos together
     * with the group number.
     */
    internal var photoHelper: PhotoAlbumHelper? = null

    /*索赔类型*/
    private var popupWindow: CustomPopupWindow? = null
    /**
     * One adapter per photo group. Each is built in initAdapter over the matching photoNList, so
     * it stays null until initSetup has run initAdapter.
     */
    private var adapter1: GalleryAdapter? = null
    private var adapter2: GalleryAdapter? = null
    private var adapter3: GalleryAdapter? = null
    private var adapter4: GalleryAdapter? = null
    private var adapter5: GalleryAdapter? = null
    private var adapter6: GalleryAdapter? = null
    /**
     * Uris of each group's photos in pick order; uploadImageFile reads these, not the adapters, to
     * build the upload. Each Uri is parsed from the same path string that is stored in the
     * matching photoNList, which lets the delete handlers find it again with Uri.parse.
     */
    private var file1List = arrayListOf<Uri>()
    private var file2List = arrayListOf<Uri>()
    private var file3List = arrayListOf<Uri>()
    private var file4List = arrayListOf<Uri>()
    private var file5List = arrayListOf<Uri>()
    private var file6List = arrayListOf<Uri>()
    /**
     * Path strings for each group, handed to the adapters. displayPhotos appends to them, and the
     * delete handlers of groups 5 and 6 read their size.
     */
    private var photo1List = arrayListOf<String>()
    private var photo2List = arrayListOf<String>()
    private var photo3List = arrayListOf<String>()
    private var photo4List = arrayListOf<String>()
    private var photo5List = arrayListOf<String>()
    private var photo6List = arrayListOf<String>()
    /**
     * imageTypeList and totalFileList are cleared at the start of each uploadImageFile call, so
     * each call holds only the current photos.
     */
    private val imageTypeList = arrayListOf<String>()
    /**
     * Files made from the group Uris, in group order 1 to 6; a file is added only when
     * FileUtil.uriToFile returns one.
     */
    private val totalFileList = arrayListOf<File>()

    /**
     * Fields that isEditable requires to be non-empty, checked in this order: waybill first, then
     * code.
     */
    private val etList = arrayListOf<VerifyEditLayout>()
    private val etHasFocusList = arrayListOf<VerifyEditLayout>()
    /**
     * Makes onResume offer the clipboard prompt only on the first resume of this activity
     * instance.
     */
    private var isFrist = true
    /*验证码校验通过*/
    private var codeByVerify: Boolean? = false
    /**
     * Rebuilt from scratch in every uploadImageFile call, with one UploadSingleBean per photo Uri.
     */
    private var uriList = arrayListOf<UploadSingleBean>()
    /**
     * Waybill captured at the start of uploadImageFile. The save-success callback copies it into
     * savedBillCode right after it starts the upload.
     */
    private var waybillCode = ""
    /**
     * Waybill whose claim has already been saved. saveClaim compares the current waybill with it
     * and, when they match, skips the save request and only uploads again.
     */
    private var savedBillCode: String? = null
    private var mCurrenY: Int = 0 // 控制滚动的Y的坐标位置

    override fun providerVMClass() = ApplyClaimViewModel::class.java

    /**
     * Order matters here. initAdapter must run before initListener, because initListener attaches
     * the delete handlers through adapterN?. calls, which silently do nothing while the adapters
     * are still null.
     */
    override fun initSetup() {
        initView()
        initData()
        initAdapter()
        initListener()
    }

    override fun layoutId() = R.layout.activity_claim

    private fun initView() {

        mBinding.toolbar.setTitle(getString(R.string.apply_claim))
        with(mBinding) {
            // The phone field accepts digits only and carries three listeners: the watcher below,
            // plus a second watcher and a focus listener from helper classes that receive the
            // binding and the activity.
            vlPhone.editText.apply {
                inputType = InputType.TYPE_CLASS_NUMBER
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    // When the phone is cleared, the field returns to its default label with the
                    // code button shown. The verification code is also emptied and hidden, so a
                    // code typed for an earlier number is not left in place.
                    override fun afterTextChanged(s: Editable?) {
                        val str = vlPhone.editText.text.toString()
                        if (str.isNullOrEmpty()) {
                            vlPhone.setDefaultConfig(getString(R.string.phone_num) + "*")
                            vlPhone.setCodeVisibility(View.VISIBLE)
                            vlCode.setContent("")
                            vlCode.setCodeVisibility(View.GONE)
                        }
                    }
                })
                addTextChangedListener(ApplyClaimActivityInitViewTextWatcher(mBinding, this@ApplyClaimActivity))
                val focusOut = ApplyClaimActivityInitViewFocusListener(mBinding, this@ApplyClaimActivity)
                // Only gaining focus is handled here: it shows the code button and hides the
                // underline and bottom title. Both gaining and losing focus are then passed on to
                // focusOut, so any replacement focus listener must keep that forwarding.
                setOnFocusChangeListener { view, b ->
                    if (b) {
                        vlPhone.setCodeVisibility(View.VISIBLE)
                        vlPhone.setLineVisibility(View.INVISIBLE)
                        vlPhone.setBottomTitleVisibility(View.INVISIBLE)
                    }
                    focusOut.onFocusChange(view, b)
                }
            }
            // The label is the agreement text followed by the terms title in corner brackets.
            // setSpecifiedText then colours that title and makes tapping it open browseTerms.
            tvConfirm.text = getString(R.string.read_agreed) + "《" + getString(R.string.terms) + "》"
            TextViewKeyUtil.setSpecifiedText(tvConfirm, getString(R.string.terms), resources.getColor(R.color.clr_1976d3), View.OnClickListener {
                browseTerms()
            })
            setRedKey()
            // Album is set up with MediaLoader as its image loader while the screen is built,
            // before any photo button can open the picker.
            Album.initialize(
                    AlbumConfig.newBuilder(this@ApplyClaimActivity)
                            .setAlbumLoader(MediaLoader())
                            .build()
            )
        }
    }

    /**
     * After a 200 ms delay, drops focus from whichever view holds it and moves it to the phone
     * field, with the cursor at the end of its text. The delay makes this run after the current
     * message handling has finished.
     */
    internal fun clearFouce() {
        Handler().postDelayed({
            currentFocus?.clearFocus()
            mBinding.vlPhone.editText.requestFocus()
            mBinding.vlPhone.editText.setSelection(mBinding.vlPhone.editText.text.toString().length)
        }, 200)
    }

    private fun setRedKey() {
        with(mBinding) {
            // The bank warning is two strings joined together, and only the second part is
            // coloured red. The labels tvMsg1 to tvMsg6 and tvRemark get their asterisk coloured
            // red.
            tvBankWarning.text = "${getString(R.string.claim_msg_21)}${getString(R.string.claim_msg_22)}"
            TextViewKeyUtil.setSpecifiedText(tvBankWarning, getString(R.string.claim_msg_22), resources.getColor(R.color.red))

            TextViewKeyUtil.setSpecifiedText(tvMsg1, "*", resources.getColor(R.color.red))
            TextViewKeyUtil.setSpecifiedText(tvMsg2, "*", resources.getColor(R.color.red))
            TextViewKeyUtil.setSpecifiedText(tvMsg3, "*", resources.getColor(R.color.red))
            TextViewKeyUtil.setSpecifiedText(tvMsg4, "*", resources.getColor(R.color.red))
            TextViewKeyUtil.setSpecifiedText(tvMsg5, "*", resources.getColor(R.color.red))
            TextViewKeyUtil.setSpecifiedText(tvMsg6, "*", resources.getColor(R.color.red))
            TextViewKeyUtil.setSpecifiedText(tvRemark, "*", resources.getColor(R.color.red))
        }
    }

    private fun initData() {
        with(mBinding) {
            // Only the waybill and code fields go into etList, so isEditable checks exactly these
            // two.
            etList.apply {
                add(vlWaybill)
                add(vlCode)
            }
            etHasFocusList.apply {
                add(vlWaybill)
                add(vlCode)
                add(vlSkName)
                add(vlSkPhone)
                add(vlBankNum)
            }

        }

        // A waybill passed in the intent under "Waybill" is filled in and looked up at once. This
        // is the same request the waybill listener sends when the user types a waybill.
        val waybill = intent.getStringExtra("Waybill")
        /*带入运单号时填入并查询运单详情*/
        if (!TextUtils.isEmpty(waybill)) {
            mBinding.vlWaybill.editText.apply {
                setText(waybill)
                setSelection(waybill!!.length)
            }
            mBinding.vlWaybill.apply {
                setEditable()
                getStarAnimator()
            }
            mViewModel.getWaybillDetail(waybill!!, onWaybillDetailSuccess(), onWaybillDetailFailed())
        }
    }

    private fun initListener() {
        with(mBinding) {
            toolbar.finish(this@ApplyClaimActivity)
            // Pan mode keeps the window size unchanged when the keyboard opens and shifts the
            // content instead.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }

        photoHelper = PhotoAlbumHelper()
        // The picker result comes back through this callback with the group number it was opened
        // for. Failures are only printed.
        photoHelper!!.setAdapterTypeCallback1(object : PhotoAlbumHelper.AdapterTypeCallback {
            override fun onSuccess(adapterType: Int, images: ArrayList<AlbumFile>?) {
                displayPhotos(adapterType, images)
            }

            override fun onFailed(exception: Exception?) {
                exception?.printStackTrace()
            }
        })

        // Each of the six photo buttons opens the picker for its group number, 1 to 6. These are
        // the same values that displayPhotos and the delete handlers switch on. The picker opens
        // only when isEditable passes; otherwise isEditable scrolls to the empty or unverified
        // field.
        mBinding.ivPhoto1.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                if (isEditable()) {
                    openPhotoAlbum(1)
                }
            }
        })

        mBinding.ivPhoto2.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                if (isEditable()) {
                    openPhotoAlbum(2)
                }
            }
        })
        mBinding.ivPhoto3.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                if (isEditable()) {
                    openPhotoAlbum(3)
                }
            }
        })
        mBinding.ivPhoto4.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                if (isEditable()) {
                    openPhotoAlbum(4)
                }
            }
        })
        mBinding.ivPhoto5.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                if (isEditable()) {
                    openPhotoAlbum(5)
                }
            }
        })
        mBinding.ivPhoto6.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                if (isEditable()) {
                    openPhotoAlbum(6)
                }
            }
        })

        // Checking the terms box turns submit red only when verifyViewIsEmpty reports every
        // required field and photo count as met. Unchecking it always turns submit grey.
        mBinding.cbConfirm.setOnCheckedChangeListener { _, b ->
            val isEmpty = verifyViewIsEmpty()
            if (b && isEmpty) {
                mBinding.tvSubmit.setBackgroundResource(R.drawable.new_but_red_gradual_bg)
            } else {
                mBinding.tvSubmit.setBackgroundResource(R.drawable.new_but_gray_gradual_bg)
            }
        }

        with(mBinding) {
            // Claim type and bank are picked, not typed. The claim field opens the type popup, and
            // the bank field opens the bank screen with request code 10001, which onActivityResult
            // answers.
            vlClaim.setOnClickListener {
                if (isEditable()) {
                    /*索赔类型*/
                    showCompensationTypePop()
                }
            }
            vlBank.setOnClickListener {
                if (isEditable()) {
                    /*跳转到银行*/
                    ARouter.getInstance().build("/activity/Bank").navigation(this@ApplyClaimActivity, 10001)
                }
            }
            // These layouts start with setInterceptClick(true) from setTabDefault. The first tap
            // after the waybill and code pass isEditable calls setInterceptClick(false) on that
            // layout, the reverse of that setting.
            llRemark.setOnClickListener {
                if (isEditable()) {
                    llRemark.setInterceptClick(false)
                }
            }
            vlSkName.setOnClickListener {
                if (isEditable()) {
                    vlSkName.setInterceptClick(false)
                }
            }
            vlSkPhone.setOnClickListener {
                if (isEditable()) {
                    vlSkPhone.setInterceptClick(false)
                }
            }
            vlBankNum.setOnClickListener {
                if (isEditable()) {
                    vlBankNum.setInterceptClick(false)
                }
            }
        }

        // setTabDefault runs before the delete handlers and field filters are attached.
        // verifyListener runs last, once every field has its defaults.
        setTabDefault()
        initAdapterItemChildClickListener()
        setEditTextSingleLine()

        /*输入监听*/
        verifyListener()
    }

    /**
     * When false, onResume skips the clipboard prompt even if the clipboard holds text.
     */
    var isPaste = true

    /**
     * Sets each field's single-line mode with its number and sets the input types. It also puts a
     * key listener on the payee name and adds watchers that keep each bottom title in step with
     * whether the field has text.
     */
    private fun setEditTextSingleLine() {
        mBinding.vlWaybill.setEditTextSingleLine(true, 12)
        mBinding.vlSkName.setEditTextSingleLine(true, 50)
        mBinding.vlSkPhone.setEditTextSingleLine(true, 10)
        mBinding.vlBankNum.setEditTextSingleLine(true, 12)
        mBinding.tvRemark.filters = arrayOf(InputFilter.LengthFilter(200))
        mBinding.vlSkPhone.editText.inputType = InputType.TYPE_CLASS_NUMBER
        mBinding.vlBankNum.editText.inputType = InputType.TYPE_CLASS_NUMBER
        mBinding.vlCode.editText.inputType = InputType.TYPE_CLASS_NUMBER
        // The payee name takes keys only through ApplyClaimActivityDigitsKeyListener, and its text
        // is passed through WordUtil.capitalize as it changes.
        mBinding.vlSkName.editText.keyListener = ApplyClaimActivityDigitsKeyListener()
        mBinding.vlSkName.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s.toString())) {
                    try {
                        val string = WordUtil.capitalize(mBinding.vlSkName.editText.text.toString())
                        // Text is replaced only when capitalising changes it. setText calls this
                        // watcher again, and on that second pass the strings match, which ends the
                        // cycle. The cursor is moved to the end after each replacement.
                        if (string != mBinding.vlSkName.editText.text.toString()) {
                            mBinding.vlSkName.editText.setText(string)
                            mBinding.vlSkName.editText.setSelection(mBinding.vlSkName.editText.text!!.length)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // An empty payee name shows the bottom title again, and a non-empty one hides it.
            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty(s.toString())) {
                    mBinding.vlSkName.setBottomTitleVisibility(View.INVISIBLE)
                } else {
                    mBinding.vlSkName.setBottomTitleVisibility(View.VISIBLE)
                }
            }
        })

        mBinding.vlSkPhone.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val edString = s.toString()
                // Any first character other than "0" is cut off with a toast. setText runs this
                // watcher again on the shorter text, so a pasted "812" becomes "12", then "2",
                // then empty, with a toast each time. "0812" is kept as it is.
                if (edString.length >= 1) {
                    val substring = edString.substring(0, 1)
                    if (substring != "0") {
                        mBinding.vlSkPhone.editText.setText(edString.substring(1))
                        toast(getString(R.string.must_size))
                    }
                }
                if (!TextUtils.isEmpty(edString)) {
                    mBinding.vlSkPhone.setBottomTitleVisibility(View.INVISIBLE)
                } else {
                    mBinding.vlSkPhone.setBottomTitleVisibility(View.VISIBLE)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })

        // The bank number follows the same bottom-title rule as the name and phone fields.
        mBinding.vlBankNum.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty(s)) {
                    mBinding.vlBankNum.setBottomTitleVisibility(View.INVISIBLE)
                } else {
                    mBinding.vlBankNum.setBottomTitleVisibility(View.VISIBLE)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })

        // mTextWatcher enforces the remark limits and updates the remark warning and the submit
        // colour on every change.
        mBinding.etRetInfo.addTextChangedListener(mTextWatcher)
        mBinding.etRetInfo.setOnTouchListener(ApplyClaimActivityTouchListener)
    }

    private fun stringFilter(str: String): String {
        var regEx = "[^a-zA-Z]";
        // 编译正则表达式
        var pattern = Pattern.compile(regEx)
        var matcher = pattern.matcher(str)
        return matcher.toString()
    }

    /**
     * Each group's delete button removes the photo from the adapter and the matching Uri from
     * fileNList, then refreshes the submit colour and the group warning. The warning thresholds
     * match displayPhotos: group 1 warns below 4 photos, and groups 2 to 6 warn at 0.
     */
    private fun initAdapterItemChildClickListener() {
        adapter1?.setOnItemChildClickListener { adapter, view, i ->
            when (view.id) {
                R.id.rl_delete -> {
                    // The adapter holds path strings. Parsing the same string again gives a Uri
                    // equal to the one displayPhotos stored, because Uri equality compares string
                    // forms, so remove finds it. The path is read before adapter.remove(i), which
                    // shifts later items down.
                    val uri: Uri = Uri.parse(adapter.data[i] as String)
                    adapter.remove(i)
                    file1List.remove(uri)
                    setSubmitBackground()
                    // Example: with 4 photos in group 1, deleting one leaves 3, so claim_msg_15
                    // shows again.
                    if (adapter1?.data?.size!! < 4) {
                        setPhotoWarning(View.VISIBLE, mBinding.viewLine1, mBinding.tvWarning1, getString(R.string.claim_msg_15))
                    } else {
                        setPhotoWarning(View.GONE, mBinding.viewLine1, mBinding.tvWarning1)
                    }
                }
            }
        }
        adapter2?.setOnItemChildClickListener { adapter, view, i ->
            when (view.id) {
                R.id.rl_delete -> {
                    val uri: Uri = Uri.parse(adapter.data[i] as String)
                    adapter.remove(i)
                    file2List.remove(uri)
                    setSubmitBackground()
                    if (adapter2?.data?.size!! == 0) {
                        setPhotoWarning(View.VISIBLE, mBinding.viewLine2, mBinding.tvWarning2, getString(R.string.claim_msg_16))
                    } else {
                        setPhotoWarning(View.GONE, mBinding.viewLine2, mBinding.tvWarning2)
                    }
                }
            }
        }
        adapter3?.setOnItemChildClickListener { adapter, view, i ->
            when (view.id) {
                R.id.rl_delete -> {
                    val uri: Uri = Uri.parse(adapter.data[i] as String)
                    adapter.remove(i)
                    file3List.remove(uri)
                    setSubmitBackground()
                    if (adapter3?.data?.size!! == 0) {
                        setPhotoWarning(View.VISIBLE, mBinding.viewLine3, mBinding.tvWarning3, getString(R.string.claim_msg_17))
                    } else {
                        setPhotoWarning(View.GONE, mBinding.viewLine3, mBinding.tvWarning3)
                    }
                }
            }
        }
        adapter4?.setOnItemChildClickListener { adapter, view, i ->
            when (view.id) {
                R.id.rl_delete -> {
                    val uri: Uri = Uri.parse(adapter.data[i] as String)
                    adapter.remove(i)
                    file4List.remove(uri)
                    setSubmitBackground()
                    if (adapter4?.data?.size!! == 0) {
                        setPhotoWarning(View.VISIBLE, mBinding.viewLine4, mBinding.tvWarning4, getString(R.string.claim_msg_23))
                    } else {
                        setPhotoWarning(View.GONE, mBinding.viewLine4, mBinding.tvWarning4)
                    }
                }
            }
        }
        adapter5?.setOnItemChildClickListener { adapter, view, i ->
            when (view.id) {
                R.id.rl_delete -> {
                    val uri: Uri = Uri.parse(adapter.data[i] as String)
                    adapter.remove(i)
                    file5List.remove(uri)
                    setSubmitBackground()
                    // Groups 5 and 6 take their count from photoNList, while groups 1 to 4 read
                    // the adapter data.
                    if (photo5List.size == 0) {
                        setPhotoWarning(View.VISIBLE, mBinding.viewLine5, mBinding.tvWarning5, getString(R.string.claim_msg_28))
                    } else {
                        setPhotoWarning(View.GONE, mBinding.viewLine5, mBinding.tvWarning5)
                    }
                }
            }
        }
        adapter6?.setOnItemChildClickListener { adapter, view, i ->
            when (view.id) {
                R.id.rl_delete -> {
                    val uri: Uri = Uri.parse(adapter.data[i] as String)
                    adapter.remove(i)
                    file6List.remove(uri)
                    setSubmitBackground()
                    if (photo6List.size == 0) {
                        setPhotoWarning(View.VISIBLE, mBinding.viewLine6, mBinding.tvWarning6, getString(R.string.claim_msg_29))
                    } else {
                        setPhotoWarning(View.GONE, mBinding.viewLine6, mBinding.tvWarning6)
                    }
                }
            }
        }
    }

    /**
     * Gives each field its label with a trailing asterisk and marks several layouts with
     * setInterceptClick(true). It also sets right-hand image types 1 and 2 on the claim and bank
     * fields.
     */
    private fun setTabDefault() {
        with(mBinding) {
            vlWaybill.setDefaultConfig(getString(R.string.billcode) + "*")
            vlPhone.setDefaultConfig(getString(R.string.phone_num) + "*")
            vlPhone.setCodeVisibility(View.VISIBLE)
            vlName.setInterceptClick(true)
            vlCode.setDefaultConfig(getString(R.string.verification_code) + "*")
            vlName.setDefaultConfig(getString(R.string.register_name) + "*")
            vlName.setInterceptClick(true)
            vlClaim.setDefaultConfig(getString(R.string.claim) + "*")
            vlClaim.setRightImageType(1)
            vlClaim.setInterceptClick(true)
            vlSkName.setDefaultConfig(getString(R.string.payee_name) + "*")
            vlSkName.setInterceptClick(true)
            vlSkName.setTitleTopLocationRestore()
            // The payee name hint is removed while the field has focus. When focus leaves, the
            // hint comes back and the top view is shown again; getStarAnimator runs in both cases.
            val hint = SpannableString(getText(R.string.bank_user_name))
            vlSkName.editText.hint = hint
            vlSkName.editText.setHintTextColor(resources.getColor(R.color.clr_656565))
            vlSkName.getStarAnimator()
            vlSkName.setOnLayoutFocusChangeListener(object : VerifyEditLayout.OnLayoutFocusChangeListener {
                override fun onFocusChange(view: View?, hasFocus: Boolean) {
                    if (hasFocus) {
                        vlSkName.editText.hint = null
                    } else {
                        vlSkName.editText.hint = hint
                        vlSkName.topView.visibility = View.VISIBLE
                    }
                    vlSkName.getStarAnimator()
                }
            })
            vlSkPhone.setDefaultConfig(getString(R.string.payee_phone_number) + "*")
            vlSkPhone.setInterceptClick(true)
            vlBank.setDefaultConfig(getString(R.string.bank) + "*")
            vlBank.setInterceptClick(true)
            vlBank.setRightImageType(2)
            vlBankNum.setDefaultConfig(getString(R.string.bank_account) + "*")
            vlBankNum.setInterceptClick(true)
            llRemark.setInterceptClick(true)
        }
    }

    /**
     * Each of the six grids shows three photos per row and is backed by its group's path list.
     */
    private fun initAdapter() {
        with(mBinding) {
            rv1.layoutManager = GridLayoutManager(this@ApplyClaimActivity, 3)
            adapter1 = GalleryAdapter(photo1List)
            rv1.adapter = adapter1

            rv2.layoutManager = GridLayoutManager(this@ApplyClaimActivity, 3)
            adapter2 = GalleryAdapter(photo2List)
            rv2.adapter = adapter2

            rv3.layoutManager = GridLayoutManager(this@ApplyClaimActivity, 3)
            adapter3 = GalleryAdapter(photo3List)
            rv3.adapter = adapter3

            rv4.layoutManager = GridLayoutManager(this@ApplyClaimActivity, 3)
            adapter4 = GalleryAdapter(photo4List)
            rv4.adapter = adapter4

            rv5.layoutManager = GridLayoutManager(this@ApplyClaimActivity, 3)
            adapter5 = GalleryAdapter(photo5List)
            rv5.adapter = adapter5

            rv6.layoutManager = GridLayoutManager(this@ApplyClaimActivity, 3)
            adapter6 = GalleryAdapter(photo6List)
            rv6.adapter = adapter6
        }
    }

    /**
     * Appends every picked file to both lists of its group: first the path, then Uri.parse of that
     * path. It then refreshes that group's adapter and warning. A null or empty pick changes no
     * list but still recomputes the submit colour.
     */
    private fun displayPhotos(adapterType: Int, images: ArrayList<AlbumFile>?) {
        if (!images.isNullOrEmpty()) {
            for (i in 0 until images.size) {
                when (adapterType) {
                    1 -> {
                        photo1List.add(images[i].path)
                        file1List.add(Uri.parse(images[i].path))
                    }
                    2 -> {
                        photo2List.add(images[i].path)
                        file2List.add(Uri.parse(images[i].path))
                    }
                    3 -> {
                        photo3List.add(images[i].path)
                        file3List.add(Uri.parse(images[i].path))
                    }
                    4 -> {
                        photo4List.add(images[i].path)
                        file4List.add(Uri.parse(images[i].path))
                    }
                    5 -> {
                        photo5List.add(images[i].path)
                        file5List.add(Uri.parse(images[i].path))
                    }
                    6 -> {
                        photo6List.add(images[i].path)
                        file6List.add(Uri.parse(images[i].path))
                    }
                }
            }
            // Only the group that was picked into is refreshed. Example: picking 3 photos into an
            // empty group 1 leaves 3, below 4, so its warning shows; picking one more hides it.
            // Groups 2 to 6 hide the warning as soon as they hold one photo.
            when (adapterType) {
                1 -> {
                    adapter1?.setNewData(photo1List)
                    adapter1?.notifyDataSetChanged()
                    if (photo1List.size < 4) {
                        setPhotoWarning(View.VISIBLE, mBinding.viewLine1, mBinding.tvWarning1, getString(R.string.claim_msg_15))
                    } else {
                        setPhotoWarning(View.GONE, mBinding.viewLine1, mBinding.tvWarning1)
                    }
                }
                2 -> {
                    adapter2?.setNewData(photo2List)
                    adapter2?.notifyDataSetChanged()
                    if (photo2List.size < 1) {
                        setPhotoWarning(View.VISIBLE, mBinding.viewLine2, mBinding.tvWarning2, getString(R.string.claim_msg_16))
                    } else {
                        setPhotoWarning(View.GONE, mBinding.viewLine2, mBinding.tvWarning2)
                    }
                }
                3 -> {
                    adapter3?.setNewData(photo3List)
                    adapter3?.notifyDataSetChanged()
                    if (photo3List.size == 0) {
                        setPhotoWarning(View.VISIBLE, mBinding.viewLine3, mBinding.tvWarning3, getString(R.string.claim_msg_17))
                    } else {
                        setPhotoWarning(View.GONE, mBinding.viewLine3, mBinding.tvWarning3)
                    }
                }
                4 -> {
                    adapter4?.setNewData(photo4List)
                    adapter4?.notifyDataSetChanged()
                    if (photo4List.size == 0) {
                        setPhotoWarning(View.VISIBLE, mBinding.viewLine4, mBinding.tvWarning4, getString(R.string.claim_msg_23))
                    } else {
                        setPhotoWarning(View.GONE, mBinding.viewLine4, mBinding.tvWarning4)
                    }
                }
                5 -> {
                    adapter5?.setNewData(photo5List)
                    adapter5?.notifyDataSetChanged()
                    if (photo5List.size == 0) {
                        setPhotoWarning(View.VISIBLE, mBinding.viewLine5, mBinding.tvWarning5, getString(R.string.claim_msg_28))
                    } else {
                        setPhotoWarning(View.GONE, mBinding.viewLine5, mBinding.tvWarning5)
                    }
                }
                6 -> {
                    adapter6?.setNewData(photo6List)
                    adapter6?.notifyDataSetChanged()
                    if (photo6List.size == 0) {
                        setPhotoWarning(View.VISIBLE, mBinding.viewLine6, mBinding.tvWarning6, getString(R.string.claim_msg_29))
                    } else {
                        setPhotoWarning(View.GONE, mBinding.viewLine6, mBinding.tvWarning6)
                    }
                }
            }
        }
        setSubmitBackground()
    }

    private fun showCompensationTypePop() {
        // A new popup is built on every tap and shown below the claim field's edit text.
        popupWindow = CustomPopupWindow.Builder(mActivity)
                .setContentView(R.layout.pop_compensation)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutsideTouchable(true)
                .build()
        popupWindow?.showAsDropDown(mBinding.vlClaim.editText, 0, 0, Gravity.BOTTOM)

        val r1: TextView = popupWindow?.getItemView(R.id.tv1) as TextView
        val r2: TextView = popupWindow?.getItemView(R.id.tv2) as TextView
        val r3: TextView = popupWindow?.getItemView(R.id.tv3) as TextView
        val r4: TextView = popupWindow?.getItemView(R.id.tv4) as TextView
        val r5: TextView = popupWindow?.getItemView(R.id.tv5) as TextView
        val r6: TextView = popupWindow?.getItemView(R.id.tv6) as TextView
        val tvList = arrayListOf<TextView>()
        tvList.add(r1)
        tvList.add(r2)
        tvList.add(r3)
        tvList.add(r4)
        tvList.add(r5)
        tvList.add(r6)
        // Each of the six options copies its own trimmed text into the claim field and puts the
        // cursor at its end. It also stops the field's animator and hides its bottom text or line.
        for (i in tvList.indices) {
            tvList[i].setOnClickListener {
                popupWindow?.dismiss()
                val text = tvList[i].text.toString()
                val trim = text.trim()
                mBinding.vlClaim.editText.setText(trim)
                mBinding.vlClaim.editText.setSelection(trim.length)
                mBinding.vlClaim.getStopAnimator()
                mBinding.vlClaim.setBottomTextOrLine(View.INVISIBLE)
            }
        }
    }

    /**
     * Shows or hides a group's warning line and text together and sets the message. The overload
     * below changes visibility only and keeps the previous message.
     */
    private fun setPhotoWarning(visibility: Int, viewLine: View, tv: TextView, text: String) {
        viewLine.visibility = visibility
        tv.visibility = visibility
        tv.text = text
    }

    private fun setPhotoWarning(visibility: Int, viewLine: View, tv: TextView) {
        viewLine.visibility = visibility
        tv.visibility = visibility
    }

    /**
     * 运单号和验证码不能为空,且验证码需校验通过
     */
    private fun isEditable(): Boolean {
        // Returns false at the first empty field in etList, after scrolling to it and marking it
        // editable. If both fields have text but codeByVerify is false, it scrolls to the code
        // field instead. The code listener resets codeByVerify on every edit, and only
        // onVerifySuccess sets it true, so any change to the code closes this gate until the
        // server confirms the code again.
        for (view in etList) {
            view.let {
                val str = view.editText.text.toString()
                if (str.trim().isNullOrEmpty()) {
                    setScrollY(view as View)
                    view.setEditable()
                    return false
                }
            }
        }
        // Only false blocks here. codeByVerify starts as false and is only ever assigned true or
        // false.
        if (codeByVerify == false) {
            for (view in etList) {
                if (view.id == mBinding.vlCode.id) {
                    setScrollY(view as View)
                    view.setEditable()
                    break

                }
            }
            return false
        }
        return true
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Every back release is consumed, so the back key never closes the screen directly.
            // The counter is pre-incremented: from 0, the first release makes it 1 and does
            // nothing, and the second makes it 2 and opens the dialog.
            if (++downIndex >= 2) {
                showBackDialog()
            }

            true
        } else {
            super.onKeyUp(keyCode, event)
        }
    }

    /**
     * Confirm dismisses the dialog and finishes the activity. Cancel, or any other dismissal such
     * as a touch outside, sets downIndex back to 0 through the dismiss listener.
     */
    private fun showBackDialog() {
        val dialog = CustomDialog.Builder(this)
                .view(R.layout.dialog_claim_back)
                .cancelTouchout(true)
                .setCancelable(true)
                .build()
        dialog.show()

        val tvCancel: TextView = dialog.findViewById(R.id.tv_cancel)
        val tvOk: TextView = dialog.findViewById(R.id.tv_ok)

        tvCancel.setOnClickListener {
            dialog.dismiss()
            downIndex = 0
        }
        tvOk.setOnClickListener {
            dialog.dismiss()
            this@ApplyClaimActivity.finish()
        }
        dialog.setOnDismissListener {
            downIndex = 0
        }
    }

    /**
     * The clipboard check is posted on the decor view, so it runs on a later pass of the main loop
     * instead of inside onResume. isFrist limits it to the first resume.
     */
    override fun onResume() {
        super.onResume()
        //剪切板有内容时弹窗提示
        window.decorView.post {
            if (isFrist) {
                isFrist = false
                val clipContent = UtilClipBoard.getClipContent()
                if (clipContent.isNotEmpty() && isPaste) {
                    shownotClipboarad(clipContent)
                }
            }
        }

    }

    /**
     * Shows the clipboard text in a scrollable message with three choices: cancel closes, clear
     * empties the clipboard, and copy puts the text into the waybill field. A dialog that is
     * already on screen is left as it is, and no second one is made.
     */
    private fun shownotClipboarad(content: String) {
        clipboaradDialog?.let {
            if (it.isShowing) {
                return
            }
        }
        clipboaradDialog = Dialog(this, R.style.Dialog)
        val clipboaradView = LayoutInflater.from(this).inflate(R.layout.dialog_clipboarad, null)
        clipboaradDialog?.setContentView(clipboaradView)
        val layoutParams = clipboaradView.layoutParams
        // The dialog content takes 80% of the screen width; on a screen 1080 px wide that is 864
        // px.
        layoutParams.width = (resources.displayMetrics.widthPixels * 0.80).toInt()
        clipboaradView.layoutParams = layoutParams
        clipboaradDialog?.setCanceledOnTouchOutside(false)
        clipboaradDialog?.show()

        val tvMsg = clipboaradView.findViewById<TextView>(R.id.tv_msg)
        tvMsg.movementMethod = ScrollingMovementMethod.getInstance()
        val tvCancle = clipboaradView.findViewById<TextView>(R.id.tv_cancle)
        val tvClear = clipboaradView.findViewById<TextView>(R.id.tv_clear)
        val tvCopy = clipboaradView.findViewById<TextView>(R.id.tv_copy)
        tvMsg.text = content
        tvCancle.setOnClickListener {
            clipboaradDialog?.dismiss()
        }
        tvClear.setOnClickListener {
            clipboaradDialog?.dismiss()
            UtilClipBoard.clearClipboard()
        }
        // The clipboard text goes into the waybill field as it is, without trimming or a length
        // check.
        tvCopy.setOnClickListener {
            clipboaradDialog?.dismiss()
            mBinding.vlWaybill.setContent(content)
            mBinding.vlWaybill.getStarAnimator()
        }
    }

    /**
     * Wires the listeners that drive requests: waybill lookup, sending the code and checking it.
     * It also wires submit and tracks the scroll position that setScrollY uses.
     */
    private fun verifyListener() {
        mBinding.vlWaybill.editText.setOnTextChangerListener(object : DelayedEditText.OnTextChangerListener {
            override fun onTextChanger(edit: Editable) {
                /*修改运单号时,请求运单号详情接口*/
                val waybill = edit.toString().trim()
                // Only a trimmed waybill of exactly 12 characters is looked up. Anything else,
                // such as 11 characters, resets the bottom text and clears the phone and name
                // fields. It also returns those fields to default status and sets the waybill's
                // right image to status 1.
                if (!TextUtils.isEmpty(waybill) && waybill.length == 12) {
                    mViewModel.getWaybillDetail(waybill, onWaybillDetailSuccess(), onWaybillDetailFailed())
                } else {
                    mBinding.vlWaybill.setDefaultBottomText()
                    mBinding.vlPhone.editText?.setText(null)
                    mBinding.vlName.editText?.setText(null)
                    mBinding.vlPhone.setDefaultStatus()
                    mBinding.vlName.setDefaultStatus()
                    mBinding.vlWaybill.setRightImageStatus(1)
                }
            }
        })

        // The send button reports whether it may send. When it may, the trimmed phone goes to
        // getCode with the value 2, and the result is only shown as a toast.
        mBinding.vlPhone.setOnSendMsgListener(object : VerifyEditLayout.onSendMsgListener {
            override fun onSendStatus(isSenData: Boolean) {
                if (!isSenData) {
                    toast(resources.getString(R.string.phone_num_cannot_empty))
                } else {
                    val phone = mBinding.vlPhone.editText.text.toString().trim()
                    mViewModel.getCode(phone, 2, onGetSuccess(), onGetFailed())
                }
            }
        })

        mBinding.vlCode.editText.setOnTextChangerListener(object : DelayedEditText.OnTextChangerListener {
            override fun onTextChanger(edit: Editable) {
                // Cleared before anything else, so a code edited after a successful check no
                // longer counts as verified.
                codeByVerify = false

                val code = edit.toString().trim()
                val phone = mBinding.vlPhone.editText.text.toString().trim()
                // Without both a code and a phone there is nothing to check, so the code stays
                // unverified.
                if (TextUtils.isEmpty(code) || TextUtils.isEmpty(phone)) {
                    return
                } else {
                    /*校验验证码*/
                    mViewModel.verificationCodeCorrect(phone, code, onVerifySuccess(), onVerifyFailed())
                }
            }
        })
        // Submit passes through the same isEditable gate first, so an unverified code stops
        // submission before any field checks run.
        mBinding.tvSubmit.setOnClickListener {
            if (isEditable()) {
                submit()
            }
        }
        /*监听sl滑动的Y坐标*/
        mBinding.sl.setScrollViewListener(object : NoAutoScrollViewWithPosition.ScrollViewListener {
            // mCurrenY keeps the latest scroll offset reported by the scroll view, and setScrollY
            // adds it to on-screen positions.
            override fun onScrollChanged(scrollView: NoAutoScrollViewWithPosition?, x: Int, y: Int, oldx: Int, oldy: Int) {
                //y是滚动视图当前的Y坐标
                mCurrenY = y
            }
        })
    }

    /**
     * After 300 ms, scrolls sl toward the view. The target is the view's screen y plus the current
     * scroll, minus the status bar and toolbar height. Example: a view at screen y 900, with
     * mCurrenY 400, a 60 px status bar and a 140 px toolbar, gives scrollY 1100.
     */
    private fun setScrollY(view: View) {
        mBinding.sl.postDelayed({
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val status = StatusBarUtil.getStatusBarHeight(this@ApplyClaimActivity)
            val toolbarHei = status + mBinding.toolbar.height
            //加上mCurrenY 是为了保证viewLlLocation的y-toolbarHei是整个布局当前y的坐标
            mBinding.sl.setScrollY(location[1] + mCurrenY - toolbarHei)
        }, 300)
    }

    /**
     * Works like setScrollY(view) but subtracts the status bar and toolbar height doubleValue
     * times, so the view stops lower on the screen. With the numbers above and doubleValue 3,
     * scrollY is 900 + 400 - 600 = 700, which is 400 px less scroll than the other overload.
     */
    private fun setScrollY(view: View, doubleValue: Int) {
        mBinding.sl.postDelayed({
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val status = StatusBarUtil.getStatusBarHeight(this@ApplyClaimActivity)
            val toolbarHei = (status + mBinding.toolbar.height) * doubleValue
            mBinding.sl.setScrollY(location[1] + mCurrenY - toolbarHei)
        }, 300)
    }

    /**
     * Receives the lookup result. A null bean means no waybill was found: phone and name are
     * cleared and claim_msg_20 is shown. waybillType "1" or "2" also clears them and shows
     * claim_msg_18 or claim_msg_19. Every other type fills in the sender phone and name and sets
     * the right image to status 2.
     */
    private fun onWaybillDetailSuccess() = { bean: WaybillDetailBean? ->
        mViewModel.uiState.value = UiState.Normal
        mViewModel.dismissLoading?.invoke()
        if (bean == null) {
            /*未查到运单:清空电话和姓名*/
            mBinding.vlPhone.setContent(null)
            mBinding.vlName.setContent(null)
            mBinding.vlWaybill.setBottomTitle(getString(R.string.claim_msg_20))
            mBinding.vlWaybill.setBottomTitleVisibility(View.VISIBLE)
            mBinding.vlWaybill.setLineVisibility()
            mBinding.vlWaybill.setEditable()
            mBinding.vlWaybill.setRightImageStatus(1)
        } else {
            if ("1" == bean.waybillType) {
                mBinding.vlWaybill.setBottomTitle(getString(R.string.claim_msg_18))
                mBinding.vlPhone.setContent(null)
                mBinding.vlName.setContent(null)
                mBinding.vlWaybill.setEditable()
                mBinding.vlWaybill.setLineVisibility()
                mBinding.vlWaybill.setBottomTitleVisibility(View.VISIBLE)
                mBinding.vlWaybill.setRightImageStatus(1)
            } else if ("2" == bean.waybillType) {
                mBinding.vlWaybill.setBottomTitle(getString(R.string.claim_msg_19))
                mBinding.vlPhone.setContent(null)
                mBinding.vlName.setContent(null)
                mBinding.vlWaybill.setEditable()
                mBinding.vlWaybill.setBottomTitleVisibility(View.VISIBLE)
                mBinding.vlWaybill.setLineVisibility()
                mBinding.vlWaybill.setRightImageStatus(1)
            } else {
                mBinding.vlWaybill.editText.setSelection(mBinding.vlWaybill.editText.text.toString().length)
                mBinding.vlPhone.setContent(bean.getSenderPhone())
                mBinding.vlName.setContent(bean.getSender())
                mBinding.vlWaybill.getStarAnimator()
                mBinding.vlWaybill.setRightImageStatus(2)
            }
        }
    }

    /**
     * A failed lookup clears phone and name and shows claim_msg_20, like a missing waybill. It
     * leaves the field's editable state and bottom-title visibility as they were.
     */
    private fun onWaybillDetailFailed() = { errorCode: Int, message: String ->
        mViewModel.uiState.value = UiState.Normal
        mBinding.vlWaybill.setBottomTitle(getString(R.string.claim_msg_20))
        mBinding.vlPhone.setContent(null)
        mBinding.vlName.setContent(null)
        mBinding.vlWaybill.setLineVisibility()
        mBinding.vlWaybill.setRightImageStatus(1)
    }

    /**
     * A sent code is only confirmed with a toast. A failure always shows code_err, whatever
     * message the server returned.
     */
    private fun onGetSuccess() = { msgId: String ->
        mViewModel.uiState.value = UiState.Normal
        toast(getString(R.string.claim_msg_25))
    }

    private fun onGetFailed() = { errorCode: Int, message: String ->
        mViewModel.uiState.value = UiState.Normal
        toast(getString(R.string.code_err))
    }

    /**
     * The only place where codeByVerify becomes true, which opens isEditable. It hides the code
     * field's bottom title and sets its right image to status 2.
     */
    private fun onVerifySuccess() = {
        mViewModel.uiState.value = UiState.Normal
        codeByVerify = true
        /*设置编辑状态*/
        mBinding.vlCode.setBottomTitleVisibility(View.GONE)
        mBinding.vlCode.setRightImageStatus(2)
    }

    /**
     * Shows the server message as a toast and code_err under the field, and keeps codeByVerify
     * false.
     */
    private fun onVerifyFailed() = { errorCode: Int, message: String ->
        mViewModel.uiState.value = UiState.Normal
        toast(message)
        /*设置编辑状态*/
        codeByVerify = false
        mBinding.vlCode.setBottomTitle(getString(R.string.code_err))
        mBinding.vlCode.setBottomTitleVisibility(View.VISIBLE)
        mBinding.vlCode.setLineVisibility()
        mBinding.vlCode.setRightImageStatus(1)
    }

    /**
     * 浏览条款
     */
    private fun browseTerms() {
        // Picks the terms page by the stored app language, with one page each for "zh", "en" and
        // "th"; any other language leaves the bean's url unset. The bean goes to the web screen as
        // a serializable extra, with fade transitions.
        val string = LanguageSPUtil.getInstance(App.instance).language
        var pureWebBean = PureWebBean()
        if ("zh" == string) {
            pureWebBean.url = "http://203.0.113.10:18080/protocol/zh-cn.html"
        } else if ("en" == string) {
            pureWebBean.url = "http://203.0.113.10:18080/protocol/en-us.html"
        } else if ("th" == string) {
            pureWebBean.url = "http://203.0.113.10:18080/protocol/th-th.html"
        }
        pureWebBean.title = getString(R.string.terms)
        ARouter.getInstance().build("/activity/PureWeb")
                .withSerializable("PureWebBean", pureWebBean)
                .withTransition(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit).navigation()
    }

    /**
     * 上传文件成功
     */
    private fun onUploadImageFileSuccess() = {
        mViewModel.uiState.value = UiState.Normal
        mViewModel.dismissLoading
        toast(getString(R.string.uploada_sucess))
        EventBus.getDefault().post(ProcessEvent)
        this@ApplyClaimActivity.finish()
    }

    /**
     * 上传文件失败
     */
    private fun onUploadImageFileFailed() = { code: Int, error: String ->
        mViewModel.uiState.value = UiState.Normal
        mViewModel.dismissLoading
        toast(getString(R.string.upload_exception))
    }

    /**
     * 保存索赔成功
     */
    private fun onSaveIndemnitySuccess() = {
        mViewModel.uiState.value = UiState.Normal
        uploadImageFile()
        savedBillCode = waybillCode
        EventBus.getDefault().post(ProcessEvent)
    }

    /**
     * 保存索赔失败
     */
    private fun onSaveIndemnityFailed() = { code: Int, error: String ->
        mViewModel.uiState.value = UiState.Normal
        mViewModel.dismissLoading?.invoke()
        toast(error)
    }

    /**
     * Result of the bank screen opened with request 10001. The chosen bank comes back as the
     * "bank" string extra and fills the bank field.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        /*银行*/
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            val d = data?.getStringExtra("bank") as String
            mBinding.vlBank.setContent(d)
        }
    }

    /**
     * 提交按钮的灰色和红色
     */
    private fun setSubmitBackground() {
        // An unchecked terms box makes submit grey before any field is checked; otherwise
        // verifyViewIsEmpty decides between red and grey. This only changes the colour, because
        // the click handler on tvSubmit runs whatever the colour.
        if (!mBinding.cbConfirm.isChecked) {
            mBinding.tvSubmit.setBackgroundResource(R.drawable.new_but_gray_gradual_bg)
            return
        }
        if (verifyViewIsEmpty()) {
            mBinding.tvSubmit.setBackgroundResource(R.drawable.new_but_red_gradual_bg)
        } else {
            mBinding.tvSubmit.setBackgroundResource(R.drawable.new_but_gray_gradual_bg)
        }
    }

    /**
     * Returns true only when everything is complete, so true means nothing is missing. The ten
     * text fields must be non-blank after trimming, and the remark must have at least 10
     * characters. Group 1 needs at least 4 photos and groups 2 to 6 at least one each, and a null
     * adapter counts as missing.
     */
    private fun verifyViewIsEmpty(): Boolean {
        with(mBinding) {
            val waybill = vlWaybill.editText.text.toString().trim()
            val vlPhone = vlPhone.editText.text.toString().trim()
            val vlCode = vlCode.editText.text.toString().trim()
            val vlName = vlName.editText.text.toString().trim()
            val vlClaim = vlClaim.editText.text.toString().trim()
            val vlSkName = vlSkName.editText.text.toString().trim()
            val vlSkPhone = vlSkPhone.editText.text.toString().trim()
            val vlBank = vlBank.editText.text.toString().trim()
            val vlBankNum = vlBankNum.editText.text.toString().trim()
            val remark = etRetInfo.text.toString().trim()

            val size1 = adapter1?.data?.size
            val size2 = adapter2?.data?.size
            val size3 = adapter3?.data?.size
            val size4 = adapter4?.data?.size
            val size5 = adapter5?.data?.size
            val size6 = adapter6?.data?.size

            if (TextUtils.isEmpty(waybill)
                    || TextUtils.isEmpty(vlPhone)
                    || TextUtils.isEmpty(vlCode)
                    || TextUtils.isEmpty(vlName)
                    || TextUtils.isEmpty(vlClaim)
                    || TextUtils.isEmpty(vlSkName)
                    || TextUtils.isEmpty(vlSkPhone)
                    || TextUtils.isEmpty(vlBank)
                    || TextUtils.isEmpty(vlBankNum.trim())
                    || TextUtils.isEmpty(remark)
            ) {
                return false
            }

            // Example: "damaged box" is 11 characters and passes, while "broken" is 6 and fails.
            if (remark.length < 10) {
                return false
            }

            if (size1 == null || size1 < 4
                    || size2 == null || size2 < 1
                    || size3 == null || size3 < 1
                    || size4 == null || size4 < 1
                    || size5 == null || size5 < 1
                    || size6 == null || size6 < 1
            ) {
                return false
            }
            return true
        }
    }

    /**
     * Field checks run before the terms check, so missing data is pointed out first. The claim is
     * saved only when both checks pass.
     */
    private fun submit() {
        /*必填*/
        if (!checkViewIsEmpty()) {
            return
        }
        /*选中协议*/
        if (!mBinding.cbConfirm.isChecked) {
            toast(getString(R.string.claim_msg_24))
            return
        }

        saveClaim()
    }

    /**
     * Returns true when the required inputs are present. It stops at the first gap, in this order:
     * claim type, photo groups 1 to 4, payee name, payee phone, bank, bank number, photo groups 5
     * and 6, remark. Each gap shows its warning and scrolls to it. The waybill and code are not
     * checked here because they have already passed isEditable.
     */
    private fun checkViewIsEmpty(): Boolean {
        with(mBinding) {

            val claim = vlClaim.editText.text.toString().trim()
            if (TextUtils.isEmpty(claim)) {
                vlClaim.setBottomTextOrLine()
                // Claim type scrolls with multiplier 2 and photo groups 1 to 4 with multiplier 3;
                // the other checks use the one-argument overload.
                setScrollY(vlClaim as View, 2)
                return false
            }
            // Here too, group 1 needs at least 4 photos, as in verifyViewIsEmpty.
            if (adapter1?.data?.size!! < 4) {
                setPhotoWarning(View.VISIBLE, mBinding.viewLine1, mBinding.tvWarning1, getString(R.string.claim_msg_15))
                setScrollY(mBinding.viewLine1, 3)
                return false
            }
            if (adapter2?.data?.size!! == 0) {
                setPhotoWarning(View.VISIBLE, mBinding.viewLine2, mBinding.tvWarning2, getString(R.string.claim_msg_16))
                setScrollY(mBinding.viewLine2, 3)
                return false
            }
            if (adapter3?.data?.size!! == 0) {
                setPhotoWarning(View.VISIBLE, mBinding.viewLine3, mBinding.tvWarning3, getString(R.string.claim_msg_17))
                setScrollY(mBinding.viewLine3, 3)
                return false
            }
            if (adapter4?.data?.size!! == 0) {
                setPhotoWarning(View.VISIBLE, mBinding.viewLine4, mBinding.tvWarning4, getString(R.string.claim_msg_23))
                setScrollY(mBinding.viewLine4, 3)
                return false
            }

            val skName = vlSkName.editText.text.toString().trim()
            if (TextUtils.isEmpty(skName)) {
                vlSkName.setBottomTextOrLine()
                setScrollY(vlSkName as View)
                return false
            }
            val skPhone = vlSkPhone.editText.text.toString().trim()
            if (TextUtils.isEmpty(skPhone)) {
                vlSkPhone.setBottomTextOrLine()
                setScrollY(vlSkPhone as View)
                return false
            }

            val bank = vlBank.editText.text.toString().trim()
            if (TextUtils.isEmpty(bank)) {
                vlBank.setBottomTextOrLine()
                setScrollY(vlBank as View)
                return false
            }

            val bankNum = vlBankNum.editText.text.toString().trim()
            if (TextUtils.isEmpty(bankNum)) {
                vlBankNum.setBottomTextOrLine()
                setScrollY(vlBankNum as View)
                return false
            }
            if (photo5List.size == 0) {
                setPhotoWarning(View.VISIBLE, viewLine5, tvWarning5, getString(R.string.claim_msg_28))
                setScrollY(mBinding.viewLine5)
                return false
            }
            if (photo6List.size == 0) {
                setPhotoWarning(View.VISIBLE, viewLine6, tvWarning6, getString(R.string.claim_msg_29))
                setScrollY(mBinding.viewLine6)
                return false
            }

            // At this point the remark only has to be non-blank. The 10-character minimum appears
            // only in mTextWatcher's warning and in verifyViewIsEmpty's button colour.
            val remark = etRetInfo.text.toString().trim()

            if (TextUtils.isEmpty(remark)) {
                setScrollY(etRetInfo as View)
                ivRemarkErr.visibility = View.VISIBLE
                tvWarning8.visibility = View.VISIBLE
                viewLine8.visibility = View.VISIBLE
                return false
            }
            return true
        }
    }

    /**
     * Builds the save request from the trimmed field values and shows the loading indicator before
     * sending it.
     */
    private fun saveClaim() {
        with(mBinding) {
            val waybill = vlWaybill.editText.text.toString().trim()
            val vlPhone = vlPhone.editText.text.toString().trim()
            val vlCode = vlCode.editText.text.toString().trim()
            val vlName = vlName.editText.text.toString().trim()
            val vlClaim = vlClaim.editText.text.toString().trim()
            val vlSkName = vlSkName.editText.text.toString().trim()
            val vlSkPhone = vlSkPhone.editText.text.toString().trim()
            val vlBank = vlBank.editText.text.toString().trim()
            val vlBankNum = vlBankNum.editText.text.toString().trim()
            val remark = etRetInfo.text.toString().trim()

            val bean = SaveIndemnityRequestBean()
            bean.billCode = waybill
            bean.contactPerson = vlName
            bean.contactPersonPhone = vlPhone
            // customerCode is filled from the verification code field, and type from the chosen
            // claim text.
            bean.customerCode = vlCode
            bean.payBankAccount = vlBankNum
            bean.payBankName = vlBank
            bean.payName = vlSkName
            bean.payPhone = vlSkPhone
            bean.remark = remark
            bean.source = "VIP-APP"
            bean.type = vlClaim
            showLoading(false)
            // Requests run in a fixed order. The claim is saved first, and only the save success
            // callback compresses and uploads the photos under the same waybill. A waybill whose
            // claim is already saved goes straight to the upload. The upload
            // success callback then closes the screen. The loading shown here is dismissed on the
            // failure paths or in the upload path.
            if (waybill == savedBillCode) {
                uploadImageFile()
                return
            }
            mViewModel.getSaveIndemnity(bean, onSaveIndemnitySuccess(), onSaveIndemnityFailed())
        }
    }

    /**
     * 最后上传文件
     */
    private fun uploadImageFile() {
        // Reads the waybill here instead of taking it as a parameter. onSaveIndemnitySuccess calls
        // this method first and only then copies waybillCode into savedBillCode, and that order is
        // what makes savedBillCode hold the waybill that was just saved.
        waybillCode = mBinding.vlWaybill.editText.text.toString().trim()
        // index numbers photos across all groups in one running sequence. With 4 photos in group 1
        // and 2 in group 2, group 2's beans get indexes 5 and 6.
        var index = 0
        uriList = arrayListOf()
        imageTypeList.clear()
        totalFileList.clear()
        // Groups are walked in fixed order 1 to 6, and every Uri adds its type string to
        // imageTypeList; its file is added only when uriToFile returns one. The type codes are 1,
        // 2 and 3 for groups 1 to 3, 7 for group 4, 4 for group 5 and 5 for group 6.
        for (uri in file1List) {
            index += 1
            val bean = UploadSingleBean()
            bean.imageType = 1
            bean.index = index
            bean.uri = uri
            uriList.add(bean)
            imageTypeList.add("1")
            val file = FileUtil.uriToFile(uri, this)
            if (file != null) {
                totalFileList.add(file)
            }
        }
        for (uri in file2List) {
            index += 1
            val bean = UploadSingleBean()
            bean.imageType = 2
            bean.index = index
            bean.uri = uri
            uriList.add(bean)
            imageTypeList.add("2")
            val file = FileUtil.uriToFile(uri, this)
            if (file != null) {
                totalFileList.add(file)
            }
        }
        for (uri in file3List) {
            index += 1
            val bean = UploadSingleBean()
            bean.imageType = 3
            bean.index = index
            bean.uri = uri
            uriList.add(bean)
            imageTypeList.add("3")
            val file = FileUtil.uriToFile(uri, this)
            if (file != null) {
                totalFileList.add(file)
            }
        }
        for (uri in file4List) {
            index += 1
            val bean = UploadSingleBean()
            bean.imageType = 7
            bean.index = index
            bean.uri = uri
            uriList.add(bean)
            imageTypeList.add("7")
            val file = FileUtil.uriToFile(uri, this)
            if (file != null) {
                totalFileList.add(file)
            }
        }
        for (uri in file5List) {
            index += 1
            val bean = UploadSingleBean()
            bean.imageType = 4
            bean.index = index
            bean.uri = uri
            uriList.add(bean)
            imageTypeList.add("4")
            val file = FileUtil.uriToFile(uri, this)
            if (file != null) {
                totalFileList.add(file)
            }
        }
        for (uri in file6List) {
            index += 1
            val bean = UploadSingleBean()
            bean.imageType = 5
            bean.index = index
            bean.uri = uri
            uriList.add(bean)
            imageTypeList.add("5")
            val file = FileUtil.uriToFile(uri, this)
            if (file != null) {
                totalFileList.add(file)
            }
        }
        // Compression and upload start only when at least one file was made.
        if (totalFileList.size > 0) {
            setMultiUpload(totalFileList, imageTypeList, waybillCode)
        }
    }

    /**
     * 上传前先压缩
     */
    private fun setMultiUpload(fileList: List<File>?, imageTypes: ArrayList<String>, billCode: String) {
        // Luban compresses the whole list in one run. On success, the compressed list goes to the
        // upload with the same type list and waybill; on error, only the loading indicator is
        // dismissed.
        Luban.get(this)
                .load(fileList)
                .launch(object : OnMultiCompressListener {
                    override fun onSuccess(fileList: MutableList<File>?) {
                        fileList?.let {
                            getUploadMultiImageFile(fileList as ArrayList<File>, imageTypes, billCode)
                        }
                    }

                    override fun onStart() {
                    }

                    override fun onError(e: Throwable?) {
                        mViewModel.dismissLoading?.invoke()
                    }
                })
    }

    /**
     * 上传图片文件
     */
    private fun getUploadMultiImageFile(fileList: ArrayList<File>, imageTypeList: ArrayList<String>, billCode: String) {
        // The request carries the waybill, the per-photo type strings and the source "VIP-APP",
        // the same source the save request uses; the files are passed separately. An exception
        // thrown while starting the request only dismisses the loading indicator.
        val bean = UploadImageFileRequestBean()
        bean.billCode = billCode
        bean.imageTypes = imageTypeList
        bean.source = "VIP-APP"
        try {
            mViewModel.getUploadMultiImageFile(bean, fileList, onUploadImageFileSuccess(), onUploadImageFileFailed())
        } catch (e: Exception) {
            mViewModel.dismissLoading?.invoke()
        }
    }

    /**
     * The EditText that had focus when the last touch went down. dispatchTouchEvent clears its
     * focus after closing the keyboard.
     */
    private var parentEditText: EditText? = null

    /**
     * On each ACTION_DOWN, a touch outside the focused EditText closes the keyboard and clears
     * that field's focus before normal dispatch. Other actions go straight to the window and fall
     * back to onTouchEvent.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideInput(v, ev)) {
                val imm = getSystemService(INPUT_METHOD_SERVICE)
                if (imm is InputMethodManager) {
                    KeybordUtil.closeKeybord(this as Activity)
                    parentEditText?.clearFocus()
                }
            }
            return super.dispatchTouchEvent(ev)
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        return if (window.superDispatchTouchEvent(ev)) {
            true
        } else onTouchEvent(ev)
    }

    /**
     * 判断点击位置是否在当前输入框之外
     *
     * @param view
     * @param event
     * @return
     */
    private fun isShouldHideInput(view: View?, event: MotionEvent): Boolean {
        // Only a focused EditText can lead to hiding the keyboard; when focus is elsewhere, the
        // result is false. The field's window bounds are compared with the touch point using
        // strict comparisons, so a touch exactly on an edge counts as outside. Example: left 40
        // and width 600 give right 640, so x = 640 closes the keyboard.
        if (view != null && view is EditText) {
            parentEditText = view
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            view.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + view.getHeight()
            val right = left + view.getWidth()
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom
                    )
        }
        return false
    }

    /**
     * Watches the remark box. Above 2000 characters it removes the character before the cursor,
     * and below 10 characters it shows the remark error icon, line and text. Every change then
     * recomputes the submit colour.
     */
    private var mTextWatcher: TextWatcher = object : TextWatcher {
        // Holds the sequence passed to beforeTextChanged, and afterTextChanged reads its length.
        private var temp: CharSequence? = null
        private var editStart = 0
        private var editEnd: Int = 0

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            temp = s
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            editStart = mBinding.etRetInfo.getSelectionStart()
            editEnd = mBinding.etRetInfo.getSelectionEnd()

            // Example: typing one character into a remark of 2000 characters makes 2001. The
            // character just before the cursor is deleted, and the text and cursor are then set
            // again.
            if (temp?.length!! > 2000) {
                toast(getString(R.string.restrict_input))
                s?.delete(editStart - 1, editEnd)
                val tempSelection: Int = editStart
                mBinding.etRetInfo.setText(s)
                mBinding.etRetInfo.setSelection(tempSelection)
            } else {
                // Lengths 0 to 9 show the warning, and 10 or more hide it.
                if (temp?.length!! < 10) {
                    mBinding.ivRemarkErr.visibility = View.VISIBLE
                    mBinding.viewLine8.visibility = View.VISIBLE
                    mBinding.tvWarning8.visibility = View.VISIBLE
                } else {
                    mBinding.ivRemarkErr.visibility = View.GONE
                    mBinding.viewLine8.visibility = View.GONE
                    mBinding.tvWarning8.visibility = View.GONE
                }
            }
            setSubmitBackground()

        }
    }

    /**
     * Opens a full-width bottom sheet for choosing photos. ApplyClaimActivityPhotoAlbumListener
     * receives the activity and the group number, 1 to 6.
     */
    private fun openPhotoAlbum(adapterType: Int) {
        SmartDialogFragment.newInstance()
                .setContentView(R.layout.dialog_photo_album)
                .show(this)
                .setWidthPercentSize(1f)
                .setGravity(Gravity.BOTTOM)
                .setConvertViewListener(ApplyClaimActivityPhotoAlbumListener(this, adapterType))
    }
}
