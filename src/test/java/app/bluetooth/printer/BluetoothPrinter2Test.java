/*
 * Drives BluetoothPrinter2 over Robolectric's shadow Bluetooth: a bonded device is set up,
 * connectDevice opens a socket, and a ClassicLabelPrinter on that socket's streams answers and
 * records what it receives. The first connection goes to a device the LicenceServer refuses, so
 * the test checks the failure, the details read before it, and that a print sends nothing. A
 * second connection in the same test, to a device with no login, checks the raster bytes of a
 * print.
 */
package app.bluetooth.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.lanlavo.sdk.client.callback.printer.OnDevConnStatusListener;
import com.lanlavo.sdk.client.callback.printer.OnDevPrintStatusListener;
import com.lanlavo.sdk.client.callback.printer.OnDevStatusListener;
import com.lanlavo.sdk.device.DeviceInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

import standin.lanlavo.ClassicLabelPrinter;
import standin.lanlavo.LicenceServer;

/**
 * The classic-Bluetooth label printer job, run through BluetoothPrinter2 (below the activation
 * guard of BluetoothApi) against the stand-in printer and the refusing licence server.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothPrinter2Test {
    private static LicenceServer server;
    /**
     * Synchronized because the listeners may add to it from the SDK's threads while await reads it
     * on the test thread.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    @BeforeClass
    public static void startServer() throws Exception {
        server = new LicenceServer();
        // Set once for the class, before any connection is made, so every connect in these tests
        // sees this server's URL.
        System.setProperty("lanlavo.sdk.baseUrl", server.getUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Polls for up to 20 seconds and then fails with "timed out"; each round advances the main
     * looper's clock by 50 ms so posted and delayed callbacks run, and the short sleep leaves time
     * to the SDK's own threads.
     */
    static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    /**
     * Returns a ClassicLabelPrinter on the streams of the socket the printer opened; escPos is
     * passed on to it, true for the printer that gets an ESC/POS raster.
     */
    private ClassicLabelPrinter connect(BluetoothPrinter2 printer, String name, boolean escPos) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        // the singleton keeps the adapter of an earlier test's environment
        Field cached = BluetoothPrinter2.class.getDeclaredField("bluetoothAdapter");
        cached.setAccessible(true);
        // Once the field is null, the next getBluetoothAdapter call can take the adapter of this
        // test's environment, which the shadow settings below change.
        cached.set(printer, null);
        BluetoothAdapter adapter = printer.getBluetoothAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(device).setName(name);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(new HashSet<>(Collections.singletonList(device)));

        // find the bonded printer
        assertTrue(printer.isBonded("00:11:22:33:44:55"));
        printer.setDevListener(new OnDevConnStatusListener() {
            @Override
            public void onDevConnSuccess(DeviceInfo devInfo, int brand) {
                events.add("success " + brand);
            }

            @Override
            public void onDevConnFailed(DeviceInfo devInfo, int error, String msg) {
                events.add("failed " + error);
            }
        });
        printer.setStatusListener(new OnDevStatusListener() {
            @Override
            public void onDevStatusChanged(int errCode, String errMsg) {
                events.add(errCode + " " + errMsg);
            }
        });
        Field field = BluetoothPrinter2.class.getDeclaredField("bluetoothSocket");
        field.setAccessible(true);
        // Cleared so the await below waits for this connection's socket; on the second call in a
        // test, the first connection's socket could otherwise end the wait at once.
        field.set(printer, null);
        printer.connectDevice(printer.getBluetoothAdapter().getBondedDevices().iterator().next());
        await(() -> field.get(printer) != null);
        BluetoothSocket socket = (BluetoothSocket) field.get(printer);
        return new ClassicLabelPrinter(shadowOf(socket).getOutputStreamSink(),
                shadowOf(socket).getInputStreamFeeder(), escPos);
    }

    @Test
    public void refusedLabelPrinterIsDisconnectedAndPrintsNothing() throws Exception {
        // One process-wide printer, so both connections in this test go through the same object.
        BluetoothPrinter2 printer = BluetoothPrinter2.getInstance();
        ClassicLabelPrinter standIn = connect(printer, "Lanlavo_P2", false);

        // handshake, then version, serial, model and Bluetooth version from the printer's replies;
        // the licence server refuses the device login: the connection ends and the listener is told
        await(() -> events.contains("failed -3"));
        // These details come from the printer's replies before the refusal and are still readable
        // after the connection ends.
        DeviceInfo info = printer.getDeviceInfo();
        assertEquals("V1.2.3", info.getDevVersion());
        assertEquals("SN0042", info.getDevSN());
        assertEquals("P2", info.getDevType());
        assertEquals("V2.1", info.getDevBtVersion());
        // A positive refusal count shows the failure came from the server's answer to the login.
        assertTrue(server.getRefused() > 0);
        assertFalse(printer.isConnectedTo("00:11:22:33:44:55"));

        // nothing is printed on the refused printer
        Bitmap bitmap = Bitmap.createBitmap(576, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        List<String> print = new ArrayList<>();
        printer.printBitmapMode2(bitmap, new OnDevPrintStatusListener() {
            @Override
            public void onDevDataSendFinish() {
                print.add("sent");
            }

            @Override
            public void onDevDataSendFailed(int errorCode, String errorString) {
                print.add("failed " + errorCode);
            }

            @Override
            public void onDevPrintFinish() {
            }
        }, 1);
        // The send fails with -12 instead of going out, so the ClassicLabelPrinter counts no job,
        // no printed bytes and no bad frame.
        await(() -> print.contains("failed -12"));
        assertEquals(0, standIn.getJobs());
        assertEquals(0, standIn.getPrinted().length);
        assertEquals(0, standIn.getBadFrames());

        // a "bang" printer (no device login) gets an ESC/POS raster of its own width; the SDK's
        // singletons (sender thread) live for the process, so this runs in the same test
        app.image.util.PrinterConfig.printWidth = 384;
        ClassicLabelPrinter bang = connect(printer, "bang-S1", true);
        await(() -> events.contains("success 1"));
        bangPrint(printer, bang);
    }

    private void bangPrint(BluetoothPrinter2 printer, ClassicLabelPrinter standIn) throws Exception {

        // 576 dots wide gives 576 / 8 = 72 bytes per row, the row length the assertions below
        // count in.
        Bitmap bitmap = Bitmap.createBitmap(576, 10, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        List<String> print = new ArrayList<>();
        printer.printBitmapMode2(bitmap, new OnDevPrintStatusListener() {
            @Override
            public void onDevDataSendFinish() {
                print.add("sent");
            }

            @Override
            public void onDevDataSendFailed(int errorCode, String errorString) {
            }

            @Override
            public void onDevPrintFinish() {
            }
        }, 1);
        // Waits for both the send-finish callback and the ClassicLabelPrinter having taken one
        // whole job before reading its bytes.
        await(() -> print.contains("sent") && standIn.getJobs() == 1);
        // 10 black rows of 72 bytes (576 dots), then 100 blank rows to tear off
        byte[] printed = standIn.getPrinted();
        // 10 + 100 = 110 rows of 72 bytes is 7920 bytes in all.
        assertEquals(110 * 72, printed.length);
        // Index 719 is the last byte of the tenth black row and index 720 the first of the blank
        // rows, so the image ends exactly there.
        assertEquals((byte) 0xFF, printed[10 * 72 - 1]);
        assertEquals(0, printed[10 * 72]);
        printer.disconnect(true);
    }
}
