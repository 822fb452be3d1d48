/*
 * Caps the COD amount typed into etCod at the current user's codMax, taken from the VIP or the
 * customer record depending on UserInfoMk.vipType; oversized entries are replaced by the cap and a
 * toast shows the limit.
 */
package com.obreno.thacustomer.ui.activity

import android.text.Editable
import android.text.TextWatcher
import com.obreno.thacustomer.R
import com.obreno.thacustomer.databinding.ActivityPlaceOrderBinding
import com.obreno.thacustomer.mk.UserInfoMk

class PlaceOrderActivityCodTextWatcher(private val binding: ActivityPlaceOrderBinding,
                                       private val activity: PlaceOrderActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        var codMaxValue = if (UserInfoMk.vipType) UserInfoMk.getUserOfVip()?.codMax
        else UserInfoMk.getUserOfCustomer()?.codMax
        var maxValue = codMaxValue?.toDouble() ?: 0.0
        val str = s.toString()
        // Text that does not parse falls back to maxValue, so it never counts as greater; with no
        // codMax the field is left alone. Example: cap "12000" and input "15000" gives 15000 >
        // 12000, so the field is reset.
        if (codMaxValue!=null && str.isNotEmpty() && (str.toDoubleOrNull() ?: maxValue) > maxValue) {
            // setText runs this watcher again, but the new value equals the cap and is not
            // greater, so it does not loop.
            binding.etCod.setText(codMaxValue)
            if(codMaxValue.isNotEmpty()){
                binding.etCod.setSelection(codMaxValue.length)
            }
            activity.toast(String.format(activity.getString(R.string.cod_cannot_be_greater_12000), codMaxValue))
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
