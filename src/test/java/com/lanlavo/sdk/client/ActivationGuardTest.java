/*
 * Starts a LicenceServer, points the SDK at it through the lanlavo.sdk.baseUrl system property,
 * and gives the app empty SDK meta-data, so the activation started by LanlavoApi.init is refused.
 * It then checks that init reported exactly one failure and that BluetoothApi and BleApi refuse to
 * work afterwards. The finally block stops the server and puts back any earlier property value
 * even when an assertion fails.
 */
package com.lanlavo.sdk.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.lanlavo.LicenceServer;

/**
 * Activation stays in force: the licence server refuses, init reports the failure, and the guarded
 * facades do nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivationGuardTest {

    @Test
    public void refusedActivationKeepsTheFacadesClosed() throws Exception {
        LicenceServer server = new LicenceServer();
        String before = System.getProperty("lanlavo.sdk.baseUrl");
        System.setProperty("lanlavo.sdk.baseUrl", server.getUrl());
        try {
            // the app's manifest meta-data for the SDK (its keys stay unset here)
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            // The app's package info gets an empty meta-data Bundle, so the SDK finds the bundle
            // but none of its keys.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .getInternalMutablePackageInfo(pkg).applicationInfo.metaData = new android.os.Bundle();
            List<String> results = new ArrayList<>();
            LanlavoApi.init(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication().getPackageName(),
                    (result, msg) -> results.add(result + " " + msg));
            // init answers through the main looper, so it is idled for up to 10 s of real time
            // until a result comes.
            long end = System.currentTimeMillis() + 10000;
            while (results.isEmpty() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertEquals(1, results.size());
            assertTrue(results.get(0), results.get(0).startsWith("false"));
            // A positive refusal count shows the request reached the server and was refused there.
            assertTrue(server.getRefused() > 0);
            assertNull(BluetoothApi.getBondedList());
            assertFalse(BluetoothApi.initBT());
            List<String> ble = new ArrayList<>();
            BleApi.initBLE(RuntimeEnvironment.getApplication(), (result, msg) -> ble.add(result + " " + msg));
            // initBLE answers at once, with no looper idling, and with the guard's message.
            assertEquals(List.of("false client check failed!!!"), ble);
        } finally {
            server.stop();
            if (before != null) {
                System.setProperty("lanlavo.sdk.baseUrl", before);
            }
        }
    }
}
