/*
 * Shows the user's receive addresses as a paged, searchable list, and lets them add, edit or
 * delete an address or pick one and return it. Every load fills the shared request bean and the
 * pageNumber counter, then passes new success and failure callbacks to the view model. The success
 * callback replaces or appends rows and sets whether load-more is allowed from the reported total.
 * Add and edit open another screen with request code 10003. When that screen returns saveStatus
 * true, the list refreshes from page one.
 */
package com.obreno.thacustomer.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obreno.thacustomer.R
import com.obreno.thacustomer.adapter.MyReceiveAddressAdapter
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.base.UiState
import com.obreno.thacustomer.bean.FindAddressBookBean
import com.obreno.thacustomer.bean.RecordsBean
import com.obreno.thacustomer.bean.request.DeleteAddressBookRequestBean
import com.obreno.thacustomer.bean.request.FindAddressBookRequestBean
import com.obreno.thacustomer.databinding.ActivityMyReceiveAddressBinding
import com.obreno.thacustomer.dialog.DeleteDialogFragment
import com.obreno.thacustomer.uitls.KeybordUtil
import com.obreno.thacustomer.uitls.LogUtils
import com.obreno.thacustomer.uitls.RefreshEmptyHelp
import com.obreno.thacustomer.viewmodel.MySendAddressViewModel
import com.obreno.thacustomer.views.MyLinearLayoutManager
import java.io.Serializable

class MyReceiveAddressActivity :
        BizActivity<MySendAddressViewModel, ActivityMyReceiveAddressBinding>() {

    var mAdapter: MyReceiveAddressAdapter? = null
    /**
     * Last page requested. Each load increments it before sending, so a reset to 0 asks for page
     * 1. A failed load decrements it, so the next load-more asks for the same page again.
     */
    private var pageNumber = 0
    @JvmField
    var type: Boolean = false
    private lateinit var viewStub: View
    /**
     * One request object reused by every load. Each call overwrites type, isFlag, key, pagesize
     * and pagenum before sending it.
     */
    private var bean: FindAddressBookRequestBean = FindAddressBookRequestBean()
    /**
     * Adapter index of the row whose delete dialog was opened, or -1 for none. The delete
     * callbacks read it and reset it to -1.
     */
    private var position: Int = -1

    private var titleList: ArrayList<RecordsBean> = arrayListOf()
    /**
     * When true, the next successful load replaces the rows instead of appending. A typed search
     * sets it and load-more clears it.
     */
    private var isInputSearch: Boolean? = false

    override fun providerVMClass(): Class<MySendAddressViewModel>? =
        MySendAddressViewModel::class.java

    override fun layoutId(): Int {
        return R.layout.activity_my_receive_address
    }

    /**
     * Item count reported by the last successful load. The success callback compares it with the
     * adapter size to decide whether load-more stays on.
     */
    private var total: Int? = 0

    /**
     * The order matters: initView creates the adapter before initData loads into it and before
     * initListener attaches the adapter's click listeners.
     */
    override fun initSetup() {
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        mBinding.toolbar.setTitle(getString(R.string.my_receive_address))
        mBinding.toolbar.finish(this)
        mBinding.toolbar.rightTextView.textSize = 16f

        mBinding.rv.layoutManager = MyLinearLayoutManager(this)

        mAdapter = MyReceiveAddressAdapter(titleList)
        mBinding.rv.adapter = mAdapter
        RefreshEmptyHelp.setEmptyView(this, mAdapter)
    }

    /**
     * Clears the shown rows and asks for the next page with no search key. At startup pageNumber
     * is 0, so this asks for page 1.
     */
    private fun initData() {
        if (mAdapter?.data != null && mAdapter?.data!!.size > 0) {
            mAdapter?.data?.clear()
            mAdapter?.notifyDataSetChanged()
        }
        bean.type = "2"
        bean.isFlag = true
        bean.key = null
        pageNumber++
        bean.pagesize = 10
        bean.pagenum = pageNumber

        mViewModel.getFindAddressBook(bean,onFindAddressBookSuccess(),onFindAddressBookFailed())
    }

    /**
     * Same as the keyless load, but filters by key. Callers reset pageNumber to 0 first so the
     * search starts at page 1.
     */
    private fun initData(key: String) {
        if (mAdapter?.data != null && mAdapter?.data!!.size > 0) {
            mAdapter?.data?.clear()
            mAdapter?.notifyDataSetChanged()
        }
        bean.type = "2"
        bean.isFlag = true
        bean.key = key
        pageNumber++
        bean.pagesize = 10
        bean.pagenum = pageNumber

        mViewModel.getFindAddressBook(bean,onFindAddressBookSuccess(),onFindAddressBookFailed())
    }

    private fun initListener() {
        mBinding.tvAddAddress.setOnClickListener {
            ARouter.getInstance()
                .build("/activity/NewReceiveAddress")
                .navigation(
                    this@MyReceiveAddressActivity, 10003
                )
        }

        // The search action is always consumed, but blank input starts no request.
        mBinding.etInput.setOnEditorActionListener { v, actionId, event ->
            // Search when the IME search action is pressed
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val inputText = mBinding.etInput.text.toString().trim()
                if (!TextUtils.isEmpty(inputText)) {
                    isInputSearch = true
                    pageNumber=0
                    initData(inputText)
                }
                true
            } else {
                false
            }
        }
        mBinding.etInput.setDelayMillis(1500)
        // Runs on text changes. Empty text starts no reload, so clearing the box leaves the last
        // search results shown until a refresh.
        mBinding.etInput.setOnTextChangerListener {
            val inputText = mBinding.etInput.text.toString().trim()
            if (!TextUtils.isEmpty(inputText)) {
                isInputSearch = true
                pageNumber=0
                initData(inputText)
            }
        }

        mBinding.ivClearText.setOnClickListener {
            mBinding.etInput.setText(null)
            KeybordUtil.closeKeybord(this)
        }

        mBinding.tvClear.setOnClickListener {
            mBinding.etInput.setText(null)
            KeybordUtil.closeKeybord(this)
        }

        mAdapter?.setOnItemChildClickListener(object : com.chad.library.adapter.base.listener.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Ignores clicks whose index is past the current data, such as a click that lands
                // while the list is being replaced.
                if (position >= adapter.data.size) {
                    return
                }
                when (view.id) {
                    R.id.tv_edit -> {
                        try {
                            val bean = mAdapter?.data?.get(position)
                            ARouter.getInstance().build("/activity/NewReceiveAddress")
                                .withSerializable("editStatus", bean)
                                .navigation(this@MyReceiveAddressActivity, 10003)
                        } catch (e: Exception) {

                        }
                    }

                    R.id.iv_delete -> {
                        try {
                            val btBean = DeleteAddressBookRequestBean()
                            // The row's fid becomes the delete id. The request is built now but
                            // sent only if the user confirms in the dialog.
                            val id = mAdapter?.data?.get(position)?.fid
                            btBean.id = id
                            btBean.type = "2"
                            val mDeleteDialogFragment = DeleteDialogFragment.newInstance()
                            mDeleteDialogFragment.show(this@MyReceiveAddressActivity)
                            // Stored so the delete success callback can drop this row without
                            // reloading the list.
                            this@MyReceiveAddressActivity.position = position
                            mDeleteDialogFragment.setOnClickListener(object :
                                DeleteDialogFragment.OnDeleteClickListener {
                                override fun onDeleteClick(v: View) {
                                    mViewModel.getDeleteAddressBook(btBean,onDeleteAddressBookSuccess(),onDeleteAddressFailed())
                                }
                            })
                        } catch (e: Exception) {

                        }
                    }
                }
            }
        })

        mAdapter?.setOnItemClickListener(object : com.chad.library.adapter.base.listener.OnItemClickListener {
            override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Same bounds guard as the child-click handler.
                if (position >= baseQuickAdapter!!.data.size) {
                    return
                }
                try {
                    val bean = baseQuickAdapter.getItem(position) as RecordsBean
                    val intent = Intent()
                    // The chosen row goes back to the caller under "data" with RESULT_OK. It
                    // closes the screen only in picker mode (type true).
                    intent.putExtra("data", bean as Serializable)
                    setResult(Activity.RESULT_OK, intent)
                    if (type) {
                        finish()
                    }
                } catch (e: Exception) {
                }
            }
        })

        // Pull-to-refresh restarts at page 1, keyed by the current untrimmed text if any. The rows
        // are replaced because isRefreshing is true when the response arrives.
        mBinding.refreshLayout.setOnRefreshListener {
            pageNumber = 0
            val inputText = mBinding.etInput.text.toString()
            if (!TextUtils.isEmpty(inputText)) {
                initData(inputText)
            } else {
                initData()
            }
        }

        // Load-more fetches the following page without clearing the rows. Clearing isInputSearch
        // makes the success callback append them.
        mBinding.refreshLayout.setOnLoadMoreListener {
            isInputSearch = false
            val inputText = mBinding.etInput.text.toString()
            if (!TextUtils.isEmpty(inputText)) {
                bean.type = "2"
                bean.isFlag = true
                bean.key = inputText
                pageNumber++
                bean.pagesize = 10
                bean.pagenum = pageNumber
                mViewModel.getFindAddressBook(bean,onFindAddressBookSuccess(),onFindAddressBookFailed())
            } else {
                bean.type = "2"
                bean.isFlag = true
                bean.key = null
                pageNumber++
                bean.pagesize = 10
                bean.pagenum = pageNumber
                mViewModel.getFindAddressBook(bean,onFindAddressBookSuccess(),onFindAddressBookFailed())
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    private fun setFooterView() {
        val bottomView = LayoutInflater.from(this).inflate(R.layout.layout_footer_bottom, null, false)
        val tvEnd: TextView = bottomView.findViewById(R.id.tv_end)
        tvEnd.text = getString(R.string.no_more)
        mAdapter?.setFooterView(bottomView)
    }

    /**
     * Each call returns a new lambda. It dismisses loading and ends both refresh and load-more
     * indicators, but only when a response body is present.
     */
    private fun onFindAddressBookSuccess(): (FindAddressBookBean?) -> Unit = {
        mViewModel.uiState.value = UiState.Normal
        mViewModel.dismissLoading?.invoke()
        it?.let {
            // The list is replaced, not appended, while a pull-to-refresh is running or once a
            // typed search has run; isInputSearch is set by a typed search and cleared on load-more.
            if (mBinding.refreshLayout.isRefreshing || isInputSearch == true) {
                mAdapter?.setNewData(it.records)
            } else {
                mAdapter?.addData(it.records)
            }
            total = it.total
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
        }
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

    /**
     * On failure the page counter is rolled back, both indicators stop, and all shown rows are
     * cleared.
     */
    private fun onFindAddressBookFailed(): (errCode:Int,errMsg:String) -> Unit = { _: Int, errMsg: String ->
        mViewModel.uiState.value = UiState.Normal
        toast(errMsg)
        LogUtils.e("cxy------------>$errMsg")
        pageNumber--
        mBinding.refreshLayout.finishLoadMore()
        mBinding.refreshLayout.finishRefresh()
        mAdapter?.data?.clear()
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * The row at the stored position is removed locally, so total and the page counter are left
     * unchanged.
     */
    private fun onDeleteAddressBookSuccess(): () -> Unit = {
        mViewModel.uiState.value = UiState.Normal
        mViewModel.dismissLoading?.invoke()
        toast(getString(R.string.delete_success))
        if (position != -1) {
            mAdapter?.remove(position)
        }
        position = -1
    }

    /**
     * Only resets state and reports the error; the list and the stored row stay as they were.
     */
    private fun onDeleteAddressFailed(): (errCode:Int,errMsg:String) -> Unit = { _: Int, errMsg: String ->
        mViewModel.uiState.value = UiState.Normal
        toast(errMsg)
        LogUtils.e("cxy------------>$errMsg")
        mBinding.refreshLayout.finishLoadMore()
        mBinding.refreshLayout.finishRefresh()
        position = -1
    }

    /**
     * 10003 is the request code used for both add and edit. Only a result carrying saveStatus true
     * reloads the list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10003 && resultCode == Activity.RESULT_OK) {
            val issave = data?.getBooleanExtra("saveStatus", false) as Boolean
            if (issave) {
                pageNumber = 0
                // autoRefresh runs the refresh listener, which again resets the page and reloads
                // with or without the current search text.
                mBinding.refreshLayout.autoRefresh()
            }
        }
    }
}
