/*
 * Seeds two waybills for one customer, one sent and in transit and one received and signed for,
 * plus a rating reason, then opens the Express tab. The test checks the all-tab count and the sent
 * waybill's row. It then switches to the received side and the signed-for page and rates the
 * courier through the popup. Last, it checks that SERVER stored the score, reason key and text,
 * and that the row's button now shows the evaluated label.
 */
package com.obreno.thacustomer.claims;

import static com.obreno.thacustomer.start.StartHarness.SERVER;
import static com.obreno.thacustomer.start.StartHarness.run;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.ui.activity.HomeActivity;
import com.obreno.thacustomer.ui.fragment.TabExpressFragment;
import com.obreno.thacustomer.views.FlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Job 21: the Express tab lists the customer's waybills; a received one's courier is rated from its row. */
@RunWith(RobolectricTestRunner.class)
public class ExpressListJobTest {

    @Test
    public void expressTabListsWaybillsAndRatesTheCourier() throws Exception {
        HomeActivity home = ClaimsSteps.home("0811111111");
        ClaimsSteps.waybill("TH0100000001", "0811111111", "0822222222", 1);
        ClaimsSteps.waybill("TH0100000002", "0833333333", "0811111111", 2);
        // The reason carries zh, en and th labels; the later check shows that the zh key is what
        // is sent, even though the app runs in English.
        SERVER.waybills.reasonTypes.add(Map.of("key_zh", "送货上门", "key_en", "Home Delivery", "key_th", "ส่งพัสดุถึงที่"));

        ((android.view.ViewGroup) home.findViewById(R.id.nv)).getChildAt(1).performClick();
        run(1500);
        TabExpressFragment express = (TabExpressFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        View tab = express.requireView();
        TabLayout counts = tab.findViewById(R.id.tablayout);
        // A count of 1: only the waybill this phone sent is counted on the default list, not the
        // one it received.
        assertEquals(home.getString(R.string.tab_all) + "(1)", counts.getTabAt(0).getText().toString());
        RecyclerView sent = ClaimsSteps.laidOut(ClaimsSteps.page(express, 0).findViewById(R.id.rv));
        assertEquals("TH0100000001", ((TextView) sent.getChildAt(1).findViewById(R.id.tv_copy)).getText().toString());

        // received, signed for: rate the courier from the row
        ((android.view.ViewGroup) tab.findViewById(R.id.otl)).getChildAt(1).performClick();
        run(1500);
        ((ViewPager) tab.findViewById(R.id.view_pager)).setCurrentItem(2);
        run(300);
        RecyclerView received = ClaimsSteps.laidOut(ClaimsSteps.page(express, 2).findViewById(R.id.rv));
        TextView rate = received.getChildAt(1).findViewById(R.id.tv_look);
        assertEquals(home.getString(R.string.performance_rating), rate.getText().toString());
        rate.performClick();
        run(800);
        // The rating popup is the most recent PopupWindow the application showed.
        View rating = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Tapping the fourth star gives the score "4" checked below.
        rating.findViewById(R.id.start).findViewById(R.id.iv_star4).performClick();
        // Child 1 of the reason FlowLayout is taken as the seeded reason.
        View reason = ((FlowLayout) rating.findViewById(R.id.fl_content)).getChildAt(1);
        reason.findViewById(R.id.tv_title).performClick();
        ((EditText) rating.findViewById(R.id.et_content)).setText("Polite and on time");
        rating.findViewById(R.id.tv_submit).performClick();
        run(1500);

        // Reads the waybill map SERVER holds, so the test checks the stored fields rather than the
        // screen.
        Map<String, Object> rated = SERVER.waybills.waybills.get("TH0100000002");
        assertEquals("4", rated.get("evaluationScore"));
        assertEquals("送货上门", rated.get("reasonType"));
        assertEquals("Polite and on time", rated.get("evaluationContent"));
        // Lays the page out again so the row read is the one bound after the rating.
        received = ClaimsSteps.laidOut(ClaimsSteps.page(express, 2).findViewById(R.id.rv));
        assertEquals(home.getString(R.string.see_evaluated),
                ((TextView) received.getChildAt(1).findViewById(R.id.tv_look)).getText().toString());
    }
}
