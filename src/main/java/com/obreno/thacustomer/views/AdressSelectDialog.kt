/*
 * Shows a dialog listing addresses for a postcode, closing when the user touches outside it. The
 * constructor inflates the layout, sets the window height and wires an AddressSelectAdapter. Its
 * click action forwards the tapped SelAddrData to the onItemClick listener and then dismisses the
 * dialog. showAddrDialog opens the dialog and fills the postcode header and the list.
 * setOnItemClick, setOnClick and the property all write the same listener field.
 */
package com.obreno.thacustomer.views

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.obreno.thacustomer.AddressSelectAdapter
import com.obreno.thacustomer.R
import com.obreno.thacustomer.bean.SelAddrData
import com.obreno.thacustomer.databinding.DialogAddressSelectBinding

class AdressSelectDialog(context: Context) : Dialog(context) {
    var mBinding: DialogAddressSelectBinding
    var adapter: AddressSelectAdapter
    // Callers read it both as a property and with Java-style getOnClick/setOnClick.
    @get:JvmName("onClickListener")
    @set:JvmName("onClickListener")
    var onClick: onItemClick? = null

    //显示地址
    fun showAddrDialog(postcode: String?, list: MutableList<SelAddrData>) {
        super.show()
        // Kotlin string concatenation turns a null postcode into the text "null", so the header
        // reads 【null】.
        mBinding.tvPost.text = "【" + postcode + "】"
        adapter.setDataList(list)
    }

    /**
     * mBinding and adapter have no initializers, so they get their values here, before the
     * constructor returns.
     */
    init {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_address_select, null, false)
        adapter = AddressSelectAdapter()
        setContentView(mBinding.root)
        setCanceledOnTouchOutside(true)
        window?.apply {
            // For example, a display 1920 pixels tall gives a dialog height of 1152.
            attributes?.apply {
                // dialog takes 60% of the screen height
                height = (window?.windowManager?.defaultDisplay?.height!! * 0.6).toInt()
            }
        }
        adapter.listener = (object : AddressSelectAdapter.Actions {
            override fun click(item: SelAddrData) {
                // With no listener set, a tap is ignored and the dialog stays open.
                if (onClick != null) {
                    onClick?.itemClick(item)
                    dismiss()
                }
            }
        })
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this.context)
        mBinding.recyclerView.addItemDecoration(SimpleDividerDecoration(context))
        mBinding.recyclerView.adapter = adapter
    }

    interface onItemClick {
        fun itemClick(item: SelAddrData)
    }

    fun setOnItemClick(onClick: onItemClick) {
        this.onClick = onClick
    }

    fun getOnClick(): onItemClick? = onClick

    fun setOnClick(onClick: onItemClick?) {
        this.onClick = onClick
    }
}
