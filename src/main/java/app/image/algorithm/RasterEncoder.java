/*
 * Returns a fresh copy of the rows, so the caller may reuse or change its own array after encoding
 * without touching the result.
 */
package app.image.algorithm;

/**
 * Raster data of the ESC/POS "GS v 0" command: the rows of dots go as they are, one bit per dot,
 * most significant bit first; the header before them carries their count.
 */
public class RasterEncoder {

    public static byte[] encode(byte[] rows) {
        byte[] data = new byte[rows.length];
        System.arraycopy(rows, 0, data, 0, rows.length);
        return data;
    }
}
