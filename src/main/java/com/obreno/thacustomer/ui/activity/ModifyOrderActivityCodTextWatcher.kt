package com.obreno.thacustomer.ui.activity

import android.text.Editable
import android.text.TextWatcher
import com.obreno.thacustomer.R
import com.obreno.thacustomer.databinding.ActivityModifyOrderBinding
import com.obreno.thacustomer.mk.UserInfoMk

class ModifyOrderActivityCodTextWatcher(private val binding: ActivityModifyOrderBinding, private val activity: ModifyOrderActivity) : TextWatcher {
  override fun afterTextChanged(editable: Editable?) {
    // The cap comes from the VIP profile when vipType is set, otherwise from the customer profile.
    // Either may be null.
    val CODUPPERLIMIT = if (UserInfoMk.vipType) {
      UserInfoMk.getUserOfVip()?.codMax
    } else {
      UserInfoMk.getUserOfCustomer()?.codMax
    }
    // "0" is only a parse fallback, because the check below is skipped when the cap is null, so no
    // cap means no limit. The cap must parse as a number; typed text that does not parse yet is left as is.
    val codUpperLimit = (CODUPPERLIMIT ?: "0").toDouble()
    val cod = editable.toString()
    if (CODUPPERLIMIT != null && cod.isNotEmpty()) {
      if (cod.toDoubleOrNull()?.let { it > codUpperLimit } == true) {
        // With cap "12000" and input "12500", the text becomes "12000" with the cursor at 5.
        // setText runs this again, but 12000 > 12000 is false, so it stops.
        binding.etCod.setText(CODUPPERLIMIT)
        if (CODUPPERLIMIT.isNotEmpty()) {
          binding.etCod.setSelection(CODUPPERLIMIT.length)
        }
        activity.toast(String.format(activity.getString(R.string.cod_cannot_be_greater_12000), CODUPPERLIMIT))
      }
    }
  }

  override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
  override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
}
