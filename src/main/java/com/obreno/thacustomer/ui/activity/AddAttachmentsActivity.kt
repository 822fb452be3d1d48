/*
 * Shows a claim's existing details, fetched by the bill code passed in the intent, and lets the
 * user add extra photos and upload them. initSetup runs the steps in a fixed order. The query
 * callback fills the read-only fields and sorts the server images into seven grids by image type.
 * New camera or album picks come back through PhotoAlbumHelper into displayPhotos, which appends
 * them to grid 1 and to fileList. On submit, fileList is turned into files, compressed with Luban
 * and uploaded through the view model, and the screen closes on success.
 */
package com.obreno.thacustomer.ui.activity

import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.yanzhenjie.album.Album
import com.yanzhenjie.album.AlbumConfig
import com.yanzhenjie.album.AlbumFile
import com.obreno.thacustomer.R
import com.obreno.thacustomer.adapter.AnnexAdapter
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.base.UiState
import com.obreno.thacustomer.bean.AddAttachmentsBean
import com.obreno.thacustomer.bean.AnnexBean
import com.obreno.thacustomer.bean.request.AddAttachmentsRequestBean
import com.obreno.thacustomer.bean.request.UploadImageFileRequestBean
import com.obreno.thacustomer.databinding.ActivityAddAttachmentsBinding
import com.obreno.thacustomer.dialog.BigPicDialogFragment
import com.obreno.thacustomer.uitls.FileUtil
import com.obreno.thacustomer.uitls.MediaLoader
import com.obreno.thacustomer.uitls.OnMultiClickListener
import com.obreno.thacustomer.uitls.PhotoAlbumHelper
import com.obreno.thacustomer.uitls.TextViewKeyUtil
import com.obreno.thacustomer.viewmodel.AddAttachmentsViewModel
import com.obreno.thacustomer.views.SmartDialogFragment
import com.obreno.thacustomer.views.SmartDialogHolder

import java.io.File

import me.shaohui.advancedluban.Luban
import me.shaohui.advancedluban.OnMultiCompressListener

/**
 * @Description: 添加附件
 */
class AddAttachmentsActivity : BizActivity<AddAttachmentsViewModel, ActivityAddAttachmentsBinding>() {
    /**
     * Grid 1 holds server images of type "6" plus any photos picked here. It is the only grid with
     * a delete handler and the only one that displayPhotos adds to.
     */
    private var adapter1: AnnexAdapter? = null

    /**
     * Adapters 2 to 7 only show server images. The success callback maps image type "1" to
     * adapter2, "2" to adapter3, "3" to adapter4, "7" to adapter5, "4" to adapter6 and "5" to
     * adapter7, so the grid order does not follow the type numbers.
     */
    private var adapter2: AnnexAdapter? = null

    private var adapter3: AnnexAdapter? = null

    private var adapter4: AnnexAdapter? = null

    private var adapter5: AnnexAdapter? = null

    private var adapter6: AnnexAdapter? = null

    private var adapter7: AnnexAdapter? = null

    /**
     * Read from the intent in initData. While it is null or empty, no query is made, the photo
     * button does nothing and submit only scrolls the page.
     */
    private var billCode: String? = null

    /**
     * Stays null until initListener creates it, so the camera and album calls in openPhotoAlbum
     * depend on initListener having run.
     */
    var photoHelper: PhotoAlbumHelper? = null
    /**
     * Each photoNList is passed to its adapter in initAdapter. displayPhotos appends to photo1List
     * directly and then hands the same list back to adapter1.
     */
    private var photo1List = ArrayList<AnnexBean>()
    private var photo2List = ArrayList<AnnexBean>()
    private var photo3List = ArrayList<AnnexBean>()
    private var photo4List = ArrayList<AnnexBean>()
    private var photo5List = ArrayList<AnnexBean>()
    private var photo6List = ArrayList<AnnexBean>()
    private var photo7List = ArrayList<AnnexBean>()
    /**
     * Holds Uris parsed from the paths of newly picked photos only; server images never enter it.
     * Its size enables or disables submit, and its order becomes the upload order.
     */
    private var fileList = arrayListOf<Uri>()

    override fun providerVMClass(): Class<AddAttachmentsViewModel>? {
        return AddAttachmentsViewModel::class.java
    }

    /**
     * initListener has to follow initAdapter. Its click handlers are attached through adapter?.
     * calls, which are silently skipped while the adapters are still null.
     */
    override fun initSetup() {
        initView()
        initData()
        initAdapter()
        initListener()
        setTabDefault()
    }

    private fun initView() {
        mBinding.toolbar.setTitle(getString(R.string.add_attachments))
        // Configures the album library with MediaLoader before photoHelper can open any picker
        // from this screen.
        Album.initialize(AlbumConfig.newBuilder(this)
            .setAlbumLoader(MediaLoader())
            .build())
        setRedKey()
    }

    /**
     * Passes the claim_msg_13 text in tvClaimMsg7, and the "*" in each label, to TextViewKeyUtil
     * with the red colour.
     */
    private fun setRedKey() {
        TextViewKeyUtil.setSpecifiedText(mBinding.tvClaimMsg7,
            getString(R.string.claim_msg_13),
            resources.getColor(R.color.red))
        TextViewKeyUtil.setSpecifiedText(mBinding.tvMsg1, "*", resources.getColor(R.color.red))
        TextViewKeyUtil.setSpecifiedText(mBinding.tvMsg2, "*", resources.getColor(R.color.red))
        TextViewKeyUtil.setSpecifiedText(mBinding.tvMsg3, "*", resources.getColor(R.color.red))
        TextViewKeyUtil.setSpecifiedText(mBinding.tvMsg4, "*", resources.getColor(R.color.red))
        TextViewKeyUtil.setSpecifiedText(mBinding.tvMsg5, "*", resources.getColor(R.color.red))
        TextViewKeyUtil.setSpecifiedText(mBinding.tvMsg6, "*", resources.getColor(R.color.red))
        TextViewKeyUtil.setSpecifiedText(mBinding.tvMsg7, "*", resources.getColor(R.color.red))
        TextViewKeyUtil.setSpecifiedText(mBinding.tvRemark, "*", resources.getColor(R.color.red))
    }

    private fun initData() {
        // With no "billCode" extra this is null, and the query below is skipped.
        billCode = intent.getStringExtra("billCode")
        if (!TextUtils.isEmpty(billCode)) {
            val addAttachmentsRequestBean = AddAttachmentsRequestBean()
            addAttachmentsRequestBean.billCode = billCode
            mViewModel.queryIndemnityDetails(addAttachmentsRequestBean,
                onIndemnityDetailsSuccess(), onIndemnityDetailsFailed())
        }
    }

    private fun initAdapter() {
        // All seven grids use three columns. Each adapter gets the list object itself, not a copy
        // made here.
        mBinding.rv1.layoutManager = GridLayoutManager(this, 3)
        adapter1 = AnnexAdapter(photo1List)
        mBinding.rv1.adapter = adapter1
        mBinding.rv2.layoutManager = GridLayoutManager(this, 3)
        adapter2 = AnnexAdapter(photo2List)
        mBinding.rv2.adapter = adapter2
        mBinding.rv3.layoutManager = GridLayoutManager(this, 3)
        adapter3 = AnnexAdapter(photo3List)
        mBinding.rv3.adapter = adapter3
        mBinding.rv4.layoutManager = GridLayoutManager(this, 3)
        adapter4 = AnnexAdapter(photo4List)
        mBinding.rv4.adapter = adapter4
        mBinding.rv5.layoutManager = GridLayoutManager(this, 3)
        adapter5 = AnnexAdapter(photo5List)
        mBinding.rv5.adapter = adapter5
        mBinding.rv6.layoutManager = GridLayoutManager(this, 3)
        adapter6 = AnnexAdapter(photo6List)
        mBinding.rv6.adapter = adapter6
        mBinding.rv7.layoutManager = GridLayoutManager(this, 3)
        adapter7 = AnnexAdapter(photo7List)
        mBinding.rv7.adapter = adapter7
    }

    private fun initListener() {
        mBinding.toolbar.finish(this)
        mBinding.tvSubmit.setOnClickListener {
            // The bill code is checked for being non-empty here, which is what the !! on the next
            // line relies on.
            if (!TextUtils.isEmpty(billCode)) {
                compressionImage(billCode!!)
            } else {
                mBinding.sl.fullScroll(0)
            }
        }
        //删除图片
        adapter1?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.rl_delete) {
                // Only taps on the rl_delete child remove anything. Parsing the same path string
                // again yields a Uri equal to the one added in displayPhotos, so the matching
                // fileList entry is removed. For a server image in grid 1 there is no entry, and
                // fileList is left unchanged.
                val picUrl = (adapter.data[position] as AnnexBean).imgUrl
                val uri = Uri.parse(picUrl)
                adapter.remove(position)
                fileList.remove(uri)
                // Submit stays enabled only while at least one picked photo remains. For example,
                // removing the last of two picked photos disables it.
                mBinding.tvSubmit.isEnabled = fileList.size > 0
            }
        }
        //调取系统拍照
        photoHelper = PhotoAlbumHelper()
        // Successful picks go to displayPhotos with the adapterType given to openCamera or
        // selectMultiplePhoto. Failures are only printed, and the grids stay unchanged.
        photoHelper?.setAdapterTypeCallback1(object : PhotoAlbumHelper.AdapterTypeCallback {
            override fun onSuccess(adapterType: Int, images: ArrayList<AlbumFile>?) {
                displayPhotos(adapterType, images)
            }

            override fun onFailed(e: Exception?) {
                e?.printStackTrace()
            }

        })
        //相机上传附件
        mBinding.ivPhoto.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                if (!TextUtils.isEmpty(billCode)) {
                    // Type 1 is the only adapterType that displayPhotos adds to grid 1.
                    openPhotoAlbum(1)
                }
            }
        })
        // A tap on any item in any of the seven grids opens BigPicDialogFragment with that item's
        // imgUrl. The seven handlers differ only in the adapter they are attached to.
        adapter1?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as AnnexBean
            BigPicDialogFragment.newInstance(data.imgUrl).show(this)
        }
        adapter2?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as AnnexBean
            BigPicDialogFragment.newInstance(data.imgUrl).show(this)
        }
        adapter3?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as AnnexBean
            BigPicDialogFragment.newInstance(data.imgUrl).show(this)
        }
        adapter4?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as AnnexBean
            BigPicDialogFragment.newInstance(data.imgUrl).show(this)
        }
        adapter5?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as AnnexBean
            BigPicDialogFragment.newInstance(data.imgUrl).show(this)
        }
        adapter6?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as AnnexBean
            BigPicDialogFragment.newInstance(data.imgUrl).show(this)
        }
        adapter7?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data[position] as AnnexBean
            BigPicDialogFragment.newInstance(data.imgUrl).show(this)
        }
    }

    /**
     * A null or empty selection does nothing. Each picked file becomes an AnnexBean with show =
     * true, which marks it apart from server images (show = false), and its path is also added to
     * fileList as a Uri. For example, picking 2 photos when fileList already holds 1 gives 3
     * entries and enables submit. For any adapterType other than 1, nothing is added, but grid 1
     * is still refreshed.
     */
    private fun displayPhotos(adapterType: Int, images: ArrayList<AlbumFile>?) {
        if (images != null && !images.isEmpty()) {
            for (i in images.indices) {
                if (adapterType == 1) {
                    val annexBean = AnnexBean()
                    annexBean.imgUrl = images[i].path
                    annexBean.show = true
                    photo1List.add(annexBean)
                    val uri = Uri.parse(images[i].path)
                    fileList.add(uri)
                }
            }
            // Hands adapter1 the same photo1List object again, then forces a full redraw.
            adapter1?.setNewData(photo1List)
            adapter1?.notifyDataSetChanged()
            mBinding.tvSubmit.isEnabled = fileList.size > 0
        }
    }

    /**
     * Every summary field gets its label string with a trailing "*" and setInterceptClick(true).
     * The claim field also hides its bottom title and uses right image type 1.
     */
    private fun setTabDefault() {
        mBinding.vlWaybill.setDefaultConfig(getString(R.string.billcode) + "*")
        mBinding.vlWaybill.setInterceptClick(true)
        mBinding.vlPhone.setDefaultConfig(getString(R.string.phone_num) + "*")
        mBinding.vlPhone.setInterceptClick(true)
        mBinding.vlName.setDefaultConfig(getString(R.string.register_name) + "*")
        mBinding.vlName.setInterceptClick(true)
        mBinding.vlClaim.setDefaultConfig(getString(R.string.claim) + "*")
        mBinding.vlClaim.setInterceptClick(true)
        mBinding.vlClaim.setBottomTitleVisibility(View.GONE)
        mBinding.vlClaim.setRightImageType(1)
        mBinding.vlSkName.setDefaultConfig(getString(R.string.payee_name) + "*")
        mBinding.vlSkName.setInterceptClick(true)
        mBinding.vlSkPhone.setDefaultConfig(getString(R.string.payee_phone_number) + "*")
        mBinding.vlSkPhone.setInterceptClick(true)
        mBinding.vlBank.setDefaultConfig(getString(R.string.bank) + "*")
        mBinding.vlBank.setInterceptClick(true)
        mBinding.vlBankNum.setDefaultConfig(getString(R.string.bank_account) + "*")
        mBinding.vlBankNum.setInterceptClick(true)
    }

    /**
     * The loading state is cleared before anything else, so it is also cleared when data is null;
     * in that case the fields keep their defaults.
     */
    private fun onIndemnityDetailsSuccess(): (data: AddAttachmentsBean?) -> Unit {
        return { data ->
            mViewModel.uiState.value = UiState.Normal
            mViewModel.dismissLoading?.invoke()
            if (data != null) {
                mBinding.vlWaybill.setContent(data.billCode)
                mBinding.vlPhone.setContent(data.contactPersonPhone)
                mBinding.vlName.setContent(data.contactPerson)
                mBinding.vlClaim.setContent(data.type)
                mBinding.vlSkName.setContent(data.payName)
                mBinding.vlSkPhone.setContent(data.payPhone)
                mBinding.vlBank.setContent(data.payBankName)
                mBinding.vlBankNum.setContent(data.payBankAccount)
                mBinding.retInfo.text = data.remark
                // Null beans and unlisted image types are skipped. Only type "6" also checks for
                // an empty URL; the other types are added even if their URL is empty.
                val claimImageBeans = data.claimImage
                if (claimImageBeans != null && claimImageBeans.size > 0) {
                    for (bean in claimImageBeans) {
                        if (bean != null) {
                            if ("1" == bean.imageType) {
                                val annexBean = AnnexBean()
                                annexBean.imgUrl = bean.imageUrl
                                annexBean.show = false
                                adapter2?.addData(annexBean)
                            } else if ("2" == bean.imageType) {
                                val annexBean = AnnexBean()
                                annexBean.imgUrl = bean.imageUrl
                                annexBean.show = false
                                adapter3?.addData(annexBean)
                            } else if ("3" == bean.imageType) {
                                val annexBean = AnnexBean()
                                annexBean.imgUrl = bean.imageUrl
                                annexBean.show = false
                                adapter4?.addData(annexBean)
                            } else if ("7" == bean.imageType) {
                                val annexBean = AnnexBean()
                                annexBean.imgUrl = bean.imageUrl
                                annexBean.show = false
                                adapter5?.addData(annexBean)
                            } else if ("4" == bean.imageType) {
                                val annexBean = AnnexBean()
                                annexBean.imgUrl = bean.imageUrl
                                annexBean.show = false
                                adapter6?.addData(annexBean)
                            } else if ("5" == bean.imageType) {
                                val annexBean = AnnexBean()
                                annexBean.imgUrl = bean.imageUrl
                                annexBean.show = false
                                adapter7?.addData(annexBean)
                            } else if ("6" == bean.imageType) {
                                if (!TextUtils.isEmpty(bean.imageUrl)) {
                                    val annexBean = AnnexBean()
                                    annexBean.imgUrl = bean.imageUrl
                                    annexBean.show = false
                                    adapter1?.addData(annexBean)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The code and message are ignored. Only the loading state is cleared, so the fields stay
     * empty and no message is shown.
     */
    private fun onIndemnityDetailsFailed(): (code: Int, msg: String) -> Unit {
        return { _, _ ->
            mViewModel.uiState.value = UiState.Normal
            mViewModel.dismissLoading?.invoke()
        }
    }

    /**
     * Shows the success toast and then closes the screen, so this callback has to be the last step
     * of a successful submit.
     */
    private fun onUploadImageFileSuccess(): () -> Unit {
        return {
            mViewModel.uiState.value = UiState.Normal
            mViewModel.dismissLoading?.invoke()
            toast(getString(R.string.submitted_success))
            finish()
        }
    }

    /**
     * Shows the server message and stays open. fileList is left as it was, so pressing submit
     * again uploads the same photos.
     */
    private fun onUploadImageFileFailed(): (code: Int, msg: String) -> Unit {
        return { _, msg ->
            mViewModel.uiState.value = UiState.Normal
            mViewModel.dismissLoading?.invoke()
            toast(msg)
        }
    }

    /**
     * 将图片转化为文件上传
     */
    private fun compressionImage(billCode: String) {
        // Uris that FileUtil cannot turn into a file are skipped, together with their type entry,
        // so both lists stay the same length. Every uploaded file is tagged "6", the type that
        // grid 1 shows. For example, 3 Uris with one failed conversion give 2 files and ["6","6"].
        val list: MutableList<File> = java.util.ArrayList()
        val imageTypeList = arrayListOf<String>()
        for (data in fileList) {
            val file = FileUtil.uriToFile(data, this)
            if (file != null) {
                list.add(file)
                imageTypeList.add("6")
            }
        }
        setMultiUpload(list, imageTypeList, billCode)
    }

    private fun setMultiUpload(fileList: MutableList<File>,
                               imageTypeList: ArrayList<String>,
                               billCode: String) {
        // The whole list is compressed in one batch. onSuccess casts the result to ArrayList for
        // getUploadMultiImageFile. Only onError clears the loading indicator here.
        Luban.get(this)
            .load(fileList)
            .launch(object : OnMultiCompressListener {
                override fun onStart() {}
                override fun onSuccess(list: MutableList<File>?) {
                    if (list != null) getUploadMultiImageFile(list as ArrayList<File>, imageTypeList,
                        billCode)
                }

                override fun onError(e: Throwable?) {
                    mViewModel.dismissLoading?.invoke()
                }
            })
    }

    private fun getUploadMultiImageFile(fileList: ArrayList<File>,
                                        imageTypeList: ArrayList<String>,
                                        billCode: String) {
        val uploadImageFileRequestBean = UploadImageFileRequestBean()
        // The request carries the bill code, one image type per file in the same order as
        // fileList, and the fixed source "VIP-APP".
        uploadImageFileRequestBean.billCode = billCode
        uploadImageFileRequestBean.imageTypes = imageTypeList
        uploadImageFileRequestBean.source = "VIP-APP"
        // Only exceptions thrown at the moment of the call are caught here, and they just clear
        // the loading indicator. Server errors come back through onUploadImageFileFailed instead.
        try {
            mViewModel.getUploadMultiImageFile(uploadImageFileRequestBean, fileList,
                onUploadImageFileSuccess(),
                onUploadImageFileFailed())
        } catch (e: Exception) {
            mViewModel.dismissLoading?.invoke()
        }
    }

    private fun openPhotoAlbum(adapterType: Int) {
        // Opens a full-width bottom dialog. Each choice dismisses it after starting the picker.
        SmartDialogFragment.newInstance()
            .setContentView(R.layout.dialog_photo_album)
            .show(this)
            .setWidthPercentSize(1.0f)
            .setGravity(Gravity.BOTTOM)
            .setConvertViewListener(object : SmartDialogFragment.ConvertViewListener {
                override fun convertView(holder: SmartDialogHolder?, fragment: SmartDialogFragment?) {
                    val tvTakePictures = holder?.findViewById<TextView>(R.id.tv_take_pictures) as TextView
                    val tvSelectFromAlbum = holder?.findViewById<TextView>(R.id.tv_select_from_album) as TextView
                    val tvCancel = holder?.findViewById<TextView>(R.id.tv_cancel) as TextView
                    tvTakePictures.setOnClickListener {
                        photoHelper?.openCamera(this@AddAttachmentsActivity, adapterType)
                        fragment?.dismiss()
                    }
                    tvSelectFromAlbum.setOnClickListener {
                        // The limit of 50 is passed to the helper; picks come back through the
                        // callback set in initListener with the same adapterType.
                        photoHelper?.selectMultiplePhoto(this@AddAttachmentsActivity, 50, adapterType)
                        fragment?.dismiss()
                    }
                    tvCancel.setOnClickListener { fragment?.dismiss() }
                }
            })
    }

    /**
     * BizActivity uses this layout, and the mBinding views used throughout the class come from it.
     */
    override fun layoutId(): Int {
        return R.layout.activity_add_attachments
    }
}
