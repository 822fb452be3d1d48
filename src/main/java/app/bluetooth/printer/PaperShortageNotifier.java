/*
 * Runnable that passes status code -3 with "Lack of paper" to the printer's status listener, and
 * does nothing if that listener is null.
 */
package app.bluetooth.printer;

class PaperShortageNotifier implements Runnable {
    final BluetoothPrinter2 printer;

    PaperShortageNotifier(BluetoothPrinter2 printer) {
        this.printer = printer;
    }

    @Override
    public void run() {
        if(this.printer.statusListener != null) {
            this.printer.statusListener.onDevStatusChanged(-3, "Lack of paper");
        }

    }
}
