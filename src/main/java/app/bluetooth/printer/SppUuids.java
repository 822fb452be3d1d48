/*
 * Holds UUID constants that are parsed once when the class loads; only sppUuid can be reached from
 * outside the class.
 */
package app.bluetooth.printer;

import java.util.UUID;

public class SppUuids {
    public static final UUID sppUuid = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");
    /**
     * The matching values in BleUuids, some of them written in uppercase hex, compare equal to
     * these because UUID.fromString ignores hex case.
     */
    private static final UUID sppServiceUuid = UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb");
    private static final UUID sppNoResponseUuid = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");
    private static final UUID sppNotifyUuid = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    private static final UUID sppResponseUuid = UUID.fromString("0000ff03-0000-1000-8000-00805f9b34fb");
    private static final UUID sppDeviceInfoServiceUuid = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    private static final UUID sppOtaServiceUuid = UUID.fromString("00009999-0000-1000-8000-00805f9b34fb");
    private static final UUID sppDesUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
}
