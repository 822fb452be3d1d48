/*
 * Helpers for the serial printer tests. SppLink sets up a named Bluetooth device at MAC and an
 * RFCOMM socket whose shadow streams a printer object can read and write. recorder turns a
 * listener interface into a log of calls that tests compare as strings. await polls a condition
 * while pumping the main looper, failing with the waited-for name on timeout.
 */
package com.example.sdk;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/** Test link to a printer stand-in: a named device whose RFCOMM socket streams the stand-in uses. */
public class SppLink {
    public static final String MAC = "00:11:22:33:44:55";
    public final ShadowBluetoothSocket socket;

    public SppLink(String deviceName) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        // Clears ShadowBluetoothDevice's static state left by earlier tests before the device at
        // MAC is fetched and named.
        ShadowBluetoothDevice.reset();
        BluetoothDevice device = adapter.getRemoteDevice(MAC);
        shadowOf(device).setName(deviceName);
        BluetoothSocket s = device.createRfcommSocketToServiceRecord(UUID.randomUUID());
        socket = shadowOf(s);
    }

    /** A listener of the given type that writes each call, with its arguments, into calls. */
    @SuppressWarnings("unchecked")
    public static <T> T recorder(Class<T> type, List<String> calls) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            if (m.getDeclaringClass() == Object.class) {
                // Object methods are answered without logging: equals by identity, hashCode as 0,
                // and anything else, such as toString, as "recorder".
                return m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? 0 : "recorder";
            }
            // If calls is a Collections.synchronizedList this is its own lock; a call without
            // arguments is logged by bare name, e.g. onOutPaper, others as name plus argument
            // list.
            synchronized (calls) {
                calls.add(a == null ? m.getName() : m.getName() + Arrays.toString(a));
            }
            // Every call returns null, so the listener's methods must return void or an object
            // type, since a primitive return would fail to unbox.
            return null;
        });
    }

    /**
     * Waits for the condition, running the main looper's messages meanwhile. The SDK times its
     * reads by SystemClock, which Robolectric moves only when told: here it runs ahead of real time.
     */
    public static void await(String what, long millis, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            // Each round moves the looper clock 50 ms for about 20 ms of sleep, so a 5000 ms wait
            // can let the SDK see up to roughly 12.5 s pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
