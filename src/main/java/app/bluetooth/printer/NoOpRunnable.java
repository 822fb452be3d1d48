/*
 * Runnable whose run does nothing; the printer passed to it is ignored.
 */
package app.bluetooth.printer;

class NoOpRunnable implements Runnable {
    NoOpRunnable(BluetoothPrinter2 printer) {
    }

    @Override
    public void run() {
    }
}
