/*
 * An InputFilter that strips every character outside ASCII letters and digits from the inserted
 * text.
 */
package com.obreno.thacustomer.views;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets only letters and digits (A-Z, a-z, 0-9) into a field such as a waybill number; anything
 * else typed or pasted is dropped.
 */
public class CharacterFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder(end - start);
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            // Plain range checks, so Thai letters and non-ASCII digits are dropped as well.
            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9')) {
                kept.append(c);
            }
        }
        // Null keeps the original insertion, spans included, when nothing was removed. Otherwise
        // the kept characters replace it, so a paste of "AB-12" becomes "AB12".
        return kept.length() == end - start ? null : kept.toString();
    }
}
