package com.obreno.thacustomer.ui.activity

import com.obreno.thacustomer.databinding.ActivityBatchOrderParsingBinding
import com.obreno.thacustomer.interfaces.BatchOrderParsingAction

class BatchAddressParsingActivityActionListener(
	private val binding: ActivityBatchOrderParsingBinding,
	private val activity: BatchAddressParsingActivity
) : BatchOrderParsingAction {
	override fun remove() = binding.etParseinfo.setText("")
	/**
	 * Parses the trimmed text of etParseinfo. remove clears the same field.
	 */
	override fun parsing() = activity.InterceptInfo(binding.etParseinfo.text.toString().trim())
}
