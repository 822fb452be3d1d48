/*
 * Builds and parses framed packets for the firmware protocol. buildPacket wraps the payload in an
 * inner frame (command, 0, 0, 1, two-byte big-endian length, data) and then an outer frame (0x1B,
 * 0x10, two-byte inner length, two zero bytes, the inner frame, one-byte additive checksum).
 * parsePacket checks the size, the 0x1B 0x10 marker and the checksum, takes the payload length
 * from bytes 10 and 11, and copies the payload from byte 12. Each parse that gets that far also
 * stores byte 6 in the static status field, which all callers share.
 */
package com.welvevio.a3.firmware;

public class PacketCodec {
    public static byte status=0x00;

    /**
     * Writes i as four big-endian bytes, so 0x01020304 becomes 01 02 03 04 at data[offset] onward.
     */
    public static void writeInt(byte[] data, int offset, int i)
    {
        int shift = 3 * 8;
        data[0 + offset] = (byte) (i >> shift);
        shift -= 8;
        data[1 + offset] = (byte) (i >> shift);
        shift -= 8;
        data[2 + offset] = (byte) (i >> shift);
        shift -= 8;
        data[3 + offset] = (byte) (i >> shift);
    }

    public static byte[] buildPacket(byte Command, byte[] Data, int nDataLen)
    {
        byte[] parentData = null;
        byte[] data = null;
        int parentSpCount = 0;
        int pktLength = 0;
        int i=0;

        // Asking for more bytes than Data holds returns an empty array instead of a packet.
        if (nDataLen > Data.length) {
            parentData=new byte[0];

            return parentData;
        }

        pktLength = 6 + nDataLen;
        data = new byte[pktLength];

        data[0 + parentSpCount] = Command;
        data[1 + parentSpCount] = 0x00;
        data[2 + parentSpCount] = 0x00;
        data[3 + parentSpCount] = 1;
        // The quotient is cut to a byte, so nDataLen 300 stores 1 here and 44 below.
        data[4 + parentSpCount] = (byte) ((double) nDataLen / (double) 256);
        data[5 + parentSpCount] = (byte) ((double) nDataLen % (double) 256);


        for (i = 0;i < nDataLen; i++)
        {
            data[6 + parentSpCount + i] = Data[i];
        }


        parentSpCount = 6;
        // Outer size is the inner frame plus six header bytes plus one checksum, so 3 data bytes
        // give 9 + 7 = 16; bytes 4 and 5 stay 0.
        pktLength = data.length + 1 + parentSpCount;

        parentData = new byte[pktLength];
        parentData[0] = 0x1b;
        parentData[1] = 0x10;
        parentData[2] = (byte) ((double) data.length / (double) 256);
        parentData[3] = (byte) ((double) data.length % (double) 256);

        for (i = 0; i < data.length; i++)
        {
            parentData[i + parentSpCount] = data[i];
        }

        byte checksum = 0;
        // The checksum is the byte sum of everything before it, wrapping modulo 256.
        for (i = 0; i < parentData.length - 1; i++)
        {
            checksum += parentData[i];
        }
        parentData[parentData.length - 1] = checksum;

        return parentData;
    }

    public static byte[] parsePacket(byte[] data)
    {
        int pktLength = data.length;
        int i, parentSpCount;

        // Thirteen bytes is the smallest frame: twelve header bytes, no payload and the checksum.
        if (pktLength < 13) return null;
        if (pktLength > 320) return null;

        if (data[0] != 0x1b || data[1] != 0x10) {
            return null;
        }


        byte checksum = 0;
        for (i = 0; i < pktLength - 1; i++)
        {
            checksum += data[i];
        }
        if (checksum != data[pktLength - 1]) {
            return null;
        }

        // The length comes from the inner frame's own length field at bytes 10 and 11, big-endian
        // and unsigned.
        int dataLen = 0x100 * (data[10] & 0xff) + (data[11] & 0xff);
        if(dataLen>300){
            return null;
        }

        // Byte 6 is the inner frame's first byte, the command byte when the frame follows
        // buildPacket's layout.
        status=data[6];

        byte[] result = null;
        result=new byte[dataLen];
        int j=0;
        for (i = 12; i < 12+dataLen; i++){
            result[j++] = data[i];
        }

        return result;
    }

    public static byte getStatus() {
        return status;
    }

    public static void setStatus(byte status) {
        PacketCodec.status = status;
    }
}
