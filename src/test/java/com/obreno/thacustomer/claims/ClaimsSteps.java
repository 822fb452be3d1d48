/*
 * Shared steps for the waybill, claim and complaint tests. home() resets the install, stores the
 * token of a user added to SERVER and launches HomeActivity. waybill() seeds SERVER's waybill
 * store, which the Express tab reads later. page() and laidOut() reach a tab page's RecyclerView
 * and force a layout pass so its rows exist as children. type() and next() advance the main looper
 * and the harness's run() so that delayed listeners and replies settle. Both photo helpers go
 * through photoSource(), which taps the add-photo button and a dialog entry, then follows the
 * screen that was started; pickFromAlbum() also registers Pictures so the album screen's media
 * query lists the files it wrote.
 */
package com.obreno.thacustomer.claims;

import static com.obreno.thacustomer.start.StartHarness.SERVER;
import static com.obreno.thacustomer.start.StartHarness.launch;
import static com.obreno.thacustomer.start.StartHarness.follow;
import static com.obreno.thacustomer.start.StartHarness.nextStarted;
import static com.obreno.thacustomer.start.StartHarness.run;
import static com.obreno.thacustomer.start.StartHarness.shownDialog;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obreno.thacustomer.App;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.mk.AppMk;
import com.obreno.thacustomer.mk.UserInfoMk;
import com.obreno.thacustomer.start.StartHarness;
import com.obreno.thacustomer.ui.activity.HomeActivity;
import com.obreno.thacustomer.ui.fragment.TabExpressFragment;
import com.obreno.thacustomer.uitls.LanguageSPUtil;
import com.obreno.thacustomer.views.SmartDialogFragment;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Steps the waybill and claim job tests share: a logged-in customer's Home, waybills on the stand-in, lists laid out. */
final class ClaimsSteps {
    /**
     * Only static steps live here, so the class is never instantiated.
     */
    private ClaimsSteps() {
    }

    /**
     * Home after log-in of a new customer with this phone number, its tabs built. The app is in English: in Thai,
     * the host JVM's Calendar (unlike Android's) is the Buddhist one, and the app's date filters would ask for 2569.
     */
    static HomeActivity home(String phone) throws Exception {
        StartHarness.freshInstall();
        // The settings below are written after freshInstall() and before launch(), so Home starts
        // with them in place; 2 selects the English setting the javadoc relies on.
        LanguageSPUtil.getInstance(App.instance).saveLanguage(2);
        // Sets the same first-start marker that HomeStart.home writes before starting the app.
        AppMk.INSTANCE.setFirstStart("SplashActivity");
        // addUser registers the phone with SERVER and returns the token that becomes the stored
        // session, so Home's requests run as this customer.
        UserInfoMk.INSTANCE.setToken(SERVER.addUser(phone, "secret", "Somchai", false));
        HomeActivity home = launch(HomeActivity.class, new Intent());
        // Gives Home's start-up work time to finish before a test touches the tabs.
        run(1500);
        return home;
    }

    /** A waybill sent today from one phone number to another, in a status (1 in transit, 2 signed for). */
    static Map<String, Object> waybill(String billcode, String senderPhone, String receiverPhone, int status) {
        // Map.of takes at most ten pairs, so the fields are split between this call and the putAll
        // below. Copying into a HashMap keeps the map mutable, so more fields can be added to it
        // later.
        Map<String, Object> waybill = new HashMap<>(Map.of("billcode", billcode, "sender", "Somchai",
                "senderPhone", senderPhone, "senderAddress", "9 Rama IV Rd", "senderCityName", "Bangkok",
                "receiver", "Anan", "receiverPhone", receiverPhone, "receiverAddress", "5 Nimman Rd",
                "receiverCityName", "Chiang Mai", "status", status));
        // time comes from LocalDate.now(), which matches "sent today" on whatever day the test
        // runs. The detail test expects cod "250.50" to show as 250.5 THB and freight "35.00" as
        // 35 THB.
        waybill.putAll(Map.of("time", LocalDate.now().toString(), "cod", "250.50", "freight", "35.00",
                "weight", "1.50", "salesmanName", "Dee", "waybillType", "3", "senderAreaName", "Khlong Toei",
                "receiverAreaName", "Mueang"));
        // The store is keyed by bill code, so seeding the same code twice replaces the earlier
        // waybill.
        SERVER.waybills.waybills.put(billcode, waybill);
        return waybill;
    }

    /** The view of one of the Express tab's list pages (0 all, 1 in transit, 2 signed for, 3 other). */
    static View page(TabExpressFragment express, int index) {
        // The pager is looked up inside this fragment's view, not the activity's, so only the
        // Express tab's pager can match.
        ViewPager pager = express.requireView().findViewById(R.id.view_pager);
        // requireView() throws if the fragment returned for this index has no view, so the pager
        // must already have created that page.
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).requireView();
    }

    /** Types the text into a field, then lets its delayed listener (DelayedEditText: 500 ms) and the calls it makes run. */
    static void type(EditText field, String text) throws InterruptedException {
        field.setText(text);
        // idleFor moves the main looper's clock 600 ms, past the 500 ms delay, so the delayed
        // listener fires; run(800) then lets the calls it starts complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        run(800);
    }

    /** Opens the follower of the screen's last start (ARouter's or startActivity's). */
    static Activity next(Activity from) throws Exception {
        // nextStarted takes the intent the screen started most recently, and follow starts the
        // activity it names; run lets that screen's opening requests finish.
        Activity next = follow(nextStarted(from));
        run(800);
        return next;
    }

    /** Taps an add-photo button, "take a photo" in the dialog, and has the camera hand a picture back. */
    static void takePhoto(FragmentActivity screen, View addPhoto) throws Exception {
        Activity album = photoSource(screen, addPhoto, R.id.tv_take_pictures);
        // The screen the photo dialog opened has a pending for-result start for the camera; its
        // result goes back against that same intent.
        Intent capture = shadowOf(album).getNextStartedActivityForResult().intent;
        // A 40x30 bitmap travels in the "data" extra, the form a camera capture result takes when
        // it carries a thumbnail.
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        shadowOf(album).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        run(100);
    }

    /** Taps an add-photo button, "choose from album" in the dialog, and checks that many of the phone's pictures. */
    static void pickFromAlbum(FragmentActivity screen, View addPhoto, int count) throws Exception {
        // paths is static and the provider reads it, so it is cleared first; otherwise pictures
        // from an earlier call would be listed too.
        Pictures.paths.clear();
        for (int i = 0; i < count; i++) {
            // Real JPEG files are written, so the size the provider reports through File.length()
            // is non-zero.
            File file = new File(screen.getCacheDir(), "IMG_" + i + ".jpg");
            Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.GREEN);
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            Pictures.paths.add(file.getPath());
        }
        // Registers Pictures under MediaStore.AUTHORITY, so the album screen's media queries reach
        // it.
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        // The first child of the album screen's content root is its layout. The steps below rely
        // on child 1 being the picture grid and child 0 the control that ends the choice.
        ViewGroup album = (ViewGroup) ((ViewGroup) photoSource(screen, addPhoto, R.id.tv_select_from_album)
                .findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) album.getChildAt(1);
        for (int i = 0; i < count; i++) {
            // Clicks grid positions 0 to count-1, one for each file written. The view argument is
            // null, so the grid's listener must not use it.
            grid.performItemClick(null, i, i);
        }
        // Ends the choice; run then lets the result reach the calling screen.
        album.getChildAt(0).performClick();
        run(100);
    }

    /** Taps an add-photo button and a source in the photo dialog; hands back the album stand-in it opens. */
    private static Activity photoSource(FragmentActivity screen, View addPhoto, int source) throws Exception {
        addPhoto.performClick();
        // Lets the photo dialog show before it is searched for.
        run(100);
        // source is the id of the dialog entry to tap: take a photo or choose from the album.
        shownDialog(screen, SmartDialogFragment.class).getDialog().findViewById(source).performClick();
        return follow(nextStarted(screen));
    }

    /** The phone's media store (a device): the pictures the album stand-in lists. */
    public static class Pictures extends ContentProvider {
        /**
         * Filled by pickFromAlbum and read on every query.
         */
        static final List<String> paths = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            // Whatever columns are asked for, each row holds path, mime type and size in that
            // order. MatrixCursor rejects a row whose length differs from the column count, so the
            // caller must ask for exactly three columns.
            MatrixCursor cursor = new MatrixCursor(columns);
            for (String path : paths) {
                cursor.addRow(new Object[]{path, "image/jpeg", new File(path).length()});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // There is nothing to set up; true reports that the provider loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String where, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String where, String[] args) {
            return 0;
        }
    }

    /** The list after a layout pass on a phone-sized screen, its rows created. */
    static RecyclerView laidOut(RecyclerView list) {
        // EXACTLY 480x2000 gives the list a fixed size to fill with rows; without measure and
        // layout it has no child views for getChildAt.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }
}
