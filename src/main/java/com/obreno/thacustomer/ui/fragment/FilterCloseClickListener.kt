/*
 * Closes the filter pop-up: hides the panel, flips the fragment's isSelect flag, calls setIv2,
 * hides the keyboard and runs setAnimation(false).
 */
package com.obreno.thacustomer.ui.fragment

import android.view.View
import com.obreno.baselib.setVisible
import com.obreno.thacustomer.databinding.FragmentPickingupBinding
import com.obreno.thacustomer.uitls.KeybordUtil

class FilterCloseClickListener(private val binding : FragmentPickingupBinding,private var fragment: PickingUpFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        setVisible(binding.flPop, false)
        fragment.isSelect = !fragment.isSelect
        fragment.setIv2()
        KeybordUtil.closeKeybord(fragment.requireActivity())
        fragment.setAnimation(false)
    }

}
