/*
 * Checks PacketCodec's firmware-update frame both ways: buildPacket adds 13 bytes around any
 * payload, and parsePacket returns the payload and sets the static status, or gives null when the
 * checksum or the length is wrong.
 */
package com.example.sdk.PrinterUpdate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The firmware-update frame: built by buildPacket, read back by parsePacket. */
public class PacketCodecTest {

    @Test
    public void frameRoundTripsAndChecksumGuardsIt() {
        byte[] payload = {1, 2, 3, (byte) 0xFE};
        byte[] frame = PacketCodec.buildPacket((byte) 6, payload, payload.length);

        assertEquals(13 + payload.length, frame.length);
        assertEquals(0x1B, frame[0]);
        assertEquals(0x10, frame[1]);
        assertArrayEquals(payload, PacketCodec.parsePacket(frame));
        assertEquals(6, PacketCodec.status);

        // Flipping the lowest bit of one byte changes the byte sum, so the checksum no longer
        // matches.
        frame[12] ^= 1; // a corrupted payload byte fails the additive checksum
        assertNull(PacketCodec.parsePacket(frame));
    }

    @Test
    public void emptyFrameEndsInItsByteSum() {
        byte[] frame = PacketCodec.buildPacket((byte) 2, new byte[0], 0);
        assertEquals(13, frame.length);
        // With no payload the frame is 13 bytes and its byte 12 is the checksum over the bytes
        // before it.
        assertEquals(0x33, frame[12]);
        // Twelve bytes is one short of the smallest frame, so parsing must give up.
        assertNull(PacketCodec.parsePacket(new byte[12]));
    }
}
