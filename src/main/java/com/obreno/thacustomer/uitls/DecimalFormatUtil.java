/*
 * Formats numeric strings for display with up to two decimal places, or with a DecimalFormat
 * pattern the caller supplies. Empty or unparseable input returns "0".
 */
package com.obreno.thacustomer.uitls;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class DecimalFormatUtil {


    /** 格式化小数*/
    public static String getString(String m) {

        if (TextUtils.isEmpty(m)) {
            return "0";
        }

        // Drops trailing zeros and rounds half-even to two places: "2.50" gives "2.5" and "3.456"
        // gives "3.46". Parsing to float keeps only about seven significant digits.
        DecimalFormat decimalFormat = new DecimalFormat("##########.##");

        try {
            float a = Float.valueOf(m);
            return decimalFormat.format(a);

        } catch (Exception e) {
            return "0";
        }
    }

    /** 格式化小数*/
    public static String getString(String m, String format) {

        if (TextUtils.isEmpty(m)) {
            return "0";
        }

        // An invalid pattern throws IllegalArgumentException here, outside the try, so it reaches
        // the caller.
        DecimalFormat decimalFormat = new DecimalFormat(format);

        try {
            float a = Float.valueOf(m);
            return decimalFormat.format(a);

        } catch (Exception e) {
            return "0";
        }
    }

}
