/*
 * Receives type-0 packets from PacketParser; process has an empty body.
 */
package app.printer.protocol;

public class ZeroPacketHandler extends PacketParser {

    public static void process() {
    }
}
