/*
 * Links ReceiveLoop to the app. PrintTransport creates one of these in its constructor and
 * ReceiveLoop posts to it; it then calls back into that same transport and its status listener.
 */
package com.example.sdk;

import android.os.Message;

import com.welvevio.a3.MyHandler;

/**
 * Dispatches ReceiveLoop's codes. 0 hands the reply it carries to onReceive. 1 to 5 call the listener's
 * out-of-paper, open-cover, overheat, low-voltage and close-cover callbacks.
 */
public class StatusHandler extends MyHandler {
    public final PrintTransport connection;

    public StatusHandler(PrintTransport connection) {
        this.connection = connection;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // The byte array is the reply object ReceiveLoop attached, passed to onReceive as
                // it is.
                this.connection.onReceive((byte[]) msg.obj);
                break;
            case 1:
                // Codes 1 to 5 need a non-null status listener; other codes are ignored.
                PrintTransport.getStatusListener(this.connection).onOutPaper();
                break;
            case 2:
                PrintTransport.getStatusListener(this.connection).onOpenCover();
                break;
            case 3:
                PrintTransport.getStatusListener(this.connection).onOverHeat();
                break;
            case 4:
                PrintTransport.getStatusListener(this.connection).onLowVal();
                break;
            case 5:
                PrintTransport.getStatusListener(this.connection).onCloseCover();
                break;
        }
    }
}
