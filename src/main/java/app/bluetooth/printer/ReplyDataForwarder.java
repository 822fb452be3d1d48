/*
 * Byte callback that hands each received chunk straight to the printer's processData on the
 * calling thread.
 */
package app.bluetooth.printer;

import app.print.image.BitmapPrinter;

class ReplyDataForwarder extends BitmapPrinter.ByteCallback {
    final BluetoothPrinter2 printer;

    ReplyDataForwarder(BluetoothPrinter2 printer) {
        this.printer = printer;
    }

    @Override
    public void onBytes(byte[] data) {
        this.printer.processData(data);
    }
}
