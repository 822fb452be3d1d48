/*
 * Runnable that calls the printer's retry and then adds one to its retryCount, so retry sees the
 * count from before this attempt.
 */
package app.bluetooth.printer;

class RetryTask implements Runnable {
    final BluetoothPrinter2 printer;

    RetryTask(BluetoothPrinter2 printer) {
        this.printer = printer;
    }

    @Override
    public void run() {
        this.printer.retry();
        this.printer.retryCount = this.printer.retryCount + 1;
    }
}
