/*
 * Shows one waybill's details: two tabs backed by a logistics fragment and a waybill-detail
 * fragment, plus a header with the bill code, status and one party's name, phone and city. It also
 * offers buttons to dial, copy, share, claim or contact customer service. Fields injected by
 * ARouter before initSetup drive the screen: the ListBean goes to both fragments,
 * selectedTabPosition picks receiver or sender, and showNextDay hides the claim button. Public
 * setters and getters let other code fill the header and read the fare type and tab choice.
 * EventBus registration in initSetup is paired with unregistration in onDestroy.
 */
package com.obreno.thacustomer.ui.activity

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.obreno.thacustomer.R
import com.obreno.thacustomer.adapter.ExpressViewPageAdapter
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.bean.ListBean
import com.obreno.thacustomer.bean.WaybillDetailBean
import com.obreno.thacustomer.databinding.ActivityExpressDetailBinding
import com.obreno.thacustomer.eventbus.ProcessEvent
import com.obreno.thacustomer.ui.fragment.LogisticsFragment
import com.obreno.thacustomer.ui.fragment.WaybillDetailFragment
import com.obreno.thacustomer.uitls.ShareUtil
import com.obreno.thacustomer.uitls.UtilClipBoard

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ExpressDetailActivity : BizActivity<BizViewModel, ActivityExpressDetailBinding>() {

    private lateinit var viewPagerAdapter: ExpressViewPageAdapter
    /**
     * fragmentList and titleList are parallel lists, so index i of each must describe the same
     * page.
     */
    private val fragmentList: ArrayList<Fragment> = arrayListOf()
    private val titleList: ArrayList<String> = arrayListOf()

    @JvmField
    var waybillItemBean: ListBean? = ListBean()

    @JvmField
    var showNextDay: Boolean = true

    @JvmField
    var showFare: Int = 0

    @JvmField
    var selectedTabPosition: Int = 1 // 1 收件人,否则发件人
    override fun providerVMClass() = BizViewModel::class.java

    override fun layoutId() = R.layout.activity_express_detail

    override fun initSetup() {
        mBinding.toolbar.finish(this)
        mBinding.toolbar.setTitle(getString(R.string.Waybill_details))
        // Registration requires at least one @Subscribe method; the ProcessEvent handler below
        // supplies it.
        EventBus.getDefault().register(this)
        initData()
        initListener()
    }

    private fun initData() {
        // Tab order here, logistics then waybill, matches the order of the fragments and titles
        // added below.
        var tab = mBinding.tablayout.newTab().apply {
            setText(getString(R.string.logistics_info))
        }
        mBinding.tablayout.addTab(tab)
        tab = mBinding.tablayout.newTab().apply {
            setText(getString(R.string.Waybill_info))
        }
        mBinding.tablayout.addTab(tab)
        //添加Fragment
        fragmentList.add(LogisticsFragment.newInstance(waybillItemBean))
        fragmentList.add(WaybillDetailFragment.newInstance(waybillItemBean))
        //初始化标题
        titleList.add(getString(R.string.logistics_info))
        titleList.add(getString(R.string.Waybill_info))
        //设置viewpager的数据适配器
        viewPagerAdapter = ExpressViewPageAdapter(
            supportFragmentManager,
            fragmentList, titleList
        )
        mBinding.viewPager.adapter = viewPagerAdapter
        mBinding.tvCopy.setText(getString(R.string.billcode1) + waybillItemBean?.billcode)
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        if (!showNextDay){
            mBinding.tvClaim.visibility = View.INVISIBLE
        }
    }

    /**
     * TabLayout.setupWithViewPager rebuilds the tabs from the adapter, which is why the adapter
     * must be set in initData before this runs.
     */
    private fun initListener() {
        mBinding.viewPager.setNoScroll(false)
        //关联tablLayout与viewPager
        mBinding.tablayout.setupWithViewPager(mBinding.viewPager)
        //右上角-拨打客服电话
        mBinding.toolbar.setRightImageMenu(R.mipmap.callcenter) {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "020000000"))
            startActivity(intent)
        }
        mBinding.tvPhone.setOnClickListener {
            // ACTION_DIAL only opens the dialer with the number filled in, and an empty or blank
            // field skips it.
            val number: String = mBinding.tvPhone.text.toString().trim()
            if (!TextUtils.isEmpty(number)) {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
                startActivity(intent)
            }
        }
        mBinding.tvCopy.setOnClickListener {
            // When the bean or its bill code is null, the tap does nothing and shows no toast.
            if (waybillItemBean != null && waybillItemBean?.billcode != null) {
                UtilClipBoard.copy(waybillItemBean?.billcode)
                toast(getString(R.string.copy_success))
            }
        }

        mBinding.tvShare.setOnClickListener {
            ShareUtil.shareText(
                this,
                "${getString(R.string.waybill_query)}\n" +
                        "https://www.express.example/index/query/gzquery.html?bills=${waybillItemBean?.billcode}",
                ""
            )
        }

        // The claim screen receives the bill code with Paste set to false.
        mBinding.tvClaim.setOnClickListener {
            ARouter.getInstance().build("/activity/Claim")
                .withBoolean("Paste", false)
                .withString("Waybill", waybillItemBean?.billcode)
                .withTransition(R.anim.fragment_fade_enter,R.anim.fragment_fade_exit)
                .navigation()
        }

        mBinding.tvService.setOnClickListener {
            ARouter.getInstance().build("/activity/CustomerService")
                .withString("billcode", waybillItemBean?.billcode)
                .withTransition(R.anim.fragment_fade_enter,R.anim.fragment_fade_exit)
                .navigation()
        }
    }

    /**
     * When showNextDay is false, the argument is ignored and the button stays INVISIBLE, so
     * callers cannot reveal it.
     */
    fun setNextDayCompensationVisibility(visibility: Int) {
        if (!showNextDay){
            mBinding.tvClaim.visibility = View.INVISIBLE
        }else{
            mBinding.tvClaim.visibility = visibility
        }
    }


    fun setStatusText(status: String) {
        mBinding.tvStatus.text = status
    }

    /**
     * For example, selectedTabPosition 1 shows receiver fields, while 0 or 2 shows sender fields.
     */
    fun setWaybillText(bean: WaybillDetailBean) {
        if (selectedTabPosition == 1) {
            mBinding.tvName.text = bean.receiver
            mBinding.tvPhone.setText(bean.receiverPhone)
            mBinding.tvAddress.text = bean.receiverCityName
        } else {
            mBinding.tvName.text = bean.sender
            mBinding.tvPhone.setText(bean.senderPhone)
            mBinding.tvAddress.text = bean.senderCityName
        }
    }

    /**
     * Every ProcessEvent hides the claim button, whatever its content. The default posting-thread
     * delivery means it must be posted from the main thread, since it changes a view.
     */
    @Subscribe
    fun setNextDayCompensationVisibility(event: ProcessEvent) {
        setNextDayCompensationVisibility(View.INVISIBLE)
    }




    /**
     * Returns the injected showFare, which is 0 when no extra was passed.
     */
    fun getFareType() :Int{
        return showFare
    }



    /**
     * Unregistering here stops events from reaching the destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Returns 1 when the header shows the receiver.
     */
    fun getSelectedTabPosition() :Int{
        return selectedTabPosition
    }
}
