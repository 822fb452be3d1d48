/*
 * Runnable that passes status code -2 with "Almost power off" to the printer's status listener,
 * and does nothing if that listener is null.
 */
package app.bluetooth.printer;

class PowerOffNotifier implements Runnable {
    final BluetoothPrinter2 printer;

    PowerOffNotifier(BluetoothPrinter2 printer) {
        this.printer = printer;
    }

    @Override
    public void run() {
        if(this.printer.statusListener != null) {
            this.printer.statusListener.onDevStatusChanged(-2, "Almost power off");
        }

    }
}
