/*
 * Holds one partly received packet in static state shared by every caller. PacketParser arms it
 * with appendExpecting, giving the first chunk and the total length, then feeds later chunks
 * through appendData. When the joined bytes reach exactly that length the listener gets the packet
 * and the buffer empties. It also stores the packet type of the last recognised header, which
 * PacketParser and BleUtils read back.
 */
package app.printer.protocol;

public class PacketBuffer {

    /**
     * 数据回调监听者
     */
    public interface Callback2 {
        /**
         * Gets the assembled array itself; the buffer drops its reference right after, so the
         * callee owns it.
         */
        void onPacketComplete(byte[] packet);
    }

    private static Callback2 listener;
    private static byte[] buffer;
    private static int expectedLength;
    private static int packetType;

    public static int getPacketType() {
        return packetType;
    }

    public static void setPacketType(int packetType) {
        PacketBuffer.packetType = packetType;
    }

    public PacketBuffer() {
    }

    public static void setListener(Callback2 listener) {
        PacketBuffer.listener = listener;
    }

    public static void appendData(byte[] data) {
        byte[] result = BleUtils.concat(buffer, data);
        buffer = result;
        // Example: expecting 25, chunks of 20 then 5 bytes complete the packet, while 20 then 10
        // reach 30 and are discarded with no callback.
        if (buffer.length == expectedLength) {
            if (listener != null) {
                listener.onPacketComplete(buffer);
            }
            buffer = null;
        } else if (buffer.length > expectedLength) {
            buffer = null;
        }
    }

    public static void appendExpecting(byte[] head, int len) {
        expectedLength = len;
        // Clearing first discards any unfinished packet, so the new header starts a fresh one.
        buffer = null;
        appendData(head);
    }

    /**
     * 重置包类型
     */
    public static void resetPacketType() {
        packetType = 0;
    }
}
