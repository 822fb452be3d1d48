/*
 * Shows a list of messages loaded through NewsViewModel and opens a tapped message on the
 * "/activity/NewsContent" route. The list reloads in onResume, and again when the content screen
 * returns RESULT_OK for the DETAILS request code. Tapping an item stores it in bean. When its
 * readFlag is "0", its dingId goes to updatMessage first, and both the success and the failure
 * callback then open the content screen with bean, waiting for a result. Each request sets uiState
 * to Loading, and each callback sets it back to Normal.
 */
package com.obreno.thacustomer.ui.activity

import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.obreno.baselib.setVisible
import com.obreno.thacustomer.R
import com.obreno.thacustomer.adapter.MessageAdapter
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.base.UiState
import com.obreno.thacustomer.bean.Message
import com.obreno.thacustomer.databinding.ActivityNewsBinding
import com.obreno.thacustomer.viewmodel.NewsViewModel

class NewsActivity : BizActivity<NewsViewModel, ActivityNewsBinding>() {
    private var adapter: MessageAdapter? = null
    /**
     * Holds the last tapped item because the update callbacks receive only the server response,
     * yet must still pass the message to the content screen.
     */
    private var bean: Message? = null
    /**
     * Request code (8200) for the content screen opened after a read update; onActivityResult
     * matches it before reloading.
     */
    private val DETAILS = 200 * 41

    override fun providerVMClass(): Class<NewsViewModel> =
        NewsViewModel::class.java

    override fun initSetup() {
        mBinding.toolbar.finish(this)
        mBinding.toolbar.setTitle(getString(R.string.news_announcement))
        adapter = MessageAdapter()
        adapter!!.listener = object : MessageAdapter.Actions {
            override fun click(item: Message) {
                bean = item
                // Unread messages are marked as read before the content is opened
                if ("0" == item?.readFlag) {
                    // When dingId is null, the tap does nothing: there is no update and no
                    // navigation.
                    item?.dingId?.let { updataMessage(it) }
                } else {
                    // Already-read items open without a request code, so coming back from them
                    // reloads the list only through onResume.
                    ARouter.getInstance().build("/activity/NewsContent")
                        .withSerializable("data", item)
                        .navigation(this@NewsActivity)
                }
            }

        }
        mBinding.recyclerView.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        getList()

    }

    private fun getList() {
        mViewModel.uiState.value = UiState.Loading
        mViewModel.getMessage(getMessageSuccess(), getMessageFailed())
    }

    /**
     * Builds the success callback. A null list leaves views and adapter unchanged; any non-null
     * list, even an empty one, hides the empty view and shows the list.
     */
    private fun getMessageSuccess() = { list: ArrayList<Message>? ->
        mViewModel.uiState.value = UiState.Normal
        mViewModel.dismissLoading?.invoke()
        if (list != null) {
            mBinding.viewNotdata.setVisible(false)
            mBinding.llRv.setVisible(true)
            adapter?.setDataList(this@NewsActivity, list)
        }
        
    }

    /**
     * On failure, the adapter is cleared, the empty view is shown and message is toasted; code is
     * ignored.
     */
    private fun getMessageFailed() = { code: Int, message: String ->
        mViewModel.uiState.value = UiState.Normal
        adapter?.setDataList(this@NewsActivity, arrayListOf())
        mBinding.viewNotdata.setVisible(true)
        mBinding.llRv.setVisible(false)
        toast(message)

    }


    private fun updataMessage(id: String) {
        mViewModel.uiState.value = UiState.Loading
        mViewModel.updatMessage(id, updatMessageSuccess(), updatMessageFailed())
    }

    /**
     * The response is not read; the content screen opens whenever the update succeeds.
     */
    private fun updatMessageSuccess() = { updatMessageResponse: Any? ->
        mViewModel.uiState.value = UiState.Normal
        mViewModel.dismissLoading?.invoke()
        ARouter.getInstance().build("/activity/NewsContent").withSerializable("data", bean)
            .navigation(this, DETAILS)
    }


    /**
     * Opens the content the same way as success, so the message is still shown when marking it
     * read fails; dismissLoading is not called here.
     */
    private fun updatMessageFailed() = { code: Int, message: String ->
        mViewModel.uiState.value = UiState.Normal

        ARouter.getInstance().build("/activity/NewsContent").withSerializable("data", bean)
            .navigation(this, DETAILS)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK for DETAILS reloads; NewsContentActivity sets RESULT_OK when back is
        // pressed.
        if (requestCode == DETAILS && resultCode == Activity.RESULT_OK) {
            getList()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun layoutId() = R.layout.activity_news

}
