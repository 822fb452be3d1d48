/*
 * Shows one status page of the customer's waybills as grouped rows, loaded 50 at a time, and lets
 * the user copy a billcode, open a detail screen, or view and submit a delivery evaluation in a
 * popup. It must be hosted by TabExpressFragment. initSetup reads the parent's selected tab, dates
 * and keyword, builds the adapter, requests page 1 through ExpressListViewModel.getWaybill, and
 * then attaches listeners. Every request sets isLoadMore first. onWaybillSuccess uses that flag
 * and the shared order field to either replace the rows or merge the new page into the accumulated
 * groups with getListData1, then flattens them with getListData. Refresh, keyword search and a
 * successful evaluation all reset pageNumber and order before reloading.
 */
package com.obreno.thacustomer.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.obreno.thacustomer.R
import com.obreno.thacustomer.adapter.EvaluationAdapter
import com.obreno.thacustomer.adapter.ExpressMultiItemAdapter
import com.obreno.thacustomer.base.BizFragment
import com.obreno.thacustomer.base.UiState
import com.obreno.thacustomer.bean.EvaluationBean
import com.obreno.thacustomer.bean.ListBean
import com.obreno.thacustomer.bean.TypeListBean
import com.obreno.thacustomer.bean.WaybillMultiItemBean
import com.obreno.thacustomer.bean.request.AddEvaluationRequestBean
import com.obreno.thacustomer.bean.request.WaybillRequestBean
import com.obreno.thacustomer.databinding.FragmentExpressListBinding
import com.obreno.thacustomer.mk.SortMk
import com.obreno.thacustomer.uitls.DataPickerManager
import com.obreno.thacustomer.uitls.EvaluationHelp
import com.obreno.thacustomer.uitls.ListUtil
import com.obreno.thacustomer.uitls.OnMultiClickListener
import com.obreno.thacustomer.uitls.RefreshEmptyHelp
import com.obreno.thacustomer.uitls.ToastUtils
import com.obreno.thacustomer.uitls.UtilClipBoard
import com.obreno.thacustomer.uitls.ViewUtil
import com.obreno.thacustomer.viewmodel.ExpressListViewModel
import com.obreno.thacustomer.views.CustomPopupWindow
import com.obreno.thacustomer.views.FlowLayout
import com.obreno.thacustomer.views.StarRatingBar
import java.text.SimpleDateFormat
import kotlinx.coroutines.Job

/**
 * Bundle key for the status filter; newInstance writes it and onCreate reads it back.
 */
private const val FRAGMENT_TYPE = "fragmentType"

class ExpressListFragment : BizFragment<ExpressListViewModel, FragmentExpressListBinding>() {


    /**
     * Receives the server total after each successful waybill load. It is set through
     * setChildCallBackListener.
     */
    var listener: IChildCallBackListener? = null

    var searchListener: ISearchListener? = null

    /**
     * Tells the success callback whether to merge the response into order or replace the list.
     */
    private var isLoadMore: Boolean = false
    /**
     * Stays null unless the parent had a selected tab at setup. Every use goes through ?., so a
     * null adapter turns list updates and click handling into no-ops.
     */
    private var mAdapter: ExpressMultiItemAdapter? = null

    /**
     * Status filter taken from the arguments, 0 when they are absent. It is also passed to the
     * adapter and sent as status on every request.
     */
    private var fragmentType = 0
    /**
     * 1-based page last requested.
     */
    private var pageNumber = 0
    /**
     * Dates copied from the parent once at setup. initData uses these copies, while loadMoreData
     * re-reads the parent through the getters.
     */
    private var childStarDate: String? = null
    private var childEndDate: String? = null
    private var keyword: String? = null
    private var dataPickerManager1: DataPickerManager? = null
    private var dataPickerManager2: DataPickerManager? = null
    private var job: Job? = null
    private var popupWindow: CustomPopupWindow? = null
    var evaluationAdapter: EvaluationAdapter? = null
    var flowLayout: FlowLayout? = null
    /**
     * Initial backing list handed to the adapter; later loads replace the rows through setNewData
     * rather than editing this list.
     */
    private var titleList: ArrayList<ListBean> = ArrayList()
    //评价扣分原因列表
    private var evaluationTypeList: ArrayList<TypeListBean> = ArrayList()
    /**
     * Last request sent by initData or loadMoreData. loadSearchData does not update it.
     */
    private var body = WaybillRequestBean()
    /**
     * Server-reported total. A value of 0 means no more pages can be loaded.
     */
    private var total: Int? = 0
    /**
     * Nullable visibility flag; only an explicit true shows spinners. It stays false until
     * setUserVisibleHint marks the page visible, so the first load of an unseen page runs without
     * a spinner.
     */
    private var showFragment: Boolean? = false
    private var listUtils = ListUtil()
    /**
     * Accumulated result of all pages loaded since the last refresh. It is null until the first
     * non-empty response.
     */
    private var order: WaybillMultiItemBean? = null
    private var search = false
    private val sdf = SimpleDateFormat("dd/MM/yyyy")
    private val sdfChild = SimpleDateFormat("yyyy-MM-dd")
    private var parentFragment: TabExpressFragment? = null
    private var selectedTabPosition = 0
    /**
     * The clicked row and its adapter position are kept in fields so that onTypeListSuccess can
     * open the popup for them after the async reason-type fetch.
     */
    private var itemBean: ListBean? = null
    private var itemPosition = 0
    /**
     * Star mode for a popup that opens late; it is written just before getTypeListBean is called.
     */
    private var showAllStar = false
    /**
     * Page size for every waybill request.
     */
    private val eachSize = 50

    /**
     * Source of the full reason list and of the five per-star reason lists that the popup shows.
     */
    val help = EvaluationHelp()


    override fun layoutId(): Int {
        return R.layout.fragment_express_list
    }

    companion object {
        /**
         * fragmentType travels in the arguments so it survives recreation. It is sent as the
         * status filter on every request.
         */
        @JvmStatic
        fun newInstance(param: Int): ExpressListFragment {
            val fragment = ExpressListFragment()
            val args = Bundle()
            args.putInt(FRAGMENT_TYPE, param)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, fragmentType stays 0.
        arguments?.let {
            fragmentType = it.getInt(FRAGMENT_TYPE, 0)
        }
    }

    override fun providerVMClass(): Class<ExpressListViewModel> {
        return ExpressListViewModel::class.java
    }


    /**
     * Order matters: the adapter and parent values must exist before the first request and before
     * listeners are attached to mAdapter.
     */
    override fun initSetup() {
        initParentFragmentData()
        initData()
        initListener()
    }

    private fun initParentFragmentData() {
        // The fragment must be hosted inside TabExpressFragment; the cast fails under any other
        // parent.
        parentFragment = getParentFragment() as TabExpressFragment
        parentFragment?.let {
            val selectedTabPosition = it.selectedTabPosition
            // The adapter is created only when the parent has a selected tab. Otherwise mAdapter
            // stays null and the adapter listeners in initListener are never attached.
            selectedTabPosition?.let {
                mAdapter = ExpressMultiItemAdapter(titleList, fragmentType, selectedTabPosition).apply {
                    mBinding.rv.layoutManager = LinearLayoutManager(requireActivity())
                    mBinding.rv.adapter = this
                    RefreshEmptyHelp.setEmptyView(requireActivity(), this)
                }
            }
            // These copies are taken once. Later parent changes reach this fragment only through
            // the re-reading getters, the keyword reads in the request builders, or the arguments
            // of searchKeyData.
            childStarDate = parentFragment?.childStarDate
            childEndDate = parentFragment?.childEndDate
            keyword = parentFragment?.keyword
        }
    }

    /**
     * Re-reads the parent on every call, so load-more uses the parent's current date range.
     */
    private fun getChildStarDate(): String? {
        parentFragment = getParentFragment() as TabExpressFragment
        return parentFragment?.childStarDate
    }

    private fun getChildEndDate(): String? {
        parentFragment = getParentFragment() as TabExpressFragment
        return parentFragment?.childEndDate
    }


    private fun initData() {
        // A fresh request object is built on every call, so no field carries over from the
        // previous request.
        val bean = WaybillRequestBean().apply {
            startDate = childStarDate
            endDate = childEndDate
            isFlag = true
            parentFragment?.let {
                val selectedTabPosition = it.selectedTabPosition
                selectedTabPosition?.let {
                    // Tab 1 sorts by sortSend and all other tabs by sortReceive. orderType carries
                    // the tab index itself.
                    if (selectedTabPosition == 1) {
                        orderByType = SortMk.sortSend
                    } else {
                        orderByType = SortMk.sortReceive
                    }
                    orderType = selectedTabPosition
                }
            }

            // With no selected tab, the request falls back to orderType 1 with sortSend.
            if (parentFragment?.selectedTabPosition == null) {
                orderType = 1
                orderByType = SortMk.sortSend
            }

            // A fresh load always restarts paging at page 1.
            pageNumber = 1
            pageNum = pageNumber
            pageSize = eachSize
            // totalCount is sent as 0 on a fresh load.
            status = fragmentType
            totalCount = 0
            // The keyword is read from the parent and cached here, so later requests use the
            // parent's current search text.
            this@ExpressListFragment.keyword = parentFragment?.keyword
            keyword = this@ExpressListFragment.keyword
        }

        // The spinner is shown only for the fragment the user can see, so hidden pages load
        // silently.
        if (showFragment == true) {
            showLoading(true)
        }
        // Cleared so that onWaybillSuccess replaces the rows instead of merging them.
        isLoadMore = false
        // Any exception thrown while issuing the request is caught and dropped, so setup continues
        // to initListener.
        try {
            mViewModel?.let {
                mViewModel.getWaybill(bean, onWaybillSuccess(), onWaybillBookFailed())
            }
        } catch (ignored: Exception) {
        }
        // Remembers the request that was last sent.
        body = bean
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The ViewPager visibility hint decides whether this page shows loading indicators.
        showFragment = isVisibleToUser
    }


    private fun loadMoreData() {
        // For a visible page, both the ViewModel's showLoading hook and the fragment's own
        // showLoading are triggered.
        if (showFragment == true) {
            mViewModel.showLoading?.invoke(true)
        }
        // Uses the parent's current dates through the getters, unlike initData, which uses the
        // cached copies.
        val bean = WaybillRequestBean().apply {
            startDate = getChildStarDate()
            endDate = getChildEndDate()
            isFlag = true

            parentFragment?.let {
                val selectedTabPosition = it.selectedTabPosition
                selectedTabPosition?.let {
                    orderType = selectedTabPosition
                    if (selectedTabPosition == 1) {
                        orderByType = SortMk.sortSend
                    } else {
                        orderByType = SortMk.sortReceive
                    }
                }
            }
            if (parentFragment?.selectedTabPosition == null) {
                orderType = 1
                orderByType = SortMk.sortSend
            }

            // Pre-increment, so the first load-more after a refresh asks for page 2.
            pageNum = ++pageNumber
            pageSize = eachSize
            status = fragmentType
            this@ExpressListFragment.keyword = parentFragment?.keyword
            keyword = this@ExpressListFragment.keyword
        }

        if (showFragment == true) {
            showLoading(true)
        }
        // Tells onWaybillSuccess to merge this page into order, and tells onWaybillBookFailed to
        // roll pageNumber back.
        isLoadMore = true
        try {
            mViewModel?.let {
                mViewModel.getWaybill(bean, onWaybillSuccess(), onWaybillBookFailed())
            }
        } catch (ignored: Exception) {
        }
        body = bean
    }

    /**
     * Existing rows are cleared before the request, so results from the earlier query are never
     * mixed with the new ones.
     */
    fun loadSearchData(body: WaybillRequestBean) {
        if (showFragment == true) {
            mViewModel.showLoading?.invoke(true)
        }
        // Clearing is skipped when the adapter is missing or already empty.
        if (mAdapter != null && mAdapter?.data!!.size > 0) {
            mAdapter?.clearAll()
        }
        search = true
        // Search results always replace the rows. searchKeyData resets order and pageNumber before
        // calling this, and setChildFragmentData does not.
        isLoadMore = false
        try {
            mViewModel?.let {
                mViewModel.getWaybill(body, onWaybillSuccess(), onWaybillBookFailed())
            }
        } catch (ignored: Exception) {
        }
    }

    private fun initListener() {
        mBinding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Clearing order makes the next successful response the new merge base. The reload
                // itself is delegated to the parent so it uses the parent's dates and keyword.
                pageNumber = 1
                order = null
                parentFragment?.searchData()
            }
        })

        mBinding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // More pages exist only while the server total is non-zero and differs from the
                // number of real rows shown. Otherwise the footer spinner is stopped here, because
                // no request will finish it.
                if (total != 0 && total != mAdapter?.getRealListSize()) {
                    loadMoreData()
                } else {
                    toast(getString(R.string.no_more_data))
                    mBinding.refreshLayout.finishLoadMore()
                }
            }
        })

        // Child clicks branch on the clicked view's id. position indexes the flattened rows,
        // header rows included.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_look -> {
                    itemBean = mAdapter?.data?.get(position)
                    itemPosition = position
                    // Reason types are fetched once. Until a non-empty list arrives, every click
                    // refetches, and the popup is opened from onTypeListSuccess.
                    if (evaluationTypeList.size > 0) {
                        showPopupWindow(itemBean, true)
                    } else {
                        // Stored in a field because the popup is opened later from the type-list
                        // callback, which reads itemBean and showAllStar.
                        showAllStar = true
                        mViewModel?.let {
                            mViewModel.getTypeListBean(onTypeListSuccess(), onTypeListFailed())
                        }
                    }
                }
                R.id.tv_copy -> {
                    // Copies only when the row has a billcode.
                    val key = mAdapter?.data?.get(position)?.billcode
                    key?.let {
                        UtilClipBoard.copy(key)
                        ToastUtils.showCenter(activity, getString(R.string.copy_success))
                    }
                }

                // Same flow as tv_look, except that the popup keeps the item's stored star
                // position instead of forcing five stars.
                R.id.ll_evaluate -> {
                    itemBean = mAdapter?.data?.get(position)
                    itemPosition = position
                    if (evaluationTypeList.size > 0) {
                        showPopupWindow(itemBean, false)
                    } else {
                        showAllStar = false
                        mViewModel?.let {
                            mViewModel.getTypeListBean(onTypeListSuccess(), onTypeListFailed())
                        }
                    }
                }
            }
        }

        // The whole row is passed as the serializable orderDetails extra, with the selected tab
        // and a fade transition.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            var orderDetails: ListBean = mAdapter?.data!![position]
            if (orderDetails.itemType == 2) {
                var selectedTab = parentFragment?.selectedTabPosition
                // Tab 2 opens the detail screen with showFare 1 and showNextDay false. Every other
                // tab gets 0 and true.
                val showFare = if (selectedTab != 2) 0 else 1
                val showNextDay = if (selectedTab != 2) true else false
                // selectedTab!! throws if the parent has no selected tab.
                ARouter.getInstance().build("/activity/ExpressDetail")
                        .withInt("showFare", showFare).withInt("selectedTab", selectedTab!!)
                        .withBoolean("showNextDay", showNextDay)
                        .withSerializable("orderDetails", orderDetails)
                        .withTransition(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit).navigation()
            }
        }

        // News clicks open the popup at once, using the item's own star position, whether or not
        // the reason types have been loaded.
        mAdapter?.setOnItemNewsClickListener { _, bean ->
            showPopupWindow(bean, false)
        }
    }

    /**
     * Builds a new full-screen popup on every call and stores it in popupWindow, so later dismiss
     * calls close the latest one. A null item does nothing. An item with an empty score opens in
     * edit mode with reason chips linked to the stars. A scored item opens read-only and shows its
     * saved text, reasons and stars.
     */
    private fun showPopupWindow(itemBean: ListBean?, showAllStar: Boolean) {
        itemBean?.let {
            var list = ArrayList<EvaluationBean>()
            popupWindow = CustomPopupWindow.Builder(activity).setContentView(R.layout.dialog_valuation)
                    .setwidth(ViewGroup.LayoutParams.MATCH_PARENT).setheight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setOutsideTouchable(true)
                    .build()
            popupWindow?.showAtLocation(mBinding.root, Gravity.BOTTOM, 0, 0)
            // These casts require dialog_valuation to contain views of these types under these
            // ids; otherwise the cast throws here.
            flowLayout = popupWindow?.getItemView(R.id.fl_content) as FlowLayout
            val ivCLear = popupWindow?.getItemView(R.id.iv_clear) as ImageView
            val startBar = popupWindow?.getItemView(R.id.start) as StarRatingBar
            val tvSubmit = popupWindow?.getItemView(R.id.tv_submit) as TextView
            val etContent = popupWindow?.getItemView(R.id.et_content) as EditText
            var tvSalesmanName = popupWindow?.getItemView(R.id.tv_salesman_name) as TextView
            val tvPrompt = popupWindow?.getItemView(R.id.tv_prompt) as TextView
            val viewTob = popupWindow?.getItemView(R.id.view_tob)

            // Tapping the area outside the dialog closes it the same way as the clear icon.
            viewTob?.setOnClickListener(object :View.OnClickListener{
                override fun onClick(p0: View?) {
                    flowLayout?.removeCallbacks(null)
                    popupWindow?.dismiss()
                }
            })

            // The reason area starts at 50dp, and the delayed measurements below may resize it.
            ViewUtil.setViewLayoutParams(flowLayout, ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimension(R.dimen.dp_50).toInt())
            var time: String = getString(R.string.times)
            // A non-numeric score falls back to 0 instead of throwing.
            val evaluationScore = if (!TextUtils.isEmpty(it.evaluationScore)) try {
                Integer.valueOf(it.evaluationScore!!) as Int
            } catch (e: Exception) {
                0
            } else 0
            // The adapter starts with help.totalList, and each branch below replaces its data.
            list = help.totalList as ArrayList<EvaluationBean>
            evaluationAdapter = EvaluationAdapter(activity, list)
            flowLayout?.setAdapter(evaluationAdapter)
            // An empty score selects edit mode. setIntercept(false) on the chips and stars here,
            // and true in the read-only branch, switch between the two modes.
            if (TextUtils.isEmpty(it.evaluationScore)) {
                flowLayout?.setIntercept(false)
                startBar.setIntercept(false)
                tvPrompt.visibility = View.VISIBLE
                flowLayout?.visibility = View.VISIBLE
                startBar.setTitleVisibility(View.GONE)
                // Waits 300 ms so the FlowLayout has laid out its children. Height is then
                // childHeight times currentLine, e.g. 40 px × 3 lines = 120 px. A result of 0
                // keeps the 50dp height set above.
                flowLayout?.postDelayed({
                    val height1 = evaluationAdapter?.childHeight
                    val lineCount1 = flowLayout?.currentLine
                    var fluidHeight = 0
                    if (height1 != null && lineCount1 != null) fluidHeight = height1 * lineCount1
                    if (fluidHeight != 0) ViewUtil.setViewLayoutParams(flowLayout, ViewGroup.LayoutParams.MATCH_PARENT, fluidHeight)
                }, 300)

                // Star index 4 (five stars) is forced when opened from tv_look. Otherwise the
                // item's stored position is used. The bar takes a 1-based count.
                val starBarIndex = if (showAllStar) 4 else it.evaluatedStarPosition
                startBar.setSelectedStarBar(starBarIndex + 1)
                startBar.setTitleVisibility(View.VISIBLE)
                // Star index maps inversely to the reason list: index 0 shows evaluationList5 and
                // index 4 shows evaluationList1. The same mapping is used in the star click
                // listener below.
                when (starBarIndex) {
                    0 -> evaluationAdapter?.setNewData(help.evaluationList5)
                    1 -> evaluationAdapter?.setNewData(help.evaluationList4)
                    2 -> evaluationAdapter?.setNewData(help.evaluationList3)
                    3 -> evaluationAdapter?.setNewData(help.evaluationList2)
                    4 -> evaluationAdapter?.setNewData(help.evaluationList1)
                }
            } else {
                val content = it.evaluationContent

                // An already evaluated order is shown read-only. The input cannot be focused, and
                // submit is hidden below.
                etContent.setFocusable(false);//设置输入框不可聚焦，即失去焦点和不可编辑
                etContent.setFocusableInTouchMode(false);//设置输入框不可聚焦，即失去焦点和不可编辑
                etContent.setCursorVisible(false);

                // With no saved text, the hint is cleared so the read-only box shows nothing.
                if (!TextUtils.isEmpty(content)) etContent.setText(content) else etContent.setHint(null)

                flowLayout?.setIntercept(true)
                startBar.setIntercept(true)
                tvPrompt.visibility = View.GONE
                startBar.setTitleVisibility(View.VISIBLE)
                // Marks every reason whose key appears in the stored reasonType and shows only
                // those. With no stored reasons, the reason area is hidden.
                val typeStrList = listUtils.strToList(it.reasonType)
                val typeList = ArrayList<EvaluationBean>()
                if (typeStrList != null && typeStrList.size > 0) {
                    // Every reason bean is tested against each stored key. A key that matches
                    // several beans adds all of them, and a repeated key adds the same bean twice.
                    typeStrList.forEach { typeKey ->
                        list.indices.forEach { index ->
                            val typeBean = list[index]
                            if (typeKey != null && typeBean.equalsValue(typeKey)) {
                                typeBean.selectStatus = 1
                                typeList.add(typeBean)
                            }
                        }

                    }
                    evaluationAdapter?.setNewData(typeList)
                    flowLayout?.visibility = View.VISIBLE
                    flowLayout?.postDelayed({
                        val height1 = evaluationAdapter?.childHeight
                        val lineCount1 = flowLayout?.currentLine
                        var fluidHeight = 0
                        if (height1 != null && lineCount1 != null) fluidHeight = height1 * lineCount1
                        if (fluidHeight != 0) ViewUtil.setViewLayoutParams(flowLayout, ViewGroup.LayoutParams.MATCH_PARENT, fluidHeight)
                    }, 300)
                } else {
                    flowLayout?.visibility = View.GONE
                }

                // Scores above 5 are clamped to five stars.
                startBar.setSelectedStarBar(if (evaluationScore > 5) 5 else evaluationScore)
                tvSubmit.visibility = View.GONE
            }

            // Builds the label as name(count followed by the times text). For example, a count of
            // 12 puts 12 and the times string inside the parentheses.
            tvSalesmanName.setText(it.salesmanName + "(" + it.salesmanCount + time + ")")
            // Each star click swaps the chip list and repeats the 300 ms height measurement,
            // because the new list may wrap onto a different number of lines.
            startBar.setOnItemClickListener(object : StarRatingBar.OnItemClickListener {
                override fun onItemClick(position: Int, text: String?) {
                    when (position) {
                        0 -> evaluationAdapter?.setNewData(help.evaluationList5)
                        1 -> evaluationAdapter?.setNewData(help.evaluationList4)
                        2 -> evaluationAdapter?.setNewData(help.evaluationList3)
                        3 -> evaluationAdapter?.setNewData(help.evaluationList2)
                        4 -> evaluationAdapter?.setNewData(help.evaluationList1)
                    }
                    flowLayout?.postDelayed({
                        val height1 = evaluationAdapter?.childHeight
                        val lineCount1 = flowLayout?.currentLine
                        var fluidHeight = 0
                        if (height1 != null && lineCount1 != null) fluidHeight = height1 * lineCount1
                        if (fluidHeight != 0) ViewUtil.setViewLayoutParams(flowLayout, ViewGroup.LayoutParams.MATCH_PARENT, fluidHeight)
                    }, 300)
                }
            })

            // The close icon and the strip outside the dialog both dismiss the popup without
            // submitting.
            ivCLear.setOnClickListener {
                flowLayout?.removeCallbacks(null)
                popupWindow?.dismiss()
            }

            tvSubmit.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    val evaluationContent = etContent.text.toString().trim()
                    itemBean?.let {
                        // Submits only when the item has no score yet ("0" or null).
                        if ("0" == it.evaluationScore || it.evaluationScore == null) {
                            // Any star position other than 0 is sent unchanged as text. For
                            // example, position 3 is sent as "3".
                            var position = startBar.getItemPosition()
                            // A star position of 0 is sent as score "5".
                            if (position == 0) position = 5
                            addEvaluation(evaluationContent, position.toString(), it)
                        }
                    }
                }
            })
        }
    }

    fun setChildCallBackListener(childCallBackListener: IChildCallBackListener?) {
        this.listener = childCallBackListener
    }

    fun setSearchKeyListener(searchListener: ISearchListener) {
        this.searchListener = searchListener
    }


    /**
     * Shared by initData, loadMoreData and loadSearchData. Which path it takes depends on the
     * isLoadMore value set by the request that ran last.
     */
    private fun onWaybillSuccess(): (WaybillMultiItemBean?) -> Unit {
        return {
            mViewModel.uiState.value = UiState.Normal
            dismissLoading()
            // total is updated even for an empty page, so an empty response with total 0 stops
            // further load-more.
            total = it?.total
            if (null != it && null != it!!.records && it.records.size > 0) {
                // Keeps the first non-empty response as the base that later pages are merged into.
                if (order == null && !isLoadMore) order = it
                // On load-more the new page is merged into the accumulated result before
                // flattening. A refresh replaces the rows with this response alone.
                if (isLoadMore) {
                    mBinding.refreshLayout.finishLoadMore()
                    // For example, with order holding page 1, page 2 is merged into it, and the
                    // whole accumulated list is re-flattened and set rather than appended.
                    mAdapter?.setNewData(getListData(getListData1(it)))
                } else {
                    mBinding.refreshLayout.finishRefresh()
                    // Only this response is shown. order is not replaced when it is already set,
                    // which is why refresh, a successful submit and searchKeyData set it to null
                    // first.
                    mAdapter?.setNewData(getListData(it))
                }
            }
            // Both indicators are finished unconditionally, so an empty or null page still stops
            // the spinner.
            mBinding.refreshLayout.finishLoadMore()
            mBinding.refreshLayout.finishRefresh()
            // The listener receives the server total, not the row count.
            if (null != listener && total != null)
                listener?.onChildClick(total!!)
        }
    }

    /**
     * Opens the popup for the row saved in itemBean, using the showAllStar mode stored at click
     * time.
     */
    private fun onTypeListSuccess(): (List<TypeListBean>?) -> Unit {
        return {
            mViewModel.uiState.value = UiState.Normal
            mViewModel.dismissLoading?.invoke()
            // An empty or null response keeps the old list, but the popup is still opened.
            if (null != it && !it!!.isEmpty()) {
                evaluationTypeList.clear()
                // The response list itself becomes the field, and the cast requires it to be an
                // ArrayList.
                evaluationTypeList = it as ArrayList<TypeListBean>
            }
            showPopupWindow(itemBean, showAllStar)

        }
    }

    private fun onAddEvaluationSuccess(): () -> Unit {
        return {
            mViewModel.uiState.value = UiState.Normal
            mViewModel.dismissLoading?.invoke()
            toast(getString(R.string.submitted_success))
            // After a successful submit, the list reloads from page 1 so the item shows its new
            // evaluation.
            pageNumber = 1
            order = null
            // initData takes the dates from the copies cached at setup but reads the keyword from
            // the parent again.
            initData()
            if (popupWindow != null) {
                popupWindow?.dismiss();
            }
        }
    }

    private fun onWaybillBookFailed(): (Int, String) -> Unit {
        return { _, msg ->
            mViewModel.uiState.value = UiState.Normal
            // The toast needs an attached fragment. A late callback after detach only resets the
            // UI state.
            if (isAdded) {
                toast(msg)
            }
            // Undoes the pre-increment from loadMoreData, so the next load-more asks for the same
            // page again. For example, a failed page 3 leaves pageNumber at 2.
            if (isLoadMore) pageNumber--
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            dismissLoading()
        }
    }

    /**
     * Only resets the state and toasts. No popup opens after a failed reason-type fetch.
     */
    private fun onTypeListFailed(): (Int, String) -> Unit {
        return { _, msg ->
            mViewModel.uiState.value = UiState.Normal
            if (isAdded) {
                toast(msg)
            }
        }
    }
    private fun onAddEvaluationFailed(): (Int, String) -> Unit {
        return { _, msg ->
            mViewModel.uiState.value = UiState.Normal
            if (isAdded) {
                toast(msg)
            }
            // The popup is also closed on failure, so the user must reopen it to retry.
            if (popupWindow != null) popupWindow!!.dismiss()
        }
    }

    /**
     * Builds the evaluation request from the current popup state. The selected chips become
     * reasonType, and the typed text and score are sent with the row's billcode and salesman name.
     * evaluationType is always delivery.
     */
    private fun addEvaluation(evaluationContent: String, evaluationScore: String, itemBean: ListBean?) {
        // Nothing is sent without a billcode.
        val key = itemBean?.billcode ?: ""
        if (TextUtils.isEmpty(key)) return

        val data = evaluationAdapter?.data
        // Collects the keyTitle of every reason the user selected. These are joined into
        // reasonType by listToStr.
        val keyList = ArrayList<String?>()
        // data!! relies on evaluationAdapter, which showPopupWindow creates before it attaches the
        // submit listener that calls this method.
        val size = data!!.size
        for (i in 0 until size) {
            val bean = data[i]
            if (bean.selectStatus == 1) keyList.add(bean.keyTitle)
        }
        var reasonType = listUtils.listToStr(keyList)
        var bean = AddEvaluationRequestBean()
        bean.evaluationType ="delivery"
        bean.billcode = itemBean?.billcode
        bean.evaluationContent = evaluationContent
        bean.evaluationScore = evaluationScore
        bean.reasonType = reasonType
        bean.salesMan = itemBean?.salesmanName
        mViewModel.getAddEvaluation(bean, onAddEvaluationSuccess(), onAddEvaluationFailed())
    }

    /**
     * Uses the dates and keyword passed in rather than the parent's, and resets paging to page 1.
     */
    fun searchKeyData(starDate: String?, endDate: String?, keyword: String?) {
        // Uses the same tab-to-sort mapping as initData, but with the caller's dates and keyword,
        // and without caching them in the fields.
        val bean = WaybillRequestBean().apply {
            startDate = starDate
            this.endDate = endDate
            this.keyword = keyword
            isFlag = true
            parentFragment?.let {
                val selectedTabPosition = it.selectedTabPosition
                selectedTabPosition?.let {
                    if (selectedTabPosition == 1) {
                        orderByType = SortMk.sortSend
                    } else {
                        orderByType = SortMk.sortReceive
                    }
                    orderType = selectedTabPosition
                }
            }

            if (parentFragment?.selectedTabPosition == null) {
                orderType = 1
                orderByType = SortMk.sortSend
            }

            pageNum = 1
            pageSize = eachSize
            status = fragmentType
            totalCount = 0

        }
        // Reset here because loadSearchData leaves paging and order alone, so this search's first
        // page becomes the new merge base.
        pageNumber = 1
        order = null
        // The tab layout is shown again whenever a keyword search runs.
        parentFragment?.setTabLayoutVisibility(View.VISIBLE)
        loadSearchData(bean)
    }

    /**
     * 设置Fragment数据
     */
    private fun setChildFragmentData() {
        // Unlike the other builders, this one sets no orderByType, so only orderType carries the
        // tab.
        val bean = WaybillRequestBean().apply {
            startDate = childStarDate
            endDate = childEndDate
            isFlag = true
            parentFragment?.let {
                val selectedTabPosition = it.selectedTabPosition
                selectedTabPosition?.let {
                    orderType = selectedTabPosition
                }
            }
            if (parentFragment?.selectedTabPosition == null) {
                orderType = 1
            }

            pageNum = 1
            pageSize = eachSize
            status = fragmentType
            totalCount = 0
            this@ExpressListFragment.keyword = parentFragment?.keyword
            keyword = this@ExpressListFragment.keyword
        }
        // The rows are cleared before the request, while order and pageNumber keep their current
        // values.
        loadSearchData(bean)
    }

    /**
     * Attaches a footer whose text is already_end; nothing is added when mAdapter is null.
     */
    private fun setFooterView() {
        val view = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_footer_bottom, null, false)
        val tv_end = view.findViewById<TextView>(R.id.tv_end)
        tv_end.text = getString(R.string.already_end)
        mAdapter?.setFooterView(view)
    }

    /**
     * Merges a newly loaded page into the accumulated result kept in order. A group whose time
     * equals the time of the last accumulated group is folded into that group instead of being
     * added as a new one. For example, with accumulated groups [A(3), B(2)] and a new page [B(1),
     * C(4)], the result is [A(3), B(3), C(4)].
     */
    private fun getListData1(data: WaybillMultiItemBean): WaybillMultiItemBean {
        if (order == null) {
            order = data
        } else {
            val size = data.records.size
            for (i in 0 until size) {
                // Re-read inside the loop because the previous pass may have appended a new last
                // group.
                var lastElement = order?.records?.get(order?.records!!.size - 1) //最后一个元素
                val newDataBean = data.records[i]
                // The equals call on a nullable time treats two null times as equal, so such
                // groups are folded together.
                if (lastElement?.time.equals(newDataBean.time)) {
                    // New items are appended to the group object already held in order, so order
                    // keeps growing across load-more calls until something sets it to null.
                    lastElement?.list?.addAll(newDataBean.list)
                } else {
                    order?.records?.add(newDataBean)
                }
            }
        }
        // order is never null here, since the null branch assigns it above.
        return order!!
    }

    /**
     * Flattens the groups into adapter rows: one header row (itemType 1) per group, followed by
     * its items (itemType 2). For example, two groups of 3 and 2 items give 7 rows. Item clicks
     * act only on itemType 2.
     */
    private fun getListData(data: WaybillMultiItemBean): ArrayList<ListBean> {
        var list = ArrayList<ListBean>()
        val size = data.records.size
        for (i in 0 until size) {
            var bean = data.records[i]
            var b = ListBean()
            // Header rows carry only the group's size and time.
            b.size = bean.size
            b.time = bean.time
            b.setItemType(1)
            list.add(b)
            var listSize = bean.list.size
            for (j in 0 until listSize) {
                var rb = bean.list[j]
                // Items are reused with only their type changed, so the same ListBean objects
                // appear both in order and in the adapter rows.
                rb.setItemType(2)
                list.add(rb)
            }
        }
        return list
    }

    //子fragment选中和刷新
    public interface IChildCallBackListener {
        /**
         * Receives the server total after each successful load.
         */
        fun onChildClick(listSize: Int)
    }

    //子fragment搜索
    public interface ISearchListener {
        fun onSearchClick(fragmentType: Int)
    }

}
