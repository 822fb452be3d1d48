/*
 * Shows order records as rows of order number and scan time. setDataList replaces the list and
 * redraws every row, and the rows take no clicks.
 */
package com.obreno.thacustomer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obreno.thacustomer.R
import com.obreno.thacustomer.bean.OrderRecord

class OrderRecordAdapter() : RecyclerView.Adapter<OrderRecordAdapter.VHItem>() {

    /**
     * Starts empty, so no rows appear until setDataList is called.
     */
    private var imageList: List<OrderRecord> = listOf()

    /**
     * Keeps the given list itself rather than a copy.
     */
    fun setDataList(list: ArrayList<OrderRecord>) {
        this.imageList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHItem {
        return VHItem(LayoutInflater.from(parent.context).inflate(R.layout.item_order_record, parent, false))
    }

    override fun onBindViewHolder(holder: VHItem, position: Int) {
        holder.onBind(imageList[position])
    }

    inner class VHItem(rootView: View) : RecyclerView.ViewHolder(rootView) {
        private val tvNum: TextView = rootView.findViewById(R.id.tv_order_num)
        var tvTime: TextView = rootView.findViewById(R.id.tv_scan_time)

        /**
         * A null record shows blank text in both fields, so a recycled row does not keep an
         * earlier order's values.
         */
        fun onBind(data: OrderRecord?) {
            tvNum.text = if (data == null) "" else data.orderNumber
            tvTime.text = if (data == null) "" else data.scanTime
        }
    }

    override fun getItemCount(): Int {
        return imageList.size
    }

}
