/*
 * Queues byte arrays for a printer socket and writes them on one background thread. A lazily
 * created singleton owns a HandlerThread. send records the socket thread and posts the data as a
 * message; the handler thread writes it later. Because one thread handles every message, writes go
 * out one at a time in the order send was called.
 */
package app.print.sender;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import app.printer.protocol.BleUtils;
import bluetooth.socket.SocketThread;

/**
 * 数据发送管理器
 * ---
 * 1、发送数据至打印机
 */
public class DataSender {
    public final static String TAG = BleUtils.getLogTag(DataSender.class);

    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * instance.
     */
    private volatile static DataSender instance = null;
    private SocketThread listener;
    private Handler handler;

    private DataSender() {
        HandlerThread handlerThread = new HandlerThread("send_print_data");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The payload travels in the Bundle under the key "byte", the key send uses.
                byte[] data = msg.getData().getByteArray("byte");
                switch (msg.what) {
                    case 1:

                        break;
                    case 2: {
                        // The write goes to the listener that is current when the message runs,
                        // which is the one given to the latest send call.
                        if (listener != null) {
                            listener.write(data);
                        }
                        break;
                    }
                }
            }
        };
    }

    /**
     * 单例
     */
    public static DataSender getInstance() {
        if (instance == null) {
            synchronized (DataSender.class) {
                if (instance == null) {
                    instance = new DataSender();
                }
            }
        }
        return instance;
    }

    /**
     * 发送数据
     */
    public void send(SocketThread listener, byte[] data) {
        this.listener = listener;
        // 发送数据
        Message message = Message.obtain();
        Bundle bundle = new Bundle();
        bundle.putByteArray("byte", data);
        message.setData(bundle);
        message.what = 2;
        handler.sendMessageDelayed(message, 0);
    }
}
