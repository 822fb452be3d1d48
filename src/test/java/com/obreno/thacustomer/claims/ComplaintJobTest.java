/*
 * Drives the complaint screen end to end. complaint() logs a new customer into Home, opens the
 * last navigation tab and taps the complaint entry. One test submits text with a camera photo and
 * checks that SERVER got the suggestion and the upload and that the screen closed; the other
 * submits nothing and checks for the refusal toast and a screen left open.
 */
package com.obreno.thacustomer.claims;

import static com.obreno.thacustomer.claims.ClaimsSteps.next;
import static com.obreno.thacustomer.start.StartHarness.SERVER;
import static com.obreno.thacustomer.start.StartHarness.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.ui.activity.ComplaintActivity;
import com.obreno.thacustomer.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Job 25: a complaint or suggestion with a photo, from the Me tab after log-in. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintJobTest {

    /**
     * Each test passes its own phone number, so the SERVER records it checks can be told apart
     * from those of other tests.
     */
    private static ComplaintActivity complaint(String phone) throws Exception {
        HomeActivity home = ClaimsSteps.home(phone);
        ViewGroup tabs = home.findViewById(R.id.nv);
        // Takes the nav bar's last child, however many tabs there are.
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        run(500);
        home.findViewById(R.id.ll_complaint).performClick();
        return (ComplaintActivity) next(home);
    }

    @Test
    public void complaintWithPhotoIsSent() throws Exception {
        ComplaintActivity complaint = complaint("0811111141");
        ((TextView) complaint.findViewById(R.id.et_content)).setText("The courier left my parcel in the rain");
        ClaimsSteps.takePhoto(complaint, complaint.findViewById(R.id.iv_add));
        // The upload count is taken before submitting, so the index kept points at the first file
        // this submit uploads, not at a file left by an earlier test.
        int kept = SERVER.uploads.files.size();
        complaint.findViewById(R.id.btn_submit).performClick();
        run(2000);

        // Reads the newest suggestion, the one this submit added.
        Map<String, Object> sent = SERVER.claims.suggestions.get(SERVER.claims.suggestions.size() - 1);
        assertEquals("0811111141", sent.get("phone"));
        assertEquals("The courier left my parcel in the rain", sent.get("sugguestion"));
        assertEquals("6", SERVER.uploads.files.get(kept).type); // the photo, as a complaint's picture
        assertTrue(complaint.isFinishing());
    }

    @Test
    public void complaintWithoutTextIsNotSent() throws Exception {
        ComplaintActivity complaint = complaint("0811111142");
        complaint.findViewById(R.id.btn_submit).performClick();
        run(500);

        assertEquals(complaint.getString(R.string.cannot_empty), ShadowToast.getTextOfLatestToast());
        // Checked by phone rather than by the list's size, because the shared store may hold
        // suggestions from other tests.
        assertTrue(SERVER.claims.suggestions.stream().noneMatch(s -> "0811111142".equals(s.get("phone"))));
        assertFalse(complaint.isFinishing());
    }
}
