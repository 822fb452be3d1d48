/*
 * Splits incoming byte chunks into whole packets of three kinds, told apart by their first byte.
 * onReceive passes each non-empty chunk to parseFrame, which records the kind in PacketBuffer,
 * reads the content length at a kind-specific offset and works out the full packet size. Whole
 * packets go straight to handleByType; short ones wait in PacketBuffer, which calls dispatchFrame
 * once later chunks complete them. handleByType routes by the stored type, so type 2 packets reach
 * PrinterCodec and the other two reach empty handlers.
 */
package app.printer.protocol;

import android.util.Log;

import java.util.Arrays;

public abstract class PacketParser {


    /**
     * Reads the little-endian content length from bytes 3-4 for type 0, 4-5 for type 1 and 2-3 for
     * type 2; a frame too short for those bytes, or an unknown type, gives 0. Example: type 2
     * frame A5 01 10 00 gives 16.
     */
    public static int getContentLength(byte[] data, int packetType) {
        int i = 0;
        switch (packetType) {
            case 0:
                if (data.length < 5) break;
                i = BleUtils.readUnsignedShort(new byte[]{data[3], data[4]}, 0);
                break;
            case 1:
                if (data.length < 6) break;
                i = BleUtils.readUnsignedShort(new byte[]{data[4], data[5]}, 0);
                break;
            case 2:
                if (data.length < 4) break;
                i = BleUtils.readUnsignedShort(new byte[]{data[2], data[3]}, 0);
                break;
        }
        return i;
    }

    private static void handleByType(byte[] data) {
        // Routes by the type PacketBuffer holds rather than by the data, so the type set in
        // parseFrame must still belong to this packet.
        switch (PacketBuffer.getPacketType()) {
            case 0:
                ZeroPacketHandler.process();
                break;
            case 1:
                OnePacketHandler.process();
                break;
            case 2:
                PrinterCodec.dispatchFrame(data);
                break;
        }
    }

    /**
     * Matches the Callback2 signature so it can be handed to PacketBuffer as a method reference.
     */
    private static void dispatchFrame(byte[] data) {
        handleByType(data);
    }

    private static void parseFrame(byte[] data) {
        if (data == null) return;
        // One-byte chunks are dropped entirely, never appended to a pending packet.
        if (data.length > 1) {
            int packetType = 0;
            int rspCode = -1;

            // 解析包类型
            switch (data[0]) {
                // The cast is needed because 0xA5 lies outside the byte range; as a byte it is
                // -91.
                case (byte) 0xA5:
                    rspCode = 2;
                    packetType = rspCode;
                    break;
                case 0x02:
                    rspCode = 0;
                    packetType = rspCode;
                    break;
                case 0x07:
                    rspCode = 1;
                    packetType = rspCode;
                    break;
            }
            if (rspCode >= 0) {
                PacketBuffer.setPacketType(rspCode);
                int packetLen = data.length;
                int contentLength = getContentLength(data, packetType);
                Log.i("Lanlavo pkgLen", "contentLen: " + contentLength);
                int pkglen = 0;
                // Totals are content + 10 for type 0, content + 11 for type 1 and content + 9 for
                // type 2: a type 2 header with content 16 expects 25 bytes. A type 2 chunk of 3
                // bytes reads content 0 and arms the buffer for 9.
                switch (packetType) {
                    case 0:
                        pkglen = 5 + contentLength + 4 + 1;
                        break;
                    case 1:
                        pkglen = contentLength + 11;
                        break;
                    case 2:
                        pkglen = 8 + contentLength + 1;
                        break;
                }
                // A longer frame holds a whole packet, handled at once, and what follows it, parsed
                // as the next frame. A shorter one arms the buffer with the expected total. An exact
                // match is handled at once.
                if ((packetLen > pkglen)) {
                    // The first packet is handled before the rest is parsed, since the recursive
                    // call may change the stored type. Example: a 30-byte type 2 chunk with
                    // content 16 handles bytes 0-24 and reparses the last 5.
                    handleByType(Arrays.copyOfRange(data, 0, pkglen));
                    parseFrame(Arrays.copyOfRange(data, pkglen, packetLen));
                } else if (packetLen < pkglen) {
                    PacketBuffer.setListener(PacketParser::dispatchFrame);
                    // Once complete, dispatchFrame hands the assembled packet to handleByType
                    // under the type stored above.
                    PacketBuffer.appendExpecting(data, pkglen);
                } else {
                    handleByType(data);
                    Log.i("LanlavoBLE", "[recv] " + BleUtils.bytesToHex(data));

                }
            } else {
                // A chunk with no known header byte is taken as the continuation of a pending
                // packet.
                PacketBuffer.appendData(data);
            }
        }
    }


    public static void onReceive(byte[] rawData) {
        // Null and empty chunks are ignored.
        if (null != rawData && rawData.length != 0)
            parseFrame(rawData);
    }
}
