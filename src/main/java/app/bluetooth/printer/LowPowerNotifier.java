/*
 * Runnable that passes status code -1 with "Low power" to the printer's status listener, and does
 * nothing if that listener is null.
 */
package app.bluetooth.printer;

class LowPowerNotifier implements Runnable {
    final BluetoothPrinter2 printer;

    LowPowerNotifier(BluetoothPrinter2 printer) {
        this.printer = printer;
    }

    @Override
    public void run() {
        if(this.printer.statusListener != null) {
            this.printer.statusListener.onDevStatusChanged(-1, "Low power");
        }

    }
}
