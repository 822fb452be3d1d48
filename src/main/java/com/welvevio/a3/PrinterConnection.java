package com.welvevio.a3;

import com.example.sdk.PrintTransport;

/**
 * The A3 port's Bluetooth serial link: the SDK's PrintTransport under the names PrintPort and
 * ResponseReader call. Replies are read by ResponseReader, so the transport's own receive thread
 * is never started.
 */
public class PrinterConnection extends PrintTransport {

    public PrinterConnection() {
        super(null);
        this.threadStarted = true;
    }

    public boolean open(String address, int timeout) {
        return connect(address, timeout);
    }

    public boolean close() {
        return disconnect();
    }

    public byte[] read(int timeout) {
        return readBytes(timeout);
    }

    public boolean read(byte[] data, int length, int timeout) {
        return readBlock(data, length, timeout);
    }

    @Override
    public void onReceive(byte[] data) {
    }
}
