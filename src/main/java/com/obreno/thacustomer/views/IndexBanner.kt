/*
 * An auto-scrolling image banner built on ViewPager2, with a row of dot indicators underneath.
 * setBannerData is the only entry point: it tears down the previous pager, timer and dots, then
 * inflates the layout, binds a BannerAdapter, registers callbacks, builds the dots and starts a
 * Timer. The Timer runs on a background thread and only posts a message to MyHandler, which
 * advances the pager. Page changes then repaint the dots. The shared isContinue flag, set by
 * touches, pauses the timer's posts. onTimerDestroy stops the cycle.
 */
package com.obreno.thacustomer.views

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.viewpager2.widget.ViewPager2
import com.obreno.thacustomer.R
import com.obreno.thacustomer.adapter.BannerAdapter
import java.util.Timer
import java.util.TimerTask

/**
 *首页滚动广告
 */
class IndexBanner : LinearLayout {

    private var viewPager: ViewPager2? = null
    private var index: Int = 0
    private var mHandler: MyHandler? = null
    private var mList: MutableList<ImageView> = ArrayList()
    /**
     * Read on the Timer thread; written by touch callbacks on the UI side.
     */
    internal var isContinue: Boolean = true
    private var timer: Timer? = Timer()
    private var bannerAdapter: BannerAdapter? = null
    private var bgColor: Int = 0//控制根布局的背景颜色
    private var group: RadioGroup? = null
    private var data: MutableList<String> = ArrayList()//轮播图片的ID

    private var preIndex = 0
    private var rootHeight: Int = 0//整个广告的高度
    private var radiusDp: Int = 0//图片的四周背景圆角

    constructor(context: Context) : super(context) {


    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {


    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

    }


    /**
     * 传递banner的数据
     *
     * @param data
     * @param bgColor
     * @param radiusDp
     */
    fun setBannerData(data: ArrayList<String>, bgColor: Int, radiusDp: Int) {
        // Any exception during the rebuild is only printed; for example, an empty list throws
        // before the timer is started, so no switching happens.
        try {
            this@IndexBanner.data.clear()
            this@IndexBanner.data = ArrayList(data)
            this@IndexBanner.bgColor = bgColor
            this@IndexBanner.radiusDp = radiusDp
            mList.clear()
            group?.removeAllViews()//重新设置数据时候，之前的那个按钮要移除掉

            // The old timer and any queued messages are stopped first so they cannot advance the
            // new pager.
            mHandler?.removeMessages(1)
            mHandler?.removeCallbacksAndMessages(null)
            timer?.cancel()
            timer = null

            index = 0
            preIndex = 0
            // Needed because initView inflates into this view; without it a second call would
            // stack a second layout.
            removeAllViews()
            // The order matters: initData needs viewPager from initView, and addListener needs
            // bannerAdapter from initData.
            initView()
            initData()
            addListener()
            initRadioButton(data.size)
            startSwitch()
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    private fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_banner, this)
        val rlRoot = view.findViewById<RelativeLayout>(R.id.rlRoot)
        rlRoot.setBackgroundColor(bgColor)

        viewPager = findViewById(R.id.viewPager)
        // Keeps every page bound at once; ViewPager2 rejects 0 here.
        viewPager!!.offscreenPageLimit = data.size

        // viewPager速度优化
        try {
            val mScroller = FixedSpeedScroller(viewPager!!.context, AccelerateInterpolator())
            mScroller.setmDuration(200)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        group = findViewById(R.id.group)


    }


    private fun initData() {


        bannerAdapter = BannerAdapter(this.data)


        mList = ArrayList()
        viewPager!!.adapter = bannerAdapter
        // index was just reset to 0, so this keeps it 0.
        index %= data.size

        viewPager!!.currentItem = index
        // Handler() binds to the looper of the thread calling setBannerData, so page changes run
        // there rather than on the Timer thread.
        mHandler = MyHandler()
    }

    private fun addListener() {
        // Maps the raw position onto a dot; with 3 images, position 7 selects dot 1.
        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                this@IndexBanner.index = position
                setCurrentDot(index % this@IndexBanner.data.size)
            }
        })

        bannerAdapter!!.onItemTouchListener = (object : BannerAdapter.OnItemTouchListener {
            override fun onItemTouch(isContinues: Boolean) {
                this@IndexBanner.isContinue = isContinues

            }

        })
    }


    private fun startSwitch() {

        timer = Timer()
        // First tick after 3000 ms, then every 3500 ms; ticks are skipped while touched or when
        // there is a single image.
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                if (isContinue && data.size != 1) {
                    mHandler!!.sendEmptyMessage(1)
                }
            }
        }, 3000, 3500)

    }


    private inner class MyHandler : Handler() {
        override fun handleMessage(msg: Message) {
            // index only grows, so the pager position keeps increasing and the dot is chosen
            // modulo the image count.
            index++
            viewPager!!.currentItem = index
        }


    }


    /**
     * 创建小圆点
     *
     * @param len
     */
    private fun initRadioButton(len: Int) {
        // With a single image, no dot is added and the method returns before the first dot is
        // marked, leaving the group empty.
        for (i in 0 until len) {
            val imageView = ImageView(context)
            if (len == 1) {
                imageView.visibility = View.GONE
                return
            } else {
                imageView.setImageResource(R.drawable.banner_white)
                imageView.setPadding(20, 0, 0, 0)
                group!!.addView(imageView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                //默认设置成第一张图片被选择的样子
                group!!.getChildAt(0).isEnabled = false
            }

        }
        (group!!.getChildAt(0) as ImageView).setImageResource(R.drawable.banner_red)
    }

    /**
     * 设置当前位置
     *
     * @param index
     */
    private fun setCurrentDot(index: Int) {
        //首先得到指定位置的RadioButton
        if (group!!.getChildAt(index) != null) {
            (group!!.getChildAt(index)).isEnabled = false
            (group!!.getChildAt(index) as ImageView).setImageResource(R.drawable.banner_red)
        }

        //处理上一次的锁定，这里其实就是将上一个小圆点还原成原来样式
        if (group!!.getChildAt(preIndex) != null) {
            (group!!.getChildAt(preIndex)).isEnabled = true
            (group!!.getChildAt(preIndex) as ImageView).setImageResource(R.drawable.banner_white)
            // Updated only when the old dot exists. For example, with preIndex 0 and a new index
            // of 1, dot 1 turns red, dot 0 turns white, and preIndex becomes 1.
            preIndex = index
        }

    }

    internal var onTouchListener: OnTouchListener = @SuppressLint("ClickableViewAccessibility")
    object : OnTouchListener {

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                // Down and move pause auto-switching; any other action, such as up or cancel,
                // resumes it.
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> isContinue = false
                else -> isContinue = true
            }
            // With one image the event is consumed and the parent may still intercept later
            // events.
            if (data.size == 1) {
                parent.requestDisallowInterceptTouchEvent(false)
                return true
            }
            return false
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * The block runs only if a timer exists, and cancel refers to the Timer; queued handler
     * messages are left as they are.
     */
    fun onTimerDestroy() {
        timer?.run {
            preIndex = 0
            index = 0
            cancel()
            timer = null
        }
    }
}
