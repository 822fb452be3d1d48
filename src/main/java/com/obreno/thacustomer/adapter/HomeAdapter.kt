/*
 * Writes each string of a plain list into tv_text of the given row layout through
 * BaseQuickAdapter. The list is copied with toMutableList, so later changes to the caller's list
 * do not reach the adapter.
 */
package com.obreno.thacustomer.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obreno.thacustomer.R

class HomeAdapter(context: Context?, layoutResId: Int, data: List<String>?) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data?.toMutableList()) {
    override fun convert(baseViewHolder: BaseViewHolder, data: String) {
        baseViewHolder.setText(R.id.tv_text, data)
    }
}
