/*
 * Opens HomeActivity with a user registered on the shared server and taps the tab whose label
 * contains "VIP", then inspects TabVipFragment's child pages. For a VIP user the second inner tab
 * shows CodCalendarFragment's web view. Its JavaScript interface hands out token and language, and
 * a posted URL opens CodDetailActivity. For an ordinary customer the calendar web view loads the
 * advert the server offers, and when the page finishes a tips dialog appears.
 */
package com.obreno.thacustomer.vip;

import static com.obreno.thacustomer.start.StartHarness.SERVER;
import static com.obreno.thacustomer.start.StartHarness.follow;
import static com.obreno.thacustomer.start.StartHarness.launch;
import static com.obreno.thacustomer.start.StartHarness.nextStarted;
import static com.obreno.thacustomer.start.StartHarness.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.obreno.thacustomer.App;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.uitls.LanguageSPUtil;
import com.obreno.thacustomer.mk.AppMk;
import com.obreno.thacustomer.mk.UserInfoMk;
import com.obreno.thacustomer.start.StartHarness;
import com.obreno.thacustomer.ui.activity.CodDetailActivity;
import com.obreno.thacustomer.ui.activity.HomeActivity;
import com.obreno.thacustomer.ui.fragment.CodCalendarFragment;
import com.obreno.thacustomer.ui.fragment.TabVipFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** Job 28: the VIP tab of Home, its COD calendar and a day's COD detail; a customer who is not VIP gets the tips. */
@RunWith(RobolectricTestRunner.class)
public class VipTabTest {

    @Before
    public void install() throws Exception {
        StartHarness.freshInstall();
        AppMk.INSTANCE.setFirstStart("SplashActivity");
    }

    /** Home after log-in with its VIP tab tapped. */
    private static TabVipFragment openVipTab(String phone, boolean vip) throws Exception {
        // Both the server's user and the locally stored user type are set from the same flag, so
        // the two agree.
        UserInfoMk.INSTANCE.setToken(SERVER.addUser(phone, "secret", "Somchai", vip));
        UserInfoMk.INSTANCE.setUserType(vip ? "VIP" : "CUSTOMER");
        // Launched directly, not through splash; 2 s lets home fetch its data and build its tabs.
        HomeActivity home = launch(HomeActivity.class, new Intent());
        run(2000);
        ViewGroup tabs = home.findViewById(R.id.nv);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ArrayList<View> titled = new ArrayList<>();
            // Matching is by visible text, which findViewsWithText checks as a case-insensitive
            // contains; every child whose views contain "VIP" is clicked.
            tabs.getChildAt(i).findViewsWithText(titled, "VIP", View.FIND_VIEWS_WITH_TEXT);
            if (!titled.isEmpty()) tabs.getChildAt(i).performClick();
        }
        run(500);
        // Only a visible TabVipFragment counts, so one that was added but is hidden ends in the
        // AssertionError.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabVipFragment && f.isVisible()) return (TabVipFragment) f;
        }
        throw new AssertionError("VIP tab not shown");
    }

    /**
     * Searches the VIP fragment's child fragment manager, where its inner pages are added, and
     * returns the first fragment of the type.
     */
    private static <T> T page(TabVipFragment vip, Class<T> type) {
        for (Fragment f : vip.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type + " not added");
    }

    @Test
    public void vipCustomerOpensADayOfTheCodCalendar() throws Exception {
        TabVipFragment vip = openVipTab("0822222222", true);
        TabLayout tabs = vip.requireView().findViewById(R.id.tab);
        assertEquals(vip.getString(R.string.cod_calendar), tabs.getTabAt(1).getText().toString());
        // Clicks the tab's own view, as a user would, rather than selecting it in code.
        tabs.getTabAt(1).view.performClick();
        run(300);

        WebView calendar = page(vip, CodCalendarFragment.class).requireView().findViewById(R.id.webview);
        // The calendar loads the codpro asset; the cod/index.html asset only has to exist.
        assertEquals("file:///android_asset/codpro/index.html", shadowOf(calendar).getLastLoadedUrl());
        assertNotNull(vip.requireContext().getAssets().open("cod/index.html"));
        // the page asks the app for the session and the language, then posts the day tapped
        CodCalendarFragment.intentDateHtml sunny =
                (CodCalendarFragment.intentDateHtml) shadowOf(calendar).getJavascriptInterface("sunny");
        // getToken joins the token and the language with @; for example, token abc with language
        // th gives abc@th.
        assertEquals(UserInfoMk.INSTANCE.getToken() + "@" + LanguageSPUtil.getInstance(App.instance).getLanguage(), sunny.getToken());
        String day = "file:///android_asset/cod/detail.html?date=2026-12-01";
        // Posting a URL starts CodDetailActivity, which must load exactly that URL.
        sunny.postData(day);

        CodDetailActivity detail = (CodDetailActivity) follow(nextStarted(vip.requireActivity()));
        assertEquals(day, shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void customerWhoIsNotVipGetsTheTips() throws Exception {
        // The fimg of this entry is the URL the non-VIP calendar is expected to load.
        Map<String, Object> advert = new LinkedHashMap<>();
        advert.put("fid", "A4");
        advert.put("ftype", 4);
        advert.put("fstate", 1);
        advert.put("fimg", "http://127.0.0.1/cod-calendar.png");
        // Added without clearing, so adverts left by earlier tests stay on the shared server.
        SERVER.home.adverts.add(advert);
        TabVipFragment vip = openVipTab("0833333333", false);
        WebView calendar = page(vip, CodCalendarFragment.class).requireView().findViewById(R.id.webview);
        // Polls in 50 ms steps, for up to about 5 s, until the web view has been given a URL.
        for (int i = 0; i < 100 && shadowOf(calendar).getLastLoadedUrl() == null; i++) run(50);
        assertEquals("http://127.0.0.1/cod-calendar.png", shadowOf(calendar).getLastLoadedUrl());

        // the web view has shown the advert
        shadowOf(calendar).getWebViewClient().onPageFinished(calendar, shadowOf(calendar).getLastLoadedUrl());
        // Robolectric's WebView loads nothing by itself, so onPageFinished is called by hand; the
        // tips dialog is then the latest dialog shown.
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips.isShowing());
        TextView message = tips.findViewById(R.id.tv_msg1);
        assertEquals(vip.getString(R.string.vip_tips), message.getText().toString());
        // tv_ok dismisses the dialog.
        tips.findViewById(R.id.tv_ok).performClick();
        assertFalse(tips.isShowing());
    }
}
