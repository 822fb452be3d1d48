/*
 * Runs a complaint screen where the user picks a category from a flow list, types a description,
 * can attach one photo and then submits. Submitting first sends the trimmed text through
 * addSugguestion. Only if that succeeds and a photo was chosen is the photo converted to a file,
 * compressed with Luban and uploaded, and the screen closes after the upload callback. The photo's
 * Uri is stored in imageUri by displayPhotos, and the compressed file is passed to the upload
 * through fileList.
 */
package com.obreno.thacustomer.ui.activity

import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import com.yanzhenjie.album.AlbumFile
import com.obreno.thacustomer.R
import com.obreno.thacustomer.adapter.FlowAdapter
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.base.UiState
import com.obreno.thacustomer.bean.request.UploadImageFileRequestBean
import com.obreno.thacustomer.databinding.ActivityComplaintBinding
import com.obreno.thacustomer.uitls.FileUtil
import com.obreno.thacustomer.uitls.LogUtils
import com.obreno.thacustomer.uitls.PhotoAlbumHelper
import com.obreno.thacustomer.uitls.TextViewKeyUtil
import com.obreno.thacustomer.viewmodel.ComplaintViewModel
import com.obreno.thacustomer.views.SmartDialogFragment
import com.obreno.thacustomer.views.SmartDialogHolder
import java.io.File
import me.shaohui.advancedluban.Luban
import me.shaohui.advancedluban.OnCompressListener

class ComplaintActivity : BizActivity<ComplaintViewModel, ActivityComplaintBinding>() {
    /**
     * Holds the eight category labels, which initData adds in a fixed order and which back the
     * FlowAdapter.
     */
    private val mContentList = ArrayList<String>()
    private var adapter: FlowAdapter? = null
    /**
     * Holds only the first image of the latest selection, and each new selection replaces it. If
     * it is non-null when the suggestion succeeds, compression and upload follow instead of an
     * immediate finish.
     */
    private var imageUri: Uri? = null
    private var photoHelper: PhotoAlbumHelper? = null
    /**
     * Cleared and refilled with the single compressed file right before each upload, so it never
     * carries files over from an earlier attempt.
     */
    private var fileList = ArrayList<File>()


    override fun providerVMClass(): Class<ComplaintViewModel> = ComplaintViewModel::class.java


    /**
     * initData must run before initListener, because the item click listener is attached to the
     * adapter that initData creates; with the order swapped, adapter?. would quietly skip it.
     */
    override fun initSetup() {
        initView()
        initData()
        initListener()
    }

    private fun initListener() {
        adapter?.setOnItemClickListener(object : FlowAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, str: String?, currentTag: Int) {
                // Passes the tapped position to the adapter, just as initData passes 0 so that the
                // first label starts in the same state.
                adapter?.notifyDataSetChanged(position)
            }
        })

        /**
         * 添加照片
         */
        mBinding.ivAdd.setOnClickListener {
            // The adapterType 1 goes through PhotoAlbumHelper and comes back in onSuccess, where
            // displayPhotos ignores it.
            openPhotoAlbum(1)
        }
        photoHelper=PhotoAlbumHelper()
        photoHelper?.setAdapterTypeCallback1(object : PhotoAlbumHelper.AdapterTypeCallback {
            override fun onSuccess(
                adapterType: Int,
                images: java.util.ArrayList<AlbumFile>?
            ) {
                // Null or empty results are handled in displayPhotos, which leaves the current
                // image unchanged.
                displayPhotos(images)
            }

            override fun onFailed(e: Exception?) {
                e?.printStackTrace()
            }
        })
        /**
         * 提交
         */
        mBinding.btnSubmit.setOnClickListener {
            // Trimming means input made only of whitespace counts as empty and is rejected with a
            // toast.
            var content = mBinding.etContent.text.toString().trim()
            if (TextUtils.isEmpty(content)) {
                toast(getString(R.string.cannot_empty))
            }else {
                // New callback lambdas are built on each tap. Only the description text is sent,
                // not the chosen category.
                mViewModel.addSugguestion(content, onSugguestionSuccess(), onSugguestionFailed())
            }
        }


    }

    private fun initView() {
        // Colours the asterisk in the label red to mark the field as required.
        TextViewKeyUtil.setSpecifiedText(mBinding.tvType, "*", resources.getColor(R.color.red))
        TextViewKeyUtil.setSpecifiedText(mBinding.tvDescribe, "*", resources.getColor(R.color.red))
        mBinding.toolbar.setTitle(getString(R.string.complaint))
        mBinding.toolbar.finish(this)
    }

    private fun initData() {
        mContentList.add(getString(R.string.suggest_title1))
        mContentList.add(getString(R.string.suggest_title2))
        mContentList.add(getString(R.string.suggest_title3))
        mContentList.add(getString(R.string.suggest_title4))
        mContentList.add(getString(R.string.suggest_title5))
        mContentList.add(getString(R.string.suggest_title6))
        mContentList.add(getString(R.string.suggest_title7))
        mContentList.add(getString(R.string.suggest_title8))
        adapter = FlowAdapter(this, mContentList)
        mBinding.flContent.adapter = adapter
        // The category flow shows at most three rows.
        mBinding.flContent.maxLines = 3
        adapter?.notifyDataSetChanged(0)
    }

    private fun displayPhotos(images: ArrayList<AlbumFile>?) {
        if (images != null && !images.isEmpty()) {
            val albumFile = images[0]
            val parse = Uri.parse(albumFile.path)
            mBinding.ivContent.setImageURI(parse)
            imageUri = parse
        }
    }


    override fun layoutId(): Int = R.layout.activity_complaint

    private fun onUploadImageFileSuccess(): () -> Unit = {
        mViewModel.uiState.value=UiState.Normal
        mViewModel.dismissLoading?.invoke()
        toast(getString(R.string.submitted_success))
        LogUtils.e("dev------------>成功")
        finish()
    }
    /**
     * This runs only after the suggestion itself has been accepted, so the screen closes even when
     * the image upload fails.
     */
    private fun onUploadImageFileFailed(): (code: Int, msg: String) -> Unit = { code: Int, msg: String ->
        mViewModel.uiState.value=UiState.Normal
        LogUtils.e("dev------------>"+msg)
        toast(getString(R.string.submitted_success))
        finish()

    }


    private fun onSugguestionSuccess(): () -> Unit = {
        mViewModel.uiState.value=UiState.Normal
        mViewModel.dismissLoading?.invoke()
        if (imageUri!=null){
            // The image step is deliberately chained after the suggestion call, so a failed
            // suggestion never triggers an upload.
            compressionImage(imageUri!!)
        }else{
            toast(getString(R.string.submitted_success))
            finish()
        }
    }

    private fun onSugguestionFailed(): (code: Int, msg: String) -> Unit = { code, msg ->
        mViewModel.uiState.value=UiState.Normal
        toast(msg)
        LogUtils.e("dev------------>"+msg)
    }

    /**
     * 压缩图片
     */
    private fun compressionImage(imageUri: Uri) {
        // Luban loads a File, so the picked Uri is converted to a file first.
        var uriToFile = FileUtil.uriToFile(imageUri, this)
        Luban.get(this)
            .load(uriToFile)
            .launch(object : OnCompressListener {
                override fun onSuccess(file: File?) {
                    // When no file is returned, only the loading indicator is dismissed. The
                    // screen stays open and shows no message.
                    if (file != null) {
                        fileList.clear()
                        fileList.add(file)
                        getUploadMultiImageFile()
                    } else {
                        mViewModel.dismissLoading?.invoke()

                    }
                }

                // A compression error is handled the same way as a null result: the loading
                // indicator is dismissed and the screen stays open.
                override fun onError(e: Throwable?) {
                    mViewModel.dismissLoading?.invoke()
                }

                override fun onStart() {
                }

            })
    }

    /**上传照片服务*/
    private fun getUploadMultiImageFile() {
        // 获取照片服务需要的参数
        val uploadImageFileRequestBean = UploadImageFileRequestBean()
        var imageTypes = ArrayList<String>()
        // The request always uses these fixed values, and the same image type goes both into the
        // single field and into the one-element list.
        uploadImageFileRequestBean.billCode = ""
        uploadImageFileRequestBean.source = "VIP-APP"
        uploadImageFileRequestBean.imageType = "6"
        imageTypes.add("6")
        uploadImageFileRequestBean.imageTypes = imageTypes

        // The catch covers only exceptions thrown while the call starts. Failures reported later
        // arrive through onUploadImageFileFailed.
        try {
            mViewModel.getUploadMultiImageFile(
                uploadImageFileRequestBean,
                fileList,
                onUploadImageFileSuccess(),
                onUploadImageFileFailed()
            )
        } catch (e: Exception) {
            mViewModel.dismissLoading?.invoke()
        }
    }
    /**
     * 打开相册
     */
    private fun openPhotoAlbum(adapterType: Int) {
        // Shows a full-width dialog anchored to the bottom with three choices: camera, album or
        // cancel.
        SmartDialogFragment.newInstance()
            .setContentView(R.layout.dialog_photo_album)
            .show(this)
            .setWidthPercentSize(1f)
            .setGravity(Gravity.BOTTOM)
            .setConvertViewListener(object : SmartDialogFragment.ConvertViewListener {
                override fun convertView(
                    holder: SmartDialogHolder?,
                    fragment: SmartDialogFragment?
                ) {
                    val tv_take_pictures =
                        holder?.findViewById(R.id.tv_take_pictures) as TextView
                    val tv_select_from_album =
                        holder.findViewById(R.id.tv_select_from_album) as TextView
                    val tv_cancel = holder.findViewById(R.id.tv_cancel) as TextView
                    tv_take_pictures.setOnClickListener {
                        photoHelper?.openCamera(
                            this@ComplaintActivity,
                            adapterType
                        )
                        // Each choice starts its action first and then dismisses the dialog.
                        // Results come back through the callback registered in initListener.
                        fragment?.dismiss()
                    }
                    tv_select_from_album.setOnClickListener {
                        // Passes 50 and adapterType to the helper, which opens the album for a
                        // single photo.
                        photoHelper?.selectSinglePhoto(
                            this@ComplaintActivity,
                            50,
                            adapterType
                        )
                        fragment?.dismiss()
                    }
                    tv_cancel.setOnClickListener { fragment?.dismiss() }
                }

            })
    }

}
