/*
 * Brings a logged-in customer to Home through the splash screen and finds Home's fragments.
 * emptyStore() clears the home data and sites that SERVER serves. home() makes a fresh install,
 * stores a new user's token and launches the splash. It then builds HomeActivity from the intent
 * the splash started and waits until the home tab's view exists. tab() and open() are meant for
 * use after home() has returned.
 */
package com.obreno.thacustomer.home;

import static com.obreno.thacustomer.start.StartHarness.SERVER;
import static com.obreno.thacustomer.start.StartHarness.follow;
import static com.obreno.thacustomer.start.StartHarness.launch;
import static com.obreno.thacustomer.start.StartHarness.nextStarted;
import static com.obreno.thacustomer.start.StartHarness.run;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obreno.thacustomer.mk.AppMk;
import com.obreno.thacustomer.mk.UserInfoMk;
import com.obreno.thacustomer.start.StartHarness;
import com.obreno.thacustomer.ui.activity.HomeActivity;
import com.obreno.thacustomer.ui.activity.SplashActivity;
import com.obreno.thacustomer.ui.fragment.TabHomeFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as a logged-in customer and walks to the screens Home opens. */
final class HomeStart {
    private HomeStart() {
    }

    /** An empty home part of the stand-in's store (menus, adverts, versions, notices) and no sites. */
    static void emptyStore() {
        SERVER.home.menus.clear();
        SERVER.home.adverts.clear();
        SERVER.home.versions.clear();
        SERVER.home.notices.clear();
        SERVER.home.noticesRead.clear();
        SERVER.sites.sites.clear();
    }

    /** From the launcher with a stored session of a new customer to Home, once its tab has loaded. */
    static ActivityController<HomeActivity> home(String phone) throws Exception {
        // Unlike ClaimsSteps.home, no language is saved here; Home is built from the splash's own
        // intent, so any extras it passes reach Home.
        StartHarness.freshInstall();
        AppMk.INSTANCE.setFirstStart("SplashActivity");
        UserInfoMk.INSTANCE.setToken(SERVER.addUser(phone, "secret", "Somchai", false));
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        run(1200);
        // setup() takes Home through create, start, resume and visible.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, nextStarted(splash)).setup();
        // Tries up to 100 rounds of run(100); if no home tab view appears, the loop just ends and
        // tab() throws later.
        for (int i = 0; i < 100 && homeTab(home.get()) == null; i++) {
            run(100); // the menus come first, then the tabs
        }
        // Leaves time for the tab's own requests once its view exists.
        run(1000);
        return home;
    }

    /** The home tab's view (the other tabs' fragments sit beside it, some with the same ids). */
    static View tab(HomeActivity home) {
        return homeTab(home).requireView();
    }

    private static Fragment homeTab(HomeActivity home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            // A TabHomeFragment without a view has no content to search, so it is passed over.
            if (fragment instanceof TabHomeFragment && fragment.getView() != null) {
                return fragment;
            }
        }
        return null;
    }

    /** Taps the view and starts the screen the app then asks for. */
    static Activity open(Activity from, View tap) throws Exception {
        tap.performClick();
        // Only the most recent start is followed, so the tap must start exactly one screen.
        return follow(nextStarted(from));
    }
}
