/*
 * Pages a fragment list supplied by the caller in a ViewPager, taking each title from titleList at
 * the same index.
 */
package com.obreno.thacustomer.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/*
   Viewpager+Fragment 适配器
 */
open class ExpressViewPageAdapter(
        fm: FragmentManager,
        var fragments: ArrayList<Fragment>,
        var titleList: ArrayList<String>
) : FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titleList[position]
    }

    // POSITION_NONE：刷新时重新创建页面
    override fun getItemPosition(`object`: Any): Int {
        // Because every page reports -2, each notifyDataSetChanged rebuilds all pages, so edits to
        // the fragment or title lists become visible.
        return -2
    }
}
