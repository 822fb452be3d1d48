/*
 * Feeds an endlessly scrolling banner. The item count is Integer.MAX_VALUE and each position wraps
 * onto the URL list by modulo, so the same images repeat. Glide loads each URL into the row's
 * image view with full disk caching. Pressing an image calls onItemTouchListener with false and
 * releasing it calls it with true, so the owner can stop automatic switching while the banner is
 * held.
 */
package com.obreno.thacustomer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.obreno.thacustomer.R

/**
 * 滚动广告
 */
class BannerAdapter(val data: List<String>) : RecyclerView.Adapter<BannerAdapter.ViewHolder>() {


    private var context: Context? = null
    var onItemTouchListener: OnItemTouchListener? = null
    var isContinue: Boolean? = false

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var iv: ImageView = itemView.findViewById(R.id.iv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Kept for Glide in onBindViewHolder, which relies on this method having run before any
        // bind.
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_banner, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With three URLs, position 7 loads data[1]. An empty list makes the modulo divide by zero
        // and throw.
        Glide.with(context!!)
                .load(data[position % data.size])
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.iv)

        //触碰 切换view的时候广告不会跳转
        holder.iv.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Stops the parent pager from taking over the gesture while the finger is on the
                // image.
                v?.parent?.requestDisallowInterceptTouchEvent(true); //禁止父视图拦截事件
                val action = event?.action
                if (action != null && action == MotionEvent.ACTION_DOWN) {
                    if (onItemTouchListener != null) {
                        onItemTouchListener!!.onItemTouch(false)
                    }
                } else if (action != null && action == MotionEvent.ACTION_UP) {
                    if (onItemTouchListener != null) {
                        onItemTouchListener!!.onItemTouch(true)
                    }
                }
                // Returning false leaves the event unconsumed, so the view's normal touch handling
                // still runs.
                return false
            }
        })

    }

    override fun getItemCount(): Int {
        return Integer.MAX_VALUE
    }


    interface OnItemTouchListener {
        fun onItemTouch(isContinue: Boolean)
    }
}
