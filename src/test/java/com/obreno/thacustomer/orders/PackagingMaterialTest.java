/*
 * Drives the packaging-material list that opens from the single-order screen. One test adds a
 * material, edits its length, picks it for the parcel and deletes it. After each step it checks
 * both the server's stored materials for the customer and the rows on the screen. Robolectric
 * hands no activity results back on its own, so each child screen's result is passed to its caller
 * with receiveResult. The private add helper covers both the create path and the edit path, which
 * share one add screen.
 */
package com.obreno.thacustomer.orders;

import static com.obreno.thacustomer.orders.OrderScreens.loggedInWithSender;
import static com.obreno.thacustomer.orders.OrderScreens.row;
import static com.obreno.thacustomer.orders.OrderScreens.sendTab;
import static com.obreno.thacustomer.orders.OrderScreens.text;
import static com.obreno.thacustomer.orders.OrderScreens.type;
import static com.obreno.thacustomer.orders.OrderScreens.until;
import static com.obreno.thacustomer.start.StartHarness.SERVER;
import static com.obreno.thacustomer.start.StartHarness.follow;
import static com.obreno.thacustomer.start.StartHarness.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obreno.thacustomer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/** Job 17: packaging materials from the order screen: added, edited, chosen for the parcel's sizes, deleted. */
@RunWith(RobolectricTestRunner.class)
public class PackagingMaterialTest {
    /**
     * A phone used only by this test, so the shared server's material list for it starts empty.
     */
    private static final String PHONE = "0811111701";

    @Test
    public void materialsAreAddedEditedChosenAndDeleted() throws Exception {
        loggedInWithSender(PHONE);
        Activity place = sendTab("0");
        place.findViewById(R.id.ll_packaging_material).performClick();
        // The intent is kept: it is followed again later to reopen the list, and receiveResult
        // needs it to match the request.
        Intent open = nextStarted(place);
        Activity materials = follow(open);
        RecyclerView list = materials.findViewById(R.id.recycler_view);

        add(materials, null, "Box S", "30", "20", "10");
        // The list reloads from the server after the add screen returns, so the test waits for the
        // row before it taps that row's edit.
        until(() -> list.getAdapter().getItemCount() == 1);
        // Edits row 0 and gives only a length: with an empty width, add types no width or height,
        // so those keep 20 and 10 from the first save.
        add(materials, row(list, 0).findViewById(R.id.tv_item_edit), "Box M", "40", "", "");
        // Waits for both the server's rename and the list's reload. The list still holds one row,
        // so the edit replaced the row and added none.
        until(() -> SERVER.orders.materials.get(PHONE).get(0).get("fname").equals("Box M")
                && list.getAdapter().getItemCount() == 1);
        List<Map<String, Object>> stored = SERVER.orders.materials.get(PHONE);
        assertEquals(1, stored.size());
        // The server keeps the length as the number 40, not the string typed, so it is compared
        // with an int.
        assertEquals(40, stored.get(0).get("flong"));
        // The size is built as length*width*height from the stored row: 40, then the kept 20 and
        // 10.
        assertEquals("40*20*10", text(row(list, 0), R.id.tv_item_size));

        row(list, 0).performClick();
        // Picking a row sets the list's result. It is handed to the order screen by hand, which
        // then fills its length and its volume weight.
        shadowOf(place).receiveResult(open, shadowOf(materials).getResultCode(), shadowOf(materials).getResultIntent());
        assertEquals("40", text(place, R.id.et_length));
        // The volume weight comes from the chosen sizes, 40, 20 and 10, and is shown with one
        // decimal and a KG suffix.
        assertEquals("1.3KG", text(place, R.id.tv_volume_weight));

        // Following the same intent again starts a new list screen, which loads the materials from
        // the server afresh.
        materials = follow(open);
        RecyclerView again = materials.findViewById(R.id.recycler_view);
        until(() -> again.getAdapter().getItemCount() == 1);
        row(again, 0).findViewById(R.id.tv_item_delete).performClick();
        // The delete asks for confirmation in a dialog, and nothing is removed until its OK is
        // tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // stored is the list the server returned earlier, so this relies on the server removing
        // the material from that same list.
        until(() -> stored.isEmpty());
        until(() -> again.getAdapter().getItemCount() == 0);
        assertTrue(stored.isEmpty());
    }

    /** The add screen (from the toolbar's plus, or a row's edit): the typed fields, then save. */
    private static void add(Activity materials, android.view.View edit, String name, String length, String width,
                            String height) throws Exception {
        (edit == null ? materials.findViewById(R.id.iv_right) : edit).performClick();
        // Whichever button was clicked, the add screen's intent is read here and reused for the
        // result.
        Intent open = nextStarted(materials);
        Activity add = follow(open);
        type(add, R.id.et_name, name);
        type(add, R.id.et_length, length);
        // An empty width skips both width and height, which is how an edit changes only the
        // length.
        if (!width.isEmpty()) {
            type(add, R.id.et_width, width);
            type(add, R.id.et_high, height);
        }
        add.findViewById(R.id.tv_define).performClick();
        // The add screen finishes only after its save is answered, so the list's result is taken
        // only after the save ends.
        until(add::isFinishing);
        shadowOf(materials).receiveResult(open, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
    }
}
