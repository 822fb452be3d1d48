/*
 * Runs the app's print path against SerialPrinterStandIn and A3PrinterStandIn over an SppLink
 * socket. The serial test connects through MPrintPP2's singleton and prints two copies; the A3
 * test wires PrintSdk, MPrintPP2 and PrintPortA3 by hand. Both tests watch PrintSdk's status,
 * printing, progress and operationType fields change through the event adapters and wait on them
 * with SppLink.await. The thickness callback's result goes into a synchronized list because it is
 * called from other threads.
 */
package com.welmelio.print;

import static com.example.sdk.SppLink.MAC;
import static com.example.sdk.SppLink.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.example.sdk.SppLink;
import com.welmelio.print.model.DevInfo;
import com.welmelio.print.model.OperteType;
import com.welmelio.print.util.ThreadUtils;
import com.welvevio.a3.PrintPort;
import com.welvevio.a3.PrintPortA3;

import app.print.bridge.A3PrinterEventAdapter;
import app.print.bridge.PrintSdkEventAdapter;
import devices.printer.A3PrinterStandIn;
import devices.printer.SerialPrinterStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The app's print calls (MPrintPP2, ThreadUtils) through the bridge adapters to the printers' stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class MPrintPP2Test {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Synchronized because print callbacks add to it from another thread while the test thread
     * polls it.
     */
    private final List<Boolean> thickness = Collections.synchronizedList(new ArrayList<>());
    private SerialPrinterStandIn printer;
    private MPrintPP2 pp;

    private static Bitmap blackPage() {
        Bitmap page = Bitmap.createBitmap(16, 2, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.BLACK);
        return page;
    }

    /**
     * Disconnects, stops the printer and clears the MPrintPP2 singleton so the next test's
     * getInstance builds a new one; every test must set both pp and printer, or this throws.
     */
    @After
    public void close() {
        pp.disconnect();
        printer.stop();
        MPrintPP2.instance = null;
    }

    @Test
    public void serialPrinterPrintsCopiesAndReportsThroughTheSdk() throws Exception {
        SppLink link = new SppLink("WelveVio_A6_01");
        // The printer reads what the app writes on the socket and feeds its replies back into the
        // socket's input.
        printer = new SerialPrinterStandIn(link.socket.getOutputStreamSink(), link.socket.getInputStreamFeeder()).start();
        pp = MPrintPP2.getInstance(context);
        // Once connect returns true, the SDK reports a successful connection and the device name
        // it was given.
        assertTrue(pp.connect("WelveVio_A6_01", MAC));
        PrintSdk sdk = MPrintPP2.getInstance().sdk;
        assertEquals(DevInfo.STATUS_CONNECT_SUCCESS, sdk.status);
        assertEquals("WelveVio_A6_01", sdk.devInfo.getNameTwo());

        // Status arrives asynchronously, so the test waits up to 5 s for out-of-paper.
        printer.setPaperOut();
        await("paper", 5000, () -> sdk.status == DevInfo.STATUS_OUT_PAPER);

        List<Boolean> onMain = Collections.synchronizedList(new ArrayList<>());
        // Printing starts off the main thread. The runOnUiThread call queued after it records
        // whether its runnable ran on the main looper, and that record also signals that the print
        // call has returned.
        new Thread(() -> {
            MPrintPP2.getInstance().startPrintBitmap(2, 1, blackPage(), (ok, s) -> thickness.add(ok));
            ThreadUtils.runOnUiThread(() -> onMain.add(Looper.myLooper() == Looper.getMainLooper()));
        }).start();
        await("printed", 20000, () -> !onMain.isEmpty());
        assertEquals(List.of(true), onMain);
        // 4 rows means the 2-pixel-high page was printed twice.
        assertEquals(4, printer.rowsPrinted);
        assertFalse(sdk.printing);
        assertEquals(0, sdk.progress.getCount());
    }

    @Test
    public void a3PrinterPrintsTheNextCopyOnEachPrintOver() throws Exception {
        SppLink link = new SppLink("WelveVio_A3_01");
        A3PrinterStandIn a3Printer = (A3PrinterStandIn) new A3PrinterStandIn(link.socket.getOutputStreamSink(), link.socket.getInputStreamFeeder()).start();
        printer = a3Printer;
        // Clearing both static singletons makes the new PrintPortA3 start from a fresh port on
        // this link.
        PrintPort.instance = null;
        PrintPortA3.mSingleInstance = null;
        PrintSdk sdk = new PrintSdk(context);
        sdk.devInfo = new DevInfo("WelveVio_A3_01", MAC);
        // Wired in this order: the sdk first, MPrintPP2 with an adapter onto it, then the A3 port
        // reporting to the same sdk through its own adapter.
        pp = new MPrintPP2(context, sdk, new PrintSdkEventAdapter(sdk));
        sdk.printPortA3 = new PrintPortA3(context, new A3PrinterEventAdapter(sdk));
        // below the device check (A3SDK): the link opened directly, the port made ready
        assertTrue(sdk.printPortA3.printPP.getConnection().open(MAC, 3000));
        sdk.printPortA3.printPP.setReady();
        a3Printer.setPaperOut();
        await("reader", 15000, () -> sdk.status == DevInfo.STATUS_OUT_PAPER);

        pp.startPrintBitmap(2, 1, blackPage(), (ok, s) -> thickness.add(ok));
        // one page's bitmap bytes arrive; the form's text lines are emptied literals
        await("page 1", 5000, () -> a3Printer.otherBytes == 4);
        // Each finishPage reports a page done, and the next copy's 4 bytes follow, so the count
        // reaches 8 while progress drops to 1.
        a3Printer.finishPage();
        await("page 2", 5000, () -> a3Printer.otherBytes == 8);
        assertEquals(1, sdk.progress.getCount());
        a3Printer.finishPage();
        // After the second finish the job ends: printing is false, no operation is set and
        // progress is 0.
        await("done", 5000, () -> !sdk.printing);
        assertEquals(OperteType.OPETATE_NONE, sdk.operationType);
        assertEquals(0, sdk.progress.getCount());
        // the thickness command is an emptied literal, so no answer comes and it times out
        await("thickness", 5000, () -> !thickness.isEmpty());
        assertEquals(List.of(false), thickness);
        // The A3 port is disconnected here because close only disconnects pp.
        sdk.printPortA3.disconnect();
    }
}
