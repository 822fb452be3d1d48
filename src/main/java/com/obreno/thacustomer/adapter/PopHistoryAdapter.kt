/*
 * Shows history strings, one per row, and passes the tapped string to listener. setDataList swaps
 * in a new list and redraws, and each bind sets the click handler again because rows are recycled.
 */
package com.obreno.thacustomer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obreno.thacustomer.R

class PopHistoryAdapter() : RecyclerView.Adapter<PopHistoryAdapter.VHItem>() {
    var listener: Actions? = null
    private var historyList: List<String> = listOf()

    interface Actions {
        fun click(item: String)
    }

    /**
     * Keeps the given list reference and redraws all rows.
     */
    fun setDataList(list: List<String>) {
        this.historyList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHItem {
        return VHItem(LayoutInflater.from(parent.context).inflate(R.layout.adapter_pop_history_item, parent, false))
    }

    override fun onBindViewHolder(holder: VHItem, position: Int) {
        holder.onBind(historyList[position])
        holder.itemView.setOnClickListener {
            // Reads the list at the position captured at bind time, so it gives the string shown
            // in that row.
            listener?.click(historyList[position])
        }
    }

    inner class VHItem(rootView: View) : RecyclerView.ViewHolder(rootView) {
        private val tvBillCode: TextView = rootView.findViewById(R.id.tv_billCode)
        fun onBind(data: String?) {
            // A null entry is shown as empty text.
            tvBillCode.text = data ?: ""

        }
    }

    override fun getItemCount(): Int {
        return historyList.size
    }

}
