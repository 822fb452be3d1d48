/*
 * Background loop for one PrintTransport that reads printer replies and turns them into handler
 * messages. While the transport is running, it waits up to the transport's timeout for data. It
 * stores the data as lastData, logs it in hex and posts either a data message or a status code.
 * While the transport is not running, it sleeps 10 s between checks. The loop has no break or
 * return, so the thread keeps cycling after a disconnect.
 */
package com.example.sdk;

import android.os.Message;
import android.util.Log;

import com.welvevio.a3.MyRunnable;

public class ReceiveLoop extends MyRunnable {
    public final PrintTransport connection;

    public ReceiveLoop( PrintTransport connection) {
        this.connection = connection;
    }

    @Override
    public void run() {

        // After a disconnect or stopRunning, a new connect may wait up to 10 s before reading
        // resumes, because the idle sleep must finish first.
        while (true) {
            if (PrintTransport.isRunning(this.connection)) {
                PrintTransport.setLastData(this.connection,this.connection.readBytes(PrintTransport.getTimeout(this.connection)));
                if (PrintTransport.getLastData(this.connection) != null) {
                    Log.e("receiveData", PrintTransport.formatBytes(this.connection,PrintTransport.getLastData(this.connection)));
                }
                // A reply counts as a status code only when it is exactly two bytes starting with
                // 0xFF. Any other non-null reply goes out as data with code 0.
                if (PrintTransport.getLastData(this.connection) == null || PrintTransport.getLastData(this.connection).length != 2 || PrintTransport.getLastData(this.connection)[0] != (byte) -1) {
                    if (PrintTransport.getLastData(this.connection) != null) {
                        // The reply travels with the message, so a later read that replaces
                        // lastData before onReceive runs doesn't change what it gets.
                        Message message = new Message();
                        message.what = 0;
                        message.obj = PrintTransport.getLastData(this.connection);
                        PrintTransport.getHandler(this.connection).sendMessage(message);
                    }
                }else if (PrintTransport.getLastData(this.connection)[0] == (byte) -1) {
                    // Second bytes 1 to 5 become codes 1 to 5 with no payload, and only one of
                    // these checks can match, so message1 is sent at most once. Any other second
                    // byte, such as FF 07, is dropped with no message.
                    Message message1 = new Message();
                    if (PrintTransport.getLastData(this.connection)[1] == (byte) 1) {
                        message1.what = 1;
                        PrintTransport.getHandler(this.connection).sendMessage(message1);
                    }
                    if (PrintTransport.getLastData(this.connection)[1] == (byte) 2) {
                        message1.what = 2;
                        PrintTransport.getHandler(this.connection).sendMessage(message1);
                    }
                    if (PrintTransport.getLastData(this.connection)[1] == (byte) 3) {
                        message1.what = 3;
                        PrintTransport.getHandler(this.connection).sendMessage(message1);
                    }
                    if (PrintTransport.getLastData(this.connection)[1] == (byte) 4) {
                        message1.what = 4;
                        PrintTransport.getHandler(this.connection).sendMessage(message1);
                    }
                    if (PrintTransport.getLastData(this.connection)[1] == (byte) 5) {
                        message1.what = 5;
                        PrintTransport.getHandler(this.connection).sendMessage(message1);
                    }
                }
                try {
                    // The 1 ms pause only spaces out the loop passes; readBytes does the actual
                    // waiting.
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    Thread.sleep(10000);
                } catch (InterruptedException e2) {
                    e2.printStackTrace();
                }
            }
        }

    }
}
