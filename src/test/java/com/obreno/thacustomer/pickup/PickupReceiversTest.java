/*
 * Drives a pickup booking end to end under Robolectric: it seeds SERVER's catalogue, logs a
 * customer in, opens the pickup screen and picks a building, then adds two receivers on the
 * new-order form, confirms them on the receiver list and checks the fees the booking received. The
 * receivers are read from OrderMk's shared order data. The test therefore waits until the second
 * receiver's fee has arrived before it asserts on either receiver.
 */
package com.obreno.thacustomer.pickup;

import static com.obreno.thacustomer.pickup.PickupScreens.fillReceiver;
import static com.obreno.thacustomer.pickup.PickupScreens.row;
import static com.obreno.thacustomer.pickup.PickupScreens.text;
import static com.obreno.thacustomer.start.StartHarness.follow;
import static com.obreno.thacustomer.start.StartHarness.nextStarted;
import static com.obreno.thacustomer.start.StartHarness.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.bean.request.OrderRequestBean.ReceiverInfoListBean;
import com.obreno.thacustomer.mk.OrderMk;
import com.obreno.thacustomer.ui.activity.PickupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 19: a pickup's receivers with their goods, added on the new-order form, listed, and priced for the booking. */
@RunWith(RobolectricTestRunner.class)
public class PickupReceiversTest {
    private static final String PHONE = "0833333333";

    @Test
    public void receiversWithTheirGoodsArePricedForTheBuilding() throws Exception {
        PickupScreens.catalogue(PHONE);
        PickupActivity pickup = PickupScreens.openPickup(PickupScreens.loggedInHome(PHONE));
        PickupScreens.chooseBuilding(pickup);

        pickup.findViewById(R.id.tv_new_order).performClick();
        Activity form = follow(nextStarted(pickup));
        // Goods index 1 is the second goods entry that catalogue seeds, so this receiver's row
        // shows that name with 3 KG, as asserted on row 0 below.
        fillReceiver(form, "Mali 0811112222 12 Nimman Rd, Si Phum, Mueang Chiang Mai 50200", 1, "3");
        assertEquals("Mali", text(form, R.id.et_receive_name));
        // Adding a receiver clears the form for the next one. fillReceiver waits for the name
        // field to become non-empty, so without this clear its wait would pass before the second
        // recognition ran.
        form.findViewById(R.id.tv_add_data).performClick();
        assertEquals("", text(form, R.id.et_receive_name));
        fillReceiver(form, "Chai 0899998888 5 Sukhumvit, Khlong Tan, Khlong Toei, Bangkok 10110", 0, "1");
        form.findViewById(R.id.tv_confirm).performClick();

        Activity list = follow(nextStarted(form));
        RecyclerView receivers = list.findViewById(R.id.rv);
        assertEquals(2, receivers.getAdapter().getItemCount());
        assertEquals("อาหาร/3KG", text(row(receivers, 0), R.id.tv_edit));
        list.findViewById(R.id.tv_confirm).performClick();
        List<ReceiverInfoListBean> added = OrderMk.INSTANCE.getOrderData().getReceiverInfoList();
        // added is the list held by OrderMk itself, not a copy taken now. The fees arrive after
        // the confirm, so this waits up to about 10 s for the last receiver's fee.
        PickupScreens.until(() -> added.get(1).getTotalFee() != null);

        assertEquals("5001", added.get(0).getReceiverAreaCode());
        assertEquals("เอกสาร", added.get(1).getGoodsName());
        // Bangkok to Chiang Mai, 3 kg: 70 ฿; within Bangkok, 1 kg: 30 ฿ (the stand-in's rate table)
        assertEquals(70.0, Double.parseDouble(added.get(0).getTotalFee()), 0);
        assertEquals(30.0, Double.parseDouble(added.get(1).getTotalFee()), 0);
        // The pickup screen totals both fees: 70 + 30 = 100. The message argument shows the actual
        // text if the check fails.
        assertTrue(text(pickup, R.id.tv_cost_about), text(pickup, R.id.tv_cost_about).contains("100"));
        // The new-order title counts the receivers, two here.
        assertTrue(text(pickup, R.id.tv_new_order_title).contains("2"));
    }
}
