/*
 * Shows TabOrderFragment inside a running Home and taps each of its entries. Each tap is checked
 * against the activity it starts, without starting that activity. The user is marked as VIP before
 * the fragment is built, because the javadoc ties the batch-order entry to VIP users. The
 * single-order entry also carries the screen's title as the "title" extra, taken from the
 * single_order string.
 */
package com.obreno.thacustomer.orders;

import static com.obreno.thacustomer.orders.OrderScreens.loggedInWithSender;
import static com.obreno.thacustomer.start.StartHarness.launch;
import static com.obreno.thacustomer.start.StartHarness.nextStarted;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.mk.UserInfoMk;
import com.obreno.thacustomer.ui.activity.BatchOrderActivity;
import com.obreno.thacustomer.ui.activity.HomeActivity;
import com.obreno.thacustomer.ui.activity.OrderHistoryActivity;
import com.obreno.thacustomer.ui.activity.PlaceOrderActivity;
import com.obreno.thacustomer.ui.fragment.TabOrderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** TabOrderFragment, once shown in Home, opens the order screens by their routes (a VIP also sees batch orders). */
@RunWith(RobolectricTestRunner.class)
public class TabOrderFragmentTest {

    @Test
    public void entriesOpenTheOrderScreens() throws Exception {
        loggedInWithSender("0811111801");
        // Set before the fragment is created, so its view is built for a VIP user and the
        // batch-order entry can be clicked.
        UserInfoMk.INSTANCE.setUserType("VIP");
        HomeActivity home = launch(HomeActivity.class, new Intent());
        TabOrderFragment tab = TabOrderFragment.newInstance();
        // commitNow attaches the fragment at once, so requireView below finds its view without
        // running the looper.
        home.getSupportFragmentManager().beginTransaction().add(R.id.fl_container, tab).commitNow();
        View shown = tab.requireView();

        shown.findViewById(R.id.ll_order).performClick();
        Intent place = nextStarted(home);
        assertEquals(PlaceOrderActivity.class.getName(), place.getComponent().getClassName());
        // PlaceOrderActivity gets its title from this extra, so the single-order entry must pass
        // the localized single_order string.
        assertEquals(home.getString(R.string.single_order), place.getStringExtra("title"));
        shown.findViewById(R.id.ll_batchOrder).performClick();
        assertEquals(BatchOrderActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        shown.findViewById(R.id.ll_order_history).performClick();
        assertEquals(OrderHistoryActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }
}
