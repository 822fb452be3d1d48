/*
 * Gets a freight quote on Home's freight screen. After the home store is emptied, a customer
 * reaches Home and opens the freight entry. pick() then chooses the sender and receiver addresses
 * through the address picker and hands the picker's result back by hand. The test checks the
 * weight hint's range, the chosen addresses, the fee for 3 kg, and the toast shown when the weight
 * is empty.
 */
package com.obreno.thacustomer.home;

import static com.obreno.thacustomer.home.HomeStart.open;
import static com.obreno.thacustomer.home.HomeStart.tab;
import static com.obreno.thacustomer.start.StartHarness.follow;
import static com.obreno.thacustomer.start.StartHarness.nextStarted;
import static com.obreno.thacustomer.start.StartHarness.run;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 9: a freight quote between two addresses picked from the list, by weight. */
@RunWith(RobolectricTestRunner.class)
public class FreightTest {

    /** Taps the address row, searches the picker for the word and hands the first match back. */
    private static void pick(Activity quote, int row, String word) throws Exception {
        quote.findViewById(row).performClick();
        // The intent is kept so the picker's result can be delivered as the answer to this same
        // request.
        Intent picking = nextStarted(quote);
        Activity picker = follow(picking);
        ((EditText) picker.findViewById(R.id.et_input)).setText(word);
        // Lets the search filter the list before row 0 is read.
        run(300);
        ((RecyclerView) picker.findViewById(R.id.rv)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Delivers the result code and intent the picker set to the quote screen, as the answer to
        // the picking intent.
        shadowOf(quote).receiveResult(picking, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void quoteBetweenTwoPickedAddressesByWeightAndAnEmptyWeightRefused() throws Exception {
        HomeStart.emptyStore();
        HomeActivity home = HomeStart.home("0812000031").get();
        Activity quote = open(home, tab(home).findViewById(R.id.ll_query_freight));
        run(300);
        assertEquals(quote.getString(R.string.please_input_goods_weight) + " (1~50)",
                ((EditText) quote.findViewById(R.id.et_goods_weight)).getHint().toString());
        pick(quote, R.id.ll_send_add, "Khlong Toei");
        // The receiver is found by postal code and the sender by district name.
        pick(quote, R.id.ll_receive_add, "50200");
        assertEquals("คลองตัน คลองเตย กรุงเทพมหานคร 10110", text(quote, R.id.send_addr));
        assertEquals("ศรีภูมิ เมืองเชียงใหม่ เชียงใหม่ 50200", text(quote, R.id.receive_addr));

        ((EditText) quote.findViewById(R.id.et_goods_weight)).setText("3");
        quote.findViewById(R.id.tv_confirm).performClick();
        run(500);
        assertEquals("70 THB", text(quote, R.id.tv_fee));
        assertEquals(quote.getString(R.string.weight_calculation_freight) + "3 kg", text(quote, R.id.tv_fee_tips));

        ((EditText) quote.findViewById(R.id.et_goods_weight)).setText("");
        quote.findViewById(R.id.tv_confirm).performClick();
        // No run() is needed: the empty weight is refused on the click itself, with a toast.
        assertEquals(quote.getString(R.string.please_input_goods_weight), ShadowToast.getTextOfLatestToast());
    }
}
