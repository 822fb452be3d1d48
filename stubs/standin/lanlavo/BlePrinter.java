/*
 * Stand-in of a BLE printer for the printer SDK (app/printer/bluetooth/LanlavoBleManager): it
 * offers the printer's GATT service (ff00 with write ff02 and notify ff01 + descriptor 2902) and
 * sits between Robolectric's BluetoothGatt shadow and the SDK's callback, reading each frame the
 * SDK writes (A5 01 lenLE content crc32LE 5A) and answering on ff01 in the reply frame the SDK
 * parses (A5 xx lenLE levelFirst levelSecond cmdLevel pNum pStatus status lenLE value crc32LE 5A).
 * A Wi-Fi configuration (3,2) is answered with its result; the serial number (1,2), the Ethernet
 * link (3,4) and the server connection (3,6) are sent when the test makes the printer send them,
 * since the SDK's query frames for them carry emptied (hidden) content.
 */
package standin.lanlavo;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.zip.CRC32;

public class BlePrinter extends BluetoothGattCallback {
    private static final UUID SERVICE = UUID.fromString("0000ff00-0000-1000-8000-00805f9b34fb");
    private static final UUID NOTIFY = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb");
    private static final UUID WRITE = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");
    private static final UUID CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final BluetoothGattCallback host;
    private final BluetoothGattService service;
    private final BluetoothGattCharacteristic notify;
    private final String serialNumber;
    private final List<byte[]> received = new ArrayList<>();
    private BluetoothGatt gatt;
    private int badFrames;

    /** host: the SDK's callback, which this printer's answers are handed to. */
    public BlePrinter(BluetoothGattCallback host, String serialNumber) {
        this.host = host;
        this.serialNumber = serialNumber;
        service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        notify = new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        service.addCharacteristic(new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
    }

    public BluetoothGattService getService() {
        return service;
    }

    /** The contents of the frames the SDK wrote, in order. */
    public synchronized List<byte[]> getReceived() {
        return new ArrayList<>(received);
    }

    public synchronized int getBadFrames() {
        return badFrames;
    }

    public void sendSerialNumber() {
        answer(1, 2, 1, serialNumber.getBytes(StandardCharsets.UTF_8));
    }

    /** 0 no link, 1 connecting, 2 connected. */
    public void sendEthernetLink(int state) {
        answer(3, 4, 1, new byte[]{(byte) state});
    }

    public void sendServerConnected() {
        byte[] content = {3, 6, 1, 0, 0};
        notifyHost(frame(content));
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        this.gatt = gatt;
        host.onConnectionStateChange(gatt, status, newState);
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        host.onServicesDiscovered(gatt, status);
    }

    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        host.onMtuChanged(gatt, mtu, status);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        host.onDescriptorWrite(gatt, descriptor, status);
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        this.gatt = gatt;
        byte[] data = characteristic.getValue();
        host.onCharacteristicWrite(gatt, characteristic, status);
        if (WRITE.equals(characteristic.getUuid())) {
            onFrame(data);
        }
    }

    private void onFrame(byte[] data) {
        int len = data.length >= 4 ? (data[2] & 0xFF) | (data[3] & 0xFF) << 8 : -1;
        if (len < 0 || data.length != len + 9 || (data[0] & 0xFF) != 0xA5 || data[data.length - 1] != 0x5A) {
            synchronized (this) {
                badFrames++;
            }
            return;
        }
        byte[] content = new byte[len];
        System.arraycopy(data, 4, content, 0, len);
        long crc = (data[4 + len] & 0xFFL) | (data[5 + len] & 0xFFL) << 8
                | (data[6 + len] & 0xFFL) << 16 | (data[7 + len] & 0xFFL) << 24;
        synchronized (this) {
            if (crc != crc32(content)) {
                badFrames++;
                return;
            }
            received.add(content);
        }
        // Wi-Fi configuration: 3 2 1 pNum pStatus, then the network's name and password
        if (len >= 5 && content[0] == 3 && content[1] == 2 && content[2] == 1) {
            boolean given = false;
            for (int i = 5; i < len; i++) {
                given |= content[i] != 0;
            }
            answer(3, 2, 1, new byte[]{(byte) (given ? 1 : 2)});
        }
    }

    private void answer(int levelFirst, int levelSecond, int status, byte[] value) {
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        content.write(levelFirst);
        content.write(levelSecond);
        content.write(2);
        content.write(1);
        content.write(0);
        content.write(status);
        content.write(value.length);
        content.write(value.length >> 8);
        content.write(value, 0, value.length);
        notifyHost(frame(content.toByteArray()));
    }

    private static byte[] frame(byte[] content) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0xA5);
        out.write(0x02);
        out.write(content.length);
        out.write(content.length >> 8);
        out.write(content, 0, content.length);
        long crc = crc32(content);
        out.write((int) crc);
        out.write((int) (crc >> 8));
        out.write((int) (crc >> 16));
        out.write((int) (crc >> 24));
        out.write(0x5A);
        return out.toByteArray();
    }

    private void notifyHost(byte[] frame) {
        notify.setValue(frame);
        host.onCharacteristicChanged(gatt, notify);
    }

    private static long crc32(byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data, 0, data.length);
        return crc.getValue();
    }
}
