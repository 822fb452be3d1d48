/*
 * Tests the serial printer facade PrintPP over an in-memory SPP link. connect builds the link and
 * starts a simulated printer that reads the facade's output and writes its input. It then opens
 * PrintPP with a recorder listener, so status callbacks and the overridden hooks all land in one
 * calls list in arrival order. The first test covers status changes, raw replies, settings and a
 * bitmap print; the second runs a firmware update and records Handler messages. Each test must
 * call connect first, and close stops both ends after each test.
 */
package com.example.sdk;

import static com.example.sdk.SppLink.MAC;
import static com.example.sdk.SppLink.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import devices.printer.SerialPrinterStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The serial printer facade PrintPP against its stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PrintPPTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Synchronized because the printer's replies reach it from threads other than the test thread,
     * which polls it in await.
     */
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private SerialPrinterStandIn printer;
    private PrintPP pp;
    private SppLink link;

    private void connect(String name) throws Exception {
        link = new SppLink(name);
        // The printer reads what the facade writes to the socket's sink and answers through its
        // feeder.
        printer = new SerialPrinterStandIn(link.socket.getOutputStreamSink(), link.socket.getInputStreamFeeder()).start();
        // SppLink.recorder turns each listener call into an entry in calls, which is why the
        // assertions expect method names such as onOutPaper.
        pp = new PrintPP(context, SppLink.recorder(OnPrinterStatusListener.class, calls)) {
            @Override
            public void onConnected() {
                calls.add("connected");
            }

            @Override
            public void onReceive(byte[] b) {
                calls.add("received " + b.length);
            }

            @Override
            public void ondisConnected() {
                calls.add("disconnected");
            }
        };
        // The tests vary the model part of the name, which decides the paths taken in the update
        // test.
        assertTrue(pp.connect(name, MAC));
        assertEquals(name, pp.getBtName());
    }

    @After
    public void close() {
        // pp stays null when connect never ran, and then there is nothing to stop.
        if (pp != null) {
            pp.disconnect();
            printer.stop();
        }
    }

    @Test
    public void statusFramesThenBitmapRowsAndFeed() throws Exception {
        connect("WelveVio_A6_01");
        printer.setPaperOut();
        await("paper", 5000, () -> calls.contains("onOutPaper"));
        printer.setCoverOpen(true);
        await("cover open", 5000, () -> calls.contains("onOpenCover"));
        printer.setCoverOpen(false);
        await("cover closed", 5000, () -> calls.contains("onCloseCover"));
        printer.setOverheated();
        await("heat", 5000, () -> calls.contains("onOverHeat"));
        printer.setLowBattery();
        await("battery", 5000, () -> calls.contains("onLowVal"));
        // Each state change is awaited before the next is set, which keeps the callbacks in this
        // exact order.
        assertEquals(List.of("connected", "onOutPaper", "onOpenCover", "onCloseCover", "onOverHeat", "onLowVal"), calls);
        // each reply reaches onReceive with its own bytes, though the main thread gets to them
        // only after the next read has come back empty
        link.socket.getInputStreamFeeder().write(new byte[]{1, 2, 3});
        // The sleeps keep the two writes apart so they arrive as separate reads; after them,
        // idling the main looper delivers both onReceive posts.
        Thread.sleep(300);
        link.socket.getInputStreamFeeder().write(new byte[]{4, 5});
        Thread.sleep(3000);
        shadowOf(Looper.getMainLooper()).idle();
        // Entries 0 to 5 are the connect and status calls checked above, so the replies start at
        // index 6.
        assertEquals(List.of("received 3", "received 2"), calls.subList(6, calls.size()));
        pp.setShutTime(600);
        pp.setThickness(3);
        // Settings reach the printer asynchronously, so the test polls its recorded shut time and
        // density.
        await("settings", 3000, () -> printer.shutTime == 600 && printer.density == 3);

        // dark dots give bytes FF, which the row sum counts as -1 each
        Bitmap label = Bitmap.createBitmap(600, 3, Bitmap.Config.ARGB_8888);
        label.eraseColor(Color.WHITE);
        for (int x = 0; x < 300; x++) {
            // Only row 1 gets dark dots, 300 of them from x 0 to 299 across the 600-pixel width;
            // rows 0 and 2 stay white.
            label.setPixel(x, 1, Color.BLACK);
        }
        // Printing runs on its own thread so that the test thread stays free to poll the printer's
        // row counts.
        new Thread(() -> {
            pp.printBitmap(label, 2);
            pp.printLinedots(2);
        }).start();
        // Waiting on the sum ends as soon as eight rows are accounted for, printed or refused; the
        // two asserts then require all printed.
        await("rows", 20000, () -> printer.rowsPrinted + printer.rowsRefused == 8);
        assertEquals(8, printer.rowsPrinted);
        assertEquals(0, printer.rowsRefused);
    }

    @Test
    public void firmwareUpdateOfAnA8UsesItsAddressAndClosingSteps() throws Exception {
        connect("WelveVio_A8_01");
        byte[] image = new byte[700];
        for (int i = 0; i < image.length; i++) {
            // Each value is 200 plus i cast to a byte, so it wraps past 255 and the received image
            // can be compared byte for byte.
            image[i] = (byte) (200 + i);
        }
        List<Integer> messages = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Progress messages are recorded as the percentage in obj and all others as their
                // what code, so one list shows the whole sequence.
                messages.add(msg.what == PrintPP.MSG_UPDATE_PROGRESS_BAR_PRINTER ? (Integer) msg.obj : msg.what);
            }
        };

        pp.updatePrinter(image, handler);
        await("update", 30000, () -> messages.contains(PrintPP.MSG_OTA_FINISHED_PRINTER));
        assertEquals(List.of(PrintPP.MSG_OTA_DATA_START_PRINTER, 0, 33, 66, PrintPP.MSG_OTA_FINISHED_PRINTER), messages);
        assertEquals(134404096, printer.firmwareStart);
        assertArrayEquals(image, printer.firmware.toByteArray());
        assertTrue(printer.sawCommand66);
        // Installation and the link dropping come after the finished message, so they get a wait
        // of their own.
        await("installed", 12000, () -> printer.firmwareInstalled && calls.contains("disconnected"));
        assertEquals(0x77, printer.lastFirmwareCommand);
    }
}
