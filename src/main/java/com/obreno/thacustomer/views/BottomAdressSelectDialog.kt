/*
 * Shows the address list as a bottom panel: the window sits at the bottom and spans the full width
 * at 60% of the screen height, with a custom window animation. Touches outside do not close it,
 * but the exit icon does. As in AdressSelectDialog, showAddrDialog opens it with the postcode
 * header and list. A tapped item goes to the onItemClick listener, and then the dialog dismisses
 * itself.
 */
package com.obreno.thacustomer.views

import android.app.Dialog
import android.content.Context
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.obreno.thacustomer.AddressSelectAdapter
import com.obreno.thacustomer.R
import com.obreno.thacustomer.bean.SelAddrData
import com.obreno.thacustomer.databinding.DialogAddressSelectBottomBinding

/**
 * When no theme is given, R.style.Dialog is used.
 */
class BottomAdressSelectDialog(context: Context, theme: Int = R.style.Dialog) : Dialog(context, theme) {
    var mBinding: DialogAddressSelectBottomBinding
    var adapter: AddressSelectAdapter
    // Callers read it both as a property and with Java-style getOnClick/setOnClick.
    @get:JvmName("onClickListener")
    @set:JvmName("onClickListener")
    var onClick: onItemClick? = null

    //显示地址
    fun showAddrDialog(postcode: String?, list: MutableList<SelAddrData>) {
        super.show()
        // A null postcode is concatenated as the text "null", giving the header 【null】.
        mBinding.tvPost.text = "【" + postcode + "】"
        adapter.setDataList(list)
    }

    init {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_address_select_bottom, null, false)
        adapter = AddressSelectAdapter()
        setContentView(mBinding.root)
        setCanceledOnTouchOutside(false)
        mBinding.root.apply {
            val layoutParams = this.layoutParams
            mBinding.root.layoutParams = layoutParams
        }
        window!!.apply {
            setGravity(Gravity.BOTTOM)
            // The window animation style sets how the panel enters and leaves the screen.
            setWindowAnimations(R.style.myDialogstyle)  //添加动画
        }
        setCanceledOnTouchOutside(false)
        window!!.apply {
            attributes.apply {
                val d: Display = windowManager.defaultDisplay;
                // MATCH_PARENT makes the panel span the screen width. On a display 1920 pixels
                // tall, the height works out to 1152.
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // dialog takes 60% of the screen height
                height = (window?.windowManager?.defaultDisplay?.height!! * 0.6).toInt()
                // Assigning the attributes back to the window makes it apply the changed width and
                // height.
                window!!.attributes = this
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

        // Outside touches are disabled, so this icon is the on-screen way to close the dialog
        // without picking an address.
        mBinding.ivExit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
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
