/*
 * Runs the image steps on Robolectric bitmaps: dithering must scale to PrinterConfig.printWidth
 * and leave only black or white, encoding must pack one bit per dot behind a raster header, and
 * scan clean-up must whiten a light background. Results from callbacks are gathered in lists and
 * awaited.
 */
package app.print.image;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import app.image.algorithm.BitmapAlgorithms;
import app.image.util.PrinterConfig;

import com.lanlavo.sdk.client.ProcessApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The image pipelines of app/print/image and app/image (tasks, algorithms and the native
 * binarization behind them).
 */
@RunWith(RobolectricTestRunner.class)
public class BitmapPrinterTest {

    /**
     * One solid gray, from level 0 (black) to 255 (white).
     */
    private static Bitmap gray(int width, int height, int level) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(level, level, level));
        return bitmap;
    }

    /**
     * Waits up to 10 seconds, running the main looper's queued work each round; it returns on
     * timeout without failing, so the following get(0) then throws.
     */
    private static void await(List<?> results) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void ditherPipelineScalesToPrinterWidthAndBinarizes() throws Exception {
        PrinterConfig.printWidth = 384;
        List<Bitmap> results = new ArrayList<>();
        BitmapPrinter.printBitmap(gray(96, 24, 128), "P1", 2, new BitmapPrinter.BitmapCallback() {
            @Override
            public void onBitmap(Bitmap bitmap) {
                results.add(bitmap);
            }
        });
        await(results);
        Bitmap out = results.get(0);
        assertEquals(384, out.getWidth());
        // 96 by 24 scaled to 384 wide is a factor of 4, so the height becomes 24 × 4 = 96.
        assertEquals(96, out.getHeight());
        int black = 0;
        for (int y = 0; y < out.getHeight(); y++) {
            for (int x = 0; x < out.getWidth(); x++) {
                int p = out.getPixel(x, y);
                assertTrue(p == Color.BLACK || p == Color.WHITE);
                black += p == Color.BLACK ? 1 : 0;
            }
        }
        // mid-gray dithers to about half the dots
        int all = 384 * 96;
        // Of 384 × 96 = 36864 dots, the count must lie strictly between 14745 and 22118.
        assertTrue("black " + black, black > all * 2 / 5 && black < all * 3 / 5);
    }

    @Test
    public void encodedRowsHaveOneBitPerDotAndTheRasterHeader() throws Exception {
        Bitmap bitmap = gray(16, 2, 255);
        bitmap.setPixel(0, 0, Color.BLACK);
        bitmap.setPixel(9, 1, Color.BLACK);
        // Rows of 16 dots take 2 bytes each, first dot in the high bit: (0,0) sets 0x80 in byte 0,
        // and (9,1) is bit 1 of row 1's second byte, 0x40.
        assertArrayEquals(new byte[]{(byte) 0x80, 0, 0, 0x40}, BitmapAlgorithms.bitmapToBytes(bitmap, 16));

        List<byte[]> results = new ArrayList<>();
        byte[] rows = new byte[72 * 3];
        Arrays.fill(rows, (byte) 0x0F);
        BitmapPrinter.encodeAndSend(rows, 2, 1, new BitmapPrinter.ByteCallback() {
            @Override
            public void onBytes(byte[] data) {
                results.add(data);
            }
        });
        await(results);
        byte[] job = results.get(0);
        // Bytes 4 to 7 give 72 bytes per row and 5 rows, each low byte first, matching the 13 + 72
        // × 5 length asserted next.
        assertArrayEquals(new byte[]{0x1D, 0x76, 0x30, 0x30, 72, 0, 5, 0, 1, (byte) 0x68, 1, 0, 0},
                Arrays.copyOf(job, 13));
        assertEquals(13 + 72 * 5, job.length);
        assertEquals(0x0F, job[13 + 72 * 3 - 1]);
        // Index 13 + 216 - 1 ends the third given row; the next byte starts the first of two added
        // blank rows.
        assertEquals(0, job[13 + 72 * 3]);
    }

    @Test
    public void scanCleanUpWhitensTheBackgroundAndIsGuardedByActivation() {
        Bitmap scan = gray(20, 20, 200);
        scan.setPixel(5, 5, Color.rgb(40, 40, 40));
        Bitmap clean = BitmapAlgorithms.enhanceBitmap(scan, 2);
        assertEquals(Color.WHITE, clean.getPixel(0, 0));
        assertEquals(Color.BLACK, clean.getPixel(5, 5));
        // the facade runs only for an activated client
        assertNull(ProcessApi.getScanProcessBmp(gray(20, 20, 200)));
    }
}
