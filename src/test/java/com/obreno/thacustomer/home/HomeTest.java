/*
 * Tests Home's content and the two update checks against data placed in SERVER. Each test starts
 * from the empty store that store() sets, adds menus, adverts, notices or a version, then starts
 * Home or MainActivity and checks what appears. advert(), version() and menu() build the maps
 * SERVER serves. version() replaces the Android version list on each call, so the latest call
 * decides what the next start sees.
 */
package com.obreno.thacustomer.home;

import static com.obreno.thacustomer.home.HomeStart.tab;
import static com.obreno.thacustomer.start.StartHarness.SERVER;
import static com.obreno.thacustomer.start.StartHarness.follow;
import static com.obreno.thacustomer.start.StartHarness.launch;
import static com.obreno.thacustomer.start.StartHarness.nextStarted;
import static com.obreno.thacustomer.start.StartHarness.run;
import static com.obreno.thacustomer.start.StartHarness.shownDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.dialog.AdDialogFragment;
import com.obreno.thacustomer.dialog.NewVersionDialogFragment;
import com.obreno.thacustomer.start.StartHarness;
import com.obreno.thacustomer.ui.activity.HomeActivity;
import com.obreno.thacustomer.ui.activity.MainActivity;
import com.obreno.thacustomer.views.NavigationView;
import com.obreno.thacustomer.views.RecyclerViewBanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Job 7: Home's banner, advert pop-up, unread badge and entries, and the version checks. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void store() {
        HomeStart.emptyStore();
    }

    private static Map<String, Object> advert(int type, int state, String url) {
        Map<String, Object> advert = new LinkedHashMap<>();
        // fid is "A" plus the count already added, giving A0, A1 and A2 in insertion order.
        advert.put("fid", "A" + SERVER.home.adverts.size());
        // The first test shows type 2 with state 1 going to the banner, type 2 with state 0 left
        // out, and type 1 shown as the pop-up.
        advert.put("ftype", type);
        advert.put("fstate", state);
        advert.put("fimg", SERVER.url() + "img/" + type + ".png");
        advert.put("furl", url);
        advert.put("fcontentType", "1");
        return advert;
    }

    private static void version(int code, String name) {
        Map<String, Object> version = new LinkedHashMap<>();
        version.put("versionCode", code);
        version.put("versionName", name);
        version.put("remark", "Faster tracking");
        version.put("downloadUrl", SERVER.url() + "download/app-" + code + ".apk");
        // 5 * 1024 * 1024 bytes, which the update alert titles as 5 MB.
        version.put("size", 5 * 1024 * 1024);
        // Keyed "Android": a fresh mutable list with one entry, replacing any earlier list.
        SERVER.home.versions.put("Android", new ArrayList<>(List.of(version)));
    }

    private static void menu(String id, int userType, int status) {
        Map<String, Object> menu = new LinkedHashMap<>();
        menu.put("id", id);
        menu.put("status", status);
        menu.put("userType", userType);
        SERVER.home.menus.add(menu);
    }

    @Test
    public void homeShowsTheCustomersMenusBannerAdvertAndBadgeAndEachEntryOpensItsScreen() throws Exception {
        menu("009", 1, 1); // my bookings: shown to VIPs, not to customers
        menu("009", 0, 0);
        menu("002", 0, 1); // pickup: shown to customers
        SERVER.home.adverts.add(advert(2, 1, "https://news.example/offer"));
        SERVER.home.adverts.add(advert(2, 0, "https://news.example/old"));
        SERVER.home.adverts.add(advert(1, 1, "https://news.example/popup"));
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("dingId", "N1");
        notice.put("title", "Songkran");
        SERVER.home.notices.add(notice);
        // Everything is seeded before home(), so the first requests already see it.
        HomeActivity home = HomeStart.home("0812000001").get();
        View tab = tab(home);
        assertEquals(4, ((NavigationView) home.findViewById(R.id.nv)).getChildCount()); // home, express, VIP, me

        // The banner's first child is its RecyclerView, which has one page because only one type-2
        // advert has state 1.
        RecyclerView pages = (RecyclerView) ((RecyclerViewBanner) tab.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(1, pages.getAdapter().getItemCount());
        assertNotNull(shownDialog(home, AdDialogFragment.class));
        TextView badge = tab.findViewById(R.id.messgae_count);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // One unread notice, since emptyStore() cleared noticesRead.
        assertEquals("1", badge.getText().toString());

        // entries and screens pair up by index; each tap must start the activity at the same
        // index.
        int[] entries = {R.id.iv_scan, R.id.ll_query, R.id.ll_query_freight, R.id.ll_service_range,
                R.id.ll_customer_service, R.id.iv_news, R.id.ll_order, R.id.ll_claim, R.id.ll_cod};
        String[] screens = {"NewScanActivity", "WayBillTrackActivity", "QueryFerightActivity", "ServiceRangeActivity",
                "CustomerServiceActivity", "NewsActivity", "SendActivity", "NextDayClaimActivity", "PickupActivity"};
        for (int i = 0; i < entries.length; i++) {
            tab.findViewById(entries[i]).performClick();
            Intent started = nextStarted(home);
            // Strips the short class name down to the part after its last dot; for example
            // ".ui.activity.NewsActivity" becomes "NewsActivity".
            assertEquals(screens[i], started.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
    }

    @Test
    public void aNewerVersionOffersTheUpdateAndTheSameOneNothing() throws Exception {
        // The test expects build 247 to count as newer than the installed app and 246 not to, as
        // its two halves show.
        version(247, "3.0.8");
        HomeActivity home = HomeStart.home("0812000002").get();
        NewVersionDialogFragment offer = shownDialog(home, NewVersionDialogFragment.class);
        assertEquals("Faster tracking", ((TextView) offer.getDialog().findViewById(R.id.tv_content)).getText().toString());
        offer.getDialog().findViewById(R.id.tv_update).performClick();
        Intent market = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertTrue(market.getDataString().startsWith("market://details"));

        version(246, "3.0.7");
        // A second Home for another phone, with the version list now at 246.
        assertNull(shownDialog(HomeStart.home("0812000003").get(), NewVersionDialogFragment.class));
    }

    @Test
    public void updateCheckOffersTheDownloadOfANewerBuildOnly() throws Exception {
        // MainActivity is launched straight after a fresh install, without a stored session or the
        // splash.
        StartHarness.freshInstall();
        version(246, "3.0.7");
        launch(MainActivity.class, new Intent());
        run(1500);
        // No alert appears when the offered build is not newer.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        version(247, "3.0.8");
        MainActivity main = launch(MainActivity.class, new Intent());
        run(1500);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        // The title is the version name followed by the size in MB.
        assertEquals("3.0.8 (5 MB)", shadowOf(offer).getTitle().toString());
        // The positive button starts the download: exactly one DownloadManager request, for the
        // downloadUrl that version(247) seeded.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run(100);
        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(SERVER.url() + "download/app-247.apk",
                shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }
}
