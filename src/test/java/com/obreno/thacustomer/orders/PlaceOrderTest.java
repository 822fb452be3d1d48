/*
 * Places one order from the single-order tab of Home's send entry. The first test pastes a
 * free-text receiver, lets the screen parse it into name, phone and address, and sends it. It then
 * checks that the server stored one order with a 12-digit waybill number and that the form was
 * cleared. The second test checks the input rules instead: a weight over the limit is cut to 50,
 * and with no receiver nothing is sent. Each test uses its own phone, because the server's orders
 * are kept per customer across tests.
 */
package com.obreno.thacustomer.orders;

import static com.obreno.thacustomer.orders.OrderScreens.loggedInWithSender;
import static com.obreno.thacustomer.orders.OrderScreens.sendTab;
import static com.obreno.thacustomer.orders.OrderScreens.text;
import static com.obreno.thacustomer.orders.OrderScreens.type;
import static com.obreno.thacustomer.orders.OrderScreens.until;
import static com.obreno.thacustomer.start.StartHarness.SERVER;
import static com.obreno.thacustomer.start.StartHarness.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.print.PrintActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Job 13: one order from Home's send entry, its receiver parsed from a pasted text. */
@RunWith(RobolectricTestRunner.class)
public class PlaceOrderTest {
    private static final String PHONE = "0811111301";
    private static final String OTHER_PHONE = "0811111302";

    @Test
    public void pastedReceiverIsOrderedWithAWaybillNumber() throws Exception {
        loggedInWithSender(PHONE);
        Activity place = sendTab("0");
        // The sender line fills only after the default address arrives from the server, so the
        // test waits for it before typing.
        until(() -> !text(place, R.id.tv_send_info1).isEmpty());
        assertEquals("Somchai " + PHONE, text(place, R.id.tv_send_info1));

        // The pasted text holds name, phone, street and area in one line. Tapping the analysis
        // button splits it into the receiver fields.
        type(place, R.id.et_intelligent_analysis, "Malee Dee 0898765432, 12 Soi 5, Lumphini Pathum Wan Bangkok 10330");
        place.findViewById(R.id.tv_analysis).performClick();
        until(() -> !text(place, R.id.et_receiver).isEmpty());
        assertEquals("0898765432", text(place, R.id.et_phone));
        assertEquals("Lumphini Pathum Wan Bangkok 10330", text(place, R.id.tv_receiver_addr));
        type(place, R.id.et_weight, "3");
        // printing with no printer connected opens the printer screen and orders nothing yet
        place.findViewById(R.id.tv_print).performClick();
        // Printing with no printer opens the printer screen, and the empty server order list below
        // shows that no order was placed.
        assertEquals(PrintActivity.class.getName(), nextStarted(place).getComponent().getClassName());
        assertNull(SERVER.orders.orders.get(PHONE));

        // The next button is what sends the order. The wait below lasts until the server has
        // stored orders for this phone.
        place.findViewById(R.id.tv_next).performClick();
        until(() -> SERVER.orders.orders.containsKey(PHONE));

        List<Map<String, Object>> orders = SERVER.orders.orders.get(PHONE);
        assertEquals(1, orders.size());
        assertEquals("Malee Dee", orders.get(0).get("receiverName"));
        // The weight reaches the server as the string typed, "3", not as a number.
        assertEquals("3", orders.get(0).get("weight"));
        // The waybill number is one the server gives out on create, and it is checked only for its
        // 12-digit shape.
        assertTrue(((String) orders.get(0).get("mailNo")).matches("\\d{12}"));
        // The receiver field is cleared after success, so the success toast is read only once the
        // form has reset.
        until(() -> text(place, R.id.et_receiver).isEmpty());
        assertEquals(place.getString(R.string.submit_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tooHeavyParcelIsCutToTheLimitAndNoReceiverNoOrder() throws Exception {
        loggedInWithSender(OTHER_PHONE);
        Activity place = sendTab("0");
        until(() -> !text(place, R.id.tv_send_info1).isEmpty());

        // Typing 60 goes through the weight field's watcher, which replaces the text with 50 and
        // shows the limit toast formatted with "50".
        type(place, R.id.et_weight, "60");
        assertEquals("50", text(place, R.id.et_weight));
        assertEquals(String.format(place.getString(R.string.weight_cannot_be_greater_50), "50"),
                ShadowToast.getTextOfLatestToast());
        // With no receiver filled, the next button shows an incomplete-info toast and sends
        // nothing, as the empty server list shows.
        place.findViewById(R.id.tv_next).performClick();
        assertEquals(place.getString(R.string.receiver_info_incomplete), ShadowToast.getTextOfLatestToast());
        assertNull(SERVER.orders.orders.get(OTHER_PHONE));
    }
}
