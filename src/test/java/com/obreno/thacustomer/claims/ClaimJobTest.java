/*
 * Files a claim on a sent waybill through ApplyClaimActivity, and checks that an incomplete claim
 * is never sent. claimWithCode prepares a waybill for the sender, goes from Home through the claim
 * progress screen to the form, types the waybill and the SMS code that SERVER holds for the phone,
 * and returns the filled form. The full test then sets amount, photos, payee and bank, makes the
 * photo upload fail once, and checks both the saved claim and the order of the uploaded photo
 * types.
 */
package com.obreno.thacustomer.claims;

import static com.obreno.thacustomer.claims.ClaimsSteps.next;
import static com.obreno.thacustomer.claims.ClaimsSteps.takePhoto;
import static com.obreno.thacustomer.claims.ClaimsSteps.type;
import static com.obreno.thacustomer.start.StartHarness.SERVER;
import static com.obreno.thacustomer.start.StartHarness.follow;
import static com.obreno.thacustomer.start.StartHarness.nextStarted;
import static com.obreno.thacustomer.start.StartHarness.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obreno.standin.Uploads;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.ui.activity.ApplyClaimActivity;
import com.obreno.thacustomer.ui.activity.BankActivity;
import com.obreno.thacustomer.ui.activity.HomeActivity;
import com.obreno.thacustomer.views.VerifyEditLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Job 23: a claim on a sent waybill, from Home's claims entry: amount, photos, bank details, SMS code. */
@RunWith(RobolectricTestRunner.class)
public class ClaimJobTest {

    /** Home, its claims entry, the claim progress screen's "apply for a claim", the waybill typed and the SMS code checked. */
    private static ApplyClaimActivity claimWithCode(String phone, String billcode) throws Exception {
        HomeActivity home = ClaimsSteps.home(phone);
        // The waybill must exist on SERVER for this sender, or there is nothing to claim.
        ClaimsSteps.waybill(billcode, phone, "0822222222", 2);
        home.findViewById(R.id.ll_claim).performClick();
        Activity progress = next(home);
        progress.findViewById(R.id.ll_claim).performClick();
        ApplyClaimActivity claim = (ApplyClaimActivity) next(progress);
        type(((VerifyEditLayout) claim.findViewById(R.id.vl_waybill)).getEditText(), billcode);
        VerifyEditLayout sender = claim.findViewById(R.id.vl_phone);
        // The sender's phone is filled in from the logged-in user, and the code is sent to that
        // number.
        assertEquals(phone, sender.getEditText().getText().toString());
        sender.getCodeView().performClick();
        // run(500) lets the code request reach SERVER before the code is read from
        // SERVER.accounts.codes.
        run(500);
        assertEquals("Verification code sent", ShadowToast.getTextOfLatestToast());
        type(((VerifyEditLayout) claim.findViewById(R.id.vl_code)).getEditText(), SERVER.accounts.codes.get(phone));
        return claim;
    }

    @Test
    public void claimWithPhotosBankDetailsAndCodeIsSaved() throws Exception {
        // Seeds the bank that BankActivity's first row is expected to show.
        SERVER.claims.banks.add(Map.of("bankId", "KBANK", "bankName", "Kasikorn Bank"));
        ApplyClaimActivity claim = claimWithCode("0811111112", "TH0100000012");
        claim.findViewById(R.id.vl_claim).performClick();
        // The second option of the amount popup is picked, and the saved claim records it as type
        // "1000".
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv2).performClick();
        // The first slot gets four album photos and each of the other five gets one camera photo,
        // which is why rv1 is expected to have 4 children and the rest 1.
        ClaimsSteps.pickFromAlbum(claim, claim.findViewById(R.id.iv_photo1), 4);
        for (int slot : new int[]{R.id.iv_photo2, R.id.iv_photo3, R.id.iv_photo4, R.id.iv_photo5, R.id.iv_photo6}) {
            takePhoto(claim, claim.findViewById(slot));
        }
        // each grid shows the photos picked for it
        assertEquals(4, ((RecyclerView) claim.findViewById(R.id.rv1)).getChildCount());
        for (int grid : new int[]{R.id.rv2, R.id.rv3, R.id.rv4, R.id.rv5, R.id.rv6}) {
            assertEquals(1, ((RecyclerView) claim.findViewById(grid)).getChildCount());
        }
        claim.findViewById(R.id.vl_sk_name).performClick();
        ((VerifyEditLayout) claim.findViewById(R.id.vl_sk_name)).getEditText().setText("Somchai Jaidee");
        ((VerifyEditLayout) claim.findViewById(R.id.vl_sk_phone)).getEditText().setText("0899999999");
        claim.findViewById(R.id.vl_bank).performClick();
        // The bank screen is started for a result, so its intent is kept and its result is handed
        // back to the form by hand.
        Intent toBanks = nextStarted(claim);
        BankActivity banks = (BankActivity) follow(toBanks);
        run(800);
        RecyclerView bankList = ClaimsSteps.laidOut(banks.findViewById(R.id.rv));
        bankList.getChildAt(0).performClick();
        shadowOf(claim).receiveResult(toBanks, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        ((VerifyEditLayout) claim.findViewById(R.id.vl_bank_num)).getEditText().setText("123456789012");
        ((TextView) claim.findViewById(R.id.et_ret_info)).setText("The parcel came two days late and crushed");
        claim.findViewById(R.id.cb_confirm).performClick();
        // the claim is saved but its photos are refused: submitting again sends the photos alone
        SERVER.failing.add("uploadFile/uploadClaimsImages");
        claim.findViewById(R.id.tv_submit).performClick();
        run(3000);
        assertFalse(claim.isFinishing());
        // failing is cleared before the second submit, so the retry can succeed.
        SERVER.failing.clear();
        claim.findViewById(R.id.tv_submit).performClick();
        run(3000);

        Map<String, Object> saved = SERVER.claims.claimOf("TH0100000012");
        // Each of these comes from a different step above: the popup, the bank list and the payee
        // field.
        assertEquals("1000", saved.get("type"));
        assertEquals("Kasikorn Bank", saved.get("payBankName"));
        assertEquals("Somchai Jaidee", saved.get("payName"));
        List<String> types = new ArrayList<>();
        for (Uploads.Kept file : SERVER.uploads.files) {
            if ("TH0100000012".equals(file.billCode)) {
                types.add(file.type);
            }
        }
        // The types are listed in upload order: four for the first grid, then one for each later
        // slot in the order it was filled. Every one appears once, so the photos went up once and
        // not again with the retry.
        assertEquals(List.of("1", "1", "1", "1", "2", "3", "7", "4", "5"), types);
        assertTrue(claim.isFinishing());
    }

    @Test
    public void claimWithoutAnAmountIsNotSent() throws Exception {
        ApplyClaimActivity claim = claimWithCode("0811111113", "TH0100000013");
        // Submitting without an amount must be stopped before any request is sent.
        claim.findViewById(R.id.tv_submit).performClick();
        run(300);

        View amount = claim.findViewById(R.id.vl_claim);
        // tv_title_bottom is the warning line inside the amount field's VerifyEditLayout.
        TextView warning = amount.findViewById(R.id.tv_title_bottom);
        assertEquals(View.VISIBLE, warning.getVisibility());
        assertTrue(warning.getText().toString().startsWith(claim.getString(R.string.please_input) + claim.getString(R.string.claim)));
        // claimOf gives null, so no claim was recorded for this waybill.
        assertEquals(null, SERVER.claims.claimOf("TH0100000013"));
    }
}
