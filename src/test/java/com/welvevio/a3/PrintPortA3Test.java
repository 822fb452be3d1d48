/*
 * Tests the A3 print port against a simulated printer on an in-memory SPP link. Both singletons,
 * PrintPort.instance and PrintPortA3.mSingleInstance, are cleared before each test so that each
 * test builds its own port. connectPrinter starts the printer before it creates the port. The
 * tests cover connect being refused, the command text the drawing calls produce, status frames
 * reaching the recorder listener, and a firmware update that reports progress through a Handler.
 */
package com.welvevio.a3;

import static com.example.sdk.SppLink.MAC;
import static com.example.sdk.SppLink.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.robolectric.RuntimeEnvironment;

import com.example.sdk.SppLink;

import devices.printer.A3PrinterStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The A3 printer through PrintPortA3 and PrintPort, against its stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PrintPortA3Test {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    /**
     * Records each listener method called, by name, into calls.
     */
    private final OnPrinterListener listener = SppLink.recorder(OnPrinterListener.class, calls);
    private A3PrinterStandIn printer;
    private PrintPortA3 a3;

    private void connectPrinter(String name) throws Exception {
        SppLink link = new SppLink(name);
        // The printer reads what the port writes to the socket's sink and answers through its
        // feeder.
        printer = (A3PrinterStandIn) new A3PrinterStandIn(link.socket.getOutputStreamSink(), link.socket.getInputStreamFeeder()).start();
        a3 = new PrintPortA3(context, listener);
    }

    @Before
    public void freshPort() {
        // Cleared so that no port from an earlier test is reused.
        PrintPort.instance = null;
        PrintPortA3.mSingleInstance = null;
    }

    @After
    public void close() {
        if (a3 != null) {
            a3.disconnect();
        }
        if (printer != null) {
            printer.stop();
        }
    }

    @Test
    public void connectIsRefusedUnlessTheDeviceCheckPasses() throws Exception {
        connectPrinter("WelveVio_A3_01");
        // Refused even though the link opens: the connection still reports the device name and the
        // printer saw no challenge.
        assertFalse(a3.connect(MAC, "WelveVio_A3_01"));
        // the link was opened to the printer, then A3SDK refused the device before any challenge
        assertEquals("WelveVio_A3_01", a3.printPP.getConnection().getDeviceName());
        assertFalse(a3.isConnected());
        assertEquals(0, printer.challenges);

        // "380" printers skip A3SDK; their status query is an emptied literal, so none is sent
        connectPrinter("XP_380");
        assertFalse(a3.connect(MAC, "XP_380"));
        assertEquals("XP_380", a3.printPP.getConnection().getDeviceName());
        assertEquals(0, printer.otherBytes);
        assertTrue(calls.isEmpty());
    }

    @Test
    public void drawingCommandsComposeTheirTextLines() {
        List<String> sent = new ArrayList<>();
        // A PrintPort subclass that records each writeText argument is put in the singleton before
        // PrintPortA3 is built, so the drawing commands' text can be read.
        PrintPort.instance = new PrintPort(context, listener) {
            @Override
            public boolean writeText(String text) {
                sent.add(text);
                return super.writeText(text);
            }
        };
        a3 = new PrintPortA3(context, listener);

        a3.drawText(10, 20, "AB", 2, 0, 1, false, false);
        a3.drawLine(0, 5, 100, 5, 3, true);
        a3.drawBox(10, 20, 600, 80, 2);
        a3.drawBarCode(0, 0, "123", 1, 0, 2, 50);
        a3.drawQrCode(0, 0, "hi", 1, 4, 1);
        // The box's right edge is sent as 575 rather than the 600 passed, and the barcode line
        // starts with a space.
        assertEquals(List.of("UNDERLINE OFF\r\n", "SETBOLD 1\r\n", "SETMAG 1 1\r\n", "TEXT 24 0 10 20 AB\r\n",
                "LINE 0 5 100 5 3\r\n", "BOX 10 20 575 80 2\r\n", " 128 1 2 50 0 0 123\r\n", "SETQRVER 1\n"),
                sent.subList(0, 8));
        // The QR data follows SETQRVER in one write; only its end is checked.
        assertTrue(sent.get(8).endsWith("hi\nENDQR\r\n"));
        // the text's charset name is an emptied literal: no text reaches the printer
        assertFalse(a3.portSendCmd("PRINT\r\n"));
    }

    @Test
    public void statusFramesReachTheListener() throws Exception {
        connectPrinter("WelveVio_A3_01");
        // below the device check: the link opened directly, the port made ready
        assertTrue(a3.printPP.getConnection().open(MAC, 3000));
        a3.printPP.setReady();

        printer.setPaperOut();
        await("out of paper", 15000, () -> calls.contains("onOutPaper"));
        printer.setCoverOpen(true);
        await("cover", 3000, () -> calls.contains("onOpenCover"));
        printer.setOverheated();
        await("heat", 3000, () -> calls.contains("onOverHeat"));
        printer.setLowBattery();
        await("battery", 3000, () -> calls.contains("onLowVal"));
        printer.finishPage();
        await("page", 3000, () -> calls.contains("printOver"));
        // Finishing the page yields sendOver and then printOver, though only printOver is awaited.
        assertEquals(List.of("onOutPaper", "onOpenCover", "onOverHeat", "onLowVal", "sendOver", "printOver"), calls);
    }

    @Test
    public void firmwareUpdateSendsTheImageAndChecksItsSum() throws Exception {
        connectPrinter("WelveVio_A3_01");
        assertTrue(a3.printPP.getConnection().open(MAC, 3000));
        byte[] image = new byte[600];
        for (int i = 0; i < image.length; i++) {
            // Each value is i times 7 cast to a byte, so it wraps and gives a varied image to
            // compare byte for byte.
            image[i] = (byte) (i * 7);
        }
        List<Integer> messages = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Progress messages are recorded as the percentage in obj and all others as their
                // what code.
                messages.add(msg.what == PrintPortA3.MSG_UPDATE_PROGRESS_BAR_PRINTER ? (Integer) msg.obj : msg.what);
            }
        };

        // the first status query's reply is garbled: the update retries it and goes on, stopping nothing
        printer.garbledReplies = 1;
        a3.updatePrinter(image, handler);
        // updatePrinter returns before the update ends; progress and finish arrive later through
        // the handler.
        await("update", 30000, () -> messages.contains(PrintPortA3.MSG_OTA_FINISHED_PRINTER));
        assertTrue(printer.updateMode);
        assertTrue(printer.firmwareInstalled);
        assertEquals(0x802D800, printer.firmwareStart);
        assertArrayEquals(image, printer.firmware.toByteArray());
        assertEquals(List.of(PrintPortA3.MSG_OTA_DATA_START_PRINTER, 0, 33, 66, PrintPortA3.MSG_OTA_FINISHED_PRINTER), messages);
        // After installing, the port drops the link by itself; the test waits for that.
        await("disconnect", 3000, () -> !a3.isConnected());
    }
}
