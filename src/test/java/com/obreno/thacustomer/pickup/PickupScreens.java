package com.obreno.thacustomer.pickup;

import static com.obreno.thacustomer.start.StartHarness.SERVER;
import static com.obreno.thacustomer.start.StartHarness.run;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obreno.thacustomer.mk.AppMk;
import com.obreno.thacustomer.mk.OrderMk;
import com.obreno.thacustomer.mk.UserInfoMk;
import com.obreno.thacustomer.ui.activity.HomeActivity;
import com.obreno.thacustomer.start.StartHarness;

import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** What the pickup tests share: a customer logged in on Home, rows of a list, the dialog on top. */
final class PickupScreens {
    private PickupScreens() {
    }

    /** A fresh install whose customer (this phone) has logged in: Home, as the app opens it then. */
    static HomeActivity loggedInHome(String phone) throws Exception {
        StartHarness.freshInstall();
        AppMk.INSTANCE.setFirstStart("SplashActivity");
        OrderMk.INSTANCE.setOrderInfo(null);
        UserInfoMk.INSTANCE.setToken(SERVER.addUser(phone, "secret", "Somsri", false));
        SERVER.pickups.bookings.remove(phone);
        HomeActivity home = StartHarness.launch(HomeActivity.class, new Intent());
        run(1500);
        return home;
    }

    /** The row at this position, the list laid out as on a phone's screen. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(android.app.Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    static Dialog shown() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the chip with this text in a flow of chips (remarks, reasons). */
    static void tapChip(View flow, String title) {
        android.view.ViewGroup chips = (android.view.ViewGroup) flow;
        for (int i = 0; i < chips.getChildCount(); i++) {
            TextView chip = chips.getChildAt(i).findViewById(com.obreno.thacustomer.R.id.tv_title);
            if (chip.getText().toString().equals(title)) {
                chip.performClick();
                return;
            }
        }
        throw new AssertionError("no chip " + title);
    }

    static Map<String, Object> entry(Object... pairs) {
        Map<String, Object> map = new java.util.LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
