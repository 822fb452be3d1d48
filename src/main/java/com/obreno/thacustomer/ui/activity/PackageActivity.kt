/*
 * Shows the business packaging options, marks the ones already saved in the order draft held by
 * OrderMk, and returns the user's checked choices. The view model fetches the options, and the
 * success callback presets each matching item's check state and count before giving the list to
 * the adapter. The adapter reports the selection through setListSize(map). The confirm click turns
 * that map into request beans, stores them in OrderMk.orderData and the result intent, then closes
 * after a loading pause of 1.5 seconds.
 */
package com.obreno.thacustomer.ui.activity

import android.content.Intent
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.obreno.thacustomer.R
import com.obreno.thacustomer.adapter.PackageAdapter
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.base.UiState
import com.obreno.thacustomer.bean.BusinessPackageBean
import com.obreno.thacustomer.bean.request.OrderRequestBean
import com.obreno.thacustomer.databinding.ActivityPackageBinding
import com.obreno.thacustomer.mk.OrderMk
import com.obreno.thacustomer.viewmodel.PackageViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PackageActivity : BizActivity<PackageViewModel, ActivityPackageBinding>() {

    private val list = ArrayList<BusinessPackageBean>()
    private var packageAdapter: PackageAdapter? = null
    /**
     * Replaced as a whole by the adapter through setListSize(map); on confirm only entries with
     * isCheckStatus set are sent.
     */
    private var map = HashMap<Int, BusinessPackageBean>()//显示已选数量用
    override fun layoutId(): Int {
        return R.layout.activity_package
    }

    override fun providerVMClass(): Class<PackageViewModel>? {
        return PackageViewModel::class.java
    }

    override fun initSetup() {
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        mBinding.toolbar.finish(this)
        mBinding.toolbar.setTitle(getString(R.string.package_mark))
        packageAdapter = PackageAdapter(list, this)
        mBinding.rv.layoutManager = LinearLayoutManager(this)
        mBinding.rv.adapter = packageAdapter
        // The count starts at zero until the adapter reports a selection.
        mBinding.tvConfirm.text = getString(R.string.confirm2) + "(0)"
        addHeaderView()
    }

    private fun addHeaderView() {
        val view = LayoutInflater.from(this).inflate(R.layout.layout_package_header, null, false)
        packageAdapter?.setHeaderView(view)
    }

    private fun initData() {
        mViewModel.getBusinessPackage(onBusinessPackageSuccess(), onBusinessPackageFailed())
    }

    private fun initListener() {
        mBinding.tvConfirm.setOnClickListener {
            val packData = ArrayList<OrderRequestBean.PackagingMaterialParamListBean>()
            // An empty map, or one with no checked entries, gives an empty list, and that list
            // still replaces the packaging list already stored on the order.
            if (map.size > 0){
                map.values.forEach{
                    val payment = OrderRequestBean.PackagingMaterialParamListBean()
                    if (it.isCheckStatus){
                        payment.packagingMaterialId = it.id//包装费标准ID
                        payment.packagingMaterialName = it.packageName//包装材料名称
                        payment.length = (it.length).toString()//长
                        payment.width = (it.width).toString()//宽
                        payment.height = (it.height).toString()//高
                        payment.amount=(it.amount).toString()//包装费单价
                        payment.picUrl =(it.picUrl)//包装费图片
                        payment.num=(it.num)//包装数量
                        packData.add(payment)
                    }
                }
            }
            OrderMk.orderData.packagingMaterialParamList = packData

            val intent = Intent()
            intent.putExtra("packData",packData)
            setResult(RESULT_OK,intent)

            // The result is set before the delay, so the caller receives it when finish runs; if
            // the activity is destroyed first, lifecycleScope cancels the coroutine and finish is
            // skipped.
            showLoading(false)
            lifecycleScope.launch(Dispatchers.Main) {
                withContext(Dispatchers.IO) {
                    delay(1500)
                }
                dismissLoading()
                finish()
            }
        }
    }

    /**
     * 设置列表已选的数据数量
     */
    fun setListSize(size: Int) {
        // For example, a size of 3 shows the confirm2 text followed by "(3)".
        mBinding.tvConfirm.text = getString(R.string.confirm2) + "(" + size.toString() + ")"
    }

    /**
     * 设置列表已选数据
     */
    fun setListSize(map: HashMap<Int, BusinessPackageBean>) {
        // The label is updated from the new map's size before the map is replaced, so both always
        // agree.
        setListSize(map.size)
        this.map = map
    }

    /**
     * 获取业务包装费
     */
    private fun onBusinessPackageSuccess(): (List<BusinessPackageBean>?) -> Unit = {
        mViewModel.uiState.value = UiState.Normal
        mViewModel.dismissLoading?.invoke()
        if (it != null && it.isNotEmpty()) {
            OrderMk.getOrderInfo()
            val packData = OrderMk.orderData.packagingMaterialParamList
            // An item is checked when any stored entry has the same packagingMaterialId, and it
            // takes that entry's num; if several stored entries match, the last one wins.
            for (index in it.indices) {
                for (j in packData) {
                    if (j.packagingMaterialId == it[index].id) {
                        it[index].isCheckStatus = true
                        it[index].num = j.num
                    }
                }
            }
            // A null or empty result leaves the adapter's current data and header unchanged.
            packageAdapter?.setNewData(it.toMutableList())
        }

    }

    private fun onBusinessPackageFailed(): (Int, String) -> Unit = { _, msg ->
        mViewModel.uiState.value = UiState.Normal
        toast(msg)
    }

}
