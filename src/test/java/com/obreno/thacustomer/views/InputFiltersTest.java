/*
 * Checks two input filters on real EditTexts. ControlEditText's min/max filter turns down an edit
 * whose result would be a non-number or outside the range, and CharacterFilter removes anything
 * but letters and digits from inserted text.
 */
package com.obreno.thacustomer.views;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The input rules of the count and waybill-number fields. */
@RunWith(RobolectricTestRunner.class)
public class InputFiltersTest {

    @Test
    public void countFieldKeepsWholeNumbersInItsRange() {
        ControlEditText count = new ControlEditText(RuntimeEnvironment.getApplication());
        count.setMinMaxInputFilter(1, 99);
        count.setText("9");
        // An append passes through the filters, which check the combined result, here 99.
        count.getText().append("9");
        assertEquals("99", count.getText().toString());
        count.getText().append("9"); // 999 is over the maximum
        count.getText().append("x");
        assertEquals("99", count.getText().toString());
        // setText also goes through the filters, so an out-of-range value leaves the field empty
        // rather than kept.
        count.setText("0"); // under the minimum
        assertEquals("", count.getText().toString());

        // Calling setMinMaxInputFilter again replaces the range, after which 0 is accepted.
        count.setMinMaxInputFilter(0, 99);
        count.setText("0");
        assertEquals("0", count.getText().toString());
    }

    @Test
    public void waybillFieldTakesOnlyLettersAndDigits() {
        EditText waybill = new EditText(RuntimeEnvironment.getApplication());
        waybill.setFilters(new InputFilter[]{new CharacterFilter()});
        // The hyphen and the space are dropped, and the letters and digits keep their order.
        waybill.setText("JT-12 34ab");
        assertEquals("JT1234ab", waybill.getText().toString());
        // The Thai letter is dropped while 5 is kept, so only Latin letters and digits pass, not
        // every Unicode letter.
        waybill.getText().append("ก5");
        assertEquals("JT1234ab5", waybill.getText().toString());
    }
}
