/*
 * Exercises logging in against the fake server shared through StartHarness.SERVER. Each test adds
 * a user, starts the app from its guide screen or a routed path, types into the login views and
 * follows the activity each tap starts. Results are checked in the server's session map, keyed by
 * token, and in the UserInfoMk store. The home screen's tabs appear only after it starts, so their
 * count is awaited. The third test also drives MainViewModel directly for log-out and log-in,
 * passing Kotlin lambdas that return Unit.
 */
package com.obreno.thacustomer.accounts;

import static com.obreno.thacustomer.accounts.AccountSteps.start;
import static com.obreno.thacustomer.accounts.AccountSteps.tapToNext;
import static com.obreno.thacustomer.accounts.AccountSteps.text;
import static com.obreno.thacustomer.accounts.AccountSteps.toast;
import static com.obreno.thacustomer.accounts.AccountSteps.type;
import static com.obreno.thacustomer.accounts.AccountSteps.waitFor;
import static com.obreno.thacustomer.start.StartHarness.SERVER;
import static com.obreno.thacustomer.start.StartHarness.follow;
import static com.obreno.thacustomer.start.StartHarness.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.mk.UserInfoMk;
import com.obreno.thacustomer.ui.activity.HomeActivity;
import com.obreno.thacustomer.ui.activity.LoginActivity;
import com.obreno.thacustomer.ui.activity.MainActivity;
import com.obreno.thacustomer.ui.activity.ThailandLoginActivity;
import com.obreno.thacustomer.ui.fragment.MeFragment;
import com.obreno.thacustomer.ui.fragment.VipLoginFragment;
import com.obreno.thacustomer.viewmodel.MainViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import kotlin.Unit;

/** Jobs 3 and 4: log in as a customer or a VIP, and the older log-in screen with its tabs and log-out. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Waits until the bottom navigation has children, then counts them; the count tells which user
     * type's tabs were built.
     */
    private static int waitTabs(HomeActivity home) throws InterruptedException {
        ViewGroup tabs = home.findViewById(R.id.nv);
        waitFor(() -> tabs.getChildCount() > 0);
        return tabs.getChildCount();
    }

    @Test
    public void customerLogsInFromTheGuideAndHomeShowsTheCustomerTabs() throws Exception {
        // The last argument is false for a customer and true for a VIP, which getVipType reflects
        // after login.
        SERVER.addUser("0811112222", "secret1", "Somsri", false);
        Map<String, Object> booking = Map.of("id", "009", "menuName", "My booking", "status", 1, "userType", 0);
        // Menus are cleared first because SERVER is shared; with only this booking menu of
        // userType 0, a customer gets five tabs.
        SERVER.home.menus.clear();
        SERVER.home.menus.add(booking);
        Activity guide = start();
        ThailandLoginActivity login = (ThailandLoginActivity) tapToNext(guide, guide.findViewById(R.id.tv_login));
        View screen = login.getWindow().getDecorView();
        // The session count before any attempt, so the failed login can be shown to add none.
        int sessions = SERVER.sessions.size();

        screen.findViewById(R.id.tv_login).performClick();
        // Clicking with both fields empty only shows the toast.
        assertEquals(login.getString(R.string.account_cannot_empty), toast());
        type(screen, R.id.et_phone, "0811112222");
        type(screen, R.id.et_pass, "secret2");
        screen.findViewById(R.id.tv_login).performClick();
        assertEquals("wrong phone number or password", toast());
        assertEquals(sessions, SERVER.sessions.size());
        // The token stays empty after the wrong password.
        assertEquals("", UserInfoMk.INSTANCE.getToken());

        type(screen, R.id.et_pass, "secret1");
        List<String> logged = new ArrayList<>();
        // A java.util.logging handler on OkHttp's logger collects each message written while the
        // successful login runs; it is removed right after so it catches nothing else.
        Handler wire = new Handler() {
            @Override
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        Logger.getLogger("okhttp3.OkHttpClient").addHandler(wire);
        // tapToNext clicks the view and returns the activity that the click started.
        HomeActivity home = (HomeActivity) tapToNext(login, screen.findViewById(R.id.tv_login));
        Logger.getLogger("okhttp3.OkHttpClient").removeHandler(wire);
        // a release build writes no request, with its password, nor any reply to the log
        assertEquals(List.of(), logged);
        assertEquals("0811112222", SERVER.sessions.get(UserInfoMk.INSTANCE.getToken()));
        assertEquals("Somsri", UserInfoMk.INSTANCE.getUserOfCustomer().getName());
        // "remember password" was not ticked: the stored user keeps no password
        assertEquals("", UserInfoMk.INSTANCE.getUserOfCustomer().getPassWord());
        assertFalse(UserInfoMk.INSTANCE.getVipType());
        // a customer with the booking menu: home, express, my booking, VIP, me
        assertEquals(5, waitTabs(home));
    }

    @Test
    public void vipLogsInOnItsTabAndHomeShowsTheVipTabs() throws Exception {
        SERVER.addUser("0833334444", "vippass", "Boonmee Co.", true);
        Activity guide = start();
        ThailandLoginActivity login = (ThailandLoginActivity) tapToNext(guide, guide.findViewById(R.id.tv_login));
        ((TabLayout) login.findViewById(R.id.tab)).getTabAt(1).view.performClick();
        // The fragment is attached after the click, so the test waits for it to be visible.
        waitFor(() -> login.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof VipLoginFragment && f.isVisible()));
        View vip = login.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VipLoginFragment).findFirst().get().requireView();

        type(vip, R.id.et_phone, "0833334444");
        vip.findViewById(R.id.tv_login).performClick();
        // Only the phone was typed, so the empty password message is expected.
        assertEquals(login.getString(R.string.password_cannot_empty), toast());
        type(vip, R.id.et_pass, "vippass");
        HomeActivity home = (HomeActivity) tapToNext(login, vip.findViewById(R.id.tv_login));
        assertEquals("0833334444", SERVER.sessions.get(UserInfoMk.INSTANCE.getToken()));
        assertTrue(UserInfoMk.INSTANCE.getVipType());
        assertEquals("Boonmee Co.", UserInfoMk.INSTANCE.getUserOfVip().getName());
        // The stored VIP user keeps no password either.
        assertEquals("", UserInfoMk.INSTANCE.getUserOfVip().getPassWord());
        // a VIP: home, express, VIP, me
        assertEquals(4, waitTabs(home));
    }

    @Test
    public void olderLoginScreenLogsInShowsItsTabsAndLogsOut() throws Exception {
        SERVER.addUser("0855556666", "oldscreen", "Kanya", false);
        start();
        // The older screen is opened through its ARouter path and picked up as the next started
        // activity.
        ARouter.getInstance().build("/activity/Login").navigation();
        LoginActivity login = (LoginActivity) follow(nextStarted(null));
        // With an empty user name the submit button stays disabled.
        type(login.getWindow().getDecorView(), R.id.et_username, "");
        assertFalse(login.findViewById(R.id.btn_submit).isEnabled());

        type(login.getWindow().getDecorView(), R.id.et_username, "0855556666");
        type(login.getWindow().getDecorView(), R.id.et_password, "oldscreen");
        MainActivity main = (MainActivity) tapToNext(login, login.findViewById(R.id.btn_submit));
        String token = UserInfoMk.INSTANCE.getToken();
        assertEquals("0855556666", SERVER.sessions.get(token));
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // The older main screen has two tabs; tab 1 holds MeFragment, whose title must contain the
        // user's name.
        assertEquals(2, tabs.getTabCount());
        tabs.getTabAt(1).view.performClick();
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MeFragment && f.isVisible()));
        MeFragment me = (MeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MeFragment).findFirst().get();
        assertTrue(text(me.requireView(), R.id.tv_title).contains("Kanya"));

        List<String> done = new ArrayList<>();
        // loginOut takes the phone and two callbacks, success adding "out" and failure adding the
        // message; the test waits for either, then requires success and the token gone from the
        // server.
        new ViewModelProvider(main).get(MainViewModel.class).loginOut("0855556666",
                result -> { done.add("out"); return Unit.INSTANCE; }, (code, msg) -> { done.add(msg); return Unit.INSTANCE; });
        waitFor(() -> !done.isEmpty());
        assertEquals(List.of("out"), done);
        assertFalse(SERVER.sessions.containsKey(token));

        // the older screen's view model logs in with the password encrypted, as the screens do
        new ViewModelProvider(main).get(MainViewModel.class).login(main, "0855556666", "oldscreen", false,
                user -> { done.add(user.getName()); return Unit.INSTANCE; }, (code, msg) -> { done.add(msg); return Unit.INSTANCE; });
        // The success callback adds the user's name, so the list grows to two entries.
        waitFor(() -> done.size() > 1);
        assertEquals(List.of("out", "Kanya"), done);
    }
}
