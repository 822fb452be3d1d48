package devices.printer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for a Bluetooth serial label printer (a device), as the SDK's com/example/sdk transport
 * talks to it over the socket streams (Robolectric's ShadowBluetoothSocket). It reads what the app
 * writes and answers from it:
 * - dot rows `1F 99 sumLo sumHi` + 72 bytes (sum of the signed bytes): a row with the right sum is
 *   counted as printed and answered `1F 99 00`, any other `1F 99 01`;
 * - settings `10 FF cmd ...` are read off by their length: `14 hi lo` shut-down time, `F8 d` density;
 *   `10 FF 12/E0 AA AA` enters update mode;
 * - firmware frames `1B 10 lenBE 00 00 [cmd 00 00 1 lenBE payload] sum8`: 0x02 and 0x03 are echoed,
 *   each 0x04 block (type, index, lenBE, data) is stored and echoed, 0x06 answers `00` and the
 *   big-endian 32-bit sum of the unsigned bytes received, 0x66 is echoed, 0x07/0x77 installs the
 *   image. Replies are framed the same way with direction 0; a frame with a wrong sum gets none.
 * Status the test sets (paper out, cover open/closed, overheat, low battery) is sent as `FF 0n`.
 */
public class SerialPrinterStandIn implements Runnable {
    protected final InputStream fromApp;
    protected final OutputStream toApp;
    protected final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private volatile boolean stopped;

    public volatile int rowsPrinted;
    public volatile int rowsRefused;
    public volatile int otherBytes;
    public volatile int shutTime = -1;
    public volatile int density = -1;
    public volatile boolean updateMode;
    public final ByteArrayOutputStream firmware = new ByteArrayOutputStream();
    public volatile int firmwareStart;
    public volatile int firmwareEnd;
    public volatile int lastFirmwareCommand;
    public volatile boolean firmwareInstalled;
    public volatile boolean sawCommand66;
    /** Firmware frames still to be answered with a byte no reply parses from, as a garbled link gives. */
    public volatile int garbledReplies;

    public SerialPrinterStandIn(InputStream fromApp, OutputStream toApp) {
        this.fromApp = fromApp;
        this.toApp = toApp;
    }

    public SerialPrinterStandIn start() {
        Thread thread = new Thread(this, "printer-stand-in");
        thread.setDaemon(true);
        thread.start();
        return this;
    }

    public void stop() {
        stopped = true;
    }

    public void setPaperOut() {
        send(new byte[]{(byte) 0xFF, 1});
    }

    public void setCoverOpen(boolean open) {
        send(new byte[]{(byte) 0xFF, (byte) (open ? 2 : 5)});
    }

    public void setOverheated() {
        send(new byte[]{(byte) 0xFF, 3});
    }

    public void setLowBattery() {
        send(new byte[]{(byte) 0xFF, 4});
    }

    @Override
    public void run() {
        byte[] chunk = new byte[512];
        while (!stopped) {
            try {
                int n = fromApp.available();
                if (n > 0) {
                    n = fromApp.read(chunk, 0, Math.min(n, chunk.length));
                    if (n > 0) {
                        pending.write(chunk, 0, n);
                        consume();
                    }
                } else {
                    Thread.sleep(2);
                }
            } catch (IOException | InterruptedException e) {
                return;
            }
        }
    }

    protected synchronized void send(byte[] data) {
        try {
            toApp.write(data);
            toApp.flush();
        } catch (IOException e) {
            stopped = true;
        }
    }

    private void consume() {
        byte[] buf = pending.toByteArray();
        int pos = 0;
        while (pos < buf.length) {
            int used = handle(buf, pos, buf.length - pos);
            if (used == 0) {
                break;
            }
            pos += used;
        }
        pending.reset();
        pending.write(buf, pos, buf.length - pos);
    }

    /** Handles one unit at off; returns the bytes it used, 0 when more must arrive first. */
    protected int handle(byte[] b, int off, int len) {
        int head = b[off] & 0xFF;
        if (head == 0x1F) {
            if (len < 2) return 0;
            if ((b[off + 1] & 0xFF) == 0x99) {
                if (len < 76) return 0;
                row(b, off);
                return 76;
            }
        } else if (head == 0x10) {
            if (len < 3) return 0;
            if ((b[off + 1] & 0xFF) == 0xFF) {
                int size = settingLength(b[off + 2] & 0xFF);
                if (len < size) return 0;
                setting(b, off, size);
                return size;
            }
        } else if (head == 0x1B) {
            if (len < 4) return 0;
            if ((b[off + 1] & 0xFF) == 0x10) {
                int size = 6 + ((b[off + 2] & 0xFF) << 8 | (b[off + 3] & 0xFF)) + 1;
                if (len < size) return 0;
                firmwareFrame(b, off, size);
                return size;
            }
        }
        return other(b, off, len);
    }

    /** Bytes that are none of the above: counted. */
    protected int other(byte[] b, int off, int len) {
        otherBytes++;
        return 1;
    }

    private static int settingLength(int cmd) {
        switch (cmd) {
            case 0xFF:
            case 0xF8:
                return 4;
            case 0xF7:
                return 6;
            default:
                return 5;
        }
    }

    private void setting(byte[] b, int off, int size) {
        int cmd = b[off + 2] & 0xFF;
        if ((cmd == 0x12 || cmd == 0xE0) && (b[off + 3] & 0xFF) == 0xAA) {
            updateMode = true;
        } else if (cmd == 0x14) {
            shutTime = (b[off + 3] & 0xFF) << 8 | (b[off + 4] & 0xFF);
        } else if (cmd == 0xF8) {
            density = b[off + 3] & 0xFF;
        }
    }

    private void row(byte[] b, int off) {
        int sum = 0;
        for (int i = 0; i < 72; i++) {
            sum += b[off + 4 + i];
        }
        boolean ok = (b[off + 2] & 0xFF) == (sum & 0xFF) && (b[off + 3] & 0xFF) == ((sum >> 8) & 0xFF);
        if (ok) {
            rowsPrinted++;
        } else {
            rowsRefused++;
        }
        send(new byte[]{0x1F, (byte) 0x99, (byte) (ok ? 0 : 1)});
    }

    private void firmwareFrame(byte[] b, int off, int size) {
        byte sum = 0;
        for (int i = 0; i < size - 1; i++) {
            sum += b[off + i];
        }
        if (sum != b[off + size - 1]) {
            return;
        }
        int cmd = b[off + 6] & 0xFF;
        int payloadLen = (b[off + 10] & 0xFF) << 8 | (b[off + 11] & 0xFF);
        int p = off + 12;
        lastFirmwareCommand = cmd;
        if (garbledReplies > 0) {
            garbledReplies--;
            send(new byte[]{0});
            return;
        }
        byte[] reply = new byte[0];
        if (cmd == 0x03) {
            firmwareStart = readInt(b, p + 1);
            firmwareEnd = readInt(b, p + 5);
            firmware.reset();
        } else if (cmd == 0x04) {
            int blockLen = (b[p + 5] & 0xFF) << 8 | (b[p + 6] & 0xFF);
            firmware.write(b, p + 7, Math.min(blockLen, payloadLen - 7));
        } else if (cmd == 0x06) {
            long total = 0;
            for (byte v : firmware.toByteArray()) {
                total += v & 0xFF;
            }
            reply = new byte[]{0, (byte) (total >> 24), (byte) (total >> 16), (byte) (total >> 8), (byte) total};
        } else if (cmd == 0x66) {
            sawCommand66 = true;
        } else if (cmd == 0x07 || cmd == 0x77) {
            firmwareInstalled = firmware.size() == firmwareEnd - firmwareStart;
        }
        send(frame(cmd, reply));
    }

    private static int readInt(byte[] b, int p) {
        return (b[p] & 0xFF) << 24 | (b[p + 1] & 0xFF) << 16 | (b[p + 2] & 0xFF) << 8 | (b[p + 3] & 0xFF);
    }

    private static byte[] frame(int cmd, byte[] payload) {
        int inner = 6 + payload.length;
        byte[] f = new byte[6 + inner + 1];
        f[0] = 0x1B;
        f[1] = 0x10;
        f[2] = (byte) (inner >> 8);
        f[3] = (byte) inner;
        f[6] = (byte) cmd;
        f[10] = (byte) (payload.length >> 8);
        f[11] = (byte) payload.length;
        System.arraycopy(payload, 0, f, 12, payload.length);
        byte sum = 0;
        for (int i = 0; i < f.length - 1; i++) {
            sum += f[i];
        }
        f[f.length - 1] = sum;
        return f;
    }
}
