/*
 * Runs a Bluetooth LE session with a single device: it scans for advertisers whose name contains a
 * fixed marker, opens a GATT connection, finds the main and OTA services, negotiates the MTU, and
 * sends framed packets on FF02. Notifications from FF01 go to PacketParser. Every GATT read or
 * write goes through the shared GattCommandQueue, and each completion callback reports back to
 * that queue under a lock. The public on* methods turn reply codes and text into listener calls.
 * checkBluetooth must run first so that scanning and connecting have an adapter, and packets only
 * reach the device once it is connected and its services are found.
 */
package app.printer.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.lanlavo.sdk.device.LanlavoDevice;
import com.lanlavo.sdk.device.WiFiInfo;
import com.lanlavo.sdk.util.JsonUtils;

import app.printer.checksum.Checksum;
import app.printer.gatt.GattCommandQueue;
import app.printer.protocol.BleUtils;
import app.printer.protocol.PacketParser;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class LanlavoBleManager {
    private static final String TAG = "LanlavoBLE " + LanlavoBleManager.class.getSimpleName() + " --> ";

    /**
     * Lazily created by getInstance; the constructor is public, so other instances can also exist.
     */
    private static LanlavoBleManager instance = null;

    private BluetoothAdapter bluetoothAdapter;
    private BluetoothDevice device;
    private BluetoothGatt gatt;
    private List<LanlavoDevice> devices;
    private List<BluetoothGattService> services;
    private List<BluetoothGattCharacteristic> characteristics;
    private BleCallback connectionCallback;
    private SuccessCallback successCallback;
    private PrintCallback printCallback;
    private ConnectionStateCallback connectionStateCallback;
    private DataCallback dataCallback;
    private NotifyCallback notifyCallback;
    private WifiListCallback wifiListCallback;
    private DisconnectCallback disconnectCallback;
    /**
     * True only while the last connection state reported by the stack was connected (2); set false
     * again in disconnect and after a failed discovery.
     */
    private boolean connected;
    /**
     * Payload bytes per ATT write, which is the negotiated MTU minus the 3-byte ATT header; it
     * stays 0 until onMtuChanged runs.
     */
    private int mtuSize;
    /**
     * Shared queue that holds GATT operations back until the previous one has completed.
     */
    private final GattCommandQueue gattQueue = GattCommandQueue.getInstance();
    private LanlavoBleManager.ScanListener scanListener;
    private final ScanCallback scanCallback;
    private final BluetoothAdapter.LeScanCallback leScanCallback;
    private final BluetoothGattCallback gattCallback;
    /**
     * Serialises completion reports to gattQueue, because the GATT callbacks run on a binder
     * thread and not the caller's thread.
     */
    private final Object lock;

    public LanlavoBleManager() {
        new ArrayList<>();
        // Scan callback for API 21+. Only results with a non-null device name are passed on, so
        // unnamed advertisers are dropped before the name filter.
        this.scanCallback = new ScanCallback() {
            public void onBatchScanResults(List<ScanResult> results) {
                super.onBatchScanResults(results);
                Log.i(TAG, "onBatchScanResults");
            }

            public void onScanFailed(int errorCode) {
                super.onScanFailed(errorCode);
                Log.e(TAG, "onScanFailed, errorCode: " + errorCode);
            }

            public void onScanResult(int callbackType, ScanResult result) {
                if (result != null && result.getDevice() != null && result.getDevice().getName() != null) {
                    Log.i(TAG, "onScanResult, name: " + result.getDevice().getName());
                    LanlavoBleManager.this.onDeviceFound(result.getDevice(), result.getRssi());
                }
            }
        };
        // Callback for the pre-21 scan API; it feeds the same onDeviceFound path, so both APIs
        // build one device list.
        this.leScanCallback = (foundDevice, rssi, scanRecord) -> LanlavoBleManager.this.onLeScan(foundDevice, rssi, scanRecord);
        this.gattCallback = new BluetoothGattCallback() {
            // newState uses the BluetoothProfile values (0 disconnected, 1 connecting, 2
            // connected, 3 disconnecting). Any state other than connected closes the gatt handle
            // before the switch runs.
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                Log.i(TAG, "onConnectionStateChange");
                LanlavoBleManager.this.connected = newState == 2;
                Log.i(TAG, "onConnectionStateChange --- status: " + status + ", isConnected: " + LanlavoBleManager.this.connected);
                // Discovery starts only after a connection. Its result arrives in
                // onServicesDiscovered, which either requests an MTU or reads the services
                // straight away.
                if (LanlavoBleManager.this.connected) {
                    Log.i(TAG, "discoverServices");
                    gatt.discoverServices();
                } else {
                    Log.i(TAG, "gatt.close");
                    gatt.close();
                }

                // Example: a drop from connected reports newState 0, which calls onDisconnected
                // here and again inside disconnect(), so BleCallback can see two disconnect
                // events.
                switch (newState) {
                    case 0:
                        Log.i(TAG, "STATE_DISCONNECTED");
                        if (LanlavoBleManager.this.connectionCallback != null) {
                            LanlavoBleManager.this.connectionCallback.onDisconnected(LanlavoBleManager.this.device);
                        }

                        LanlavoBleManager.this.disconnect();
                        break;
                    case 1:
                        Log.i(TAG, "STATE_CONNECTING");
                        if (LanlavoBleManager.this.connectionCallback != null) {
                            LanlavoBleManager.this.connectionCallback.onConnecting2(LanlavoBleManager.this.device);
                        }
                        break;
                    case 2:
                        Log.i(TAG, "STATE_CONNECTED");
                        // Each connect installs a DataCallback that forwards (type, value) to
                        // BleCallback.onCharacteristicData together with the current device,
                        // replacing any data listener set earlier.
                        LanlavoBleManager.this.setDataCallback((type, value) -> {
                            if (LanlavoBleManager.this.connectionCallback != null) {
                                LanlavoBleManager.this.connectionCallback.onCharacteristicData(LanlavoBleManager.this.device, type, value);
                            }

                        });
                        break;
                    case 3:
                        Log.i(TAG, "STATE_DISCONNECTING");
                        if (LanlavoBleManager.this.connectionCallback != null) {
                            LanlavoBleManager.this.connectionCallback.onDisconnecting(LanlavoBleManager.this.device);
                        }
                }

                super.onConnectionStateChange(gatt, status, newState);
            }

            // Status 0 is GATT_SUCCESS. On any other status the handle is closed and cleared, so
            // the next connect() creates a new one with connectGatt.
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                if (status == 0) {
                    // without an MTU request under way (old Android, or refused) the services are taken here
                    boolean requested = Build.VERSION.SDK_INT >= 21 && gatt.requestMtu(137);
                    if (requested) {
                        Log.i(TAG, " --- Request Mtu: " + requested);
                    } else {
                        Log.i(TAG, " --- BluetoothGatt.GATT_SUCCESS");
                        LanlavoBleManager.this.services = gatt.getServices();
                        Log.i(TAG, " --- serviceList.size = " + LanlavoBleManager.this.services.size());

                        for(int index = 0; index < LanlavoBleManager.this.services.size(); ++index) {
                            BluetoothGattService service = (BluetoothGattService)LanlavoBleManager.this.services.get(index);
                            UUID serviceUuid = service.getUuid();
                            Log.i(TAG, " --- Service uuid[" + index + "]: " + service.getUuid());
                            // A service matches only by exact UUID. The main service and the OTA
                            // service both go through onServiceDiscovered, so a device exposing
                            // both gets two passes.
                            if (serviceUuid.equals(BleUuids.SERVICE_UUID)) {
                                Log.i(TAG, " --- MiaoMiaoJi");
                                LanlavoBleManager.this.onServiceDiscovered(service);
                            }

                            if (serviceUuid.equals(BleUuids.OTA_SERVICE_UUID)) {
                                Log.i(TAG, " --- RockChip");
                                LanlavoBleManager.this.onServiceDiscovered(service);
                            }
                        }
                    }
                } else {
                    gatt.close();
                    LanlavoBleManager.this.gatt = null;
                    LanlavoBleManager.this.connected = false;
                    Log.i(TAG, "GATT_FAILED");
                }

                super.onServicesDiscovered(gatt, status);
            }

            // Read, write and descriptor completions all call processNextCommand whatever the
            // status, so a failed operation still lets the queue advance.
            public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                super.onCharacteristicRead(gatt, characteristic, status);
                Log.d(TAG, "onCharacteristicRead --> uuid: " + characteristic.getUuid() + ", value: " + BleUtils.bytesToHex(characteristic.getValue()) + ", status: " + status);
                LanlavoBleManager.this.processNextCommand();
            }

            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                super.onCharacteristicWrite(gatt, characteristic, status);
                Log.d(TAG, "onCharacteristicWrite --> uuid: " + characteristic.getUuid() + ", value: " + BleUtils.bytesToHex(characteristic.getValue()) + ", status: " + status);
                LanlavoBleManager.this.processNextCommand();
            }

            // Runs only when requestMtu was accepted in onServicesDiscovered, and takes over the
            // service scan from there. If 137 is granted, mtuSize becomes 134.
            public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
                super.onMtuChanged(gatt, mtu, status);
                // a refused MTU leaves the default one, and the services are taken all the same
                Log.i(TAG, "" + mtu);
                Log.i(TAG, " --- BluetoothGatt.GATT_SUCCESS");
                LanlavoBleManager.this.services = gatt.getServices();
                Log.i(TAG, " --- serviceList.size = " + LanlavoBleManager.this.services.size());

                for(int index = 0; index < LanlavoBleManager.this.services.size(); ++index) {
                    BluetoothGattService service = (BluetoothGattService)LanlavoBleManager.this.services.get(index);
                    UUID serviceUuid = service.getUuid();
                    Log.i(TAG, " --- Service uuid[" + index + "]: " + service.getUuid());
                    if (serviceUuid.equals(BleUuids.SERVICE_UUID)) {
                        Log.i(TAG, " --- MiaoMiaoJi");
                        LanlavoBleManager.this.onServiceDiscovered(service);
                    }

                    if (serviceUuid.equals(BleUuids.OTA_SERVICE_UUID)) {
                        Log.i(TAG, " --- RockChip");
                        LanlavoBleManager.this.onServiceDiscovered(service);
                    }
                }

                // Set after the service loop, so onServicesReady listeners that run inside that
                // loop still see the earlier mtuSize.
                LanlavoBleManager.this.mtuSize = mtu - 3;
            }

            public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                super.onDescriptorRead(gatt, descriptor, status);
                Log.d(TAG, "onCharacteristicWrite value:" + descriptor.getUuid());
                LanlavoBleManager.this.processNextCommand();
            }

            public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                Log.d(TAG, "onDescriptorWrite value:" + descriptor.getUuid());
                super.onDescriptorWrite(gatt, descriptor, status);
                LanlavoBleManager.this.processNextCommand();
            }

            // Incoming notifications are routed by characteristic UUID. Only FF01 data is parsed;
            // values from any other characteristic are logged and dropped.
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                super.onCharacteristicChanged(gatt, characteristic);
                Log.d(TAG, "onCharacteristicChanged --> uuid: " + characteristic.getUuid() + ", value: " + BleUtils.bytesToHex(characteristic.getValue()));

                byte[] value = characteristic.getValue();
                UUID uuid = characteristic.getUuid();
                if (uuid.equals(BleUuids.CHARACTERISTIC_FF01)) {
                    PacketParser.onReceive(value);
                } else if (uuid.equals(BleUuids.CHARACTERISTIC_FF03)) {
                    ;
                }

            }
        };
        this.lock = new Object();
    }

    /**
     * Returns null in three cases: the adapter was never set by checkBluetooth, there is no
     * connection, or the service or characteristic is missing. Callers treat null as "cannot
     * send".
     */
    private BluetoothGattCharacteristic findCharacteristic(UUID serviceUuid, UUID characteristicUuid) {
        BluetoothGattService service = null;
        BluetoothGattCharacteristic characteristic = null;
        if (this.bluetoothAdapter != null && this.gatt != null) {
            service = this.gatt.getService(serviceUuid);
        } else {
            Log.i(TAG, "BluetoothAdapter not initialized");
        }

        if (service == null) {
            Log.i(TAG, "Can not find 'BluetoothGattService'");
            return null;
        } else {
            characteristic = service.getCharacteristic(characteristicUuid);
            if (characteristic == null) {
                Log.i(TAG, "Can not find 'BluetoothGattCharacteristic'");
                return null;
            } else {
                return characteristic;
            }
        }
    }

    /**
     * Keeps one entry per MAC address. A repeat sighting replaces the entry in place with a fresh
     * rssi, so list order stays the order of first discovery. Relies on startScan2 having created
     * devices.
     */
    private void onDeviceFound(BluetoothDevice device, int rssi) {
        if (device != null) {
            // The name check is case-sensitive and matches a substring; devices whose names lack
            // the marker are skipped without a listener call.
            if (device.getName() != null && device.getName().contains("Lanlavo")) {
                boolean found = false;

                int index;
                for(index = 0; index < this.devices.size(); ++index) {
                    LanlavoDevice lanlavoDevice = (LanlavoDevice)this.devices.get(index);
                    if (lanlavoDevice != null) {
                        BluetoothDevice btDevice = lanlavoDevice.getBtDevice();
                        if (btDevice != null && TextUtils.equals(btDevice.getAddress(), device.getAddress())) {
                            // Does not break after a match, so the loop keeps scanning the rest of
                            // the list; with unique addresses at most one entry is replaced.
                            lanlavoDevice = new LanlavoDevice(device, rssi);
                            this.devices.set(index, lanlavoDevice);
                            found = true;
                        }
                    }
                }

                if (!found) {
                    LanlavoDevice newDevice = new LanlavoDevice(device, rssi);
                    this.devices.add(newDevice);
                }

                // The listener gets the whole live list on every accepted result, not just the new
                // device.
                if (this.scanListener != null) {
                    this.scanListener.onDevicesFound(this.devices);
                }

            }
        }
    }

    private void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        this.onDeviceFound(device, rssi);
    }

    /**
     * Overwrites characteristics with this service's list, so after discovery the field holds the
     * last matched service's characteristics.
     */
    private void onServiceDiscovered(BluetoothGattService service) {
        this.characteristics = service.getCharacteristics();
        if (this.characteristics.size() != 0) {
            for(int index = 0; index < this.characteristics.size(); ++index) {
                BluetoothGattCharacteristic characteristic = (BluetoothGattCharacteristic)this.characteristics.get(index);
                int properties = characteristic.getProperties();
                // 16 is PROPERTY_NOTIFY, but only when it is the sole property bit. A
                // characteristic that also has read or write bits is logged as default.
                if (properties != 16) {
                    Log.i(TAG, " --- character uuid[" + index + "]: " + characteristic.getUuid() + ", properties = " + properties + "[default]");
                } else {
                    Log.i(TAG, " --- character uuid[" + index + "]: " + characteristic.getUuid() + ", properties = " + properties + "[notify]");
                }
            }

            // Fires once for each matched service that has characteristics, so a device with both
            // services triggers onServicesReady twice.
            if (this.connectionCallback != null) {
                this.connectionCallback.onServicesReady();
            }
        }

    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized LanlavoBleManager getInstance() {
        if (instance == null) {
            instance = new LanlavoBleManager();
        }

        return instance;
    }

    /**
     * Posted by scan() to run 10 seconds later; it stops whatever scan is running at that moment,
     * even one started later.
     */
    private void onScanPeriodEnd() {
        this.stopScan2();
        Log.i(TAG, "SCAN_PERIOD: stopScan");
    }

    /**
     * Stops any running scan and empties the device list first, so each new scan starts from
     * nothing. Dereferences bluetoothAdapter, so checkBluetooth must have found an adapter.
     */
    private void startScan2() {
        this.stopScan2();
        if (this.devices != null) {
            this.devices.clear();
        } else {
            this.devices = new ArrayList();
        }

        // API 21+ uses BluetoothLeScanner with scanCallback; older releases use startLeScan with
        // leScanCallback. stopScan2 branches the same way so that stop matches start.
        if (Build.VERSION.SDK_INT >= 21) {
            Log.i(TAG, "startScan - LOLLIPOP");
            this.bluetoothAdapter.getBluetoothLeScanner().startScan(this.scanCallback);
        } else {
            Log.i(TAG, "startScan");
            this.bluetoothAdapter.startLeScan(this.leScanCallback);
        }

        if (this.scanListener != null) {
            this.scanListener.onScanStarted();
        }

    }

    /**
     * Notifies onScanStopped on every call, including the one inside startScan2, so listeners see
     * stopped before started.
     */
    private void stopScan2() {
        if (Build.VERSION.SDK_INT >= 21) {
            Log.i(TAG, "stopScan - LOLLIPOP");
            this.bluetoothAdapter.getBluetoothLeScanner().stopScan(this.scanCallback);
        } else {
            Log.i(TAG, "stopScan");
            this.bluetoothAdapter.stopLeScan(this.leScanCallback);
        }

        if (this.scanListener != null) {
            this.scanListener.onScanStopped();
        }

    }

    /**
     * Disconnects, closes the handle and clears it, so a later connect() builds a fresh
     * connection. onDisconnected fires even when there was no gatt.
     */
    public void disconnect() {
        Log.i(TAG, "disconnGatt");
        if (this.gatt != null) {
            this.gatt.disconnect();
            this.gatt.close();
            this.gatt = null;
            this.connected = false;
        }

        if (this.connectionCallback != null) {
            this.connectionCallback.onDisconnected(this.device);
        }
    }

    /**
     * Only code 0 counts as success; other codes are ignored here.
     */
    public void onSuccessCode(byte code) {
        if (code == 0 && this.successCallback != null) {
            this.successCallback.onSuccess();
        }
    }

    /**
     * Code 1 means ready; any other value, such as 0x02 from sendCommand's size check, goes to
     * onPrinterError with that code.
     */
    public void onPrinterStatus(byte code, String msg) {
        if (code != 1) {
            if (this.printCallback != null) {
                this.printCallback.onPrinterError(code, msg);
            }
        } else if (this.printCallback != null) {
            this.printCallback.onPrinterReady();
        }

    }

    /**
     * Stops scanning first, because scanning while connecting can delay or disrupt the link.
     * Stores the callback and device that the GATT callbacks later report against.
     */
    public void connect(Context ctx, BluetoothDevice device, LanlavoBleManager.BleCallback callback) {
        this.stopScan2();
        this.connectionCallback = callback ;
        this.device = device;
        Log.i(TAG, "macAddress = " + device.getAddress());
        Log.i(TAG, "connectGatt");
        // Reuses an existing handle through gatt.connect(); only when the handle was cleared by
        // disconnect or by failed discovery is connectGatt called again.
        if (this.gatt == null) {
            // On API 23+ transport 2 (TRANSPORT_LE) forces an LE link. autoConnect false makes
            // this a direct, one-shot attempt.
            if (Build.VERSION.SDK_INT >= 23) {
                this.gatt = this.device.connectGatt(ctx, false, this.gattCallback, 2);
            } else {
                this.gatt = this.device.connectGatt(ctx, false, this.gattCallback);
            }
        } else {
            this.gatt.connect();
        }

        // onConnecting2 is reported right away, before the stack confirms anything; the stack
        // later repeats it if it reports state 1.
        if (this.connectionCallback != null) {
            this.connectionCallback.onConnecting2(this.device);
        }

    }

    /**
     * Reports false only when the device lacks the BLE feature. Otherwise it stores the adapter,
     * asks to enable Bluetooth if it is off, and reports true without waiting for the radio to
     * come on.
     */
    public void checkBluetooth(Context ctx, LanlavoBleManager.BluetoothCheckCallback callback) {
        if (!ctx.getPackageManager().hasSystemFeature("android.hardware.bluetooth_le")) {
            if (callback != null) {
                callback.onCheckResult(false, "");
            }

        } else {
            BluetoothManager bluetoothManager = (BluetoothManager)ctx.getSystemService("bluetooth");
            if (bluetoothManager != null) {
                this.bluetoothAdapter = bluetoothManager.getAdapter();
            }

            // enable() starts turning the radio on in the background, so the adapter can still be
            // off when the callback runs.
            if (this.bluetoothAdapter != null && !this.bluetoothAdapter.isEnabled()) {
                this.bluetoothAdapter.enable();
            }

            if (callback != null) {
                callback.onCheckResult(true, "");
            }

        }
    }

    public void setSuccessCallback(LanlavoBleManager.SuccessCallback callback) {
        this.successCallback = callback;
        this.sendPacket(new byte[]{});
    }

    public void setDisconnectCallback(LanlavoBleManager.DisconnectCallback callback) {
        this.disconnectCallback = callback;
    }

    public void setConnectionStateCallback(LanlavoBleManager.ConnectionStateCallback callback) {
        this.connectionStateCallback = callback;
        this.sendPacket(new byte[]{});
    }

    /**
     * Each connection replaces this listener with the forwarder installed on state 2, so a
     * listener set before connect() is overwritten.
     */
    public void setDataCallback(LanlavoBleManager.DataCallback callback) {
        this.dataCallback = callback;
        this.sendPacket(new byte[]{});
    }

    public void setNotifyCallback(LanlavoBleManager.NotifyCallback callback) {
        this.notifyCallback = callback;
        this.sendPacket(new byte[]{});
    }

    public void setWifiListCallback(LanlavoBleManager.WifiListCallback callback) {
        this.wifiListCallback = callback;
        this.sendPacket(new byte[]{});
    }

    /**
     * Forwards text to the notify listener; with no listener set, the message is dropped.
     */
    public void onNotifyText(String msg) {
        if (this.notifyCallback != null) {
            this.notifyCallback.onTextNotify(msg);
        }

    }

    /**
     * The type and data strings are passed through unchanged to whichever DataCallback is
     * installed.
     */
    public void onDataReceived(String type, String data) {
        if (this.dataCallback != null) {
            this.dataCallback.onData(type, data);
        }

    }

    /**
     * Stores callback first so that both the size error below and later status codes reach this
     * caller. The payload is cmd bytes followed by data bytes in the platform default charset.
     */
    public void sendCommand(String cmd, String data, LanlavoBleManager.PrintCallback callback) {
        this.printCallback = callback;
        // Five header bytes plus a 64-byte field gives 69. Bytes after the payload stay zero, so
        // shorter payloads are zero-padded.
        byte[] packet = new byte[69];
        packet[0] = 3;
        packet[1] = 2;
        packet[2] = 1;
        packet[3] = 64;
        packet[4] = 0;
        byte[] payload = cmd.getBytes();
        byte[] dataBytes = data.getBytes();
        payload = BleUtils.concat(payload, dataBytes);
        // the packet holds 64 bytes of name and password; longer ones can't be sent
        if (payload.length > 64) {
            this.onPrinterStatus((byte) 0x02, "Configure failed");
            return;
        }
        // Example: cmd "AB" and data "CD" give four payload bytes at indices 5 to 8, and indices 9
        // to 68 stay 0. A 65-byte payload returns early with error 0x02 and nothing is sent.
        System.arraycopy(payload, 0, packet, 5, payload.length);
        this.sendPacket(packet);
    }

    /**
     * Replaces the listener on each call, and the listener then receives every stop and start
     * event that follows.
     */
    public void scan(boolean enable, LanlavoBleManager.ScanListener listener) {
        this.scanListener = listener;
        this.startScan2();
        // Handler() binds to the calling thread's Looper, so scan(true) must be called from a
        // thread that has one; otherwise the constructor throws.
        if (enable) {
            // stop scanning after 10 seconds
            new Handler().postDelayed(() -> LanlavoBleManager.this.onScanPeriodEnd(), 10000L);
            this.startScan2();
        } else {
            this.stopScan2();
        }
    }

    /**
     * Called from every GATT completion callback, so the queue learns the previous operation has
     * finished and can start the next one.
     */
    public void processNextCommand() {
        synchronized(this.lock) {
            this.gattQueue.onCommandComplete();
        }
    }

    /**
     * Maps 0, 1 and 2 to disconnect, connecting and connected; any other code does nothing.
     */
    public void onStatusCode(byte code) {
        switch (code) {
            case 0:
                Log.i(TAG, "" + code);
                if (this.connectionStateCallback != null) {
                    this.connectionStateCallback.onDisconnect();
                }
                break;
            case 1:
                Log.i(TAG, "" + code);
                if (this.connectionStateCallback != null) {
                    this.connectionStateCallback.onConnecting();
                }
                break;
            case 2:
                Log.i(TAG, "" + code);
                if (this.connectionStateCallback != null) {
                    this.connectionStateCallback.onConnected();
                }
        }

    }

    /**
     * Expects a JSON object with a "wifilist" array. Malformed text, a non-object root or a
     * missing key throws from Gson parsing before the listener is reached.
     */
    public void onWifiListReceived(String data) {
        // The array is turned back into a string so that JsonUtils can map each element to
        // WiFiInfo.
        JsonArray wifiArray = (new JsonParser()).parse(data).getAsJsonObject().get("wifilist").getAsJsonArray();
        List wifiList = JsonUtils.parseList(wifiArray.toString(), WiFiInfo.class);
        if (this.wifiListCallback != null) {
            this.wifiListCallback.onWifiListReceived(wifiList);
        }
    }

    /**
     * Sends an empty frame, then calls onCleared once and drops the listener, so a second
     * release() does not notify again.
     */
    public void release() {
        this.sendPacket(new byte[]{});
        if (this.disconnectCallback != null) {
            this.disconnectCallback.onCleared();
            this.disconnectCallback = null;
        }

    }

    /**
     * Sends one frame on FF02. Before that, if FF01 and its config descriptor exist, it turns on
     * local notification and queues a disable write and then an enable write of that descriptor,
     * so FF01 notifications are set up before the data write.
     */
    private void sendPacket(byte[] data) {
        BluetoothGattCharacteristic characteristic = this.findCharacteristic(BleUuids.SERVICE_UUID, BleUuids.CHARACTERISTIC_FF01);
        if (characteristic == null) {
            Log.i(TAG, "BluetoothGattManager notify get characteristic failed.");
        } else {
            UUID serviceUuid = BleUuids.SERVICE_UUID;
            UUID characteristicUuid = BleUuids.CHARACTERISTIC_FF01;
            UUID descriptorId = BleUuids.DESCRIPTOR_CONFIG;
            Log.i(TAG, "getDescriptor,descriptorUuid: " + descriptorId);
            BluetoothGattCharacteristic characteristic1;
            BluetoothGattDescriptor bleDescriptor;
            characteristic1 = this.findCharacteristic(serviceUuid, characteristicUuid);
            if (characteristic1 != null) {
                bleDescriptor = characteristic1.getDescriptor(descriptorId);
            } else {
                bleDescriptor = null;
            }

            if (bleDescriptor != null) {
                // setCharacteristicNotification only routes notifications to the app. The device
                // starts sending them after the descriptor writes that follow.
                gatt.setCharacteristicNotification(characteristic, true);

                BluetoothGattDescriptor cloneDescriptor = new BluetoothGattDescriptor(bleDescriptor.getUuid(), bleDescriptor.getPermissions());
                bleDescriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                // Descriptor writes go through gattQueue rather than straight to gatt, because the
                // stack accepts only one outstanding operation at a time.
                gattQueue.enqueueDescriptorWrite(gatt, bleDescriptor, BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                bleDescriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                gattQueue.enqueueDescriptorWrite(gatt, bleDescriptor, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                gattQueue.execute();
            }
        }

        // The length field holds data.length. An empty array, as the set*Callback methods and
        // release() pass, still yields a frame with length 0 and the CRC of no bytes.
        byte[] sl = BleUtils.shortToBytes(data.length);
        byte[] standardKeyBytes = BleUtils.intToBytes(896963873);
        Log.i(TAG, "standardKey: " + BleUtils.bytesToHex(standardKeyBytes));
        // The CRC covers only the data bytes, not the start byte, the type byte or the length; its
        // result is narrowed to int before being split into bytes.
        byte[] crcKeyBytes = BleUtils.intToBytes((int)Checksum.calculateCrc(data, data.length));
        Log.i(TAG, "crckey: " + BleUtils.bytesToHex(crcKeyBytes));

        // frame: 0xA5, 0x01, length, data, crc, 0x5A
        ArrayList<Byte> toSendByte = new ArrayList();
        // -91 as a signed byte is 0xA5, the start marker; 90 at the end is 0x5A, the end marker.
        toSendByte.add(Byte.valueOf((byte)-91));
        toSendByte.add(Byte.valueOf((byte)1));
        byte[] bytes = sl;
        int count = sl.length;

        int index;
        byte value;
        for(index = 0; index < count; ++index) {
            value = bytes[index];
            toSendByte.add(Byte.valueOf(value));
        }

        bytes = data;
        count = data.length;

        for(index = 0; index < count; ++index) {
            value = bytes[index];
            toSendByte.add(Byte.valueOf(value));
        }

        bytes = crcKeyBytes;
        count = crcKeyBytes.length;

        for(index = 0; index < count; ++index) {
            value = bytes[index];
            toSendByte.add(Byte.valueOf(value));
        }

        toSendByte.add(Byte.valueOf((byte)90));
        byte[] toSendBytesData = BleUtils.toByteArray(toSendByte);
        // Without a connection, or without FF02, the built frame is dropped silently; it is not
        // kept for a later retry.
        characteristic = this.findCharacteristic(BleUuids.SERVICE_UUID, BleUuids.CHARACTERISTIC_FF02);
        if (characteristic != null) {
            characteristic.setValue(toSendBytesData);
            this.gattQueue.enqueueCharacteristicWrite(this.gatt, characteristic);
            this.gattQueue.execute();
        }
    }

    /**
     * Receives scan lifecycle events and, on each accepted result, the full current device list.
     */
    public interface ScanListener {
        void onDevicesFound(List<LanlavoDevice> devices);
        void onScanStarted();
        void onScanStopped();
    }

    /**
     * Called from release(), at most once for each registration.
     */
    public interface DisconnectCallback {
        void onCleared();
    }

    public interface WifiListCallback {
        void onWifiListReceived(List<WiFiInfo> wifiList);
    }

    public interface NotifyCallback {
        void onTextNotify(String text);
    }

    /**
     * onPrinterReady follows status code 1; onPrinterError carries any other code with its
     * message.
     */
    public interface PrintCallback {
        void onPrinterReady();
        void onPrinterError(int code, String msg);
    }

    public interface SuccessCallback {
        void onSuccess();
    }

    /**
     * Driven by onStatusCode with device-reported codes 0, 1 and 2; this is separate from the GATT
     * link states sent to BleCallback.
     */
    public interface ConnectionStateCallback {
        void onConnected();
        void onConnecting();
        void onDisconnect();
    }

    public interface DataCallback {
        void onData(String type, String value);
    }

    /**
     * Receives GATT link events for the device passed to connect(). onServicesReady can fire once
     * per matched service, and onDisconnected can arrive twice for one drop.
     */
    public interface BleCallback {
        void onServicesReady();
        void onConnecting2(BluetoothDevice device);
        void onCharacteristicData(BluetoothDevice device, String type, String value);
        void onDisconnecting(BluetoothDevice device);
        void onDisconnected(BluetoothDevice device);
    }

    /**
     * isSupported reflects only the BLE hardware feature, not whether the adapter is present or
     * enabled; msg is always empty.
     */
    public interface BluetoothCheckCallback {
        void onCheckResult(boolean isSupported, String msg);
    }
}
