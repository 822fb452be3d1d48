/*
 * Lists the parsed receivers of a batch order. Each Analysis is drawn either as an error card,
 * showing the raw address, a tip and a red background, or as a normal card with name, phone,
 * address, weight and an optional COD amount. The host fills the list with setData, edits it with
 * setItemData and deleteItenData, and reads it back with getData, so the adapter and its caller
 * share one ArrayList. Row taps and delete-button taps both go to the single OnDeleteClickLister.
 */
package com.obreno.thacustomer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obreno.baselib.setVisible
import com.obreno.thacustomer.R
import com.obreno.thacustomer.bean.Analysis

/**
 * 批量录单地址列表
 */
class BatchOrderAddrrssAdapter : RecyclerView.Adapter<BatchOrderAddrrssAdapter.VHItem>() {


    private var data = arrayListOf<Analysis>()
    private var mDeleteClickListener: OnDeleteClickLister? = null

    fun setData(data: ArrayList<Analysis>?) {
        // Stores the caller's list itself. A null argument throws here.
        this.data = data!!
        notifyDataSetChanged()
    }

    fun getData(): ArrayList<Analysis> = data

    fun setOnDeleteClickListener(listener: OnDeleteClickLister?) {
        mDeleteClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHItem {
        return VHItem(LayoutInflater.from(parent.context).inflate(R.layout.adapter_batch_parsing_item1, parent, false))
    }

    override fun getItemCount(): Int = data.size

    fun deleteItenData(position: Int) {
        // Redraws all rows because each row's number comes from its position and changes for every
        // row after the removed one.
        data.removeAt(position)
        notifyDataSetChanged()
    }

    fun setItemData(bean: Analysis, position: Int) {
        if (itemCount == 1) {  //只剩一条时先移除再追加，然后整体刷新
            data.removeAt(position)
            data.add(bean)
            notifyDataSetChanged()
        } else {
            // Otherwise the bean replaces the entry in place: position 2 of 5 stays at index 2,
            // and only that row is redrawn. position must lie within the list.
            data.removeAt(position)
            data.add(position, bean)
            notifyItemChanged(position)
        }

    }

    override fun onBindViewHolder(holder: VHItem, position: Int) {
        holder.onBind(data[position])
        // The row listener is replaced on each bind and passes the bean together with its bound
        // position.
        holder.itemView.setOnClickListener {
            if (mDeleteClickListener != null) {
                mDeleteClickListener?.onClick(data[position], position)
            }
        }

        // The position goes into the tag because the delete listener is attached only once per
        // view and has to read the index set by the latest bind.
        val imageView = holder.itemView.rootView.findViewById<View>(R.id.tv_delete_pars) as View
        imageView.tag = position
        if (!imageView.hasOnClickListeners()) {
            imageView.setOnClickListener { v ->
                if (mDeleteClickListener != null) {
                    // Reads the tag at click time rather than a position captured when the
                    // listener was made.
                    mDeleteClickListener?.onDeleteClick(v, v.tag as Int)
                }
            }
        }
    }

    interface OnDeleteClickLister {
        fun onClick(bean: Analysis, position: Int)

        fun onDeleteClick(view: View?, position: Int)
    }

    inner class VHItem(rootView: View) : RecyclerView.ViewHolder(rootView) {

        val tv_number: TextView
        val tv_name: TextView
        val tv_phone: TextView
        val tv_addr: TextView
        val tv_weight: TextView
        var ll_cod: LinearLayout
        var tv_cod: TextView

        /*************错误提示新的item*****************/
        var ll_erorr: LinearLayout
        var ll_true: LinearLayout
        var tv_address: TextView
        var tv_tips: TextView

        init {
            tv_number = rootView.findViewById(R.id.tv_number)
            tv_name = rootView.findViewById(R.id.tv_name)
            tv_phone = rootView.findViewById(R.id.tv_phone)
            tv_addr = rootView.findViewById(R.id.tv_addr)
            tv_weight = rootView.findViewById(R.id.tv_weight)
            ll_cod = rootView.findViewById(R.id.ll_cod)
            tv_cod = rootView.findViewById(R.id.tv_cod)
            ll_erorr = rootView.findViewById(R.id.ll_erorr)
            ll_true = rootView.findViewById(R.id.ll_true)
            tv_address = rootView.findViewById(R.id.tv_address)
            tv_tips = rootView.findViewById(R.id.tv_tips)
        }

        fun onBind(data: Analysis?) {
            if (data != null) {
                // Both branches set the row number, so a recycled view never keeps a number from
                // its earlier row.
                if (data.error) {
                    ll_erorr.setVisible(true)
                    ll_true.setVisible(false)
                    tv_address.text = data.address
                    tv_tips.text = data.errorTips
                    // Numbers start at 1: the first row shows 1.
                    tv_number.text = (position +1).toString()
                    itemView.setBackgroundResource(R.drawable.shape_btn_red_high1)
                } else {
                    ll_erorr.setVisible(false)
                    ll_true.setVisible(true)
                    tv_number.text = (position +1).toString()
                    tv_name.text = data.receiverName
                    tv_phone.text = data.receiverPhone
                    // Joins town, area, city and postcode with spaces, in the same order as the
                    // address picker.
                    tv_addr.text = data.townname + " " + data.areaname + " " + data.cityname + " " + data.postcode
                    tv_weight.text = "${data.weight} kg"
                    // cod must be non-null. An empty string hides the COD row; otherwise a value
                    // such as 50 shows as "50 THB".
                    if (data.cod!!.length > 0) {
                        ll_cod.setVisible(true)
                        tv_cod.text = "${data.cod} THB"
                    } else {
                        ll_cod.setVisible(false)
                    }
                    itemView.setBackgroundColor(android.R.attr.selectableItemBackground)

                }
            }
        }
    }

}
