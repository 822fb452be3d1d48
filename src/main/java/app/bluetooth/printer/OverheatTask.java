/*
 * Holds a BluetoothPrinter2 and, when run, passes an overheat status to that printer's status
 * listener. The listener is read when the task runs, not when it is built.
 */
package app.bluetooth.printer;

class OverheatTask implements Runnable {
    final BluetoothPrinter2 printer;

    OverheatTask(BluetoothPrinter2 printer) {
        this.printer = printer;
    }

    @Override
    public void run() {
        // Reports status -4 with the text "Over heat", if a listener is set.
        if(this.printer.statusListener != null) {
            this.printer.statusListener.onDevStatusChanged(-4, "Over heat");
        }

    }
}
