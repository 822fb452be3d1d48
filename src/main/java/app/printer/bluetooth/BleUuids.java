/*
 * Package-level UUID constants: a service, three characteristics, a descriptor config, a device
 * information service and an OTA service, all parsed when the class initializes.
 */
package app.printer.bluetooth;

import java.util.UUID;

public class BleUuids {
    static final UUID SERVICE_UUID = UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb");
    static final UUID CHARACTERISTIC_FF01 = UUID.fromString("0000FF01-0000-1000-8000-00805F9B34FB");
    static final UUID CHARACTERISTIC_FF02 = UUID.fromString("0000FF02-0000-1000-8000-00805F9B34FB");
    static final UUID CHARACTERISTIC_FF03 = UUID.fromString("0000FF03-0000-1000-8000-00805F9B34FB");

    static final UUID DESCRIPTOR_CONFIG;
    static final UUID DEVICE_INFO_SERVICE = UUID.fromString("0000180A-0000-1000-8000-00805F9B34FB");

    static final UUID OTA_SERVICE_UUID = UUID.fromString("00009999-0000-1000-8000-00805F9B34FB");

    static {
        // Assigning the value in the static block has the same effect as an inline initializer,
        // because the block runs during class initialization in textual order with the other
        // constants.
        DESCRIPTOR_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    }
}
