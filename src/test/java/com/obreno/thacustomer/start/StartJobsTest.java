/*
 * Drives the app's start sequence from SplashActivity through the harness: first-start consent,
 * guide, language choice and a logged-in home. Each test launches splash, gives it 1.2 s with run,
 * and reads the next started intent with nextStarted, following it with follow where the next
 * screen must be inspected. The values stored in AppMk, UserInfoMk and LanguageSPUtil serve both
 * as set-up, such as a prior consent marker or a token, and as the thing asserted.
 */
package com.obreno.thacustomer.start;

import static com.obreno.thacustomer.start.StartHarness.follow;
import static com.obreno.thacustomer.start.StartHarness.launch;
import static com.obreno.thacustomer.start.StartHarness.nextStarted;
import static com.obreno.thacustomer.start.StartHarness.run;
import static com.obreno.thacustomer.start.StartHarness.shownDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.obreno.thacustomer.App;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.dialog.PrivacyPolicyDialogFragment;
import com.obreno.thacustomer.mk.AppMk;
import com.obreno.thacustomer.mk.UserInfoMk;
import com.obreno.thacustomer.dialog.LanguageDialogFragment;
import com.obreno.thacustomer.ui.activity.GuideActivity;
import com.obreno.thacustomer.ui.activity.HomeActivity;
import com.obreno.thacustomer.ui.activity.LanguageSettingActivity;
import com.obreno.thacustomer.ui.activity.SplashActivity;
import com.obreno.thacustomer.ui.fragment.TabHomeFragment;
import com.obreno.thacustomer.views.NavigationView;
import com.obreno.thacustomer.uitls.LanguageSPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The start's jobs, run from the launcher activity as the app starts. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Before
    public void install() throws Exception {
        StartHarness.freshInstall();
    }

    /**
     * Gives the splash 1.2 s of looper and background time before the test looks for its dialog or
     * for the next intent.
     */
    private static Activity startFromLauncher() throws Exception {
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        run(1200);
        return splash;
    }

    @Test
    public void firstStartAsksForPrivacyConsentOnce() throws Exception {
        SplashActivity splash = (SplashActivity) startFromLauncher();
        PrivacyPolicyDialogFragment policy = shownDialog(splash, PrivacyPolicyDialogFragment.class);
        assertNotNull(policy);

        // Agreeing stores "SplashActivity" as the first-start marker and starts the guide.
        policy.getDialog().findViewById(R.id.tv_agree).performClick();
        assertEquals("SplashActivity", AppMk.INSTANCE.getFirstStart());
        assertEquals(GuideActivity.class.getName(), nextStarted(splash).getComponent().getClassName());

        // A second launch in the same test finds the stored marker, so no dialog appears and
        // splash goes straight to the guide.
        SplashActivity second = (SplashActivity) startFromLauncher();
        assertNull(shownDialog(second, PrivacyPolicyDialogFragment.class));
        assertEquals(GuideActivity.class.getName(), nextStarted(second).getComponent().getClassName());
    }

    @Test
    public void disagreeingClosesTheAppAndStoresNoConsent() throws Exception {
        SplashActivity splash = (SplashActivity) startFromLauncher();
        shownDialog(splash, PrivacyPolicyDialogFragment.class).getDialog().findViewById(R.id.tv_disagree).performClick();
        // A short run lets work posted by the click settle before the stored marker and the
        // finishing state are checked.
        run(100);
        assertEquals("", AppMk.INSTANCE.getFirstStart());
        assertTrue(splash.isFinishing());
        // Here nextStarted uses its full wait of about 5 s, because nothing should be started.
        assertNull(nextStarted(splash));
    }

    /**
     * Runs with NewProcessApp as the Application and checks that, with no language chosen, both
     * the guide's labels and App's own strings come out in Thai.
     */
    @Test
    @Config(application = NewProcessApp.class)
    public void aFirstStartShowsThai() throws Exception {
        SplashActivity splash = (SplashActivity) startFromLauncher();
        shownDialog(splash, PrivacyPolicyDialogFragment.class).getDialog().findViewById(R.id.tv_agree).performClick();
        Activity guide = follow(nextStarted(splash));
        assertEquals("เข้าสู่ระบบ", ((TextView) guide.findViewById(R.id.tv_login)).getText().toString());
        assertEquals("ถัดไป", ((TextView) guide.findViewById(R.id.tv_next)).getText().toString());
        assertEquals("เข้าสู่ระบบ", App.instance.getString(R.string.Login)); // the view models' messages
    }

    @Test
    public void guideSetsTheLanguageTheAppThenShows() throws Exception {
        // Setting the marker skips the privacy dialog, so the first intent from splash goes to the
        // guide.
        AppMk.INSTANCE.setFirstStart("SplashActivity");
        Activity guide = follow(nextStarted(startFromLauncher()));
        assertTrue(guide instanceof GuideActivity);

        // Choosing tv_zh starts splash again instead of recreating the guide in place, and the
        // guide finishes itself.
        guide.findViewById(R.id.tv_zh).performClick();
        Intent restart = nextStarted(guide);
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // Splash and then the guide it starts are built again; the new guide must run in the zh
        // locale and show the chosen language in red.
        Activity again = follow(nextStarted(follow(restart)));
        assertEquals("zh", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(again.getColor(R.color.red), ((TextView) again.findViewById(R.id.tv_zh)).getCurrentTextColor());
        assertEquals("zh", LanguageSPUtil.getInstance(App.instance).getLanguage());
    }

    @Test
    public void storedTokenGoesHomeWithItsTabs() throws Exception {
        AppMk.INSTANCE.setFirstStart("SplashActivity");
        // addUser returns a token the server accepts, and false makes this user an ordinary
        // customer; with the token stored, splash routes to home instead of the guide.
        UserInfoMk.INSTANCE.setToken(StartHarness.SERVER.addUser("0811111111", "secret", "Somchai", false));
        HomeActivity home = (HomeActivity) follow(nextStarted(startFromLauncher()));
        // 4 s lets home's requests to the server finish before its tabs are counted.
        run(4000);
        // a customer: home, express, my booking, VIP, me; home shows first
        NavigationView tabs = home.findViewById(R.id.nv);
        assertEquals(5, tabs.getChildCount());
        // The fragment in fl_container is cast directly, so a different first tab fails with
        // ClassCastException rather than with an assertion.
        TabHomeFragment first = (TabHomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(first.isVisible());
    }

    @Test
    public void languageSettingChangesTheLanguage() throws Exception {
        AppMk.INSTANCE.setFirstStart("SplashActivity");
        // Launched directly rather than through splash; the marker is still set, so the restart
        // that follows skips the dialog.
        LanguageSettingActivity settings = launch(LanguageSettingActivity.class, new Intent());
        settings.findViewById(R.id.ll_en).performClick();
        run(100);
        // Tapping ll_en only opens a confirmation dialog; the language is saved when its tv_ok is
        // clicked.
        LanguageDialogFragment confirm = shownDialog(settings, LanguageDialogFragment.class);
        confirm.getDialog().findViewById(R.id.tv_ok).performClick();
        assertEquals("en", LanguageSPUtil.getInstance(App.instance).getLanguage());
        assertTrue(settings.isFinishing());

        // Settings starts splash, which starts the guide, and the guide is the screen checked for
        // the en locale.
        Activity guide = follow(nextStarted(follow(nextStarted(settings))));
        assertEquals("en", guide.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
