/*
 * Turns on the number keyboard and installs MinMaxFilter. The filter builds the text an edit would
 * produce and accepts the edit only if that text is empty or a digit string within the limits. A
 * refused edit inserts nothing, so the field keeps its old text.
 */
package com.obreno.thacustomer.views;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A number field (counts, weights) that takes only whole numbers within the range it is given.
 */
public class ControlEditText extends AppCompatEditText {

    public ControlEditText(Context context) {
        super(context);
    }

    public ControlEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ControlEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Whole numbers from min to max: an edit that would leave anything else is refused, but a
     * number above 0 and below min is let through so that it can be typed digit by digit. Emptying
     * the field is allowed.
     */
    public void setMinMaxInputFilter(int min, int max) {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Replaces any filters set before, such as a length limit from the layout.
        setFilters(new InputFilter[]{new MinMaxFilter(min, max)});
    }

    /**
     * Whole numbers from min up.
     */
    public void setIntergerFilter(int min) {
        // The value is parsed as a long, so "3000000000" compares above Integer.MAX_VALUE and is
        // refused instead of overflowing.
        setMinMaxInputFilter(min, Integer.MAX_VALUE);
    }

    static class MinMaxFilter implements InputFilter {
        private final int min;
        private final int max;

        MinMaxFilter(int min, int max) {
            this.min = min;
            this.max = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The would-be text is the kept start, the inserted part and the kept end. With dest
            // "12", typing "5" at the end gives "125".
            String result = dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
            if (result.isEmpty()) {
                return null;
            }
            // Digits only, so a minus sign is refused and negative values are never reached by
            // typing.
            for (int i = 0; i < result.length(); i++) {
                if (!Character.isDigit(result.charAt(i))) {
                    return "";
                }
            }
            try {
                long value = Long.parseLong(result);
                // With min 10 and max 500: "5" passes because it is above 0 though below min,
                // while "0" and "600" are refused.
                return value <= max && (value >= min || value > 0) ? null : "";
            } catch (NumberFormatException e) {
                // A digit string too long for a long lands here and is refused.
                return "";
            }
        }
    }
}
