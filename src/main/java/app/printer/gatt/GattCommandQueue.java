/*
 * One process-wide queue of GATT writes. The enqueue methods only add a write; a caller must call
 * execute to start one. The GATT callback of that write must call onCommandComplete, which clears
 * busy and starts the next. A write that cannot start, because gatt is null or the write call
 * returns false, completes itself at once so the queue does not stall. The monitor guards busy and
 * commands, while each write runs outside it.
 */
package app.printer.gatt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * GATT allows one operation in flight: writes wait here until the previous one's callback calls
 * onCommandComplete.
 */
public class GattCommandQueue {
    private static final GattCommandQueue INSTANCE = new GattCommandQueue();
    private final Queue<Runnable> commands = new ArrayDeque<>();
    private boolean busy;

    public static GattCommandQueue getInstance() {
        return INSTANCE;
    }

    public synchronized void enqueueDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, byte[] value) {
        commands.add(() -> {
            descriptor.setValue(value);
            if (gatt == null || !gatt.writeDescriptor(descriptor)) {
                onCommandComplete();
            }
        });
    }

    public synchronized void enqueueCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // The value is captured at enqueue time and restored just before the write. A later
        // enqueue of the same characteristic object may set its value before this write runs.
        byte[] value = characteristic.getValue();
        commands.add(() -> {
            characteristic.setValue(value);
            if (gatt == null || !gatt.writeCharacteristic(characteristic)) {
                onCommandComplete();
            }
        });
    }

    public void execute() {
        Runnable next;
        synchronized (this) {
            if (busy || commands.isEmpty()) {
                return;
            }
            busy = true;
            next = commands.poll();
        }
        // This runs outside the lock, so a callback thread calling onCommandComplete is not
        // blocked while the write starts.
        next.run();
    }

    public void onCommandComplete() {
        synchronized (this) {
            busy = false;
        }
        execute();
    }
}
