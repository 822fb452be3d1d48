/*
 * Collects and submits a pickup request: the sender contact, the pickup building with its house
 * number, the receivers' orders, packaging materials, one photo, remark tags and acceptance of the
 * terms. The order being built lives in OrderMk.orderData, which this screen and the screens it
 * opens read and write; the fields below hold view-side state such as selected remark ids, the
 * photo list, the building list and a building chosen but not yet applied. Startup runs initView,
 * then either getRemarks (new request, empty taskId) or getTaskDetails, which chains to business
 * packages and then getRemarks; both paths end in initData, which fills the views and fetches
 * buildings and the default address. Submitting runs orderVerify, then a holiday and service-time
 * check, then crateOrder, which compresses and uploads a local photo before crateOrderData sends
 * the order. Fees are recomputed by settlement whenever receivers or packages change, whether
 * through activity results or event-bus events.
 */
package com.obreno.thacustomer.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.yanzhenjie.album.AlbumFile
import com.obreno.thacustomer.R
import com.obreno.thacustomer.adapter.BuildingAdapter
import com.obreno.thacustomer.adapter.FlowAdapter
import com.obreno.thacustomer.adapter.PackagePickupAdapter
import com.obreno.thacustomer.adapter.PickupGalleryAdapter
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.base.UiState
import com.obreno.thacustomer.bean.BatchFindRatesBean
import com.obreno.thacustomer.bean.BuildingBean
import com.obreno.thacustomer.bean.BusinessPackageBean
import com.obreno.thacustomer.bean.FlowBean
import com.obreno.thacustomer.bean.HolidayBean
import com.obreno.thacustomer.bean.OrderBean
import com.obreno.thacustomer.bean.PickUpRemark
import com.obreno.thacustomer.bean.PickupGalleryBean
import com.obreno.thacustomer.bean.PureWebBean
import com.obreno.thacustomer.bean.RecordsBean
import com.obreno.thacustomer.bean.request.BatchFindRatesRequestBean
import com.obreno.thacustomer.bean.request.BuildRequestBean
import com.obreno.thacustomer.bean.request.OrderRequestBean
import com.obreno.thacustomer.bean.request.OrderRequestBean.PackagingMaterialParamListBean
import com.obreno.thacustomer.bean.request.OrderRequestBean.ReceiverInfoListBean
import com.obreno.thacustomer.databinding.ActivityPickupBinding
import com.obreno.thacustomer.eventbus.PackEvent
import com.obreno.thacustomer.eventbus.PickupEvent
import com.obreno.thacustomer.mk.OrderMk
import com.obreno.thacustomer.uitls.DateUtil
import com.obreno.thacustomer.uitls.DecimalFormatUtil
import com.obreno.thacustomer.uitls.FileUtil
import com.obreno.thacustomer.uitls.KeybordUtil
import com.obreno.thacustomer.uitls.LanguageSPUtil
import com.obreno.thacustomer.uitls.PhotoAlbumHelper
import com.obreno.thacustomer.uitls.TextViewKeyUtil
import com.obreno.thacustomer.uitls.ViewUtil
import com.obreno.thacustomer.viewmodel.PickupViewModel
import com.obreno.thacustomer.viewmodel.findDefaultAddress
import com.obreno.thacustomer.viewmodel.getBatchFindRates
import com.obreno.thacustomer.viewmodel.getBuild
import com.obreno.thacustomer.views.CustomDialog
import com.obreno.thacustomer.views.SmartDialogFragment
import me.shaohui.advancedluban.Luban
import me.shaohui.advancedluban.OnCompressListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.io.File
import java.io.Serializable
import java.util.Date
import java.util.LinkedList

/**
 * The type arguments match providerVMClass and layoutId below, so the view model and the binding
 * the screen works with are PickupViewModel and ActivityPickupBinding.
 */
class PickupActivity : BizActivity<PickupViewModel, ActivityPickupBinding>() {

    private var mPickupGalleryAdapter: PickupGalleryAdapter? = null
    /**
     * Index 0 is the camera slot (item type 1) that initData adds first. Index 1, when present, is
     * the single photo (item type 2). displayPhotos keeps the list at two entries at most, and
     * orderVerify treats a size of 1 as "no photo".
     */
    private var photoList = ArrayList<PickupGalleryBean>()
    private var mFlowAdapter: FlowAdapter? = null
    private var mPackagePickupAdapter: PackagePickupAdapter? = null
    private var headerTv: TextView? = null
    /**
     * Path of the most recently picked photo. saveData copies it into orderData.url so that a
     * saved draft restores the photo on the next visit.
     */
    private var imageUri: String? = null
    /**
     * Created in initListener; its callback hands picked album files to displayPhotos and only
     * prints failures.
     */
    internal var photoHelper: PhotoAlbumHelper? = null
    /**
     * Cancelled in onDestroy when it has been set.
     */
    var job: Job? = null
    /**
     * The EditText that last held focus during a touch, recorded by isShouldHideInput so that
     * dispatchTouchEvent can clear its focus.
     */
    private var parentEditText: EditText? = null
    /**
     * Building list as reordered by handleBuildingData. A tap on tvBuilding opens the picker from
     * this list, or fetches again when it is empty.
     */
    internal var buildList = ArrayList<BuildingBean>()
    internal var searchList = ArrayList<BuildingBean>()
    /**
     * Dismissed by setBuildData once a building picked in the dialog has passed the holiday check.
     */
    internal var buildingDialog: SmartDialogFragment? = null
    internal var buildingAdapter: BuildingAdapter? = null
    /**
     * Ids of the selected remark tags, found from tag titles through getRemarkId. As a set,
     * re-selecting a tag adds no duplicate. A title with no matching id adds "" here;
     * crateOrderData filters those out, but saveData stores the set as it is.
     */
    private val remarkSet = HashSet<String>()
    /**
     * An empty value means a new request. A non-empty value switches to resend mode: the resend
     * title, a task-detail fetch, no package list from the draft, no building fetch inside
     * initData, and the exit dialog instead of the save dialog.
     */
    var taskId = ""
    /**
     * Packages taken from the saved draft, for new requests only. initData hands them to
     * PackagePickupAdapter.
     */
    private var packList = ArrayList<PackagingMaterialParamListBean>()
    /**
     * A building picked in the dialog but not yet applied. While it is non-null, a passing holiday
     * check applies it instead of creating the order. saveData prefers its id over buildNum.
     */
    internal var buildingItemBean: BuildingBean? = null
    /**
     * Id of the building to show on load, taken from the draft or from the task detail. initBuild
     * looks it up in the fetched list.
     */
    internal var buildNum: String? = ""
    /**
     * Language code read once in initView. In initBuild and setBuildData, "en" picks the English
     * building fields and any other value picks the default fields; "th" and "en" also change some
     * layout in initView.
     */
    private var lan: String? = null
    /**
     * Service window of the current building as date strings. initBuild sets them and the holiday
     * check parses them with DateUtil.strToDateLong. A successful order resets both to "".
     */
    internal var startTime = ""
    internal var endTime = ""
    /**
     * Remark definitions from the server, used to map tag titles to ids and back. An empty server
     * reply leaves the previous list in place.
     */
    private var pickRemarks = ArrayList<PickUpRemark>()

    override fun layoutId(): Int {
        return R.layout.activity_pickup
    }

    override fun providerVMClass(): Class<PickupViewModel>? {
        return PickupViewModel::class.java
    }

    /**
     * initView must run first, because initData, which the remark callbacks run later, fills the
     * gallery adapter that initView creates. Registering with the event bus here is paired with
     * unregistering in onDestroy.
     */
    override fun initSetup() {
        initView()
        if (taskId.isEmpty()) {
            // For a new request, the draft's building id becomes buildNum so that initBuild can
            // select that building once getBuild returns.
            if (!TextUtils.isEmpty(OrderMk.getOrderInfo()?.officeBuild)) {
                buildNum = OrderMk.getOrderInfo()?.officeBuild
            }
            getRemarks()
        } else {
            // Resend path: task detail, then business packages, then remarks, and only then
            // initData.
            getTaskDetails()
        }
        initListener()
        EventBus.getDefault().register(this)
    }

    private fun initView() {
        if (taskId.isEmpty()) {
            mBinding.toolbar.setTitle(getString(R.string.pickup_request))
        } else {
            mBinding.toolbar.setTitle(getString(R.string.resend))
        }
        // Photo grid with three columns; it holds the camera slot plus at most one photo.
        mBinding.rvPhoto.layoutManager = GridLayoutManager(this@PickupActivity, 3)
        mPickupGalleryAdapter = PickupGalleryAdapter(this@PickupActivity, photoList)
        mBinding.rvPhoto.adapter = mPickupGalleryAdapter
        // The red asterisk marks each of the six required-field labels.
        TextViewKeyUtil.setSpecifiedText(mBinding.tv1, "*", resources.getColor(R.color.red))
        TextViewKeyUtil.setSpecifiedText(mBinding.tv2, "*", resources.getColor(R.color.red))
        TextViewKeyUtil.setSpecifiedText(mBinding.tv3, "*", resources.getColor(R.color.red))
        TextViewKeyUtil.setSpecifiedText(mBinding.tv4, "*", resources.getColor(R.color.red))
        TextViewKeyUtil.setSpecifiedText(mBinding.tv5, "*", resources.getColor(R.color.red))
        TextViewKeyUtil.setSpecifiedText(mBinding.tv6, "*", resources.getColor(R.color.red))
        // Status 1 shows zero for the package, cost and total lines until settlement has real
        // amounts.
        setFee("0", "0", 1)
        lan = LanguageSPUtil.getInstance(this@PickupActivity).getLanguage()
        // Builds the "read and agreed 《terms》" text; the next call colours the terms word and runs
        // its trailing lambda when that word is tapped.
        mBinding.tvTerms.text = getString(R.string.read_agreed) + "《" + getString(R.string.terms) + "》"
        TextViewKeyUtil.setSpecifiedText(
            mBinding.tvTerms,
            getString(R.string.terms),
            resources.getColor(R.color.clr_1976d3)
        ) {
            val bean = PureWebBean()
            // The protocol page is chosen by language. For any language other than "zh", "en" and
            // "th", url keeps whatever default PureWebBean gives it.
            when (lan) {
                "zh" -> {
                    bean.url = "http://203.0.113.10:18080/protocol/zh-cn.html"
                }
                "en" -> {
                    bean.url = "http://203.0.113.10:18080/protocol/en-us.html"
                }
                "th" -> {
                    bean.url = "http://203.0.113.10:18080/protocol/th-th.html"
                }
            }
            bean.title = getString(R.string.term_conditions)
            // Opens the web page route with the bean passed as a serializable extra under
            // "PureWebBean".
            ARouter.getInstance().build("/activity/PureWeb").withSerializable("PureWebBean", bean)
                .navigation()
        }
        // In Thai, the cost label gets a layout weight of 2 inside its LinearLayout row.
        if ("th" == lan) {
            val params = mBinding.tvCostAbout.layoutParams as LinearLayout.LayoutParams
            params.weight = 2f
            mBinding.tvCostAbout.layoutParams = params
        }
        // For Thai and English, the new-order and package buttons get a fixed 100dp width and 5dp
        // margins on every side. The second setMargins call replaces the first, and one params
        // object is shared by both views.
        if ("th" == lan || "en" == lan) {
            val params =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            params.gravity = Gravity.CENTER_VERTICAL
            params.setMargins(0, 0, resources.getDimensionPixelSize(R.dimen.dp_10), 0)
            params.width = resources.getDimensionPixelSize(R.dimen.dp_100)
            params.setMargins(
                resources.getDimensionPixelSize(R.dimen.dp_5),
                resources.getDimensionPixelSize(R.dimen.dp_5),
                resources.getDimensionPixelSize(R.dimen.dp_5),
                resources.getDimensionPixelSize(R.dimen.dp_5)
            )
            mBinding.llNewOrder.layoutParams = params
            mBinding.llPackage.layoutParams = params
        }
    }

    /**
     * Refreshes the receiver count shown and, when there are receivers, asks the server for
     * freight rates for all of them; onBatchFindRatesSuccess then writes each rate back to the
     * receiver at the same index.
     */
    private fun setNewOrderTitle(size: Int) {
        // For a size of 3 this reads "<order_total> 3 <pieces>", and the following call colours
        // "3" red.
        mBinding.tvNewOrderTitle.text = resources.getString(R.string.order_total) + " " + size + " " + getString(R.string.pieces)
        TextViewKeyUtil.setSpecifiedText(
            mBinding.tvNewOrderTitle,
            size.toString(),
            resources.getColor(R.color.red)
        )
        // With receivers present, the button opens order management; tvNewOrder's click handler
        // chooses the matching screen from the same count.
        if (size > 0) {
            mBinding.tvNewOrder.text = getString(R.string.manage_orders)
            val receiverInfoList = OrderMk.orderData.receiverInfoList
            val bean = BatchFindRatesRequestBean()
            val freightDTO = bean.freightDTO
            // One FreightDTO per receiver, in list order; that order is what lets the success
            // callback match results back by index. threeSideSum is length plus width plus height,
            // so sides of "10", "20" and "30" give 60.0.
            for (bean1 in receiverInfoList) {
                val bean2 = BatchFindRatesRequestBean.FreightDTOBean()
                bean2.receiveArea = bean1.receiverAreaCode
                // Every entry uses the pickup building's city code as the sender city, not the
                // sender's own address.
                bean2.senderCity = OrderMk.orderData.officeBuildCityCode
                bean2.weight = bean1.realWeight
                bean2.threeSideSum = getThreeSideSum(bean1)
                freightDTO.add(bean2)
            }
            // Rates are requested only when a building is shown and its city code is known.
            // Otherwise the previous totals stay until setBuildData sets the city code and calls
            // this again.
            if (mBinding.tvBuilding.text.toString().isNotEmpty() && OrderMk.orderData.officeBuildCityCode.isNotEmpty()){
                mViewModel.getBatchFindRates(bean,onBatchFindRatesSuccess(),onBatchFindRatesFailed())
            }
        } else {
            mBinding.tvNewOrder.text = resources.getString(R.string.new_order)
        }
        setOrderVerifyStatusBackground()
    }

    private fun initData(remarks: ArrayList<PickUpRemark>) {
        // The camera slot goes in first, so a restored or picked photo lands at index 1, where
        // displayPhotos and imageUri expect it.
        val bean = PickupGalleryBean()
        bean.setItemType(1)
        photoList.add(bean)
        val remarkString = getRemarkString(remarks)
        var name: String? = null
        // On resend, orderData has already been replaced by the task detail in onQuerySuccess; a
        // new request reads the saved draft, which can be null when there is none.
        val orderData =
            if (taskId.isNotEmpty()) OrderMk.orderData else OrderMk.getOrderInfo()
        if (orderData != null) {
            // The draft becomes the working order, so every later step reads and writes the
            // restored values.
            OrderMk.orderData = orderData
            // The driver remark is prefilled first; a saved remark replaces it below, but only
            // when remark ids were saved as well.
            mBinding.etDescription.setText(OrderMk.orderData.sprinterRemark)
            if (!TextUtils.isEmpty(OrderMk.orderData.url)) {
                val bean1 = PickupGalleryBean()
                bean1.setItemType(2)
                bean1.photoUrl = OrderMk.orderData.url
                photoList.add(bean1)
            }
            // The sender line is filled only when both name and phone exist. Otherwise name stays
            // null and the default address is fetched near the end.
            if (!TextUtils.isEmpty(OrderMk.orderData.senderName) && !TextUtils.isEmpty(OrderMk.orderData.senderPhone)) {
                name = OrderMk.orderData.senderName + " " + OrderMk.orderData.senderPhone
            }
            // Re-selects each tag whose id is among the saved remarkIds and seeds remarkSet with
            // it. With tags "Fragile" (id 1) and "Urgent" (id 2) and saved ids ["2"], only
            // "Urgent" is marked and remarkSet becomes {"2"}.
            if (OrderMk.orderData.remarkIds != null && OrderMk.orderData.remarkIds.size > 0) {
                val remarkIds = OrderMk.orderData.remarkIds
                for (i in remarkString.indices) {
                    val flowBean = remarkString[i]
                    for (s in remarkIds) {
                        if (s == getRemarkId(flowBean.title)) {
                            remarkString[i].selectStatus = 1
                            remarkSet.add(s)
                        }
                    }
                }
                if (!TextUtils.isEmpty(OrderMk.orderData.remark)) {
                    mBinding.etDescription.setText(OrderMk.orderData.remark)
                }
            }
            if (orderData.receiverInfoList != null) {
                setNewOrderTitle(OrderMk.orderData.receiverInfoList.size)
            } else {
                // With no receiver list, the title shows 0 and the fee lines are zeroed.
                setNewOrderTitle(0).also {
                    setFee("0", "0", 1)
                }
            }
            // Packages come from the draft only for a new request; on resend they were rebuilt in
            // onBusinessPackageSuccess and are read by settlement from orderData.
            if (orderData.packagingMaterialParamList != null && taskId.isEmpty()) {
                packList = orderData.packagingMaterialParamList as ArrayList<PackagingMaterialParamListBean>
            }
        } else {
            setFee("0", "0", 1)
            setNewOrderTitle(0)
        }
        // The tag cloud shows the trimmed remark titles. Its click listener keeps remarkSet in
        // step with what is selected, using selectStatus 1 for selected just as initData does.
        mFlowAdapter = FlowAdapter(this@PickupActivity, remarkString, 2)
        mBinding.flContent.setAdapter(mFlowAdapter)
        mFlowAdapter?.setOnItemClickListener(object : FlowAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, title: String, selectStatus: Int) {
                if (selectStatus == 1) {
                    remarkSet.add(getRemarkId(title))
                } else {
                    remarkSet.remove(getRemarkId(title))
                }
            }

        })
        mPickupGalleryAdapter?.setNewData(photoList)
        mPickupGalleryAdapter?.notifyDataSetChanged()
        // After 300 ms the tag container height is set to one child's height times the number of
        // lines, so 40 px tags on 3 lines give 120 px. A null childHeight or a zero product leaves
        // the height untouched.
        mBinding.flContent.postDelayed({
            val childHeight = mFlowAdapter?.childHeight
            val height: Int =
                if (childHeight != null) childHeight * mBinding.flContent.currentLine else 0
            if (height != 0) {
                ViewUtil.setViewLayoutParams(mBinding.flContent, ViewGroup.LayoutParams.MATCH_PARENT, height)
            }
        }, 300)
        mPackagePickupAdapter = PackagePickupAdapter(packList)
        mBinding.rvPack.layoutManager = LinearLayoutManager(this@PickupActivity)
        mBinding.rvPack.adapter = mPackagePickupAdapter
        // The header shows the "no list" text while the package list is empty.
        addHeaderView()
        // The default address is fetched only when the order carries no sender name and phone
        // pair.
        when {
            TextUtils.isEmpty(name) -> mViewModel.findDefaultAddress(getDefaultAddressSuccess(), getDefaultAddressFailed())
            else -> mBinding.tvSender.text = name
        }
        // A new request fetches buildings here; a resend has already called getBuild from
        // onQuerySuccess.
        if (taskId.isEmpty()){
            getBuild()
        }
        initPackagePickupAdapterListener()
        setOrderVerifyStatusBackground()
        // Computes fees from the restored packages and receiver totalFee values.
        settlement()
    }

    /**
     * Maps remarks to tag items in order, trimming each title so that getRemarkId, which also
     * trims, can find it again. An empty input gives an empty list.
     */
    private fun getRemarkString(remarks: ArrayList<PickUpRemark>): ArrayList<FlowBean> {
        val list = ArrayList<FlowBean>()
        if (remarks.size > 0) {
            for (i in remarks.indices) {
                val remark = remarks[i].remark.trim()
                list.add(FlowBean(remark))
            }
        }
        return list
    }

    /**
     * Adds a header to the package list and shows it only when the adapter has no items.
     * onActivityResult and onBusinessPackageSuccess toggle it later as the list changes.
     */
    private fun addHeaderView() {
        headerTv = TextView(this)
        headerTv?.text = getString(R.string.no_list)
        mPackagePickupAdapter?.addHeaderView(headerTv!!)
        headerTv?.setPadding(
            resources.getDimensionPixelSize(R.dimen.dp_10),
            0,
            0,
            resources.getDimensionPixelSize(R.dimen.dp_10)
        )
        val count: Int = mPackagePickupAdapter?.data?.size ?: 0
        if (count > 0) {
            headerTv?.visibility = View.GONE
        } else {
            headerTv?.visibility = View.VISIBLE
        }
    }

    private fun initListener() {
        mBinding.tvSender.setOnClickListener {
            // Opens the sender address list with "type" true; the chosen address returns under
            // request code 1004.
            ARouter.getInstance().build("/activity/MySendAddress").withBoolean("type", true)
                .navigation(this@PickupActivity, 1004)
        }
        // The toolbar back arrow behaves like the hardware back key in onKeyUp: a dialog appears
        // only when saveVerify finds something entered.
        mBinding.toolbar.backView.setOnClickListener {
            if (saveVerify()) {
                saveDialog()
            } else {
                finish()
            }
        }
        mBinding.etDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            // Shows the current length over 200, for example "37/200".
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val size: Int? = s?.length
                mBinding.tvCount.text = "$size/200"
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        mPickupGalleryAdapter?.setOnItemChildClickListener(OnItemChildClickListener { _, view, _ ->
            if (R.id.ll_camera == view.id) {
                // Only the camera slot reacts; taps on the photo item itself are ignored here.
                openPhotoAlbum(1)
            }
        })
        photoHelper = PhotoAlbumHelper()
        // onSuccess passes the picked files to displayPhotos; onFailed only prints the stack
        // trace.
        photoHelper?.setAdapterTypeCallback1(object : PhotoAlbumHelper.AdapterTypeCallback {
            override fun onSuccess(adapterType: Int, images: ArrayList<AlbumFile>?) {
                displayPhotos(images)
            }

            override fun onFailed(exception: java.lang.Exception?) {
                exception?.printStackTrace()
            }
        })
        mBinding.tvPackage.setOnClickListener {
            // The package screen returns its list under request code 10003.
            ARouter.getInstance().build("/activity/Package")
                .navigation(this@PickupActivity, 10003)
        }
        mBinding.tvNewOrder.setOnClickListener {
            // With receivers present this opens the order list, otherwise the new-order form; both
            // return the receiver count under request code 1005.
            if (OrderMk.orderData.receiverInfoList.size > 0) {
                ARouter.getInstance().build("/activity/PickupOrder")
                    .navigation(this@PickupActivity, 1005)
            } else {
                ARouter.getInstance().build("/activity/NewOrder")
                    .navigation(this@PickupActivity, 1005)
            }
        }
        mBinding.tvBuilding.setOnClickListener{
           // Uses the cached, already reordered list when there is one; otherwise it fetches
           // again, and the success handler takes over from there.
           if (buildList.isNotEmpty()) {
               showOfficeBuildingDialog(buildList)
           } else {
               getBuild()
           }
        }
        mBinding.tvHouseNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Clears the red hint once a house number is typed, and re-evaluates the submit button
            // on every change, including clearing the text.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                   if ( s.isNotEmpty()){
                       TextViewKeyUtil.setHintTextColor(mBinding.tvHouseNumber, false)
                   }
                }
                setOrderVerifyStatusBackground()
            }

        })
        // Submit runs the full check with toasts first, then the holiday check for the building in
        // orderData; the order is created from the holiday callback.
        mBinding.tvOrder.setOnClickListener {
            if (orderVerify(true)) {
                val officeBuild = OrderMk.orderData.officeBuild
                getHoliday(officeBuild)
            }
        }
        // The checkbox stands for acceptance of the terms, which orderVerify requires last.
        mBinding.cbDefault.setOnClickListener {
            setOrderVerifyStatusBackground()
        }
        initPackagePickupAdapterListener()
        // The pickup tips dialog is shown on every opening of the screen.
        showDialog(getString(R.string.pickup_tips))

    }

    /**
     * 网络请求获得下属的地址信息
     */
    private fun getBuild() {
        // The language is read again here instead of using lan, so the request carries whatever
        // language is stored at call time.
        val language = LanguageSPUtil.getInstance(this@PickupActivity).getLanguage()
        val bean = BuildRequestBean()
        bean.lang = language
        mViewModel.getBuild(bean,onBuildingSuccess(),onBuildingFailed())
    }

    /**
     * Finds the first photo item. A missing photo, or a url starting with "http" (one restored
     * from the server), goes straight to crateOrderData; a local path is compressed and uploaded
     * first, and the upload callback then sends the order.
     */
    private fun crateOrder() {
        var uri: Uri? = null
        var url: String? = ""
        for (photoBean in photoList) {
            if (2 == photoBean.itemType) {
                url = photoBean.photoUrl
                uri = Uri.parse(photoBean.photoUrl)
                break
            }
        }
        if (uri == null || url?.startsWith("http") == true) {
            crateOrderData()
        } else {
            compressionImage(uri)
        }
    }

    private fun crateOrderData() {
        // Copies the selected ids, dropping the "" entries that unmatched titles produce. When
        // nothing is selected, remarkIds keeps the value the draft or task detail gave it.
        val list = ArrayList(remarkSet)
        if (list.size > 0) {
            val list1 = ArrayList<String>()
            for (s in list) {
                if (s.isNotEmpty()) {
                    list1.add(s)
                }
            }
            OrderMk.orderData.remarkIds = list1
        }
        // The description replaces the remark only when it is non-blank after trimming; a blank
        // one keeps the earlier remark.
        val s = mBinding.etDescription.text.toString().trim()
        OrderMk.orderData.houseNumber = mBinding.tvHouseNumber.text.toString().trim()
        if (!TextUtils.isEmpty(s)) {
            OrderMk.orderData.remark = s
        }
        // Total weight is the sum of the receivers' realWeight strings, skipping blank ones;
        // "1.5", "" and "2" give "3.5".
        var d = 0.0
        for (bean in OrderMk.orderData.receiverInfoList) {
            if (!TextUtils.isEmpty(bean.realWeight)) {
                d += bean.realWeight.toDouble()
            }
        }
        OrderMk.orderData.weight = d.toString()
        mViewModel.getCrateOrder(OrderMk.orderData,onCrateOrderSuccess(),onCrateOrderFailed())
    }

    /**
     * Linear search of the remark definitions by trimmed title; returns "" when nothing matches or
     * the list is empty.
     */
    private fun getRemarkId(str: String): String {
        if (pickRemarks.size > 0) {
            for (i in pickRemarks.indices) {
                if (str == pickRemarks[i].remark.trim()) {
                    return pickRemarks[i].id
                }
            }
        }
        return ""
    }

    /**
     * Reverse lookup by id; the title is returned as stored, without trimming.
     */
    private fun getRemarkName(id: String): String {
        if (pickRemarks.size > 0) {
            for (i in pickRemarks.indices) {
                if (id == pickRemarks[i].id) {
                    return pickRemarks[i].remark
                }
            }
        }
        return ""
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            // Consuming the back key by returning true stops the default finish, so the save or
            // exit dialog can decide whether to leave.
            KeyEvent.KEYCODE_BACK -> {
                if (saveVerify()) {
                    saveDialog()
                } else {
                    finish()
                }
                return true
            }
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * A new request offers saving. Its keep button stores the state with saveData and its remove
     * button drops the saved state and leaves. A resend only asks whether to leave, and nothing is
     * stored.
     */
    private fun saveDialog() {
        if (taskId.isNotEmpty()) {
            exitDialog()
        } else {
            // Shown at 80% of the screen width and closed by a touch outside; the listener class
            // binds the dialog buttons to this activity.
            SmartDialogFragment.newInstance()
                .setContentView(R.layout.dialog_quit)
                .setWidthPercentSize(0.8f)
                .setCanceledOnTouchOutside(true)
                .setConvertViewListener(PickupActivitySaveDialogConvertView(this@PickupActivity))
                .show(this@PickupActivity)
        }
    }

    private fun exitDialog() {
        SmartDialogFragment.newInstance()
            .setContentView(R.layout.dialog_exit)
            .setWidthPercentSize(0.8f)
            .setCanceledOnTouchOutside(true)
            .setConvertViewListener(PickupActivityExitDialogConvertView(this@PickupActivity))
            .show(this@PickupActivity)
    }

     internal fun saveData() {
        // Only a newly picked photo overwrites url; without one, the draft keeps its earlier url.
        if (!TextUtils.isEmpty(imageUri)) {
            OrderMk.orderData.url = imageUri
        }
        // A pending building from the dialog wins over the one loaded at startup, so a pick that
        // never passed the holiday check is still saved.
        if (buildingItemBean != null) {
            OrderMk.orderData.officeBuild = buildingItemBean?.officeBuild
        } else {
            OrderMk.orderData.officeBuild = buildNum
        }
        // Unlike crateOrderData, the description is stored untrimmed and remarkIds are stored
        // without filtering out empty ids.
        val s = mBinding.etDescription.text.toString()
        OrderMk.orderData.houseNumber = mBinding.tvHouseNumber.text.toString().trim()
        val list = ArrayList(remarkSet)
        OrderMk.orderData.remarkIds = list
        if (!TextUtils.isEmpty(s)) {
            OrderMk.orderData.remark = s
        }
        // Persisting the draft is what initSetup reads back through OrderMk.getOrderInfo on the
        // next new request.
        OrderMk.setOrderInfo(OrderMk.orderData)
        showLoading(false)
        // The loading indicator stays up while pickupActivitySaveDataDelay runs on the IO
        // dispatcher; then the screen closes on the main thread. Because lifecycleScope is
        // cancelled on destroy, nothing after the wait runs if the activity is already gone.
        lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                pickupActivitySaveDataDelay()
            }
            dismissLoading()
            finish()
        }
    }

    private fun openPhotoAlbum(adapterType: Int) {
        // A full-width bottom dialog; adapterType is passed through to the convert view that
        // handles the choice.
        SmartDialogFragment.newInstance()
            .setContentView(R.layout.dialog_photo_album)
            .show(this@PickupActivity)
            .setWidthPercentSize(1f)
            .setGravity(Gravity.BOTTOM)
            .setConvertViewListener(PickupActivityOpenPhotoConvertView(this@PickupActivity, adapterType))
    }

    private fun displayPhotos(images: ArrayList<AlbumFile>?) {
        // Only the first picked file is used. It is appended, and if that makes three entries the
        // old photo at index 1 is removed, so [camera, old] plus new becomes [camera, new]. Index
        // 1 is then always the newest photo.
        if (images?.isNotEmpty() == true) {
            val bean = PickupGalleryBean()
            bean.setItemType(2)
            bean.photoUrl = images[0].path
            photoList.add(bean)
            if (photoList.size > 2) {
                photoList.remove(photoList[1])
            }
            imageUri = photoList[1].photoUrl
            mPickupGalleryAdapter?.setNewData(photoList)
            mPickupGalleryAdapter?.notifyDataSetChanged()
            // The gallery now holds two entries, which can turn the submit button red.
            setOrderVerifyStatusBackground()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // On a press outside the focused EditText, the keyboard is closed and focus cleared before
        // normal dispatch. Every other action goes to the window first and falls back to
        // onTouchEvent, the same path Activity uses by default.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (isShouldHideInput(currentFocus, ev)) {
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.apply {
                    KeybordUtil.closeKeybord(this@PickupActivity)
                    parentEditText?.clearFocus()
                }
            }
            return super.dispatchTouchEvent(ev)
        }
        return if (window.superDispatchTouchEvent(ev)) {
            true
        } else onTouchEvent(ev)
    }

    private fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        // Compares the touch point with the EditText bounds in window coordinates and records the
        // view in parentEditText. With the field at left 20, top 300 and size 400 by 100, a touch
        // at (50, 350) is inside and gives false. Points on the border count as outside because
        // the comparisons are strict.
        if (v != null && v is EditText) {
            parentEditText = v
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        // 如果焦点不是EditText则忽略
        return false
    }

    /***
     * 选择办公楼
     * @param data 下属所有的地址的集合
     */
    private fun showOfficeBuildingDialog(data: List<BuildingBean>) {
        // Four or more buildings get 60% of the screen height; fewer pass 0f to
        // setHeightPercentSize.
        var heigth = 0f
        if (data.size >= 4) {
            heigth = 0.6f
        }
        SmartDialogFragment.newInstance()
            .setContentView(R.layout.dialog_building)
            .setGravity(Gravity.BOTTOM)
            .setWidthPercentSize(1f)
            .setHeightPercentSize(heigth)
            .setCanceledOnTouchOutside(true)
            .setConvertViewListener(OfficeBuildingConvertListener(this@PickupActivity, data))
            .show(this@PickupActivity)
    }

     internal fun getHoliday(id: String) {
        // id is the building id; the success callback compares today's date and the current
        // startTime/endTime and then applies a pending building or creates the order.
        mViewModel.getHolidayByOfficeBuild(id,onHolidayByOfficeBuildSuccess(),onHolidayByOfficeBuildFailed())
    }

    private fun onBuildingSuccess(): (List<BuildingBean>?) -> Unit = PickupActivityOnBuildingSuccessLambda(this)

   internal fun handleBuildingData(it: ArrayList<BuildingBean>): ArrayList<BuildingBean> {
        // buildList becomes the very list passed in, so the clear and addAll below reorder the
        // caller's list as well, and the returned list is that same object.
        buildList = it
        if (buildList.size > 0) {
            // 排序后非负距离的倒序放前面，负距离的放后面
            val arrayList = LinkedList(buildList)
            arrayList.sort()
            val positiveNumbers = ArrayList<BuildingBean>( )
            val negativeArray = ArrayList<BuildingBean>()

            for (item in arrayList){
                if (item.distance >= 0){
                    positiveNumbers.add(item)
                }else{
                    negativeArray.add(item)
                }
            }
            positiveNumbers.reverse()
            buildList.clear()
            buildList.addAll(positiveNumbers)
            buildList.addAll(negativeArray)
        }
       return  buildList
    }

    /**
     * On failure buildList stays as it was, so an empty list makes the next tap on tvBuilding
     * fetch again.
     */
    private fun onBuildingFailed(): (Int, String) -> Unit = { _, msg ->
            mViewModel.uiState.value = UiState.Normal
            toast(msg)
    }

    /***
     * 初始化快递点的信息
     * @param list 下属站点地址的集合
     */
     internal fun initBuild(list: List<BuildingBean>){
        // With no target id or an empty list nothing is shown, and a building id missing from the
        // list also leaves the building fields empty. Unlike setBuildData, this does not set
        // officeBuildCityCode, so rates are requested only if the draft or task detail already
        // carries one.
        if (TextUtils.isEmpty(buildNum)) {
            return
        }
        if (list.isEmpty()){
            return
        }
        if (list.size > 0) {
            for (i in list.indices) {
                if (buildNum == list[i].officeBuild) {
                    startTime = list[i].startTime
                    endTime = list[i].endTime
                    // Only "en" uses the English fields; every other language uses the default
                    // fields.
                    when (lan) {
                        "en" -> {
                            mBinding.tvBuilding.text = list[i].officeBuildNameEn
                            mBinding.tvTac.text =
                                list[i].officeBuildTownEn + " " + list[i].officeBuildAreaEn + " " + list[i].officeBuildCityEn
                            mBinding.tvAddress.text = list[i].officeBuildAddressEn
                            OrderMk.orderData.sitePhone = list[i].phone
                            OrderMk.orderData.officeBuildArea = list[i].officeBuildAreaEn
                            OrderMk.orderData.officeBuildTown = list[i].officeBuildTownEn
                            OrderMk.orderData.officeBuildCity = list[i].officeBuildCityEn
                            OrderMk.orderData.officeBuildName = list[i].officeBuildNameEn
                        }
                        else -> {
                            mBinding.tvBuilding.text = list[i].officeBuildName
                            mBinding.tvTac.text =
                                list[i].officeBuildTown + " " + list[i].officeBuildArea + " " + list[i].officeBuildCity
                            mBinding.tvAddress.text = list[i].officeBuildAddress
                            OrderMk.orderData.sitePhone = list[i].phone
                            OrderMk.orderData.officeBuildArea = list[i].officeBuildArea
                            OrderMk.orderData.officeBuildTown = list[i].officeBuildTown
                            OrderMk.orderData.officeBuildCity = list[i].officeBuildCity
                            OrderMk.orderData.officeBuildName = list[i].officeBuildName
                        }
                    }
                    // The house number is restored only after the building text is set, and the
                    // button state is then re-evaluated with both present.
                    mBinding.tvHouseNumber.setText(OrderMk.orderData.houseNumber)
                    setOrderVerifyStatusBackground()
                }
            }
        }
    }

    private fun onBatchFindRatesSuccess() = {it : List<BatchFindRatesBean>? ->
        mViewModel.uiState.value = UiState.Normal
        mViewModel.dismissLoading?.invoke()
        if (it  != null){
            // Rates are matched to receivers by position, relying on setNewOrderTitle having built
            // the request in receiver order; the second result's totalFee goes to the second
            // receiver.
            for (i in it.indices){
                val receiverInfoListBean = OrderMk.orderData.receiverInfoList[i]
                receiverInfoListBean.totalFee = it[i].totalFee
            }
            settlement()
        }
    }

    private fun onBatchFindRatesFailed() = { _: Int, msg: String ->
        mViewModel.uiState.value = UiState.Normal
        toast(msg)
    }

    private fun getDefaultAddressSuccess(): (RecordsBean?) -> Unit = { it: RecordsBean? ->
            it?.let {
                val builder = StringBuilder()
                builder.append(it.fcontact)
                builder.append(" ")
                builder.append(it.fmobile)
                mBinding.tvSender.text = builder
                OrderMk.orderData.senderName = it.fcontact
                OrderMk.orderData.senderPhone = it.fmobile
                OrderMk.orderData.senderArea = it.aid
                OrderMk.orderData.senderCity = it.cid
                OrderMk.orderData.senderCityName = it.cityName
                OrderMk.orderData.senderAreaName = it.areaName
                OrderMk.orderData.senderTownName = it.townName
                OrderMk.orderData.senderPostCode = it.postCode
                OrderMk.orderData.senderAddr = it.fdetailAddr + " " + it.townName + " " + it.areaName + " " + it.cityName + " " + it.postCode
                setOrderVerifyStatusBackground()
            }
    }

    private fun getDefaultAddressFailed() =
        { _: Int, _: String -> mViewModel.uiState.value = UiState.Normal }


    /**
     * 10003 returns the package list, 1004 the chosen sender
     * address and 1005 the receiver count. A count of -1 means the extra was absent, and the title
     * is left unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == 10003 && resultCode == Activity.RESULT_OK -> {
                // A non-empty list is stored in orderData and priced. An empty list shows the
                // header and zero fees but leaves orderData's package list as it was.
                val list = data?.getSerializableExtra("packData") as ArrayList<PackagingMaterialParamListBean>
                list?.apply {
                    mPackagePickupAdapter?.setNewData(this)
                    if (this.size > 0) {
                        headerTv?.visibility = View.GONE
                        OrderMk.orderData.packagingMaterialParamList = this
                        settlement()
                    }else{
                        headerTv?.visibility = View.VISIBLE
                        setFee("0", "0", 1)
                    }
                } ?: run {
                    // With no list, the adapter is emptied and the fees are zeroed.
                    headerTv?.visibility = View.VISIBLE
                    mPackagePickupAdapter?.data?.clear()
                    mPackagePickupAdapter?.notifyDataSetChanged()
                    setFee("0", "0", 1)
                }
            }
            requestCode == 1004 && resultCode == Activity.RESULT_OK -> {
                // Same mapping as getDefaultAddressSuccess, applied to the address chosen on the
                // list screen.
                val bean = data?.getSerializableExtra("data") as RecordsBean
                bean?.let {
                    val builder = StringBuilder()
                    builder.append(it.fcontact)
                    builder.append(" ")
                    builder.append(it.fmobile)
                    mBinding.tvSender.text = builder
                    OrderMk.orderData.senderName = it.fcontact
                    OrderMk.orderData.senderPhone = it.fmobile
                    OrderMk.orderData.senderArea = it.aid
                    OrderMk.orderData.senderCity = it.cid
                    OrderMk.orderData.senderTownName = it.townName
                    OrderMk.orderData.senderAreaName = it.areaName
                    OrderMk.orderData.senderCityName = it.cityName
                    OrderMk.orderData.senderPostCode = it.postCode
                    OrderMk.orderData.senderAddr = it.fdetailAddr + " " + it.townName + " " + it.areaName + " " + it.cityName + " " + it.postCode
                    setOrderVerifyStatusBackground()
                }
            }
            requestCode == 1005 && resultCode == Activity.RESULT_OK -> {
                // A missing extra gives -1, which the check below ignores.
                val pickupCount = data?.getIntExtra("pickupOrderData", -1)
                pickupCount?.apply {
                    if (this != -1) {
                        setNewOrderTitle(this)
                    }
                }
            }
        }
    }
    /**
     * Package cost is the sum of amount times num, and order cost is the sum of the receivers'
     * totalFee values. Two boxes at 15.5 give 31.0, receivers at 40 and 60 give 100.0, and setFee
     * then shows 131.0 as the total.
     */
    private fun settlement() {
        var orderPack = 0.0
        var orderFee = 0.0
        for (bean in OrderMk.orderData.packagingMaterialParamList) {
            val parseDouble = bean.amount.toDouble()
            orderPack += parseDouble * bean.num.toDouble()
        }
        val receiverInfoList = OrderMk.orderData.receiverInfoList
        if (receiverInfoList.isNotEmpty()) {
            for (bean in receiverInfoList) {
                orderFee += bean.totalFee.toDouble()
            }
        }
       setFee(orderPack.toString(), orderFee.toString(), 2)
    }

    fun setOrderVerifyStatusBackground() {
        // The red background marks a request that would pass submission; orderVerify(false) runs
        // the same checks silently, so calling this after each change has no side effects beyond
        // the background.
        if (orderVerify(false)) {
            mBinding.tvOrder.setBackgroundResource(R.drawable.new_but_red_gradual_bg)
        } else {
            mBinding.tvOrder.setBackgroundResource(R.drawable.new_but_gray_gradual_bg)
        }
    }

    private fun saveVerify(): Boolean {
        // Returns true at the first thing the user has entered: building, its area line, address,
        // house number, description, receivers, a photo beyond the camera slot, packages or
        // selected remarks. When it returns true, leaving goes through a dialog.
        val tvBuilding = mBinding.tvBuilding.text.toString()
        val tvTac = mBinding.tvTac.text.toString()
        val tvAddress = mBinding.tvAddress.text.toString()
        val houseNumber = mBinding.tvHouseNumber.text.toString().trim()
        val receiverInfoList = OrderMk.orderData.receiverInfoList
        val pickupGallerySize = mPickupGalleryAdapter?.data?.size
        val pickupPackageSize = mPackagePickupAdapter?.data?.size
        val remark = mBinding.etDescription.text.toString().trim()
        if (!TextUtils.isEmpty(tvBuilding)){
            return true
        }
        if (!TextUtils.isEmpty(tvTac)){
            return true
        }
        if (!TextUtils.isEmpty(tvAddress)){
            return true
        }
        if (!TextUtils.isEmpty(houseNumber)){
            TextViewKeyUtil.setHintTextColor(mBinding.tvHouseNumber, true)
            return true
        }
        if (!TextUtils.isEmpty(remark)){
            return true
        }
        if (receiverInfoList.size > 0){
            return true
        }
        // More than one gallery entry means a photo exists besides the camera slot.
        if (pickupGallerySize ?: 0 > 1){
            return true
        }
        if (pickupPackageSize != null && pickupPackageSize > 0){
            return true
        }
        if (remarkSet.size > 0){
            return true
        }
        return false
    }

    /**
     * Checks in order: sender, building, area line, address, house number, receivers, photo,
     * terms; the first failure returns false. With tostr true a toast names the problem and some
     * fields get a red hint, while the area line and address fail silently.
     */
    private fun orderVerify(tostr: Boolean): Boolean {
        val tvSender = mBinding.tvSender.text.toString()
        val tvBuilding = mBinding.tvBuilding.text.toString()
        val tvTac = mBinding.tvTac.text.toString()
        val tvAddress = mBinding.tvAddress.text.toString()
        val houseNumber = mBinding.tvHouseNumber.text.toString().trim()
        val receiverInfoList = OrderMk.orderData.receiverInfoList
        val pickupGallerySize = mPickupGalleryAdapter?.data?.size
        val remark = mBinding.etDescription.text.toString().trim()
        val status = mBinding.cbDefault.isChecked
        if (TextUtils.isEmpty(tvSender)) {
            if (tostr) {
                toast(getString(R.string.please_select_receiver_info))
            }
            return false
        }
        if (TextUtils.isEmpty(tvBuilding)) {
            if (tostr) {
                TextViewKeyUtil.setHintTextColor(mBinding.tvBuilding, true)
                toast(mBinding.tvBuilding.hint.toString())
            }
            return false
        }
        if (TextUtils.isEmpty(tvTac)) {
            return false
        }
        if (TextUtils.isEmpty(tvAddress)) {
            return false
        }
        if (TextUtils.isEmpty(houseNumber)) {
            if (tostr) {
                TextViewKeyUtil.setHintTextColor(mBinding.tvHouseNumber, true)
                toast(mBinding.tvHouseNumber.hint.toString())
            }
            return false
        }
        if (receiverInfoList.size <= 0) {
            if (tostr) {
                toast(getString(R.string.new_order_msg))
            }
            return false
        }
        // A size of exactly 1 means only the camera slot; a null adapter lets this check pass.
        if (pickupGallerySize != null && pickupGallerySize ==1) {
            if (tostr) {
                toast(getString(R.string.upload_photo_msg))
            }
            return false
        }
        if (!status) {
            if (tostr) {
                toast(getString(R.string.check_terms))
            }
            return false
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        job?.cancel()
    }

    /**
     * Another screen reports a new receiver count here, and the count and fees are refreshed. With
     * the default thread mode the handler runs on the posting thread, and since it touches views
     * the post must come from the main thread.
     */
    @Subscribe
    fun updateOrderSize(event: PickupEvent) {
        setNewOrderTitle(event.size)
        settlement()
    }

    @Subscribe
    fun updatePackAmount(event: PackEvent) {
        settlement()
    }

    private fun setFee(packFee: String, orderFee: String, status: Int) {
        // Status 1 shows zero for all three lines, status 2 shows the formatted amounts with the
        // total computed here, and any other value only refreshes the submit button.
        if (status == 1) {
            mBinding.tvPackagePrice.text = getString(R.string.package_price) + " 0 ฿"
            TextViewKeyUtil.setSpecifiedText(mBinding.tvPackagePrice, "0 ฿", resources.getColor(R.color.red))
            mBinding.tvCostAbout.text = getString(R.string.cost_about) + " 0 ฿"
            TextViewKeyUtil.setSpecifiedText(mBinding.tvCostAbout, "0 ฿", resources.getColor(R.color.red))
            mBinding.tvTotal.text = getString(R.string.total) + " 0 ฿"
            TextViewKeyUtil.setSpecifiedText(mBinding.tvTotal, " 0 ฿", resources.getColor(R.color.red))
        } else if (status == 2) {
            val packPrice = " " + DecimalFormatUtil.getString(packFee) + " ฿"
            mBinding.tvPackagePrice.text = getString(R.string.package_price) + " " + packPrice
            TextViewKeyUtil.setSpecifiedText(mBinding.tvPackagePrice, packPrice, resources.getColor(R.color.red))
            val costPrice = " " + DecimalFormatUtil.getString(orderFee) + " ฿"
            mBinding.tvCostAbout.text = getString(R.string.cost_about) + costPrice
            TextViewKeyUtil.setSpecifiedText(mBinding.tvCostAbout, costPrice, resources.getColor(R.color.red))
            // The total is summed before formatting, so "31.0" and "100.0" give DecimalFormatUtil
            // 131.0; both arguments must parse as doubles.
            val total = " " + DecimalFormatUtil.getString((packFee.toDouble() + orderFee.toDouble()).toString()) + " ฿"
            mBinding.tvTotal.text = getString(R.string.total) + total
            TextViewKeyUtil.setSpecifiedText(mBinding.tvTotal, total, resources.getColor(R.color.red))
        }
        setOrderVerifyStatusBackground()
    }

    private fun onCrateOrderSuccess(): (List<OrderBean>?) -> Unit = { it: List<OrderBean>? ->
        mViewModel.uiState.value = UiState.Normal
        mViewModel.dismissLoading?.invoke()
        it?.let {
            // Results are matched to receivers by index, and each returned order gets the
            // receiver, sender and site-phone details that the result screen shows.
            val receiverInfoList = OrderMk.orderData.receiverInfoList
            for (i in it.indices) {
                val receiverInfoListBean = receiverInfoList[i]
                val bean = it[i]
                bean.receive = receiverInfoListBean.receiverName
                it[i].receivePhone = receiverInfoListBean.receiverPhone
                it[i].receiverAddress = receiverInfoListBean.receiverAddr + " " +
                        receiverInfoListBean.receiveTownName + " " +
                        receiverInfoListBean.receiverAreaName + " " +
                        receiverInfoListBean.receiverCityName + " " +
                        receiverInfoListBean.receiverPostCode
                it[i].sender = OrderMk.orderData.senderName
                it[i].sendPhone = OrderMk.orderData.senderPhone
                it[i].sendAddress = OrderMk.orderData.senderAddr
                it[i].outletsPhone = OrderMk.orderData.sitePhone
            }
            // After the result screen opens, packages and receivers are cleared and the saved
            // draft is removed, so the next new request starts empty. A null result leaves
            // everything as it is and the screen open.
            ARouter.getInstance().build("/activity/OrderResult").withSerializable("OrderResultData", it as Serializable).navigation()
            if (OrderMk.orderData.packagingMaterialParamList != null && OrderMk.orderData.packagingMaterialParamList.size > 0) {
                OrderMk.orderData.packagingMaterialParamList.clear()
            }
            if (OrderMk.orderData.receiverInfoList != null && OrderMk.orderData.receiverInfoList.size > 0) {
                OrderMk.orderData.receiverInfoList.clear()
            }
            startTime = ""
            endTime = ""
            OrderMk.setOrderInfo(null)
            finish()
        }
    }

    private fun onCrateOrderFailed() = { it: Int, msg: String ->
        mViewModel.uiState.value = UiState.Normal
        mViewModel.dismissLoading?.invoke()
        if (it == 70023) {
            // Error code 70023 shows the pickup tips dialog instead of a toast; any other code
            // shows the server message.
            showDialog(getString(R.string.pickup_tips))
        } else {
            toast(msg)
        }
    }

    /**
     * The uploaded image's server address replaces the local path in orderData before the order is
     * sent.
     */
    private fun onUploadImageSuccess() = { it:String ->
        mViewModel.uiState.value = UiState.Normal
        OrderMk.orderData.url = it
        crateOrderData()
    }

    /**
     * A failed upload stops there; the order is not sent and the local photo stays in the gallery.
     */
    private fun onUploadImageFailed() = { _: Int, msg: String ->
        mViewModel.uiState.value = UiState.Normal
        toast(msg)
    }

    /***
     * 压缩图片
     * @param path  URI
     */
    private fun compressionImage(path: Uri?) {
        // The uri is turned into a file and compressed. A compressed file is uploaded; a null file
        // or a compression error only dismisses the loading indicator, and no order is sent.
        val file = FileUtil.uriToFile(path, this@PickupActivity)
        Luban.get(this@PickupActivity)
            .load(file)
            .launch(object : OnCompressListener {
                override fun onStart() {

                }

                override fun onSuccess(file: File?) {
                    if (file != null) {
                        mViewModel.getOrderUploadImage(file,onUploadImageSuccess(),onUploadImageFailed())
                    } else{
                        mViewModel.dismissLoading?.invoke()
                    }
                }

                override fun onError(e: Throwable?) {
                    mViewModel.dismissLoading?.invoke()
                }
            })
    }

    /***
     * 根据taskId获取任务详情
     */
    private fun getTaskDetails() {
        // Loading is shown until onQuerySuccess or onQueryFailed resets it.
        mViewModel.uiState.value = UiState.Loading
        mViewModel.queryTaskDetail(taskId,onQuerySuccess(),onQueryFailed())
    }

     fun onQuerySuccess(): (OrderRequestBean?) -> Unit = { it: OrderRequestBean? ->
         mViewModel.uiState.value = UiState.Normal
            it?.let {
                // The task detail replaces orderData wholesale, and its building id is what
                // initBuild will look for.
                buildNum = it.officeBuild
                OrderMk.orderData = it
            }
            getBuild()
         mViewModel.getBusinessPackage(onBusinessPackageSuccess(),onBusinessPackageFailed())

     }

     /**
      * A failed query still goes on to remarks, so initData runs and the screen is built from
      * whatever orderData holds.
      */
     fun onQueryFailed(): (Int, String) -> Unit = { _:Int, msg :String ->
         mViewModel.uiState.value = UiState.Normal
         toast(msg)
         getRemarks()
     }

    /***
     *获取备注的信息
     */
    private fun getRemarks() {
        // Both callbacks end in initData, so the screen is built whether or not the remarks
        // arrive.
        mViewModel.uiState.value = UiState.Loading
        mViewModel.getRemarks(onRemarksSuccess(),onRemarksFailed())
    }

    private fun onRemarksSuccess(): (ArrayList<PickUpRemark>?) -> Unit = { it:ArrayList<PickUpRemark>? ->
            mViewModel.uiState.value = UiState.Normal
            mViewModel.dismissLoading?.invoke()
            it?.let {
                // An empty reply keeps the earlier definitions; initData still gets the empty list
                // and shows no tags.
                if (it.size > 0){
                    pickRemarks = it
                }
            }
            initData(it ?: ArrayList())
    }

    /**
     * Without remarks the screen is still built, with no tags.
     */
    private fun onRemarksFailed() = { _: Int, msg: String ->
            mViewModel.uiState.value = UiState.Normal
        toast(msg)
        initData(ArrayList())
    }


    private fun onBusinessPackageSuccess(): (List<BusinessPackageBean>?) -> Unit = { it : List<BusinessPackageBean>? ->
                mViewModel.uiState.value = UiState.Normal
                mViewModel.dismissLoading?.invoke()
                it?.let {
                    // Rebuilds the task's packages from the current catalog: for each catalog
                    // entry with an id, each task item with the same packagingMaterialId keeps its
                    // num and takes the catalog name, size, amount and picture. A task item at 2
                    // boxes whose catalog amount is now 12 is priced 2 × 12 by settlement. Items
                    // absent from the catalog are dropped.
                    if (it.isNotEmpty()) {
                        val packArrayList = OrderMk.orderData.packagingMaterialParamList
                        if (packArrayList != null && packArrayList.size > 0){
                            val arrayList = ArrayList<PackagingMaterialParamListBean>()
                            for (pack in it){
                                if (!TextUtils.isEmpty(pack.id)){
                                    for (item in packArrayList){
                                        if (pack.id == item.packagingMaterialId){
                                            val bean = PackagingMaterialParamListBean()
                                            bean.packagingMaterialId = pack.id
                                            bean.num = item.num
                                            bean.packagingMaterialName = pack.packageName
                                            bean.length = pack.length.toString()
                                            bean.width = pack.width.toString()
                                            bean.height = pack.height.toString()
                                            bean.amount = pack.amount.toString()
                                            bean.picUrl = pack.picUrl
                                            arrayList.add(bean)
                                        }
                                    }
                                }
                            }
                            OrderMk.orderData.packagingMaterialParamList = arrayList
                            mPackagePickupAdapter?.setNewData(arrayList)
                            if (arrayList.size > 0) {
                                headerTv?.visibility = View.GONE
                            }
                            initPackagePickupAdapterListener()
                        }
                    }
                }
                getRemarks()
    }

    /**
     * A failed catalog fetch keeps the task's own package list and still goes on to remarks.
     */
    private fun onBusinessPackageFailed() = { _: Int, msg: String ->
        mViewModel.uiState.value = UiState.Normal
            toast(msg)
        getRemarks()
    }

    private fun onHolidayByOfficeBuildSuccess() = { it: List<HolidayBean>? ->
        mViewModel.uiState.value = UiState.Normal
        mViewModel.dismissLoading?.invoke()
        val date = Date()
        val stringDateShort = DateUtil.getStringDateShort()
        var count = 0
        if (it != null && it.isNotEmpty()){
            // The first holiday string equal to today's short date sets count to 1.
            for (i in it.indices) {
                if (!TextUtils.isEmpty(it[i].holiday)){
                    if (it[i].holiday == stringDateShort){
                        count = 1
                        break
                    }
                }

            }

        }
        if (DateUtil.compareMinute(date, DateUtil.strToDateLong(startTime)) == 2) {
            // A compareMinute result of 2 against startTime adds one; the next check adds one for
            // a result of 1 against endTime. Any positive count blocks the request with the
            // no-service-time toast.
            count++
        }
        if (DateUtil.compareMinute(date, DateUtil.strToDateLong(endTime)) == 1) {
            count++
        }
        if (count > 0) {
            // Missing startTime or endTime strings are passed to strToDateLong as "", whatever it
            // makes of them.
            toast(getString(R.string.no_Service_time))
        }else{
            // A building picked in the dialog is only pending until a check passes. Picking it
            // runs the check on its own id and startTime/endTime; a submit tap checks the
            // building already in orderData. Passing it applies the pending building and shows
            // the tip instead of sending, so the order goes out on a later tap.
            when {
                buildingItemBean != null -> {
                    setBuildData()
                    showDialog(getString(R.string.select_building_tips))
                }
                else -> crateOrder()
            }
        }
    }

    /**
     * A failed check only resets the UI state; no toast appears and nothing is created.
     */
    private fun onHolidayByOfficeBuildFailed() = { _: Int, _: String ->
        mViewModel.uiState.value = UiState.Normal
    }

    private fun setBuildData() {
        // Applies the pending building to the views and orderData, including officeBuildCityCode,
        // which initBuild does not set. "en" takes the English fields and every other language the
        // default ones.
        val name :String?
        val address :String?
        val builder = StringBuilder()
        when (lan) {
            "en" -> {
                name = buildingItemBean?.officeBuildNameEn
                builder.append(buildingItemBean?.officeBuildTownEn)
                builder.append(" ")
                builder.append(buildingItemBean?.officeBuildAreaEn)
                builder.append(" ")
                builder.append(buildingItemBean?.officeBuildCityEn)
                address = buildingItemBean?.officeBuildAddressEn

                OrderMk.orderData.officeBuildName = name
                OrderMk.orderData.officeBuild = buildingItemBean?.officeBuild
                OrderMk.orderData.officeBuildName =   buildingItemBean?.officeBuildNameEn
                OrderMk.orderData.officeBuildTown =   buildingItemBean?.officeBuildTownEn
                OrderMk.orderData.officeBuildArea =   buildingItemBean?.officeBuildAreaEn
                OrderMk.orderData.officeBuildCity =   buildingItemBean?.officeBuildCityEn
                OrderMk.orderData.officeBuildAddress =   buildingItemBean?.officeBuildAddressEn
                OrderMk.orderData.officeBuildCityCode =   buildingItemBean?.officeBuildCityCode

            }
            else -> {
                name = buildingItemBean?.officeBuildName
                builder.append(buildingItemBean?.officeBuildTown)
                builder.append(" ")
                builder.append(buildingItemBean?.officeBuildArea)
                builder.append(" ")
                builder.append(buildingItemBean?.officeBuildCity)
                address = buildingItemBean?.officeBuildAddress

                OrderMk.orderData.officeBuildName = name
                OrderMk.orderData.officeBuild = buildingItemBean?.officeBuild
                OrderMk.orderData.officeBuildName = buildingItemBean?.officeBuildName
                OrderMk.orderData.officeBuildTown = buildingItemBean?.officeBuildTown
                OrderMk.orderData.officeBuildArea =   buildingItemBean?.officeBuildArea
                OrderMk.orderData.officeBuildCity =   buildingItemBean?.officeBuildCity
                OrderMk.orderData.officeBuildAddress =   buildingItemBean?.officeBuildAddress
                OrderMk.orderData.officeBuildCityCode =   buildingItemBean?.officeBuildCityCode
            }
        }
        mBinding.tvBuilding.text = name
        mBinding.tvTac.text = builder
        mBinding.tvAddress.text = address
        OrderMk.orderData.sitePhone = buildingItemBean?.phone
        // Clearing the pending building makes the next passing holiday check create the order
        // instead of applying a building again.
        buildingItemBean = null
        buildingDialog?.dismiss()
        // Rerunning the title refreshes the freight rates, which need the city code that was just
        // set.
        setNewOrderTitle(OrderMk.orderData.receiverInfoList.size)
    }

    private fun initPackagePickupAdapterListener() {
        // Deleting a row removes it from the adapter and recomputes the totals from orderData's
        // package list.
        mPackagePickupAdapter?.setOnItemChildClickListener(OnItemChildClickListener { _, view, position ->
            if (R.id.iv_delete == view.id) {
                mPackagePickupAdapter?.remove(position)
                for (i in OrderMk.orderData.packagingMaterialParamList.size - 1 downTo 0) {
                    val bean = OrderMk.orderData.packagingMaterialParamList[i]
                }
                settlement()
            }
        })
    }

    /**
     * Sums length, width and height, counting null or empty sides as 0; "10", "" and "30.5" give
     * 40.5. If any side fails to parse, the catch leaves the sum at 0.0.
     */
    private fun getThreeSideSum(bean: ReceiverInfoListBean): Double {
        var sum = 0.0
        val dimensionL = bean.dimensionL
        val dimensionW = bean.dimensionW
        val dimensionH = bean.dimensionH
        try {
            val l = if (dimensionL.isNullOrEmpty()) 0.0 else dimensionL.toDouble()
            val w = if (dimensionW.isNullOrEmpty()) 0.0 else dimensionW.toDouble()
            val h = if (dimensionH.isNullOrEmpty()) 0.0 else dimensionH.toDouble()
            sum = l + w + h
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return sum

    }

    fun showDialog(tips: String) {
        // The dialog ignores touches outside it but can be cancelled with the back key. Any
        // loading indicator is dismissed once it shows, and the OK button's listener receives the
        // dialog itself.
        val customDialog: CustomDialog = CustomDialog.Builder(this)
            .view(R.layout.dialog_pickup_tips)
            .cancelTouchout(false)
            .setCancelable(true)
            .build()
        customDialog.show()
        dismissLoading()

        val viewById: TextView = customDialog.findViewById(R.id.tv_ok)
        val tv_msg: TextView = customDialog.findViewById(R.id.tv_msg)
        tv_msg.text = tips
        viewById.setOnClickListener(PickupActivityShowDialogListener(customDialog))
    }

}
