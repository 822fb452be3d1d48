/*
 * Owns a connected Bluetooth socket: run reads it in a loop and turns the bytes into Handler
 * messages, and write sends bytes out. Short reply frames go out at once as message 51. Other data
 * goes through handleIncoming, which buffers partial reads in pendingBytes until PrinterModel's
 * length says a packet is complete. splitAndDispatch then posts each packet as message 50, and any
 * bytes after it are handled on another thread. run must be started before write has any effect,
 * and close ends the loop by closing the socket.
 */
package bluetooth.socket;

import android.bluetooth.BluetoothSocket;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.printer.codes.ResponseCodes;
import app.printer.protocol.BleUtils;
import app.printer.protocol.PacketBuffer;
import app.printer.protocol.PrinterCodec;

import com.lanlavo.sdk.util.HttpLogger;

import printer.model.PrinterModel;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public class SocketThread extends Thread {

    private static final String TAG = BleUtils.getLogTag(SocketThread.class);
    /**
     * Holds bytes of a packet that has not been completed yet; it is null whenever nothing is
     * buffered.
     */
    private byte[] pendingBytes;
    private final BluetoothSocket socket;
    private final InputStream inputStream;
    private final OutputStream outputStream;
    private final Handler handler;
    /**
     * Stays false until run starts, so write drops bytes given to it before that or after close.
     */
    private boolean running;

    public SocketThread(BluetoothSocket socket, Handler handler) {
        this.pendingBytes = null;
        this.socket = socket;
        this.handler = handler;
        OutputStream outStream = null;
        InputStream inStream = null;

        try {
            inStream = socket.getInputStream();
            outStream = socket.getOutputStream();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // If the stream lookup threw, either stream stays null; run checks inputStream for null
        // before every read.
        this.inputStream = inStream;
        this.outputStream = outStream;
    }

    /**
     * Cuts one packet off the front of data, using the length PrinterModel gives for the global
     * PacketBuffer type, and reprocesses any remainder. Example: 30 bytes with a length of 20
     * posts a 20-byte packet, and a new thread handles the other 10 bytes the same way.
     */
    private byte[] splitAndDispatch(byte[] data) {
        int length = data.length;
        int packetType = PacketBuffer.getPacketType();
        int packetLength = PrinterModel.getPacketLength(data, packetType);
        if (length > packetLength) {
            final byte[] packet = new byte[packetLength];
            System.arraycopy(data, 0, packet, 0, packetLength);
            // the rest is dispatched on its own thread
            (new Thread() {
                @Override
                public void run() {
                    byte[] rest = new byte[length - packet.length];
                    System.arraycopy(data, packet.length, rest, 0, rest.length);
                    splitAndDispatch(rest);
                }
            }).start();

            this.notifyDataReceived(packet);
            return packet;
        } else {
            this.notifyDataReceived(data);
            return data;
        }
    }

    /**
     * Arrays of four or more bytes count as replies when their first four bytes equal
     * ResponseCodes.EMPTY_BYTES; shorter arrays count only if they equal RESPONSE_CODE_A or
     * RESPONSE_CODE_B exactly, and longer ones are never compared to those two.
     */
    private boolean isReplyFrame(byte[] data) {
        int length = data.length;
        boolean isReply = false;
        if (length >= 4) {
            byte[] prefix = BleUtils.copyRange(data, 0, 4);
            if (Arrays.equals(prefix, ResponseCodes.EMPTY_BYTES)) {
                return true;
            }
        } else if (Arrays.equals(data, ResponseCodes.RESPONSE_CODE_A) || Arrays.equals(data, ResponseCodes.RESPONSE_CODE_B)) {
            return true;
        }

        return isReply;
    }

    /**
     * Reassembles packets that arrive split across reads, or several to one read, and hands each
     * complete one to splitAndDispatch.
     */
    private void handleIncoming(byte[] data) {
        HttpLogger.logDebug("SendMsg --> compositeData bytes = " + BleUtils.bytesToHex(data));
        byte[] tail;
        int length = data.length;
        if (length > 0) {
            byte head = data[0];
            byte tail1 = data[length - 1];
            // a whole frame starts with 0xA5 and ends with 0x5A
            if (head == -91 && tail1 == 90) {
                // A whole frame skips the buffer completely, and any bytes already in pendingBytes
                // are left in place.
                PrinterCodec.dispatchFrame(data);
                return;
            }
        }
        // 分包
        String hex = BleUtils.bytesToHex(data);
        int packetLength;
        // Reads are only appended while the buffered bytes total five or fewer. The length is
        // checked once more bytes have arrived.
        if (data.length <= 5 && (this.pendingBytes == null || this.pendingBytes.length + data.length <= 5)) {
            if (this.pendingBytes == null) {
                this.pendingBytes = data;
            } else {
                this.pendingBytes = BleUtils.concat(this.pendingBytes, data);
                String pendingHex = BleUtils.bytesToHex(this.pendingBytes);
            }
        } else {
            this.pendingBytes = BleUtils.concat(this.pendingBytes, data);
            packetLength = this.pendingBytes.length;
            int packetType = PrinterModel.getPacketType(this.pendingBytes);
            int dataLength = PrinterModel.getPacketLength(this.pendingBytes, packetType);
            // A negative length, or one larger than the bytes held, leaves everything buffered
            // until more data arrives.
            if (dataLength <= packetLength && dataLength >= 0) {
                if (dataLength < packetLength) {
                    String pendingHex = BleUtils.bytesToHex(this.pendingBytes);
                    byte[] pendingBytesCopy = this.pendingBytes;
                    byte[] frame = new byte[dataLength];
                    System.arraycopy(pendingBytesCopy, 0, frame, 0, dataLength);
                    tail = new byte[pendingBytesCopy.length - dataLength];
                    System.arraycopy(pendingBytesCopy, dataLength + 0, tail, 0, tail.length);
                    byte[][] parts = new byte[][]{frame, tail};
                    // Example: 25 bytes held with a length of 20 post a 20-byte packet and feed
                    // the 5-byte tail back in, where it is buffered again.
                    this.splitAndDispatch(parts[0]);
                    // Clearing the buffer before the recursive call is required; otherwise the
                    // tail would be appended to the packet that was just dispatched.
                    this.pendingBytes = null;
                    this.handleIncoming(parts[1]);
                } else if (dataLength == packetLength) {
                    String pendingHex = BleUtils.bytesToHex(this.pendingBytes);
                    this.splitAndDispatch(this.pendingBytes);
                    this.pendingBytes = null;
                }
            } else {
                String pendingHex = BleUtils.bytesToHex(this.pendingBytes);
            }
        }

    }

    /**
     * Posts a reply frame as message 51 under the bundle key "recv"; notifyDataReceived uses the
     * same key with what 50, so receivers tell the two apart by what.
     */
    private void notifyReplyReceived(byte[] data) {
        Bundle bundle = new Bundle();
        Message message = new Message();
        bundle.putByteArray("recv", data);
        message.what = 51;
        message.setData(bundle);
        this.handler.sendMessage(message);
    }

    private void notifyDataReceived(byte[] data) {
        Bundle bundle = new Bundle();
        Message message = new Message();
        bundle.putByteArray("recv", data);
        message.what = 50;
        message.setData(bundle);
        this.handler.sendMessage(message);
    }

    public void close() {
        this.running = false;
        this.interrupt();

        try {
            // Closing the socket makes a read blocked in run throw IOException, and that exception
            // is what ends the loop.
            this.socket.close();
        } catch (IOException e2) {
            e2.printStackTrace();
        }

    }

    public void write(byte[] bytes) {
        // Write failures are only printed, so the caller is never told that the bytes were lost.
        if (this.running) {
            try {
                this.outputStream.write(bytes);
                this.outputStream.flush();
            } catch (IOException e3) {
                e3.printStackTrace();
            }
        }

    }

    @Override
    public void run() {
        Log.w(TAG, "run isAlive: " + this.running);
        this.running = true;
        byte[] bytes = new byte[1024];
        int bytesRead;//bytes returned from read()
        Message connectedMessage = new Message();
        connectedMessage.what = 54;
        // Message 54 is sent as soon as the thread starts, before any byte has been read.
        handler.sendMessage(connectedMessage);
        Log.w(TAG, "isAlive: " + this.running);
        while (running) {
            try {
                if (inputStream != null) {
                    bytesRead = inputStream.read(bytes);

                    // read fills at most 1024 bytes, and the copy trims the array to the count
                    // actually read, so later length checks see only real data.
                    byte[] readInputStreamBytes = BleUtils.copyRange(bytes, 0, bytesRead);

                    if (readInputStreamBytes.length > 0) {
                        if (this.isReplyFrame(readInputStreamBytes)) {
                            notifyReplyReceived(readInputStreamBytes);
                        } else {
                            handleIncoming(readInputStreamBytes);
                        }
                    }
                }
            } catch (IOException e) {
                Log.e(TAG, "Exception: " + e.toString());
                e.printStackTrace();
                // Any read failure, including one caused by close, ends the thread; no message is
                // sent to the handler at that point.
                break;
            }
        }

    }
}
