/*
 * Static steps the accounts tests use instead of driving activities by hand. start() resets the
 * install, marks the splash state, applies stored values, launches SplashActivity and follows it
 * to the screen it opens. tapToNext, waitFor and toast move the app forward through
 * StartHarness.run and read what it shows.
 */
package com.obreno.thacustomer.accounts;

import static com.obreno.thacustomer.start.StartHarness.follow;
import static com.obreno.thacustomer.start.StartHarness.launch;
import static com.obreno.thacustomer.start.StartHarness.nextStarted;
import static com.obreno.thacustomer.start.StartHarness.run;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obreno.thacustomer.mk.AppMk;
import com.obreno.thacustomer.start.StartHarness;
import com.obreno.thacustomer.ui.activity.SplashActivity;

import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** What a person does on the accounts screens: start the app, type, tap, wait for the answer. */
final class AccountSteps {
    private AccountSteps() {
    }

    /** A returning user's start (privacy policy agreed before): splash, then the screen it opens. */
    static Activity start() throws Exception {
        return start(() -> { });
    }

    /** As start(), with what an earlier use of the app stored. */
    static Activity start(Runnable stored) throws Exception {
        StartHarness.freshInstall();
        AppMk.INSTANCE.setFirstStart("SplashActivity");
        // stored runs after freshInstall and before the splash launches, so its values are in
        // place when the splash starts.
        stored.run();
        // Earlier toasts are dropped so toast() returns only ones from this run.
        ShadowToast.reset();
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        // 1200 ms of app time lets the splash move on to its next screen.
        run(1200);
        return follow(nextStarted(splash));
    }

    static void type(View screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps the view and returns the next screen the app opens. */
    static Activity tapToNext(Activity screen, View view) throws Exception {
        view.performClick();
        Intent next = nextStarted(screen);
        return follow(next);
    }

    /** Waits (up to 10 s) until the app has done what the condition asks. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 100 rounds of 100 ms; if the condition never holds it returns quietly and the
        // caller's next assertion fails instead.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            run(100);
        }
    }

    /** Waits for a toast and returns its text. */
    static String toast() throws InterruptedException {
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        // Resetting after reading makes the next toast() wait for a new toast, even one with the
        // same text.
        ShadowToast.reset();
        return text;
    }
}
