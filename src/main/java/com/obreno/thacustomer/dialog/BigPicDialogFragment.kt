/*
 * Shows a single image from a URL across the whole dialog. newInstance puts the URL into the
 * arguments under the "URL" key, and onCreate reads it. initViewAndData loads it with Glide, and
 * tapping the image closes the dialog.
 */
package com.obreno.thacustomer.dialog

import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.obreno.thacustomer.R
import com.obreno.thacustomer.views.BaseDialogFragment

class BigPicDialogFragment : BaseDialogFragment() {

    private var mContentIv: ImageView? = null
    val URL = "URL"
    var url = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The non-null assertion throws if arguments exist without this key. Create the
            // fragment through newInstance, which always sets it.
            url = it.getString(URL)!!
        }
    }

    override fun getWidthPercentSize(): Float {
        return 1F
    }

    override fun getHeightPercentSize(): Float {
        return 1F
    }


    override fun initViewAndData(savedInstanceState: Bundle?) {
        mContentIv = findViewById(R.id.iv_content)
        context?.let {
            // The load is skipped when the url is empty or the fragment has no context. The view
            // then keeps its layout content.
            mContentIv?.takeIf { !TextUtils.isEmpty(url) }?.let { it1 ->
                Glide.with(it).load(url).into(
                    it1
                )
            }
        }

        mContentIv?.setOnClickListener {
            dismiss()
        }
    }


    companion object {
        fun newInstance(url: String): BigPicDialogFragment {
            val args = Bundle()
            val fragment = BigPicDialogFragment()
            args.putString(fragment.URL, url)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_big_pic
    }
}
