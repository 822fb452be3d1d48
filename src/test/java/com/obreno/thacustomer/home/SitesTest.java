/*
 * Fills the test server with three sites, opens the site search from Home's service range, and
 * checks the list's order, a word search that narrows it, and the details dialog on the map screen
 * for the chosen site. A second test sets a phone location through the app's GPSUtils singleton
 * and checks the order and distance computed from that place. A third opens the map screen alone
 * with no Play services present. GPSUtils keeps a static instance between tests, so it is cleared
 * after each test, and also before a location is set.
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

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.adapter.FuzzySearchAdapter;
import com.obreno.thacustomer.bean.SitesByGPS;
import com.obreno.thacustomer.ui.activity.GoogleMapActivity;
import com.obreno.thacustomer.ui.activity.HomeActivity;
import com.obreno.thacustomer.ui.activity.SiteMapActivity;
import com.obreno.thacustomer.uitls.GPSUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Job 10: the sites near the user, found by a word, and the chosen one's details on the map screen. */
@RunWith(RobolectricTestRunner.class)
public class SitesTest {

    /**
     * Site codes and phones end in the number of sites already stored. The second site added, at
     * index 1, gets code S1 and phone 020000001, which the details dialog is later checked
     * against. Coordinates are stored as strings.
     */
    private static void site(String name, String city, double latitude, double longitude) {
        Map<String, Object> site = new LinkedHashMap<>();
        site.put("siteCode", "S" + SERVER.sites.sites.size());
        site.put("siteName", name);
        site.put("sitePhone", "02000000" + SERVER.sites.sites.size());
        site.put("siteAddr", "1 Main Road");
        site.put("city", city);
        site.put("latitude", String.valueOf(latitude));
        site.put("longitude", String.valueOf(longitude));
        SERVER.sites.sites.add(site);
    }

    /** The names of the sites the list holds, in its order. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // The names come from the adapter's data, not from the row views, so sites not yet laid
        // out on screen still count.
        for (SitesByGPS site : ((FuzzySearchAdapter) list.getAdapter()).getData()) {
            names.add(site.getSiteName());
        }
        return names;
    }

    /** Three sites on the stand-in, two in Bangkok and one in Chiang Mai; the app may read the phone's place. */
    private static void threeSites() {
        HomeStart.emptyStore();
        site("Silom", "Bangkok", 13.7246, 100.5295);
        site("Chiang Mai Night Bazaar", "Chiang Mai", 18.7883, 98.9853);
        site("Khao San", "Bangkok", 13.7589, 100.4974);
        // Granting fine location lets the app's location permission check pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The site search, opened from Home's service range by a logged-in customer, with its first list. */
    private static Activity siteSearch(String phone) throws Exception {
        HomeActivity home = HomeStart.home(phone).get();
        Activity range = open(home, tab(home).findViewById(R.id.ll_service_range));
        Activity search = open(range, range.findViewById(R.id.tv_search));
        // run(500) gives the search screen's first load time to fill the list before callers read
        // it.
        run(500);
        return search;
    }

    @Test
    public void sitesNearestFirstFoundByWordAndTheChosenOneShowsItsDetails() throws Exception {
        threeSites();
        Activity search = siteSearch("0812000041");
        RecyclerView list = search.findViewById(R.id.rv);
        // Nearest first: both Bangkok sites come before the one in Chiang Mai.
        assertEquals(List.of("Khao San", "Silom", "Chiang Mai Night Bazaar"), names(list));

        ((EditText) search.findViewById(R.id.et_search)).setText("chiang");
        // The search runs on the icon's click. The lowercase word finds the capitalised name, so
        // matching here ignores case.
        search.findViewById(R.id.iv_search).performClick();
        run(500);
        assertEquals(List.of("Chiang Mai Night Bazaar"), names(list));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the row starts the map screen. The test casts it to SiteMapActivity to reach its
        // marker handler.
        SiteMapActivity map = (SiteMapActivity) follow(nextStarted(search));
        map.onMarkerClick(null); // the map (a host left blank here) hands the app the tap on the site's marker
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("Chiang Mai Night Bazaar", ((TextView) details.findViewById(R.id.tv_site_name)).getText().toString());
        assertEquals("020000001", ((TextView) details.findViewById(R.id.tv_site_phone)).getText().toString());
        // Only the distance's shape is pinned: three digits starting with 5, two decimals and a KM
        // suffix.
        assertTrue(((TextView) details.findViewById(R.id.tv_km)).getText().toString().matches("5\\d\\d\\.\\d\\dKM"));

        details.findViewById(R.id.tv_navigate).performClick();
        // Navigating opens a second dialog whose confirm button is shown, which the test takes as
        // the end of the flow.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).isShown());
    }

    /** The app's location reader (a singleton) is made again on the next test's app, without this test's place. */
    @After
    public void forgetThePhonesPlace() throws Exception {
        // The field is private and static, so it is reached by reflection and set on the class
        // with a null target.
        Field instance = GPSUtils.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void sitesFromThePhonesPlaceFarFromBangkokNearestFirstWithTheirDistances() throws Exception {
        threeSites();
        // Resetting first makes getInstance below build a new reader on this test's application.
        // The LocationManager shadowed here is then the one the app reads later.
        forgetThePhonesPlace();
        Field service = GPSUtils.class.getDeclaredField("locationManager");
        service.setAccessible(true);
        LocationManager locations = (LocationManager) service.get(GPSUtils.getInstance(RuntimeEnvironment.getApplication()));
        Location place = new Location(LocationManager.GPS_PROVIDER); // west of Chiang Mai, far from Bangkok's longitude
        place.setLatitude(16.3);
        place.setLongitude(97.0);
        place.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Both the enabled provider and the last known fix are set before the search screen opens,
        // because the first list is checked right after it loads.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, place);

        Activity search = siteSearch("0812000042");
        RecyclerView list = search.findViewById(R.id.rv);
        // From a place west of Chiang Mai, the northern site moves to the front, and Khao San now
        // comes ahead of Silom.
        assertEquals(List.of("Chiang Mai Night Bazaar", "Khao San", "Silom"), names(list));
        // The distance is kept as a string with two decimals, here 347.64 from the set place to
        // the first site.
        assertEquals("347.64", ((FuzzySearchAdapter) list.getAdapter()).getData().get(0).getDistance());
    }

    @Test
    public void googleMapScreenWithoutPlayServicesShowsItsTip() {
        // nothing in the app opens it; here Play services (a host) is missing, as the screen checks first
        GoogleMapActivity screen = Robolectric.buildActivity(GoogleMapActivity.class).setup().get();
        // The test checks only that the tip layout is visible and that the title reads the service
        // range string.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.express_place_googleplaytips_ll).getVisibility());
        assertEquals(screen.getString(R.string.sevice_range), ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
    }
}
