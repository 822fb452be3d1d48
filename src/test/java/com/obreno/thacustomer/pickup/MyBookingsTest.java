/*
 * Opens the My bookings tab on Home against two seeded pickup bookings. PU1 is pending with no
 * courier; PU2 has courier Kiet and two orders. One test cancels PU1 with a reason from the
 * server's cancel reasons. The other opens PU2, cancels one of its orders, then walks to the
 * details of the other order and its further page. The bookings list is the same object the server
 * holds, so changes the server makes on cancel show up in it directly. openMyBookings finds the
 * page fragment nested inside the tab fragment and waits until its first page of rows has loaded.
 */
package com.obreno.thacustomer.pickup;

import static com.obreno.thacustomer.pickup.PickupScreens.entry;
import static com.obreno.thacustomer.pickup.PickupScreens.row;
import static com.obreno.thacustomer.pickup.PickupScreens.shown;
import static com.obreno.thacustomer.pickup.PickupScreens.tapChip;
import static com.obreno.thacustomer.pickup.PickupScreens.text;
import static com.obreno.thacustomer.start.StartHarness.SERVER;
import static com.obreno.thacustomer.start.StartHarness.follow;
import static com.obreno.thacustomer.start.StartHarness.nextStarted;
import static com.obreno.thacustomer.pickup.PickupScreens.until;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.ui.activity.HomeActivity;
import com.obreno.thacustomer.ui.fragment.TabMyOrderFragment;
import com.obreno.thacustomer.ui.myorder.OrderAllFragment;
import com.obreno.thacustomer.views.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Job 20: My bookings, from its tab on Home: the bookings by status, cancelling with a reason, one booking's details. */
@RunWith(RobolectricTestRunner.class)
public class MyBookingsTest {
    private static final String PHONE = "0822222222";
    private HomeActivity home;
    /**
     * The same list the server stores for PHONE, so assertions on it see the server's updates to
     * each booking.
     */
    private List<Map<String, Object>> bookings;

    @Before
    public void logIn() throws Exception {
        home = PickupScreens.loggedInHome(PHONE);
        // Cleared first because the server is shared, so the dialog offers exactly these two
        // reasons, each type 2, in Thai.
        SERVER.pickups.remarks.clear();
        SERVER.pickups.remarks.add(entry("id", "C1", "remark", "ไม่ต้องการส่งแล้ว", "lang", "th", "type", 2));
        SERVER.pickups.remarks.add(entry("id", "C2", "remark", "ข้อมูลผิด", "lang", "th", "type", 2));
        bookings = new ArrayList<>();
        // PU1 has status "0" and a null courier, and it is the row whose button cancels the whole
        // booking.
        bookings.add(booking("PU1", "0", null, order("PU1-1", "0", "Anan", "Rice")));
        // PU2 has status "1", courier Kiet and two orders, so its task screen lists two rows.
        bookings.add(booking("PU2", "1", "Kiet", order("PU2-1", "1", "Mali", "Books"), order("PU2-2", "1", "Chai", "Shoes")));
        SERVER.pickups.bookings.put(PHONE, bookings);
    }

    /** The My bookings tab, once its first page (all bookings) has come. */
    private RecyclerView openMyBookings() throws Exception {
        ((NavigationView) home.findViewById(R.id.nv)).getChildAt(2).performClick();
        // The lambda can only set an array slot, not a local variable, so the found list is passed
        // out through this one-element array.
        RecyclerView[] all = new RecyclerView[1];
        until(() -> {
            for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
                // Only TabMyOrderFragment's child pages are searched, and OrderAllFragment is
                // taken only once its view exists.
                for (Fragment page : tab instanceof TabMyOrderFragment ? tab.getChildFragmentManager().getFragments() : List.<Fragment>of()) {
                    if (page instanceof OrderAllFragment && page.getView() != null) {
                        all[0] = page.getView().findViewById(R.id.recycler_view);
                    }
                }
            }
            // The wait lasts until the page has as many rows as bookings were seeded, so the first
            // page's reply has arrived.
            return all[0] != null && all[0].getAdapter().getItemCount() == bookings.size();
        });
        return all[0];
    }

    @Test
    public void cancellingWithAReasonMovesTheBookingToCancelled() throws Exception {
        RecyclerView all = openMyBookings();
        assertEquals(2, all.getAdapter().getItemCount());
        // The list shows PU1 second (position 1), which is why the pending booking is read from
        // row 1.
        View waiting = row(all, 1);
        assertEquals("PU1", text(waiting, R.id.tv_booking));
        assertEquals(home.getString(R.string.pending), text(waiting, R.id.tv_status));

        // The pending row's button opens the reasons dialog, and the wait below watches for a
        // dialog with the reasons' container.
        waiting.findViewById(R.id.tv_but).performClick();
        until(() -> shown(R.id.fl_content) != null);
        Dialog reasons = shown(R.id.fl_content);
        reasons.findViewById(R.id.tv_cancel).performClick(); // no reason chosen: nothing is sent
        // Cancelling with no reason chosen leaves the server's booking at status "0".
        assertEquals("0", bookings.get(0).get("pikeUpStatus"));
        // Choosing the second reason, whose id is C2, is what lets the cancel go through.
        tapChip(reasons.findViewById(R.id.fl_content), "ข้อมูลผิด");
        reasons.findViewById(R.id.tv_cancel).performClick();
        until(() -> text(row(all, 1), R.id.tv_status).equals(home.getString(R.string.canceled)));

        // The cancel sets the booking to "3", stores C2 as its remark, and also sets its one order
        // to "3".
        assertEquals("3", bookings.get(0).get("pikeUpStatus"));
        assertEquals("C2", ((Map<?, ?>) ((List<?>) bookings.get(0).get("remarks")).get(0)).get("remarkId"));
        assertEquals("3", ((Map<?, ?>) ((List<?>) bookings.get(0).get("orders")).get(0)).get("orderStatus"));
        assertEquals(home.getString(R.string.canceled), text(row(all, 1), R.id.tv_status));
        // Once cancelled, the row's button reads resend instead of cancel.
        assertEquals(home.getString(R.string.resend), text(row(all, 1), R.id.tv_but));
    }

    @Test
    public void aBookingShowsItsOrdersAndOneCanBeCancelled() throws Exception {
        RecyclerView all = openMyBookings();
        // Row 0 is PU2, whose task screen lists its two orders.
        row(all, 0).performClick();
        Activity task = follow(nextStarted(home));
        RecyclerView orders = task.findViewById(R.id.recycler_view);
        until(() -> orders.getAdapter().getItemCount() == 2);
        assertEquals(2, orders.getAdapter().getItemCount());
        assertEquals("PU2-1", text(row(orders, 0), R.id.tv_orderid));

        // Cancels only PU2-1 through the same reasons dialog, now read back through shown each
        // time.
        row(orders, 0).findViewById(R.id.tv_cancel).performClick();
        until(() -> shown(R.id.fl_content) != null);
        tapChip(shown(R.id.fl_content).findViewById(R.id.fl_content), "ไม่ต้องการส่งแล้ว");
        shown(R.id.fl_content).findViewById(R.id.tv_cancel).performClick();
        until(() -> text(row(orders, 0), R.id.tv_status).equals(task.getString(R.string.canceled)));
        List<?> lines = (List<?>) bookings.get(1).get("orders");
        assertEquals("3", ((Map<?, ?>) lines.get(0)).get("orderStatus"));
        // Only the first order turns "3". The booking's own status stays "1", since one order is
        // still live.
        assertEquals("1", bookings.get(1).get("pikeUpStatus"));
        assertEquals(task.getString(R.string.canceled), text(row(orders, 0), R.id.tv_status));

        row(orders, 1).performClick();
        Activity detail = follow(nextStarted(task));
        assertEquals("PU2-2", text(detail, R.id.tv_orderid));
        // The salesman line joins businessName and businessPhone with " - ", which booking sets
        // only when a courier is named.
        assertEquals("Kiet - 0899999999", text(detail, R.id.tv_salesman));
        detail.findViewById(R.id.rl_more).performClick();
        Activity more = follow(nextStarted(detail));
        assertEquals("Shoes", text(more, R.id.tv_item));
        // The further page shows the goods and the receiver's name and phone from the order map.
        assertEquals("Chai 0811112222", text(more, R.id.tv_receive_info1));
    }

    @SafeVarargs
    private static Map<String, Object> booking(String id, String status, String courier, Map<String, Object>... orders) {
        // Both time fields are set to the current time in this pattern with Locale.ROOT, so the
        // digits do not depend on the machine's locale.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        // orderCount is the number of orders given, as a string. businessPhone is null exactly
        // when courier is null.
        return entry("id", id, "orderCount", String.valueOf(orders.length), "pikeUpStatus", status, "createTime", now,
                "receiveOrderTime", now, "sender", "Somsri", "senderPhone", PHONE, "officeBuildName", "Sathorn Tower",
                "officeBuildAddress", "Sathorn Rd", "houseNumber", "12A", "businessName", courier,
                "businessPhone", courier == null ? null : "0899999999", "orders", new ArrayList<>(List.of(orders)));
    }

    private static Map<String, Object> order(String id, String status, String receiver, String goods) {
        // mailNo is empty, and every order uses the same receiver phone and sizes of 10 by 10 by
        // 10, weight 2.
        return entry("orderId", id, "orderStatus", status, "mailNo", "", "sender", "Somsri", "sendPhone", PHONE,
                "sendCity", "Bangkok", "sendAddress", "Sathorn Rd", "receiver", receiver, "receiverPhone", "0811112222",
                "receiverCity", "Chiang Mai", "receiverAddress", "Nimman Rd", "goodsName", goods, "weight", "2",
                "dimensionL", "10", "dimensionW", "10", "dimensionH", "10");
    }
}
