/*
 * Every image path ends in printRawData. convertBitmap, printData and feedPaper each build a
 * buffer of whole 72-byte rows and hand it over, and printBitmap repeats one buffer count times.
 * Subclasses supply the connection and label-height steps. The rest wraps PrintTransport's calls
 * and reads its connected, running, threadStarted and timeout fields. printRawData pauses and
 * restores the receive loop itself, so callers need not do so.
 */
package com.example.sdk;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Arrays;

/**
 * The printer commands behind the PrintPP facade, on the Bluetooth serial transport. Dot rows are
 * 576 dots (72 bytes) wide and go out one by one through sendBlockWithChecksum, each acknowledged
 * with 1F 99 00.
 *
 * The bytes of the settings and queries below whose bodies are empty are shown by no file of
 * the SDK; they send nothing. Shut-down time and density use the A3 port's commands.
 */
public abstract class BasePrinter extends PrintTransport {
    /**
     * This is the row stride of every buffer built here; x / 8 picks a dot's byte in its row and
     * 0x80 >> (x % 8) picks its bit.
     */
    public static final int LINE_BYTES = 72;

    public BasePrinter(OnPrinterStatusListener statusListener) {
        super(statusListener);
    }

    public abstract boolean connect(String name, String address);

    public abstract void getLabelHeight(int count, OnGetHeightListener listener);

    public boolean isConnected() {
        return this.connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public String getModel() {
        return getDeviceName();
    }

    public boolean sendText(String text) {
        return sendString(text);
    }

    public boolean sendBytes(byte[] data) {
        return write(data, 0, data.length);
    }

    public byte[] readResponse(int timeout) {
        return readBytes(timeout);
    }

    public void flush() {
        clearInput();
    }

    /**
     * Stops the receive loop, so that replies reach the caller's own reads (firmware update).
     */
    public void resetTransport() {
        stopRunning();
    }

    public boolean isReady() {
        // Both the link and the receive loop are needed. While printRawData is sending, running is
        // false, so this reports not ready.
        return this.connected && this.running;
    }

    /**
     * One bit per dot, dark dots set, rows of 72 bytes; wider bitmaps are cut at 576 dots.
     */
    public byte[] convertBitmap(Bitmap bmp) {
        // The width is capped at 576 dots, so x / 8 stays below 72. A narrower bitmap leaves the
        // rest of each row zero, which prints blank.
        int width = Math.min(bmp.getWidth(), LINE_BYTES * 8);
        int height = bmp.getHeight();
        byte[] data = new byte[LINE_BYTES * height];
        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            // Only one row of pixels is read at a time, so the pixel buffer holds width ints
            // rather than the whole bitmap.
            bmp.getPixels(row, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                int color = row[x];
                // The gray level uses integer weights that sum to 100. Pure red (255, 0, 0) gives
                // 255 * 30 / 100 = 76, which is below 128 and so dark.
                int gray = (Color.red(color) * 30 + Color.green(color) * 59 + Color.blue(color) * 11) / 100;
                if (Color.alpha(color) > 127 && gray < 128) {
                    // A dot is set only when the pixel is mostly opaque and dark, so transparent
                    // pixels print blank whatever their color. For example, x = 10 sets bit 0x80
                    // >> 2 = 0x20 of byte 1 in its row.
                    data[y * LINE_BYTES + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return data;
    }

    public void printBitmap(Bitmap bitmap, int count) {
        byte[] data = convertBitmap(bitmap);
        // The buffer is converted once and reused for each copy; a count of zero or less prints
        // nothing.
        for (int i = 0; i < count; i++) {
            printRawData(data, 0, data.length);
        }
    }

    public void printImage(Bitmap bitmap) {
        printBitmap(bitmap, 1);
    }

    /**
     * Rows of (width + 7) / 8 bytes, each sent as one 72-byte dot row.
     */
    public void printData(byte[] data, int width, int height, int type) {
        // Each row takes (width + 7) / 8 bytes; a width of 100 gives 13 bytes. data must hold
        // rowBytes * height bytes.
        int rowBytes = (width + 7) / 8;
        byte[] rows = new byte[LINE_BYTES * height];
        for (int y = 0; y < height; y++) {
            // Rows wider than 72 bytes are cut to 72, and narrower ones are padded with zeros.
            System.arraycopy(data, y * rowBytes, rows, y * LINE_BYTES, Math.min(rowBytes, LINE_BYTES));
        }
        printRawData(rows, 0, rows.length);
    }

    /**
     * Sends the bytes as 72-byte dot rows and stops at the first row the printer does not
     * acknowledge. The receive loop is paused meanwhile, so that the acknowledgements reach
     * sendBlockWithChecksum.
     */
    public void printRawData(byte[] data, int offset, int length) {
        // The running state is recorded first, so that afterwards only a loop that was running
        // gets restored.
        boolean wasRunning = this.running;
        // When no receive thread has started, nothing competes for the replies, so no pause or
        // wait is needed.
        if (wasRunning && this.threadStarted) {
            stopRunning();
            try {
                // the loop's read ends within its timeout
                Thread.sleep(this.timeout + 50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        byte[] line = new byte[LINE_BYTES];
        for (int i = offset; i < offset + length; i += LINE_BYTES) {
            Arrays.fill(line, (byte) 0);
            // The last row may be partial. With length 100, a full row is sent first, then 28
            // bytes followed by 44 zeros. The fill clears what the previous row left in the
            // buffer.
            System.arraycopy(data, i, line, 0, Math.min(LINE_BYTES, offset + length - i));
            if (!sendBlockWithChecksum(line)) {
                break;
            }
        }
        // running is restored only while the link is still connected, so a link lost during the
        // send does not appear ready.
        if (wasRunning && this.connected) {
            this.running = true;
        }
    }

    /**
     * Prints count blank dot rows.
     */
    public void feedPaper(int count) {
        // A negative count becomes zero, so no rows are sent.
        printRawData(new byte[LINE_BYTES * Math.max(count, 0)], 0, LINE_BYTES * Math.max(count, 0));
    }

    public void flushPrinter() {
    }

    public void abortJob() {
    }

    public void setDensity(int size) {
    }

    public void setCalibration() {
    }

    public void sendEnd() {
    }

    public void setPaperType() {
    }

    public void sendInit() {
    }

    public void prepareLabel() {
    }

    public void setPageMode() {
    }

    public void cutPaper() {
    }

    public void sendStatusCheck() {
    }

    public void resetPrinter() {
    }

    public void sendCoverCheck() {
    }

    public void sendErrorCheck() {
    }

    public void resetFormat() {
    }

    public void cancelPrint() {
    }

    public void setPrintMode() {
    }

    /**
     * Shut-down time in seconds, high byte first (the A3 port's power-off command).
     */
    public void setLabelSize(int time) {
        // For example, 300 seconds sends high byte 1 and low byte 44. Values above 65535 lose
        // their upper bits in the byte cast.
        sendBytes(new byte[]{16, -1, 20, (byte) (time / 256), (byte) (time % 256)});
    }

    /**
     * Print density (thickness), as the A3 port's density command.
     */
    public void setSpeed(int size) {
        // size is cast to one byte, so only its low 8 bits are sent.
        sendBytes(new byte[]{16, -1, -8, (byte) size});
    }

    public void setIndent(int size) {
    }

    public void prepareHeight() {
    }
}
