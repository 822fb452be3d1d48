/*
 * Helpers the pickup tests use to set up the shared SERVER and to drive screens under Robolectric.
 * A test calls catalogue first, then loggedInHome, openPickup and chooseBuilding in that order.
 * Each step starts from the screen the previous one returned and relies on what the catalogue put
 * on SERVER. Waiting is done by until, which advances the app in 50 ms steps until a condition
 * holds, and dialogs are found by shown, through a view they contain.
 */
package com.obreno.thacustomer.pickup;

import static com.obreno.thacustomer.start.StartHarness.SERVER;
import static com.obreno.thacustomer.start.StartHarness.run;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obreno.thacustomer.mk.AppMk;
import com.obreno.thacustomer.mk.OrderMk;
import com.obreno.thacustomer.mk.UserInfoMk;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.ui.activity.HomeActivity;
import com.obreno.thacustomer.ui.activity.PickupActivity;
import com.obreno.thacustomer.start.StartHarness;

import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.function.BooleanSupplier;

/** What the pickup tests share: a customer logged in on Home, rows of a list, the dialog on top. */
final class PickupScreens {
    private PickupScreens() {
    }

    /** A fresh install whose customer (this phone) has logged in: Home, as the app opens it then. */
    static HomeActivity loggedInHome(String phone) throws Exception {
        StartHarness.freshInstall();
        AppMk.INSTANCE.setFirstStart("SplashActivity");
        // OrderMk is a shared singleton, so any order an earlier test left in it is cleared.
        OrderMk.INSTANCE.setOrderInfo(null);
        // The token SERVER returns for the new user is stored as if the customer had logged in.
        UserInfoMk.INSTANCE.setToken(SERVER.addUser(phone, "secret", "Somsri", false));
        // Drops any bookings left for this phone so the pickup screen starts with none.
        SERVER.pickups.bookings.remove(phone);
        HomeActivity home = StartHarness.launch(HomeActivity.class, new Intent());
        // Home counts as ready once its pickup entry view exists, since openPickup clicks that
        // view.
        until(() -> home.findViewById(R.id.ll_cod) != null);
        return home;
    }

    /**
     * What a pickup is booked from: one office building open all day in Bangkok, goods names and remarks in
     * Thai (the language of a fresh install), the customer's default sender address.
     */
    static void catalogue(String phone) {
        // Each list is cleared before it is filled, so the server offers exactly these entries
        // whatever an earlier test left.
        SERVER.pickups.buildings.clear();
        // startTime 00:00:00 to endTime 23:59:59 keeps the building open at whatever time of day
        // the test runs.
        SERVER.pickups.buildings.add(entry("officeBuild", "B1", "officeBuildName", "Sathorn Tower",
                "officeBuildNameEn", "Sathorn Tower", "officeBuildAddress", "1 Sathorn Rd", "officeBuildTown", "Khlong Tan",
                "officeBuildArea", "Khlong Toei", "officeBuildCity", "Bangkok", "officeBuildCityCode", "10",
                "latlongititue", "", "startTime", "00:00:00", "endTime", "23:59:59", "phone", "021234567"));
        SERVER.pickups.goods.clear();
        SERVER.pickups.goods.add(entry("goodsName", "เอกสาร", "lang", "th"));
        SERVER.pickups.goods.add(entry("goodsName", "อาหาร", "lang", "th"));
        SERVER.pickups.packages.clear();
        SERVER.pickups.packages.add(entry("id", "P1", "packageName", "Box S", "length", "20", "width", "15", "height", "10",
                "amount", "15"));
        SERVER.pickups.remarks.clear();
        SERVER.pickups.remarks.add(entry("id", "R1", "remark", "โทรก่อนมา", "lang", "th", "type", 1));
        // Removes this phone's addresses before adding one default, so the sender is always this
        // address.
        SERVER.addresses.entries.removeIf(e -> phone.equals(e.get("owner")));
        SERVER.addresses.addAddress(phone, "1", "Somsri", phone, "99 Sathorn Rd", "103302", true);
    }

    /** Lets the app run until the condition holds (for up to 10 s), as a person waits for a screen to fill. */
    static void until(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of run(50) give about 10 s. The condition is checked before each round, so a
        // condition already true costs nothing. Nothing is thrown when time runs out; the caller's
        // next step fails instead.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            run(50);
        }
    }

    /** Home's pickup entry: the booking screen, its tips read and closed once the sender is filled in. */
    static PickupActivity openPickup(HomeActivity home) throws Exception {
        home.findViewById(R.id.ll_cod).performClick();
        PickupActivity pickup = (PickupActivity) StartHarness.follow(StartHarness.nextStarted(home));
        // The sender field fills once the default address has loaded. By then the tips dialog is
        // on top, and its OK closes it.
        until(() -> !text(pickup, R.id.tv_sender).isEmpty());
        shown(R.id.tv_msg).findViewById(R.id.tv_ok).performClick();
        return pickup;
    }

    /** Picks the first building the building field offers after these searches; the screen shows it once its day is checked. */
    static void chooseBuilding(PickupActivity pickup, String... searches) throws Exception {
        // A one-element array lets the lambda count its own calls, since a local int can't be
        // changed inside it.
        int[] checks = {0};
        until(() -> {
            // Checks 0, 10, 20 and so on tap the field again, about every 0.5 s, until the dialog
            // holding et_content is showing.
            if (checks[0]++ % 10 == 0) {
                pickup.findViewById(R.id.tv_building).performClick(); // again while the list is on its way
            }
            return shown(R.id.et_content) != null;
        });
        for (String word : searches) {
            ((TextView) shown(R.id.et_content).findViewById(R.id.et_content)).setText(word);
            // Laying out row 0 after each search makes the list show its filtered rows. It throws
            // a NullPointerException if nothing matched.
            row(shown(R.id.et_content).findViewById(R.id.rv), 0); // the rows found, shown
        }
        row(shown(R.id.et_content).findViewById(R.id.rv), 0).performClick();
        // Choosing a building leads to a message dialog once its day is checked. Its OK is tapped
        // here, so callers get the pickup screen back with no dialog on top.
        until(() -> shown(R.id.tv_msg) != null);
        shown(R.id.tv_msg).findViewById(R.id.tv_ok).performClick();
    }

    /** On the new-order form: pastes a receiver's text, has it recognised, picks the goods and sets the weight. */
    static void fillReceiver(Activity form, String pasted, int goods, String kg) throws Exception {
        RecyclerView goodsList = form.findViewById(R.id.rv_photo);
        // Waits until the goods list has more rows than the index to be tapped; for example, goods
        // 1 needs at least two rows.
        until(() -> goodsList.getAdapter().getItemCount() > goods);
        ((TextView) form.findViewById(R.id.et_intelligent_analysis)).setText(pasted);
        form.findViewById(R.id.tv_parsing).performClick();
        // Recognition counts as done once the receiver name fills in. The field must be empty
        // beforehand, or this wait returns at once.
        until(() -> !text(form, R.id.et_receive_name).isEmpty());
        row(goodsList, goods).performClick();
        ((TextView) form.findViewById(R.id.et_weight)).setText(kg);
    }

    /** The row at this position, the list laid out as on a phone's screen. */
    static View row(RecyclerView list, int position) {
        // RecyclerView creates view holders only when it is laid out. A 480 by 4000 px box is tall
        // enough for these lists. A position that gets no holder makes the next line throw a
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Reads through the window's decor view, so any view in the activity's window is found.
     */
    static String text(android.app.Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The last dialog shown and still showing that holds this view (the loading dialog comes and goes), or null. */
    static Dialog shown(int id) {
        // Walks newest first, so the last dialog shown wins. Dismissed dialogs can remain in this
        // list, hence the isShowing check.
        java.util.List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** Taps the chip with this text in a flow of chips (remarks, reasons). */
    static void tapChip(View flow, String title) {
        // flow must be a ViewGroup whose every child holds a tv_title TextView. The first chip
        // whose text equals title is clicked.
        android.view.ViewGroup chips = (android.view.ViewGroup) flow;
        for (int i = 0; i < chips.getChildCount(); i++) {
            TextView chip = chips.getChildAt(i).findViewById(R.id.tv_title);
            if (chip.getText().toString().equals(title)) {
                chip.performClick();
                return;
            }
        }
        // Fails the test when no chip has that title.
        throw new AssertionError("no chip " + title);
    }

    /**
     * Builds an insertion-ordered map from alternating keys and values, with keys cast to String.
     * For example, entry("a", 1, "b", 2) gives {a=1, b=2}. An odd number of arguments throws
     * ArrayIndexOutOfBoundsException.
     */
    static Map<String, Object> entry(Object... pairs) {
        Map<String, Object> map = new java.util.LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
