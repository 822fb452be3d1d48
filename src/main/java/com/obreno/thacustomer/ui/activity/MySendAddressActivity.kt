/*
 * Shows a paged list of address-book entries fetched through the view model, ten per page, with
 * pull-to-refresh, load-more and keyword search. One shared request bean and the `pageNumber`
 * counter drive every query. `initData()` increments the page before sending, and the failure
 * callback steps it back. The find-success callback either replaces or appends rows, then enables
 * load-more only while fewer rows are shown than the reported total. Row actions (edit, delete,
 * toggle default) send their own requests and park the row index in `position` until their
 * callbacks run; tapping a row returns it as the result.
 */
package com.obreno.thacustomer.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.obreno.thacustomer.R
import com.obreno.thacustomer.adapter.MySendAddressAdapter
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.base.UiState
import com.obreno.thacustomer.bean.FindAddressBookBean
import com.obreno.thacustomer.bean.RecordsBean
import com.obreno.thacustomer.bean.request.DeleteAddressBookRequestBean
import com.obreno.thacustomer.bean.request.FindAddressBookRequestBean
import com.obreno.thacustomer.bean.request.ModifyAddressBookRequestBean
import com.obreno.thacustomer.databinding.ActivityMySendAddressBinding
import com.obreno.thacustomer.dialog.DeleteDialogFragment
import com.obreno.thacustomer.uitls.LogUtils
import com.obreno.thacustomer.uitls.RefreshEmptyHelp
import com.obreno.thacustomer.viewmodel.MySendAddressViewModel
import com.obreno.thacustomer.views.MyLinearLayoutManager
import com.obreno.thacustomer.views.XEditText
import java.io.Serializable

class MySendAddressActivity : BizActivity<MySendAddressViewModel, ActivityMySendAddressBinding>() {
    private var mAdapter: MySendAddressAdapter? = null
    private var isDelete = false
    private var viewStub: View? = null//占位图
    /**
     * Last page requested. A value of 0 means the next `initData()` asks for page 1 and drops the
     * search key.
     */
    private var pageNumber = 0

    @JvmField  //寄件地址选择
    @Autowired
    var type = false


    private var titleList: ArrayList<RecordsBean> = ArrayList()
    /**
     * A single request object reused by every list query, so the key, page and page size carry
     * over from one call to the next.
     */
    private val bean: FindAddressBookRequestBean = FindAddressBookRequestBean()
    /**
     * Row index of the pending delete or default change, read by their success callbacks; -1 means
     * nothing is pending.
     */
    var position = -1
    /**
     * Total row count from the last successful query, compared against the adapter size to switch
     * load-more on or off.
     */
    private var total: Int? = 0
    /**
     * While true, the next successful query replaces the list instead of appending to it;
     * searching sets it and load-more clears it.
     */
    private var isInputSearch: Boolean? = false

    override fun layoutId(): Int {
        return R.layout.activity_my_send_address;
    }

    override fun providerVMClass(): Class<MySendAddressViewModel> {
        return MySendAddressViewModel::class.java
    }


    /**
     * `initView` must run first because `initData`'s callbacks and `initListener`'s registrations
     * both go through `mAdapter`.
     */
    override fun initSetup() {
        initView()
        initData()
        initListener()
    }


    /**
     * Requests the next page. Page 1 follows a reset to 0 and clears the search key; load-more calls
     * ask for 2, 3 and so on with the current key.
     */
    private fun initData() {
        bean.type = "1"
        bean.isFlag = true
        if (pageNumber == 0) bean.key = null
        // Example: with `pageNumber` at 2, load-more sends pagenum 3; if that fails, the failure
        // callback sets it back to 2, so the retry asks for 3 again.
        pageNumber++
        bean.pagesize = 10
        bean.pagenum = pageNumber
        mViewModel.getFindAddressBook(
            bean,
            onFindAddressBookSuccess(),
            onFindAddressBookFailed()
        );

    }

    /**
     * Search variant that empties the visible list, then sends the key with the incremented page.
     * Callers zero `pageNumber` first, so a search always asks for page 1, and a later load-more
     * through `initData()` keeps this key.
     */
    private fun initData(key: String) {
        if (mAdapter?.data != null && mAdapter?.data!!.isNotEmpty()) {
            mAdapter?.data?.clear()
            mAdapter?.notifyDataSetChanged()
        }
        bean.type = "1"
        bean.isFlag = true
        bean.key = key
        pageNumber++
        bean.pagesize = 10
        bean.pagenum = pageNumber

        mViewModel.getFindAddressBook(
            bean,
            onFindAddressBookSuccess(),
            onFindAddressBookFailed()
        );

    }

    //全部刷新
    private fun setDefaultData() {
        bean.type = "1"
        bean.isFlag = true
        bean.key = null
        // Sets the page to 1 directly rather than incrementing it. The caller has just cleared the
        // list, so whether the result is appended or replaces the list, the display ends up
        // holding page 1.
        pageNumber = 1
        bean.pagesize = 10
        bean.pagenum = pageNumber

        mViewModel.getFindAddressBook(
            bean,
            onFindAddressBookSuccess(),
            onFindAddressBookFailed()
        );
    }

    private fun initView() {
        mBinding.toolbar.setTitle(getString(R.string.my_send_address))
        mBinding.toolbar.finish(this);
        mBinding.toolbar.rightTextView.textSize = 16F

        mBinding.rv.layoutManager = MyLinearLayoutManager(this)
        mAdapter = MySendAddressAdapter(titleList)
        mBinding.rv.adapter = mAdapter
        //给列表设置空布局
        RefreshEmptyHelp.setEmptyView(this, mAdapter)

    }

    private fun initListener() {
        mBinding.tvAddAddress.setOnClickListener {
            // Uses the same request code as the edit action, so `onActivityResult` treats adds and
            // edits alike.
            ARouter.getInstance().build("/activity/NewSendAddress")
                .navigation(this, 10003)
        }

        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (position >= adapter.data.size) {
                return@setOnItemChildClickListener
            }
            when (view.id) {
                R.id.tv_edit -> {
                    try {
                        // Opens the editor with the tapped record passed as the "editStatus"
                        // extra.
                        val bean = mAdapter?.data?.get(position)
                        ARouter.getInstance().build("/activity/NewSendAddress")
                            .withSerializable("editStatus", bean).navigation(this, 10003)

                    } catch (e: Exception) {
                    }
                }
                R.id.iv_delete -> {
                    try {
                        // The request is built from the tapped row now but sent only when the
                        // dialog's delete is pressed; the stored `position` tells the success
                        // callback which row to drop.
                        val bean = DeleteAddressBookRequestBean()
                        val data = mAdapter?.data?.get(position)
                        bean.id = data?.fid
                        bean.type = "1"

                        val deleteDialog = DeleteDialogFragment.newInstance()
                        deleteDialog.show(this)
                        this.position = position

                        deleteDialog.setOnClickListener(object :
                            DeleteDialogFragment.OnDeleteClickListener {
                            override fun onDeleteClick(v: View) {
                                mViewModel.getDeleteAddressBook(
                                    bean,
                                    onDeleteAddressBookSuccess(),
                                    onDeleteAddressFailed()
                                )
                            }

                        })
                    } catch (e: Exception) {
                    }
                }
                R.id.cb_default -> {
                    try {
                        val data = mAdapter?.data?.get(position)
                        // Copies the row into a modify request. `fdefault` follows the checkbox
                        // state after the click: checked gives "1", unchecked gives "0".
                        val bean = ModifyAddressBookRequestBean()
                        bean.aid = data?.aid
                        bean.areaName = data?.areaName
                        bean.cid = data?.cid
                        bean.cityName = data?.cityName
                        bean.fcontact = data?.fcontact
                        bean.fdetailAddr = data?.fdetailAddr
                        bean.fid = data?.fid
                        bean.fmobile = data?.fmobile
                        bean.postCode = data?.postCode
                        bean.tid = data?.tid
                        bean.townName = data?.townName
                        bean.type = 1
                        if ((view as CheckBox).isChecked) {
                            bean.fdefault = "1"
                        } else {
                            bean.fdefault = "0"
                        }
                        // The request is sent only for an existing row; its success then reloads
                        // the whole list.
                        if (data != null) {
                            this.position = position
                            mViewModel.getModifyAddressBookRequest(
                                bean,
                                onModifyAddressBookSuccess(),
                                onModifyAddressBooFailed()
                            )
                        }
                    } catch (e: Exception) {

                    }
                }
            }

        }
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            if (position >= adapter.data.size) {
                return@setOnItemClickListener
            }
            try {
                // Always sets `RESULT_OK` with the record as the "data" extra, but closes only
                // when `type` is true; otherwise the result is set and the screen stays open.
                val item = adapter.getItem(position) as? RecordsBean
                if (item != null) {
                    val intent = Intent()
                    intent.putExtra("data", item as Serializable)
                    setResult(Activity.RESULT_OK, intent)
                    if (type) {
                        finish()
                    }
                }
            } catch (e: Exception) {
            }
        }

        //刷新操作
        mBinding.refreshLayout.setOnRefreshListener {
            // Resetting to 0 makes `initData` clear the key and ask for page 1; the result
            // replaces the list because the layout is refreshing.
            pageNumber = 0
            initData()
        }
        //加载
        mBinding.refreshLayout.setOnLoadMoreListener {
            // The page counter is not reset, so the next page is requested with the current key
            // and appended.
            isInputSearch = false
            initData()
        }

        mBinding.etInput.setOnEditorActionListener(TextView.OnEditorActionListener { pView, pActionId, pEvent ->
            if (pActionId == EditorInfo.IME_ACTION_SEARCH) {
                // Input is trimmed, and blank input starts no search, though the search action is
                // still consumed by returning true.
                var textKey: String? = mBinding.etInput.text.toString()
                textKey = textKey?.trim()
                if (!TextUtils.isEmpty(textKey)) {
                    isInputSearch = true
                    pageNumber = 0
                    //初始化值
                    initData(textKey!!)
                }
                return@OnEditorActionListener true
            }
            return@OnEditorActionListener false
        })
        mBinding.etInput.setDelayMillis(1500);//1.5秒后启动搜索,
        mBinding.etInput.setOnTextChangerListener(object : XEditText.OnTextChangerListener {
            override fun onTextChanger(pStr: Editable) {
                var textKey: String? = pStr.toString()
                textKey = textKey?.trim()
                // Same path as the keyboard search. Clearing the field triggers no reload, so the
                // earlier results stay on screen.
                if (!TextUtils.isEmpty(textKey)) {
                    isInputSearch = true
                    pageNumber = 0
                    //初始化值
                    initData(textKey!!)
                }
            }
        })

    }

    private fun onDeleteAddressBookSuccess(): () -> Unit {
        return {
            // Clears the loading state, shows a success toast and removes the stored row from the
            // adapter locally without a reload, then resets `position`.
            mViewModel.uiState.value = UiState.Normal
            mViewModel.dismissLoading?.invoke()
            toast(getString(R.string.delete_success))
            isDelete = true
            if (position != -1) {
                mAdapter?.remove(position)
            }
            position = -1
        }
    }

    /**
     * Besides the toast, stops any refresh or load-more indicator and drops the pending row index.
     */
    private fun onDeleteAddressFailed(): (Int, String) -> Unit {
        return { code, msg ->
            mViewModel.uiState.value = UiState.Normal
            toast(msg)
            LogUtils.e("dev------------>$msg")
            mBinding.refreshLayout.finishLoadMore()
            mBinding.refreshLayout.finishRefresh()
            position = -1
        }
    }

    private fun onFindAddressBookSuccess(): (FindAddressBookBean?) -> Unit {
        return {
            mViewModel.uiState.value = UiState.Normal
            mViewModel.dismissLoading?.invoke()
            if (it != null) {
                // Example: during a pull-to-refresh, a page of 10 replaces the list; during a
                // plain load-more, it is appended after the rows already shown.
                if (mBinding.refreshLayout.isRefreshing || isInputSearch == true) {
                    mAdapter?.setNewData(it.records)
                } else {
                    mAdapter?.addData(it.records)
                }
                total = it.total
                // The footer is hidden when the list ends up empty and shown otherwise.
                if (mAdapter?.data?.size == 0) {
                    mAdapter?.footerLayout?.visibility = View.GONE
                } else {
                    mAdapter?.footerLayout?.visibility = View.VISIBLE
                }
                mBinding.refreshLayout.finishRefresh()
                mBinding.refreshLayout.finishLoadMore()
            }
            // Example: with a total of 25 and 20 rows shown, load-more is enabled; at 25 rows, or
            // with a total of 0, it is disabled. A null response leaves the earlier `total` in
            // place.
            if (total != 0 && mAdapter?.data?.size != total) {
                if (mAdapter?.data?.size!! < total!!) {
                    mBinding.refreshLayout.setEnableLoadMore(true)
                } else {
                    mBinding.refreshLayout.setEnableLoadMore(false)
                }
            } else {
                mBinding.refreshLayout.setEnableLoadMore(false)
            }
        }
    }

    private fun onFindAddressBookFailed(): (Int, String) -> Unit {
        return { code, msg ->
            mViewModel.uiState.value = UiState.Normal
            toast(msg)
            LogUtils.e("dev------------>$msg")
            // Steps the page back so the next attempt repeats it; a failed refresh goes from 1
            // back to 0, so the key is cleared again on retry.
            pageNumber--
            mBinding.refreshLayout.finishLoadMore()
            mBinding.refreshLayout.finishRefresh()

        }
    }

    //选择新增和修改
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10003 && resultCode == RESULT_OK) {
            // The list reloads only when the editor reported a save through the "saveStatus"
            // extra.
            val saveStatus = data?.getBooleanExtra("saveStatus", false)
            if (saveStatus!!) {
                // Zeroing the page makes the reload start from page 1 with no key.
                pageNumber = 0
                mBinding.refreshLayout.autoRefresh()
            }
        }
    }

    //修改是否是默认地址
    private fun onModifyAddressBookSuccess(): () -> Unit {
        return {
            mViewModel.uiState.value = UiState.Normal
            mViewModel.dismissLoading?.invoke()
            // A pending change empties the list and fetches page 1 again, so the new default flag
            // comes from the server rather than local state.
            if (position != -1) {
                mAdapter?.data?.clear()
                mAdapter?.notifyDataSetChanged()
                setDefaultData()
            }
            isDelete = true
            position = -1
        }
    }

    private fun onModifyAddressBooFailed(): (Int, String) -> Unit {
        return { code, msg ->
            mViewModel.uiState.value = UiState.Normal
            toast(msg)
        }
    }

    /**
     * Inflates a footer whose end text reads the `no_more` string and attaches it to the adapter;
     * the find-success callback toggles this footer's visibility.
     */
    private fun setFooterView() {
        //设置底部
        val view =
            LayoutInflater.from(this).inflate(R.layout.layout_footer_bottom, null, false)
        val textView = view.findViewById(R.id.tv_end) as TextView
        textView.text = getString(R.string.no_more)
        mAdapter?.setFooterView(view)
    }
}
