/*
 * Shared setup for the Robolectric tests. A static initializer starts one AppServer and one
 * LicenceServer for the whole JVM and publishes their addresses as system properties for the app
 * and the printer SDK. freshInstall resets stored state before each test. launch and follow build
 * activities, run and nextStarted pump the main looper while background threads work, and
 * shownDialog finds a dialog fragment that is on screen. A test usually calls freshInstall,
 * launches an activity, runs, and then chains nextStarted and follow to walk from screen to
 * screen.
 */
package com.obreno.thacustomer.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obreno.standin.AppServer;
import com.obreno.thacustomer.App;
import com.obreno.thacustomer.mk.AppMk;
import com.obreno.thacustomer.mk.UserInfoMk;
import com.obreno.thacustomer.uitls.LanguageSPUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.lanlavo.LicenceServer;

/**
 * Runs the app from its launcher under Robolectric against the server stand-in: starts activities the way the
 * app asks for them (ARouter or startActivity) and hands back the one each step opens.
 */
public final class StartHarness {
    /**
     * One server for the whole JVM run; tests add users, menus and adverts to it directly, so that
     * data outlives a test unless the test clears it.
     */
    public static final AppServer SERVER;

    static {
        try {
            SERVER = new AppServer().start();
        } catch (IOException e) {
            // A server that can't start becomes an IllegalStateException in the static
            // initializer, so the class fails to load and every test using it errors.
            throw new IllegalStateException(e);
        }
        System.setProperty("thacustomer.baseUrl", SERVER.url());
        try {
            // the printer SDK's vendor server, which App's LanlavoApi.init asks (it refuses every activation)
            System.setProperty("lanlavo.sdk.baseUrl", new LicenceServer().getUrl());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private StartHarness() {
    }

    /**
     * A fresh install: no stored consent, token or language. Robolectric builds a new App for each test while
     * ARouter, like any process-wide singleton, keeps the first one; it is started again on this test's App.
     */
    public static void freshInstall() throws ReflectiveOperationException {
        AppMk.INSTANCE.clear();
        UserInfoMk.INSTANCE.clear();
        // The language preference is overwritten with the value 1 rather than left absent.
        LanguageSPUtil.getInstance(App.instance).saveLanguage(1);
        // Both the public ARouter class and its internal _ARouter carry a static hasInit flag;
        // setting both to false lets the next ARouter.init run again instead of keeping the
        // earlier test's Application.
        for (String name : new String[]{"com.alibaba.android.arouter.launcher.ARouter",
                "com.alibaba.android.arouter.launcher._ARouter"}) {
            Field hasInit = Class.forName(name).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
        }
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    /** Posts a JSON body to the stand-in with the stored token, as the app's Retrofit would; returns the reply. */
    public static String post(String path, String json) throws IOException {
        // Each call opens a new connection and reads the token header from UserInfoMk at call
        // time, so the token must be set first. A status of 400 or above makes getInputStream
        // throw IOException, so error replies come back as exceptions, not as bodies.
        HttpURLConnection post = (HttpURLConnection) new URL(SERVER.url() + path).openConnection();
        post.setRequestMethod("POST");
        post.setRequestProperty("token", UserInfoMk.INSTANCE.getToken());
        post.setRequestProperty("Content-Type", "application/json");
        post.setDoOutput(true);
        post.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        return new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() drives the activity through create, start, resume and visible, so the returned
        // activity is already on screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the main looper and the app's background work run for up to the given time. */
    public static void run(long millis) throws InterruptedException {
        // The main looper is always idled at least twice, even for 0 ms. The 20 ms sleeps let
        // background threads progress, and the final idle delivers whatever they posted last;
        // run(100), for example, is about five idle-and-sleep rounds plus that final idle.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits (up to 5 s) for the next activity the app starts, from the application or from the given one. */
    public static Intent nextStarted(Activity from) throws InterruptedException {
        // 250 rounds with a 20 ms sleep make the roughly 5 s budget. Intents started by the
        // application are checked before those started by the given activity.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null && from != null) {
                intent = shadowOf(from).getNextStartedActivity();
            }
            if (intent != null && intent.getComponent() != null) {
                return intent; // (permission requests, which name no activity, are passed over)
            }
            // An intent with no component has already been consumed; the loop goes on without
            // sleeping, so permission requests don't spend the wait.
            if (intent != null) {
                continue;
            }
            Thread.sleep(20);
        }
        // null means nothing that names an activity was started in time; passing it to follow then
        // fails with a NullPointerException.
        return null;
    }

    /** Starts the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Intent intent) throws ClassNotFoundException {
        // The class is loaded from the name in the intent's component, and the same intent is
        // handed on, so its extras reach the new activity.
        return launch((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    public static <T extends DialogFragment> T shownDialog(FragmentActivity activity, Class<T> type) {
        // Only fragments added directly to the activity's support fragment manager are searched,
        // not child fragments. A dialog fragment whose dialog is missing or not showing is passed
        // over, and null means none was found.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                return type.cast(fragment);
            }
        }
        return null;
    }
}
