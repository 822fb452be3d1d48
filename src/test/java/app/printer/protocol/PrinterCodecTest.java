package app.printer.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.printer.bluetooth.LanlavoBleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.CRC32;

/**
 * The BLE frame rules: A5 01 lenLE content crc32LE 5A out, and replies reassembled from chunks
 * before they are dispatched by their levels and status.
 */
@RunWith(RobolectricTestRunner.class)
public class PrinterCodecTest {

    private static byte[] crcLE(byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data);
        long v = crc.getValue();
        return new byte[]{(byte) v, (byte) (v >> 8), (byte) (v >> 16), (byte) (v >> 24)};
    }

    @Test
    public void framesCarryLengthContentAndCrc32() {
        byte[] frame = PrinterCodec.handleByType(new byte[]{1, 2, 3});
        byte[] crc = crcLE(new byte[]{1, 2, 3});
        assertArrayEquals(new byte[]{(byte) 0xA5, 1, 3, 0, 1, 2, 3, crc[0], crc[1], crc[2], crc[3], 0x5A}, frame);
    }

    @Test
    public void replySplitOverTwoNotificationsIsJoinedAndDispatchedByStatus() {
        List<String> results = new ArrayList<>();
        // no printer connected: the codec alone answers
        LanlavoBleManager.getInstance().disconnect();
        LanlavoBleManager.PrintCallback record = new LanlavoBleManager.PrintCallback() {
            @Override
            public void onPrinterReady() {
                results.add("ready");
            }

            @Override
            public void onPrinterError(int code, String msg) {
                results.add(code + " " + msg);
            }
        };
        LanlavoBleManager.getInstance().sendCommand("net", "pw", record);
        // Wi-Fi reply: levels 3 2, cmdLevel 2, status 1, value {3} = wrong password
        byte[] content = {3, 2, 2, 1, 0, 1, 1, 0, 3};
        byte[] crc = crcLE(content);
        byte[] frame = new byte[content.length + 9];
        frame[0] = (byte) 0xA5;
        frame[1] = 2;
        frame[2] = (byte) content.length;
        System.arraycopy(content, 0, frame, 4, content.length);
        System.arraycopy(crc, 0, frame, 4 + content.length, 4);
        frame[frame.length - 1] = 0x5A;
        PacketParser.onReceive(Arrays.copyOfRange(frame, 0, 7));
        assertEquals(0, results.size());
        PacketParser.onReceive(Arrays.copyOfRange(frame, 7, frame.length));
        assertEquals(List.of("3 Configure failed - password error"), results);

        // a reply whose declared content runs past the frame is dropped
        frame[2] = (byte) (content.length + 4);
        PacketParser.onReceive(frame);
        assertEquals(1, results.size());

        // two replies in one notification are both dispatched
        frame[2] = (byte) content.length;
        byte[] two = Arrays.copyOf(frame, frame.length * 2);
        System.arraycopy(frame, 0, two, frame.length, frame.length);
        PacketParser.onReceive(two);
        assertEquals(3, results.size());

        // a network name and password beyond the packet's 64 bytes are refused instead of sent
        LanlavoBleManager.getInstance().sendCommand("network-name-of-thirty-two-bytes", "a-password-of-thirty-three-bytes!", record);
        assertEquals("2 Configure failed", results.get(3));
    }
}
