/*
 * Exposes Bluetooth LE printer operations as static calls. Each call hands a callback to the
 * LanlavoBleManager singleton, and that callback passes the manager's events on to the SDK's
 * listener types. Most calls pass the ApiBase activation gate first. configEthernet,
 * getEthernetConnStatus, disconnBLE, setDevBluetoothTurnOff and setOnDevServerConnListener skip
 * it. configEthernet chains two registrations: it waits for the Ethernet connection state, and
 * only inside onConnected does it install the server-connection adapter, so configuration success
 * arrives after both steps.
 */
package com.lanlavo.sdk.client;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.util.Log;

import app.printer.bluetooth.LanlavoBleManager;
import app.printer.protocol.BleUtils;

import com.lanlavo.sdk.client.callback.bluetoothstatus.OnBluetoothTurnOffListener;
import com.lanlavo.sdk.client.callback.comm.OnInitStatusListener;
import com.lanlavo.sdk.client.callback.ethernet.OnEthernetConfigureListener;
import com.lanlavo.sdk.client.callback.ethernet.OnEthernetConnListener;
import com.lanlavo.sdk.client.callback.mmbox.OnDevServerConnListener;
import com.lanlavo.sdk.client.callback.printer.OnDevConnStatusListener;
import com.lanlavo.sdk.client.callback.printer.OnDevFoundListener;
import com.lanlavo.sdk.client.callback.wifi.OnWiFiConfigureListener;
import com.lanlavo.sdk.client.callback.wifi.OnWiFiScannedListener;
import com.lanlavo.sdk.device.DeviceInfo;
import com.lanlavo.sdk.device.LanlavoDevice;

import java.util.List;

/**
 * Static facade over the LanlavoBleManager singleton. Results arrive only through the listeners
 * passed in. Methods that call clientCheckFailed() return without calling their listener when the
 * check fails.
 */
public class BleApi extends ApiBase {

    private static final String TAG = BleUtils.getLogTag(BleApi.class);

    /**
     * Null-checking forwarders used by the lambdas in initBLE and getWiFiList, so callers may pass
     * a null listener.
     */
    private static void notifyInitStatus(OnInitStatusListener l, boolean result, String errMsg) {
        if (null != l) {
            l.initStatus(result, errMsg);
        }
    }

    private static void notifyWiFiListScanned(OnWiFiScannedListener l, List list) {
        if (null != l) {
            l.onWiFiListScanned(list);
        }
    }

    /**
     * Registers a connection-state callback through getEthernetConnStatus. onConnecting is
     * ignored, and onDisconnect reports failure code 1. onConnected installs the server-connection
     * adapter, whose onCleared event ends up as onConfigureSuccess.
     */
    public static void configEthernet(final OnEthernetConfigureListener configureListener) {
        getEthernetConnStatus(new OnEthernetConnListener() {

            @Override
            public void onConnecting() {
            }

            @Override
            public void onConnected() {
                Log.i(TAG, "getEthernetConnStatus onConnected");
                // Installed from within onConnected, so each Ethernet connect event registers a
                // fresh server-connection callback wrapping the same configureListener.
                setOnDevServerConnListener(new OnDevServerConnListener() {
                    @Override
                    public void onConnected() {
                        if (configureListener != null) {
                            Log.i(TAG, "setOnDevServerConnListener onConnected");
                            configureListener.onConfigureSuccess();
                        }
                    }

                    @Override
                    public void onConnectTimeout() {
                        if (configureListener != null) {
                            Log.i(TAG, "setOnDevServerConnListener onConnected");
                            configureListener.onConfigureTimeout();
                        }
                    }
                });
            }

            @Override
            public void onDisconnect() {
                if (configureListener != null) {
                    configureListener.onConfigureFailed(1, "Ethernet-Port no connected");
                }
            }
        });
    }

    /**
     * Hands the network name and password to sendCommand. The manager's onPrinterReady becomes
     * configuration success, and onPrinterError passes its code and message through unchanged.
     */
    public static void configWiFi(String wifiName, String password, final OnWiFiConfigureListener configureListener) {
        if (clientCheckFailed()) {
            return;
        }
        LanlavoBleManager.getInstance().sendCommand(wifiName, password, new LanlavoBleManager.PrintCallback() {
            @Override
            public void onPrinterReady() {
                if (configureListener != null) {
                    configureListener.onConfigureSuccess();
                }
            }

            @Override
            public void onPrinterError(int i, String err) {
                if (configureListener != null) {
                    configureListener.onConfigureFailed(i, err);
                }
            }
        });
    }

    /**
     * lanlavoDevice must be non-null because getBtDevice() is read before connecting. Only
     * success reaches the listener; connecting, data and disconnect events are only logged.
     */
    public static void connBLE(Context context, final LanlavoDevice lanlavoDevice, final OnDevConnStatusListener listener) {
        if (clientCheckFailed()) {
            return;
        }
        LanlavoBleManager.getInstance().connect(context, lanlavoDevice.getBtDevice(), new LanlavoBleManager.BleCallback() {
            // Builds the DeviceInfo reported on success from three values: the device's name with
            // the fixed model string "X2", the serial number delivered by the notify callback, and
            // 1 as the second argument of onDevConnSuccess.
            private void notifyConnected(LanlavoDevice lanlavoDevice, OnDevConnStatusListener listener, String deviceSN) {
                DeviceInfo deviceinfo = new DeviceInfo(lanlavoDevice.getName(),"X2");
                deviceinfo.setDevSN(deviceSN);
                if (null != listener) {
                    listener.onDevConnSuccess(deviceinfo, 1);
                }
            }

            @Override
            public void onServicesReady() {
                Log.w(TAG, "BLE onWaitingMessage");
                // Success reaches the listener only after services are ready and the manager then
                // delivers a serial number through the notify callback. The lambda captures the
                // lanlavoDevice and listener given to connBLE.
                LanlavoBleManager.getInstance().setNotifyCallback(deviceSN -> notifyConnected(lanlavoDevice,listener,deviceSN));


            }

            @Override
            public void onConnecting2(BluetoothDevice device) {
                Log.w(TAG, "BLE onConnecting");
            }

            @Override
            public void onCharacteristicData(BluetoothDevice device, String value, String uuid) {
                Log.w(TAG, "BLE onConnected");
            }


            @Override
            public void onDisconnecting(BluetoothDevice device) {
                Log.w(TAG, "BLE onDisconnecting");
            }



            @Override
            public void onDisconnected(BluetoothDevice device) {
                Log.w(TAG, "BLE onDisconnected");
            }
        });
    }

    public static void disconnBLE() {
        LanlavoBleManager.getInstance().disconnect();
    }

    /**
     * Passes each manager connection-state event one-to-one to the matching listener method,
     * skipping it when the listener is null. configEthernet also goes through here to register its
     * own adapter.
     */
    public static void getEthernetConnStatus(final OnEthernetConnListener connListener) {
        LanlavoBleManager.getInstance().setConnectionStateCallback(new LanlavoBleManager.ConnectionStateCallback() {
            @Override
            public void onConnecting() {
                if (null != connListener) {
                    connListener.onConnecting();
                }
            }

            @Override
            public void onConnected() {
                if (null != connListener) {
                    connListener.onConnected();
                }
            }

            @Override
            public void onDisconnect() {
                if (null != connListener) {
                    connListener.onDisconnect();
                }
            }
        });
    }

    /**
     * Does not start a scan itself. It only registers a callback, so the list reaches the listener
     * whenever the manager invokes the callback set with setWifiListCallback.
     */
    public static void getWiFiList(OnWiFiScannedListener listener) {
        if (clientCheckFailed()) {
            return;
        }
        final OnWiFiScannedListener l = listener;
        LanlavoBleManager.getInstance().setWifiListCallback(wifiList -> notifyWiFiListScanned(l, wifiList));
    }

    public static void initBLE(final Context context, final OnInitStatusListener listener) {
        // The early failure report and return happen only when a listener is supplied. With a null
        // listener, execution continues to checkBluetooth.
        if (clientCheckFailed() && null != listener) {
            listener.initStatus(false, "client check failed!!!");
            return;
        }
        // checkBluetooth's success flag and message are forwarded through notifyInitStatus, which
        // tolerates a null listener.
        LanlavoBleManager.getInstance().checkBluetooth(context, (success, msg) -> notifyInitStatus(listener, success, msg));

    }


    public static void searchBLE(final OnDevFoundListener listener) {
        if (clientCheckFailed()) {
            return;
        }
        // Starts a scan with true as its argument. Start and stop events are ignored, and each
        // list passed to onDevicesFound goes straight to the listener.
        LanlavoBleManager.getInstance().scan(true, new LanlavoBleManager.ScanListener() {
            @Override
            public void onScanStarted() {
            }

            @Override
            public void onScanStopped() {
            }

            @Override
            public void onDevicesFound(List<LanlavoDevice> deviceList) {
                if (null != listener) {
                    listener.onDevFound(deviceList);
                }
            }
        });
    }

    /**
     * Passes the manager's success callback on to the turn-off listener's onSuccess, skipping it
     * when the listener is null.
     */
    public static void setDevBluetoothTurnOff(final OnBluetoothTurnOffListener turnOffListener) {
        LanlavoBleManager.getInstance().setSuccessCallback(new LanlavoBleManager.SuccessCallback() {
            @Override
            public void onSuccess() {
                if(turnOffListener != null){
                    turnOffListener.onSuccess();
                }
            }
        });
    }

    /**
     * Delivers the manager's onCleared disconnect event to serverListener as onConnected.
     * configEthernet relies on this to learn that the device reached its server.
     */
    public static void setOnDevServerConnListener(final OnDevServerConnListener serverListener) {
        LanlavoBleManager.getInstance().setDisconnectCallback(new LanlavoBleManager.DisconnectCallback() {
            @Override
            public void onCleared() {
                if (null != serverListener) {
                    serverListener.onConnected();
                }
            }
        });
    }
}
