/*
 * Signs a customer in with a saved sender, opens the batch order screen, and moves on to the
 * address parser screen, whose result is handed back by hand. The pasted text holds three entries
 * separated by -END-. The test deletes the entry that fails to parse, edits the weight of another,
 * and returns the remaining two to the batch screen. It then saves and checks the two orders
 * stored under the phone, and that the batch count goes back to 0.
 */
package com.obreno.thacustomer.orders;

import static com.obreno.thacustomer.orders.OrderScreens.loggedInWithSender;
import static com.obreno.thacustomer.orders.OrderScreens.row;
import static com.obreno.thacustomer.orders.OrderScreens.sendTab;
import static com.obreno.thacustomer.orders.OrderScreens.text;
import static com.obreno.thacustomer.orders.OrderScreens.type;
import static com.obreno.thacustomer.orders.OrderScreens.until;
import static com.obreno.thacustomer.start.StartHarness.SERVER;
import static com.obreno.thacustomer.start.StartHarness.follow;
import static com.obreno.thacustomer.start.StartHarness.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obreno.thacustomer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** Job 14: pasted addresses parsed into receivers, one deleted, one edited, the rest ordered together. */
@RunWith(RobolectricTestRunner.class)
public class BatchOrderTest {
    private static final String PHONE = "0811111401";

    @Test
    public void parsedReceiversAreEditedDeletedAndOrderedTogether() throws Exception {
        loggedInWithSender(PHONE);
        Activity batch = sendTab("1");
        // The sender block fills in after the screen loads, so the test waits for it before moving
        // on.
        until(() -> !text(batch, R.id.tv_sendinfo1).isEmpty());
        batch.findViewById(R.id.rl_recrive).performClick();
        // The Intent is kept so the parser's result can be delivered against it later.
        Intent open = nextStarted(batch);
        Activity parsing = follow(open);

        type(parsing, R.id.et_parseinfo, "Malee 0898765432 12 Soi 5 Lumphini Pathum Wan Bangkok 10330 -END- "
                + "Niran 0861234567 8 Moo 2 Si Phum Mueang Chiang Mai 50200 -END- Somsak, no phone here");
        parsing.findViewById(R.id.tv_parse).performClick();
        RecyclerView list = parsing.findViewById(R.id.recycler_view);
        // The wait needs both three rows and the loading dialog gone, so the rows are final before
        // they are read.
        until(() -> list.getAdapter().getItemCount() == 3 && !ShadowDialog.getLatestDialog().isShowing());
        // the address that could not be parsed comes first, marked as an error
        assertEquals(parsing.getString(R.string.error_order_num) + " 1/3", text(parsing, R.id.tv_error_num));
        row(list, 0).findViewById(R.id.tv_delete_pars).performClick();
        assertEquals(2, list.getAdapter().getItemCount());

        // After the delete the list holds the two good entries. Row 1 is the second receiver,
        // whose edited weight later appears in the stored order.
        row(list, 1).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((TextView) edit.findViewById(R.id.et_weight)).setText("4");
        edit.findViewById(R.id.tv_save).performClick();
        assertEquals("4 kg", text(row(list, 1), R.id.tv_weight));
        parsing.onBackPressed();
        // The back press sets the parser's result, and receiveResult hands it to the batch screen,
        // which then counts two receivers.
        shadowOf(batch).receiveResult(open, shadowOf(parsing).getResultCode(), shadowOf(parsing).getResultIntent());
        assertEquals("2", text(batch, R.id.tv_count));

        batch.findViewById(R.id.tv_save).performClick();
        until(() -> SERVER.orders.orders.containsKey(PHONE));
        List<Map<String, Object>> orders = SERVER.orders.orders.get(PHONE);
        assertEquals(2, orders.size());
        assertEquals("Malee", orders.get(0).get("receiverName"));
        assertEquals("Niran", orders.get(1).get("receiverName"));
        assertEquals("4", orders.get(1).get("weight"));
        until(() -> text(batch, R.id.tv_count).equals("0"));
    }
}
