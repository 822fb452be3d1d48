/*
 * Loads the native library mmj_img_alg_core when the class is initialized and exposes public
 * static wrappers. Each wrapper forwards its arguments unchanged to one private native method and
 * returns that method's result, passing an MMJImgAlgModel and, for most calls, an image index.
 */
package com.lanlavo.algorithm.utils;

import com.lanlavo.algorithm.m.MMJImgAlgModel;

public class MMJImgAlgCore {

    static {
        // If the library cannot be found, class initialization fails with UnsatisfiedLinkError,
        // and every method of this class becomes unusable.
        System.loadLibrary("mmj_img_alg_core");
    }

    /**
     * JNI binds these natives by package, class and method name, so renaming any of them can break
     * the link to the library.
     */
    private static native int MMJPrinterImgBin(MMJImgAlgModel model, int[][] iImgData, int iWidth, int iHeight);

    private static native byte[] MMJ_GetImgBinData(MMJImgAlgModel model, int iImgIndex);

    private static native byte[] MMJ_PrinterImgBinData(MMJImgAlgModel model, int[][] iImgData, int iWidth, int iHeight, int iImgIndex);

    private static native int MMJ_GetScanFilterImg(MMJImgAlgModel model, int iImgIndex);

    private static native int MMJ_TextBinary(MMJImgAlgModel model, int iImgIndex);

    public static int printImgBin(MMJImgAlgModel model, int[][] iImgData, int iWidth, int iHeight) {
        return MMJPrinterImgBin(model, iImgData, iWidth, iHeight);
    }

    public static byte[] getImgBinData(MMJImgAlgModel model, int iImgIndex) {
        return MMJ_GetImgBinData(model, iImgIndex);
    }

    public static byte[] printImgBinData(MMJImgAlgModel model, int[][] iImgData, int iWidth, int iHeight, int iImgIndex) {
        return MMJ_PrinterImgBinData(model, iImgData, iWidth, iHeight, iImgIndex);
    }

    public static int getScanFilterImg(MMJImgAlgModel model, int iImgIndex) {
        return MMJ_GetScanFilterImg(model, iImgIndex);
    }

    public static int textBinary(MMJImgAlgModel model, int iImgIndex) {
        return MMJ_TextBinary(model, iImgIndex);
    }
}
