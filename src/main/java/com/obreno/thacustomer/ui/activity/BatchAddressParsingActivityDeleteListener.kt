/*
 * Handles actions on parsed address rows. Delete closes the open row menu, removes the row from
 * madapter1, shows a notice and refreshes the error tips. A click opens the receiver dialog for
 * that row.
 */
package com.obreno.thacustomer.ui.activity

import android.view.View
import com.obreno.thacustomer.R
import com.obreno.thacustomer.adapter.BatchOrderAddrrssAdapter
import com.obreno.thacustomer.bean.Analysis
import com.obreno.thacustomer.databinding.ActivityBatchOrderParsingBinding

class BatchAddressParsingActivityDeleteListener(
	private val binding: ActivityBatchOrderParsingBinding,
	private val activity: BatchAddressParsingActivity
) : BatchOrderAddrrssAdapter.OnDeleteClickLister {
	override fun onDeleteClick(view: View?, position: Int) {
		binding.recyclerView.closeMenu()
		activity.madapter1?.deleteItenData(position)
		activity.toast(activity.getString(R.string.delete_success))
		// listAnalysis is reassigned before setErrorTips runs, so the tips are computed from the
		// shortened list.
		activity.listAnalysis = activity.madapter1?.getData()!!
		activity.setErrorTips()
	}

	override fun onClick(bean: Analysis, position: Int) {
		activity.showReceiverDialog(bean, position)
	}
}
