/*
 * A two-tab horizontal toggle whose two TextViews are created in code by every constructor. The
 * selected flag on each view drives its selector drawables and text colors. Clicks compare the
 * tab's text with the last reported value and notify the listener only when they differ.
 */
package com.obreno.thacustomer.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import com.obreno.thacustomer.R

/**
 * These top-level constants are the position codes passed to the listener and to setTitleStatus.
 */
const val LEFT = 1
const val RIGHT = 2

/**
 * 自定tab样式的
 */
class OvalTabLayout : LinearLayout {
    private var leftTv: TextView? = null
    private var rightTv: TextView? = null
    /**
     * Holds text, not a position, so the check depends on the two titles being different.
     */
    private var selectedValue: String? = null//已选中的值
    var selectTabListener: OnSelectTabListener? = null

    constructor(context: Context) : super(context) {
        addViewChild(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addViewChild(context)

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        addViewChild(context)

    }

    private fun addViewChild(context: Context) {

        leftTv = TextView(context)// 按钮1
        rightTv = TextView(context)// 按钮2
        addView(leftTv)
        addView(rightTv)

        orientation = HORIZONTAL



        leftTv!!.text = context.getText(R.string.my_send)//默认是取第一个的值
        rightTv!!.text = context.getText(R.string.my_receive)

        // Seeding this with the left text means a first click on the left tab does not fire the
        // callback.
        selectedValue = leftTv!!.text.toString()

        // The dimension is read in pixels and applied as pixels, so the text is not scaled twice.
        leftTv?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelOffset(R.dimen.sp_14).toFloat())
        rightTv?.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelOffset(R.dimen.sp_14).toFloat())


        leftTv?.paint?.isFakeBoldText = true
        rightTv?.paint?.isFakeBoldText = true


        leftTv!!.setBackgroundResource(R.drawable.tb_outcome_selector)
        rightTv!!.setBackgroundResource(R.drawable.tb_income_selector)

        // The color state list is taken from a drawable-folder resource and follows each view's
        // selected state.
        leftTv!!.setTextColor(resources.getColorStateList(R.drawable.tb_text_selector))
        rightTv!!.setTextColor(resources.getColorStateList(R.drawable.tb_text_selector))

        // 默认第一个被选中
        leftTv!!.setOnClickListener {
            val name = leftTv?.text.toString().trim()// 获取当前选择的值
            setTitleStatus(LEFT)
            // Without a listener, selectedValue is not updated. For example, clicking right before
            // a listener is set, then setting one and clicking right again, still fires the
            // callback.
            if (selectTabListener != null && selectedValue != null) {
                // Titles changed through setLeftTitle or setRightTitle are compared as they are.
                // So after renaming the left tab, a click on it fires even if the left tab was
                // already selected.
                if (selectedValue == name) {
                    // 若相同则不会回调出去(用户重复点击同一个选项)
                } else {
                    selectTabListener!!.onSelectListener(LEFT, leftTv)
                    selectedValue = name
                }
            }

        }
        rightTv!!.setOnClickListener {
            val name = rightTv?.text.toString().trim()
            setTitleStatus(RIGHT)
            if (selectTabListener != null && selectedValue != null) {
                if (selectedValue == name) {
                    // 若相同则不会回调出去(用户重复点击同一个选项)
                } else {
                    selectTabListener!!.onSelectListener(RIGHT, rightTv)
                    selectedValue = name
                }
            }
        }

        // The visual state starts on the left, matching selectedValue.
        setTitleStatus(LEFT)


    }


    /**
     * selectItem: 1 (LEFT) 代表左边
     * selectItem: 2 (RIGHT) 代表右边
     */
    private fun setTitleStatus(selectItem: Int) {

        // Values other than LEFT and RIGHT leave both tabs unchanged.
        if (selectItem == LEFT) {
            leftTv!!.isSelected = true
            rightTv!!.isSelected = false
        } else if (selectItem == RIGHT) {
            leftTv!!.isSelected = false
            rightTv!!.isSelected = true
        }


    }

    /**
     * Sets the same property as direct assignment, and null disables the callbacks.
     */
    fun setOnSelectTabListener(listener: OnSelectTabListener?) {
        selectTabListener = listener
    }

    /**
     * 设置左端标题
     *
     * @param text
     */
    fun setLeftTitle(text: String?) {
        leftTv!!.text = text
    }

    /**
     * 设置右端标题
     *
     * @param text
     */
    fun setRightTitle(text: String?) {
        rightTv!!.text = text
    }

    /**
     * 标签点击的时候点击事件监听
     */
    interface OnSelectTabListener {

        /**
         * 标签被点击的时候后的点击事件
         *
         * @param position 选中的Tab的位置(1:左边 2:右边)
         * @param tv       当前选择的textview
         */
        fun onSelectListener(position: Int, tv: TextView?)
    }


}
