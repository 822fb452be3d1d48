package com.obreno.thacustomer.print.newprint;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.Map;

/**
 * The Bluetooth label printer (200 dpi, 8 dots a millimetre). A label is drawn on one page
 * bitmap, in dots, and printed as a CPCL form: the page goes as a CG raster (one bit a dot, dark
 * dots set, eight dots a byte from the left). The printer and its page are one per process: every
 * instance draws on the same page and talks over the connection BluetoothService holds, so a page
 * built through one instance is printed through another.
 */
public class BluetoothPrinter {
    /** Status answers of GetStatus. */
    public static final int STATUS_FAILED = -1;
    public static final int STATUS_OK = 0;
    public static final int STATUS_NO_PAPER = 1;
    public static final int STATUS_COVER_OPEN = 2;
    public static final int STATUS_PRINTING = 3;

    /** Status query; the printer answers one byte: 0x01 printing, 0x02 paper out, 0x04 cover open. */
    static final byte[] STATUS_QUERY = {0x1B, 0x68};
    private static final long STATUS_TIMEOUT_MS = 2000;

    private static Bitmap page;
    private static Canvas canvas;
    private static int copies = 1;

    public BluetoothPrinter(Context context) {
    }

    /**
     * Starts a new blank page of width x height dots.
     */
    public void pageSetup(int width, int height) {
        synchronized (BluetoothPrinter.class) {
            page = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
            page.eraseColor(Color.WHITE);
            canvas = new Canvas(page);
            copies = 1;
        }
    }

    /**
     * Text in the printer's font: size 1, 2, 3... is 12, 24, 36... dots high; rotate in degrees;
     * bold above 0; reverse prints white on black.
     */
    public void drawText(int x, int y, String text, int fontSize, int rotate, int bold, boolean reverse, boolean underline) {
        if (canvas == null || text == null) {
            return;
        }
        Paint paint = textPaint(12 * Math.max(1, fontSize), bold > 0, false, underline);
        canvas.save();
        canvas.rotate(rotate, x, y);
        float top = y - paint.ascent();
        if (reverse) {
            Paint back = new Paint();
            back.setColor(Color.BLACK);
            canvas.drawRect(x, y, x + paint.measureText(text), y + paint.descent() - paint.ascent(), back);
            paint.setColor(Color.WHITE);
        }
        canvas.drawText(text, x, top, paint);
        canvas.restore();
    }

    /**
     * Text in any script the system fonts hold (Thai, Vietnamese), textSize dots high, drawn with
     * its top at y.
     */
    public void DrawVietnamText(int x, int y, String text, int textSize, boolean bold, boolean italic, boolean underline) {
        if (canvas == null || text == null) {
            return;
        }
        Paint paint = textPaint(textSize, bold, italic, underline);
        canvas.drawText(text, x, y - paint.ascent(), paint);
    }

    /**
     * Outlined (hollow) text laid over the label, strokeWidth dots thick.
     */
    public void DrawWatermarkText(String text, int x, int y, int textSize, int strokeWidth) {
        if (canvas == null || text == null) {
            return;
        }
        Paint paint = textPaint(textSize, true, false, false);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawText(text, x, y - paint.ascent(), paint);
    }

    /**
     * A barcode (type 0 Code 39, otherwise Code 128), each module lineWidth dots wide and height
     * dots high; rotate turns it a quarter turn clockwise.
     */
    public void drawBarCode(int x, int y, String text, int type, boolean rotate, int lineWidth, int height) {
        if (canvas == null || text == null || text.isEmpty()) {
            return;
        }
        boolean[] modules = type == 0 ? new Code39Writer().encode(text) : new Code128Writer().encode(text);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        for (int i = 0; i < modules.length; i++) {
            if (!modules[i]) {
                continue;
            }
            int offset = i * lineWidth;
            if (rotate) {
                canvas.drawRect(x, y + offset, x + height, y + offset + lineWidth, paint);
            } else {
                canvas.drawRect(x + offset, y, x + offset + lineWidth, y + height, paint);
            }
        }
    }

    /**
     * A QR code with each module unitSize dots square; level 0-3 is the error correction L, M, Q,
     * H; rotate in degrees.
     */
    public void drawQrCode(int x, int y, String text, int rotate, int unitSize, int level) {
        if (canvas == null || text == null || text.isEmpty()) {
            return;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        ErrorCorrectionLevel[] levels = ErrorCorrectionLevel.values();
        hints.put(EncodeHintType.ERROR_CORRECTION, levels[Math.max(0, Math.min(3, level))]);
        hints.put(EncodeHintType.MARGIN, 0);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0, hints);
        } catch (WriterException e) {
            return;
        }
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.save();
        canvas.rotate(rotate - rotate % 90, x, y);
        for (int my = 0; my < matrix.getHeight(); my++) {
            for (int mx = 0; mx < matrix.getWidth(); mx++) {
                if (matrix.get(mx, my)) {
                    canvas.drawRect(x + mx * unitSize, y + my * unitSize,
                            x + (mx + 1) * unitSize, y + (my + 1) * unitSize, paint);
                }
            }
        }
        canvas.restore();
    }

    /**
     * A line lineWidth dots thick from (x0, y0) to (x1, y1), solid or dashed.
     */
    public void drawLine(int lineWidth, int x0, int y0, int x1, int y1, boolean solid) {
        if (canvas == null) {
            return;
        }
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(lineWidth);
        if (!solid) {
            paint.setPathEffect(new DashPathEffect(new float[]{8, 8}, 0));
        }
        canvas.drawLine(x0, y0, x1, y1, paint);
    }

    /**
     * A picture at (x, y), scaled to width x height dots; 0 for either keeps the picture's own size.
     */
    public void drawGraphic(int x, int y, int width, int height, Bitmap bitmap) {
        if (canvas == null || bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        float sx = width > 0 ? (float) width / bitmap.getWidth() : 1f;
        float sy = height > 0 ? (float) height / bitmap.getHeight() : 1f;
        matrix.setScale(sx, sy);
        matrix.postTranslate(x, y);
        canvas.drawBitmap(bitmap, matrix, null);
    }

    /**
     * Makes a finished label picture the page, to be printed in the given number of copies.
     */
    public void Draw_Page_Bitmap_(Bitmap bitmap, int copies) {
        if (bitmap == null) {
            return;
        }
        synchronized (BluetoothPrinter.class) {
            page = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            canvas = new Canvas(page);
            BluetoothPrinter.copies = Math.max(1, copies);
        }
    }

    /**
     * Prints the page; false when there is no page or no printer connection.
     */
    public boolean printerStatus() {
        byte[] form;
        synchronized (BluetoothPrinter.class) {
            if (page == null) {
                return false;
            }
            form = pageForm(page, copies);
        }
        return BluetoothService.write(form);
    }

    /**
     * Asks the printer its state: STATUS_OK, STATUS_NO_PAPER, STATUS_COVER_OPEN, STATUS_PRINTING,
     * or STATUS_FAILED when it can't be asked or doesn't answer.
     */
    public int GetStatus() {
        if (!BluetoothService.write(STATUS_QUERY)) {
            return STATUS_FAILED;
        }
        int answer = BluetoothService.read(STATUS_TIMEOUT_MS);
        if (answer < 0) {
            return STATUS_FAILED;
        }
        if ((answer & 0x02) != 0) {
            return STATUS_NO_PAPER;
        }
        if ((answer & 0x04) != 0) {
            return STATUS_COVER_OPEN;
        }
        if ((answer & 0x01) != 0) {
            return STATUS_PRINTING;
        }
        return STATUS_OK;
    }

    private static Paint textPaint(int size, boolean bold, boolean italic, boolean underline) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(size);
        int style = (bold ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, style));
        paint.setFakeBoldText(bold);
        paint.setUnderlineText(underline);
        return paint;
    }

    /**
     * The CPCL form of a page: header, width, the CG raster of its dark dots, then FORM and PRINT.
     */
    static byte[] pageForm(Bitmap bitmap, int copies) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int bytesPerRow = (width + 7) / 8;
        int[] row = new int[width];
        byte[] raster = new byte[bytesPerRow * height];
        for (int y = 0; y < height; y++) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                if (isDark(row[x])) {
                    raster[y * bytesPerRow + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        String head = "! 0 200 200 " + height + " " + copies + "\r\n"
                + "PAGE-WIDTH " + width + "\r\n"
                + "CG " + bytesPerRow + " " + height + " 0 0 ";
        out.write(head.getBytes(StandardCharsets.US_ASCII), 0, head.length());
        out.write(raster, 0, raster.length);
        byte[] tail = "\r\nFORM\r\nPRINT\r\n".getBytes(StandardCharsets.US_ASCII);
        out.write(tail, 0, tail.length);
        return out.toByteArray();
    }

    private static boolean isDark(int color) {
        if (Color.alpha(color) < 128) {
            return false;
        }
        int luminance = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
        return luminance < 128;
    }
}
