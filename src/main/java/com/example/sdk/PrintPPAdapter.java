/*
 * Joins the transport to its PrintPP facade. A successful connect notifies the facade, and so does
 * disconnecting a link that was open. Every received frame goes to the facade unless it answers a
 * height request. getLabelHeight stores the listener and then feeds count blank rows; the next
 * two-byte frame is taken as the height.
 */
package com.example.sdk;

import android.content.Context;

/**
 * Joins the printer to its PrintPP facade: connection changes and received data go to the
 * facade's callbacks; a pending label-height request takes the next two-byte reply (high byte
 * first).
 */
public class PrintPPAdapter extends BasePrinter {
    public final PrintPP printPP;
    public final Context context;
    public OnGetHeightListener heightListener;

    public PrintPPAdapter(PrintPP printPP, Context context, OnPrinterStatusListener statusListener) {
        super(statusListener);
        this.printPP = printPP;
        this.context = context;
    }

    @Override
    public boolean connect(String name, String address) {
        // If the link fails, this returns false without notifying the facade.
        if (!connect(address, this.timeout)) {
            return false;
        }
        printPP.onConnected();
        return true;
    }

    @Override
    public boolean disconnect() {
        // connected is read before super.disconnect, so the facade is told only when this call
        // found a link open.
        boolean wasConnected = this.connected;
        boolean closed = super.disconnect();
        if (wasConnected) {
            printPP.ondisConnected();
        }
        return closed;
    }

    @Override
    public void getLabelHeight(int count, OnGetHeightListener listener) {
        // The listener is set before feeding, so a reply that arrives during feedPaper is not
        // missed. A second request replaces the first listener.
        this.heightListener = listener;
        feedPaper(count);
    }

    @Override
    public void onReceive(byte[] data) {
        OnGetHeightListener listener = this.heightListener;
        if (listener != null && data != null && data.length == 2) {
            // The listener is cleared before the call, so only the first two-byte frame answers
            // the request. For example, bytes 01 2C give 1 * 256 + 44 = 300.
            this.heightListener = null;
            listener.ongetLabelSuccess((data[0] & 0xFF) * 256 + (data[1] & 0xFF));
            return;
        }
        printPP.onReceive(data);
    }
}
