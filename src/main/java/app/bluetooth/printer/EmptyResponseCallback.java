/*
 * Feeds the outcome of an API call with an empty body into the printer: a skipped call counts as
 * result code 1, a success passes the response's errNo, and an error goes to handleError.
 */
package app.bluetooth.printer;

import com.lanlavo.sdk.api.entity.base.BaseRespEntity;
import com.lanlavo.sdk.api.entity.model.m.EmptyBodyResponse;
import com.lanlavo.sdk.callback.ApiCallback;

class EmptyResponseCallback extends ApiCallback<EmptyBodyResponse> {
    final BluetoothPrinter2 printer;

    EmptyResponseCallback(BluetoothPrinter2 printer) {
        this.printer = printer;
    }

    @Override
    public void onSkipped() {
        BluetoothPrinter2.handleResultCode(this.printer, 1);
    }

    @Override
    public void onError(int code, String message) {
        // The printer is marked busy before the error is handled, so handleError already sees the
        // busy state.
        this.printer.setBusy(true);
        BluetoothPrinter2.handleError(this.printer, code, message);
    }

    @Override
    public void onSuccess(BaseRespEntity<EmptyBodyResponse> response) {
        BluetoothPrinter2.handleResultCode(this.printer, response.errNo);
    }
}
