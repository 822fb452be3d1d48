/*
 * Shows a two-column grid of tiles built from a fixed four-string list, and tapping any tile opens
 * the Sign screen whatever its position. Pull-to-refresh and load-more send no requests and only
 * stop their indicators after 2000 ms.
 */
package com.obreno.thacustomer.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.obreno.thacustomer.R
import com.obreno.thacustomer.adapter.HomeAdapter
import com.obreno.thacustomer.adapter.decoration.MyItemDecoration
import com.obreno.thacustomer.base.BizFragment
import com.obreno.thacustomer.databinding.FragmentHomeBinding
import com.obreno.thacustomer.viewmodel.MainViewModel

class HomeFragment : BizFragment<MainViewModel, FragmentHomeBinding>() {


    override fun layoutId(): Int {
       return R.layout.fragment_home
    }

    override fun providerVMClass(): Class<MainViewModel>?  = MainViewModel::class.java

    /**
     * Fixed tile data handed to HomeAdapter; repeated strings still give separate tiles.
     */
    val list = listOf<String>("222","3333","222","22222")


    override fun initSetup() {
        mBinding.apply {
            refreshLayout.setOnRefreshListener {
                it.finishRefresh(2000)
            }

            refreshLayout.setOnLoadMoreListener {
                refreshLayout.finishLoadMore(2000)
            }

            //两列网格
           recyclerView.layoutManager = GridLayoutManager(activity, 2)
           // The click handler ignores the position, so every tile leads to the same route.
           recyclerView.adapter =  HomeAdapter(activity,R.layout.adapter_home_item,list).apply {
               setOnItemClickListener { baseQuickAdapter, view, i ->
                   ARouter.getInstance().build("/activity/Sign").navigation(requireActivity())
               }
           }
            // Both decorations stay attached and each applies to every item.
            recyclerView.addItemDecoration(MyItemDecoration(activity,0))
            recyclerView.addItemDecoration(MyItemDecoration(activity,1))
        }

    }


    companion object {
        fun newInstance() =
            HomeFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }
}
