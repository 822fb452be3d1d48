/*
 * Both methods compute the same CRC-32 over the first length bytes of data. The result is the
 * unsigned 32-bit value held in a long, and length must not exceed data.length.
 */
package app.printer.checksum;

import java.util.zip.CRC32;

/**
 * CRC-32 of a frame's payload, as the printer checks it (the frames carry it little-endian).
 */
public class Checksum {

    public static long crc32(byte[] data, int length) {
        CRC32 crc = new CRC32();
        crc.update(data, 0, length);
        return crc.getValue();
    }

    public static long calculateCrc(byte[] data, int length) {
        return crc32(data, length);
    }
}
