/*
 * Shows the saved packaging records from PackagingViewModel in a list and hands the tapped one
 * back to the calling screen. initSetup wires the toolbar, the adapter's edit and delete listener
 * and the RecyclerView, then makes the first load. Every request sets uiState to Loading first,
 * and each success or failure callback sets it back to Normal. Adding or editing goes through the
 * "/activity/AddPackaging" route with ADDPACKING as the request code. After a successful delete,
 * or an OK result from that screen, the list is emptied and loaded again.
 */
package com.obreno.thacustomer.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obreno.thacustomer.R
import com.obreno.thacustomer.adapter.PackagingMaterialAdapter
import com.obreno.thacustomer.base.BizActivity
import com.obreno.thacustomer.base.UiState
import com.obreno.thacustomer.bean.PackagingBean
import com.obreno.thacustomer.databinding.ActivityPackagingMaterialBinding
import com.obreno.thacustomer.viewmodel.PackagingViewModel
import com.obreno.thacustomer.views.CustomDialog
import com.obreno.thacustomer.views.SimpleDividerDecoration
import java.util.ArrayList

class PackagingMaterialActivity :
    BizActivity<PackagingViewModel, ActivityPackagingMaterialBinding>() {

    private var packagingMaterialAdapter: PackagingMaterialAdapter? = null
    private var listener: PackagingMaterialAdapter.onButtonListener? = null

    override fun layoutId() = R.layout.activity_packaging_material

    override fun providerVMClass() = PackagingViewModel::class.java

    override fun initSetup() {
        mBinding.run {
            toolbar.run {
                setTitle(getString(R.string.choose))
                finish(this@PackagingMaterialActivity)
                // The plus button opens the add screen with no extra data, so onActivityResult can
                // reload the list once a new record is saved.
                setRightImageMenu(R.mipmap.plus, object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        ARouter.getInstance().build("/activity/AddPackaging")
                            .navigation(this@PackagingMaterialActivity, ADDPACKING)
                    }
                })
            }
            packagingMaterialAdapter = PackagingMaterialAdapter(arrayListOf())
            listener = object : PackagingMaterialAdapter.onButtonListener {
                // Editing opens the same screen, passing the chosen bean under "data" with the
                // same request code, so either way a save triggers a reload.
                override fun edit(packagingBean: PackagingBean?) {
                    ARouter.getInstance().build("/activity/AddPackaging")
                        .withSerializable("data", packagingBean)
                        .navigation(this@PackagingMaterialActivity, ADDPACKING)
                }

                override fun delete(id: String) {
                    // Deleting goes through the confirmation dialog rather than calling deleteData
                    // directly.
                    showGpsDialog(id)
                }

            }
            packagingMaterialAdapter?.setListener(listener)
            // Tapping an item returns it to the caller as the chosen packaging
            packagingMaterialAdapter?.setOnItemClickListener(
                object : com.chad.library.adapter.base.listener.OnItemClickListener {
                    override fun onItemClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                    ) {
                        // The cast assumes every adapter item is a PackagingBean; the same bean
                        // goes back to the caller under the key "data".
                        val packagingBean = adapter.getItem(position) as PackagingBean
                        val intent = Intent().putExtra("data", packagingBean)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }

                }
            )

            recyclerView.layoutManager = LinearLayoutManager(this@PackagingMaterialActivity)
            recyclerView.addItemDecoration(
                SimpleDividerDecoration(this@PackagingMaterialActivity)
            )
            recyclerView.adapter = packagingMaterialAdapter
            getData()
        }
    }

    private fun getData() {
        // Set before the request; onGetSuccess and onGetFailed both return the state to Normal.
        mViewModel.uiState.value = UiState.Loading
        mViewModel.getData(onGetSuccess(), onGetFailed())
    }

    /**
     * A null list leaves the adapter as it is, which is empty after a delete or a save because the
     * list was cleared first.
     */
    fun onGetSuccess() = { it: List<PackagingBean>? ->
        mViewModel.uiState.value = UiState.Normal
        if (it != null) {
            packagingMaterialAdapter?.setNewData(it.toMutableList())
        }
    }

    /**
     * The error code is ignored; only the message is shown.
     */
    fun onGetFailed(): (Int, String) -> Unit = { _, msg ->
        mViewModel.uiState.value = UiState.Normal
        toast(msg)
    }

    private fun deleteData(id:String) {
        mViewModel.uiState.value = UiState.Loading
        mViewModel.deleteData(id, deleteDatatSuccess(), deleteDataFailed())
    }

    /**
     * The returned bean is unused; the list is cleared before reloading, so the deleted row
     * disappears even if the reload then fails.
     */
    fun deleteDatatSuccess() = { it: PackagingBean? ->
        mViewModel.uiState.value = UiState.Normal
        toast(getString(R.string.delete_success))
        packagingMaterialAdapter?.setNewData(ArrayList())
        getData()
    }

    fun deleteDataFailed(): (Int, String) -> Unit = { _, msg ->
        mViewModel.uiState.value = UiState.Normal
        toast(msg)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and other request codes leave the list untouched.
        if (requestCode == ADDPACKING && resultCode == Activity.RESULT_OK) {
            packagingMaterialAdapter?.setNewData(ArrayList())
            getData()
        }
    }

    // Asks for confirmation before deleting the packaging with the given id
    private fun showGpsDialog(id:String) {
        val dialog = CustomDialog.Builder(this)
            .view(R.layout.dialog_delete_tips)
            .cancelTouchout(true)
            .setCancelable(true)
            .build()
        dialog.show()

        val tv_cancel = dialog.findViewById<View>(R.id.tv_cancel) as TextView
        val tv_ok = dialog.findViewById<View>(R.id.tv_ok) as TextView

        tv_cancel.setOnClickListener {
            dialog.dismiss()
        }
        tv_ok.setOnClickListener {
            // The delete request starts before the dialog closes; its result comes back through
            // deleteDatatSuccess or deleteDataFailed.
            deleteData(id)
            dialog.dismiss()
        }
    }

    companion object {
        /**
         * Request code shared by the add and edit navigation and checked in onActivityResult.
         */
        private const val ADDPACKING = 10004
    }
}
