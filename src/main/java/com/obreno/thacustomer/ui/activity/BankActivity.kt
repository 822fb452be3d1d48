/*
 * Shows a bank list loaded through BankViewModel, filters it as the user types or presses search,
 * and returns the picked bank name to the caller as a result. initSetup builds the adapter, then
 * attaches the listeners, then requests the data. The success callback fills titleList, which
 * stays the full list that every filter pass reads and that clearing restores. searchList is
 * reused by each filter pass, so its contents change on every keystroke.
 */
package com.obreno.thacustomer.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.obreno.thacustomer.R
import com.obreno.thacustomer.adapter.BankAdapter
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.base.UiState
import com.obreno.thacustomer.bean.BankBean
import com.obreno.thacustomer.databinding.ActivityBankBinding
import com.obreno.thacustomer.viewmodel.BankViewModel

class BankActivity : BizActivity<BankViewModel, ActivityBankBinding>() {

	companion object {
		const val BANK = 0x2711
	}

	private var adapter: BankAdapter? = null

	private var footView: View? = null

	private var titleList = arrayListOf<BankBean>()
	private var searchList = arrayListOf<BankBean>()

	override fun providerVMClass(): Class<BankViewModel> = BankViewModel::class.java

	override fun layoutId(): Int = R.layout.activity_bank

	/**
	 * The order matters. initListener reaches the adapter through adapter?, so it must run after
	 * initView creates it, or the item click listener is skipped without any error.
	 */
	override fun initSetup() {
		initView()
		initListener()
		initData()
	}

	private fun initView() {
		adapter = BankAdapter(titleList)
		mBinding.rv.layoutManager = LinearLayoutManager(this)
		mBinding.rv.adapter = adapter

		mBinding.toolbar.setTitle(getString(R.string.bank_list))
		mBinding.toolbar.finish(this)

	}


	private fun initListener() {
		mBinding.ivClear.setOnClickListener {
			if (!TextUtils.isEmpty(mBinding.etInput.text.toString().trim())) {
				mBinding.etInput.setText(null)
				adapter?.setSearchKeyType()
				adapter?.setNewData(titleList)
			}
		}
		mBinding.etInput.setOnTextChangerListener { editable ->
			val keyWorld = editable.toString().trim()
			if (!TextUtils.isEmpty(keyWorld)) {
				searchList.clear()
				// Matching is a case-insensitive substring test, so the keyword "ban" keeps "Bank
				// A". The adapter is updated only at the last index. With an empty titleList
				// nothing changes, and with no match the adapter gets the empty searchList.
				titleList.forEachIndexed { index, bankBean ->
					val title: String = bankBean.bankName.toLowerCase()
					if (title.contains(keyWorld.toLowerCase(), true)) {
						searchList.add(bankBean)
					}
					if (index == titleList.size - 1) {
						if (searchList.size > 0) {
							adapter?.setSearchData(searchList, keyWorld)
						} else {
							adapter?.setNewData(searchList)
							adapter?.notifyDataSetChanged()
						}
					}

				}

			} else {
				adapter?.setSearchKeyType()
				adapter?.setNewData(titleList)
			}
		}
		// Repeats the text-change filter for the keyboard search action. It returns true to
		// consume only IME_ACTION_SEARCH; every other action returns false and falls through.
		mBinding.etInput.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
			if (actionId == EditorInfo.IME_ACTION_SEARCH) {
				//搜索功能
				val keyWorld = mBinding.etInput.text.toString().trim()
				if (!TextUtils.isEmpty(keyWorld)) {
					searchList.clear()
					for ((index,data) in titleList.withIndex()) {
						val title: String = data.bankName.toLowerCase()
						if (title.contains(keyWorld.toLowerCase(), true)) {
							searchList.add(data)
						}
						if (index == titleList.size - 1) {
							if (searchList.size > 0) {
								adapter?.setSearchData(searchList, keyWorld)
							} else {
								adapter?.setNewData(searchList)
								adapter?.notifyDataSetChanged()
							}
						}
					}
				} else {
					adapter?.setSearchKeyType()
					adapter?.setNewData(titleList)
				}
				true
			} else {
				false
			}
		})

		// Taps on items with an empty bank name do nothing. Otherwise the name goes back under the
		// "bank" extra with RESULT_OK, and the screen closes.
		adapter?.setOnItemClickListener { adapter, view, position ->
			val data = adapter.data[position]
			data as BankBean
			if (!TextUtils.isEmpty(data.bankName)) {
				val intent = Intent()
				intent.putExtra("bank", data.bankName)
				setResult(Activity.RESULT_OK, intent)
				finish()
			}
		}

	}


	private fun initData() {
		mViewModel.getBank(onBankSuccess(), onBankFailed())
	}

	private fun onBankSuccess(): (data: List<BankBean>?) -> Unit = {
		mViewModel.uiState.value = UiState.Normal
		mViewModel.dismissLoading?.invoke()
		if (!it.isNullOrEmpty()) {
			// titleList keeps the full set for filtering and clearing. The adapter is switched to
			// a separate mutable copy rather than titleList itself.
			titleList.addAll(it)
			adapter?.setNewData(it.toMutableList())
		}
	}

	private fun onBankFailed(): (code: Int, msg: String) -> Unit = { code, msg ->
		mViewModel.uiState.value = UiState.Normal
		toast(msg)
	}


	private fun setFooterView() {
		if (footView == null) {
			val view =
				LayoutInflater.from(this).inflate(R.layout.layout_footer_bottom, null, false)
			val text = view.findViewById<TextView>(R.id.tv_end)
			text.text = getString(R.string.already_end)
			adapter?.setFooterView(view)
		}
	}


}
