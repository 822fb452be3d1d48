/*
 * Byte callback for print data: each chunk goes to the printer's processData, and then the
 * data-send-finished event is posted to the printer's handler for the optional listener.
 */
package app.bluetooth.printer;

import android.os.Handler;

import app.print.image.BitmapPrinter;

import com.lanlavo.sdk.client.callback.printer.OnDevPrintStatusListener;

class PrintDataCallback extends BitmapPrinter.ByteCallback {
    final BluetoothPrinter2 printer;
    final OnDevPrintStatusListener listener;

    PrintDataCallback(BluetoothPrinter2 printer, OnDevPrintStatusListener listener) {
        this.printer = printer;
        this.listener = listener;
    }

    private static void notifyFinish(OnDevPrintStatusListener listener) {
        if (listener != null) {
            listener.onDevDataSendFinish();
        }

    }

    @Override
    public void onBytes(byte[] data) {
        this.printer.processData(data);
        // Posting runs the listener on the handler's thread, and only after processData has
        // returned for this chunk; a null listener is skipped.
        this.printer.handler.post(() -> {
            PrintDataCallback.notifyFinish(this.listener);
        });
    }
}
