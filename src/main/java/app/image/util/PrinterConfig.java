/*
 * Holds a mutable global pixel width that the scaling and encoding code reads each time it runs.
 */
package app.image.util;

public class PrinterConfig {
    //  打印图片像素宽度
    public static int printWidth = 384;
}
