package com.obreno.thacustomer.ui.activity

import com.obreno.thacustomer.databinding.ActivityBatchOrderParsingBinding
import com.obreno.thacustomer.interfaces.BatchOrderParsingAction

class BatchAddressParsingActivityActionListener(
	private val binding: ActivityBatchOrderParsingBinding,
	private val activity: BatchAddressParsingActivity
) : BatchOrderParsingAction {
	override fun remove() = binding.etParseinfo.setText("")
	/**
	 * Keeps the text as typed (returned to the caller on back) and parses it trimmed. remove
	 * clears the same field.
	 */
	override fun parsing() {
		activity.analysisString = binding.etParseinfo.text.toString()
		activity.InterceptInfo(activity.analysisString.trim())
	}
}
