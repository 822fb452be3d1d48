/*
 * Walks a customer who is already logged in through the Me tab, its settings screens, the server
 * switch, log-out and the log-in interceptor, all under Robolectric. meTab registers a user on
 * SERVER, stores that user's token and details before Home starts, opens the last bottom tab and
 * returns the visible TabMeFragment's view. Each test taps on from there with tapToNext and checks
 * both the screens shown and what UserInfoMk, AppMk and BaseUrl hold afterwards. The server-switch
 * test changes BaseUrl, so restart resets it after every test to keep the tests independent.
 */
package com.obreno.thacustomer.accounts;

import static com.obreno.thacustomer.accounts.AccountSteps.start;
import static com.obreno.thacustomer.accounts.AccountSteps.tapToNext;
import static com.obreno.thacustomer.accounts.AccountSteps.text;
import static com.obreno.thacustomer.accounts.AccountSteps.waitFor;
import static com.obreno.thacustomer.start.StartHarness.SERVER;
import static com.obreno.thacustomer.start.StartHarness.follow;
import static com.obreno.thacustomer.start.StartHarness.nextStarted;
import static com.obreno.thacustomer.start.StartHarness.shownDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.bean.PeopleBean;
import com.obreno.thacustomer.dialog.QuitAppDialogFragment;
import com.obreno.thacustomer.envconfig.BaseUrl;
import com.obreno.thacustomer.mk.AppMk;
import com.obreno.thacustomer.mk.UserInfoMk;
import com.obreno.thacustomer.ui.activity.GuideActivity;
import com.obreno.thacustomer.ui.activity.HomeActivity;
import com.obreno.thacustomer.ui.activity.SetActivity;
import com.obreno.thacustomer.ui.activity.SwitchUrlActivity;
import com.obreno.thacustomer.ui.activity.ThailandLoginActivity;
import com.obreno.thacustomer.ui.fragment.TabMeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** Job 29 and the log-in interceptor: the Me tab, settings, my details, about us, switching server, log-out. */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {

    /** A customer's start as a log-in left it (token and details stored), on to the Me tab. */
    private static View meTab(String phone) throws Exception {
        // SERVER hands back the session token for the new user, and the app must present that same
        // token for its requests to be accepted.
        String token = SERVER.addUser(phone, "secret1", "Malee", false);
        // The lambda stores the token and user before Home launches, so Home reads a logged-in
        // state on its first start instead of sending the user to log in.
        HomeActivity home = (HomeActivity) start(() -> {
            UserInfoMk.INSTANCE.setToken(token);
            PeopleBean user = new PeopleBean();
            user.setName("Malee");
            user.setId("C-77");
            user.setPhoneNumber(phone);
            UserInfoMk.INSTANCE.setUser(user);
        });
        // The bottom navigation gets its children only after layout. Waiting for at least one
        // child keeps getChildAt(getChildCount() - 1) from asking for index -1, and the last child
        // is the Me tab.
        ViewGroup tabs = home.findViewById(R.id.nv);
        waitFor(() -> tabs.getChildCount() > 0);
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        // The click only schedules the fragment switch. Waiting until a TabMeFragment is visible
        // keeps the requireView call below from failing on a fragment that has no view yet.
        waitFor(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TabMeFragment && f.isVisible()));
        return home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TabMeFragment).findFirst().get().requireView();
    }

    @After
    public void restart() {
        BaseUrl.INSTANCE.setEnv(""); // a new process reads the stored environment again
    }

    @Test
    public void settingsShowMyDetailsAndAboutUsLeadsToTheServerSwitch() throws Exception {
        View me = meTab("0812120000");
        SetActivity set = (SetActivity) tapToNext(null, me.findViewById(R.id.ll_set));
        // The sign-out text on btn_quit confirms that the settings screen opened and not some
        // other screen.
        assertEquals(set.getString(R.string.sign_out), text(set.getWindow().getDecorView(), R.id.btn_quit));
        Activity info = tapToNext(set, set.findViewById(R.id.ll_my_info));
        assertEquals("Malee", text(info.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("0812120000", text(info.getWindow().getDecorView(), R.id.tv_phone));

        Activity about = tapToNext(set, set.findViewById(R.id.ll_about_us));
        // The first two logo taps are expected to start nothing, and only the third is expected to
        // open SwitchUrlActivity, so the count of taps matters here.
        about.findViewById(R.id.iv_app_logo).performClick();
        about.findViewById(R.id.iv_app_logo).performClick();
        SwitchUrlActivity urls = (SwitchUrlActivity) tapToNext(about, about.findViewById(R.id.iv_app_logo));
        // circle1 marks the environment now in use, which starts as release. After the switch
        // below, debug gets circle1 and release gets circle3.
        assertEquals(R.mipmap.circle1, shadowOf(urls.findViewById(R.id.cb_release).getBackground()).getCreatedFromResId());

        urls.findViewById(R.id.ll_debug).performClick();
        // The debug row asks for confirmation first. Finding switch_msg exactly once shows that
        // the latest dialog is that question.
        Dialog sure = ShadowDialog.getLatestDialog();
        ArrayList<View> question = new ArrayList<>();
        sure.getWindow().getDecorView().findViewsWithText(question, urls.getString(R.string.switch_msg), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, question.size());
        sure.findViewById(R.id.tv_ok).performClick();
        // Confirming stores TEST as the environment and clears the token, so the user has to log
        // in again against the new server.
        assertEquals("TEST", AppMk.INSTANCE.getEnv());
        assertEquals("", UserInfoMk.INSTANCE.getToken());
        // This resets only the in-memory BaseUrl, so the marks checked on the reopened screen can
        // come only from what AppMk stored.
        BaseUrl.INSTANCE.setEnv("");
        // follow starts a fresh SwitchUrlActivity from the same intent, so its marks are read anew
        // rather than kept from the old screen.
        SwitchUrlActivity again = (SwitchUrlActivity) follow(urls.getIntent());
        assertEquals(R.mipmap.circle1, shadowOf(again.findViewById(R.id.cb_debug).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.circle3, shadowOf(again.findViewById(R.id.cb_release).getBackground()).getCreatedFromResId());
    }

    @Test
    public void logOutClearsTheTokenAndTheNextStartShowsTheGuide() throws Exception {
        View me = meTab("0813130000");
        SetActivity set = (SetActivity) tapToNext(null, me.findViewById(R.id.ll_set));
        set.findViewById(R.id.btn_quit).performClick();
        waitFor(() -> shownDialog(set, QuitAppDialogFragment.class) != null);
        // Cancelling the quit dialog must leave the token in place.
        shownDialog(set, QuitAppDialogFragment.class).getDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(UserInfoMk.INSTANCE.isLogin());

        set.findViewById(R.id.btn_quit).performClick();
        waitFor(() -> shownDialog(set, QuitAppDialogFragment.class) != null);
        // OK in the quit dialog clears the stored token and starts the next screen, which
        // tapToNext returns.
        Activity splash = tapToNext(set, shownDialog(set, QuitAppDialogFragment.class).getDialog().findViewById(R.id.tv_ok));
        assertEquals("", UserInfoMk.INSTANCE.getToken());
        // With no token stored, the next start goes on to GuideActivity and not to Home.
        assertTrue(follow(nextStarted(splash)) instanceof GuideActivity);
    }

    @Test
    public void routesThatNeedALogInOpenTheLogInOnceTheTokenIsGoneAndLeaveNavigationFree() throws Exception {
        View me = meTab("0814140000");
        UserInfoMk.INSTANCE.setToken(""); // as an expired token leaves it
        // more taps than ARouter has threads: each interrupted route hands its thread back
        for (int i = 0; i <= Runtime.getRuntime().availableProcessors(); i++) {
            // Each tap must be turned into a start of the log-in screen and not of the address
            // book. nextStarted takes the intent, so every round checks its own start.
            me.findViewById(R.id.ll_my_address).performClick();
            assertEquals(ThailandLoginActivity.class.getName(), nextStarted(null).getComponent().getClassName());
        }
        // ll_set does not need a log-in. It still opens SetActivity after all the interrupted
        // routes, which shows that navigation has not run out of threads.
        me.findViewById(R.id.ll_set).performClick();
        assertEquals(SetActivity.class.getName(), nextStarted(null).getComponent().getClassName());
    }
}
