/*
 * Drives signing for delivery under Robolectric. SignActivity gets one waybill typed in and one
 * from ScanActivity, then a signature drawn on ElectronSignActivity, and finishing uploads the
 * signatures to SERVER. Robolectric does not hand a finished activity's result back by itself.
 * open therefore records the starting intent on the opened activity, and returnResult delivers
 * that activity's result code and intent to the screen that started it. settle runs the main
 * looper and gives background threads real time between steps.
 */
package com.obreno.thacustomer.sign;

import static com.obreno.thacustomer.start.StartHarness.SERVER;
import static com.obreno.thacustomer.start.StartHarness.follow;
import static com.obreno.thacustomer.start.StartHarness.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obreno.standin.Uploads;
import com.obreno.thacustomer.R;
import com.obreno.thacustomer.mk.UserInfoMk;
import com.obreno.thacustomer.start.StartHarness;
import com.obreno.thacustomer.ui.activity.ElectronSignActivity;
import com.obreno.thacustomer.ui.activity.ScanActivity;
import com.obreno.thacustomer.ui.activity.SignActivity;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Job 30: sign for delivery (SignActivity, ScanActivity and ElectronSignActivity, started by their routes). */
@RunWith(RobolectricTestRunner.class)
public class SignForDeliveryTest {

    @Before
    public void logIn() throws Exception {
        StartHarness.freshInstall();
        // Each test starts from a fresh install with this user's token stored.
        UserInfoMk.INSTANCE.setToken(SERVER.addUser("0855555555", "secret", "Courier", false));
    }

    private static void settle() throws InterruptedException {
        // 30 rounds of 50 ms of main-looper time plus 10 ms of real sleep give about 1.5 s of
        // looper time, letting posted work and background threads both progress.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** Starts the screen a tap opens for a result and hands its result back when it closes. */
    private static Activity open(Activity from, View tapped) throws Exception {
        tapped.performClick();
        Intent started = nextStarted(from);
        Activity opened = follow(started);
        // Keeps the starting intent on the opened screen so returnResult can match the result to
        // it. The extra is added only after the screen has started.
        opened.getIntent().putExtra("startedFrom", started);
        return opened;
    }

    private static void returnResult(Activity from, Activity opened) throws InterruptedException {
        settle();
        // The opened screen must have finished itself. Its result code and intent are then handed
        // to from, matched by the recorded intent.
        assertTrue(opened.isFinishing());
        shadowOf(from).receiveResult(opened.getIntent().getParcelableExtra("startedFrom"),
                shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        settle();
    }

    private static void drawOn(View canvas) {
        long now = SystemClock.uptimeMillis();
        // Four points from (20,20) to (140,60): DOWN at the first, MOVE at the middle two and UP
        // at the last, 10 ms apart.
        float[][] stroke = {{20, 20}, {60, 40}, {100, 30}, {140, 60}};
        for (int i = 0; i < stroke.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == stroke.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            canvas.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, action, stroke[i][0], stroke[i][1], 0));
        }
    }

    private static SignActivity signScreen() throws Exception {
        ARouter.getInstance().build("/activity/Sign").navigation();
        return (SignActivity) follow(nextStarted(null));
    }

    @Test
    public void scannedWaybillIsSignedAndUploaded() throws Exception {
        SignActivity sign = signScreen();
        ((EditText) sign.findViewById(R.id.et_order_number)).setText("TH0100000001");
        // Confirms the typed waybill, the first of the two the list later holds.
        sign.findViewById(R.id.tv_confirm).performClick();

        ScanActivity scan = (ScanActivity) open(sign, sign.findViewById(R.id.tv_scan));
        ((ZBarView) scan.findViewById(R.id.zxingview)).onPreviewCode("TH0100000002");
        returnResult(sign, scan);
        RecyclerView orders = sign.findViewById(R.id.recycler_view_orders);
        // Two rows, the typed waybill and the scanned one.
        assertEquals(2, orders.getAdapter().getItemCount());

        ElectronSignActivity draw = (ElectronSignActivity) open(sign, sign.findViewById(R.id.iv_sign));
        drawOn(draw.findViewById(R.id.lp_canvas));
        draw.findViewById(R.id.btn_determine).performClick();
        returnResult(sign, draw);

        sign.findViewById(R.id.btn_finish).performClick();
        // Up to 10 settles, about 15 s of looper time, until the first upload arrives.
        for (int i = 0; i < 10 && SERVER.uploads.files.isEmpty(); i++) settle();
        List<String> signed = new ArrayList<>();
        for (Uploads.Kept kept : SERVER.uploads.files) {
            // Only signature uploads count. Each must be a zip whose first entry is a .jpg, and
            // the bill codes must arrive in the order the waybills were added.
            if ("signature".equals(kept.type)) {
                signed.add(kept.billCode);
                ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(kept.bytes));
                ZipEntry picture = zip.getNextEntry();
                assertTrue(picture.getName(), picture.getName().endsWith(".jpg"));
            }
        }
        assertEquals(List.of("TH0100000001", "TH0100000002"), signed);
    }

    @Test
    public void signingWithNothingDrawnSavesNothing() throws Exception {
        SignActivity sign = signScreen();
        ElectronSignActivity draw = (ElectronSignActivity) open(sign, sign.findViewById(R.id.iv_sign));
        // Confirming with nothing drawn is refused: a toast shows, the screen stays open and no
        // result is set.
        draw.findViewById(R.id.btn_determine).performClick();
        settle();
        assertEquals("请先签名后保存", ShadowToast.getTextOfLatestToast());
        assertFalse(draw.isFinishing());
        assertNull(shadowOf(draw).getResultIntent());
    }
}
