/*
 * Shows selectable addresses in a RecyclerView, one text row per entry, and passes the tapped
 * entry to a listener. setDataList swaps in a whole new list and redraws every row.
 * onBindViewHolder joins four fields of each entry into one line and hands that line to VHItem,
 * which only sets its text view. Taps reach the host only after it has assigned listener.
 */
package com.obreno.thacustomer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obreno.thacustomer.bean.SelAddrData

class AddressSelectAdapter: RecyclerView.Adapter<AddressSelectAdapter.VHItem>() {

    private var addressList: List<SelAddrData> = mutableListOf()
    /**
     * Keeps the caller's list itself, so any later edits to that list show on screen only after
     * another notify call.
     */
    fun setDataList(list: List<SelAddrData>) {
        addressList = list
        notifyDataSetChanged()
    }
    var listener: Actions? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHItem {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_address_select, parent, false)
        return VHItem(view)
    }

    override fun onBindViewHolder(holder: VHItem, position: Int) {
        val bean = addressList[position]
        if (bean != null) {
            // Example: town A, area B, city C and postcode 10100 give "A B C 10100". A null String
            // field is appended as the word null.
            holder.onBind(StringBuffer().append(bean.townname).append(" ")
                    .append(bean.areaname).append(" ")
                    .append(bean.cityname).append(" ")
                    .append(bean.postcode).toString())
            // The click listener is set again on each bind, so a recycled row always reports the
            // entry it now shows.
            holder.itemView.setOnClickListener {
                listener?.click(bean)
            }
        }
    }

    override fun getItemCount(): Int = addressList.size

    inner class VHItem(rootView: View) : RecyclerView.ViewHolder(rootView) {

        private var tvAddress: TextView

        init {
            tvAddress = rootView.findViewById(R.id.tv_address)
        }

        fun onBind(data: String?) {
            tvAddress.text = data ?: ""
        }
    }

    interface Actions {
        fun click(item: SelAddrData)
    }

}
