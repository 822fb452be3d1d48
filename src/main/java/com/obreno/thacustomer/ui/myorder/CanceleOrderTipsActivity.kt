/*
 * Lets the user pick cancellation reasons from six preset tags and optionally type extra text,
 * then returns them to the caller. Tag toggles from the flow adapter keep remarkSet in step with
 * the current selection. The text watcher keeps a live length counter. Pressing cancel calls
 * getReason, which joins the selected tags and the typed text into one string. That string is sent
 * back as the "reason" extra with RESULT_OK. Leaving by the exit button finishes without setting a
 * result.
 */
package com.obreno.thacustomer.ui.myorder

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.obreno.baselib.toast
import com.obreno.thacustomer.R
import com.obreno.thacustomer.adapter.FlowAdapter
import com.obreno.thacustomer.bean.FlowBean
import com.obreno.thacustomer.databinding.ActivityCanceleOrderTipsBinding
import com.obreno.thacustomer.uitls.KeybordUtil
import com.obreno.thacustomer.uitls.StatusBarUtil

/**
 * <p>description：取消订单原因的页面
 */
class CanceleOrderTipsActivity : AppCompatActivity() {

    private var mBinding: ActivityCanceleOrderTipsBinding? = null
    private var mFlowAdapter: FlowAdapter? = null

    /**
     * mutableSetOf keeps insertion order, so reasons come out in the order they were picked, and
     * repeated picks of the same tag are stored once.
     */
    private val remarkSet = mutableSetOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView<ActivityCanceleOrderTipsBinding>(this, R.layout.activity_cancele_order_tips)
        initSetup()
    }

    private fun initSetup() {
        val tipList = java.util.ArrayList<FlowBean>()
        tipList.add(FlowBean(getString(R.string.dont_send)))
        tipList.add(FlowBean(getString(R.string.erro_info)))
        tipList.add(FlowBean(getString(R.string.erro_pakkage)))
        tipList.add(FlowBean(getString(R.string.edit_time)))
        tipList.add(FlowBean(getString(R.string.erro_fee)))
        tipList.add(FlowBean(getString(R.string.other)))
        this@CanceleOrderTipsActivity.let {
            mFlowAdapter = FlowAdapter(it, tipList, 2)
        }
        mBinding?.flContent?.adapter = mFlowAdapter
        mFlowAdapter?.setOnItemClickListener(object : FlowAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: String, status: Int) {
                // Status 1 means the tag is now selected; any other status removes it, so
                // deselecting an unselected tag is a no-op.
                if (status == 1) {
                    remarkSet.add(data)
                } else {
                    remarkSet.remove(data)
                }
            }
        })
        mBinding?.ivExit?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                KeybordUtil.closeKeybord(this@CanceleOrderTipsActivity)
                finish()
            }
        })
        mBinding?.etReason?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val temp = mBinding?.etReason?.text?.length
                // Shows the current length against 100, e.g. "37/100".
                mBinding?.tvInput?.text = "${temp}/100"
            }
        })
        mBinding?.tvCancel?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // An empty result means no tag was selected; getReason has already shown the
                // toast, so the screen stays open.
                if (getReason().isEmpty()) {
                    return
                }
                KeybordUtil.closeKeybord(this@CanceleOrderTipsActivity)
                val intent = Intent()
                intent.putExtra("reason", getReason())
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
        val r = Rect()
        val contentView = window.findViewById<View>(Window.ID_ANDROID_CONTENT) as ViewGroup
        contentView.getWindowVisibleDisplayFrame(r)
        val height = r.bottom - r.top
        val totalHeight = contentView.height
        val statusHeight = StatusBarUtil.getStatusBarHeight(this@CanceleOrderTipsActivity)
        val bottom = resources.getDimensionPixelSize(R.dimen.dp_50)
        // The cast assumes clParent sits inside a FrameLayout; its bottom margin is set to the
        // dp_50 dimension.
        val layoutParams = mBinding?.clParent?.layoutParams as FrameLayout.LayoutParams
        layoutParams.bottomMargin = bottom
        mBinding?.clParent?.layoutParams = layoutParams
        // The window is stretched to full width and to the content view's height as measured at
        // this point.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, totalHeight)
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE

    }

    fun getReason(): String {
        val sb = StringBuffer()
        // At least one tag is required; typed text alone is not enough to produce a reason.
        if (remarkSet.size > 0) {
            for (item in remarkSet) {
                sb.append(item + ";")
            }
        } else {
            toast(getString(R.string.cancel_reason))
            return ""
        }
        if (mBinding?.etReason?.text.toString().isNotEmpty()) {
            sb.append("${mBinding?.etReason?.text.toString()};")
        }
        // Each part ends with ";" and the last one is trimmed. For example, tags A and B plus the
        // text "late" give "A;B;late;", which becomes "A;B;late".
        return sb.toString().substring(0, sb.toString().length - 1)
    }
}
