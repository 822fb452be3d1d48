/*
 * Checks the home menu request end to end against the in-process AppServer. A user registered
 * there supplies a token stored in UserInfoMk, HomeViewModel.queryMenu fetches the menus and
 * reports through its success and failure callbacks, and the test pumps the main looper until one
 * of them fires. A second call made with a token the server doesn't know must fail with code 70001
 * and leave the stored token empty.
 */
package com.obreno.thacustomer.start;

import static com.obreno.thacustomer.start.StartHarness.SERVER;
import static com.obreno.thacustomer.start.StartHarness.run;
import static org.junit.Assert.assertEquals;

import com.obreno.thacustomer.bean.AppMenu;
import com.obreno.thacustomer.mk.UserInfoMk;
import com.obreno.thacustomer.viewmodel.HomeViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/** The network layer the start's screens rest on: token header, BaseResponse codes, the expired-token path. */
@RunWith(RobolectricTestRunner.class)
public class ServerCallsTest {

    /**
     * Resets stored consent, token and language and re-initialises ARouter before each test, so no
     * test sees another's state.
     */
    @Before
    public void install() throws Exception {
        StartHarness.freshInstall();
    }

    @Test
    public void homeMenusComeWithTheStoredTokenAndAnExpiredOneIsDropped() throws Exception {
        Map<String, Object> booking = new LinkedHashMap<>();
        booking.put("id", "009");
        booking.put("menuName", "My booking");
        booking.put("status", 1);
        booking.put("userType", 0);
        // Clearing first makes the one map added here the only menu the server returns, so index 0
        // in the assertions below is this entry.
        SERVER.home.menus.clear();
        SERVER.home.menus.add(booking);
        UserInfoMk.INSTANCE.setToken(SERVER.addUser("0811111111", "secret", "Malee", false));

        HomeViewModel home = new HomeViewModel();
        List<ArrayList<AppMenu>> menus = new ArrayList<>();
        List<Integer> failures = new ArrayList<>();
        home.queryMenu(list -> { menus.add(list); return Unit.INSTANCE; },
                (code, msg) -> { failures.add(code); return Unit.INSTANCE; });
        // Polls in 100 ms slices for up to about 10 s and stops as soon as either callback has
        // recorded something.
        for (int i = 0; i < 100 && menus.isEmpty() && failures.isEmpty(); i++) {
            run(100);
        }
        // The failure codes are the assertion message, so a server error shows up when no menu
        // arrived.
        assertEquals(failures.toString(), 1, menus.size());
        assertEquals("009", menus.get(0).get(0).getId());
        assertEquals(1, menus.get(0).get(0).getStatus());

        // The same view model is reused, so menus keeps its first entry and only failures is
        // watched from here on.
        UserInfoMk.INSTANCE.setToken("not-a-session");
        home.queryMenu(list -> { menus.add(list); return Unit.INSTANCE; },
                (code, msg) -> { failures.add(code); return Unit.INSTANCE; });
        for (int i = 0; i < 100 && failures.isEmpty(); i++) {
            run(100);
        }
        assertEquals(List.of(70001), failures);
        // On the rejected-token path the stored token is reset to the empty string, not left as it
        // was.
        assertEquals("", UserInfoMk.INSTANCE.getToken());
    }
}
