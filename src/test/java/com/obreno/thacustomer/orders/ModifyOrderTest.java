/*
 * Signs a customer in with one earlier order, opens the history, and edits that waiting order: it
 * changes the receiver, raises the weight by one and saves. The test checks the server's stored
 * order. It then passes the edit screen's result back to the history and waits for the waiting
 * list to show the new values.
 */
package com.obreno.thacustomer.orders;

import static com.obreno.thacustomer.orders.OrderHistoryTest.list;
import static com.obreno.thacustomer.orders.OrderScreens.loggedInWithSender;
import static com.obreno.thacustomer.orders.OrderScreens.placedBefore;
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
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.ui.activity.OrderHistoryActivity;
import com.obreno.thacustomer.ui.fragment.PickingUpFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Job 16: an order waiting for pickup edited from the history; the change is saved by order/updateOrder. */
@RunWith(RobolectricTestRunner.class)
public class ModifyOrderTest {
    private static final String PHONE = "0811111601";

    @Test
    public void editedOrderIsSavedAndListed() throws Exception {
        loggedInWithSender(PHONE);
        placedBefore("Malee");
        OrderHistoryActivity history = (OrderHistoryActivity) sendTab("2");
        RecyclerView waiting = list(history, PickingUpFragment.class);
        // Two rows: the day's header at index 0 and the single order at index 1.
        until(() -> waiting.getAdapter().getItemCount() == 2);
        row(waiting, 1).findViewById(R.id.ll_edit).performClick();
        Intent open = nextStarted(history);
        Activity modify = follow(open);
        assertEquals("Malee", text(modify, R.id.et_receiver));
        assertEquals("2", text(modify, R.id.et_weight));

        type(modify, R.id.et_receiver, "Malee Suk");
        // The plus button raises the weight by one, from 2 to 3.
        modify.findViewById(R.id.tv_plus).performClick();
        modify.findViewById(R.id.tv_next).performClick();
        // The edit screen finishes after the save, which the test takes as the sign that the
        // update reached the server.
        until(modify::isFinishing);
        Map<String, Object> order = SERVER.orders.orders.get(PHONE).get(0);
        assertEquals("Malee Suk", order.get("receiverName"));
        assertEquals("3", order.get("weight"));

        // After the result is delivered, the test waits on the row's text instead of reading it at
        // once, since the history refreshes its list.
        shadowOf(history).receiveResult(open, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        until(() -> waiting.getAdapter().getItemCount() == 2
                && text(row(waiting, 1), R.id.tv_receiver).equals("Malee Suk"));
        assertEquals("3 KG", text(row(waiting, 1), R.id.tv_weight));
    }
}
