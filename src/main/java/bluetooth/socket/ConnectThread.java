/*
 * Opens an RFCOMM client socket to one device on a background thread and reports the result
 * through a Handler. run stops discovery, creates the socket, connects, and on success posts a
 * message with what 66 whose obj is the connected socket, so the handler's side owns it from then
 * on. Failure while creating the socket, and any exception while connecting, both post an empty
 * message 55. The running flag is read only once, at the start of run.
 */
package bluetooth.socket;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.printer.protocol.BleUtils;

import com.lanlavo.sdk.util.HttpLogger;

import java.io.IOException;
import java.util.UUID;

public class ConnectThread extends Thread {

    private static final String TAG = BleUtils.getLogTag(ConnectThread.class);

    private BluetoothSocket socket = null;// 连接客户端蓝牙Socket
    private BluetoothAdapter bluetoothAdapter;
    private boolean running = true;
    private UUID serviceUuid;
    private BluetoothDevice device;
    private Handler handler;

    /**
     * 构造函数
     *
     * @param uuid 连接服务端的UUID
     */
    public ConnectThread(UUID uuid, BluetoothDevice device,
                         BluetoothAdapter bluetoothAdapter, Handler handler) {
        this.serviceUuid = uuid;
        this.device = device;
        this.handler = handler;
        this.bluetoothAdapter = bluetoothAdapter;
    }

    /**
     * 创建通信socket
     */
    private void createSocket(UUID uuid, BluetoothDevice device) {
        Log.i(TAG, "Lanlavo initSOCKET");


        try {
            // If this throws, socket keeps its previous value (null on a fresh thread), so run
            // skips connect and only the 55 from the catch is sent.
            socket = device.createInsecureRfcommSocketToServiceRecord(uuid);

        } catch (IOException e1) {
            Log.e(TAG, "Exception1: " + e1.getMessage());
            e1.printStackTrace();
            handler.sendEmptyMessage(55);
        }
    }

    private void disconnect() {
        // The 55 message goes out before the close is attempted, so the handler learns of the
        // failure even if close then throws.
        handler.sendEmptyMessage(55);
        HttpLogger.logEvent("Bluetooth_DISCONNECT");
        try {
            socket.close();
            socket = null;
        } catch (IOException e) {
            Log.e(TAG, "Exception2 = " + e.toString());
            e.printStackTrace();
        }
    }

    public void reconnect() {
        if (device != null && bluetoothAdapter != null && handler != null) {
            running = true;
            // Starts a new thread instead of rerunning this one, because a Thread can be started
            // only once; cancel on this instance does not reach the new thread.
            new ConnectThread(serviceUuid, device, bluetoothAdapter, handler).start();
        }
    }

    public void cancel() {
        running = false;
        this.interrupt();
    }

    @Override
    public void run() {
        // Discovery is stopped first because an ongoing scan slows down or disturbs an RFCOMM
        // connect.
        bluetoothAdapter.cancelDiscovery();
        if (running) {
            try {
                createSocket(serviceUuid, device);
                if (socket != null) {
                    // Blocks until the connection is made or fails; an IOException here jumps to
                    // the catch, so message 66 is only sent for a connected socket.
                    socket.connect();

                    Message msg = new Message();
                    msg.what = 66;
                    Log.w(TAG, "Lanlavo SEND SOCKET");
                    msg.obj = socket;
                    handler.sendMessage(msg);

                    Log.w(TAG, "Lanlavo CONNECTING -- socket: " + socket);
                }
            } catch (Exception e) {
                // This catches Exception, not only IOException, so a runtime failure while
                // connecting also ends in disconnect and message 55.
                Log.e(TAG, "Exception1 = " + e.toString());
                disconnect();
            } finally {
                Log.w(TAG, "finally");
            }
        }
    }

}
