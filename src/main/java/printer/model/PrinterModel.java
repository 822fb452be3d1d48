/*
 * Maps printer model names and numeric model codes to hardware settings: line width in dots, bytes
 * per row, print speed and a buffer size. It also reads the type and total length of received
 * packets from their header bytes. Advertised device names pass through toModelName, getModelCode
 * turns a model string into a code, and the width and buffer lookups build on that code.
 * getPrintSpeed reads the current model from the BluetoothPrinter2 singleton, and getBufferSize
 * also depends on the packet type currently held by PacketBuffer.
 */
package printer.model;

import app.bluetooth.printer.BluetoothPrinter2;
import app.printer.protocol.BleUtils;
import app.printer.protocol.PacketBuffer;

import com.lanlavo.sdk.util.HttpLogger;

public class PrinterModel {
    static {
        // Called for its side effect; the result is not kept.
        BleUtils.getLogTag(PrinterModel.class);
    }

    /**
     * Takes a code from getModelCode and returns the printhead width in dots; any other code,
     * including -1, returns -1.
     */
    public static int getLineWidth(int modelCode) {
        switch (modelCode) {
            case 81:    // P1
                return 384;

            case 82:    // P2
                return 576;

            case 83:    // P3
                return 864;

            case 84:    // BS1
                return 576;

            case 85:    // T1
                return 64;

            case 68:    // C1
                return 1248;

            case 69:    // D1
                return 384;
        }

        return -1;
    }

    /**
     * Several variants share one code, so "P1L" and "P1S" both give 81 and get P1's width and
     * buffer factor. A null or unrecognized name returns -1.
     */
    public static int getModelCode(String model) {
        if (model != null) {
            switch (model) {
                case "P1":
                case "P1L":
                case "P1S":
                    return 81;

                case "P2":
                case "P2S":
                    return 82;

                case "P3":
                case "P3 Pro":
                    return 83;

                case "BS1":
                    return 84;

                case "T1":
                    return 85;

                case "C1":
                case "C1M":
                    return 68;

                case "D1":
                    return 69;
            }
        }

        return -1;
    }

    /**
     * Uses only the first byte, so data must hold at least one byte: 2 gives type 0, 7 gives type
     * 1, and anything else gives -1.
     */
    public static int getPacketType(byte[] data) {
        switch (data[0]) {
            case 2:
                return 0;
            case 7:
                return 1;
            default:
                return -1;
        }
    }

    /**
     * Total length is a fixed overhead plus a 16-bit payload length from the header. For type 0
     * the length sits in bytes 3–4 and the overhead is 10, so a length field of 20 gives 30. For
     * type 1 it sits in bytes 4–5 and the overhead is 11.
     */
    public static int getPacketLength(byte[] data, int packetType) {
        switch (packetType) {
            case 0:
                HttpLogger.logDebug("recv: " + BleUtils.bytesToHex(data));
                return 10 + BleUtils.readUnsignedShort(new byte[]{data[3], data[4]}, 0);

            case 1:
                return 11 + BleUtils.readUnsignedShort(new byte[]{data[4], data[5]}, 0);

            default:
                return -1;
        }
    }

    public static String getModelName() {
        return BluetoothPrinter2.getInstance().getPrinterType();
    }

    /**
     * "C1M", "BS1" and any unknown name fall to the default 280, the same speed as P1.
     */
    public static int getPrintSpeed() {
        switch (getModelName()) {
            case "P1":
            case "P1L":
            case "P1S":
                return 280;

            case "P2":
                return 280;

            case "P2S":
                return 100;

            case "P3":
            case "P3 Pro":
                return 220;

            case "C1":
                return 160;

            case "T1":
                return 130;

            case "D1":
                return 400;

            default:
                return 280;
        }
    }

    /**
     * Any name not listed, like "Lanlavo" and "MiaoMiaoJi", maps to "P1".
     */
    public static String toModelName(String name) {
        switch (name) {
            case "Lanlavo":
                return "P1";

            case "Lanlavo_P2":
                return "P2";

            case "Lanlavo_P2S":
                return "P2S";

            case "Lanlavo_P3":
                return "P3";

            case "Lanlavo_P3 Pro":
                return "P3 Pro";

            case "Lanlavo_C1":
                return "C1";

            case "Lanlavo_C1M":
                return "C1M";

            case "Lanlavo_T1":
                return "T1";

            case "MiaoMiaoJi":
                return "P1";

            case "bang-S1":
                return "BS1";

            case "Lanlavo_D1":
                return "D1";

            default:
                return "P1";
        }
    }

    /**
     * Multiplies a per-model row count by the bytes per row. For example, P2 has 576 / 8 = 72
     * bytes per row, which becomes 73 under packet type 1, and 73 × 6 = 438. Unknown models get a
     * fixed 2016.
     */
    public static int getBufferSize(String modelName) {
        int bufferSize;

        int size = getColumnBytes(modelName);
        // Under packet type 1 each row carries one extra byte, so the row size grows by one before
        // it is multiplied.
        if (PacketBuffer.getPacketType() == 1) {
            size += 1;
        }

        switch (PrinterModel.getModelCode(modelName)) {
            case 81: // P1
                bufferSize = 40 * size;
                break;

            case 82: // P2
                bufferSize = 6 * size;
                break;

            case 83: // P3
                bufferSize = 6 * size;
                break;

            case 84: // BS1
                bufferSize = 6 * size;
                break;

            case 85: // T1
                bufferSize = 252 * size;
                break;

            case 68: // C1
                bufferSize = 13 * size;
                break;

            case 69: // D1
                bufferSize = 40 * size;
                break;

            default:
                bufferSize = 2016;
                break;
        }

        return bufferSize;
    }

    /**
     * Converts the dot width to whole bytes, so 384 dots give 48. For an unknown model, -1 / 8
     * truncates to 0.
     */
    public static int getColumnBytes(String modelColumn) {
        int columnBits = PrinterModel.getLineWidth(PrinterModel.getModelCode(modelColumn));
        return columnBits / 8;
    }
}
