/*
 * A modal loading dialog that plays a frame animation taken from an image's background. onCreate,
 * which runs on the first show, binds the views and queues the animation start. show also starts
 * the animation and styles the window as a centered square of 150 dp with a dim of 0.5. dismiss
 * stops the animation.
 */
package com.obreno.thacustomer.views

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obreno.baselib.utils.DensityUtils
import com.obreno.thacustomer.R

/**
 * 自定义Loading
 */
class MyLoadingDialog : Dialog {
    private var mAnimation: AnimationDrawable? = null
    private var iv_loading: ImageView? = null
    private var tv_tips: TextView? = null//建议语

    constructor(context: Context) : super(context, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar) {

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.widget_loading_dialog)
        setCanceledOnTouchOutside(false)
        tv_tips = findViewById(R.id.loading_tips)
        iv_loading = findViewById(R.id.iv_loading_dialog)
        // The layout's image background must be an AnimationDrawable, otherwise this cast throws.
        mAnimation = iv_loading?.background as AnimationDrawable

        // The start is posted so it runs after the view is attached. An OutOfMemoryError is
        // swallowed and the dialog is left without animation.
        iv_loading?.post(object : Runnable {
            override fun run() {
                if (mAnimation != null) {
                    try {
                        mAnimation?.start()
                    } catch (e: OutOfMemoryError) {

                    }
                }
            }
        })

    }


    /**
     * By default, taps outside do not dismiss the dialog.
     */
    fun showLoading(cancelOnTouch: Boolean = false) {
        setCanceledOnTouchOutside(cancelOnTouch)
        this@MyLoadingDialog.show()
    }

    /**
     * tv_tips is bound in onCreate, so tips set before the first show are dropped.
     */
    fun setLoadingTips(tips: String) {
        tv_tips?.run {
            text = tips
        }
    }

    override fun show() {
        super.show()
        iv_loading?.post { mAnimation?.start() }

        window?.run {
            val layoutParams = attributes
            layoutParams.dimAmount = 0.5f
            layoutParams.width = DensityUtils.dp2px(150)
            layoutParams.height = DensityUtils.dp2px(150)

            setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_white_radius_10))

            layoutParams.gravity = Gravity.CENTER
        }

    }


    override fun dismiss() {
        super.dismiss()
        if (mAnimation != null) {
            if (mAnimation != null) {
                mAnimation?.stop()
            }
            iv_loading?.clearAnimation()
            // Only a request to the VM; it is issued when an animation was bound.
            System.gc()
        }
    }
}
