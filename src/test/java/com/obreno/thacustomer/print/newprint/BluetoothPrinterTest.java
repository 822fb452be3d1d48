/*
 * Checks BluetoothPrinter's CPCL output and status reading, with BluetoothService.attach given
 * in-memory streams in place of a Bluetooth socket. One test draws a small bitmap and compares
 * every byte sent. The other feeds four status bytes and checks that each GetStatus call sends one
 * query and reads one answer. The attached streams are not held per BluetoothPrinter instance, so
 * disconnect detaches them after each test.
 */
package com.obreno.thacustomer.print.newprint;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/** A label page sent to the printer as a CPCL form, and the printer's status answer. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothPrinterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void disconnect() {
        BluetoothService.attach(null, null);
    }

    @Test
    public void pagePrintsAsRasterOfItsDarkDots() {
        ByteArrayOutputStream printer = new ByteArrayOutputStream();
        BluetoothService.attach(new ByteArrayInputStream(new byte[0]), printer);
        // A 10 by 2 bitmap packs each row into ceil(10/8) = 2 bytes, which matches the CG width 2
        // and height 2 expected in head.
        Bitmap label = Bitmap.createBitmap(10, 2, Bitmap.Config.ARGB_8888);
        label.eraseColor(Color.WHITE);
        label.setPixel(0, 0, Color.BLACK);
        label.setPixel(9, 0, Color.BLACK);
        label.setPixel(3, 1, Color.rgb(50, 50, 50));
        label.setPixel(4, 1, Color.rgb(200, 200, 200)); // light: no dot
        label.setPixel(5, 1, Color.TRANSPARENT); // transparent black: no dot

        // The page is built through one instance and printed through another, as the app does.
        new BluetoothPrinter(context).Draw_Page_Bitmap_(label, 2);
        assertTrue(new BluetoothPrinter(context).printerStatus());

        String head = "! 0 200 200 2 2\r\nPAGE-WIDTH 10\r\nCG 2 2 0 0 ";
        String tail = "\r\nFORM\r\nPRINT\r\n";
        byte[] sent = printer.toByteArray();
        assertEquals(head, new String(sent, 0, head.length(), StandardCharsets.US_ASCII));
        byte[] raster = new byte[4];
        System.arraycopy(sent, head.length(), raster, 0, 4);
        // Row 0 has dots at x 0 and x 9: 0x80, then 0x40, since bit 7 is the leftmost dot of each
        // byte. Row 1 has only the dark grey at x 3, giving 0x10; the light and transparent pixels
        // leave their bits clear.
        assertArrayEquals(new byte[]{(byte) 0x80, 0x40, 0x10, 0x00}, raster);
        assertEquals(tail, new String(sent, head.length() + 4, tail.length(), StandardCharsets.US_ASCII));
        // Nothing else is sent: the total is head, then 4 raster bytes, then tail.
        assertEquals(head.length() + 4 + tail.length(), sent.length);
    }

    @Test
    public void statusAnswerIsReadFromThePrinter() {
        ByteArrayOutputStream printer = new ByteArrayOutputStream();
        // Four answer bytes, one consumed per GetStatus call in order.
        BluetoothService.attach(new ByteArrayInputStream(new byte[]{0x02, 0x04, 0x01, 0x00}), printer);
        BluetoothPrinter zp = new BluetoothPrinter(context);
        // Answers 0x02, 0x04, 0x01 and 0x00 come back as no paper, cover open, printing and OK, in
        // that order.
        assertEquals(BluetoothPrinter.STATUS_NO_PAPER, zp.GetStatus());
        assertEquals(BluetoothPrinter.STATUS_COVER_OPEN, zp.GetStatus());
        assertEquals(BluetoothPrinter.STATUS_PRINTING, zp.GetStatus());
        assertEquals(BluetoothPrinter.STATUS_OK, zp.GetStatus());
        // Each call first sends ESC h (0x1B 0x68), so four calls send it four times.
        assertArrayEquals(new byte[]{0x1B, 0x68, 0x1B, 0x68, 0x1B, 0x68, 0x1B, 0x68}, printer.toByteArray());

        BluetoothService.attach(null, null);
        // With no streams attached, GetStatus reports failure and printerStatus is false.
        assertEquals(BluetoothPrinter.STATUS_FAILED, zp.GetStatus());
        assertFalse(zp.printerStatus());
    }
}
