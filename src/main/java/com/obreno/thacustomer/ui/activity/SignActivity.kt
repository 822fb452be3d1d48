/*
 * Drives a signing screen where the user collects order numbers, attaches up to three photos and a
 * signature, then submits through SignViewModel. Order records and photos live in lists on the
 * view model, and the two RecyclerView adapters display those lists, so each change to a list is
 * followed by an adapter notification. Order numbers come from manual entry or from a scan screen,
 * and the signature image path comes from a drawing screen. Both screens report back through
 * onActivityResult, keyed by the request codes in the companion object.
 */
package com.obreno.thacustomer.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.orhanobut.logger.Logger
import com.yanzhenjie.album.AlbumFile
import com.obreno.baselib.utils.loadImg
import com.obreno.thacustomer.R
import com.obreno.thacustomer.adapter.ImageAdapter
import com.obreno.thacustomer.adapter.OrderRecordAdapter
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.bean.OrderRecord
import com.obreno.thacustomer.databinding.ActivitySigningBinding
import com.obreno.thacustomer.interfaces.SignAction
import com.obreno.thacustomer.uitls.AbsPhotoHelper
import com.obreno.thacustomer.viewmodel.SignViewModel
import com.obreno.thacustomer.views.CharacterFilter
import com.obreno.thacustomer.views.SimpleDividerDecoration
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 签收
 *
 */
class SignActivity : BizActivity<SignViewModel, ActivitySigningBinding>() {

    /**
     * Lateinit, so it must be created in initRecordsRecyclerView before addRecord runs from a
     * confirm or scan result.
     */
    private lateinit var recordAdapter: OrderRecordAdapter

    /* Images */
    private var adapterImage: ImageAdapter? = null
    /**
     * Assigned after initImageRecyclerView in initSetup. The adapter's callbacks read it with a
     * safe call only when tapped, so that order still works.
     */
    private var photoHelper: AbsPhotoHelper? = null

    /**
     * Timestamps every new order record, for example "2024-05-01 14:03:09". The English locale
     * keeps the digits ASCII whatever the device language.
     */
    private val simpleDateFormat: SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)

    override fun screenName(): String {
        return "签收"
    }

    override fun layoutId(): Int {
        return R.layout.activity_signing
    }

    override fun providerVMClass(): Class<SignViewModel>? {
        return SignViewModel::class.java
    }

    override fun initSetup() {
        // Every character typed into the order-number field passes through CharacterFilter.
        mBinding.etOrderNumber.filters =
            arrayOf<InputFilter>(
                CharacterFilter()
            )

        initImageRecyclerView()

        initRecordsRecyclerView()

        requestPermission()

        photoHelper = AbsPhotoHelper(object : AbsPhotoHelper.Callback {
            override fun onSuccess(images: ArrayList<AlbumFile>) {
                Logger.v("photoHelper -> $images")

                displayPhotos(images)
            }

            override fun onFailed(e: Exception?) {
                e?.printStackTrace()
            }
        })

        // Binds the layout's click actions. Scan and signature open routed screens for a result,
        // and their replies are handled in handleResult.
        mBinding.listener = object : SignAction {
            override fun scan() {
                ARouter.getInstance()
                    .build("/activity/Scan")
                    .navigation(this@SignActivity, RC_SCAN)
            }

            override fun goSignPage() {
                ARouter.getInstance()
                    .build("/activity/DrawSign")
                    .navigation(this@SignActivity, RC_SIGN)
            }

            override fun confirmNumber() {
                val number = mBinding.etOrderNumber.text.toString()

                // A blank field adds nothing and logs no event.
                if(TextUtils.isEmpty(number)) {
                    return
                }

                // Appends the record, then clears the field so the next number can be typed
                // straight away.
                addRecord(OrderRecord(number, simpleDateFormat.format(System.currentTimeMillis())))
                mBinding.etOrderNumber.text.clear()

                logEvent("manual_input", Bundle().apply {
                    putString("order_num", number)
                })
            }

            override fun submit() {
                mViewModel.submit()
            }

            override fun goBack() {
                finish()
            }
        }
    }

    private fun initImageRecyclerView() {
        adapterImage = ImageAdapter()
        // The adapter is given the view model's image list, which the photo callbacks below mutate
        // before each notifyDataSetChanged.
        adapterImage!!.setImages(mViewModel.images)

        adapterImage!!.listener = object : ImageAdapter.Actions {
            override fun selectPhoto() {
                photoHelper?.selectMultiple(this@SignActivity, MAX_NUM)
            }

            // Removes the photo from the view-model list, hands it to the photo helper's delete,
            // then redraws the whole grid.
            override fun deletePhoto(url: AlbumFile) {
                mViewModel.images.remove(url)
                photoHelper?.delete(url)
                adapterImage?.notifyDataSetChanged()
            }

        }

        mBinding.recyclerView.adapter = adapterImage
        mBinding.recyclerView.setHasFixedSize(true)

        // Three columns, so the MAX_NUM of three photos fills one row.
        val gridLayoutManager = GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
        mBinding.recyclerView.layoutManager = gridLayoutManager
    }

    private fun initRecordsRecyclerView() {
        // Hands the adapter the view model's record list, which addRecord appends to.
        recordAdapter = OrderRecordAdapter().also {
            it.setDataList(mViewModel.records)
        }
        mBinding.recyclerViewOrders.addItemDecoration(SimpleDividerDecoration(this))
        mBinding.recyclerViewOrders.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerViewOrders.adapter = recordAdapter
    }

    private fun requestPermission() {
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), rcPermission)
    }

    /**
     * 处理扫描页和签名页返回的结果
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        handleResult(requestCode, resultCode, data)
    }

    private fun addRecord(item: OrderRecord) {
        mViewModel.records.add(item)
        // The new item is always appended, so its position is size minus one: with 2 records,
        // adding one gives size 3 and position 2.
        recordAdapter.notifyItemInserted(mViewModel!!.records.size - 1)
    }

    private fun handleResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed returns from either screen are ignored.
        if (resultCode != RESULT_OK) return

        when (requestCode) {
            RC_SIGN -> {
                data?.apply {
                    extras?.apply {
                        // A missing intent, extras or "imageUrl" value leaves the previous
                        // signature untouched. Otherwise the path is stored for submit and
                        // previewed in ivSign.
                        getString("imageUrl")?.let {
                            Logger.v("sign image path -> $it")
                            mViewModel.signaturePath = it
                            mBinding.ivSign.loadImg(it, true)
                        }
                    }
                }
            }

            RC_SCAN -> {
                data?.apply {
                    extras?.apply {
                        // The scanned code arrives under "bundle_key_data" and becomes a record
                        // stamped with the current time, just like manual entry.
                        getString("bundle_key_data", null)?.let {
                            addRecord(OrderRecord(it, simpleDateFormat.format(System.currentTimeMillis())))
                        }
                    }
                }
            }

        }
    }

    private fun displayPhotos(images: ArrayList<AlbumFile>?) {
        // The helper's result replaces the current selection rather than adding to it. A null list
        // leaves the grid empty.
        mViewModel.images.clear()

        if (images != null) {
            mViewModel.images.addAll(images)
        }

        adapterImage?.notifyDataSetChanged()
    }

    /**
     * The request codes tell apart the permission request and the scan and signature results.
     * MAX_NUM caps how many photos are requested from the helper.
     */
    companion object {
        private const val rcPermission = 8201
        const val RC_SIGN = 8217
        const val RC_SCAN = 8200
        const val MAX_NUM = 3
    }
}
