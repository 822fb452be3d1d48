/*
 * A waybill-tracking screen that queries one bill code and shows its track events in a single
 * list. The code can come from the launching intent, typed search, the scan screen, a history
 * popup or a clipboard prompt, and every route ends in queryWayBill. queryWayBill records the code
 * in history, shows loading, picks the international or domestic adapter by prefix, and hands the
 * view model a success and a failure callback that switch between the result views and the empty
 * view. The history popup (flPop) opens when the search field gains focus, and any touch outside
 * it closes it. initSetup must run before the other handlers, because they dereference dataSave
 * and the adapters it creates.
 */
package com.obreno.thacustomer.ui.activity

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.obreno.baselib.setVisible
import com.obreno.thacustomer.R
import com.obreno.thacustomer.adapter.JtmWayBillTrackAdapter
import com.obreno.thacustomer.adapter.PopHistoryAdapter
import com.obreno.thacustomer.adapter.WayBillTrackAdapter
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.base.UiState
import com.obreno.thacustomer.bean.BillTrack
import com.obreno.thacustomer.bean.JtmBillTrack
import com.obreno.thacustomer.databinding.ActivityWayBillTrackBinding
import com.obreno.thacustomer.dialog.BigPicDialogFragment
import com.obreno.thacustomer.interfaces.WayBillTrackAction
import com.obreno.thacustomer.uitls.DataSave
import com.obreno.thacustomer.uitls.KeybordUtil
import com.obreno.thacustomer.uitls.ShareUtil
import com.obreno.thacustomer.uitls.UtilClipBoard
import com.obreno.thacustomer.viewmodel.WayBillTrackViewModel
import com.obreno.thacustomer.views.SimpleDividerDecoration
import java.util.Collections

class WayBillTrackActivity : BizActivity<WayBillTrackViewModel, ActivityWayBillTrackBinding>() {

    companion object {
        /**
         * Request code sent with the storage permission request in requestPermission.
         */
        private const val rcPermission = 8201
        /**
         * Request code for the scan screen; onActivityResult matches on it to read the scanned
         * bill code.
         */
        const val RC_SCAN: Int = 8200
    }

    /**
     * Assigned directly by the ARouter Autowired class from the intent's "code" extra. A non-empty
     * value starts an immediate query in initSetup and stops onResume from showing the clipboard
     * prompt.
     */
    @JvmField
    var code: String = ""

    /**
     * Kept so that shownotClipboarad can tell whether a prompt is already on screen.
     */
    private var clipboaradDialog: Dialog? = null
    private var wayBillTrackAdapter: WayBillTrackAdapter? = null
    private var onclick: WayBillTrackAdapter.onClick? = null
    private var popHistoryAdapter: PopHistoryAdapter? = null
    private var mPopupWindow: PopupWindow? = null
    private var recyclerview: RecyclerView? = null
    /**
     * Search-history store. It is created in initSetup, and the focus listener, showPop,
     * onWindowFocusChanged and queryWayBill all use it with !!.
     */
    internal var dataSave: DataSave? = null

    /**
     * True until the window first gains focus; onWindowFocusChanged clears it so its focus logic
     * runs once per activity instance.
     */
    private var isFrist = true


    override fun layoutId(): Int {
        return R.layout.activity_way_bill_track
    }

    override fun providerVMClass(): Class<WayBillTrackViewModel>? {
        return WayBillTrackViewModel::class.java
    }


    // Waybill prefixes that are queried as international shipments
    private val billCodes = arrayOf("22", "33", "44", "55", "66", "77", "88", "99")

    /**
     * Builds the store, views and adapters in a fixed order. dataSave is created before the
     * listeners that read it, and both track adapters are created before the intent-code query
     * that installs one of them.
     */
    override fun initSetup() {
        requestPermission()
        dataSave = DataSave(this)
        //toolbar
        mBinding.toolbar.setTitle(getString(R.string.waybill_query))
        mBinding.toolbar.setStatusBarHeight()
        mBinding.toolbar.finish(this)
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        mBinding.toolbar.setRightImageMenu(R.mipmap.callcenter) {
            val intent = Intent(
                Intent.ACTION_DIAL,
                Uri.parse("tel:0000000000")
            )
            startActivity(intent)
        }

        mBinding.etKeyword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The clear button is visible only while the field holds text.
                mBinding.ivDelete.setVisible(mBinding.etKeyword.text.isNotEmpty())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        mBinding.etKeyword.setOnFocusChangeListener { view, focus ->
            if (focus) {
                // The popup is offered on focus only when stored history is not empty.
                if (!dataSave!!.isNullofHistory()) {
                    showPop()
                }
            }
        }

        // The IME search action is always consumed (returns true), even when the trimmed text is
        // empty and no query runs. Other actions return false so default handling continues.
        mBinding.etKeyword.setOnEditorActionListener { _: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                val trim = mBinding.etKeyword.text.toString().trim()
                if (!TextUtils.isEmpty(trim)) {
                    queryWayBill(trim)
                }
                true
            } else {
                false
            }
        }

        // Starts with an empty list; the query callbacks fill it through setData.
        wayBillTrackAdapter = WayBillTrackAdapter(this@WayBillTrackActivity, mutableListOf())
        wayBillTrackAdapter?.let {
            // A tap on a track image opens its URL in a full-size picture dialog, and null URLs
            // are ignored.
            onclick = object : WayBillTrackAdapter.onClick {
                override fun imageClick(url: String?) {
                    url?.let {
                        BigPicDialogFragment.newInstance(it).show(this@WayBillTrackActivity)
                    }
                }
            }
            it.setListener(onclick)
        }

        // Must exist before the intent-code query below, because queryWayBill may set it as the
        // list's adapter.
        jtmWayBillTrackAdapter = JtmWayBillTrackAdapter(this@WayBillTrackActivity, mutableListOf())

        // A non-empty code from the launching intent starts a query at once, once the adapters
        // exist. It also stops onResume from offering the clipboard.
        if (code.isNotEmpty()) {
            mBinding.etKeyword.setText(code)
            queryWayBill(mBinding.etKeyword.text.toString())
        }

        // The history list lives inside flPop and is set up once here; showPop only replaces its
        // data.
        val recyclerView =
            mBinding.flPop.findViewById<RecyclerView>(R.id.recycler_view_history)
        popHistoryAdapter = PopHistoryAdapter()
        popHistoryAdapter?.listener = object : PopHistoryAdapter.Actions {
            // Picking an entry hides the popup, puts the entry in the field and queries it; empty
            // entries are ignored.
            override fun click(item: String) {
                if (item.isNotEmpty()) {
                    mBinding.flPop.setVisible(false)
                    mBinding.etKeyword.setText(item)
                    queryWayBill(mBinding.etKeyword.text.toString())
                }
            }
        }
        recyclerView.apply {
            addItemDecoration(SimpleDividerDecoration(this@WayBillTrackActivity))
            layoutManager = LinearLayoutManager(this@WayBillTrackActivity)
            adapter = popHistoryAdapter
        }

        mBinding.listener = object : WayBillTrackAction {
            // Opens the scan route for a result under RC_SCAN; the scanned code arrives in
            // onActivityResult.
            override fun scan() {
                ARouter.getInstance().build("/activity/NewScan")
                    .navigation(this@WayBillTrackActivity, RC_SCAN)
            }

            override fun delete() {
                mBinding.etKeyword.text.clear()
            }

            override fun query() {
                if (mBinding.etKeyword.text.toString().isNotEmpty()) {
                    queryWayBill(mBinding.etKeyword.text.toString().trim())
                }
            }

            // The shared text is the screen title, a newline, then the query-page address with the
            // untrimmed field text appended.
            override fun share() {
                ShareUtil.shareText(
                    this@WayBillTrackActivity,
                    getString(R.string.waybill_query) + "\n" + "https://www.courier.example/index/query/gzquery.html?bills=" + mBinding.etKeyword.text.toString(),
                    ""
                )
            }

            // Opens customer service and passes the trimmed field text as "billcode".
            override fun service() {
                ARouter.getInstance().build("/activity/CustomerService")
                    .withString("billcode", mBinding.etKeyword.text.toString().trim())
                    .navigation(this@WayBillTrackActivity)
            }
        }
    }


    /**
     * Runs on every resume, so the clipboard prompt can appear each time the user returns unless
     * an intent code was given. shownotClipboarad itself prevents a second dialog while one is
     * showing.
     */
    override fun onResume() {
        super.onResume()
        var clip = UtilClipBoard.getClipContent()
        if (code.isNotEmpty()) return
        if (clip?.isNotEmpty() == true) {
            shownotClipboarad(clip)
        }

    }

    /**
     * Only on the first focus gain, focuses the search field when the clip is empty and history
     * exists, and the focus listener then opens the popup. A null clip fails the `isEmpty() ==
     * true` test, so nothing happens in that case.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && isFrist) {
            isFrist = false
            var clip = UtilClipBoard.getClipContent()
            if (clip?.isEmpty() == true && !dataSave!!.isNullofHistory()) {
                mBinding.etKeyword.requestFocus()
            }
        }
    }

    /**
     * Called from initSetup, so the request is made each time the activity is set up.
     */
    private fun requestPermission() {
        ActivityCompat.requestPermissions(
            this, arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE
            ), rcPermission
        )
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful scan result is handled. If the "code" extra is missing, the local null
        // leaves the field empty and an empty string is still queried.
        if (requestCode == RC_SCAN && resultCode == Activity.RESULT_OK) {
            var code = data?.getStringExtra("code")
            mBinding.etKeyword.setText(code)
            queryWayBill(mBinding.etKeyword.text.toString())
        }
    }

    /**
     * Shows the popup and reassigns its two click listeners on every call, replacing the previous
     * ones. It then loads the history list reversed in place, so entries appear in the opposite of
     * their stored order.
     */
    private fun showPop() {
        mBinding.flPop.setVisible(true)
        val ivDelete = mBinding.flPop.findViewById<ImageView>(R.id.iv_delete)

        val recyclerView =
            mBinding.flPop.findViewById<RecyclerView>(R.id.recycler_view_history)

        val viewPop = mBinding.flPop.findViewById<View>(R.id.view_pop)
        // The clear button hides the popup, wipes all stored history, hides the keyboard and drops
        // focus.
        ivDelete.setOnClickListener {
            mBinding.flPop.setVisible(false)
            dataSave!!.cleanHistory()
            hideInputMethod(this)
            mBinding.etKeyword.clearFocus()
        }
        // Tapping the popup's backdrop closes it the same way but keeps the history.
        viewPop.setOnClickListener {
            mBinding.flPop.setVisible(false)
            hideInputMethod(this)
            mBinding.etKeyword.clearFocus()
        }

        var list = dataSave!!.getHistory() as ArrayList<String>
        Collections.reverse(list)
        popHistoryAdapter?.setDataList(list)
    }


    private var jtmWayBillTrackAdapter: JtmWayBillTrackAdapter? = null

    /**
     * Records the code in history before the result is known, so failed queries are kept too. The
     * view model receives the current field text, not wayBillCode. For example, query() passes a
     * trimmed value here, but the untrimmed field text is what gets sent. Callers therefore set
     * the field first, and the parameter only drives history and the prefix test.
     */
    private fun queryWayBill(wayBillCode: String) {
        dataSave!!.setHistory(wayBillCode)
        hideInputMethod(this)
        mBinding.etKeyword.clearFocus()
        // Loading stays on until one of the four callbacks sets Normal.
        mViewModel.uiState.value = UiState.Loading
        if (isInternationality(wayBillCode)) {//是国际单
            // Both kinds of result share one list, so the adapter is swapped on each query to
            // match the bill type.
            mBinding.recyclerView.adapter = jtmWayBillTrackAdapter
            mViewModel.queryJms(mBinding.etKeyword.text.toString(),
                onJtmQuerySuccess(),
                onJtmQueryFailed())
        } else {
            mBinding.recyclerView.adapter = wayBillTrackAdapter
            mViewModel.query(mBinding.etKeyword.text.toString(),
                onQuerySuccess(),
                onQueryFailed())
        }

    }

    /**
     * Returns the international success handler. The list is cleared first, so a null result
     * leaves it empty while the other views keep their previous state. The status line is blanked
     * because only billcode is shown from this result.
     */
    fun onJtmQuerySuccess(): (data: JtmBillTrack?) -> Unit = { data ->
        mViewModel.uiState.value = UiState.Normal
        jtmWayBillTrackAdapter?.setData(mutableListOf())
        if (data != null) {
            mBinding.rlStatus.setVisible(true)
            mBinding.recyclerView.setVisible(true)
            mBinding.viewNotdata.setVisible(false)
            mBinding.btFloating.setVisible(true)
            mBinding.tvBillcode.text = data.billcode
            mBinding.tvBillstatus.text = ""
            mBinding.etKeyword.clearFocus()
            mBinding.tvShare.setVisible(true)
            mBinding.tvShare.isEnabled = true
            mBinding.tvShare.setBackgroundResource(R.drawable.new_but_red_gradual_bg)
            jtmWayBillTrackAdapter?.setData(data.trackings)
        }
    }


    /**
     * Returns the international failure handler: it clears the list, hides the result views, shows
     * the empty view, leaves share visible but disabled and grey, and toasts the message.
     */
    fun onJtmQueryFailed(): (errorCode: Int, errorMsg: String) -> Unit = { errorCode, errorMsg ->
        jtmWayBillTrackAdapter?.setData(mutableListOf())
        mViewModel.uiState.value = UiState.Normal
        mBinding.rlStatus.setVisible(false)
        mBinding.recyclerView.setVisible(false)
        mBinding.btFloating.setVisible(false)
        mBinding.viewNotdata.setVisible(true)
        mBinding.etKeyword.clearFocus()
        mBinding.tvShare.setVisible(true)
        mBinding.tvShare.isEnabled = false
        mBinding.tvShare.setBackgroundResource(R.drawable.new_but_gray_gradual_bg)
        toast(errorMsg)

    }

    /**
     * Returns the domestic success handler, which matches the international one except that it
     * also shows data.status.
     */
    fun onQuerySuccess(): (data: BillTrack?) -> Unit = { data ->
        mViewModel.uiState.value = UiState.Normal
        wayBillTrackAdapter?.setData(mutableListOf())
        if (data != null) {
            mBinding.rlStatus.setVisible(true)
            mBinding.recyclerView.setVisible(true)
            mBinding.viewNotdata.setVisible(false)
            mBinding.btFloating.setVisible(true)
            mBinding.tvBillcode.text = data.billCode
            mBinding.tvBillstatus.text = data.status
            mBinding.tvShare.setVisible(true)
            mBinding.tvShare.isEnabled = true
            mBinding.etKeyword.clearFocus()
            mBinding.tvShare.setBackgroundResource(R.drawable.new_but_red_gradual_bg)
            wayBillTrackAdapter?.setData(data.details)
        }
    }

    /**
     * Returns the domestic failure handler, with the same view changes as the international
     * failure.
     */
    fun onQueryFailed(): (errorCode: Int, errorMsg: String) -> Unit = { errorCode, errorMsg ->
        mViewModel.uiState.value = UiState.Normal
        wayBillTrackAdapter?.setData(mutableListOf())
        mBinding.rlStatus.setVisible(false)
        mBinding.recyclerView.setVisible(false)
        mBinding.btFloating.setVisible(false)
        mBinding.viewNotdata.setVisible(true)
        mBinding.tvShare.setVisible(true)
        mBinding.tvShare.isEnabled = false
        mBinding.etKeyword.clearFocus()
        mBinding.tvShare.setBackgroundResource(R.drawable.new_but_gray_gradual_bg)
        toast(errorMsg)
    }


    /**
     * Offers the clipboard text as a bill code. Cancel only closes the dialog, clear also empties
     * the system clipboard, and copy puts the text in the field and queries it.
     */
    private fun shownotClipboarad(text: String) {

        // Returns early only while the previous dialog is still showing; a dismissed dialog is
        // replaced by a new one.
        if (clipboaradDialog != null) {
            if (clipboaradDialog!!.isShowing) return
        }
        clipboaradDialog = Dialog(this@WayBillTrackActivity, R.style.Dialog)
        val view = LayoutInflater.from(this@WayBillTrackActivity)
            .inflate(R.layout.dialog_clipboarad, null)

        //将视图显示出来
        clipboaradDialog!!.setContentView(view)
        val params = view.layoutParams
        // The width is 80% of the screen, so a 1080 px wide screen gives an 864 px dialog.
        params.width = (resources.displayMetrics.widthPixels * 0.8).toInt()
        view.layoutParams = params
        //设置不能随意取消对话框
        clipboaradDialog!!.setCanceledOnTouchOutside(false)
        //显示对话框
        clipboaradDialog!!.show()

        val tv_msg: TextView = view.findViewById(R.id.tv_msg)
        tv_msg.movementMethod = ScrollingMovementMethod.getInstance()
        // Long clip text scrolls inside a box capped at 70% of the screen height, for example 1680
        // px on a 2400 px screen.
        tv_msg.maxHeight = (resources.displayMetrics.heightPixels * 0.7).toInt()


        val tv_cancle: TextView = view.findViewById(R.id.tv_cancle)
        val tv_clear: TextView = view.findViewById(R.id.tv_clear)
        val tv_copy: TextView = view.findViewById(R.id.tv_copy)

        tv_msg.text = text
        tv_cancle.setOnClickListener {
            clipboaradDialog!!.dismiss()
        }
        tv_clear.setOnClickListener {
            clipboaradDialog!!.dismiss()
            UtilClipBoard.clearClipboard()
        }
        tv_copy.setOnClickListener {
            clipboaradDialog!!.dismiss()
            mBinding.etKeyword.setText(text)

            queryWayBill(text)
        }

    }


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A touch anywhere outside the visible popup, including on the search field, closes the
        // keyboard and the popup. The event is still dispatched normally afterwards.
        if (!isInView(mBinding.flPop, ev) && mBinding.flPop.visibility == View.VISIBLE) {
            KeybordUtil.closeKeybord(this)
            mBinding.etKeyword.clearFocus()
            mBinding.flPop.setVisible(false)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Compares the touch point with the view's bounds in window coordinates. A view at (0,200)
     * sized 1080×600 gives Rect(0,200,1080,800), so a touch at y=850 is outside. Rect.contains
     * includes the left and top edges but excludes the right and bottom.
     */
    private fun isInView(v: View, event: MotionEvent?): Boolean {
        val location = intArrayOf(0, 0)
        v.getLocationInWindow(location)
        val left = location[0]
        val top = location[1]
        val bottom = top + v.height
        val right = left + v.width
        val rect = Rect(left, top, right, bottom)
        return rect.contains(event!!.x.toInt(), event.y.toInt())
    }


    private fun isInternationality(bill: String): Boolean {
        // Codes of two characters or fewer never count, so "22" alone is domestic while "221234"
        // matches the "22" prefix and is international.
        if (bill.length <= 2) return false
        val prefix = bill.substring(0, 2)
        for (item in billCodes) {
            if (prefix == item) {
                return true
            }
        }
        return false
    }
}
