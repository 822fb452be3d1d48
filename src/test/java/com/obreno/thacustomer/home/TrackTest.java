/*
 * Seeds one waybill with two scans on the test server before each test, then looks it up two ways.
 * The first types the number on the track screen reached from Home. The second scans it: Home
 * starts the scanner, takes its result and opens the track screen with the number filled in. The
 * typed test also checks that an empty keyword shows neither a result nor the no-data view. It
 * checks that an unknown number shows the no-data view and a toast.
 */
package com.obreno.thacustomer.home;

import static com.obreno.thacustomer.home.HomeStart.open;
import static com.obreno.thacustomer.home.HomeStart.tab;
import static com.obreno.thacustomer.start.StartHarness.SERVER;
import static com.obreno.thacustomer.start.StartHarness.follow;
import static com.obreno.thacustomer.start.StartHarness.nextStarted;
import static com.obreno.thacustomer.start.StartHarness.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.ui.activity.HomeActivity;
import com.obreno.thacustomer.ui.activity.NewScanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

/** Job 8: a waybill's trace, its number typed on the track screen or scanned from Home. */
@RunWith(RobolectricTestRunner.class)
public class TrackTest {

    @Before
    public void store() {
        HomeStart.emptyStore();
        // Clearing before adding keeps the waybill at exactly two scans, even if an earlier test
        // left traces in the store.
        SERVER.tracks.traces.clear();
        SERVER.tracks.addScan("TH0001", Map.of("scansCode", "1", "scanStatus", "Picked up", "state", "Picked up", "city", "Bangkok"));
        // The status later shown for the waybill is this later scan's scanStatus, In transit, not
        // the first scan's.
        SERVER.tracks.addScan("TH0001", Map.of("scansCode", "2", "scanStatus", "In transit", "state", "Sorted", "city", "Chiang Mai"));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void typedWaybillShowsItsTraceAndAnEmptyOrUnknownNumberNone() throws Exception {
        HomeActivity home = HomeStart.home("0812000021").get();
        Activity track = open(home, tab(home).findViewById(R.id.ll_query));
        track.findViewById(R.id.iv_search).performClick();
        // An empty keyword leaves the screen as it was: neither the result block nor the no-data
        // view becomes visible.
        run(300);
        assertEquals(View.GONE, track.findViewById(R.id.rl_status).getVisibility());
        assertEquals(View.GONE, track.findViewById(R.id.view_notdata).getVisibility());

        ((EditText) track.findViewById(R.id.et_keyword)).setText("TH0001");
        track.findViewById(R.id.iv_search).performClick();
        run(800);
        assertEquals("TH0001", text(track, R.id.tv_billcode));
        assertEquals("In transit", text(track, R.id.tv_billstatus));
        assertEquals(2, ((RecyclerView) track.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        ((EditText) track.findViewById(R.id.et_keyword)).setText("TH0404");
        track.findViewById(R.id.iv_search).performClick();
        run(800);
        assertEquals(View.VISIBLE, track.findViewById(R.id.view_notdata).getVisibility());
        assertEquals(View.GONE, track.findViewById(R.id.rl_status).getVisibility());
        assertEquals(track.getString(R.string.str_status_no_data), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scannedWaybillOpensItsTrace() throws Exception {
        HomeActivity home = HomeStart.home("0812000022").get();
        tab(home).findViewById(R.id.iv_scan).performClick();
        Intent scanning = nextStarted(home);
        // The scanner is built by hand from the Intent Home started, since Robolectric does not
        // launch started activities itself.
        NewScanActivity scan = Robolectric.buildActivity(NewScanActivity.class, scanning).setup().get();
        ((ZBarView) scan.findViewById(R.id.zxingview)).onPreviewCode("TH0001");
        assertTrue(scan.isFinishing());
        // Finishing alone does not reach Home. receiveResult delivers the scanner's result code
        // and data to Home, which then starts the track screen.
        shadowOf(home).receiveResult(scanning, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());

        Activity track = follow(nextStarted(home));
        run(800);
        assertEquals("TH0001", ((EditText) track.findViewById(R.id.et_keyword)).getText().toString());
        assertEquals("In transit", text(track, R.id.tv_billstatus));
        // Here the rows laid out on screen are counted: two, one for each scan.
        assertEquals(2, ((RecyclerView) track.findViewById(R.id.recycler_view)).getChildCount());
    }
}
