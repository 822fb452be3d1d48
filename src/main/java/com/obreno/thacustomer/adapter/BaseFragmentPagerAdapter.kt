/*
 * Removes every fragment in the adapter's fragments list from fm in one transaction that runs at
 * once.
 */
package com.obreno.thacustomer.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * The pager adapter of ExpressViewPageAdapter for screens that replace their pages: before the
 * list is refilled, removeAllFragment takes the old pages out of the FragmentManager, so the pager
 * creates the new ones instead of finding the old ones under their tags.
 */
class BaseFragmentPagerAdapter(
        private val fm: FragmentManager,
        fragments: ArrayList<Fragment>,
        titleList: ArrayList<String>
) : ExpressViewPageAdapter(fm, fragments, titleList) {

    fun removeAllFragment() {
        val transaction = fm.beginTransaction()
        fragments.forEach { transaction.remove(it) }
        // Commits synchronously, so the removals are finished before the caller refills the list;
        // state loss is allowed if the state was already saved.
        transaction.commitNowAllowingStateLoss()
    }
}
