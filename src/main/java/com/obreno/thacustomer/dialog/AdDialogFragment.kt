/*
 * Shows a dialog holding a swipeable image banner built from a list of BannerBean items.
 * newInstance stores the list in the arguments Bundle under the "ad" key, and onCreate reads it
 * back. initViewAndData then copies each item's fimg into urls, hands that list to the banner, and
 * loads the image for each shown position with Glide. Tapping an item opens the in-app web page
 * route with its furl, unless its content type is "0" or its furl is empty.
 */
package com.obreno.thacustomer.dialog

import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.obreno.thacustomer.App
import com.obreno.thacustomer.R
import com.obreno.thacustomer.bean.BannerBean
import com.obreno.thacustomer.bean.PureWebBean
import com.obreno.thacustomer.uitls.ScreenUtils
import com.obreno.thacustomer.views.BaseDialogFragment
import com.obreno.thacustomer.views.RecyclerViewBanner

class AdDialogFragment : BaseDialogFragment() {

    private var mClearIv: ImageView? = null
    private var banner: RecyclerViewBanner? = null
    /**
     * This key is shared by newInstance, which writes the list, and onCreate, which reads it.
     */
    private val AD = "ad"
    /**
     * Filled in bannerList order, so a banner position indexes the same item in both lists.
     */
    private val urls = ArrayList<String>()
    private var bannerList = ArrayList<BannerBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If there are no arguments, bannerList stays empty and the banner gets no data.
            bannerList = it.getSerializable(AD) as ArrayList<BannerBean>
        }
    }

    override fun getWidthPercentSize(): Float {
        return 0.8f
    }

    override fun getHeightPercentSize(): Float {
        // The height fraction follows the screen's aspect ratio. For example, on a 1080x1920
        // screen it is 1080/1920 × 0.8 + 0.15 = 0.6.
        return ScreenUtils.getScreenWidth(App.instance).toFloat() / ScreenUtils.getScreenHeight(App.instance) * 0.8f + 0.15F
    }


    override fun initViewAndData(savedInstanceState: Bundle?) {
        mClearIv = findViewById(R.id.iv_clear)
        banner = findViewById(R.id.banner)

        mClearIv?.setOnClickListener { dismiss() }
        if (bannerList.size > 0) {
            for (datum in bannerList) urls.add(datum.fimg)
            banner?.setRvBannerData(urls)
        }
        // The banner calls this for each position, passing the ImageView to fill. The placeholder
        // shows until the load finishes.
        banner?.setOnSwitchRvBannerListener { position, imageView ->
            run {
                Glide.with(requireActivity()).load(urls[position]).placeholder(R.mipmap.error)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView)
            }
        }

        banner?.setOnRvBannerClickListener { index ->
            if (bannerList.size > 0) {
                val bean = bannerList[index]
                val fimg = bean.fimg
                val fstate = bean.fstate
                val content = bean.fcontentType
                val furl = bean.furl
                // Only items whose content type is not "0" and that have a non-empty furl lead
                // anywhere. Any other tap does nothing.
                if ("0" != content) {
                    if (!TextUtils.isEmpty(furl)) {
                        val pureWebBean = PureWebBean()
                        pureWebBean.url = furl
                        pureWebBean.title = getString(R.string.read)
                        // The web page receives the url and a fixed title through the
                        // "PureWebBean" extra.
                        ARouter.getInstance().build("/activity/PureWeb")
                            .withSerializable("PureWebBean", pureWebBean)
                            .navigation()
                    }
                }
            }
        }
    }


    companion object {
        fun newInstance(bannerList: ArrayList<BannerBean>): AdDialogFragment {
            val args = Bundle()
            val fragment = AdDialogFragment()
            args.putSerializable(fragment.AD, bannerList)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_ad
    }
}
