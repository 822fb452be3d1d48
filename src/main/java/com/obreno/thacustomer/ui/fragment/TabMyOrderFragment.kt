/*
 * Shows the customer's orders as five tabbed pages over a ViewPager, with a search field and a
 * cancel-reason panel in the same layout. Search input, the clear button and tab selection all
 * lead to updataFragment, which asks the page at the selected index to reload through searchData;
 * getKey and key expose the search text. Counts arrive through setTotalNumTips, which writes them
 * into the tab titles or badges of the custom tab views built by setTabStyle. showCancelDialog
 * opens the panel, collects chosen reasons in remarkSet, lifts the panel above the soft keyboard
 * and passes the joined text to the onDialogClick callback.
 */
package com.obreno.thacustomer.ui.fragment

import android.graphics.Rect
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.tabs.TabLayout
import com.obreno.baselib.setVisible
import com.obreno.thacustomer.R
import com.obreno.thacustomer.adapter.FlowAdapter
import com.obreno.thacustomer.adapter.OrderViewPageAdapter
import com.obreno.thacustomer.base.BizFragment
import com.obreno.thacustomer.bean.FlowBean
import com.obreno.thacustomer.databinding.FragmentTabMyOrderBinding
import com.obreno.thacustomer.ui.myorder.CanceldOrderFragment
import com.obreno.thacustomer.ui.myorder.FinishOrderFragment
import com.obreno.thacustomer.ui.myorder.MyOrderViewModel
import com.obreno.thacustomer.ui.myorder.OrderAllFragment
import com.obreno.thacustomer.ui.myorder.PendingFragment
import com.obreno.thacustomer.ui.myorder.PendingOrderFragment
import com.obreno.thacustomer.ui.myorder.model.MyOrder
import com.obreno.thacustomer.uitls.KeybordUtil
import com.obreno.thacustomer.uitls.StatusBarUtil
import com.obreno.thacustomer.views.ClearEditText
import com.obreno.thacustomer.views.FlowLayout

import kotlin.jvm.JvmStatic

class TabMyOrderFragment : BizFragment<MyOrderViewModel, FragmentTabMyOrderBinding>() {

    private var viewPageAdapter: OrderViewPageAdapter? = null
    /**
     * Tab titles in the same order as the fragments array in initTab; setTabStyle, updateTabStyle
     * and setCount read them by tab index.
     */
    private val titleList = ArrayList<String>()
    private var mFlowAdapter: FlowAdapter? = null
    /**
     * Reasons currently ticked in the cancel panel; a set, so ticking the same label twice keeps
     * one entry. showCancelDialog empties it each time the panel opens.
     */
    private val remarkSet = mutableSetOf<String>()
    private var onClearButtonListener: ClearEditText.OnClearButtonListener? = null
    /**
     * Receives the joined cancel reason when the panel is confirmed; setonDialogClick writes this
     * same field.
     */
    var onClick: onDialogClick? = null

    companion object {
        @JvmStatic
        fun newInstance(): TabMyOrderFragment {
            return TabMyOrderFragment()
        }

        private val ORDERTIPS: Int = 0x2711
    }

    override fun providerVMClass(): Class<MyOrderViewModel>? = MyOrderViewModel::class.java

    override fun layoutId(): Int = R.layout.fragment_tab_my_order

    override fun initSetup() {
        val binding = mBinding
        binding.toolbar.setTitle(getString(R.string.my_booking))
        binding.toolbar.getBackView().setVisibility(View.GONE)
        // Clearing the search box reloads the current tab, so the list returns to its unfiltered
        // state without a separate search.
        onClearButtonListener = object :
            ClearEditText.OnClearButtonListener {
            override fun clear() {
                val index = binding.tablayout.selectedTabPosition
                updataFragment(index)
            }
        }
        binding.etSearchPhone.setOnClearButtonListener(onClearButtonListener)

        binding.etSearchPhone.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Only the IME search action is handled; it returns true even for blank text, so
                // the keyboard's search key is consumed without reloading. Other actions return
                // false and keep default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val trim = binding.etSearchPhone.text.toString()
                    if (!TextUtils.isEmpty("$trim".trim())) {
                        val index = binding.tablayout.selectedTabPosition
                        updataFragment(index)
                    }
                    return true
                }
                return false
            }

        })
        // The search icon reloads the current tab whatever the text, including when it is empty.
        binding.ivSearch.setOnClickListener {
            val index = binding.tablayout.selectedTabPosition
            updataFragment(index)
        }
        initTab()
    }

    /**
     * Set by checkPending and consumed in onResume, so the switch to the second tab happens once,
     * on the next resume, after the tab layout exists.
     */
    private var init = false
    fun checkPending() {
        init = true
    }

    override fun onResume() {
        super.onResume()
        if (init) {
            val tab = mBinding.tablayout.getTabAt(1)
            tab?.select()
            init = false
        }
    }

    private fun initTab() {

        val myOrderBaseAllFragmentTotal = OrderAllFragment()//全部
        val pendingOrderFragment = PendingOrderFragment()//待下单
        val pendingFragment = PendingFragment()//待取件
        val finishOrderFragment = FinishOrderFragment()//已完成
        val canceldOrderFragment = CanceldOrderFragment()//已取消

        // Order here fixes the tab index of each page: titleList, updataFragment's casts and the
        // count indices in setTotalNumTips all assume 0 all, 1 pending order, 2 pending pickup, 3
        // finished, 4 cancelled.
        val fragmentArrays = arrayOf(
            myOrderBaseAllFragmentTotal,
            pendingOrderFragment,
            pendingFragment,
            finishOrderFragment,
            canceldOrderFragment
        )

        titleList.add(getString(R.string.all))
        titleList.add(getString(R.string.pending))
        titleList.add(getString(R.string.to_picked_up))
        titleList.add(getString(R.string.picked))
        titleList.add(getString(R.string.canceled))

        viewPageAdapter =
            OrderViewPageAdapter(childFragmentManager, fragmentArrays, titleList)
        mBinding.viewPager.adapter = viewPageAdapter
        mBinding.viewPager.setNoScroll(false)
        // Keeps all five pages alive, so switching tabs does not recreate them and each can be
        // told to searchData directly.
        mBinding.viewPager.offscreenPageLimit = 5
        // Builds the tabs from the adapter, so it must come before setTabStyle, whose loop relies
        // on tabCount.
        mBinding.tablayout.setupWithViewPager(mBinding.viewPager)
        setTabStyle()
        // Marks the first tab as selected at start; needs the custom views from setTabStyle, since
        // updateTabStyle unwraps them with !!.
        updateTabStyle(0)
        mBinding.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {

            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {

            }

            // Each selection restyles every tab and reloads the newly selected page with the
            // current search text.
            override fun onTabSelected(p0: TabLayout.Tab?) {
                val postion = mBinding.tablayout.selectedTabPosition
                Log.i("pendFragment-->", "444-${postion}")
                updateTabStyle(postion)
                updataFragment(postion)
            }
        })

    }

    /**
     * 自定义Tab样式
     */
    private fun setTabStyle() {
        for (i in 0 until mBinding.tablayout.tabCount) {
            val tabLayout = mBinding.tablayout.getTabAt(i)
            if (tabLayout != null) {
                // Each tab gets its own inflated view holding a title and a message-tip view;
                // later methods find these by id through customView.
                val view = layoutInflater.inflate(R.layout.layout_tab, null)
                val tab_title: TextView = view.findViewById(R.id.tv_tab_title)
                val tab_content: TextView = view.findViewById(R.id.rtv_msg_tip)
                tab_title.text = titleList[i]
                tabLayout.customView = view
            }
        }
    }

    /**
     * 选择tab状态
     */
    private fun updateTabStyle(postion: Int) {
        // Recolors every tab, not only the old and new ones, so exactly one title shows the
        // checked background and red text. Any tab without a custom view would throw on the !!.
        for (i in 0 until mBinding.tablayout.tabCount) {
            val customView = mBinding.tablayout.getTabAt(i)?.customView
            val tv_tab_title: TextView = customView!!.findViewById(
                R.id.tv_tab_title
            )
            val tv_msg_tip: TextView = customView.findViewById(
                R.id.rtv_msg_tip
            )
            tv_tab_title.text = titleList[i]
            if (i == postion) {
                tv_tab_title.setBackgroundResource(R.drawable.bg_radio_button_checked)
                tv_tab_title.setTextColor(resources.getColor(R.color.red))
            } else {
                tv_tab_title.setBackgroundResource(R.drawable.bg_radio_button_normal)
                tv_tab_title.setTextColor(resources.getColor(R.color.black))
            }
        }
    }

    /**
     * Tab 上带数字的提示。
     */
    fun setNumber(postion: Int, count: Int) {
        // Shows or hides the badge on a tab's custom view: a count of 3 shows "3", while 0 or a
        // negative count hides it. The tab must exist and carry a custom view.
        val customView = mBinding.tablayout.getTabAt(postion)?.customView
        val rtv_msg_tip: TextView? = customView?.findViewById(
            R.id.rtv_msg_tip
        )
        if (count > 0) {
            rtv_msg_tip!!.setVisible(true)
            rtv_msg_tip!!.text = count.toString()
        } else {
            rtv_msg_tip!!.setVisible(false)
        }
    }

    /**
     * 数字提示
     * 0 - all
     * 3 - picked_up
     * 4 - canceled
     */
    public fun setCount(postion: Int, count: Int) {

        val customView = mBinding.tablayout.getTabAt(postion)?.customView
        val tv_tab_title: TextView? = customView?.findViewById(
            R.id.tv_tab_title
        )
        var title = ""
        // Only positions 0, 3 and 4 get a title here; setTotalNumTips calls setCount just for
        // those and uses setNumber badges for 1 and 2.
        when (postion) {
            0 -> title = getString(R.string.all)
            3 -> {
                title = getString(R.string.picked)
            }

            4 -> {
                title = getString(R.string.canceled)
            }
        }


        // Appends the count in brackets only when positive, e.g. 7 on tab 3 gives the picked title
        // followed by "(7)"; zero leaves the bare title.
        if (count > 0) {
            tv_tab_title!!.text = "${title}" + "(${count})"
        } else {
            tv_tab_title!!.text = "${title}"
        }


    }

    public fun getKey(): String {
        return mBinding.etSearchPhone.text.toString()
    }

    /** The same text, in the form the order pages read it. */
    val key: String
        @JvmName("keyText") get() = getKey()

    public fun setTotalNumTips(data: MyOrder) {
        // 已完成
        val pendOrderStatusSize = data?.finishPikeUpStatusSize ?: 0
        //未下单
        val pendOrderStatusSize1 = data?.pendOrderStatusSize ?: 0
        //未取件
        val pendOrderStatusSize2 = data?.pendPikeUpStatusSize ?: 0
        //已取消
        val cancelStatusSize = data?.cancelPikeUpStatusSize ?: 0

        // Total for the first tab is the sum of the four status counts; e.g. finished 2, pending
        // order 3, pending pickup 1, cancelled 4 gives 10. Finished and cancelled go into titles,
        // the two pending counts into badges.
        val total =
            pendOrderStatusSize + pendOrderStatusSize1 + pendOrderStatusSize2 + cancelStatusSize
        setCount(0, total)
        setNumber(1, pendOrderStatusSize1)
        setNumber(2, pendOrderStatusSize2)
        setCount(3, pendOrderStatusSize)
        setCount(4, cancelStatusSize)
    }

    /**
     * Casts the adapter's item at each index to the fragment type placed there in initTab; indices
     * outside 0 to 4 do nothing. For index 1, a page not yet added leads to a new
     * PendingOrderFragment added to fragment_container through parentFragmentManager instead of a
     * reload.
     */
    private fun updataFragment(index: Int) {
        // 全部
        if (index == 0) {
            val fragment = viewPageAdapter?.getItem(index) as OrderAllFragment
            fragment.searchData()
        }
        // 代下单
        if (index == 1) {
            val fragment = viewPageAdapter?.getItem(index) as PendingOrderFragment
            if (fragment.isAdded) {
                fragment.searchData()
            } else {
                val fragment1 = PendingOrderFragment.newInstance()
                parentFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, fragment1)
                    .commitAllowingStateLoss()
            }
        }
        //待取件
        if (index == 2) {
            val fragment = viewPageAdapter?.getItem(index) as PendingFragment
            fragment.searchData()
        }
        // 已完成
        if (index == 3) {

            val fragment = viewPageAdapter?.getItem(index) as FinishOrderFragment
            fragment.searchData()
        }

        // 已取消
        if (index == 4) {
            val fragment = viewPageAdapter?.getItem(index) as CanceldOrderFragment
            fragment.searchData()
        }

    }


    /**
     * Resets the chosen reasons, shows the panel and rebuilds the six reason labels and all
     * listeners on every call.
     */
    fun showCancelDialog() {
        remarkSet.clear()
        val binding = mBinding
        binding.flCancel.setVisible(true)
        setAnimation(true)
        val loadAnimation = AnimationUtils.loadAnimation(requireActivity(), R.anim.dialog_exit)
        binding.flCancel.animation = loadAnimation
        binding.flCancel.clearAnimation()
        val iv_exit: ImageView = binding.flCancel.findViewById(R.id.iv_exit)
        val fl_content: FlowLayout = binding.flCancel.findViewById(R.id.fl_content)
        val et_content: EditText = binding.flCancel.findViewById(R.id.et_reason)
        val tv_input: TextView = binding.flCancel.findViewById(R.id.tv_input)
        val tv_sure: TextView = binding.flCancel.findViewById(R.id.tv_cancel)
        val view: View = binding.flCancel.findViewById(R.id.view)
        val list = ArrayList<FlowBean>()
        list.add(FlowBean(context?.getString(R.string.dont_send)))
        list.add(FlowBean(context?.getString(R.string.erro_info)))
        list.add(FlowBean(context?.getString(R.string.erro_pakkage)))
        list.add(FlowBean(context?.getString(R.string.edit_time)))
        list.add(FlowBean(context?.getString(R.string.erro_fee)))
        list.add(FlowBean(context?.getString(R.string.other)))

        // The adapter reports each tap with the label and a selected flag; 1 adds the label to
        // remarkSet, anything else removes it.
        mFlowAdapter = FlowAdapter(requireContext(), list, 2)
        fl_content.setAdapter(mFlowAdapter!!)
        mFlowAdapter?.setOnItemClickListener(object : FlowAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, item: String, selected: Int) {
                // 1 表示选中
                if (selected == 1) {
                    remarkSet.add(item)
                } else {
                    remarkSet.remove(item)
                }
            }

        })
        // The close icon and the view element in the panel both hide the panel and close the
        // keyboard, keeping the reasons until the next open clears them.
        iv_exit.setOnClickListener {
            mBinding.flCancel.setVisible(false)
            KeybordUtil.closeKeybord(requireActivity())
            setAnimation(false)
        }

        view.setOnClickListener {
            mBinding.flCancel.setVisible(false)
            KeybordUtil.closeKeybord(requireActivity())
            setAnimation(false)
        }
        // Keeps the counter in step with the text, e.g. 12 characters show "12/100".
        et_content.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val length = et_content.text.length
                tv_input.text = "${length}" + "/100"
            }

            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })
        // getReason returns an empty string and shows a toast when no reason is ticked, so the
        // panel stays open and the callback is not called.
        tv_sure.setOnClickListener {
            if (getReason().length == 0) return@setOnClickListener
            mBinding.flCancel.setVisible(false)
            KeybordUtil.closeKeybord(requireActivity())
            setAnimation(false)
            onClick?.dialogClick(getReason())
        }
        setSoftKeyHight()
    }

    private var softKeyListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Removes the previous layout listener before adding a new one, so opening the panel several
     * times leaves only one listener on rlParent.
     */
    private fun setSoftKeyHight() {
        softKeyListener?.let { mBinding.rlParent.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        softKeyListener = object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Layout callbacks can arrive after the fragment is detached; requireContext and
                // resources below need it attached.
                if (!isAdded) return
                val r = Rect()
                val activity = activity
                val rootView = activity?.findViewById<ViewGroup>(android.R.id.content)
                rootView?.getWindowVisibleDisplayFrame(r)
                // 全屏高度
                val screenHeight = rootView?.height ?: return
                // Height of the visible window area; what the keyboard covers is the root height
                // minus this.
                val a = r.bottom - r.top
                // 计算差得键盘高度
                val heightDifference = screenHeight - a
                val statusBarHeight: Int = StatusBarUtil.getStatusBarHeight(requireContext())
                val fiftyDp =
                    resources.getDimensionPixelSize(R.dimen.dp_50)
                val params = mBinding.flCancel.layoutParams as FrameLayout.LayoutParams
                // With no covered area the panel sits at the bottom; otherwise it is lifted by the
                // covered height less the dp_50 dimension and the status bar, e.g. 2000 minus 1200
                // visible gives 800, and with 150 and 60 px the margin is 590.
                if (heightDifference == 0) {
                    //清除高度
                    params.bottomMargin = 0
                } else {
                    //设置高度
                    params.bottomMargin = heightDifference - fiftyDp - statusBarHeight
                }
                mBinding.flCancel.layoutParams = params
            }
        }
        mBinding.rlParent.viewTreeObserver.addOnGlobalLayoutListener(softKeyListener)
    }

    /**
     * Joins every ticked reason and then the typed text, each followed by ";", and cuts the final
     * ";". Ticked A and B with typed "late" gives "A;B;late". Typed text alone is ignored: with
     * nothing ticked it toasts and returns "".
     */
    fun getReason(): String {
        val sb = StringBuffer()
        if (remarkSet.size <= 0) {
            toast(getString(R.string.cancel_reason))
            return ""
        }
        for (x in remarkSet) {
            sb.append("$x" + ";")
        }
        val flCancel = mBinding.flCancel
        val et_reason = flCancel.findViewById<EditText>(R.id.et_reason)
        if (et_reason.text.toString().isNotEmpty()) {
            sb.append("${et_reason.text}" + ";")
        }

        return sb.toString().substring(0, sb.toString().length - 1)
    }


    /**
     * Callback for the confirmed cancel, receiving the semicolon-joined reason from getReason.
     */
    public interface onDialogClick {
        fun dialogClick(reason: String)
    }

    /**
     * true attaches the loaded animation to the panel; false attaches it and then clears it at
     * once.
     */
    fun setAnimation(boo: Boolean) {
        val loadAnimation = AnimationUtils.loadAnimation(requireActivity(), R.anim.dialog_enter)
        if (boo) {
            mBinding.flCancel.animation = loadAnimation
        } else {
            mBinding.flCancel.animation = loadAnimation
            mBinding.flCancel.clearAnimation()
        }
    }

    public fun setonDialogClick(onClick: onDialogClick) {
        this.onClick = onClick
    }

}
