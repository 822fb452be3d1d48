/*
 * Stand-in of a classic-Bluetooth (SPP) label printer for the printer SDK (app/bluetooth/printer):
 * it reads the bytes the SDK writes to the socket and answers in the SDK's frame protocol.
 * Lanlavo brand: frames 02 cmd idx lenLE payload crc32LE 03 (type 0) or 07 cmd idx rowBytes lenLE
 * crc32LE headerSum payload (type 1); the key command 24 is answered with the packet type, the
 * queries 4/10/16/31/48/127 with version, serial, battery, power-off time, model and Bluetooth
 * version (reply = query + 1), feed 26 with 26 once the paper has moved, firmware blocks (cmd 2) with 0 when their CRC
 * holds, and status (cmd 13) is sent when the test sets a state. "bang" brand: ESC/POS raster jobs
 * (1D 76 30 30 ...) are counted. Tests connect it to Robolectric's BluetoothSocket streams.
 */
package standin.lanlavo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.CRC32;

public class ClassicLabelPrinter {
    private final InputStream fromHost;
    private final OutputStream toHost;
    private final boolean escPos;
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private final ByteArrayOutputStream firmware = new ByteArrayOutputStream();
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private int packetType;
    private int shutdownSeconds = 600;
    private int battery = 80;
    private String model = "P2";
    private int jobs;
    private int badFrames;
    private int lastFeed = -1;
    private int density = -1;

    /** escPos: a "bang" printer, which takes raster commands instead of frames. */
    public ClassicLabelPrinter(InputStream fromHost, OutputStream toHost, boolean escPos) {
        this.fromHost = fromHost;
        this.toHost = toHost;
        this.escPos = escPos;
        Thread reader = new Thread(this::readLoop, "classic-printer-stand-in");
        reader.setDaemon(true);
        reader.start();
    }

    public synchronized void setPacketType(int packetType) {
        this.packetType = packetType;
    }

    public synchronized void setModel(String model) {
        this.model = model;
    }

    public synchronized void setBattery(int battery) {
        this.battery = battery;
    }

    /** Sends the status bits (01 busy, 02 paper out, 04 printing, 08 overheat, 10 cover, 20 battery). */
    public synchronized void setStatus(int bits) throws IOException {
        reply(13, 0, new byte[]{(byte) bits});
    }

    public synchronized int getJobs() {
        return jobs;
    }

    public synchronized int getBadFrames() {
        return badFrames;
    }

    public synchronized byte[] getPrinted() {
        return printed.toByteArray();
    }

    public synchronized byte[] getFirmware() {
        return firmware.toByteArray();
    }

    public synchronized int getShutdownSeconds() {
        return shutdownSeconds;
    }

    public synchronized int getLastFeed() {
        return lastFeed;
    }

    public synchronized int getDensity() {
        return density;
    }

    private void readLoop() {
        byte[] buf = new byte[4096];
        try {
            int n;
            while ((n = fromHost.read(buf)) != -1) {
                synchronized (this) {
                    pending.write(buf, 0, n);
                    if (escPos) {
                        takeRaster();
                    } else {
                        takeFrames();
                    }
                }
            }
        } catch (IOException e) {
            // the host closed the socket
        }
    }

    private void takeRaster() {
        byte[] data = pending.toByteArray();
        // 1D 76 30 30 widthLE heightLE copies lengthLE(4) rows
        if (data.length < 13 || (data[0] & 0xFF) != 0x1D || data[1] != 0x76) {
            return;
        }
        int length = u16(data, 9) | (u16(data, 11) << 16);
        if (data.length < 13 + length) {
            return;
        }
        printed.write(data, 13, length);
        jobs++;
        pending.reset();
        pending.write(data, 13 + length, data.length - 13 - length);
    }

    private void takeFrames() throws IOException {
        while (true) {
            byte[] data = pending.toByteArray();
            if (data.length < 6) {
                return;
            }
            int head = data[0] & 0xFF;
            int len;
            int total;
            int payloadAt;
            if (head == 0x02) {
                len = u16(data, 3);
                total = 10 + len;
                payloadAt = 5;
            } else if (head == 0x07) {
                len = u16(data, 4);
                total = 11 + len;
                payloadAt = 11;
            } else {
                badFrames++;
                pending.reset();
                return;
            }
            if (data.length < total) {
                return;
            }
            byte[] payload = new byte[len];
            System.arraycopy(data, payloadAt, payload, 0, len);
            int crcAt = head == 0x02 ? 5 + len : 6;
            long crc = (data[crcAt] & 0xFFL) | (data[crcAt + 1] & 0xFFL) << 8
                    | (data[crcAt + 2] & 0xFFL) << 16 | (data[crcAt + 3] & 0xFFL) << 24;
            boolean ok = crc == crc32(payload) && (head != 0x02 || data[total - 1] == 0x03)
                    && (head != 0x07 || headerSum(data) == data[10]);
            pending.reset();
            pending.write(data, total, data.length - total);
            onFrame(data[1] & 0xFF, data[2] & 0xFF, payload, ok);
        }
    }

    private static byte headerSum(byte[] data) {
        int sum = 0;
        for (int i = 0; i < 10; i++) {
            sum += data[i] & 0xFF;
        }
        return (byte) sum;
    }

    private void onFrame(int cmd, int index, byte[] payload, boolean ok) throws IOException {
        if (!ok) {
            badFrames++;
            if (cmd == 2) {
                reply(2, index, new byte[]{1});
            }
            return;
        }
        switch (cmd) {
            case 0:
                printed.write(payload, 0, payload.length);
                break;
            case 2:
                firmware.write(payload, 0, payload.length);
                reply(2, index, new byte[]{0});
                break;
            case 4:
                reply(5, 0, new byte[]{3, 2, 1});
                break;
            case 10:
                reply(11, 0, "SN0042".getBytes("ISO-8859-1"));
                break;
            case 16:
                reply(17, 0, new byte[]{(byte) battery});
                break;
            case 24:
                reply(24, 0, new byte[]{(byte) packetType});
                break;
            case 25:
                density = payload[0] & 0xFF;
                break;
            case 26:
                lastFeed = u16(payload, 0);
                feedPaper();
                reply(26, 0, new byte[]{0});
                break;
            case 31:
                reply(32, 0, new byte[]{(byte) shutdownSeconds, (byte) (shutdownSeconds >> 8)});
                break;
            case 32:
                shutdownSeconds = u16(payload, 0);
                reply(32, 0, payload);
                break;
            case 48:
                reply(49, 0, model.getBytes("ISO-8859-1"));
                break;
            case 54:
                jobs++;
                break;
            case 127:
                reply((byte) 0x80, 0, "v2.1".getBytes("ISO-8859-1"));
                break;
            default:
                break;
        }
    }

    /** The paper moves before "feed done" is answered. */
    private void feedPaper() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void reply(int cmd, int index, byte[] payload) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        long crc = crc32(payload);
        byte[] crcBytes = {(byte) crc, (byte) (crc >> 8), (byte) (crc >> 16), (byte) (crc >> 24)};
        if (packetType == 1) {
            out.write(0x07);
            out.write(cmd);
            out.write(index);
            out.write(0);
            out.write(payload.length);
            out.write(payload.length >> 8);
            out.write(crcBytes, 0, 4);
            out.write(headerSum(out.toByteArray()));
            out.write(payload, 0, payload.length);
        } else {
            out.write(0x02);
            out.write(cmd);
            out.write(index);
            out.write(payload.length);
            out.write(payload.length >> 8);
            out.write(payload, 0, payload.length);
            out.write(crcBytes, 0, 4);
            out.write(0x03);
        }
        toHost.write(out.toByteArray());
        toHost.flush();
    }

    private static int u16(byte[] data, int at) {
        return (data[at] & 0xFF) | (data[at + 1] & 0xFF) << 8;
    }

    private static long crc32(byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data, 0, data.length);
        return crc.getValue();
    }
}
