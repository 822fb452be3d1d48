/*
 * Runs a Bluetooth serial printer connection as one shared instance. It scans for devices whose
 * names pass the inherited name filter, then connects and pairs through a ConnectThread and
 * exchanges framed packets over a SocketThread. Replies arrive as messages on a main-looper
 * Handler, whose switch routes each frame by its second byte to a handler that fills the shared
 * DeviceInfo, updates the idle flag or advances a queue. Outgoing data goes through splitPackets
 * and buildPacket, and pendingData holds packets or image bytes that wait for the printer to
 * become free or to acknowledge a firmware chunk. Print jobs run on a cached thread pool and
 * report back by posting to the same Handler, while the connect timeout runs on a Timer thread and
 * firmware downloads run on a plain Thread.
 */
package app.bluetooth.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import app.printer.checksum.Checksum;
import bluetooth.socket.ConnectThread;
import bluetooth.socket.SocketThread;
import app.print.sender.DataSender;
import app.device.filter.DeviceNameFilter;
import app.image.algorithm.BitmapAlgorithms;
import app.image.algorithm.ImageEncoder;
import app.print.image.BitmapPrinter;
import app.image.util.BitmapUtils;
import app.image.util.PrinterConfig;
import printer.model.PrinterModel;
import app.printer.protocol.BleUtils;
import app.printer.protocol.PacketBuffer;
import app.printer.protocol.PrinterCodec;
import com.lanlavo.sdk.api.entity.base.BaseRespEntity;
import com.lanlavo.sdk.api.entity.model.m.DeviceRequest;
import com.lanlavo.sdk.api.entity.model.m.GetFirmwareRequest;
import com.lanlavo.sdk.api.entity.model.m.GetFirmwareResponse;
import com.lanlavo.sdk.callback.ApiCallback;
import com.lanlavo.sdk.callback.BinaryCallback;
import com.lanlavo.sdk.client.callback.device.OnDevListener;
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
import com.lanlavo.sdk.network.ApiClient;
import com.lanlavo.sdk.util.FileUtils;
import com.lanlavo.sdk.util.HttpLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Extends DeviceNameFilter, whose deviceNames list and listener field (the found-device callback)
 * are used below without being declared in this class.
 */
public class BluetoothPrinter2 extends DeviceNameFilter {

    /**
     * Set by updateFirmware to a FirmwareListenerCallback. The firmware acknowledgement handler
     * casts it back to reach the listener, so that implementation is the one stored here.
     */
    private FirmwareUpdateCallback firmwareUpdateCallback;
    /**
     * When true, onDeviceFound drops any device whose address string starts with C0.
     */
    private boolean filterC0;

    /**
     * Has no methods. It only carries the firmware listener, through FirmwareListenerCallback.
     */
    public interface FirmwareUpdateCallback {
    }

    private static class FirmwareListenerCallback implements FirmwareUpdateCallback {
        final OnDevNewFirmwareUpdateListener listener;

        FirmwareListenerCallback(OnDevNewFirmwareUpdateListener listener) {
            this.listener = listener;
        }
    }

    private BluetoothPrinter2() {
        new ArrayList<>();
    }

    /**
     * Holder idiom: INSTANCE is built the first time getInstance touches this class. Class
     * initialisation is thread-safe under JVM rules, so creation does not depend on the
     * synchronized keyword.
     */
    private static class InstanceHolder {
        private static final BluetoothPrinter2 INSTANCE = new BluetoothPrinter2();
    }

    public static synchronized BluetoothPrinter2 getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Filled lazily from BluetoothAdapter.getDefaultAdapter by getBluetoothAdapter. Read it
     * through that getter, which still returns null on hardware without Bluetooth.
     */
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Set from message 65 or 66. disconnect closes the socket but keeps the reference, so
     * getConnectedDevice keeps returning its remote device afterwards and isConnected relies on
     * the connected flag instead.
     */
    private BluetoothSocket bluetoothSocket;
    /**
     * Created per connection by createDeviceInfo. The reply handlers below write into it without a
     * null check, so replies are expected only after createDeviceInfo has succeeded.
     */
    DeviceInfo deviceInfo;
    private BluetoothStateReceiver stateReceiver;
    private OnBTStatusChangedListener btStatusListener;
    private ConnectThread connectThread;
    private SocketThread socketThread;
    OnDevConnStatusListener connStatusListener;
    OnDevConnStatusChangedListener connStatusChangedListener;
    private OnDevDataReceivedListener dataListener;
    private OnDevPrintStatusListener printStatusListener;
    private long discoveryStartTime;
    private long discoveryEndTime;
    OnDevStatusListener statusListener;
    /**
     * Raised by createDeviceInfo and by ACL_CONNECTED, and cleared by disconnect and
     * onDeviceDisconnected. isConnected also clears it whenever no socket is held.
     */
    private boolean connected = false;
    /**
     * Set to the argument of each disconnect call and cleared again on ACL_CONNECTED.
     * checkReconnect resends the key only while it is false.
     */
    private boolean manualDisconnect = false;
    /**
     * Volatile because print loops on executor threads read it while reply handlers on the main
     * thread write it. While it is false, new image data goes into pendingData instead of to the
     * socket. Status bit 0x04 and setBusy(true) clear it; status 0, a frame with second byte 26
     * and setBusy(false) set it.
     */
    private volatile boolean idle = true;
    /**
     * Synchronized list shared by the main thread and executor threads, with the head as the next
     * item to go out. It holds framed packets from sendCommand and updateFirmware, and also raw
     * image bytes queued while busy, which onFeedLine later frames through sendBytes.
     */
    private final List<byte[]> pendingData = Collections.synchronizedList(new ArrayList<byte[]>());

    private static final String TAG = BleUtils.getLogTag(BluetoothPrinter2.class);
    private ExecutorService executor;
    private ArrayList<LanlavoDevice> foundDevices = null;
    /**
     * One Timer serves every connect timeout. Each connectDevice schedules a fresh
     * ConnectTimeoutTask because a cancelled TimerTask cannot be scheduled again.
     */
    private Timer timer = new Timer();
    /**
     * Milliseconds before ConnectTimeoutTask fires. The default of 10000 gives 10 s unless
     * setConnectTimeout changes it before connectDevice.
     */
    private long connectTimeout = 10000;
    ConnectTimeoutTask connectTimeoutTask;

    /**
     * Compared against 10 in onRetryResponse and reset to 0 there once the follow-up commands are
     * sent.
     */
    int retryCount = 0;
    private boolean autoConnect = false;   // 默认false
    /**
     * -1 before any connect. 2 after a connect from an unconnected state or after an ACL drop. 3
     * when connectDevice runs over a live link. 4 after the printer asks to disconnect. Values 3
     * and 4 keep the next ACL_DISCONNECTED from reporting a disconnection.
     */
    private int connectState = -1;
    private OnDevNewFirmwareCheckListener firmwareCheckListener;

    /**
     * Bound to the main looper, so every message and every posted Runnable below runs on the UI
     * thread, whatever thread sent it. Returning false from this callback also lets
     * Handler.handleMessage run, which does nothing here.
     */
    final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            HttpLogger.logDebug("Handler MESSAGE");
            switch (msg.what) {
                // Sent by canSend when data is null. The link is torn down before the failure is
                // reported.
                case 49://断开连接
                    disconnect(true);
                    if (printStatusListener != null) {
                        printStatusListener.onDevDataSendFailed(-10, "No data to printer");
                    }
                    break;
                // Message 50 carries the received bytes in its Bundle under "recv". Frames shorter
                // than two bytes are dropped because the second byte selects the handler.
                case 50: //读取到数据
                    byte[] data = msg.getData().getByteArray("recv");
                    if (data == null || data.length < 2)
                        break;
                    String text = BleUtils.bytesToHex(data);
                    // The tests below are independent, and their command values all differ, so at
                    // most one handler runs per frame. -128 is how the unsigned byte 0x80 reads in
                    // Java.
                    if (data[1] == 24) {
                        onCrcKeyResponse(data);
                    }
                    if (data[1] == 2) {
                        onPrinterUpdateResponse(data);
                    }
                    if (data[1] == 5) {
                        onVersionResponse(data);
                    }
                    if (data[1] == 13) {
                        onStatusResponse(data);
                    }
                    if (data[1] == 11) {
                        onSnResponse(data);
                    }
                    if (data[1] == 26) {
                        onFeedLine();
                    }
                    if (data[1] == 32) {
                        onPowerDownTimeResponse(data);
                    }
                    if (data[1] == 17) {
                        onBatteryResponse(data);
                    }
                    if (data[1] == 49) {
                        onDevTypeResponse(data);
                    }
                    if (data[1] == 46) {
                        onCountryResponse(data);
                    }
                    if (data[1] == -128) {
                        onBtVersionResponse(data);
                    }
                    if (data[1] == 47) {
                        onDisconnectByUser();
                    }
                    if (data[1] == 55) {
                        onRetryResponse(data);
                    }
                    break;
                // Message 65 only records the socket. Message 66 also drives pairing.
                case 65://SOCKET连接
                    bluetoothSocket = (BluetoothSocket) msg.obj;
                    String s1 = "bluetoothSocket = " + bluetoothSocket;
                    break;
                case 66:
                    bluetoothSocket = (BluetoothSocket) msg.obj;
                    Log.i(TAG, "SEND SOCKET --> bluetoothSocket = " + bluetoothSocket);
                    BluetoothDevice remoteDevice = getConnectedDevice();
                    Log.i(TAG, "CONNECTING --> remoteDevice = " + remoteDevice);
                    // The bond state decides the next step. An unbonded device starts pairing
                    // through the hidden createBond found by reflection, a bonding device waits
                    // for the bond broadcast, and a bonded one goes straight to message 53.
                    final int bondState = remoteDevice.getBondState();
                    switch (bondState) {
                        case BluetoothDevice.BOND_NONE:
                            // 配对操作:点击连接设备,然后对蓝牙设备进行配对
                            boolean result = false;
                            try {
                                Class<? extends BluetoothDevice> btDeviceClass = remoteDevice.getClass();
                                @SuppressWarnings("JavaReflectionMemberAccess")
                                Method method = btDeviceClass.getMethod("createBond");
                                // The returned flag is not used. The outcome arrives later as a
                                // bond state broadcast, which sends 53 on success or 57 on
                                // failure.
                                result = (boolean) method.invoke(remoteDevice);
                            } catch (NoSuchMethodException e) {
                                e.printStackTrace();
                            } catch (InvocationTargetException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                            break;
                        case BluetoothDevice.BOND_BONDING:
                            // 正在配对
                            break;
                        case BluetoothDevice.BOND_BONDED:
                            // 完成配对
                            handler.sendEmptyMessage(53);
                            break;
                    }
                    break;
                // Reached from 66 or from the BOND_BONDED broadcast. It starts the SocketThread on
                // the stored socket, so 65 or 66 must have stored one first.
                case 53:
                    BluetoothDevice connectingDevice = getConnectedDevice();
                    Log.i(TAG, "CONNECTING --> remoteDevice = " + connectingDevice);
                    if (bluetoothSocket != null) {
                        startSocketThread(bluetoothSocket);
                    }
                    break;
                // Brand 0 starts the key exchange, and the reply with second byte 24 completes the
                // connection. Brand 1 is declared connected at once. An unknown brand (-1) does
                // nothing here.
                case 54://蓝牙连接
                    BluetoothDevice remoteDevice2 = getConnectedDevice();
                    Log.i(TAG, "CONNECTED --> remoteDevice = " + remoteDevice2);
                    if (remoteDevice2 != null) {
                        switch (getBrandType()) {
                            case 0:
                                Log.i(TAG, "CONNECTED --> LANLAVO");
                                PacketBuffer.resetPacketType();
                                // The key's reply sets the packet type that all later framing
                                // follows.
                                scheduleCrcKey();
                                break;
                            case 1:
                                Log.i(TAG, "CONNECTED --> IBANG");
                                createDeviceInfo();
                                onConnectSuccess(1);
                                break;
                        }
                    }
                    break;
                // Sent when a bond attempt falls back to BOND_NONE. The listener gets null instead
                // of the stored DeviceInfo.
                case 57:
                    if (connStatusListener != null) {
                        connStatusListener.onDevConnFailed(null, -29, "Device bonded failed");
                    }
                    break;
                // Posted when Bluetooth turns off, or when canSend finds no SocketThread or
                // ConnectThread.
                case 55:
                    disconnect(true);
                    break;
                // Posted by canSend when the adapter is missing or disabled.
                case 52:
                    disconnect(true);
                    if (printStatusListener != null) {
                        printStatusListener.onDevDataSendFailed(-11, "Bluetooth not open");
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * Types 0 and 1 each get their own hidden file name. Any other type adds only the suffix, so
     * dir "/data" with type 5 gives "/data.bin".
     */
    private String buildFirmwarePath(String baseDir, int brand) {
        String filename;
        switch (brand) {
            case 0:
                filename = "/.miaomiaoji_firmware";
                break;
            case 1:
                filename = "/.miaomiaoji_bluetooth";
                break;
            default:
                filename = "";
                break;
        }
        return baseDir + filename + ".bin";
    }

    /**
     * Picks the splitter from the current packet type, which onCrcKeyResponse sets from the
     * printer's reply. Any other type yields null.
     */
    private List<byte[]> splitPackets(byte[] data, byte cmd, int maxPackage) {
        switch (PacketBuffer.getPacketType()) {
            case 0:
                return splitNormal(data, maxPackage);
            case 1:
                return splitMark(data, cmd, maxPackage);
            default:
                return null;
        }
    }

    /**
     * Cuts data into maxPackage-sized pieces plus a shorter tail. 250 bytes with maxPackage 100
     * give pieces of 100, 100 and 50, and empty data gives an empty list.
     */
    private List<byte[]> splitNormal(byte[] data, int maxPackage) {
        List<byte[]> list = new ArrayList<>();
        int number = data.length / maxPackage;
        int i;
        for (i = 0; i < number; i++) {
            byte[] item = new byte[maxPackage];
            System.arraycopy(data, i * maxPackage, item, 0, maxPackage);
            list.add(item);
        }
        int offset = i * maxPackage;
        int remain = data.length - offset; // 剩余数据
        if (remain > 0) {
            byte[] lastOne = new byte[remain];
            System.arraycopy(data, offset, lastOne, 0, remain);
            list.add(lastOne);
        }
        return list;
    }

    /**
     * Layout for packet type 1. For command 0, which the image paths use, each printer row gets a
     * leading check byte. Then comes the same size-based cutting as splitNormal.
     */
    private List<byte[]> splitMark(byte[] data, byte cmd, int maxPackage) {
        if (cmd == 0) {
            // 每行数据前加一个校验字节
            int rowBytes = PrinterModel.getColumnBytes(getPrinterType());
            // Only whole rows are kept. With 48-byte rows, 100 bytes give 2 rows and the last 4
            // bytes are dropped.
            int count = data.length / rowBytes;
            byte[] buffer = new byte[(1 + rowBytes) * count];
            for (int i = 0; i < count; i++) {
                byte[] block = new byte[1 + rowBytes];
                System.arraycopy(data, i * rowBytes, block, 1, rowBytes);
                // block[0] is still 0 here, so the sum covers only the row bytes. The stored byte
                // is 85 plus that sum, modulo 256: a row starting {1, 2} with the rest zero sums
                // to 3 and gets check byte 88.
                byte cs = 0;
                for (byte item : block) {
                    cs += (item & 0xFF);
                }
                block[0] = (byte) (85 + cs);
                System.arraycopy(block, 0, buffer, i * block.length, block.length);
            }
            data = buffer;
        }
        // Other commands skip the row step and are cut exactly as splitNormal cuts them.
        List<byte[]> list = new ArrayList<>();
        int number = data.length / maxPackage;
        int i;
        for (i = 0; i < number; i++) {
            byte[] item = new byte[maxPackage];
            System.arraycopy(data, i * maxPackage, item, 0, maxPackage);
            list.add(item);
        }
        int offset = i * maxPackage;
        int remain = data.length - offset; // 剩余数据
        if (remain > 0) {
            byte[] lastOne = new byte[remain];
            System.arraycopy(data, offset, lastOne, 0, remain);
            list.add(lastOne);
        }
        return list;
    }

    /**
     * Frames data as one or more packets, appends them all to pendingData, then sends and removes
     * only the head of the queue. With an empty queue a one-packet command leaves at once. Items
     * already queued go out first, and extra pieces wait for later sends or acknowledgements.
     */
    private void sendCommand(byte cmd, byte[] data) {
        // Packet size follows the printer type, which is P1 while deviceInfo is null.
        int packageSize = PrinterModel.getBufferSize(getPrinterType());
        List<byte[]> list = splitPackets(data, cmd, packageSize);
        for (int m = 0; m < list.size(); m++) {
            byte[] packet = buildPacket(list, cmd, m);
            addPending(packet);
        }
        // Does nothing when no connection listener is set. Otherwise it cancels the pending
        // timeout so it cannot report a second time, tears the link down, then reports the code.
        sendData(peekPending());
        removePending();
    }

    private void notifyConnFailed(int code, String message) {
        if (connStatusListener == null)
            return;
        if (connectTimeoutTask != null)
            connectTimeoutTask.cancel();
        disconnect(true);
        connStatusListener.onDevConnFailed(deviceInfo, code, message);
    }

    /**
     * The timeout task is cancelled only when a connection listener exists. The brand or login
     * code is passed on as the second argument of onDevConnSuccess.
     */
    private void onConnectSuccess(int brand) {
        if (connStatusListener != null) {
            if (connectTimeoutTask != null) {
                connectTimeoutTask.cancel();
            }
            connStatusListener.onDevConnSuccess(deviceInfo, brand);
        }
        if (connStatusChangedListener != null) {
            connStatusChangedListener.onDevConnected();
        }
    }

    /**
     * Reply with second byte 24 completes the brand-0 handshake. Discovery stops, a fresh
     * DeviceInfo raises the connected flag, and the payload picks packet type 0 or 1; other values
     * keep the current type.
     */
    private void onCrcKeyResponse(byte[] data) {
        HttpLogger.logStep("onCrcKeyCmd");
        cancelDiscovery();
        createDeviceInfo();
        byte[] parameters = new byte[getDataLength(data)];
        readPayload(data, parameters);
        int packetType = getValue(parameters);
        if (packetType == 0) {
            PacketBuffer.setPacketType(0);
        } else if (packetType == 1) {
            PacketBuffer.setPacketType(1);
        }
        // The queries go out in this order through sendCommand, each leaving at once when nothing
        // else is queued. The list ends with command 44 carrying 0, the same command sendPrintEnd
        // uses.
        sendCommand((byte) 10, new byte[]{1});
        sendCommand((byte) 48, new byte[]{1});
        sendCommand((byte) 31, new byte[]{1});
        sendCommand((byte) 16, new byte[]{1});
        sendCommand((byte) 66, new byte[]{1});
        sendCommand((byte) 127, new byte[]{1});
        sendCommand((byte) 4, new byte[]{1});
        sendCommand((byte) 44, new byte[]{(byte) 0});
    }

    /**
     * 发送图片数据
     */
    private void sendImageBytesListLanlavo(final int copies, final List<String> paths, final OnDevPrintStatusListener listener) {
        // Runs on an executor thread. Files are read per copy, so with 2 copies and 3 paths each
        // file is read and sent twice in path order. A missing or empty file ends the whole job at
        // once, before the finish callback, file deletion and job-end command.
        HttpLogger.logStep("sendImageBytes print -1");
        for (int i = 0; i < copies; i++) {
            for (int m = 0; m < paths.size(); m++) {
                byte[] item = new byte[0];
                try {
                    item = FileUtils.readFileBytes(paths.get(m));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (item == null || item.length <= 0)
                    return;
                // 判断是否是最后一包数据,如果是,注意后续的处理
                final boolean isLastPackage = m == paths.size() - 1;
                // A failed connection check skips only this file. canSend has already posted the
                // teardown message.
                if (!canSend(item)) {
                    continue;
                }
                // While the printer is busy, the raw file bytes are queued for onFeedLine to send
                // later through sendBytes. When it is idle, the file is framed and sent now, the
                // print-end commands follow the last file, and clearing pendingData drops anything
                // queued earlier.
                if (!idle) {// is busy
                    HttpLogger.logDebug("Device BUSY p");
                    if (pendingData != null) {
                        pendingData.add(item);
                    }
                } else {// is idle
                    HttpLogger.logDebug("Device IDLE p");
                    int blockSize = PrinterModel.getBufferSize(getPrinterType());
                    List<byte[]> list = splitPackets(item, (byte) 0, blockSize);
                    for (int k = 0; k < list.size(); k++) {
                        byte[] packet = buildPacket(list, (byte) 0, k);
                        sendData(packet);
                    }
                    if (isLastPackage)
                        sendPrintEnd(0);
                    clearPending();
                }
            }
        }
        // Posted so the listener runs on the main thread. The first path is then passed to
        // FileUtils.deleteFile, and the job-end command is queued through sendCommand.
        handler.post(() -> notifyPrintFinished(listener));
        // 删除文件
        FileUtils.deleteFile(paths.get(0));
        sendJobEnd();
    }

    /**
     * Static so the posted lambda needs no instance. A null listener is ignored.
     */
    private static void notifyPrintFinished(OnDevPrintStatusListener listener) {
        if (listener == null)
            return;
        listener.onDevDataSendFinish();
    }

    /**
     * 发送图片数据
     */
    private void sendImageBytesRepeat(final int copies, final byte[] data) {
        // Executor body for printBytes. The same encoded data goes through sendBytes once per
        // copy, each pass sending or queuing it by the idle flag, then command 54 closes the job.
        HttpLogger.logStep("sendImageBytes print -1");
        for (int i = 0; i < copies; i++) {
            sendBytes(data);
        }
        sendJobEnd();
    }

    /**
     * Rejects the job on the main thread when not connected. Otherwise BitmapPrinter processes the
     * bitmap in the given mode and hands the result to onBitmapProcessed.
     */
    private void printBitmapWithMode(Bitmap bitmap, int mode, OnDevPrintStatusListener listener, int copies) {
        if (!isConnected()) {
            handler.post(() -> notifyDeviceNotConnected(listener));
            return;
        }
        BitmapPrinter.printBitmap(bitmap, getPrinterType(), mode, new BitmapPrinter.BitmapCallback() {
            @Override
            public void onBitmap(Bitmap result) {
                onBitmapProcessed(result, listener, copies);
            }
        });
    }

    /**
     * The processed bitmap is scaled to the printer width and encoded. Brand 0 sends the bytes
     * through printBytes and brand 1 through BitmapPrinter.encodeAndSend with a PrintDataCallback.
     * An unknown brand or a null bitmap ends without any callback.
     */
    private void onBitmapProcessed(Bitmap bitmap, OnDevPrintStatusListener listener, int copies) {
        if (bitmap == null) {
            return;
        }
        byte[] data = ImageEncoder.encode(BitmapUtils.scaleToPrinterWidth(bitmap));
        switch (getBrandType()) {
            case 0:
                printBytes(data, listener, copies);
                break;
            case 1:
                if (listener != null) {
                    printStatusListener = listener;
                }
                if (data != null) {
                    BitmapPrinter.encodeAndSend(data, 100, copies, new PrintDataCallback(this, listener));
                }
                break;
        }
    }

    /**
     * 发送图片数据
     */
    private void sendImageBytesListIbang(final int copies, final List<String> first, OnDevPrintStatusListener listener) {
        // Same per-copy, per-file loop as the brand-0 path, but each idle file goes to
        // BitmapPrinter.encodeAndSend. The last file is sent with 100 and a RawDataForwarder,
        // earlier ones with 0 and a ReplyDataForwarder. No print-end or job-end command is sent
        // here.
        HttpLogger.logStep("sendImageBytes print -1");
        for (int i = 0; i < copies; i++) {
            for (int m = 0; m < first.size(); m++) {
                byte[] item = new byte[0];
                try {
                    item = FileUtils.readFileBytes(first.get(m));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (item == null || item.length <= 0)
                    return;
                // 判断是否是最后一包数据,如果是,注意后续的处理
                final boolean isLastPackage = m == first.size() - 1;
                if (!canSend(item)) {
                    continue;
                }
                if (!idle) {// is busy
                    HttpLogger.logDebug("Device BUSY b");
                    if (pendingData != null) {
                        pendingData.add(item);
                    }
                } else {// is idle
                    HttpLogger.logDebug("Device IDLE b");
                    if (isLastPackage)
                        BitmapPrinter.encodeAndSend(item, 100, 1, new RawDataForwarder(this));
                    else
                        BitmapPrinter.encodeAndSend(item, 0, 1, new ReplyDataForwarder(this));
                    clearPending();
                }
            }
        }
        // A null listener, as printPartitions passes, makes this posted notification a no-op.
        handler.post(() -> notifyBatchFinished(listener));
        // 删除文件
        FileUtils.deleteFile(first.get(0));
    }

    private static void notifyBatchFinished(OnDevPrintStatusListener listener) {
        if (listener == null)
            return;
        listener.onDevDataSendFinish();
    }

    /**
     * 开启数据传输线程
     */
    private void startSocketThread(BluetoothSocket socket) {
        // A new SocketThread is created on each call. Closing an earlier one is left to
        // disconnect, which connectDevice calls before connecting.
        Log.w(TAG, "Lanlavo S");
        // 开启通行服务线程
        socketThread = new SocketThread(socket, handler);
        socketThread.start();
    }

    /**
     * Turning the adapter off queues message 55 for a full disconnect, and onDeviceDisconnected
     * clears the connected flag before that message is handled.
     */
    private void onBluetoothStateChanged(Intent intent) {
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Integer.MIN_VALUE);
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        if (state == BluetoothAdapter.STATE_OFF) {
            HttpLogger.logDebug("STATE_OFF");
            handler.sendEmptyMessage(55);
            if (btStatusListener != null) {
                btStatusListener.onMobileBTStatusChanged(-23, "Mobile bluetooth off");
            }
            onDeviceDisconnected(device);
        } else if (state == BluetoothAdapter.STATE_ON) {
            HttpLogger.logDebug("STATE_ON");
            if (btStatusListener != null) {
                btStatusListener.onMobileBTStatusChanged(-24, "Mobile bluetooth on");
            }
        }
    }

    /**
     * Keeps a deduplicated list of found devices whose names appear in the inherited deviceNames
     * list. A missing name or address, a C0 address while filterC0 is set, or a null name list
     * stops here. A repeat sighting replaces the entry with the same address, refreshing its RSSI,
     * and each match reports the whole list.
     */
    private void onDeviceFound(Intent intent) {
        BluetoothDevice dev = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        Bundle bundle = intent.getExtras();
        // RSSI stays 0 when the intent has no extras. Bundle.getShort also returns 0 when the key
        // is missing.
        short rssi = 0;
        if (bundle != null) {
            rssi = bundle.getShort(BluetoothDevice.EXTRA_RSSI);
        }

        if (dev == null) {
            return;
        }
        boolean isBond = dev.getBondState() == BluetoothDevice.BOND_BONDED;
        HttpLogger.logEvent("btFound: Name = " + dev.getName() + ", Address = " + dev.getAddress() + ", isBond = " + isBond);

        String devName = dev.getName();
        if (TextUtils.isEmpty(devName) || TextUtils.isEmpty(dev.getAddress())) {
            return;
        }
        if (filterC0 && dev.getAddress().startsWith("C0")) {
            return;
        }
        deviceNames = getInstance().getDeviceNames();
        if (deviceNames == null) {
            return;
        }
        for (int i = 0; i < deviceNames.size(); i++) {
            if (TextUtils.equals(dev.getName(), deviceNames.get(i))) {
                if (foundDevices == null) {
                    foundDevices = new ArrayList<>();
                }
                LanlavoDevice dd = new LanlavoDevice(dev, rssi);
                boolean flag = false;
                for (int m = 0; m < foundDevices.size(); m++) {
                    if (TextUtils.equals(foundDevices.get(m).getAddress(), dev.getAddress())) {
                        foundDevices.set(m, dd);
                        flag = true;
                        break;
                    }
                }
                if (flag) {
                    if (listener != null) {
                        listener.onDevFound(foundDevices);
                    }
                    return;
                }
                foundDevices.add(dd);
                if (listener != null) {
                    listener.onDevFound(foundDevices);
                }
            }
        }

    }

    /**
     * Firmware acknowledgement. State 0 removes the head of pendingData and then either sends the
     * next head or, with the queue empty, reports completion. Byte 2 plus 1 is the progress, so a
     * reply whose byte 2 is 4 reports 5. Any other state sends nothing further.
     */
    private void onPrinterUpdateResponse(byte[] data) {
        int currentIndex = data[2] & 0xFF;
        HttpLogger.logEvent("Lanlavo --> onPrinterUpdateCmd: " + currentIndex);
        int dataLength = getDataLength(data);
        byte[] payload = new byte[dataLength];
        readPayload(data, payload);
        int state = getValue(payload);
        if (state == 0) {
            // 删除已发送数据
            removePending();
            if (pendingData.size() > 0) {
                if (firmwareUpdateCallback != null) {
                    long position = currentIndex + 1;
                    FirmwareListenerCallback c = (FirmwareListenerCallback) firmwareUpdateCallback;
                    if (c.listener != null)
                        c.listener.onNewFirmwareUpdateProgressing(position);
                }
                sendData(pendingData.get(0));
            } else {
                if (firmwareUpdateCallback != null) {
                    FirmwareListenerCallback c = (FirmwareListenerCallback) firmwareUpdateCallback;
                    if (c.listener != null)
                        c.listener.onNewFirmwareUpdateFinished();
                }
            }
        }
    }

    /**
     * 下载文件
     */
    private static void downloadFile(final String urlStr, final File file, final BinaryCallback callback) {
        // The download runs on a new thread, so the callback and everything it calls run off the
        // main thread.
        new Thread(() -> performDownload(urlStr, file, callback)).start();

    }

    /**
     * 发送文件数据列表
     */
    private void printFilesLanlavo(final List<String> paths, OnDevPrintStatusListener listener, int copies) {
        // The listener replaces printStatusListener only when it is non-null, and a null list is
        // ignored. The send loop runs on the executor.
        if (listener != null)
            printStatusListener = listener;
        if (paths == null)
            return;
        getExecutor().submit(() -> sendImageBytesListLanlavo(copies, paths, listener));
    }

    /**
     * 发送字节数据
     */
    private void printBytes(final byte[] data, OnDevPrintStatusListener listener, int copies) {
        // Same pattern as printFilesLanlavo, with one encoded buffer repeated per copy.
        if (listener != null)
            printStatusListener = listener;
        if (data == null)
            return;
        getExecutor().submit(() -> sendImageBytesRepeat(copies, data));
    }

    /**
     * 解析包内有效数据
     *
     * @param data       数据包
     * @param parameters 数据
     */
    private void readPayload(byte[] data, byte[] parameters) {
        // Copies parameters.length bytes from the payload offset. System.arraycopy checks bounds
        // before copying anything, so a frame shorter than offset plus length leaves parameters
        // all zero, and getValue then reads 0.
        int offset = getPayloadOffset(data);
        try {
            System.arraycopy(data, offset, parameters, 0, parameters.length);
        } catch (ArrayIndexOutOfBoundsException e) {
            Log.e(TAG, "Exception: " + e.getMessage());
        }
    }

    /**
     * 发送文件数据列表
     */
    private void printFilesIbang(final List<String> paths, OnDevPrintStatusListener listener, int copies) {
        if (listener != null)
            printStatusListener = listener;
        if (paths == null)
            return;
        getExecutor().submit(() -> sendImageBytesListIbang(copies, paths, listener));
    }

    /**
     * Calls the hidden setPin(byte[]) by reflection. The PIN is encoded with the platform default
     * charset, and the returned flag is ignored.
     */
    private void setPin(final BluetoothDevice device, final String pin) {
        try {
            Boolean result = (Boolean) device.getClass().getDeclaredMethod("setPin", byte[].class)
                    .invoke(device, new Object[]{pin.getBytes()});
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 自动调用配对
     */
    private boolean setPairingConfirmation(final BluetoothDevice device, final boolean confirm) {
        // Reflective call used when the public setPairingConfirmation is unavailable or throws.
        // Exceptions are only logged.
        boolean result = false;
        try {
            Method setPairingConfirmation = device.getClass().getDeclaredMethod("setPairingConfirmation", boolean.class);
            setPairingConfirmation.invoke(device, confirm);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Frames one piece of a split list. Type 1: type code, command, index, row byte count, length
     * bytes, checksum bytes, a header sum byte, then the payload. Type 0: type code, command,
     * index, length bytes, payload, checksum bytes, then 3. Other types return null. Command 24
     * uses Checksum.calculateCrc and every other command Checksum.crc32.
     */
    private byte[] buildPacket(List<byte[]> list, byte cmd, int index) {
        int packetType = PacketBuffer.getPacketType();
        if (packetType != 0) {
            if (packetType != 1) {
                return null;
            }
            ArrayList<Byte> buffer = new ArrayList<>();
            buffer.add((byte) BleUtils.getTypeCode());
            buffer.add(cmd);
            // The index is narrowed to one byte, so piece 256 is numbered 0 again.
            buffer.add((byte) index);
            buffer.add((byte) PrinterModel.getColumnBytes(getPrinterType()));
            byte[] length = BleUtils.shortToBytes(list.get(index).length);
            for (byte b : length) {
                buffer.add(b);
            }
            byte[] crc = BleUtils.intToBytes((int) (cmd == 24
                    ? Checksum.calculateCrc(list.get(index), list.get(index).length)
                    : Checksum.crc32(list.get(index), list.get(index).length)));
            for (byte b : crc) {
                buffer.add(b);
            }
            // 头部校验和
            int sum = 0;
            // The header sum keeps the low 8 bits of the unsigned sum of all header bytes so far,
            // so header bytes summing to 300 store 44.
            for (int k = 0; k < buffer.size(); k++) {
                sum += buffer.get(k) & 0xFF;
            }
            buffer.add((byte) sum);
            byte[] item = list.get(index);
            for (byte b : item) {
                buffer.add(b);
            }
            return toPrimitive(buffer);
        }
        ArrayList<Byte> buffer = new ArrayList<>();
        buffer.add((byte) BleUtils.getTypeCode());
        buffer.add(cmd);
        buffer.add((byte) index);
        byte[] length = BleUtils.shortToBytes(list.get(index).length);
        for (byte b : length) {
            buffer.add(b);
        }
        byte[] item = list.get(index);
        for (byte b : item) {
            buffer.add(b);
        }
        byte[] crc = BleUtils.intToBytes((int) (cmd == 24
                ? Checksum.calculateCrc(list.get(index), list.get(index).length)
                : Checksum.crc32(list.get(index), list.get(index).length)));
        for (byte b : crc) {
            buffer.add(b);
        }
        buffer.add((byte) 3);
        return toPrimitive(buffer);
    }

    private void addPending(byte[] data) {
        if (pendingData != null) {
            pendingData.add(data);
        }
    }

    /**
     * Unboxes the list into a new array of the same length.
     */
    private byte[] toPrimitive(List<Byte> buffer) {
        byte[] packet = new byte[buffer.size()];
        for (int k = 0; k < packet.length; k++) {
            packet[k] = buffer.get(k);
        }
        return packet;
    }

    /**
     * With autoConnect off, the change listener hears of the drop. With it on, no callback is made
     * from here.
     */
    private void onDeviceDisconnected(BluetoothDevice device) {
        connected = false;
        HttpLogger.logDebug("autoConnect: " + autoConnect);
        if (autoConnect) {
            if (device != null) {
                TextUtils.equals(device.getAddress(), getConnectedAddress());
            }
        } else {
            if (connStatusChangedListener != null)
                connStatusChangedListener.onDevDisConnected();
        }
    }

    /**
     * A frame with second byte 26 marks the printer idle again. The oldest queued item is then
     * sent through sendBytes and removed from the queue.
     */
    private void onFeedLine() {
        HttpLogger.logEvent("FeedLine");
        idle = true;
        //发送数据
        if (pendingData.size() > 0) {
            sendBytes(peekPending());
            removePending();
        }
    }

    /**
     * Version reply: the first three payload bytes are stored in reverse, so payload {1, 2, 3} is
     * kept as {3, 2, 1}. With a device attached, the stored name, address, serial, type and
     * formatted version go to the device login endpoint, and EmptyResponseCallback takes the
     * answer.
     */
    private void onVersionResponse(byte[] data) {
        int length = getDataLength(data);
        byte[] parameters = new byte[length];// 有效数据内容
        if (data.length > 5) {
            readPayload(data, parameters);
            int offset = getPayloadOffset(data);
            byte[] result = {data[offset + 2], data[offset + 1], data[offset]};
            if (!TextUtils.isEmpty(getConnectedAddress())) {
                HttpLogger.logDebug("Version: " + BleUtils.formatVersion(result));
                deviceInfo.setDevVersion(result);
                DeviceRequest request = new DeviceRequest();
                request.setDeviceName(deviceInfo.getDevName());
                request.setDeviceMacAddress(deviceInfo.getDevMacAddress());
                request.setDeviceGuid(deviceInfo.getDevSN());
                request.setDeviceType(deviceInfo.getDevType());
                request.setDeviceVersion(BleUtils.formatVersion(deviceInfo.getDevVersionBytes()));
                EmptyResponseCallback callback = new EmptyResponseCallback(this);
                ApiClient.getInstance().request("/api/device/login", request, callback);
            }
        }
    }

    /**
     * Static so it can be posted without an instance. A null listener is ignored.
     */
    private static void notifyDeviceNotConnected(OnDevPrintStatusListener listener) {
        if (listener == null)
            return;
        listener.onDevDataSendFailed(-12, "Device not connected");
    }

    /**
     * 根据参数，判断是否进行一系列操作:检查连接，检查数据
     */
    private boolean canSend(byte[] data) {
        // Checks in order: adapter present and on (else message 52), SocketThread and
        // ConnectThread present (else 55), then the connected flag. Only after all that is null
        // data rejected with message 49. Teardown happens later on the main thread, so the caller
        // sees only false.
        boolean isConnected = false;
        if (getBluetoothAdapter() == null || !getBluetoothAdapter().isEnabled()) {
            handler.sendEmptyMessage(52);
        } else if (socketThread == null) {
            HttpLogger.logDebug("ST == null");
            handler.sendEmptyMessage(55);
        } else if (connectThread == null) {
            HttpLogger.logDebug("CT == null");
            handler.sendEmptyMessage(55);
        } else {
            isConnected = isConnected();
        }
        if (!isConnected)
            return false;
        if (data == null) {
            handler.sendEmptyMessage(49);
            return false;
        }
        return true;
    }

    /**
     * 获取数据有效数据的长度
     *
     * @return integer
     */
    private int getDataLength(byte[] data) {
        // Byte 0 names one of two frame layouts. Layout 7 keeps the payload length in bytes 4–5
        // and layout 2 in bytes 3–4. Any other first byte gives 0, so handlers read an empty
        // payload.
        switch (data[0]) {
            case 7:
                byte[] dataLenMark = new byte[]{data[4], data[5]};
                return BleUtils.readUnsignedShort(dataLenMark, 0);
            case 2:
                byte[] dataLen = new byte[]{data[3], data[4]};
                return BleUtils.readUnsignedShort(dataLen, 0);
            default:
                return 0;
        }
    }

    /**
     * Each status bit is tested on its own and posts its own task, so one reply can post several.
     * For state 0x11, bit 0x01 is set but so is 0x10, so NoOpRunnable is skipped and only
     * CoverOpenTask is posted. Bit 0x04 clears idle, only state 0 sets it back, and other states
     * leave it as it was.
     */
    private void onStatusResponse(byte[] data) {
        HttpLogger.logEvent("onStatusCmd");
        int dataLength = getDataLength(data);
        byte[] parameters = new byte[dataLength];
        readPayload(data, parameters);
        int state = getValue(parameters);
        final boolean[] err = new boolean[4];
        if ((state & 0x08) == 0x08) {
            err[0] = true;
            handler.post(new OverheatTask(this));
        } else {
            err[0] = false;
        }

        if ((state & 0x20) == 0x20) {
            err[0] = true;
            handler.post(new LowPowerNotifier(this));
        } else {
            err[0] = false;
        }

        if ((state & 0x01) == 0x01) {
            if ((state & 0x10) != 0x10) {
                err[1] = true;
                handler.post(new NoOpRunnable(this));
            } else {
                err[1] = false;
            }
        }

        if ((state & 0x02) == 0x02) {
            err[2] = true;
            handler.post(new PaperShortageNotifier(this));
        } else {
            err[2] = false;
        }

        if ((state & 0x10) == 0x10) {
            err[3] = true;
            handler.post(new CoverOpenTask(this));
        } else {
            err[3] = false;
        }

        if ((state & 0x04) == 0x04) {
            idle = false;
        }
        if (state == 0) {
            // state 0x00  正常
            handler.post(new StatusIdleTask(this));
            Arrays.fill(err, false);
            idle = true;
        }
    }

    /**
     * 获取有效数据偏移值
     *
     * @param data 数据包
     * @return 偏移位置
     */
    private int getPayloadOffset(byte[] data) {
        // Payload start for the layouts getDataLength knows: byte 11 for layout 7, byte 5 for
        // layout 2, 0 otherwise.
        switch (data[0]) {
            case 7:
                return 11;
            case 2:
                return 5;
        }
        return 0;
    }

    // 发送打印结束命令
    private void sendPrintEnd(int stateCode) {
        // Command 44 carries the state code. Only state 0 adds command 26 with the configured
        // print speed as its argument.
        HttpLogger.logEvent("sendPrintEndCommand");
        sendCommand((byte) 44, new byte[]{(byte) stateCode});
        if (stateCode == 0) {
            sendCommand((byte) 26, BleUtils.shortToBytes(PrinterModel.getPrintSpeed()));
        }
    }

    /**
     * Frame with second byte 47. State 4 is set after disconnect so the ACL_DISCONNECTED that
     * follows does not report the drop again.
     */
    private void onDisconnectByUser() {
        HttpLogger.logDebug("Disconnect by user");
        if (isConnected()) {
            disconnect(true);
            connectState = 4;
            if (btStatusListener != null)
                btStatusListener.onMobileBTStatusChanged(-20, "Print QR-code to disconnect.");
            if (connStatusChangedListener != null) {
                connStatusChangedListener.onDevDisConnected();
            }
        }
    }

    /**
     * The serial is the payload read as ISO-8859-1, one character per byte.
     */
    private void onSnResponse(byte[] data) {
        HttpLogger.logEvent("SN number");
        int dataLength = getDataLength(data);
        byte[] parameters = new byte[dataLength];
        readPayload(data, parameters);//snBytes
        String sn = toIsoString(parameters);
        deviceInfo.setDevSN(sn);
    }

    /**
     * ps:parameters数组中的数据是在偏移值左移之后的
     */
    private int getValue(byte[] parameters) {
        // Four bytes are read little-endian, so {0x01, 0x02, 0x00, 0x00} gives 513. Two bytes go
        // through BleUtils.readUnsignedShort. One byte keeps Java's signed value, so 0xFF reads as
        // -1. Any other length gives 0.
        int result = 0;
        if (parameters.length == 4) {
            result = (parameters[0] & 0xFF)
                    | ((parameters[1] & 0xFF) << 8)
                    | ((parameters[2] & 0xFF) << 16)
                    | ((parameters[3] & 0xFF) << 24);
        } else if (parameters.length == 2) {
            result = BleUtils.readUnsignedShort(parameters, 0);
        } else if (parameters.length == 1) {
            result = parameters[0];
        }
        return result;
    }

    /**
     * The power-down time is stored as the raw payload bytes, without decoding.
     */
    private void onPowerDownTimeResponse(byte[] data) {
        HttpLogger.logEvent("Powerdown time");
        int dataLength = getDataLength(data);
        byte[] parameters = new byte[dataLength];
        readPayload(data, parameters);
        this.deviceInfo.setDevPowerDownTime(parameters);
    }

    /**
     * The battery value from getValue is both stored and passed to the data listener, on the main
     * thread.
     */
    private void onBatteryResponse(byte[] data) {
        HttpLogger.logEvent("Battery status");
        int dataLength = getDataLength(data);
        byte[] parameters = new byte[dataLength];
        readPayload(data, parameters);
        int battery = getValue(parameters);
        deviceInfo.setDevBattery(battery);
        if (dataListener != null) {
            dataListener.onBatteryLevelReceived(battery);
        }
    }

    /**
     * Last step before the socket. Null is ignored, packet type 2 is re-encoded by PrinterCodec,
     * and nothing is sent without a SocketThread. Callers on executor threads reach DataSender
     * directly; only the posted NoOpRunnable goes through the main thread.
     */
    final void sendData(byte[] data) {
        //发送数据
        if (data == null) {
            return;
        }
        if (PacketBuffer.getPacketType() == 2) {
            data = PrinterCodec.handleByType(data);
        }
        if (socketThread != null) {
            HttpLogger.logEvent("Lanlavo --> (Send Bluetooth) " + BleUtils.bytesToHex(data));
            handler.post(new NoOpRunnable(this));
            DataSender.getInstance().send(socketThread, data);
        }
    }

    /**
     * 获取设备型号
     */
    private void onDevTypeResponse(byte[] data) {
        // A type that is empty or longer than five characters falls back to P1, so a seven-byte
        // payload counts as P1. Model codes 68 and 82 also get command 57 with argument 10.
        // Storing the type changes later packet and row sizes, which getPrinterType feeds, and
        // sets PrinterConfig.printWidth.
        int dataLength = getDataLength(data);
        byte[] parameters = new byte[dataLength];
        readPayload(data, parameters);
        String devType = toIsoString(parameters);
        if (TextUtils.isEmpty(devType) || devType.length() > 5) {
            devType = "P1";
        }
        int modelCode = PrinterModel.getModelCode(devType);
        switch (modelCode) {
            case 68:
                sendCommand((byte) 57, new byte[]{10});
                break;
            case 82:
                sendCommand((byte) 57, new byte[]{10});
                break;
        }
        HttpLogger.logEvent("devType: " + devType);
        this.deviceInfo.setDevType(devType);
        PrinterConfig.printWidth = PrinterModel.getLineWidth(PrinterModel.getModelCode(devType));
    }

    /**
     * Queued through sendCommand like every other command, so it goes out after anything already
     * waiting in pendingData.
     */
    final void sendJobEnd() {
        // 发送打印连接结束标识
        sendCommand((byte) 54, new byte[]{1});
    }

    /**
     * Frames and sends one image buffer when idle, or appends it to pendingData when busy. The
     * idle path sends every piece back to back and posts the first-piece, last-piece and finish
     * callbacks to the main thread. It then adds the print-end commands and clears the queue.
     */
    private void sendBytes(byte[] data) {
        //发送数据包
        if (!canSend(data)) {
            return;
        }
        if (!idle) {// is busy
            HttpLogger.logDebug("Device BUSY");
            if (pendingData != null) {
                pendingData.add(data);
            }
        } else {// is idle
            HttpLogger.logDebug("Device IDLE");
            List<byte[]> list = splitPackets(data, (byte) 0, PrinterModel.getBufferSize(getPrinterType()));
            for (int m = 0; m < list.size(); m++) {
                if (m == 0) {
                    handler.post(this::onFirstPacketSent);
                }
                byte[] packet = buildPacket(list, (byte) 0, m);
                sendData(packet);
                if (m == list.size() - 1) {
                    handler.post(this::onLastPacketSent);
                    handler.post(this::notifyDataSendFinish);
                }
            }
            sendPrintEnd(0);
            clearPending();
        }
    }

    private void onLastPacketSent() {
        // 最后一包数据发送完毕
    }

    private void notifyDataSendFinish() {
        if (printStatusListener != null) {
            printStatusListener.onDevDataSendFinish();
        }
    }

    private void onFirstPacketSent() {
        // 第一包数据发送完毕
    }

    /**
     * Android advises cancelling discovery before connecting, as an active scan slows the link.
     */
    private void cancelDiscovery() {
        // 取消搜索
        getBluetoothAdapter().cancelDiscovery();
        HttpLogger.logDebug("CANCEL_DISCOVERY");
    }

    /**
     * The country code must be exactly two characters; anything else is stored as CN.
     */
    private void onCountryResponse(byte[] data) {
        int dataLength = getDataLength(data);
        byte[] parameters = new byte[dataLength];
        readPayload(data, parameters);
        String country = toIsoString(parameters);
        if (TextUtils.isEmpty(country) || country.length() != 2) {
            country = "CN";
        }
        this.deviceInfo.setDevCountryName(country);
    }

    private void clearPending() {
        if (pendingData != null) {
            pendingData.clear();
        }
    }

    /**
     * Stored uppercased and trimmed, so " v1.2 " is kept as "V1.2".
     */
    private void onBtVersionResponse(byte[] data) {
        int dataLength = getDataLength(data);
        byte[] parameters = new byte[dataLength];
        readPayload(data, parameters);
        String version = toIsoString(parameters);
        HttpLogger.logDebug("BtVersion: " + version);
        String btVersion = version.toUpperCase().trim();
        this.deviceInfo.setDevBtVersion(btVersion);
    }

    /**
     * Returns an empty string instead of null when no socket is held, which the TextUtils.isEmpty
     * checks treat as no device.
     */
    private String getConnectedAddress() {
        BluetoothDevice device = getConnectedDevice();
        return device != null ? device.getAddress() : "";
    }

    private void cancelConnectThread() {
        if (connectThread != null) {
            connectThread.cancel();
        }
    }

    /**
     * Retry reply. State 1, or a count of ten or more, sends commands 52 and 60 and resets the
     * counter. Any other case posts a RetryTask to run after one second.
     */
    private void onRetryResponse(byte[] data) {
        int dataLength = getDataLength(data);
        byte[] parameters = new byte[dataLength];// 有效数据内容
        readPayload(data, parameters);
        int state = getValue(parameters);
        boolean retry = state == 1;
        if (retry || retryCount >= 10) {
            sendCommand((byte) 52, new byte[]{1});
            sendCommand((byte) 60, new byte[]{1});
            retryCount = 0;
        } else {
            handler.postDelayed(new RetryTask(this), 1000);
        }
    }

    // 0: LANLAVO, 1: IBANG, -1: 未知
    private int getBrandType() {
        // Case-sensitive substring match on the connected device's name. No socket or an empty
        // name gives -1, and callers then skip their brand-specific work.
        BluetoothDevice device = getConnectedDevice();
        String devName = device != null ? device.getName() : "";
        if (TextUtils.isEmpty(devName))
            return -1;
        if (devName.contains("MiaoMiaoJi") || devName.contains("Lanlavo"))
            return 0;
        if (devName.contains("bang"))
            return 1;
        return -1;
    }

    /**
     * Lazily created cached pool, so threads are reused between jobs and jobs can run at the same
     * time.
     */
    private ExecutorService getExecutor() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        return executor;
    }

    private byte[] peekPending() {
        if (pendingData != null && pendingData.size() > 0) {
            return pendingData.get(0);
        }
        return null;
    }

    /**
     * Runs 2 s after each key send. While the link is down and the last disconnect was not manual,
     * the key goes out again, about every 2.1 s (100 ms delay plus 2000 ms) until connected.
     */
    private void checkReconnect() {
        if (!isConnected() && !manualDisconnect) {
            scheduleCrcKey();
        }
    }

    // Send the CRC key command.
    private void sendCrcKey() {
        // Command 24 carries a fixed four-byte key, and the reply is handled by onCrcKeyResponse.
        HttpLogger.logEvent("crcKey");
        sendCommand((byte) 24, BleUtils.intToBytes(0x35769521));
        handler.postDelayed(this::checkReconnect, 2000);
    }

    private void removePending() {
        if (pendingData != null && pendingData.size() > 0) {
            pendingData.remove(0);
        }
    }

    private void scheduleCrcKey() {
        handler.postDelayed(this::sendCrcKey, 100);
    }

    /**
     * A missing device reports failure -28 and leaves deviceInfo null. Otherwise a new DeviceInfo
     * with name, address and current time replaces any earlier one, and the connected flag is
     * raised.
     */
    private void createDeviceInfo() {
        final String today = BleUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        BluetoothDevice remoteDevice = getConnectedDevice();
        if (remoteDevice != null) {
            deviceInfo = new DeviceInfo(remoteDevice.getName(), remoteDevice.getAddress(), today);
        } else {
            notifyConnFailed(-28, "BluetoothDevice is null");
            deviceInfo = null;
        }
        if (deviceInfo == null) {
            return;
        }
        connected = true;
        boolean isConnected = isConnected();
        final String text = "is_connect: " + isConnected();
        HttpLogger.logDebug(text);
    }

    /**
     * ISO-8859-1 maps each byte to one character, so string length equals payload length.
     * StandardCharsets exists only from API 19, so older levels name the charset by string.
     */
    public String toIsoString(byte[] data) {
        String result = "";// 有效数据内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            result = new String(data, StandardCharsets.ISO_8859_1);
        } else {
            try {
                result = new String(data, "ISO-8859-1");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 打印分块图片
     *
     * @param row      分块数量
     * @param listener 分块图片回调
     * @param copies   份数
     */
    public void printPartitions(int row, OnPartitionListener listener, int copies) {
        // Asks the listener for each row bitmap, converts it at the model width and saves it under
        // the current second and the row index. Null rows are skipped, and an IOException is
        // reported and ends the call before anything prints. The saved paths go to the brand's
        // send loop with a null listener; an unknown brand sends nothing.
        ArrayList<String> first = new ArrayList<>();
        String uid = String.valueOf(BleUtils.currentTimeSeconds());
        for (int i = 0; i < row; i++) {
            Bitmap block = null;
            if (listener != null)
                block = listener.onSendPartitiveBmp(i);
            if (block != null) {
                try {
                    byte[] mData = BitmapAlgorithms.bitmapToBytesRegions(block, null, BitmapPrinter.getModelWidth(getPrinterType()));
                    first.add(FileUtils.saveBytes(uid, String.valueOf(i), mData));
                } catch (IOException e) {
                    if (listener != null) {
                        listener.onException(e);
                    }
                    e.printStackTrace();
                    return;
                }
            }
        }
        switch (getBrandType()) {
            case 0: {
                BluetoothPrinter2.this.printFilesLanlavo(first, null, copies);
                break;
            }
            case 1: {
                BluetoothPrinter2.this.printFilesIbang(first, null, copies);
                break;
            }
        }
    }

    /**
     * Affects only later connectDevice calls. A timeout already scheduled keeps its delay.
     */
    public void setConnectTimeout(long timeout) {
        connectTimeout = timeout;
    }

    /**
     * Any current link is torn down first, which also marks the disconnect manual until
     * ACL_CONNECTED clears it.
     */
    public void connectDevice(BluetoothDevice dev) {
        connectState = isConnected() ? 3 : 2;   // 如果判断到当前处于已经连接状态，那么标注成3，否则是2（即手动连接）
        HttpLogger.logInfo("brand: " + Build.BRAND);
        Log.w(TAG, "Lanlavo connBT");

        //断开连接
        disconnect(true);
        String s1 = "Lanlavo timerTask = " + connectTimeoutTask;
        // The old task is cancelled so a late run cannot tear down the new attempt.
        if (connectTimeoutTask != null) {
            connectTimeoutTask.cancel();
        }
        // 开启连接超时的计时
        connectTimeoutTask = new ConnectTimeoutTask();
        // 请求连接，连接超时N秒后执行
        timer.schedule(connectTimeoutTask, connectTimeout);
        // 取消搜索
        cancelDiscovery();
        // The earlier ConnectThread was cancelled by disconnect above, and a new one replaces the
        // reference.
        Log.w(TAG, "Lanlavo C");
        // 开启多线程连接蓝牙设备
        connectThread = new ConnectThread(SppUuids.sppUuid, dev, getBluetoothAdapter(), handler);
        // 请求连接
        connectThread.start();
    }

    /**
     * 注册蓝牙广播
     */
    public void registerBluetooth(Context context) {
        // Unregistering first means a second call with the same context replaces the receiver
        // instead of adding one. The pairing action is filtered only above API 19, the range the
        // receiver acts on. Failures are logged, not thrown.
        unregisterBluetooth(context);
        try {
            if (stateReceiver == null) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
                intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
                intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
                if (Build.VERSION.SDK_INT > 19) {
                    intentFilter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
                }
                intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);// 蓝牙绑定状态改变
                intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
                intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
                intentFilter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
                stateReceiver = new BluetoothStateReceiver();
                if (context != null) {
                    context.registerReceiver(stateReceiver, intentFilter);
                }
            } else {
                Log.i(TAG, "BluetoothReceiver Exists");
            }
        } catch (Exception e) {
            HttpLogger.logInfo("registerBluetooth Exception = " + e.toString());
        }
    }

    /**
     * 打印图片数据
     *
     * @param bitmap              原始图片数据
     * @param printStatusListener 打印状态监听
     * @param copies              份数
     */
    public void printBitmapMode2(Bitmap bitmap, OnDevPrintStatusListener printStatusListener, int copies) {
        printBitmapWithMode(bitmap, 2, printStatusListener, copies);
    }

    /**
     * One listener may implement both interfaces and fill both slots. A null argument leaves both
     * unchanged.
     */
    public void setDevListener(OnDevListener listener) {
        if (listener != null) {
            if (listener instanceof OnDevConnStatusListener) {
                connStatusListener = (OnDevConnStatusListener) listener;
            }
            if (listener instanceof OnDevFoundListener) {
                this.listener = (OnDevFoundListener) listener;
            }
        }
    }

    public void setBtStatusListener(OnBTStatusChangedListener listener) {
        this.btStatusListener = listener;
    }

    public void setConnStatusChangedListener(OnDevConnStatusChangedListener listener) {
        this.connStatusChangedListener = listener;
    }

    /**
     * Command 16 is queued as soon as the listener is stored. Frames with second byte 17 then
     * reach this listener through onBatteryResponse.
     */
    public void setDataReceivedListener(OnDevDataReceivedListener dataListener) {
        this.dataListener = dataListener;
        sendCommand((byte) 16, new byte[]{1});
    }

    public void setStatusListener(OnDevStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    /**
     * 更新固件
     */
    public void updateFirmware(String path, int firmwareType, OnDevNewFirmwareUpdateListener listener) {
        // Type 0 reads the whole file into memory, frames it as command 2 in 1000-byte pieces and
        // queues every packet, but sends only the first; each acknowledgement in
        // onPrinterUpdateResponse sends the next. A 2500-byte file on an empty queue gives 3
        // packets and reports 3 as the total. An unreadable file, or type 1, calls no listener
        // method.
        switch (firmwareType) {
            case 0:
                byte[] data = null;
                File file = new File(path);
                try {
                    FileInputStream is = new FileInputStream(file);
                    byte[] b = new byte[1024];
                    int n;
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    while ((n = is.read(b)) != -1) {
                        bos.write(b, 0, n);
                    }
                    data = bos.toByteArray();
                    bos.close();
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (data == null)
                    break;
                firmwareUpdateCallback = new FirmwareListenerCallback(listener);
                List<byte[]> list = splitPackets(data, (byte) 2, 1000);
                if (list != null) {
                    for (int m = 0; m < list.size(); m++) {
                        byte[] packet = buildPacket(list, (byte) 2, m);
                        pendingData.add(packet);
                    }
                    long total = pendingData.size();
                    if (firmwareUpdateCallback != null) {
                        FirmwareListenerCallback c = (FirmwareListenerCallback) firmwareUpdateCallback;
                        if (c.listener != null)
                            c.listener.onNewFirmwareUpdateStarted(total);
                    }
                    sendData(pendingData.get(0));
                }
                break;
            case 1:
                break;
        }
    }

    /**
     * 更新固件
     */
    public void updateFirmwareFromDir(final String dir, int firmwareType, OnDevNewFirmwareUpdateListener listener) {
        // Type 0 and type 1 each read their own file name under dir.
        String path = buildFirmwarePath(dir, firmwareType);
        updateFirmware(path, firmwareType, listener);
    }

    /**
     * 检查更新固件
     */
    public void checkFirmware(final String dir, OnDevNewFirmwareCheckListener listener) {
        // Needs a stored DeviceInfo; without one nothing is requested and the listener is only
        // stored. On success only the printer entry is used: it is downloaded to the type-0 path
        // and checked there.
        this.firmwareCheckListener = listener;
        if (this.deviceInfo != null) {
            GetFirmwareRequest request = new GetFirmwareRequest();
            request.setDeviceGuid(this.deviceInfo.getDevSN());
            request.setDeviceType(this.deviceInfo.getDevType());
            request.setDeviceVersion(this.deviceInfo.getDevVersion());
            request.setBtVersion(this.deviceInfo.getDevBtVersion());
            ApiCallback<GetFirmwareResponse> callback = new ApiCallback<GetFirmwareResponse>() {
                @Override
                public void onSuccess(BaseRespEntity<GetFirmwareResponse> entity) {
                    GetFirmwareResponse c = entity.data;
                    final String text = "getDeviceFirmwareUpdate --> onSuccess: " + c;
                    HttpLogger.logDebug(text);
                    if (c != null) {
                        GetFirmwareResponse.Firmware printer = c.getPrinter();
                        GetFirmwareResponse.Firmware bluetooth = c.getBluetooth();
                        if (printer != null) {
                            int version = printer.getVersion();
                            String message = printer.getMessage();
                            String url = printer.getUrl();
                            String md5 = printer.getMd5();
                            downloadFirmware(printer, dir, 0);
                        }
                    }
                }

                @Override
                public void onSkipped() {
                    if (listener != null) {
                        listener.onNewFirmwareError(-2, "Internal Package");
                    }
                }

                @Override
                public void onError(int code, String message) {
                    final String text = "getDeviceFirmwareUpdate --> onFailed: " + message;
                    HttpLogger.logDebug(text);
                    if (listener != null) {
                        listener.onNewFirmwareError(-1, "Server Error");
                    }
                }
            };
            ApiClient.getInstance().request("/device/printer/firmware", request, callback);
        }

    }

    /**
     * 下载固件
     */
    private void downloadFirmware(final GetFirmwareResponse.Firmware firmware,
                                  final String dir, int firmwareType) {
        // verifyFirmware runs on the download thread, so listener callbacks arrive off the main
        // thread.
        final String path = buildFirmwarePath(dir, firmwareType);
        final File file = new File(path);
        downloadFile(firmware.getUrl(), file, new BinaryCallback() {
            @Override
            public void onData(byte[] arr) {
                verifyFirmware(file, firmware, arr);
            }
        });
    }

    /**
     * The MD5 is written as lowercase hex, two digits per byte, so byte 0x0a becomes "0a", and
     * compared case-sensitively with the server's value. A hashing error leaves value null, which
     * fails against a non-null server hash.
     */
    private void verifyFirmware(File file, GetFirmwareResponse.Firmware firmware, byte[] arr) {
        if (!file.exists()) {
            // 文件不存在
            if (firmwareCheckListener != null) {
                firmwareCheckListener.onNewFirmwareError(-4, "Firmware file not exist");
            }
            return;
        }
        String value = null;
        if (file.isFile()) {
            try {
                MessageDigest dis = MessageDigest.getInstance("MD5");
                FileInputStream fis = new FileInputStream(file);
                byte[] buffer = new byte[1024];
                int len;
                while ((len = fis.read(buffer, 0, 1024)) != -1) {
                    dis.update(buffer, 0, len);
                }
                fis.close();
                byte[] digester = dis.digest();
                StringBuilder hex = new StringBuilder();
                if (digester != null && digester.length > 0) {
                    for (int i = 0; i < digester.length; i++) {
                        int v = digester[i] & 0xFF;
                        String hv = Integer.toHexString(v);
                        if (hv.length() < 2) {
                            hex.append(0);
                        }
                        hex.append(hv);
                    }
                    value = hex.toString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (TextUtils.equals(value, firmware.getMd5())) {
            // 成功
            if (firmwareCheckListener != null) {
                firmwareCheckListener.onNewFirmwareFound(firmware.getVersion(), firmware.getMessage());
            }
            return;
        }
        if (firmwareCheckListener != null) {
            firmwareCheckListener.onNewFirmwareError(-3, "Firmware file md5 error");
        }
    }

    /**
     * Closes the SocketThread and socket and cancels the ConnectThread, but keeps the references.
     * getConnectedDevice still returns the old device afterwards, and isConnected reads false
     * because the flag is cleared.
     */
    public void disconnect(boolean manual) {
        //断开,释放资源
        HttpLogger.logDebug("Disconnect device");
        if (socketThread != null) {
            socketThread.close();
        }
        manualDisconnect = manual;
        connected = false;
        if (bluetoothSocket != null) {
            try {
                bluetoothSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        cancelConnectThread();
    }

    /**
     * Matches by address against the adapter's set of bonded devices.
     */
    public boolean isBonded(String address) {
        for (BluetoothDevice dev : getBluetoothAdapter().getBondedDevices()) {
            if (TextUtils.equals(dev.getAddress(), address)) {
                return true;
            }
        }
        return false;
    }

    // 获取连接设备的型号
    public String getPrinterType() {
        // P1 is the fallback until a device type is known, and packet and row sizes are looked up
        // with it.
        return deviceInfo != null ? deviceInfo.getDevType() : "P1";
    }

    /**
     * Each scan starts by dropping the link and clearing the found list. A disabled adapter is
     * only switched on, with no scan or timeout, so the caller must call again. Otherwise the
     * adapter is made discoverable through hidden methods and discovery restarts. A main-thread
     * timeout after time milliseconds cancels the scan and, if still unconnected, reports
     * onDevFoundTimeout.
     */
    public void startDiscovery(final long time) {
        disconnect(true);// 每次扫描之前先断开连接

        if (foundDevices != null) {
            foundDevices.clear();
        }
        if (getBluetoothAdapter() == null) {
            Log.e("LanlavoPrintSDK", "BluetoothAdapter has not been initialized");
            return;
        } else if (!getBluetoothAdapter().isEnabled()) {
            getBluetoothAdapter().enable();
        } else {
            // 设置蓝牙可被搜索
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            try {
                Method setDiscoverableTimeout = BluetoothAdapter.class
                        .getMethod("setDiscoverableTimeout", int.class);
                setDiscoverableTimeout.setAccessible(true);
                Method setScanMode = BluetoothAdapter.class.getMethod(
                        "setScanMode", int.class, int.class);
                setScanMode.setAccessible(true);

                setDiscoverableTimeout.invoke(adapter, 30000);// 设置本机设备的可检测时间
                setScanMode.invoke(adapter, BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE, 30000);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // 取消搜索
            cancelDiscovery();
            // 开始搜索
            getBluetoothAdapter().startDiscovery();
            discoveryStartTime = System.currentTimeMillis();
            final String date = BleUtils.formatTime(discoveryStartTime, "yyyy-MM-dd HH:mm:ss");
            Log.i(BleUtils.getLogTag(BluetoothPrinter2.class), "DISCOVERY/START --> " + date);

            // 超时后取消搜索
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    discoveryEndTime = System.currentTimeMillis();
                    final long spent = (discoveryEndTime - discoveryStartTime) / 1000;
                    Log.i(BleUtils.getLogTag(BluetoothPrinter2.class), "DISCOVERY --> spent: " + spent + "s");

                    cancelDiscovery();// 取消搜索
                    if (!isConnected()) {
                        final String disc = BleUtils.formatTime(discoveryEndTime, "yyyy-MM-dd HH:mm:ss");
                        Log.i(BleUtils.getLogTag(BluetoothPrinter2.class),
                                "DISCOVERY/TIMEOUT --> " + disc);
                        cancelConnectThread();
                        if (listener != null) {
                            listener.onDevFoundTimeout();
                        }
                    }
                }
            }, time);// 超时时间
        }
    }

    /**
     * 取消蓝牙广播
     */
    public void unregisterBluetooth(Context context) {
        // stateReceiver is cleared only after a successful unregister; a null context leaves it in
        // place.
        try {
            if (stateReceiver != null && context != null) {
                context.unregisterReceiver(stateReceiver);// 注销蓝牙广播
                stateReceiver = null;
            }
        } catch (Exception e) {
            HttpLogger.logInfo("unregisterBluetooth Exception = " + e.toString());
        }
    }

    /**
     * 打印图片数据
     *
     * @param bitmap              原始图片数据
     * @param printStatusListener 打印状态监听
     * @param copies              份数
     */
    public void printBitmapMode3(Bitmap bitmap, OnDevPrintStatusListener printStatusListener, int copies) {
        printBitmapWithMode(bitmap, 3, printStatusListener, copies);
    }

    /**
     * Changes only whether onDeviceDisconnected notifies the change listener.
     */
    public void setAutoConnect(boolean autoConnect) {
        this.autoConnect = autoConnect;
    }

    /**
     * Brand 0 maps density 0, 1 and 2 to 55, 75 and 95, any other value to 75, and sends it as
     * command 25. Brand 1 appends the density byte to a fixed 19-byte prefix and sends the 20
     * bytes raw through sendData, without framing. An unknown brand returns false and sends
     * nothing.
     */
    public boolean setDensity(int density) {
        int brandType = getBrandType();
        switch (brandType) {
            case 0: {
                Log.i(BluetoothPrinter2.TAG, "sendDensity --> DEVICE_BRAND_LANLAVO");
                int sendType = 75;
                switch (density) {
                    case 0:
                        sendType = 55;
                        break;
                    case 1:
                        sendType = 75;
                        break;
                    case 2:
                        sendType = 95;
                        break;
                }
                sendCommand((byte) 25,
                        new byte[]{(byte) sendType});
            }
            break;
            case 1: {
                Log.i(BluetoothPrinter2.TAG, "sendDensity --> DEVICE_BRAND_IBANG");
                byte[] cmd = new byte[]{
                        0x1B, 0x1C, 0x26, 0x20, 0x56, 0x31, 0x20, 0x73, 0x65, 0x74, 0x6B, 0x65, 0x79, 0x0D, 0x0A, 0x01, (byte) 0xCB, 0x00, 0x01
                };
                byte[] data = new byte[20];
                System.arraycopy(cmd, 0, data, 0, 19);
                data[19] = (byte) density;
                sendData(data);
            }
            break;
            default:
                return false;
        }
        return true;
    }

    /**
     * 移除配对设备
     */
    public boolean removeBond(BluetoothDevice dev) {
        // Reflective call to the hidden removeBond. Returns false when the call fails.
        boolean result = false;
        try {
            Class<? extends BluetoothDevice> btDeviceClass = dev.getClass();
            @SuppressWarnings("JavaReflectionMemberAccess")
            Method method = btDeviceClass.getMethod("removeBond");
            result = (boolean) method.invoke(dev);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 判断是否连接了某个设备
     */
    public boolean isConnectedTo(String address) {
        // True only when the connected flag is set and the socket's device has the given address.
        boolean isConnected = isConnected();
        final String connectedAddress = getConnectedAddress();
        return isConnected && TextUtils.equals(address, connectedAddress);
    }

    public BluetoothAdapter getBluetoothAdapter() {
        if (bluetoothAdapter == null) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        return bluetoothAdapter;
    }

    /**
     * The line count goes as shortToBytes output in command 26, the same command sendPrintEnd
     * uses.
     */
    public void sendFeedLines(int lineNumbers) {
        sendCommand((byte) 26, BleUtils.shortToBytes(lineNumbers));
    }

    public BluetoothDevice getConnectedDevice() {
        if (bluetoothSocket != null)
            return bluetoothSocket.getRemoteDevice();

        return null;
    }

    public void sendSpeed(int speed) {
        //发送速度指令
        sendCommand((byte) 30, BleUtils.shortToBytes(speed));
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * A missing socket forces the flag false. With a socket present the flag alone decides, and
     * ACL_CONNECTED for any device can set it true.
     */
    public boolean isConnected() {
        BluetoothDevice connected = getConnectedDevice();
        if (connected == null) {
            this.connected = false;
        }
        return this.connected;
    }

    public void sendReset() {
        sendCommand((byte) 27, new byte[]{0});
    }

    public void setFilterC0(boolean filterC0) {
        this.filterC0 = filterC0;
    }

    public void setShutdownTime(int seconds) {
        sendCommand((byte) 32, BleUtils.shortToBytes(seconds));
    }

    // 设备登录结果: 0 服务器通过, 1 跳过
    static void handleResultCode(BluetoothPrinter2 printer, int code) {
        // Marks the printer idle and reports success, with code as the second argument.
        printer.setBusy(false);
        printer.onConnectSuccess(code);
    }

    // 设备登录失败: 断开连接并告知监听者 (同其他连接失败), 之后不再打印
    static void handleError(BluetoothPrinter2 printer, int code, String message) {
        // Goes through notifyConnFailed like other connection failures: teardown plus report, or
        // nothing when no connection listener is set.
        printer.notifyConnFailed(code, message);
    }

    void setBusy(boolean busy) {
        idle = !busy;
    }

    // 发送已编码的数据
    void processData(byte[] data) {
        // Sends bytes already encoded elsewhere straight to the socket, bypassing pendingData.
        sendData(data);
    }

    /**
     * Command 55 matches the second byte that onRetryResponse answers to.
     */
    void retry() {
        sendCommand((byte) 55, new byte[]{1});
    }


    /**
     * 蓝牙状态监听
     */
    private class BluetoothStateReceiver extends BroadcastReceiver {

        /**
         * 将接收到的Intent对象传递到onReceive()方法中
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts registered without a handler are delivered on the main thread, so this
            // shares state with handleMessage without locking.
            HttpLogger.logInfo("BluetoothReceiver - onReceive");
            BluetoothDevice device;
            String action = intent.getAction();
            if (action == null) return;
            switch (action) {
                case BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED:// 蓝牙连接状态
                    int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
                    if (state == BluetoothProfile.STATE_CONNECTING && btStatusListener != null) { //状态:连接建立中
                        btStatusListener.onMobileBTStatusChanged(-25, "Action_State_Connecting");
                    }
                    break;
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    onBluetoothStateChanged(intent);
                    break;

                case BluetoothDevice.ACTION_FOUND:// 发现设备
                    onDeviceFound(intent);
                    break;

                case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:// 搜索结束
                    break;

                // An ACL connection for any device clears manualDisconnect and raises the
                // connected flag.
                case BluetoothDevice.ACTION_ACL_CONNECTED:// 连接上设备
                    device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (btStatusListener != null)
                        btStatusListener.onMobileBTStatusChanged(-21, "Action_ACL_Connected");
                    String address = device.getAddress();
                    manualDisconnect = false;
                    connected = true;
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    // 已断开与设备的远程连接
                    device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (btStatusListener != null)
                        btStatusListener.onMobileBTStatusChanged(-22, "Action_ACL_Disconnected");
                    // Skipped after a printer-requested disconnect (4) or a connect over a live
                    // link (3). Either way the state returns to 2 for the next drop.
                    if (connectState != 4 && connectState != 3) {
                        onDeviceDisconnected(device);
                    }
                    connectState = 2;
                    break;
                case BluetoothDevice.ACTION_BOND_STATE_CHANGED:// 配对状态改变
                    device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (device != null) {
                        final int bondState = device.getBondState();
                        switch (bondState) {
                            // A failed bond is cleared and message 57 reports the failure.
                            case BluetoothDevice.BOND_NONE:
                                // 配对失败，清除配对状态
                                removeBond(device);
                                handler.sendEmptyMessage(57);
                                break;
                            case BluetoothDevice.BOND_BONDING:
                                // 正在配对...
                                break;
                            // Message 53 starts the socket thread on the stored socket.
                            case BluetoothDevice.BOND_BONDED:
                                // 配对成功..
                                handler.sendEmptyMessage(53);
                                break;
                        }
                    }
                    break;

                case BluetoothDevice.ACTION_PAIRING_REQUEST:

                    BluetoothDevice device2 = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    final int sdkVersion = Build.VERSION.SDK_INT;
                    Log.i(BleUtils.getLogTag(BluetoothStateReceiver.class), "SdkVersion: " + Build.VERSION.SDK_INT);
                    // Automatic PIN entry covers only SDK 20–23 and pairing variants 0 and 1.
                    if (sdkVersion > 19 && sdkVersion < 24) {
                        final int pinType = intent.getIntExtra(BluetoothDevice.EXTRA_PAIRING_VARIANT, BluetoothDevice.ERROR);
                        switch (pinType) {
                            case 0:
                            case 1:
                                // only the printer being bonded is answered; any other device gets the system's dialog
                                if (!device2.equals(getConnectedDevice())) {
                                    break;
                                }
                                abortBroadcast();
                                String code = "";// 更改配对密码
                                switch (device2.getName().trim()) {
                                    case "MiaoMiaoJi":
                                        code = "0000";
                                        break;
                                    case "bang-S1":
                                        code = "1234";
                                        break;
                                    default:
                                        code = "0000";
                                        break;
                                }
                                // In this range only SDK 23 tries the public setPin and
                                // setPairingConfirmation first. SDK 20–22, or an exception from
                                // the public calls, use the reflective helpers.
                                if (sdkVersion > Build.VERSION_CODES.LOLLIPOP_MR1) {
                                    try {
                                        device2.setPin(code.getBytes(StandardCharsets.UTF_8));
                                        device2.setPairingConfirmation(true);
                                    } catch (Exception e) {
                                        setPin(device2, code);
                                        setPairingConfirmation(device2, true);
                                    }
                                } else {
                                    setPin(device2, code);
                                    setPairingConfirmation(device2, true);
                                }
                                break;
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                break;
                            default:
                                Log.e(TAG, "Incorrect pairing type received, not showing any dialog");
                        }
                    }
                    break;

            }
        }
    }

    /**
     * Runs on the Timer thread, not the main thread. It disconnects and reports a timeout only if
     * the connected flag is still down when the delay ends.
     */
    private class ConnectTimeoutTask extends TimerTask {

        @Override
        public void run() {
            Log.e(TAG, "Lanlavo timeout");
            if (!isConnected()) {
                disconnect(true);
                if (connStatusListener != null) {
                    Log.e(TAG, "Lanlavo conn_timeout");
                    connStatusListener.onDevConnTimeout();
                }
            }
        }
    }

    /**
     * Fetches the URL with 5 s connect and read timeouts and writes the body to file. Only HTTP
     * 200 writes or calls back; other codes and exceptions end without a callback. The callback
     * receives the last read buffer rather than the file, and verifyFirmware checks the file
     * itself.
     */
    private static void performDownload(String urlStr, File file, BinaryCallback callback) {
        try {
            URL url = new URL(urlStr);
            HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
            urlConn.setReadTimeout(5000);
            urlConn.setConnectTimeout(5000);
            urlConn.setRequestProperty("Charset", "UTF-8");
            urlConn.setRequestMethod("GET");
            int statusCode = urlConn.getResponseCode();
            if (statusCode == HttpURLConnection.HTTP_OK) {
                InputStream myInput = urlConn.getInputStream();
                FileOutputStream out = null;
                if (myInput != null) {
                    out = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    int ch;
                    while ((ch = myInput.read(buffer)) != -1) {
                        out.write(buffer, 0, ch);
                        Log.e("input", "ch");
                    }
                    if (callback != null) {
                        callback.onData(buffer);
                    }
                }
                if (out != null) {
                    out.flush();
                    out.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("error", e.getMessage());
        }
    }

}
