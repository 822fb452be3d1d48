/*
 * Serves a fixed array of BizFragment pages, all typed to OrderHistoryViewModel, to a ViewPager.
 * Each page's title is read from titleList at the same index. titleList must therefore hold at
 * least as many entries as the fragment array, or getPageTitle throws.
 */
package com.obreno.thacustomer.adapter

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.obreno.thacustomer.base.BizFragment
import com.obreno.thacustomer.viewmodel.OrderHistoryViewModel

class BizViewPageAdapter(
        fm: FragmentManager,
        var fragments: Array<BizFragment<OrderHistoryViewModel, out ViewDataBinding>>,
        var titleList: ArrayList<String>
) : FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        return fragments[position];
    }

    override fun getCount(): Int {
        return fragments.size;
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titleList.get(position);
    }

}
