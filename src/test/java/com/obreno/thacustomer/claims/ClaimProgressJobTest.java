/*
 * Shows that Home's claims entry sorts claims into the processing and processed pages, and that a
 * photo can be added to a claim still in process. claim puts a waybill and a claim straight into
 * SERVER, with an amount and process date only when one is given. The test finds each page's
 * fragment, reads its first row, then adds one photo from the row in process and checks that
 * SERVER received it.
 */
package com.obreno.thacustomer.claims;

import static com.obreno.thacustomer.claims.ClaimsSteps.next;
import static com.obreno.thacustomer.start.StartHarness.SERVER;
import static com.obreno.thacustomer.start.StartHarness.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obreno.standin.Uploads;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.ui.activity.AddAttachmentsActivity;
import com.obreno.thacustomer.ui.activity.HomeActivity;
import com.obreno.thacustomer.ui.fragment.ProcessedFragment;
import com.obreno.thacustomer.ui.fragment.ProcessingFragment;
import com.obreno.thacustomer.views.VerifyEditLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** Job 24: Home's claims entry shows the claims in process and processed; a photo is added to one in process. */
@RunWith(RobolectricTestRunner.class)
public class ClaimProgressJobTest {

    private static void claim(String phone, String billcode, String status, String amount) {
        ClaimsSteps.waybill(billcode, phone, "0822222222", 2);
        // Map.of takes at most ten pairs, so the other fields are added with putAll. The HashMap
        // copy is what makes the map open to those additions.
        Map<String, Object> claim = new HashMap<>(Map.of("billCode", billcode, "owner", phone, "contactPerson", "Somchai",
                "contactPersonPhone", phone, "type", "1000", "payName", "Somchai Jaidee", "payPhone", "0899999999",
                "payBankName", "Kasikorn Bank", "payBankAccount", "123456789012", "remark", "The box came crushed"));
        claim.putAll(Map.of("submitDate", "2026-01-05 10:00:00", "status", status));
        // A null amount leaves out both the amount and the process date, as a claim not yet paid
        // has neither.
        if (amount != null) {
            claim.putAll(Map.of("processDate", "2026-01-08 09:00:00", "amount", amount));
        }
        SERVER.claims.claims.add(claim);
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void claimsShowByStateAndTakeMorePhotos() throws Exception {
        HomeActivity home = ClaimsSteps.home("0811111131");
        // Status "0" with no amount is expected on the processing page, and status "1" with 800 on
        // the processed page.
        claim("0811111131", "TH0100000031", "0", null);
        claim("0811111131", "TH0100000032", "1", "800");
        home.findViewById(R.id.ll_claim).performClick();
        Activity progress = next(home);
        View processing = null;
        View processed = null;
        // Both pages' fragments are looked up by type, and each variable keeps the view of the
        // fragment that matched it.
        for (Fragment page : ((androidx.fragment.app.FragmentActivity) progress).getSupportFragmentManager().getFragments()) {
            processing = page instanceof ProcessingFragment ? page.requireView() : processing;
            processed = page instanceof ProcessedFragment ? page.requireView() : processed;
        }
        View inProcess = ClaimsSteps.laidOut(processing.findViewById(R.id.rv)).getChildAt(0);
        assertEquals(progress.getString(R.string.billcode) + ": TH0100000031", text(inProcess, R.id.tv_copy));
        View paid = ClaimsSteps.laidOut(processed.findViewById(R.id.rv)).getChildAt(0);
        assertEquals(progress.getString(R.string.billcode) + ": TH0100000032", text(paid, R.id.tv_copy));
        // The amount is shown with the baht sign after it.
        assertEquals(progress.getString(R.string.amount) + ": 800 ฿", text(paid, R.id.tv_money));

        inProcess.findViewById(R.id.fl_add).performClick();
        AddAttachmentsActivity attachments = (AddAttachmentsActivity) next(progress);
        // The attachment screen is opened already filled with the claim's waybill and remark.
        assertEquals("TH0100000031", ((VerifyEditLayout) attachments.findViewById(R.id.vl_waybill)).getEditText().getText().toString());
        assertEquals("The box came crushed", text(attachments.getWindow().getDecorView(), R.id.ret_info));
        ClaimsSteps.takePhoto(attachments, attachments.findViewById(R.id.iv_photo));
        assertEquals(1, ((RecyclerView) attachments.findViewById(R.id.rv1)).getChildCount());
        attachments.findViewById(R.id.tv_submit).performClick();
        run(2000);

        int added = 0;
        for (Uploads.Kept file : SERVER.uploads.files) {
            // Counts only type "6" uploads for this waybill, so a single photo sent once gives
            // exactly 1.
            added += "TH0100000031".equals(file.billCode) && "6".equals(file.type) ? 1 : 0;
        }
        assertEquals(1, added);
        assertTrue(attachments.isFinishing());
    }
}
