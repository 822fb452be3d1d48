/*
 * Runnable that passes status code 0 with "Working normally" to the printer's status listener, and
 * does nothing if that listener is null.
 */
package app.bluetooth.printer;

class StatusIdleTask implements Runnable {
    final BluetoothPrinter2 printer;

    StatusIdleTask(BluetoothPrinter2 printer) {
        this.printer = printer;
    }

    @Override
    public void run() {
        if(this.printer.statusListener != null) {
            this.printer.statusListener.onDevStatusChanged(0, "Working normally");
        }

    }
}
