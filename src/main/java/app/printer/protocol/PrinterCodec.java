/*
 * Builds outgoing frames and decodes incoming reply frames for a BLE printer link. handleByType
 * wraps a payload between a start byte, a sync byte and a two-byte length on one side, and a
 * four-byte CRC32 and an end byte on the other. dispatchFrame reads header bytes 4 to 6 of a
 * received frame to pick a command group, an item and a command level, then slices out the body.
 * For most replies it then reads a status byte, a two-byte length and parameter data, and either
 * logs the result or forwards it to LanlavoBleManager callbacks. The body length comes from
 * PacketParser.getContentLength with PacketBuffer's current packet type, so that type must match
 * the frame being dispatched. Slices are checked with hasRange, and malformed input ends the
 * dispatch silently.
 */
package app.printer.protocol;

import android.util.Log;

import app.bluetooth.printer.BluetoothPrinter2;
import app.printer.bluetooth.LanlavoBleManager;
import app.printer.checksum.Checksum;

import java.util.ArrayList;

/**
 * Holds only static helpers and the log tag; it extends PacketParser but calls getContentLength
 * through the class name, so no instance is needed.
 */
public class PrinterCodec extends PacketParser {
    private static final String TAG = "Lanlavo " + PrinterCodec.class.getSimpleName();

    /**
     * Frame layout is 0xA5, 0x01, two length bytes, the content, four CRC bytes, then 0x5A. The
     * length field counts only the content, so a 3-byte payload gives a length of 3 and a 12-byte
     * frame (1 + 1 + 2 + 3 + 4 + 1). An empty payload still yields an 8-byte frame with length 0.
     * A null payload throws at the length read.
     */
    public static byte[] handleByType(byte[] contentBytes) {
        byte[] lengthVal = BleUtils.shortToBytes(contentBytes.length);

        byte[] standardKey = BleUtils.intToBytes(0x35769521);
        Log.i(TAG, "standardKey: " + BleUtils.bytesToHex(standardKey));
        // The CRC covers the content bytes only, not the start, sync or length bytes. The result
        // is narrowed to an int, keeping its low 32 bits, before intToBytes splits it into four
        // bytes.
        int crc32Ret = (int) Checksum.crc32(contentBytes, contentBytes.length);
        byte[] crcKey = BleUtils.intToBytes(crc32Ret);
        Log.i(TAG, "crckey: " + BleUtils.bytesToHex(crcKey));

        // Bytes are gathered into a boxed list and converted once at the end by
        // BleUtils.toByteArray; the order of the appends below is the order on the wire.
        ArrayList<Byte> byteList = new ArrayList<>();
        // STX
        byteList.add((byte) 0xA5);
        // sync out
        byteList.add((byte) 0x01);
        // The length goes straight after the two lead bytes, in whatever byte order
        // BleUtils.shortToBytes produces.
        for (byte b : lengthVal) byteList.add(b);
        for (byte b : contentBytes) byteList.add(b);
        // The CRC follows the content, and the closing 0x5A then marks the end of the frame.
        for (byte b : crcKey) byteList.add(b);
        byteList.add((byte) 0x5A);

        return BleUtils.toByteArray(byteList);
    }

    /**
     * Returns true when the slice starting at offset with the given length lies wholly inside
     * bytes. Comparing length with bytes.length - offset, rather than offset + length with
     * bytes.length, keeps the sum from overflowing int when a length read off the wire is large.
     * Empty slices pass: with a 10-byte array, offset 10 and length 0 is accepted, offset 9 with
     * length 1 is accepted, and offset 9 with length 2 is rejected. Negative offsets or lengths,
     * such as a body length computed below zero, are rejected.
     */
    private static boolean hasRange(byte[] bytes, int offset, int length) {
        return offset >= 0 && length >= 0 && offset <= bytes.length && length <= bytes.length - offset;
    }

    /**
     * Decodes one received frame and acts on it only through side effects: log output and calls on
     * LanlavoBleManager. Unknown group, item or command-level values, unexpected status codes, and
     * short or inconsistent lengths all end in a plain return with no callback. A caller therefore
     * cannot tell a dropped frame from a handled one.
     */
    public static void dispatchFrame(byte[] dataBytes) {
        Log.i(TAG, "dataBytes: " + BleUtils.bytesToHex(dataBytes));
        // Header fields up to index 8 are read directly below, so anything shorter than 9 bytes is
        // dropped before indexing.
        if (dataBytes == null || dataBytes.length < 9) {
            return;
        }
        byte sync_in = dataBytes[0];
        byte sync_out = dataBytes[1];
        // contentLen depends on PacketBuffer's current packet type, not on anything passed to this
        // method, so the buffer's type must be set for this frame before dispatch.
        int contentLen = PacketParser.getContentLength(dataBytes, PacketBuffer.getPacketType());
        Log.i(TAG, "contentLen: " + contentLen);
        // Byte 4 picks the command group, byte 5 the item inside the group and byte 6 the command
        // level; the nested switches below branch on these three in that order.
        byte levelFirst = dataBytes[4];
        byte levelSecond = dataBytes[5];
        byte cmdLevel = dataBytes[6];
        byte paramNumLevel = dataBytes[7];
        byte paramStatusLevel = dataBytes[8];
        // The body starts at index 9 and is taken to be contentLen - 5 bytes long, so contentLen
        // is treated as also counting the five header bytes at indexes 4 to 8. For example,
        // contentLen 12 gives a 7-byte body at indexes 9 to 15, which needs a frame of at least 16
        // bytes. A contentLen below 5 gives a negative length, which hasRange rejects.
        if (!hasRange(dataBytes, 9, contentLen - 5)) {
            return;
        }
        // From here on, contentBytes[k] is the same byte as dataBytes[9 + k]; the branches below
        // rely on this when they read the status and length from dataBytes.
        byte[] contentBytes = BleUtils.copyRange(dataBytes, 9, contentLen - 5);
        Log.i(TAG, "contentBytes: " + BleUtils.bytesToHex(contentBytes));
        // Level-2 replies carry a status byte, a two-byte parameter length and then that many
        // parameter bytes. This guard checks that at least 3 body bytes exist and that the
        // declared length fits after offset 3. That is what lets each level-2 branch below read
        // dataBytes[9] to dataBytes[11] and copy contentBytes from offset 3 without its own bounds
        // check.
        if (cmdLevel == 2) {
            if (contentBytes.length < 3
                    || !hasRange(contentBytes, 3, BleUtils.readUnsignedShort(contentBytes, 1))) {
                return;
            }
        }
        // Only groups 1, 3 and 5 are handled; any other group value, or an item not listed under
        // its group, falls out of the switch with nothing done.
        switch (levelFirst) {
            case 1:
                switch (levelSecond) {
                    case 1:
                        if (cmdLevel == 2) {
                            // In this branch and the other plain query branches, only status 1 is
                            // decoded; any other status drops the frame without a log line.
                            if (dataBytes[9] != 1) {
                                return;
                            }

                            // dataBytes[10] and [11] are contentBytes[1] and [2], the same length
                            // field already checked against the body by the level-2 guard, so the
                            // copy below stays in range.
                            byte[] lengthBytes = new byte[2];
                            lengthBytes[0] = dataBytes[10];
                            lengthBytes[1] = dataBytes[11];
                            int lengthValue = BleUtils.readUnsignedShort(lengthBytes, 0);
                            int startIndex = 3;
                            // The parameter data starts at body offset 3, after the status byte
                            // and the two length bytes.
                            byte[] systemContentBytes = BleUtils.copyRange(contentBytes, startIndex, lengthValue);

                            Log.i(TAG, "系统信息: " + BleUtils.bytesToHex(systemContentBytes));
                            BluetoothPrinter2.getInstance();

                        }
                        break;
                    case 2:
                        if (cmdLevel == 2) {
                            if (dataBytes[9] != 1) {
                                return;
                            }

                            byte[] lengthBytes = new byte[2];
                            lengthBytes[0] = dataBytes[10];
                            lengthBytes[1] = dataBytes[11];
                            int lengthValue = BleUtils.readUnsignedShort(lengthBytes, 0);
                            int startIndex = 3;
                            byte[] systemContentBytes = BleUtils.copyRange(contentBytes, startIndex, lengthValue);

                            Log.i(TAG, "查询设备SN: " + BleUtils.bytesToHex(systemContentBytes));
                            Log.i(TAG, "查询设备SN: " + BleUtils.bytesToUtf8(systemContentBytes));
                            // The serial number is decoded as UTF-8 and handed over as text
                            // through onNotifyText.
                            LanlavoBleManager.getInstance().onNotifyText(BleUtils.bytesToUtf8(systemContentBytes));
                            BluetoothPrinter2.getInstance();

                        }
                        break;
                    case 11:
                        if (cmdLevel == 2) {
                            if (dataBytes[9] != 1) {
                                return;
                            }

                            byte[] lengthBytes = new byte[2];
                            lengthBytes[0] = dataBytes[10];
                            lengthBytes[1] = dataBytes[11];
                            int lengthValue = BleUtils.readUnsignedShort(lengthBytes, 0);
                            int startIndex = 3;
                            byte[] systemContentBytes = BleUtils.copyRange(contentBytes, startIndex, lengthValue);

                            Log.i(TAG, "查询设备电池电量: " + BleUtils.bytesToHex(systemContentBytes));
                            // The battery value is read as an unsigned two-byte number, so at
                            // least 2 parameter bytes are needed; a shorter payload is dropped
                            // after the hex log.
                            if (systemContentBytes.length < 2) {
                                return;
                            }
                            Log.i(TAG, "查询设备电池电量: " + BleUtils.readUnsignedShort(systemContentBytes, 0));
                            BluetoothPrinter2.getInstance();

                        }
                        break;
                    case 23:
                        if (cmdLevel == 2) {
                            // Unlike the plain queries, this reply is not limited to status 1:
                            // status 1 is decoded, 2 and 3 are only logged, and any other value
                            // does nothing.
                            byte statusCode = dataBytes[9];
                            byte[] lengthBytes = new byte[2];
                            lengthBytes[0] = dataBytes[10];
                            lengthBytes[1] = dataBytes[11];
                            int lengthValue = BleUtils.readUnsignedShort(lengthBytes, 0);
                            // This slice is the parameter block after the status and length bytes;
                            // its bounds were already confirmed by the level-2 guard, whatever the
                            // status value.
                            byte[] givenContentBytes = BleUtils.copyRange(contentBytes, 3, lengthValue);

                            switch (statusCode) {
                                case 1:
                                    // The parameters hold two entries, each made of a status byte,
                                    // a two-byte length and that many value bytes. With a first
                                    // length of 4, the first value occupies indexes 3 to 6, the
                                    // second entry's status is at 7, its length at 8 and 9, and
                                    // its value starts at 10. The 3-byte minimum covers the first
                                    // entry's header.
                                    if (givenContentBytes.length < 3) {
                                        return;
                                    }
                                    byte randomCodeStatus = givenContentBytes[0];
                                    byte[] lengthFirstBytes = new byte[2];
                                    lengthFirstBytes[0] = givenContentBytes[1];
                                    lengthFirstBytes[1] = givenContentBytes[2];
                                    int lengthFirstValue = BleUtils.readUnsignedShort(lengthFirstBytes, 0);
                                    int firstStartIndex = 0 + 3;

                                    // Each inner entry is bounds-checked before it is copied,
                                    // because these nested lengths are not covered by the
                                    // frame-level guard.
                                    if (!hasRange(givenContentBytes, firstStartIndex, lengthFirstValue)) {
                                        return;
                                    }
                                    byte[] firstContentBytes = BleUtils.copyRange(givenContentBytes, firstStartIndex, lengthFirstValue);
                                    Log.i(TAG, "firstLen: " + lengthFirstValue);
                                    Log.i(TAG, "firstContent: " + BleUtils.bytesToHex(firstContentBytes));
                                    firstStartIndex += lengthFirstValue;

                                    // Confirms that the second entry's status byte and length
                                    // bytes exist just past the first value.
                                    if (!hasRange(givenContentBytes, firstStartIndex, 3)) {
                                        return;
                                    }
                                    byte md5Status = givenContentBytes[firstStartIndex];
                                    byte[] lengthSecondBytes = new byte[2];
                                    lengthSecondBytes[0] = givenContentBytes[firstStartIndex + 1];
                                    lengthSecondBytes[1] = givenContentBytes[firstStartIndex + 2];
                                    int lengthSecondValue = BleUtils.readUnsignedShort(lengthSecondBytes, 0);
                                    // Skips the second entry's status byte and its two length
                                    // bytes.
                                    int secondStartIndex = firstStartIndex + 2 + 1;

                                    if (!hasRange(givenContentBytes, secondStartIndex, lengthSecondValue)) {
                                        return;
                                    }
                                    byte[] secondContentBytes = BleUtils.copyRange(givenContentBytes, secondStartIndex, lengthSecondValue);
                                    Log.i(TAG, "secondLen: " + lengthSecondValue);
                                    Log.i(TAG, "secondContent: " + BleUtils.bytesToHex(secondContentBytes));
                                    Log.i(TAG, "设备随机码: " + BleUtils.bytesToUtf8(firstContentBytes));
                                    Log.i(TAG, "设备MD5: " + BleUtils.bytesToUtf8(secondContentBytes));
                                    // Both values reach the manager as UTF-8 strings, the first
                                    // entry's value followed by the second's; per the log lines,
                                    // these are the device's random code and its MD5.
                                    LanlavoBleManager.getInstance().onDataReceived(
                                            BleUtils.bytesToUtf8(firstContentBytes), BleUtils.bytesToUtf8(secondContentBytes));
                                    break;
                                case 2:
                                    Log.i(TAG, "err: " + BleUtils.bytesToHex(givenContentBytes));
                                    break;
                                case 3:
                                    Log.i(TAG, "invalid: " + BleUtils.bytesToHex(givenContentBytes));
                                    break;
                            }
                        }
                        break;
                    case 50:
                        if (cmdLevel == 2) {
                            byte statusCode = dataBytes[9];
                            byte[] lengthBytes = new byte[2];
                            lengthBytes[0] = dataBytes[10];
                            lengthBytes[1] = dataBytes[11];
                            int lengthValue = BleUtils.readUnsignedShort(lengthBytes, 0);
                            byte[] givenContentBytes = BleUtils.copyRange(contentBytes, 3, lengthValue);

                            // Maps the reply status to a result code for onSuccessCode: status 1
                            // sends 0x00, status 2 or 3 sends 0x01, and any other status makes no
                            // call at all.
                            switch (statusCode) {
                                case 1:
                                    Log.i(TAG, "设置关闭蓝牙 ok: " + BleUtils.bytesToHex(givenContentBytes));
                                    LanlavoBleManager.getInstance().onSuccessCode((byte) 0x00);
                                    break;
                                case 2:
                                    Log.i(TAG, "err: " + BleUtils.bytesToHex(givenContentBytes));
                                    LanlavoBleManager.getInstance().onSuccessCode((byte) 0x01);
                                    break;
                                case 3:
                                    Log.i(TAG, "invalid: " + BleUtils.bytesToHex(givenContentBytes));
                                    LanlavoBleManager.getInstance().onSuccessCode((byte) 0x01);
                                    break;
                            }
                        }
                        break;
                    case 20:
                        if (cmdLevel == 2) {
                            if (dataBytes[9] != 1) {
                                return;
                            }
                            byte[] lengthBytes = new byte[2];
                            lengthBytes[0] = dataBytes[10];
                            lengthBytes[1] = dataBytes[11];
                            int lengthValue = BleUtils.readUnsignedShort(lengthBytes, 0);
                            int startIndex = 3;
                            byte[] systemContentBytes = BleUtils.copyRange(contentBytes, startIndex, lengthValue);

                            Log.i(TAG, "查询设备支持最大数据包长度: " + BleUtils.bytesToHex(systemContentBytes));
                            // Uses the same two-byte unsigned read as the battery query; with
                            // fewer than 2 bytes, the frame is dropped after logging.
                            if (systemContentBytes.length < 2) {
                                return;
                            }
                            Log.i(TAG, "查询设备支持最大数据包长度: " + BleUtils.readUnsignedShort(systemContentBytes, 0));
                            BluetoothPrinter2.getInstance();

                        } else if (cmdLevel == 3) {
                            LanlavoBleManager.getInstance();
                        }
                        break;
                    case 21:
                        if (cmdLevel == 2) {
                            if (dataBytes[9] != 1) {
                                return;
                            }

                            byte[] lengthBytes = new byte[2];
                            lengthBytes[0] = dataBytes[10];
                            lengthBytes[1] = dataBytes[11];
                            int lengthValue = BleUtils.readUnsignedShort(lengthBytes, 0);
                            int startIndex = 3;
                            byte[] systemContentBytes = BleUtils.copyRange(contentBytes, startIndex, lengthValue);

                            Log.i(TAG, "查询设备协议版本: " + BleUtils.bytesToUtf8(systemContentBytes));
                            BluetoothPrinter2.getInstance();

                        }
                        break;
                    case 6:
                        if (cmdLevel == 2) {
                            if (dataBytes[9] != 1) {
                                return;
                            }

                            byte[] lengthBytes = new byte[2];
                            lengthBytes[0] = dataBytes[10];
                            lengthBytes[1] = dataBytes[11];
                            int lengthValue = BleUtils.readUnsignedShort(lengthBytes, 0);
                            int startIndex = 3;
                            byte[] systemContentBytes = BleUtils.copyRange(contentBytes, startIndex, lengthValue);

                            Log.i(TAG, "查询设备硬件版本: " + BleUtils.bytesToHex(systemContentBytes));
                            Log.i(TAG, "查询设备硬件版本: " + BleUtils.bytesToUtf8(systemContentBytes));
                            BluetoothPrinter2.getInstance();

                        }
                        break;
                    case 7:
                        if (cmdLevel == 2) {
                            if (dataBytes[9] != 1) {
                                return;
                            }

                            byte[] lengthBytes = new byte[2];
                            lengthBytes[0] = dataBytes[10];
                            lengthBytes[1] = dataBytes[11];
                            int lengthValue = BleUtils.readUnsignedShort(lengthBytes, 0);
                            int startIndex = 3;
                            byte[] systemContentBytes = BleUtils.copyRange(contentBytes, startIndex, lengthValue);

                            Log.i(TAG, "查询设备软件版本: " + BleUtils.bytesToHex(systemContentBytes));
                            Log.i(TAG, "查询设备软件版本: " + BleUtils.bytesToUtf8(systemContentBytes));
                            BluetoothPrinter2.getInstance();

                        }
                        break;
                    case 8:
                        if (cmdLevel == 2) {
                            if (dataBytes[9] != 1) {
                                return;
                            }
                            byte[] lengthBytes = new byte[2];
                            lengthBytes[0] = dataBytes[10];
                            lengthBytes[1] = dataBytes[11];
                            int lengthValue = BleUtils.readUnsignedShort(lengthBytes, 0);
                            int startIndex = 3;
                            byte[] systemContentBytes = BleUtils.copyRange(contentBytes, startIndex, lengthValue);
                            Log.i(TAG, "查询设备产品类型: " + BleUtils.bytesToHex(systemContentBytes));

                            // Uses the same two-entry layout as the group 1 item 23 reply, but
                            // here only status 1 reaches this point and there is no inner status
                            // switch.
                            if (systemContentBytes.length < 3) {
                                return;
                            }
                            byte hotpotStatus = systemContentBytes[0];
                            byte[] lengthFirstBytes = new byte[2];
                            lengthFirstBytes[0] = systemContentBytes[1];
                            lengthFirstBytes[1] = systemContentBytes[2];
                            int lengthFirstValue = BleUtils.readUnsignedShort(lengthFirstBytes, 0);
                            int firstStartIndex = 0 + 3;

                            // The first value must hold at least one byte because its first byte
                            // is printed as a number below; a zero length would otherwise make
                            // firstContentBytes[0] fail.
                            if (lengthFirstValue < 1 || !hasRange(systemContentBytes, firstStartIndex, lengthFirstValue)) {
                                return;
                            }
                            byte[] firstContentBytes = BleUtils.copyRange(systemContentBytes, firstStartIndex, lengthFirstValue);
                            Log.i(TAG, "firstLen: " + lengthFirstValue);
                            Log.i(TAG, "firstContent: " + BleUtils.bytesToHex(firstContentBytes));
                            firstStartIndex += lengthFirstValue;

                            if (!hasRange(systemContentBytes, firstStartIndex, 3)) {
                                return;
                            }
                            byte modelStatus = systemContentBytes[firstStartIndex];
                            byte[] lengthSecondBytes = new byte[2];
                            lengthSecondBytes[0] = systemContentBytes[firstStartIndex + 1];
                            lengthSecondBytes[1] = systemContentBytes[firstStartIndex + 2];
                            int lengthSecondValue = BleUtils.readUnsignedShort(lengthSecondBytes, 0);
                            int secondStartIndex = firstStartIndex + 2 + 1;

                            if (!hasRange(systemContentBytes, secondStartIndex, lengthSecondValue)) {
                                return;
                            }
                            byte[] secondContentBytes = BleUtils.copyRange(systemContentBytes, secondStartIndex, lengthSecondValue);
                            Log.i(TAG, "secondLen: " + lengthSecondValue);
                            Log.i(TAG, "secondContent: " + BleUtils.bytesToHex(secondContentBytes));
                            // The first value's first byte is masked with 0xff so it prints as 0
                            // to 255 rather than as a negative number; a first byte of 0x85 with a
                            // second value of "AB" gives "133, AB".
                            String value = (firstContentBytes[0] & 0xff) + ", " + BleUtils.bytesToUtf8(secondContentBytes);
                            Log.i(TAG, "查询设备产品类型: " + value);

                            BluetoothPrinter2.getInstance();

                        }
                        break;
                    case 9:
                        if (cmdLevel == 2) {
                            if (dataBytes[9] != 1) {
                                return;
                            }

                            byte[] lengthBytes = new byte[2];
                            lengthBytes[0] = dataBytes[10];
                            lengthBytes[1] = dataBytes[11];
                            int lengthValue = BleUtils.readUnsignedShort(lengthBytes, 0);
                            int startIndex = 3;
                            byte[] systemContentBytes = BleUtils.copyRange(contentBytes, startIndex, lengthValue);

                            Log.i(TAG, "查询设备关机时间: " + BleUtils.bytesToHex(systemContentBytes));
                            if (systemContentBytes.length < 2) {
                                return;
                            }
                            // The value is read as an unsigned two-byte number and logged as a
                            // count of seconds.
                            Log.i(TAG, "查询设备关机时间: " + BleUtils.readUnsignedShort(systemContentBytes, 0) + "s");
                            BluetoothPrinter2.getInstance();

                        }
                        break;
                }
                break;
            case 3:
                switch (levelSecond) {
                    case 1:
                        if (cmdLevel == 2) {
                            if (dataBytes[9] != 1) {
                                return;
                            }

                            byte[] lengthBytes = new byte[2];
                            lengthBytes[0] = dataBytes[10];
                            lengthBytes[1] = dataBytes[11];
                            int lengthValue = BleUtils.readUnsignedShort(lengthBytes, 0);
                            int startIndex = 3;
                            byte[] wifiContentBytes = BleUtils.copyRange(contentBytes, startIndex, lengthValue);
                            Log.i(TAG, "查询WiFiList: " + BleUtils.bytesToHex(wifiContentBytes));
                            // The whole parameter block is decoded as one UTF-8 string and passed
                            // unchanged to onWifiListReceived; this method does not split it into
                            // separate network names.
                            String wifiListSSID = BleUtils.bytesToUtf8(wifiContentBytes);
                            LanlavoBleManager.getInstance().onWifiListReceived(wifiListSSID);
                        }
                        break;
                    case 2:
                        if (cmdLevel == 2) {
                            byte statusCode = dataBytes[9];
                            byte[] lengthBytes = new byte[2];
                            lengthBytes[0] = dataBytes[10];
                            lengthBytes[1] = dataBytes[11];
                            int lengthValue = BleUtils.readUnsignedShort(lengthBytes, 0);
                            byte[] givenContentBytes = BleUtils.copyRange(contentBytes, 3, lengthValue);

                            // With status 1, the first parameter byte carries the configure
                            // result: values 1, 2 and 3 map to status codes with fixed messages,
                            // and any other value makes no call. Statuses 2 and 3 forward that
                            // first byte as-is, with "error" or "invalid". Each path needs at
                            // least one parameter byte.
                            switch (statusCode) {
                                case 1:
                                    Log.i(TAG, "配置WiFi ok: " + BleUtils.bytesToHex(givenContentBytes));
                                    if (givenContentBytes.length < 1) {
                                        return;
                                    }
                                    byte statusValue = givenContentBytes[0];
                                    switch (statusValue) {
                                        case 1:
                                            LanlavoBleManager.getInstance().onPrinterStatus((byte) 0x01, "Configure success");
                                            break;
                                        case 2:
                                            LanlavoBleManager.getInstance().onPrinterStatus((byte) 0x02, "Configure failed");
                                            break;
                                        case 3:
                                            LanlavoBleManager.getInstance().onPrinterStatus((byte) 0x03, "Configure failed - password error");
                                            break;

                                    }
                                    break;
                                case 2:
                                    if (givenContentBytes.length < 1) {
                                        return;
                                    }
                                    LanlavoBleManager.getInstance().onPrinterStatus(givenContentBytes[0], "error");
                                    break;
                                case 3:
                                    if (givenContentBytes.length < 1) {
                                        return;
                                    }
                                    LanlavoBleManager.getInstance().onPrinterStatus(givenContentBytes[0], "invalid");
                                    break;
                            }
                        }
                        break;
                    case 4:
                        if (cmdLevel == 2) {
                            byte statusCode = dataBytes[9];
                            byte[] lengthBytes = new byte[2];
                            lengthBytes[0] = dataBytes[10];
                            lengthBytes[1] = dataBytes[11];
                            int lengthValue = BleUtils.readUnsignedShort(lengthBytes, 0);
                            byte[] givenContentBytes = BleUtils.copyRange(contentBytes, 3, lengthValue);

                            // Only status 1 reaches the manager, passing the first parameter byte
                            // to onStatusCode; statuses 2 and 3 are only logged.
                            switch (statusCode) {
                                case 1:
                                    Log.i(TAG, "以太网通路状态 ok: " + BleUtils.bytesToHex(givenContentBytes));
                                    if (givenContentBytes.length < 1) {
                                        return;
                                    }
                                    byte statusValue = givenContentBytes[0];
                                    LanlavoBleManager.getInstance().onStatusCode(statusValue);
                                    break;
                                case 2:
                                    Log.i(TAG, "err: " + BleUtils.bytesToHex(givenContentBytes));
                                    break;
                                case 3:
                                    Log.i(TAG, "invalid: " + BleUtils.bytesToHex(givenContentBytes));
                                    break;
                            }
                        }
                        break;
                    case 6:
                        // This item acts on command level 1, not 2, and has no parsed body:
                        // receiving it calls release on the manager.
                        if (cmdLevel == 1) {
                            LanlavoBleManager.getInstance().release();
                        }
                        break;
                }
                break;
            case 5:
                switch (levelSecond) {
                    case 14:
                        if (cmdLevel == 2) {
                            if (dataBytes[9] != 1) {
                                return;
                            }
                            byte[] lengthBytes = new byte[2];
                            lengthBytes[0] = dataBytes[10];
                            lengthBytes[1] = dataBytes[11];
                            int lengthValue = BleUtils.readUnsignedShort(lengthBytes, 0);
                            int startIndex = 3;
                            byte[] givenContentBytes = BleUtils.copyRange(contentBytes, startIndex, lengthValue);
                            if (givenContentBytes.length < 1) {
                                return;
                            }
                            // Masking with 0xff logs the density byte as a value from 0 to 255.
                            Log.i(TAG, "查询打印浓度: " + (givenContentBytes[0] & 0xff));
                            BluetoothPrinter2.getInstance();
                            byte densistyLevelValue = givenContentBytes[0];
                        }
                        break;
                    case 1:
                        if (cmdLevel == 2) {
                            if (dataBytes[9] != 1) {
                                return;
                            }
                            byte[] lengthBytes = new byte[2];
                            lengthBytes[0] = dataBytes[10];
                            lengthBytes[1] = dataBytes[11];
                            int lengthValue = BleUtils.readUnsignedShort(lengthBytes, 0);
                            int startIndex = 3;
                            byte[] systemContentBytes = BleUtils.copyRange(contentBytes, startIndex, lengthValue);

                            Log.i(TAG, "查询热敏打印设备信息: " + BleUtils.bytesToUtf8(systemContentBytes));
                            BluetoothPrinter2.getInstance();

                        }
                        break;
                    case 2:
                        if (cmdLevel == 2) {
                            if (dataBytes[9] != 1) {
                                return;
                            }
                            byte[] lengthBytes = new byte[2];
                            lengthBytes[0] = dataBytes[10];
                            lengthBytes[1] = dataBytes[11];
                            int lengthValue = BleUtils.readUnsignedShort(lengthBytes, 0);
                            int startIndex = 3;
                            byte[] systemContentBytes = BleUtils.copyRange(contentBytes, startIndex, lengthValue);

                            if (systemContentBytes.length < 3) {
                                return;
                            }
                            byte hotpotStatus = systemContentBytes[0];
                            byte[] lengthFirstBytes = new byte[2];
                            lengthFirstBytes[0] = systemContentBytes[1];
                            lengthFirstBytes[1] = systemContentBytes[2];
                            int lengthFirstValue = BleUtils.readUnsignedShort(lengthFirstBytes, 0);
                            int firstStartIndex = 0 + 3;

                            // The first value needs at least 2 bytes for the unsigned two-byte
                            // read below, so a value length of 1 drops the frame; bytes after the
                            // first entry are never read.
                            if (lengthFirstValue < 2 || !hasRange(systemContentBytes, firstStartIndex, lengthFirstValue)) {
                                return;
                            }
                            byte[] firstContentBytes = BleUtils.copyRange(systemContentBytes, firstStartIndex, lengthFirstValue);
                            Log.i(TAG, "firstLen: " + lengthFirstValue);
                            Log.i(TAG, "firstContent: " + BleUtils.bytesToHex(firstContentBytes));
                            // Only the first two bytes of the first value are read; any further
                            // bytes in that value are ignored.
                            int hexIntValue = BleUtils.readUnsignedShort(firstContentBytes, 0);
                            Log.i(TAG, "查询打印设备尺寸: " + hexIntValue);
                            BluetoothPrinter2.getInstance();

                        }
                        break;
                    case 3:
                        if (cmdLevel == 2) {
                            if (dataBytes[9] != 1) {
                                return;
                            }
                            byte[] lengthBytes = new byte[2];
                            lengthBytes[0] = dataBytes[10];
                            lengthBytes[1] = dataBytes[11];
                            int lengthValue = BleUtils.readUnsignedShort(lengthBytes, 0);
                            int startIndex = 3;
                            byte[] systemContentBytes = BleUtils.copyRange(contentBytes, startIndex, lengthValue);

                            // At least 2 parameter bytes are required because the DPI is read as
                            // one unsigned two-byte number.
                            if (systemContentBytes.length < 2) {
                                return;
                            }
                            Log.i(TAG, "查询设备DPI: " + BleUtils.readUnsignedShort(systemContentBytes, 0));
                            BluetoothPrinter2.getInstance();

                        }
                        break;
                    case 4:
                        if (cmdLevel == 2) {
                            if (dataBytes[9] != 1) {
                                return;
                            }
                            byte[] lengthBytes = new byte[2];
                            lengthBytes[0] = dataBytes[10];
                            lengthBytes[1] = dataBytes[11];
                            int lengthValue = BleUtils.readUnsignedShort(lengthBytes, 0);
                            int startIndex = 3;
                            byte[] systemContentBytes = BleUtils.copyRange(contentBytes, startIndex, lengthValue);

                            // The heating-point count uses the same two-byte unsigned read, behind
                            // the same minimum-length check.
                            if (systemContentBytes.length < 2) {
                                return;
                            }
                            Log.i(TAG, "查询打印加热点数: " + BleUtils.readUnsignedShort(systemContentBytes, 0));
                            BluetoothPrinter2.getInstance();

                        }
                        break;
                }
                break;

        }
    }
}
