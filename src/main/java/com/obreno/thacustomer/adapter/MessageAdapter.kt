/*
 * Lists messages, marking each row with a red or gray dot by its read flag, and reports a tapped
 * row to listener. setDataList swaps in a new list and redraws, and each view holder fills in the
 * title, time and content text.
 */
package com.obreno.thacustomer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obreno.thacustomer.R
import com.obreno.thacustomer.bean.Message

class MessageAdapter() : RecyclerView.Adapter<MessageAdapter.VHItem>() {
    var listener: Actions? = null
    private var data: ArrayList<Message> = arrayListOf()
    private var context: Context? = null
    interface Actions {
        fun click(item: Message)
    }

    /**
     * Keeps the passed list itself, not a copy, and redraws all rows.
     */
    fun setDataList(context: Context, data: ArrayList<Message>) {
        this.data = data
        this.context = context
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHItem {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_message, parent, false)
        return VHItem(view)
    }

    override fun onBindViewHolder(holder: VHItem, position: Int) {
        holder.onBind(data[position])
        // Set again on every bind because holders are recycled; the handler reads data at the
        // position captured when this row was bound.
        holder.itemView.setOnClickListener {
            listener?.click(data[position])
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class VHItem(rootView: View) : RecyclerView.ViewHolder(rootView) {

        var tvFlag: TextView = rootView.findViewById(R.id.tv_flag)
        var tvTitle: TextView = rootView.findViewById(R.id.tv_title)
        var tvTime: TextView = rootView.findViewById(R.id.tv_time)
        var tvCotent: TextView = rootView.findViewById(R.id.tv_content)
        var tvSource: TextView = rootView.findViewById(R.id.tv_source)
        fun onBind(data: Message?) {
            data?.let {
                // A readFlag of "0" gets the red dot; any other value, null included, gets the
                // gray one.
                if ("0" == it.readFlag) {
                    tvFlag.setBackgroundResource(R.drawable.circle_red_shape)
                } else {
                    tvFlag.setBackgroundResource(R.drawable.circle_gray1_shape)
                }
                tvTitle.text = it.title
                tvTime.text = it.dingTime
                tvCotent.text = it.text
            }
        }
    }

}
