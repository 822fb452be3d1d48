/*
 * Sits in an EditText's filters and decides, for each edit, what text is inserted.
 */
package com.obreno.thacustomer.uitls

import android.text.InputFilter
import android.text.Spanned
import com.obreno.baselib.utils.DecimalLimitInputFilter

/**
 * Input filter for amounts and weights: at most [pointLength] decimals (the rule of
 * DecimalLimitInputFilter); without [allowPoint] no decimal point is taken at all.
 */
class CashierInputFilter(private val allowPoint: Boolean, pointLength: Int) : InputFilter {

    private val decimalFilter = DecimalLimitInputFilter(pointLength)

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // Strips every point from the inserted text, so pasting "1.5" inserts "15", and then skips
        // the decimal filter.
        if (!allowPoint && source.contains('.')) return source.toString().replace(".", "")
        // Otherwise the decimal filter's result is returned unchanged; null means the edit is
        // accepted as typed.
        return decimalFilter.filter(source, start, end, dest, dstart, dend)
    }
}
