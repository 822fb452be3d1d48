/*
 * Shows the orders just placed and lets the user tick some or all of them and print labels for the
 * ticked ones. initSetup runs initView, initData and initListener in that order, and initData must
 * create the adapter first: initListener attaches the row listener through mAdapter?., so it is
 * skipped while the adapter is null. The OrderBean objects in orderList are shared with the
 * adapter. Their visibility and isChecked fields are changed in place, and each change is followed
 * by a notify call. printList is rebuilt from isChecked before every print, and going back posts
 * OrderEvent(1) on the default EventBus.
 */
package com.obreno.thacustomer.ui.activity

import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.CheckBox

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.obreno.thacustomer.R
import com.obreno.thacustomer.adapter.OrderResultAdapter
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.base.BizViewModel
import com.obreno.thacustomer.bean.OrderBean
import com.obreno.thacustomer.bean.PrintLabel
import com.obreno.thacustomer.databinding.ActivityOrderResultBinding
import com.obreno.thacustomer.eventbus.OrderEvent
import com.obreno.thacustomer.uitls.DateUtil
import com.obreno.thacustomer.uitls.LogUtils
import com.obreno.thacustomer.uitls.OnMultiClickListener
import com.obreno.thacustomer.uitls.PrintOrderLabeslUtil

import org.greenrobot.eventbus.EventBus

class OrderResultActivity : BizActivity<BizViewModel, ActivityOrderResultBinding>() {

    /**
     * Selection-mode state, switched between GONE and VISIBLE by the print menu and copied into
     * every order and into the select-all row.
     */
    private var visibility = View.GONE
    private var mAdapter: OrderResultAdapter? = null
    // Filled from the "OrderResultData" intent extra by the ARouter injector
    @JvmField
    var orderList: ArrayList<OrderBean> = ArrayList()
    /**
     * Holds the orders whose isChecked is true. It is rebuilt in setBackground and again just
     * before printing, so print() always works on the current selection.
     */
    private var printList: ArrayList<OrderBean> = ArrayList()
    override fun providerVMClass(): Class<BizViewModel> = BizViewModel::class.java
    override fun initSetup() {
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        mBinding.apply {
            toolbar.setTitle(getString(R.string.ordered_success))
            toolbar.setRightImageMenu(R.mipmap.order_print, View.OnClickListener {
                // With an empty list, tapping the print icon changes nothing.
                if (orderList.size != 0) {
                    if (visibility == View.VISIBLE) {
                        visibility = View.GONE
                    } else if (visibility == View.GONE) {
                        visibility = View.VISIBLE
                    }
                    // The mode is stored on every bean before the full rebind below.
                    for (index in orderList.indices) {
                        orderList[index].visibility = visibility
                    }
                    mAdapter?.notifyDataSetChanged()
                    rlCheck.visibility = visibility
                }
            })
            toolbar.backView.setOnClickListener { onBackPressed() }
        }
    }

    private fun initData() {
        mBinding.apply {
            // Nothing is set up for an empty list, so mAdapter stays null and the row listener in
            // initListener is never attached.
            if (orderList.size > 0) {
                mAdapter = OrderResultAdapter(orderList)
                rv.layoutManager = LinearLayoutManager(this@OrderResultActivity)
                rv.adapter = mAdapter
                // The booking number comes from the first order only, for example
                // "<booking_no>:<pickUpId>".
                tvOrderNum.text = StringBuilder(getString(R.string.booking_no)).append(":").append(orderList[0].pickUpId)
                val feeMsg1 = getString(R.string.feeMsg1)
                val feeMsg2 = getString(R.string.feeMsg2)
                val feeMsg3 = getString(R.string.feeMsg3)
                val c = DateUtil.getTimeShort()
                // Keeps the first five characters. If getTimeShort returns "14:30:05", s is
                // "14:30", and a result shorter than five characters would make substring throw.
                val s = c.substring(0, 5)
                val time = s + " - " + DateUtil.getUpHour("HH:mm", 1)
                val outletsPhone = orderList[0].outletsPhone

                if (!TextUtils.isEmpty(outletsPhone)) {
                    val phone = String.format(feeMsg3, time)
                    val value = feeMsg2 + outletsPhone + "\n" + phone
                    // The span covers only the phone number. With a feeMsg2 of 10 characters and
                    // an 8-digit phone, it runs from 10 to 18.
                    val start = feeMsg2.length
                    val endIndex = feeMsg2.length + outletsPhone.length
                    mBinding.tvOrderMsg.text = getClickableSpan(value, start, endIndex, outletsPhone)
                    // Without LinkMovementMethod, the ClickableSpan from getClickableSpan would
                    // not react to taps.
                    mBinding.tvOrderMsg.movementMethod = LinkMovementMethod.getInstance()
                    // Taps elsewhere on the text also open the dialer with the same number.
                    mBinding.tvOrderMsg.setOnClickListener {
                        //用intent启动拨打电话
                        val intent = Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:$outletsPhone"))
                        startActivity(intent)
                    }
                } else {
                    // Without a phone, only the formatted time message is shown.
                    tvOrderMsg.text = StringBuilder().append(String.format(feeMsg3, time))
                }
            }
        }
    }

    private fun initListener() {
        mBinding.apply {
            // Select-all copies the box's new state to every order. With 3 orders the button then
            // reads "<print>(3)" in red, or "<print>(0)" in gray when the box is cleared.
            cbDefault.setOnClickListener {
                val isChecked = cbDefault.isChecked
                for (index in orderList.indices) {
                    orderList[index].isChecked = isChecked
                }
                mAdapter?.notifyDataSetChanged()
                if (isChecked) {
                    tvConfirm.background = resources.getDrawable(R.drawable.new_but_red_gradual_bg)
                    tvConfirm.text = StringBuilder().append(getString(R.string.print)).append("(").append(orderList.size).append(")")
                } else {
                    tvConfirm.background = resources.getDrawable(R.drawable.new_but_gray_gradual_bg)
                    tvConfirm.text = StringBuilder().append(getString(R.string.print)).append("(").append(0).append(")")
                }

            }
        }

        // Handles the per-row checkbox. The view's checked state is read after the tap and copied
        // into the matching bean.
        mAdapter?.setOnItemChildClickListener(com.chad.library.adapter.base.listener.OnItemChildClickListener { _, view, position ->
            val id = view.id
            if (R.id.cb_default == id) {
                val isChecked = (view as CheckBox).isChecked

                var childAt = orderList[position]
                childAt.isChecked = isChecked
                mAdapter?.notifyItemChanged(position)
                if (isChecked) {
                    // Counts the ticked orders so select-all stays ticked only when every order is
                    // ticked. For example, 2 ticked out of 3 gives setBackground(false).
                    var tag = 0
                    for (index in orderList.indices) {
                        if (orderList[index].isChecked) {
                            tag++
                        }
                    }
                    if (tag == orderList.size) {
                        setBackground(true)
                    } else {
                        setBackground(false)
                    }
                } else {
                    setBackground(false)
                }
            }
        })

        mBinding.tvConfirm.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                //打印
                printList.clear()
                for (index in orderList.indices) {
                    if (orderList[index].isChecked) printList.add(orderList[index])
                }
                // Nothing selected, so only a hint toast is shown.
                if (printList.size == 0) {
                    toast(getString(R.string.select_order_tips))
                } else {
                    // Any exception thrown while printing is only logged, and the screen stays as
                    // it is.
                    try {
                        print()
                    } catch (e: Exception) {
                        LogUtils.e("------------->" + e.toString())
                    }
                }
            }
        })
    }

    /**
     * Syncs the select-all box to b, then recounts the ticked orders into printList and shows that
     * count on the button, red when at least one is ticked and gray otherwise. Setting isChecked
     * from code does not fire cbDefault's click listener, so the loop that changes every order
     * does not run here.
     */
    private fun setBackground(b: Boolean) {
        mBinding.cbDefault.isChecked = b
        printList.clear()
        var tag = 0
        for (index in orderList.indices) {
            if (orderList[index].isChecked) {
                tag++
                printList.add(orderList[index])
            }
        }
        if (tag > 0) {
            mBinding.tvConfirm.background = resources.getDrawable(R.drawable.new_but_red_gradual_bg)
        } else {
            mBinding.tvConfirm.background = resources.getDrawable(R.drawable.new_but_gray_gradual_bg)
        }
        mBinding.tvConfirm.text = StringBuilder().append(getString(R.string.print)).append("(").append(tag).append(")")


    }

    /**
     * Builds one PrintLabel per selected order. billCode and orderId are copied only when
     * non-empty, so otherwise the PrintLabel keeps its own defaults.
     */
    private fun print() {
        //打印
        val printLabels: ArrayList<PrintLabel> = ArrayList()
        for (index in printList.indices) {
            var printLabel = PrintLabel()
            if (!TextUtils.isEmpty(printList[index].mailNo)) {
                printLabel.billCode = printList[index].mailNo
            }
            if (!TextUtils.isEmpty(printList[index].orderId)) {
                printLabel.orderId = printList[index].orderId
            }
            printLabel.apply {
                // The sender name carries the sender's phone on a second line.
                senderName = StringBuilder().append(printList[index].sender).append("\n").append(printList[index].sendPhone).toString()
                senderPhone = printList[index].sendPhone
                senderAddr = printList[index].sendAddress
                receiverName = printList[index].receive
                receiverPhone = printList[index].receivePhone
                receiverAddr = printList[index].receiverAddress
            }
            printLabels.add(printLabel)
        }
        // The finished label list is handed to PrintOrderLabeslUtil through initViewsOne.
        var printUtil = PrintOrderLabeslUtil(this@OrderResultActivity)
        printUtil.initViewsOne(printLabels)
    }

    /**
     * Underlines the range [start, end), colors it blue and makes it open the dialer for
     * outletsPhone. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge unstyled.
     */
    private fun getClickableSpan(value: String, start: Int, end: Int, outletsPhone: String): SpannableString {
        val span = SpannableString(value)
        span.setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:$outletsPhone"))
                startActivity(intent)
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(ForegroundColorSpan(resources.getColor(R.color.clr_2196f3)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The event is posted after the default back handling, and finish() closes the screen.
        EventBus.getDefault().post(OrderEvent(1))
        finish()
    }

    override fun layoutId(): Int = R.layout.activity_order_result
}
