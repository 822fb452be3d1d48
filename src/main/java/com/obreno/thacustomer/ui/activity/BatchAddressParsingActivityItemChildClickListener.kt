/*
 * A shared item child click listener with an empty handler, so any child click routed to it does
 * nothing.
 */
package com.obreno.thacustomer.ui.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

internal object BatchAddressParsingActivityItemChildClickListener :
	com.chad.library.adapter.base.listener.OnItemChildClickListener {
	override fun onItemChildClick(
		adapter: BaseQuickAdapter<*, *>,
		view: View,
		position: Int
	) {
	}
}
