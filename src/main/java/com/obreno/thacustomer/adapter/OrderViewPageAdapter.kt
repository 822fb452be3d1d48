/*
 * Pages through a fixed array of order fragments, with titleList giving the page titles. The page
 * count comes from fragments alone, so titleList needs at least as many entries or getPageTitle
 * throws on the extra pages.
 */
package com.obreno.thacustomer.adapter

import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.obreno.thacustomer.base.BizFragment
import com.obreno.thacustomer.ui.myorder.MyOrderViewModel

class OrderViewPageAdapter(fm: FragmentManager,
                           var fragments: Array<BizFragment<MyOrderViewModel, out ViewDataBinding>>,
                           var titleList: ArrayList<String>) : FragmentPagerAdapter(fm) {


    /**
     * Hands back the prebuilt fragment for this index; nothing is created here.
     */
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }



    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titleList[position]
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return super.instantiateItem(container, position)
    }
}
