/*
 * Exposes classic Bluetooth printer operations as static calls on the BluetoothPrinter2 singleton:
 * pairing queries, connection, discovery, printing, device settings and firmware updates. Most
 * methods first pass the ApiBase activation gate. When it fails they return false or null, or
 * simply return without calling the listener. Listeners are stored on the singleton through
 * setters such as setDevListener before the action that fires them, so connBT and searchBT set the
 * listener and then start connecting or discovery. Connecting by address resolves the address
 * against the adapter's bonded devices, so only paired devices can be reached that way.
 */
package com.lanlavo.sdk.client;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import app.bluetooth.printer.BluetoothPrinter2;
import app.printer.protocol.BleUtils;

import com.lanlavo.sdk.util.HttpLogger;
import com.lanlavo.sdk.client.callback.partition.OnPartitionListener;
import com.lanlavo.sdk.client.callback.printer.OnBTStatusChangedListener;
import com.lanlavo.sdk.client.callback.printer.OnDevConnStatusChangedListener;
import com.lanlavo.sdk.client.callback.printer.OnDevConnStatusListener;
import com.lanlavo.sdk.client.callback.printer.OnDevDataReceivedListener;
import com.lanlavo.sdk.client.callback.printer.OnDevFoundListener;
import com.lanlavo.sdk.client.callback.printer.OnDevNewFirmwareCheckListener;
import com.lanlavo.sdk.client.callback.printer.OnDevNewFirmwareUpdateListener;
import com.lanlavo.sdk.client.callback.printer.OnDevPrintStatusListener;
import com.lanlavo.sdk.client.callback.printer.OnDevStatusListener;
import com.lanlavo.sdk.device.DeviceInfo;
import com.lanlavo.sdk.device.LanlavoDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 蓝牙打印
 */
public class BluetoothApi extends ApiBase {

    private static final String TAG = BleUtils.getLogTag(BluetoothApi.class);

    /**
     * Logs the request through HttpLogger, then asks the singleton to check firmware for the
     * address and report to the listener.
     */
    public static void addOnNewFirmwareListener(String addr, OnDevNewFirmwareCheckListener listener) {
        if (clientCheckFailed()) {
            Log.e("error", "clientCheckFailed");
            return;
        }
        HttpLogger.logDebug("addOnNewFirmwareListener");
        BluetoothPrinter2.getInstance().checkFirmware(addr, listener);
    }

    /**
     * Returns false when the gate fails or the device is null. Otherwise it asks the singleton
     * whether the device's address is bonded.
     */
    public static boolean checkIfAddressInBondedList(LanlavoDevice device) {
        if (clientCheckFailed()) {
            return false;
        }
        return device != null && BluetoothPrinter2.getInstance().isBonded(device.getAddress());
    }

    public static boolean checkIfAddressInBondedList(String addr) {
        if (clientCheckFailed()) {
            return false;
        }
        return BluetoothPrinter2.getInstance().isBonded(addr);
    }

    public static void connBT(BluetoothDevice btDev, final int timeout, final OnDevConnStatusListener listener) {
        if (clientCheckFailed()) {
            return;
        }
        // The int timeout is multiplied by 1000 before it is set, so 10 becomes 10000. The String
        // overload taking a long passes its value unchanged. The gate runs here and again in the
        // delegated overload.
        BluetoothPrinter2.getInstance().setConnectTimeout((long) (timeout * 1000));
        connBT(btDev, listener);
    }

    public static void connBT(BluetoothDevice btDev, OnDevConnStatusListener listener) {
        if (clientCheckFailed()) {
            return;
        }
        // A null device is ignored without any callback: no listener is stored and onDevConnFailed
        // is not called.
        if (btDev != null) {
            BluetoothPrinter2.getInstance().setDevListener(listener);
            BluetoothPrinter2.getInstance().connectDevice(btDev);
        }
    }

    public static void connBT(String addr, long timeout, OnDevConnStatusListener listener) {
        if (clientCheckFailed()) {
            return;
        }
        BluetoothPrinter2.getInstance().setConnectTimeout(timeout);
        connBT(addr, listener);
    }

    public static void connBT(String addr, OnDevConnStatusListener listener) {
        if (clientCheckFailed()) {
            return;
        }
        // The loop does not break, so if several bonded entries matched the address, the last one
        // would be used.
        List<BluetoothDevice> deviceList = getBondedList();
        BluetoothDevice device = null;
        for (int i = 0; i < deviceList.size(); i++) {
            BluetoothDevice btDev = deviceList.get(i);
            if (TextUtils.equals(addr, btDev.getAddress())) {
                device = btDev;
            }
        }
        if (null != device) {
            BluetoothPrinter2.getInstance().setDevListener(listener);
            BluetoothPrinter2.getInstance().connectDevice(device);
        } else {
            if (null != listener) {
                listener.onDevConnFailed(null, -9999, "Device not bonded");
            }
        }
    }

    /**
     * Connects by address through the int-timeout connBT overload, so the timeout is multiplied by
     * 1000. If no bonded device matches, it disconnects any current connection before reporting
     * -9999.
     */
    public static void connBondedBT(final String addr, final int timeout, final OnDevConnStatusListener listener) {
        if (clientCheckFailed()) {
            return;
        }
        boolean found = false;
        List<BluetoothDevice> bondedList = getBondedList();
        if (bondedList != null) {
            for (int i = 0; i < bondedList.size(); i++) {
                BluetoothDevice bluetoothDevice = bondedList.get(i);
                if (TextUtils.equals(addr, bluetoothDevice.getAddress())) {
                    found = true;
                    connBT(bondedList.get(i), timeout, listener);
                }
            }
        }
        if (!found) {
            disconnBT();
            if (null != listener) {
                listener.onDevConnFailed(null, -9999, "Device not bonded");
            }

        }
    }

    /**
     * Passes true to disconnect. initBT makes the same call, and connBondedBT does so when no
     * bonded match is found.
     */
    public static void disconnBT() {
        if (clientCheckFailed()) {
            return;
        }
        BluetoothPrinter2.getInstance().disconnect(true);
    }

    /**
     * Only installs the data listener on the singleton. Readings reach the caller through that
     * listener whenever the singleton delivers them.
     */
    public static void getBatteryLevel(OnDevDataReceivedListener dataListener) {
        if (clientCheckFailed()) {
            return;
        }
        BluetoothPrinter2.getInstance().setDataReceivedListener(dataListener);
    }

    public static BluetoothAdapter getBluetoothAdapter() {
        return BluetoothPrinter2.getInstance().getBluetoothAdapter();
    }

    /**
     * Returns null when the gate fails. Otherwise it returns a new ArrayList copy of the adapter's
     * bonded set so that connBT and connBondedBT can index it.
     */
    public static List<BluetoothDevice> getBondedList() {
        if (clientCheckFailed()) {
            return null;
        }
        BluetoothAdapter adapter = BluetoothPrinter2.getInstance().getBluetoothAdapter();
        Set<BluetoothDevice> pairedDevices = adapter.getBondedDevices();
        return new ArrayList<>(pairedDevices);
    }

    public static BluetoothDevice getCurrentBTDevice() {
        if (clientCheckFailed()) {
            return null;
        }
        return BluetoothPrinter2.getInstance().getConnectedDevice();
    }

    /**
     * Returns "" rather than null when no device is connected. This includes a failed gate,
     * because getCurrentBTDevice then returns null.
     */
    public static String getCurrentBTDeviceAddress() {
        if (null != getCurrentBTDevice()) {
            return getCurrentBTDevice().getAddress();
        } else {
            return "";
        }
    }

    /**
     * Returns device info only when a current device exists and isConnected reports true; in every
     * other case it returns null.
     */
    public static DeviceInfo getCurrentDeviceInfo() {
        if (clientCheckFailed()) {
            return null;
        }
        if (null != getCurrentBTDevice() && isConnect()) {
            return BluetoothPrinter2.getInstance().getDeviceInfo();
        }
        return null;
    }

    /**
     * Not gated. Wraps the adapter's remote device for the address in a LanlavoDevice, with 0 as
     * the second constructor argument.
     */
    public static LanlavoDevice getRemoteDevice(String address) {
        BluetoothDevice device = BluetoothPrinter2.getInstance().getBluetoothAdapter().getRemoteDevice(address);
        LanlavoDevice lanlavoDevice = null;
        if (device != null) {
            lanlavoDevice = new LanlavoDevice(device, 0);
        }
        return lanlavoDevice;
    }


    public static boolean initBT() {
        if (clientCheckFailed()) {
            return false;
        }
        // Disconnects first, so initialization starts with no connection, then reports whether an
        // adapter is available.
        BluetoothPrinter2.getInstance().disconnect(true);
        return getBluetoothAdapter() != null;
    }

    public static boolean isConnect() {
        return BluetoothPrinter2.getInstance().isConnected();
    }

    public static boolean isConnect(String addr) {
        return BluetoothPrinter2.getInstance().isConnectedTo(addr);
    }

    public static void printImg(Bitmap bm, OnDevPrintStatusListener dataListener) {
        // Default printMode is 1 for both printImg and printTxt. printImg goes through
        // printBitmapMode2 and printTxt through printBitmapMode3.
        printImg(bm, dataListener, 1);
    }

    public static void printImg(Bitmap bm, OnDevPrintStatusListener dataListener, int printMode) {
        if (clientCheckFailed()) {
            return;
        }
        BluetoothPrinter2.getInstance().printBitmapMode2(bm, dataListener, printMode);
    }

    public static void printPartitive(Context context, int nPrinIndex, OnPartitionListener listener, int printMode) {
        if (clientCheckFailed()) {
            return;
        }
        // Both external-storage permissions are required. If the check fails, the listener gets
        // onPermissionDenied with code -1 and nothing is printed.
        if (!BleUtils.hasPermissions(context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
            if (listener != null) {
                listener.onPermissionDenied("Permission Denied: \nWRITE_EXTERNAL_STORAGE or READ_EXTERNAL_STORAGE", -1);
            }
            return;
        }
        BluetoothPrinter2.getInstance().printPartitions(nPrinIndex, listener, printMode);
    }

    public static void printTxt(Bitmap bitmap, OnDevPrintStatusListener listener) {
        printTxt(bitmap, listener, 1);
    }

    public static void printTxt(Bitmap bitmap, OnDevPrintStatusListener listener, int printMode) {
        if (clientCheckFailed()) {
            return;
        }
        BluetoothPrinter2.getInstance().printBitmapMode3(bitmap, listener, printMode);
    }

    public static void registerBT(Context context) {
        BluetoothPrinter2.getInstance().registerBluetooth(context);
    }

    public static void searchBT(OnDevFoundListener listener) {
        if (clientCheckFailed()) {
            return;
        }
        // Sets the found-device listener before starting discovery with 15000. The overload below
        // multiplies its seconds by 1000, so 20 becomes 20000.
        BluetoothPrinter2.getInstance().setDevListener(listener);
        BluetoothPrinter2.getInstance().startDiscovery(15000L);
    }

    public static void searchBT(OnDevFoundListener listener, int timeoutSec) {
        if (clientCheckFailed()) {
            return;
        }
        BluetoothPrinter2.getInstance().setDevListener(listener);
        BluetoothPrinter2.getInstance().startDiscovery((long) (timeoutSec * 1000));
    }

    public static void selfTest() {
        if (clientCheckFailed()) {
            return;
        }
        BluetoothPrinter2.getInstance().sendReset();
    }

    public static void sendDensity(int density) {
        if (clientCheckFailed()) {
            return;
        }
        BluetoothPrinter2.getInstance().setDensity(density);
    }

    public static void sendFeedLine(int line) {
        // Not gated, unlike the neighbouring density and shutdown settings.
        BluetoothPrinter2.getInstance().sendFeedLines(line);
    }

    public static void setAutoConnect(boolean enabled) {
        if (clientCheckFailed()) {
            return;
        }
        BluetoothPrinter2.getInstance().setAutoConnect(enabled);
    }

    public static void setOnBTStatusChangedListener(OnBTStatusChangedListener listener) {
        if (clientCheckFailed()) {
            return;
        }
        BluetoothPrinter2.getInstance().setBtStatusListener(listener);
    }

    public static void setOnDevConnStatusChangedListener(OnDevConnStatusChangedListener listener) {
        if (clientCheckFailed()) {
            return;
        }
        BluetoothPrinter2.getInstance().setConnStatusChangedListener(listener);
    }

    public static void setOnDevStatusChangedListener(OnDevStatusListener listener) {
        if (clientCheckFailed()) {
            return;
        }
        BluetoothPrinter2.getInstance().setStatusListener(listener);
    }

    public static void setShutdownTime(int seconds) {
        if (clientCheckFailed()) {
            return;
        }
        BluetoothPrinter2.getInstance().setShutdownTime(seconds);
    }

    /**
     * Not gated. Removes the bond of every device in the adapter's paired set, whichever SDK or
     * app paired it.
     */
    public static void unbindBT() {
        BluetoothAdapter adapter = BluetoothPrinter2.getInstance().getBluetoothAdapter();
        Set<BluetoothDevice> pairedDevices = adapter.getBondedDevices();
        List<BluetoothDevice> list = new ArrayList<>(pairedDevices);
        for (int i = 0; i < list.size(); i++) {
            BluetoothPrinter2.getInstance().removeBond(list.get(i));
        }
    }

    public static void unregisterBT(Context context) {
        BluetoothPrinter2.getInstance().unregisterBluetooth(context);
    }

    public static void updateNewFirmware(String addr, OnDevNewFirmwareUpdateListener listener) {
        // Logs before the gate, so the debug entry is written even when the gate fails. 0 is
        // passed through to updateFirmwareFromDir.
        HttpLogger.logDebug("updateNewFirmware");
        if (clientCheckFailed()) {
            return;
        }
        BluetoothPrinter2.getInstance().updateFirmwareFromDir(addr, 0, listener);
    }

    public static void updateNewFirmwareFile(String os, OnDevNewFirmwareUpdateListener listener) {
        if (clientCheckFailed()) {
            return;
        }
        // Passes the os string and 0 to updateFirmware, and the singleton reports the outcome to
        // the listener.
        BluetoothPrinter2.getInstance().updateFirmware(os, 0, listener);
    }
}
