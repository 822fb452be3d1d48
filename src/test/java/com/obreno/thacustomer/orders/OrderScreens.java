/*
 * Helpers that take a test along the same path a customer takes to the order screens.
 * loggedInWithSender stores a token and profile and seeds a default sender address on the shared
 * test server. sendTab then opens Home's send entry and starts one of SendActivity's tabs.
 * placedBefore seeds earlier orders through the same create-orders endpoint the app calls. The
 * small view helpers (until, text, type, row) let tests wait for asynchronous server replies and
 * read or fill widgets by id. Call loggedInWithSender before sendTab, because Home and the order
 * screens read the stored token and profile when they start.
 */
package com.obreno.thacustomer.orders;

import static com.obreno.thacustomer.start.StartHarness.SERVER;
import static com.obreno.thacustomer.start.StartHarness.follow;
import static com.obreno.thacustomer.start.StartHarness.launch;
import static com.obreno.thacustomer.start.StartHarness.nextStarted;
import static com.obreno.thacustomer.start.StartHarness.run;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.bean.PeopleBean;
import com.obreno.thacustomer.mk.AppMk;
import com.obreno.thacustomer.mk.UserInfoMk;
import com.obreno.thacustomer.start.StartHarness;
import com.obreno.thacustomer.ui.activity.HomeActivity;
import com.obreno.thacustomer.ui.activity.SendActivity;

import java.util.function.BooleanSupplier;

/** The way to the order screens as a person goes: logged in, Home's send entry, one of SendActivity's tabs. */
final class OrderScreens {
    private OrderScreens() {
    }

    /**
     * A fresh install logged in as a new customer (token and profile stored as the log-in stores them; the profile
     * with the customer's COD limit) whose default sender address is in Lumphini (Bangkok).
     */
    static void loggedInWithSender(String phone) throws Exception {
        StartHarness.freshInstall();
        AppMk.INSTANCE.setFirstStart("SplashActivity");
        // The token that SERVER.addUser returns is stored as the app's token, so later requests
        // from the app are made as this customer.
        UserInfoMk.INSTANCE.setToken(SERVER.addUser(phone, "secret", "Somchai", false));
        // Writes the server's user record to JSON and reads it back as a PeopleBean, so the
        // profile fields carry over by their JSON names, the COD limit included.
        UserInfoMk.INSTANCE.setUser(new Gson().fromJson(new Gson().toJson(SERVER.users.get(phone)), PeopleBean.class));
        // Address id "1", flagged default (the final true), so the order screen shows it as the
        // sender without any choice being made.
        SERVER.addresses.addAddress(phone, "1", "Somchai", phone, "99 Rama IV Rd", "100704", true);
    }

    /**
     * Home's send entry, then the tab with this tag ("0" one order, "1" batch, "2" history). Robolectric's TabHost
     * keeps each tab's intent without starting it; the test starts it as the tab host would.
     */
    static Activity sendTab(String tag) throws Exception {
        HomeActivity home = launch(HomeActivity.class, new Intent());
        // Home may build its views only after the looper runs, so the click waits for the entry to
        // exist instead of clicking a null view.
        until(() -> home.findViewById(R.id.ll_order) != null);
        home.findViewById(R.id.ll_order).performClick();
        // nextStarted reads the intent Home just fired and follow starts that activity, which
        // stands in for the system's activity launch.
        SendActivity send = (SendActivity) follow(nextStarted(home));
        // Reads the tab spec's stored intent through two shadows and starts it, because
        // Robolectric's TabHost only records the intent.
        Activity tab = follow(shadowOf(shadowOf(send.getTabHost()).getSpecByTag(tag)).getContentAsIntent());
        // Marks the started tab as SendActivity's current child, so code that asks the tab host
        // for its current activity gets this tab.
        shadowOf(send).setCurrentActivity(tab);
        return tab;
    }

    /**
     * Orders placed earlier by the logged-in customer (as the order screen sends them) for receivers in Khlong Tan
     * (Bangkok), 2 kg each.
     */
    static void placedBefore(String... receivers) throws Exception {
        for (String receiver : receivers) {
            // The receiver's name is spliced into the JSON text, so each name in the varargs
            // becomes one separate order. An empty call posts nothing.
            String order = "{\"senderName\":\"Somchai\",\"senderAddr\":\"99 Rama IV Rd\",\"senderArea\":\"1007\","
                    + "\"senderCity\":\"10\",\"printNum\":0,\"receiverInfoList\":[{\"id\":\"1\",\"receiverName\":\""
                    + receiver + "\",\"receiverPhone\":\"0898765432\",\"receiverAddr\":\"12 Soi 5\",\"receiverArea\":\"1033\","
                    + "\"receiverCity\":\"10\",\"receiverPostCode\":\"10110\",\"receiveTownName\":\"Khlong Tan\","
                    + "\"receiverAreaName\":\"Khlong Toei\",\"receiverCityName\":\"Bangkok\",\"weight\":2,\"realWeight\":2}]}";
            StartHarness.post("api/order/createOrders", order);
        }
    }

    /** Runs the app until the condition holds (at most 5 s). */
    static void until(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each 100 ms run, so a true condition returns at once.
        // After 50 rounds (5 s) the loop returns quietly, and the caller's next assertion reports
        // the failure.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            run(100);
        }
    }

    static String text(Activity activity, int id) {
        // findViewById gives null for an id this screen lacks, so a wrong id fails here with a
        // NullPointerException, and a non-text view fails with a ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * setText runs the field's TextWatchers just as typing does, so the screen's input rules
     * (weight caps, volume sums) react to it.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Lays the list out on a phone-sized screen and hands back the row at that position. */
    static View row(RecyclerView list, int position) {
        // Measures and lays out the list on an exact 480 by 4000 pixel surface, so the
        // RecyclerView binds rows and they have view holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        // findViewHolderForAdapterPosition gives null for a position that was not laid out, so
        // asking for a row past the visible ones throws here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
