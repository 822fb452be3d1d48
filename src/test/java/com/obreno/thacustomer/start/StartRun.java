/*
 * Takes a screenshot of each start screen instead of asserting. It resets state, launches
 * SplashActivity, agrees to the privacy dialog, follows to the guide, taps next and, if an
 * activity is started, follows it to home. show draws the given view into a bitmap, writes it as a
 * numbered PNG under target/start and prints the path. NATIVE graphics mode is what makes drawing
 * a view produce real pixels under Robolectric.
 */
package com.obreno.thacustomer.start;

import static com.obreno.thacustomer.start.StartHarness.follow;
import static com.obreno.thacustomer.start.StartHarness.launch;
import static com.obreno.thacustomer.start.StartHarness.nextStarted;
import static com.obreno.thacustomer.start.StartHarness.run;
import static com.obreno.thacustomer.start.StartHarness.shownDialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.dialog.PrivacyPolicyDialogFragment;
import com.obreno.thacustomer.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command (mvn -B test -Dtest=StartRun): starts the launcher activity with the server
 * stand-in and walks splash, privacy policy, guide and home, printing each screen and writing its PNG under
 * target/start/. Not part of the test run (its name doesn't end in Test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {
    /**
     * Numbers the screenshots so file names sort in the order they were taken; JUnit makes a new
     * instance for each test, so it starts at 0.
     */
    private int step;

    private void show(String what, View view) throws Exception {
        File dir = new File("target/start");
        dir.mkdirs();
        // A view that hasn't been laid out reports 0, so 1080 x 1920 is used instead, because
        // createBitmap rejects a zero size.
        int width = view.getWidth() > 0 ? view.getWidth() : 1080;
        int height = view.getHeight() > 0 ? view.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Each run of non-letters becomes one underscore: step 2, "privacy policy
        // (PrivacyPolicyDialogFragment)", is written as
        // 2-privacy_policy_PrivacyPolicyDialogFragment_.png.
        File png = new File(dir, ++step + "-" + what.replaceAll("[^A-Za-z]+", "_") + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("START step " + step + ": " + what + " -> " + png.getPath());
    }

    @Test
    public void start() throws Exception {
        StartHarness.freshInstall();
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        // Captured before any run, so the splash is recorded as first drawn.
        show("splash (SplashActivity)", splash.getWindow().getDecorView());
        run(1200);
        PrivacyPolicyDialogFragment policy = shownDialog(splash, PrivacyPolicyDialogFragment.class);
        show("privacy policy (PrivacyPolicyDialogFragment)", policy.getDialog().getWindow().getDecorView());
        policy.getDialog().findViewById(R.id.tv_agree).performClick();
        Activity guide = follow(nextStarted(splash));
        show("guide (" + guide.getClass().getSimpleName() + ")", guide.getWindow().getDecorView());
        guide.findViewById(R.id.tv_next).performClick();
        Intent next = nextStarted(guide);
        // If tapping next started nothing within nextStarted's wait, the walk prints a note and
        // ends without failing.
        if (next == null) {
            System.out.println("START step " + (step + 1) + ": home (/activity/Home) not reached: HomeActivity is not in the build yet");
            return;
        }
        Activity home = follow(next);
        // Gives home 2 s for its requests before the capture.
        run(2000);
        show("home (" + home.getClass().getSimpleName() + ")", home.getWindow().getDecorView());
    }
}
