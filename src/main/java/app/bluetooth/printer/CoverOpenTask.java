/*
 * Runnable that reports status code -5 with "Cap opened" to the printer's status listener, and
 * does nothing when no listener is set.
 */
package app.bluetooth.printer;

class CoverOpenTask implements Runnable {
    final BluetoothPrinter2 printer;

    CoverOpenTask(BluetoothPrinter2 printer) {
        this.printer = printer;
    }

    @Override
    public void run() {
        if(this.printer.statusListener != null) {
            this.printer.statusListener.onDevStatusChanged(-5, "Cap opened");
        }

    }
}
