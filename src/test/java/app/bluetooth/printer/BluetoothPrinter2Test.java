package app.bluetooth.printer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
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
import com.lanlavo.sdk.client.callback.printer.OnDevDataReceivedListener;
import com.lanlavo.sdk.client.callback.printer.OnDevNewFirmwareUpdateListener;
import com.lanlavo.sdk.client.callback.printer.OnDevPrintStatusListener;
import com.lanlavo.sdk.client.callback.printer.OnDevStatusListener;
import com.lanlavo.sdk.device.DeviceInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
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
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    @BeforeClass
    public static void startServer() throws Exception {
        server = new LicenceServer();
        System.setProperty("lanlavo.sdk.baseUrl", server.getUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    private ClassicLabelPrinter connect(BluetoothPrinter2 printer, String name, boolean escPos) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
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
        printer.connectDevice(printer.getBluetoothAdapter().getBondedDevices().iterator().next());
        Field field = BluetoothPrinter2.class.getDeclaredField("bluetoothSocket");
        field.setAccessible(true);
        await(() -> field.get(printer) != null);
        BluetoothSocket socket = (BluetoothSocket) field.get(printer);
        return new ClassicLabelPrinter(shadowOf(socket).getOutputStreamSink(),
                shadowOf(socket).getInputStreamFeeder(), escPos);
    }

    @Test
    public void lanlavoPrinterHandshakeStatusPrintFeedShutdownAndFirmware() throws Exception {
        BluetoothPrinter2 printer = BluetoothPrinter2.getInstance();
        ClassicLabelPrinter standIn = connect(printer, "Lanlavo_P2", false);

        // handshake, then version, serial, model and Bluetooth version from the printer's replies;
        // the device login is refused by the licence server and reported to the listener
        await(() -> events.contains("failed -3"));
        DeviceInfo info = printer.getDeviceInfo();
        assertTrue(printer.isConnectedTo("00:11:22:33:44:55"));
        assertEquals("V1.2.3", info.getDevVersion());
        assertEquals("SN0042", info.getDevSN());
        assertEquals("P2", info.getDevType());
        assertEquals("V2.1", info.getDevBtVersion());
        assertTrue(server.getRefused() > 0);

        List<Integer> battery = new ArrayList<>();
        printer.setDataReceivedListener(battery::add);
        await(() -> battery.contains(80));

        printer.setShutdownTime(300);
        await(() -> "5 min(s)".equals(printer.getDeviceInfo().getDevPowerDownTime()));
        assertEquals(300, standIn.getShutdownSeconds());

        // paper out, cover open, overheat and low battery reach the status listener
        standIn.setStatus(0x02 | 0x08 | 0x10 | 0x20);
        await(() -> events.containsAll(List.of("-3 Lack of paper", "-5 Cap opened", "-4 Over heat", "-1 Low power")));

        // firmware update from a file, block by block, each acknowledged by the printer
        byte[] image = new byte[2500];
        for (int i = 0; i < image.length; i++) {
            image[i] = (byte) (i * 7);
        }
        File file = File.createTempFile("firmware", ".bin");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(image);
        }
        List<String> update = new ArrayList<>();
        printer.updateFirmware(file.getPath(), 0, new OnDevNewFirmwareUpdateListener() {
            @Override
            public void onNewFirmwareUpdateStarted(long total) {
                update.add("started " + total);
            }

            @Override
            public void onNewFirmwareUpdateProgressing(long progress) {
                update.add("progress " + progress);
            }

            @Override
            public void onNewFirmwareUpdateFinished() {
                update.add("finished");
            }

            @Override
            public void onNewFirmwareUpdateFailed() {
                update.add("failed");
            }
        });
        await(() -> update.contains("finished"));
        assertEquals(List.of("started 3", "progress 1", "progress 2", "finished"), update);
        assertArrayEquals(image, standIn.getFirmware());
        printer.sendFeedLines(40);
        await(() -> standIn.getLastFeed() == 40);

        // a bitmap, half black, half white, dithered and encoded by the SDK's pipeline
        Bitmap bitmap = Bitmap.createBitmap(576, 40, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 40; y++) {
            for (int x = 0; x < 576; x++) {
                bitmap.setPixel(x, y, x < 288 ? Color.BLACK : Color.WHITE);
            }
        }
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
        await(() -> print.contains("sent") && standIn.getJobs() == 1 && standIn.getPrinted().length == 40 * 72);
        byte[] row = new byte[72];
        for (int i = 0; i < 36; i++) {
            row[i] = (byte) 0xFF;
        }
        byte[] printed = standIn.getPrinted();
        for (int y = 0; y < 40; y++) {
            byte[] got = new byte[72];
            System.arraycopy(printed, y * 72, got, 0, 72);
            assertArrayEquals("row " + y, row, got);
        }

        assertEquals(0, standIn.getBadFrames());
        printer.disconnect(true);
    }
}
