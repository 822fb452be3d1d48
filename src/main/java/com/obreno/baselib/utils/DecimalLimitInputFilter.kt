/*
 * Limits decimal input in a text field to decimalDigits places after the point: filter returns
 * null to accept the typed text, "" to reject it, or a trimmed copy. getDigitInputFilters pairs it
 * with a LengthFilter of length, building that array only on the first call.
 */
package com.obreno.baselib.utils

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils

/**
 * @describe 小数限制输入
 */
class DecimalLimitInputFilter(private var decimalDigits: Int = 8, var inputFilters: Array<InputFilter> = emptyArray()): InputFilter{

    var length: Int = 16

    /**
     * @param source Inputed string
     * @param start  Start position of string
     * @param end    End position of string
     * @param dest   The origin Text which has been show before modified
     * @param dstart The start position of dest
     * @param dend   The end position of dest
     */
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        if (TextUtils.isEmpty(source)) return ""
        // A lone point typed into an empty field becomes "0.".
        if (dest.isEmpty() && source == ".") return "0."
        try {
            var string = dest.toString()
            // Text being replaced by the edit is removed first so it doesn't count toward the
            // existing digits.
            if (dend != dstart){
                val string1 = string.substring(dstart, dend)
                string = string.replace(string1, "")
            }
            val index = string.indexOf(".")
            if (index > 0){
                // Only edits after the point are limited; e.g. dest "12.34", decimalDigits 3,
                // typing "56" at the end: 2 places used, 1 left, so "5" is kept.
                if (dstart > index){
                    val length = string.length - index - 1
                    if (length == decimalDigits) return ""
                    else{
                        val split = source.toString().split(".")
                        if (split.isEmpty()) return ""

                        return if (split.size > 1){
                            val indexEnd = if (split[1].length > (decimalDigits - length)) decimalDigits - length else split[1].length
                            split[1].substring(0, indexEnd)
                        }else{
                            val indexEnd = if (split[0].length > (decimalDigits - length)) decimalDigits - length else split[0].length
                            split[0].substring(0, indexEnd)
                        }
                    }
                }
            }else{
                // When no point follows the first character, a source containing one, as pasting
                // "1.23456" into an empty field with 3 digits, keeps min(5, 3 - 0) = 3 places,
                // giving "1.234".
                val split = source.toString().split(".")
                if (split.size > 1){
                    val indexEnd = minOf(split[1].length, decimalDigits - (string.length - dstart))
                    if (indexEnd < 0) return split[0]
                    return split[0] + "." + split[1].substring(0, indexEnd)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun getDigitInputFilters(decimalDigits: Int): Array<InputFilter>{
        this.decimalDigits = decimalDigits
        if (inputFilters.isEmpty()){
            inputFilters = arrayOf( this, InputFilter.LengthFilter(length))
        }
        return inputFilters
    }
}
