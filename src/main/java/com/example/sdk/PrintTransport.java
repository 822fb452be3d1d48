/*
 * Bluetooth RFCOMM link to a printer, with blocking reads and writes plus a background receive
 * loop. connect waits for the adapter to turn on, then retries the socket connection until a
 * timeout. On the first success it opens the streams and starts the ReceiveLoop thread. That loop
 * calls readBytes while running is set and hands replies and status codes to StatusHandler, which
 * reaches onReceive and the status listener. The connected and running flags are shared between
 * callers and that thread, and ReceiveLoop reads them through the public static accessors.
 */
package com.example.sdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.SystemClock;
import android.util.Log;

import com.welvevio.a3.MyHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.UUID;

public abstract class PrintTransport {
    /**
     * connect fetches the adapter again, so this initial value is replaced on every connection
     * attempt.
     */
    public BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    public BluetoothSocket socket;
    // two bytes so that writeChars can send 16-bit characters
    public byte[] writeBuffer = {0, 0};
    /**
     * connected gates every read and write. running only gates the receive loop. setRunning and
     * disconnect change both.
     */
    public boolean connected = false;
    public String address;
    public OutputStream outputStream = null;
    public InputStream inputStream = null;
    public String deviceName = "";
    public Thread receiveThread = null;
    public boolean running = true;
    public boolean threadStarted = false;
    /**
     * Holds the receive loop's latest readBytes result; it is replaced on each pass and is null
     * after a timeout.
     */
    public byte[] lastData = null;
    /**
     * Milliseconds the receive loop passes to readBytes for each wait.
     */
    public int timeout = 2000;
    /**
     * These are the Message.what values that ReceiveLoop sends and StatusHandler switches on: 0
     * carries data, and 1 to 5 map to the status callbacks in this order.
     */
    public final int msgData = 0;
    public final int msgOutPaper = 1;
    public final int msgOpenCover = 2;
    public final int msgOverHeat = 3;
    public final int msgLowVal = 4;
    public final int msgCloseCover = 5;
    public static final String CONTACT = "devuser(devuser@mail.example)微信：devuserQQ: 10000000";
    public OnPrinterStatusListener statusListener;
    public MyHandler handler;
    /**
     * Creates the status handler and the receive thread but does not start the thread; connect
     * starts it after the first successful connection.
     */
    public PrintTransport(OnPrinterStatusListener statusListener) {
        this.handler = new StatusHandler(this);
        this.statusListener = statusListener;
        if (receiveThread == null) {
            receiveThread = new Thread(new ReceiveLoop(this));
        }
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    private String toHexString(Byte b) {
        // Formatter treats a negative Byte as unsigned, so -1 becomes "FF" rather than a signed
        // value.
        return String.format("%02x", b).toUpperCase();
    }

    private String bytesToHex(byte[] data) {
        // Each byte is followed by a space: {0x1F, -1} gives "1F FF ".
        StringBuilder sb = new StringBuilder();
        for (byte value : data) {
            sb.append(toHexString(value));
            sb.append(" ");
        }
        return sb.toString();
    }

    /**
     * ReceiveLoop reads and writes the transport only through these static accessors. They touch
     * the fields directly, with no synchronization.
     */
    public static boolean isRunning(PrintTransport transport) {
        return transport.running;
    }

    public static byte[] setLastData(PrintTransport transport, byte[] data) {
        transport.lastData = data;
        return data;
    }

    public static int getTimeout(PrintTransport transport) {
        return transport.timeout;
    }

    public static String formatBytes(PrintTransport transport, byte[] data) {
        return transport.bytesToHex(data);
    }

    public static byte[] getLastData(PrintTransport transport) {
        return transport.lastData;
    }

    public static MyHandler getHandler(PrintTransport transport) {
        return transport.handler;
    }

    public static OnPrinterStatusListener getStatusListener(PrintTransport transport) {
        return transport.statusListener;
    }

    /**
     * Sets running and connected together, so false also makes write and the reads refuse.
     */
    public void setRunning(boolean run) {
        this.running = run;
        this.connected = run;
    }

    public boolean waitForConnected(int timeout) {
        // Polls every 50 ms, timeout/50 times: 1000 gives 20 checks over about a second. A timeout
        // under 50 gives 0 checks, so the method returns false without looking at the adapter.
        int count = timeout / 50;
        while (true) {
            int remaining = count;
            count = remaining - 1;
            if (remaining <= 0) {
                return false;
            }
            // 12 is BluetoothAdapter.STATE_ON.
            if (this.adapter.getState() == 12) {
                return true;
            }
            // An interrupt is swallowed and polling continues.
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
            }
        }
    }

    public boolean sendString(String data) {
        try {
            // Text is sent as GBK bytes followed by a single 0 byte. The 0 byte is written only if
            // the text write succeeded.
            byte[] bs = data.getBytes("GBK");
            return !write(bs, 0, bs.length) ? false : sendNullByte();
        } catch (UnsupportedEncodingException e) {
            Log.e("PP", "Sting getBytes('GBK') failed");
            return false;
        }
    }
    public boolean connect(String address, int timeout) {
        this.connected = false;
        if (address == null) {
            return false;
        }
        this.adapter = BluetoothAdapter.getDefaultAdapter();
        this.address = address;
        // Timeouts under a second are raised to 1000 ms.
        if (timeout < 1000) {
            timeout = 1000;
        }
        long starttime = SystemClock.elapsedRealtime();
        // Waits in 200 ms steps for the adapter to be on. starttime is reset before the socket
        // retries, so this wait and the retries each get the full timeout, and a call can take
        // roughly twice the timeout.
        while (12 != this.adapter.getState()) {
            if (SystemClock.elapsedRealtime() - starttime > ((long) timeout)) {
                Log.e("PP", "adapter state on timeout");
                return false;
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        try {
            BluetoothSocket tmp;
            // A failure from getRemoteDevice or from socket creation lands in the outer catch,
            // which returns false.
            BluetoothDevice device = this.adapter.getRemoteDevice(this.address);
            tmp = device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
            this.socket =tmp;
            this.deviceName = device.getName();
            starttime = SystemClock.elapsedRealtime();
            // Retries connect every 200 ms until it succeeds or the timeout passes; on timeout the
            // socket is closed and false is returned.
            while (true) {
                try {
                    this.socket.connect();
                    try {
                        // Stream failures are only logged, so connect can still return true with a
                        // null stream; write then logs the null stream and returns false.
                        this.outputStream = this.socket.getOutputStream();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                    try {
                        this.inputStream = this.socket.getInputStream();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                    this.connected = true;
                    this.running = true;
                    // threadStarted keeps the thread from being started twice, which Thread.start
                    // rejects with IllegalThreadStateException. Later connects only set running
                    // again.
                    if (!this.threadStarted) {
                        this.receiveThread.start();
                        this.threadStarted = true;
                    }
                    Log.e("PP", "connect ok");
                    return true;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    Log.e("PP", "connect exception");
                    if (SystemClock.elapsedRealtime() - starttime > ((long) timeout)) {
                        try {
                            this.socket.close();
                        } catch (IOException e4) {
                            e4.printStackTrace();
                        }
                        this.connected = false;
                        Log.e("PP", "connet timeout");
                        return false;
                    }
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e5) {
                        e5.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            Log.e("PP", "createRfcommSocketToServiceRecord exception");
            this.connected = false;
            return false;
        }
    }

    public boolean write(byte[] data, int offset, int count) {
        // Fails at once when not connected, logs whichever of socket or stream is null, and
        // returns false on a write exception without changing connected.
        if (!this.connected) {
            return false;
        }
        String errmsg = "";
        if (this.socket == null) {
            errmsg = "mmBtSocket null";
        } else if (this.outputStream == null) {
            errmsg = "mmOutStream null";
        } else {
            try {
                this.outputStream.write(data, offset, count);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        Log.e("PP", errmsg);
        return false;
    }

    public boolean readWithTimeout(byte[] data, int offset, int count, int timeout) {
        if (!this.connected) {
            return false;
        }
        // The minimum timeout is 200 ms. Each pass sleeps 300 ms before polling, so the first poll
        // comes after 300 ms.
        if (timeout < 200) {
            timeout = 200;
        }
        try {
            long starttime = SystemClock.elapsedRealtime();
            while (true) {
                Thread.sleep(300);
                // A poll that finds nothing pending ends the read with true, as does filling
                // count. false comes only from the connected check, the timeout check or an
                // exception.
                if (this.inputStream.available() <= 0) {
                    return true;
                }
                // offset and count track progress: asking for 3 bytes and getting 2 moves offset
                // by 2 and leaves 1 to read.
                int size = this.inputStream.read(data, offset, count);
                offset += size;
                count -= size;
                if (count == 0) {
                    return true;
                }
                if (SystemClock.elapsedRealtime() - starttime > ((long) timeout)) {
                    return false;
                }
            }
        } catch (Exception e) {
            return false;
        }
    }

    public byte[] readBytes(int timeout) {
        if (!this.connected) {
            return null;
        }
        try {
            boolean sta = false;
            long starttime = SystemClock.elapsedRealtime();
            int len;
            while (true) {
                // Polls available() every 1 ms until bytes are waiting or timeout ms pass, then
                // reads once into an array sized to what was available.
                len = this.inputStream.available();
                if (len > 0) {
                    break;
                }
                if (SystemClock.elapsedRealtime() - starttime > ((long) timeout)) {
                    return null;
                }
                Thread.sleep(1);
            }
            byte[] data = new byte[len];
            if (this.inputStream.read(data) > 0) {
                sta = true;
            }
            if (sta) {
                return data;
            }
            // null covers not connected, timeout, exceptions and a read that returns 0 or less.
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    public boolean writeChars(char[] data, int offset, int count, int size) {
        int i;
        // With size 1, only the low byte of each char is sent. Any other size sends the low byte
        // then the high byte, so 'A' becomes 0x41 0x00 and 0x1234 becomes 0x34 0x12.
        if (size == 1) {
            for (i = offset; i < offset + count; i++) {
                this.writeBuffer[0] = (byte) data[i];
                write(this.writeBuffer, 0, 1);
            }
        } else {
            for (i = offset; i < offset + count; i++) {
                this.writeBuffer[0] = (byte) data[i];
                this.writeBuffer[1] = (byte) (data[i] >> 8);
                write(this.writeBuffer, 0, 2);
            }
        }
        return true;
    }

    public abstract void onReceive(byte[] data);
    public void destroy() throws Throwable {
        super.finalize();
        disconnect();
    }

    public void stopRunning() {
        // Clears running but leaves connected set, so the receive loop falls into its 10 s idle
        // sleeps while writes still go through.
        this.running = false;
    }

    public boolean disconnect() {
        // Three cases. With no socket, it returns false. A socket not marked connected is closed
        // and dropped. A connected socket has its streams closed, then the socket itself, and the
        // flags cleared.
        if (this.socket == null) {
            this.connected = false;
            Log.e("PP", "mmBtSocket null");
            return false;
        } else if (!this.connected) {
            this.connected = false;
            this.running = false;
            try {
                this.socket.close();
            } catch (IOException e) {
                Log.e("PP", "close exception");
            }
            this.socket = null;
            return true;
        } else {
            try {
                if (this.outputStream != null) {
                    this.outputStream.close();
                    this.outputStream = null;
                }
                if (this.inputStream != null) {
                    this.inputStream.close();
                    this.outputStream = null;
                }
                this.socket.close();
                Log.e("PP", "close success");
                this.connected = false;
                this.running = false;
                this.socket = null;
                return true;
            } catch (Exception e2) {
                // A close failure marks the link not connected but leaves socket set and running
                // unchanged.
                this.connected = false;
                Log.e("PP", "close exception");
                return false;
            }
        }
    }

    public boolean sendBlockWithChecksum(byte[] data) {
        // data needs at least 72 bytes. The sum adds the bytes as signed values, so 0xFF counts as
        // -1.
        int sum = 0;
        for (int i = 0; i < 72; i++) {
            sum += data[i];
        }
        byte[] header = new byte[4];
        // The header is 0x1F 0x99, then the checksum's low byte, then bits 8 to 15. Seventy-two
        // bytes of 1 sum to 72, giving 72 and 0; seventy-two bytes of -1 sum to -72, giving 184
        // and 255.
        header[0] = (byte) 31;
        header[1] = (byte) -103;
        header[2] = (byte) (sum & 255);
        header[3] = (byte) ((65280 & sum) >> 8);
        if (!write(header, 0, header.length)) {
            return false;
        }
        if (!write(data, 0, 72)) {
            return false;
        }
        byte[] readbuffer = new byte[3];
        // Success needs the 3-byte reply 0x1F 0x99 0x00 within 500 ms; any other reply, or none,
        // gives false.
        if (readBlock(readbuffer, 3, 500)) {
            if (readbuffer[0] == (byte) 31 && readbuffer[1] == (byte) -103 && readbuffer[2] == (byte) 0) {
                return true;
            } else if (readbuffer[0] == (byte) 31 && readbuffer[1] == (byte) -103) {
                byte status = readbuffer[2];
            }
        }
        return false;
    }

    public boolean clearInput() {
        int size = 0;
        byte[] readbuffer = new byte[64];
        if (!this.connected) {
            return false;
        }
        // Drains pending input in chunks of at most 64 bytes, pausing 10 ms between passes, and
        // returns true as soon as a check finds nothing waiting.
        while (true) {
            try {
                size = this.inputStream.available();
                if (size == 0) {
                    return true;
                }
                if (size > 0) {
                    if (size > 64) {
                        size = 64;
                    }
                    this.inputStream.read(readbuffer, 0, size);
                }
            } catch (IOException e) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e2) {
            }
        }
    }

    public boolean readBlock(byte[] data, int length, int timeout) {
        return readWithTimeout(data, 0, length, timeout);
    }

    public boolean sendNullByte() {
        // Writes the single 0 byte that sendString appends after text. It reuses writeBuffer,
        // which writeChars also overwrites.
        this.writeBuffer[0] = (byte) 0;
        return write(this.writeBuffer, 0, 1);
    }

    public int bytesAvailable() {
        try {
            return this.inputStream.available();
        } catch (IOException e) {
            // An exception here is taken as a lost link: the transport disconnects and reports 0.
            Log.e("PP", "read exception");
            disconnect();
            return 0;
        }
    }

}
