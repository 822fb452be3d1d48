/*
 * Books a pickup from Home's pickup entry. The main test chooses a building and house number, adds
 * a receiver through the new-order form, picks a packaging material, takes a photo, chooses a
 * remark and accepts the terms. It then confirms twice: first while the photo upload fails, then
 * when it succeeds. Child screens' results are handed back by hand with receiveResult. The final
 * checks compare the server's stored request with the result screen. The other tests cover the
 * second building search and the toasts shown when the building or the receiver is missing.
 */
package com.obreno.thacustomer.pickup;

import static com.obreno.thacustomer.pickup.PickupScreens.row;
import static com.obreno.thacustomer.pickup.PickupScreens.shown;
import static com.obreno.thacustomer.pickup.PickupScreens.text;
import static com.obreno.thacustomer.pickup.PickupScreens.until;
import static com.obreno.thacustomer.start.StartHarness.SERVER;
import static com.obreno.thacustomer.start.StartHarness.follow;
import static com.obreno.thacustomer.start.StartHarness.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obreno.thacustomer.R;
import com.obreno.thacustomer.ui.activity.PackageActivity;
import com.obreno.thacustomer.ui.activity.PickupActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Job 18: booking a pickup from Home's pickup entry: building and day, sender, receiver, photo, terms, confirm. */
@RunWith(RobolectricTestRunner.class)
public class PickupBookingTest {
    private static final String PHONE = "0844444444";
    private PickupActivity pickup;

    @Before
    public void openPickup() throws Exception {
        // The shared catalogue for this phone is seeded before the extra building is added below.
        PickupScreens.catalogue(PHONE);
        // A second building, Silom Complex, open from 00:00:00 to 23:59:59 so it can be chosen at
        // any hour. The second-search test looks for it.
        SERVER.pickups.buildings.add(PickupScreens.entry("officeBuild", "B2", "officeBuildName", "Silom Complex",
                "officeBuildNameEn", "Silom Complex", "officeBuildAddress", "2 Silom Rd", "officeBuildTown", "Suriyawong",
                "officeBuildArea", "Bang Rak", "officeBuildCity", "Bangkok", "officeBuildCityCode", "10",
                "latlongititue", "", "startTime", "00:00:00", "endTime", "23:59:59", "phone", "021234568"));
        pickup = PickupScreens.openPickup(PickupScreens.loggedInHome(PHONE));
    }

    @Test
    public void aBookingIsCreatedAndItsResultShown() throws Exception {
        // The sender line is filled on open, as the name then the phone.
        assertEquals("Somsri " + PHONE, text(pickup, R.id.tv_sender));
        PickupScreens.chooseBuilding(pickup);
        assertEquals("Sathorn Tower", text(pickup, R.id.tv_building));
        ((TextView) pickup.findViewById(R.id.tv_house_number)).setText("12A");

        pickup.findViewById(R.id.tv_new_order).performClick();
        Activity form = follow(nextStarted(pickup));
        PickupScreens.fillReceiver(form, "Mali 0811112222 12 Nimman Rd, Si Phum, Mueang Chiang Mai 50200", 0, "2");
        form.findViewById(R.id.tv_confirm).performClick();
        // The receiver form's confirm opens one more screen, and that screen's own confirm
        // completes the receiver.
        follow(nextStarted(form)).findViewById(R.id.tv_confirm).performClick();

        pickup.findViewById(R.id.tv_package).performClick();
        Activity packaging = follow(nextStarted(pickup));
        RecyclerView offered = packaging.findViewById(R.id.rv);
        // The materials load from the server, so the test waits until at least two are offered
        // before it picks row 1.
        until(() -> offered.getAdapter().getItemCount() > 1);
        row(packaging.findViewById(R.id.rv), 1).findViewById(R.id.ll_item).performClick();
        packaging.findViewById(R.id.tv_confirm).performClick();
        until(packaging::isFinishing);
        // A fresh intent for PackageActivity is passed, since receiveResult matches it against the
        // intent the pickup started for its result.
        shadowOf(pickup).receiveResult(new Intent(pickup, PackageActivity.class), shadowOf(packaging).getResultCode(),
                shadowOf(packaging).getResultIntent());
        // The price shown is the chosen material's price in baht, placed after two spaces.
        assertEquals(pickup.getString(R.string.package_price) + "  15 ฿", text(pickup, R.id.tv_package_price));

        row(pickup.findViewById(R.id.rv_photo), 0).findViewById(R.id.ll_camera).performClick();
        until(() -> shown(R.id.tv_take_pictures) != null);
        shown(R.id.tv_take_pictures).findViewById(R.id.tv_take_pictures).performClick();
        Activity album = follow(nextStarted(pickup));
        // The camera result is delivered to the album screen as a 64 by 48 bitmap in the "data"
        // extra, as a camera capture returns it.
        shadowOf(album).receiveResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)));
        // This chip is the remark that later reaches the server as remarkIds ["R1"].
        PickupScreens.tapChip(pickup.findViewById(R.id.fl_content), "โทรก่อนมา");
        // The checkbox is ticked before ordering. The third test does the same before its first
        // order tap.
        pickup.findViewById(R.id.cb_default).performClick();
        // a photo the server refuses books nothing, and the screen says so and stays
        SERVER.failing.add("uploadFile/uploadImage");
        pickup.findViewById(R.id.tv_order).performClick();
        until(() -> "server error".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pickup.isFinishing());
        assertNull(SERVER.pickups.bookings.get(PHONE));
        // Clearing the failures lets the same screen retry. The second tap uploads the photo and
        // creates the booking.
        SERVER.failing.clear();
        pickup.findViewById(R.id.tv_order).performClick();
        until(() -> SERVER.pickups.bookings.get(PHONE) != null);

        Activity result = follow(nextStarted(pickup));
        List<Map<String, Object>> booked = SERVER.pickups.bookings.get(PHONE);
        assertEquals(1, booked.size());
        Map<?, ?> request = (Map<?, ?>) booked.get(0).get("request");
        assertEquals("12A", request.get("houseNumber"));
        assertEquals(List.of("R1"), request.get("remarkIds"));
        // The request's url must be the url of the most recently uploaded file, the photo from the
        // retry.
        assertEquals(SERVER.uploads.files.get(SERVER.uploads.files.size() - 1).url, request.get("url"));
        // P1 is the material picked at row 1, sent as the request's packaging list.
        assertEquals("P1", ((Map<?, ?>) ((List<?>) request.get("packagingMaterialParamList")).get(0)).get("packagingMaterialId"));
        assertEquals("Mali", ((Map<?, ?>) ((List<?>) booked.get(0).get("orders")).get(0)).get("receiver"));
        // The result screen shows the booking number as the booking_no label, a colon and the
        // server's id.
        assertEquals(result.getString(R.string.booking_no) + ":" + booked.get(0).get("id"), text(result, R.id.tv_order_num));
        RecyclerView orders = result.findViewById(R.id.rv);
        assertEquals(1, orders.getAdapter().getItemCount());
    }

    @Test
    public void theSecondBuildingSearchShowsAndPicksItsMatch() throws Exception {
        // The first search, for "Sathorn", is followed by a second one for "Silom", whose match is
        // picked.
        PickupScreens.chooseBuilding(pickup, "Sathorn", "Silom");
        assertEquals("Silom Complex", text(pickup, R.id.tv_building));
    }

    @Test
    public void withoutABuildingOrAReceiverNothingIsBooked() throws Exception {
        pickup.findViewById(R.id.cb_default).performClick();
        // With the terms ticked but no building, the order tap only shows the building toast.
        pickup.findViewById(R.id.tv_order).performClick();
        assertEquals(pickup.getString(R.string.select_building_tips), ShadowToast.getTextOfLatestToast());

        PickupScreens.chooseBuilding(pickup);
        ((TextView) pickup.findViewById(R.id.tv_house_number)).setText("12A");
        pickup.findViewById(R.id.tv_order).performClick();
        // With a building and house number but no receiver, it asks for a new order, and the
        // server still holds no booking.
        assertEquals(pickup.getString(R.string.new_order_msg), ShadowToast.getTextOfLatestToast());
        assertNull(SERVER.pickups.bookings.get(PHONE));
    }
}
