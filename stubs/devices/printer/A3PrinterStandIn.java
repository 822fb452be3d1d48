package devices.printer;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for an A3 label printer (a device) behind the SDK's com/welvevio/a3 PrintPort, over
 * the socket streams (Robolectric's ShadowBluetoothSocket). It speaks the serial printer's byte
 * protocol (SerialPrinterStandIn: settings, firmware frames, status `FF 0n`) and adds the A3's
 * page events: when the test lets the page it holds come out, it sends `AA` (data received) and
 * `BB` (printed). Other bytes (bitmap data of a form) are counted. The authenticity challenge
 * `1E 65 p0..p3` is read and not answered: its answer is the maker's secret.
 */
public class A3PrinterStandIn extends SerialPrinterStandIn {
    public volatile int challenges;

    public A3PrinterStandIn(InputStream fromApp, OutputStream toApp) {
        super(fromApp, toApp);
    }

    /** The page the printer holds has been received and printed. */
    public void finishPage() {
        send(new byte[]{(byte) 0xAA});
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            return;
        }
        send(new byte[]{(byte) 0xBB});
    }

    @Override
    protected int other(byte[] b, int off, int len) {
        if ((b[off] & 0xFF) == 0x1E && len >= 2 && (b[off + 1] & 0xFF) == 0x65) {
            if (len < 6) return 0;
            challenges++;
            return 6;
        }
        return super.other(b, off, len);
    }
}
