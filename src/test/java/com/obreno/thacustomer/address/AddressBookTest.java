/*
 * Checks the send and receive address books as a logged-in customer reaches them from the Me tab:
 * listing, adding and editing from pasted text, making an entry the default, deleting, searching,
 * and picking a receiver for an order. Each test starts from a fresh install with a token for
 * PHONE and no stored addresses for PHONE, and seeds SERVER.addresses directly. The app's requests
 * and animations finish only when the looper moves on, so settle and run are called after every
 * tap that loads data. Results go both ways: the screen through rows and inRow, and SERVER through
 * book.
 */
package com.obreno.thacustomer.address;

import static com.obreno.thacustomer.start.StartHarness.SERVER;
import static com.obreno.thacustomer.start.StartHarness.follow;
import static com.obreno.thacustomer.start.StartHarness.launch;
import static com.obreno.thacustomer.start.StartHarness.nextStarted;
import static com.obreno.thacustomer.start.StartHarness.run;
import static com.obreno.thacustomer.start.StartHarness.shownDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.bean.RecordsBean;
import com.obreno.thacustomer.dialog.DeleteDialogFragment;
import com.obreno.thacustomer.mk.AppMk;
import com.obreno.thacustomer.mk.UserInfoMk;
import com.obreno.thacustomer.start.StartHarness;
import com.obreno.thacustomer.ui.activity.HomeActivity;
import com.obreno.thacustomer.ui.activity.MyReceiveAddressActivity;
import com.obreno.thacustomer.ui.activity.MySendAddressActivity;
import com.obreno.thacustomer.ui.activity.NewReceiveAddressActivity;
import com.obreno.thacustomer.ui.activity.NewSendAddressActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Jobs 26 and 27: the send and receive address books, opened from the Me tab (and picked from by an order). */
@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {
    private static final String PHONE = "0844444444";

    @Before
    public void logIn() throws Exception {
        StartHarness.freshInstall();
        // Stored before any screen starts, so that HomeActivity can be launched directly below.
        AppMk.INSTANCE.setFirstStart("SplashActivity");
        UserInfoMk.INSTANCE.setToken(SERVER.addUser(PHONE, "secret", "Malee", false));
        SERVER.addresses.entries.removeIf(e -> PHONE.equals(e.get("owner")));
    }

    /** Lets the app's requests come back and its animations run (the looper's clock moves on). */
    private static void settle() throws InterruptedException {
        // 40 rounds of 50 ms move the looper's clock on by 2 seconds in total. The 10 ms sleeps
        // let responses from background threads be posted between rounds.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** The address book the Me tab's row opens. */
    private static Activity fromMeTab(int row) throws Exception {
        HomeActivity home = launch(HomeActivity.class, new Intent());
        // run(1500) lets Home finish loading before its bottom navigation is read, and run(200)
        // lets the tab switch complete.
        run(1500);
        ViewGroup tabs = home.findViewById(R.id.nv);
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        run(200);
        home.findViewById(row).performClick();
        Activity book = follow(nextStarted(home));
        settle();
        return book;
    }

    /** The list's rows as a person sees them (name and phone, street, region). */
    private static List<String> rows(Activity book) {
        // The RecyclerView binds its view holders only after measure and layout. At 480 by 3000
        // pixels every row here is bound, so findViewHolderForAdapterPosition is not null.
        RecyclerView rv = book.findViewById(R.id.rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 3000);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            // Rows without a tv_name are left out of the list. tv_name shows the name and phone
            // together, as in "Somchai 0811111111 | 99 Sukhumvit Rd".
            if (row.findViewById(R.id.tv_name) != null) {
                shown.add(((TextView) row.findViewById(R.id.tv_name)).getText() + " | "
                        + ((TextView) row.findViewById(R.id.tv_street)).getText());
            }
        }
        return shown;
    }

    private static View inRow(Activity book, int position, int id) {
        // rows is called here only to lay out the list, so that the holder at this position
        // exists.
        rows(book);
        return ((RecyclerView) book.findViewById(R.id.rv)).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Kept from editor so that saveAndReturn can hand the editor's result back against the same
     * intent that started it.
     */
    private Intent editorStarted;

    /** Opens the editor the tap starts (for a result). */
    private Activity editor(Activity book, View tapped) throws Exception {
        tapped.performClick();
        editorStarted = nextStarted(book);
        return follow(editorStarted);
    }

    /** Saves in the editor, which closes, and hands its result back to the book. */
    private void saveAndReturn(Activity book, Activity editor) throws Exception {
        editor.findViewById(R.id.btn_ok).performClick();
        settle();
        assertTrue(editor.isFinishing());
        // Robolectric does not deliver an activity result by itself, so the editor's code and
        // intent are passed to the book by hand.
        shadowOf(book).receiveResult(editorStarted, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        settle();
    }

    private static List<Map<String, Object>> book(String type) {
        List<Map<String, Object>> book = new ArrayList<>();
        for (Map<String, Object> e : SERVER.addresses.entries) {
            // Entries are kept in SERVER's order and filtered by owner and by the given type, so
            // index 0 is the entry added first.
            if (PHONE.equals(e.get("owner")) && type.equals(e.get("type"))) book.add(e);
        }
        return book;
    }

    @Test
    public void sendAddressAddedFromPastedTextIsMadeDefaultAndDeleted() throws Exception {
        SERVER.addresses.addAddress(PHONE, "1", "Somchai", "0811111111", "99 Sukhumvit Rd", "103302", true);
        Activity book = fromMeTab(R.id.ll_my_address);
        assertTrue(book instanceof MySendAddressActivity);
        // One row only, so the book shows just the seeded address.
        assertEquals(List.of("Somchai 0811111111 | 99 Sukhumvit Rd"), rows(book));

        Activity add = editor(book, book.findViewById(R.id.tv_add_address));
        assertTrue(add instanceof NewSendAddressActivity);
        ((EditText) add.findViewById(R.id.et_intelligent_analysis))
                .setText("Malee 089-876-5432\n12 Soi Ruamrudee, Lumphini Pathum Wan Bangkok 10330");
        add.findViewById(R.id.tv_parsing).performClick();
        settle();
        // Parsing fills the region line from the pasted text. The list below shows the phone as
        // 0898765432, so the dashes were dropped.
        assertEquals("Lumphini Pathum Wan Bangkok 10330", ((TextView) add.findViewById(R.id.tv_select)).getText().toString());
        saveAndReturn(book, add);
        // the new address is the default now, listed first
        assertEquals(List.of("Malee 0898765432 | 12 Soi Ruamrudee", "Somchai 0811111111 | 99 Sukhumvit Rd"), rows(book));
        // In SERVER's order, index 1 is the new entry and index 0 is Somchai, so adding a default
        // address took the default from the old one.
        assertEquals("1", book("1").get(1).get("fdefault"));
        assertEquals("0", book("1").get(0).get("fdefault"));

        // Row 1 is now Somchai. Making it the default moves it back to the top of the list.
        inRow(book, 1, R.id.cb_default).performClick();
        settle();
        assertEquals("1", book("1").get(0).get("fdefault"));
        assertEquals("Somchai 0811111111 | 99 Sukhumvit Rd", rows(book).get(0));

        inRow(book, 1, R.id.iv_delete).performClick();
        // run(100) lets the delete confirmation fragment show before its dialog is read.
        run(100);
        shownDialog((androidx.fragment.app.FragmentActivity) book, DeleteDialogFragment.class)
                .getDialog().findViewById(R.id.tv_ok).performClick();
        settle();
        // Only Somchai is left, so the delete removed Malee, the row at position 1.
        assertEquals(1, book("1").size());
        assertEquals(List.of("Somchai 0811111111 | 99 Sukhumvit Rd"), rows(book));
    }

    @Test
    public void receiveAddressSearchedEditedAndPickedForAnOrder() throws Exception {
        SERVER.addresses.addAddress(PHONE, "2", "Niran", "0822222222", "5 Nimman Rd", "500101", false);
        SERVER.addresses.addAddress(PHONE, "2", "Ploy", "0833333333", "7 Rama IV Rd", "103302", false);
        Activity book = fromMeTab(R.id.ll_receive);
        assertTrue(book instanceof MyReceiveAddressActivity);
        assertEquals(2, rows(book).size());

        EditText search = book.findViewById(R.id.et_input);
        // Neither name nor street in the list contains "chiang mai", so this search matches on
        // more than the fields shown, and only Niran is left.
        search.setText("chiang mai");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(List.of("Niran 0822222222 | 5 Nimman Rd"), rows(book));

        Activity edit = editor(book, inRow(book, 0, R.id.tv_edit));
        assertTrue(edit instanceof NewReceiveAddressActivity);
        assertEquals("0822222222", ((EditText) edit.findViewById(R.id.et_phone)).getText().toString());
        // the pasted address moves it to another sub-district, which the saved entry takes
        Map<String, String> region = SERVER.addresses.addRegion("50", "Chiang Mai", "5001", "Mueang Chiang Mai",
                "500102", "Chang Phueak", "50300");
        ((EditText) edit.findViewById(R.id.et_intelligent_analysis))
                .setText("Niran 0822222222\n8 Nimman Soi 3, Chang Phueak Mueang Chiang Mai 50300");
        edit.findViewById(R.id.tv_parsing).performClick();
        settle();
        saveAndReturn(book, edit);
        SERVER.addresses.regions.remove(region);
        assertEquals("8 Nimman Soi 3", book("2").get(0).get("fdetailAddr"));
        // tid holds the sub-district code of the added region, "500102", in place of the seeded
        // "500101".
        assertEquals("500102", book("2").get(0).get("tid"));
        assertEquals(List.of("Niran 0822222222 | 8 Nimman Soi 3"), rows(book));

        // an order's screen asks for a receiver: the tapped one comes back to it
        ARouter.getInstance().build("/activity/MyReceiveAddress").withBoolean("type", true).navigation();
        Activity pick = follow(nextStarted(book));
        settle();
        ((RecyclerView) pick.findViewById(R.id.rv)).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(pick.isFinishing());
        // The picked entry comes back as a serialized RecordsBean under the "data" extra.
        RecordsBean picked = (RecordsBean) shadowOf(pick).getResultIntent().getSerializableExtra("data");
        assertEquals("Ploy", picked.getFcontact());
    }

    @Test
    public void addressWithNoPhoneIsNotSaved() throws Exception {
        Activity book = fromMeTab(R.id.ll_my_address);
        Activity add = editor(book, book.findViewById(R.id.tv_add_address));
        ((EditText) add.findViewById(R.id.et_intelligent_analysis)).setText("Malee 0898765432 Lumphini Pathum Wan Bangkok 10330 12 Soi 5");
        add.findViewById(R.id.tv_parsing).performClick();
        settle();
        ((EditText) add.findViewById(R.id.et_phone)).setText("");
        add.findViewById(R.id.btn_ok).performClick();
        settle();
        assertEquals(add.getString(R.string.Please_enter_your_num), ShadowToast.getTextOfLatestToast());
        // A refused save keeps the editor open and sends nothing, so no send entry exists.
        assertFalse(add.isFinishing());
        assertTrue(book("1").isEmpty());
    }
}
