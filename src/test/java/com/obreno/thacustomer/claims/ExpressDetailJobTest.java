/*
 * Checks the waybill detail screen reached from the Express tab. A waybill and two scans are
 * seeded in SERVER for a new customer, and the waybill's row is tapped on the all page. The detail
 * screen's header, trace list and detail fields are then compared with the seeded values. Finally
 * the claim link is followed, and the claim form must arrive prefilled with the bill code.
 */
package com.obreno.thacustomer.claims;

import static com.obreno.thacustomer.claims.ClaimsSteps.next;
import static com.obreno.thacustomer.start.StartHarness.SERVER;
import static com.obreno.thacustomer.start.StartHarness.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.ui.activity.ApplyClaimActivity;
import com.obreno.thacustomer.ui.activity.ExpressDetailActivity;
import com.obreno.thacustomer.ui.activity.HomeActivity;
import com.obreno.thacustomer.ui.fragment.LogisticsFragment;
import com.obreno.thacustomer.ui.fragment.TabExpressFragment;
import com.obreno.thacustomer.ui.fragment.WaybillDetailFragment;
import com.obreno.thacustomer.views.VerifyEditLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Job 22: a waybill's detail, opened from its row on the Express tab: its trace, its details, the way to claim. */
@RunWith(RobolectricTestRunner.class)
public class ExpressDetailJobTest {

    /**
     * The caller picks the root view, so fragments that reuse the same ids are not confused.
     */
    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void waybillRowOpensItsTraceAndDetails() throws Exception {
        HomeActivity home = ClaimsSteps.home("0811111121");
        // Seeded after Home has started but before the Express tab is opened, and the list shown
        // on opening includes it.
        ClaimsSteps.waybill("TH0100000021", "0811111121", "0822222222", 1);
        // Scans are added oldest first, and the trace list shows the newest one (scan code 3) at
        // the top, as the row 0 check below expects.
        SERVER.tracks.addScan("TH0100000021", Map.of("scansCode", "1", "scanStatus", "Picked up", "state", "Bangkok"));
        SERVER.tracks.addScan("TH0100000021", Map.of("scansCode", "3", "scanStatus", "In transit", "state", "Nakhon Sawan"));
        ((ViewGroup) home.findViewById(R.id.nv)).getChildAt(1).performClick();
        run(1500);
        TabExpressFragment express = (TabExpressFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // Taps child 1 of the laid-out list, the position from which ExpressListJobTest reads the
        // bill code.
        ClaimsSteps.laidOut(ClaimsSteps.page(express, 0).findViewById(R.id.rv)).getChildAt(1).performClick();
        ExpressDetailActivity detail = (ExpressDetailActivity) next(home);

        // The header shows the latest scan's status text, not the waybill's status number.
        assertEquals("In transit", text(detail.getWindow().getDecorView(), R.id.tv_status));
        assertEquals("0822222222", text(detail.getWindow().getDecorView(), R.id.tv_phone));
        View trace = null;
        View details = null;
        // Pages are told apart by class because their views can share ids; if a class appears more
        // than once, the last match wins.
        for (Fragment page : detail.getSupportFragmentManager().getFragments()) {
            trace = page instanceof LogisticsFragment ? page.requireView() : trace;
            details = page instanceof WaybillDetailFragment ? page.requireView() : details;
        }
        RecyclerView scans = ClaimsSteps.laidOut(trace.findViewById(R.id.rv));
        assertEquals(2, scans.getAdapter().getItemCount());
        // The newest scan's site and status, each wrapped in 【】.
        assertEquals("【Nakhon Sawan】【In transit】", text(scans.getChildAt(0), R.id.tv_site));
        assertEquals(detail.getString(R.string.sender) + ":Somchai,0811111121", text(details, R.id.tv_send_name));
        // The seeded "35.00" and "250.50" appear without trailing zeros and with THB appended.
        assertEquals("35 THB", text(details, R.id.tv_fare));
        assertEquals("250.5 THB", text(details, R.id.tv_cod));

        // a next-day waybill without a claim may be claimed from here
        assertTrue(detail.findViewById(R.id.tv_claim).isShown());
        detail.findViewById(R.id.tv_claim).performClick();
        ApplyClaimActivity claim = (ApplyClaimActivity) next(detail);
        // The claim form takes the bill code from the detail screen it was opened from.
        assertEquals("TH0100000021", ((VerifyEditLayout) claim.findViewById(R.id.vl_waybill)).getEditText().getText().toString());
    }
}
