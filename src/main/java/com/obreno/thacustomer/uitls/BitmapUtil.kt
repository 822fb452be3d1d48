/*
 * Turns ZXing BitMatrix results into black-and-white bitmaps, renders views into bitmaps, stacks
 * bitmaps vertically and saves one as a JPEG through MediaStore. Every bitmap it creates is
 * ARGB_8888, and sizes are clamped to at least 1 because createBitmap rejects zero.
 */
package com.obreno.thacustomer.uitls

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.provider.MediaStore
import android.view.View
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix

/** Barcodes, QR codes and pictures of views, for the labels and the screens that show or save them. */
object BitmapUtil {

    /**
     * Row-major: module (x, y) goes to index y * width + x, so width 3, x 1, y 2 gives 7. Set
     * modules are black.
     */
    private fun toBitmap(matrix: BitMatrix): Bitmap {
        val pixels = IntArray(matrix.width * matrix.height)
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                pixels[y * matrix.width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }

    /** A Code 128 barcode of content. */
    @JvmStatic
    @Throws(WriterException::class)
    fun CreateOneDCode(content: String, width: Int, height: Int): Bitmap =
        toBitmap(MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, width, height))

    /** A QR code of content with the given quiet-zone margin. */
    @JvmStatic
    fun createQRImage(content: String, width: Int, height: Int, margin: Int): Bitmap {
        // UTF-8 lets non-ASCII text be encoded. MARGIN counts modules of quiet zone, and the
        // writer scales the symbol up to width by height.
        val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to margin)
        return toBitmap(MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints))
    }

    /** The view as it is laid out now. */
    @JvmStatic
    fun getBitmapForView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Filled white first, so transparent parts of the view come out white, which matters once
        // saved as JPEG since JPEG has no transparency.
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return bitmap
    }

    /** A view laid out by hand (never attached to a window), drawn at its measured size. */
    @JvmStatic
    fun loadBitmapFromView(view: View): Bitmap {
        // Only sizes a view that has no size yet. measure must have run first, or measuredWidth
        // and measuredHeight are 0 and the result is a 1 by 1 bitmap.
        if (view.width == 0 || view.height == 0) {
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        return getBitmapForView(view)
    }

    /** The bitmaps one below the other, as wide as the widest. */
    @JvmStatic
    fun addBitmap(bitmaps: List<Bitmap>): Bitmap {
        // An empty list gives a 1 by 1 white bitmap. For example, 300x100 over 200x50 gives
        // 300x150, with the second drawn at top 100, left-aligned, with white to its right.
        val width = bitmaps.maxOfOrNull { it.width } ?: 1
        val height = bitmaps.sumOf { it.height }.coerceAtLeast(1)
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawColor(Color.WHITE)
        var top = 0f
        bitmaps.forEach {
            canvas.drawBitmap(it, 0f, top, null)
            top += it.height
        }
        return result
    }

    /** Saves the bitmap as a JPEG in the gallery's pictures; false when it could not be written. */
    @JvmStatic
    fun saveImageToGallery(context: Context, bitmap: Bitmap): Boolean {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        // Returns false when the row cannot be inserted, the stream cannot be opened or compress
        // fails. use closes the stream either way, and quality 100 is the highest JPEG setting.
        return context.contentResolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) } ?: false
    }
}
