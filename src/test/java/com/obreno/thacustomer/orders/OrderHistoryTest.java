/*
 * Signs a customer in with three earlier orders, marks the third as picked up on the test server,
 * and opens the order history, whose tabs each hold one fragment per status. It checks the waiting
 * and picked-up lists and the tab titles. Then, on the newest waiting order, it opens the QR code,
 * reprints with a printer flagged as connected, and cancels, watching the server's order maps for
 * each change. The static list helper finds a tab's RecyclerView by fragment class and is also
 * used by ModifyOrderTest.
 */
package com.obreno.thacustomer.orders;

import static com.obreno.thacustomer.orders.OrderScreens.loggedInWithSender;
import static com.obreno.thacustomer.orders.OrderScreens.placedBefore;
import static com.obreno.thacustomer.orders.OrderScreens.row;
import static com.obreno.thacustomer.orders.OrderScreens.sendTab;
import static com.obreno.thacustomer.orders.OrderScreens.text;
import static com.obreno.thacustomer.orders.OrderScreens.until;
import static com.obreno.thacustomer.start.StartHarness.SERVER;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.obreno.standin.Orders;
import com.obreno.thacustomer.App;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.ui.activity.OrderHistoryActivity;
import com.obreno.thacustomer.ui.fragment.CancelledOrderFragment;
import com.obreno.thacustomer.ui.fragment.PickedUpFragment;
import com.obreno.thacustomer.ui.fragment.PickingUpFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** Job 15: the order history by status (waiting, picked up, cancelled): a QR code, a reprint counted, a cancel. */
@RunWith(RobolectricTestRunner.class)
public class OrderHistoryTest {
    private static final String PHONE = "0811111501";

    @Test
    public void ordersAreListedByStatusReprintedAndCancelled() throws Exception {
        loggedInWithSender(PHONE);
        placedBefore("Malee", "Niran", "Anan");
        List<Map<String, Object>> orders = SERVER.orders.orders.get(PHONE);
        orders.get(2).put("orderStatus", Orders.PICKED_UP); // a courier has picked Anan's parcel up
        OrderHistoryActivity history = (OrderHistoryActivity) sendTab("2");
        RecyclerView waiting = list(history, PickingUpFragment.class);
        until(() -> waiting.getAdapter().getItemCount() == 3); // the day's header and its two orders
        // The waiting tab's title is the picking_up format string filled with the count of waiting
        // orders, 2.
        assertEquals(String.format(history.getString(R.string.picking_up), 2), title(history, 0));
        RecyclerView pickedUp = list(history, PickedUpFragment.class);
        // One picked-up order plus its day header makes two rows.
        until(() -> pickedUp.getAdapter().getItemCount() == 2);
        assertEquals("Anan", text(row(pickedUp, 1), R.id.tv_receiver));
        // Row 1 holds the newer of the two waiting orders, the second one placed, so it is checked
        // against orders.get(1).
        View newest = row(waiting, 1);
        assertEquals("Niran", text(newest, R.id.tv_receiver));
        assertEquals(orders.get(1).get("orderId"), text(newest, R.id.tv_billcode));

        newest.findViewById(R.id.ll_qr).performClick();
        Dialog qr = ShadowDialog.getLatestDialog();
        assertEquals(orders.get(1).get("orderId"), text(qr.findViewById(android.R.id.content), R.id.tv_code1));
        qr.findViewById(R.id.iv_exit).performClick();

        App.instance.isMiaoMiaoConnect = true; // a label printer is connected
        try {
            newest.findViewById(R.id.ll_print).performClick();
            // The reprint shows on the server's order as printNum 1. The flag is cleared in
            // finally so it does not stay set on App.instance if the wait fails.
            until(() -> orders.get(1).get("printNum").equals(1));
        } finally {
            App.instance.isMiaoMiaoConnect = false;
        }
        assertEquals(0, orders.get(0).get("printNum"));

        newest.findViewById(R.id.ll_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // After the confirm, the waiting list loses the cancelled order and keeps its header and
        // one order.
        until(() -> waiting.getAdapter().getItemCount() == 2);
        assertEquals(Orders.CANCELLED, orders.get(1).get("orderStatus"));
        assertEquals(Orders.PICKING_UP, orders.get(0).get("orderStatus"));
        RecyclerView cancelled = list(history, CancelledOrderFragment.class);
        until(() -> cancelled.getAdapter().getItemCount() == 2);
        assertEquals("Niran", text(row(cancelled, 1), R.id.tv_receiver));
        assertEquals(String.format(history.getString(R.string.cancelled), 1), title(history, 2));
    }

    static RecyclerView list(OrderHistoryActivity history, Class<? extends Fragment> type) {
        for (Fragment fragment : history.getSupportFragmentManager().getFragments()) {
            // The first fragment of the given class wins, and requireView throws if that fragment
            // has no view yet.
            if (type.isInstance(fragment)) {
                return fragment.requireView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static String title(OrderHistoryActivity history, int tab) {
        TabLayout tabs = history.findViewById(R.id.tab);
        // Each tab uses a custom view, so the title is read from that view's tv_title rather than
        // from the tab's own text.
        return text(tabs.getTabAt(tab).getCustomView(), R.id.tv_title);
    }
}
