/*
 * Three setFilters overloads each install a single InputFilter on an EditText, replacing every
 * filter the field already had, including any length limit. The overloads strip whitespace, reject
 * some insertions, or lock the field to one character once its text starts with zero.
 */
package com.obreno.thacustomer.uitls;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

public class InputFilterUtil {
    //控件不能输入空格
    public static void setFilters(EditText mEditText) {
        mEditText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning the stripped string instead of null replaces each insertion, so
                // pasting "a b" inserts "ab".
                String stringToTest = source.toString();
                stringToTest = stringToTest.replaceAll(" ", "");
                stringToTest = stringToTest.replaceAll("\n", "");
                return stringToTest;
            }
        }});
    }


    public static void setFilters(EditText mEditText, final int number) {
        mEditText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The length test applies to each inserted chunk, not to the total text. With
                // number 3, typing one character at a time never trips it, but pasting "abcd" is
                // dropped whole.
                if (source.equals(" ") || source.toString().contentEquals("\n") || source.toString().length() > number) {
                    return "";
                }
                return null;
            }
        }});
    }


    public static void setFilters(EditText et_cod, final Editable s) {
        et_cod.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // s is read on every insertion, and any text beginning with 0, such as "0" or
                // "05", matches. The LengthFilter(1) then replaces this filter, the current
                // insertion is dropped, and later input is capped by length alone.
                if (s.toString().equals("0") || s.toString().startsWith("0")) {
                    et_cod.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
                    return "";
                } else {
                    return null;
                }

            }
        }});
    }
}
