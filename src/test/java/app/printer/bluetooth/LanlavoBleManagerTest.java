/*
 * Drives one BLE printer session end to end under Robolectric. The shadow adapter first gets both
 * permissions, LE support and one scan result; then the manager checks support, scans and
 * connects. After connect, the shadow GATT's callback is replaced by a BlePrinter that wraps the
 * manager's callback, so the printer sees each write and can send notifications back. The events
 * list records callbacks in arrival order, and later steps depend on earlier ones: the serial
 * number comes only after ready, and Wi-Fi and Ethernet only after the serial number. The end
 * feeds failure results into the GATT callback and checks reconnecting and disconnecting.
 */
package app.printer.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.lanlavo.sdk.client.BleApi;
import com.lanlavo.sdk.client.callback.ethernet.OnEthernetConfigureListener;
import com.lanlavo.sdk.device.LanlavoDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.lanlavo.BlePrinter;

/**
 * The BLE printer job through LanlavoBleManager (below BleApi's activation guard): scan, connect,
 * serial number, Wi-Fi and Ethernet configuration, against the stand-in BLE printer.
 */
@RunWith(RobolectricTestRunner.class)
public class LanlavoBleManagerTest {

    @Test
    public void scanConnectSerialNumberWiFiAndEthernet() {
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions and the LE feature are set before any manager call, since the assertion
        // after scanning expects checkBluetooth to have reported true.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice("66:55:44:33:22:11");
        shadowOf(device).setName("Lanlavo_X2");
        // One scan result with no scan record; the scan listener reads the first device's address,
        // so this device must be the first one found.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, null, -40, 0));

        LanlavoBleManager manager = LanlavoBleManager.getInstance();
        List<String> events = new ArrayList<>();
        manager.checkBluetooth(app, (supported, msg) -> events.add("supported " + supported));
        manager.scan(true, new LanlavoBleManager.ScanListener() {
            @Override
            public void onDevicesFound(List<LanlavoDevice> devices) {
                events.add("found " + devices.get(0).getAddress());
            }

            @Override
            public void onScanStarted() {
            }

            @Override
            public void onScanStopped() {
            }
        });
        // No looper idle runs before this check, so both events must already be recorded when
        // checkBluetooth and scan return.
        assertTrue(events.toString(), events.contains("supported true") && events.contains("found 66:55:44:33:22:11"));

        LanlavoBleManager.BleCallback callback = new LanlavoBleManager.BleCallback() {
            @Override
            public void onServicesReady() {
                events.add("ready");
                // The notify callback is registered only once services are ready; the serial
                // number sent later reaches it as "sn " plus the value.
                manager.setNotifyCallback(sn -> events.add("sn " + sn));
            }

            @Override
            public void onConnecting2(BluetoothDevice device) {
            }

            @Override
            public void onCharacteristicData(BluetoothDevice device, String type, String value) {
            }

            @Override
            public void onDisconnecting(BluetoothDevice device) {
            }

            @Override
            public void onDisconnected(BluetoothDevice device) {
                events.add("disconnected");
            }
        };
        manager.connect(app, device, callback);
        // connect has created one GATT object on the shadow device; index 0 is that link, and the
        // count of 2 checked at the end shows that a second one was made.
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
        // BlePrinter wraps the manager's original GATT callback and is installed in its place, so
        // GATT events still reach the manager while the printer records writes and answers with
        // notifications; the serial number given here is what the sn event must echo.
        BlePrinter printer = new BlePrinter(shadowGatt.getGattCallback(), "LX2-000123");
        shadowGatt.setGattCallback(printer);
        // The printer's service is made discoverable before the connection change, whose queued
        // work leads to onServicesReady once the main looper is idled.
        shadowGatt.addDiscoverableService(printer.getService());
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothGatt.STATE_CONNECTED);
        // Idling the main looper runs the work queued by the connection change; "ready" is
        // asserted only after it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.toString(), events.contains("ready"));

        // the printer's serial number completes the connection
        printer.sendSerialNumber();
        assertTrue(events.toString(), events.contains("sn LX2-000123"));

        // Wi-Fi: name and password go to the printer, which reports the result
        manager.sendCommand("office", "secret", new LanlavoBleManager.PrintCallback() {
            @Override
            public void onPrinterReady() {
                events.add("wifi ok");
            }

            @Override
            public void onPrinterError(int code, String msg) {
                events.add("wifi " + code);
            }
        });
        assertTrue(events.toString(), events.contains("wifi ok"));
        List<byte[]> received = printer.getReceived();
        // The last write the printer received is the Wi-Fi packet: 5 leading bytes, then 64 bytes
        // whose start holds name and password back to back, e.g. 6 plus 6 bytes fill offsets 5 to
        // 16.
        byte[] wifi = received.get(received.size() - 1);
        assertEquals(64, wifi.length - 5);
        assertArrayEquals("officesecret".getBytes(), Arrays.copyOfRange(wifi, 5, 17));

        // Ethernet: the link comes up, then the printer reaches its server
        BleApi.configEthernet(new OnEthernetConfigureListener() {
            @Override
            public void onConfigureSuccess() {
                events.add("ethernet ok");
            }

            @Override
            public void onConfigureTimeout() {
                events.add("ethernet timeout");
            }

            @Override
            public void onConfigureFailed(int code, String msg) {
                events.add("ethernet " + msg);
            }
        });
        printer.sendEthernetLink(2);
        printer.sendServerConnected();
        assertTrue(events.toString(), events.contains("ethernet ok"));
        // The printer's bad frame count must still be zero after every write so far.
        assertEquals(0, printer.getBadFrames());

        // a refused MTU leaves the default one, and the services are readied all the same
        events.clear();
        // getGattCallback now returns the printer, which passes the result on to the manager; a
        // failed MTU of 23 must still add exactly one "ready" to the cleared list.
        shadowGatt.getGattCallback().onMtuChanged(gatt, 23, BluetoothGatt.GATT_FAILURE);
        assertEquals(List.of("ready"), events);
        // a failed service discovery ends the link, so the next connect opens a new one
        shadowGatt.getGattCallback().onServicesDiscovered(gatt, BluetoothGatt.GATT_FAILURE);
        manager.connect(app, device, callback);
        assertEquals(2, shadowOf(device).getBluetoothGatts().size());
        // No looper idle comes before the check, so disconnect must reach onDisconnected directly.
        manager.disconnect();
        assertTrue(events.contains("disconnected"));
    }
}
