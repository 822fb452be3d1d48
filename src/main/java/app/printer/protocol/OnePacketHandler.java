/*
 * Receives type-1 packets from PacketParser; process has an empty body.
 */
package app.printer.protocol;

public class OnePacketHandler extends PacketParser {

    public static void process() {
    }
}
