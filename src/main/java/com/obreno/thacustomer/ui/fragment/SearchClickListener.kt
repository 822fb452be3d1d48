/*
 * Runs the filter panel search. It flips isSelect and calls setIv2, stores the typed phone and
 * resets paging to page 1 with load-more off before calling getList. It then hides the panel and
 * the keyboard and runs setAnimation(false).
 */
package com.obreno.thacustomer.ui.fragment

import android.view.View
import android.widget.EditText
import com.obreno.baselib.setVisible
import com.obreno.thacustomer.databinding.FragmentPickingupBinding
import com.obreno.thacustomer.uitls.KeybordUtil

class SearchClickListener(private val binding : FragmentPickingupBinding,private var tvPhone : EditText,private val fragment: PickingUpFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.isSelect = !fragment.isSelect
        fragment.setIv2()
        fragment.phone = tvPhone.text.toString()
        fragment.isLoadMore = false
        fragment.pageCount = 1
        fragment.getList()
        setVisible(binding.flPop, false)
        KeybordUtil.closeKeybord(fragment.requireActivity())
        fragment.setAnimation(false)
    }

}
