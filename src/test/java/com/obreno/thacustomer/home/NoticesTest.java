/*
 * Seeds two notices on the test server SERVER, signs a customer in to Home and reads the unread
 * count off Home's tab. It then opens the notices list, taps the first notice, and checks both the
 * notice's screen and the server's record of notices read for that phone. The order matters. The
 * badge is read before any notice is opened. Home is paused and resumed afterwards so it asks the
 * server again and shows the lower count.
 */
package com.obreno.thacustomer.home;

import static com.obreno.thacustomer.home.HomeStart.open;
import static com.obreno.thacustomer.home.HomeStart.tab;
import static com.obreno.thacustomer.start.StartHarness.SERVER;
import static com.obreno.thacustomer.start.StartHarness.follow;
import static com.obreno.thacustomer.start.StartHarness.nextStarted;
import static com.obreno.thacustomer.start.StartHarness.run;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Job 12: the notices listed from Home; opening one marks it read and Home's badge drops. */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest {

    /**
     * Each call appends one notice map to the server's list in call order, so the first notice
     * added is the one at adapter position 0. All notices share the same time value.
     */
    private static void notice(String id, String title, String text) {
        Map<String, Object> notice = new LinkedHashMap<>();
        notice.put("dingId", id);
        notice.put("dingTime", "2026-04-01 09:00");
        notice.put("title", title);
        notice.put("text", text);
        SERVER.home.notices.add(notice);
    }

    @Test
    public void openingANoticeMarksItReadAndTheBadgeDrops() throws Exception {
        HomeStart.emptyStore();
        notice("N1", "Songkran", "Offices close from 13 to 15 April.");
        notice("N2", "New rates", "Rates change in May.");
        ActivityController<HomeActivity> home = HomeStart.home("0812000011");
        TextView badge = tab(home.get()).findViewById(R.id.messgae_count);
        assertEquals("2", badge.getText().toString());

        Activity news = open(home.get(), tab(home.get()).findViewById(R.id.iv_news));
        run(500);
        RecyclerView list = news.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity content = follow(nextStarted(news));
        assertEquals("Songkran", ((TextView) content.findViewById(R.id.tv_title_content)).getText().toString());
        assertEquals("Offices close from 13 to 15 April.", ((TextView) content.findViewById(R.id.tv_content)).getText().toString());
        // The read set is kept per phone number, so only this customer's entry holds the opened
        // notice, and only its id.
        assertEquals(Set.of("N1"), SERVER.home.noticesRead.get("0812000011"));

        // Without the pause and resume the test has no point at which Home asks again. With one of
        // the two notices read, the count should fall from 2 to 1.
        home.pause().resume();
        run(500);
        assertEquals("1", badge.getText().toString());
    }
}
