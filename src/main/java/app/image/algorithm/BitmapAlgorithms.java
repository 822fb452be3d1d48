/*
 * Runs the MMJImgAlgCore image routines on a bitmap and returns either a bitmap or a byte array.
 * Each method wraps the input in a new MMJImgAlgModel, hands that model to one core routine, then
 * reads the result from the model or takes the routine's return value. No state is kept between
 * calls.
 */
package app.image.algorithm;

import android.graphics.Bitmap;

import com.lanlavo.algorithm.m.MMJImgAlgModel;
import com.lanlavo.algorithm.utils.MMJImgAlgCore;

public class BitmapAlgorithms {

    /**
     * a bitmap to a bitmap
     */
    public static Bitmap adjustBitmap(Bitmap bitmap, int density) {
        MMJImgAlgModel model = MMJImgAlgModel.initModelByBitmap(bitmap);
        MMJImgAlgCore.textBinary(model, density);
        // The bitmap is read back from the model only after the core routine has run on it.
        return model.getOriginBitmap();
    }

    public static Bitmap adjustBitmapRegions(Bitmap bitmap, int[][] boxesInfo) {
        // Uses mode 0 as the default mode.
        return adjustBitmapRegionsWithMode(bitmap, boxesInfo, 0);
    }

    public static Bitmap adjustBitmapRegionsWithMode(Bitmap bitmap, int[][] boxesInfo, int mode) {
        MMJImgAlgModel model = MMJImgAlgModel.initModelByBitmap(bitmap);
        // A null box array is passed on with a count of 0, so reading its length never throws.
        int boxesNumber = boxesInfo != null ? boxesInfo.length : 0;
        MMJImgAlgCore.printImgBin(model, boxesInfo, boxesNumber, mode);
        return model.getOriginBitmap();
    }

    /**
     * a bitmap to a byte[]
     */
    public static byte[] bitmapToBytes(Bitmap bitmap, int density) {
        MMJImgAlgModel model = MMJImgAlgModel.initModelByBitmap(bitmap);
        return MMJImgAlgCore.getImgBinData(model, density);
    }

    public static byte[] bitmapToBytesRegions(Bitmap bitmap, int[][] boxesInfo, int mode) {
        MMJImgAlgModel model = MMJImgAlgModel.initModelByBitmap(bitmap);
        int boxesNumber = boxesInfo != null ? boxesInfo.length : 0;
        // The fourth argument is fixed at 0; only the mode comes from the caller.
        return MMJImgAlgCore.printImgBinData(model, boxesInfo, boxesNumber, 0, mode);
    }

    public static Bitmap enhanceBitmap(Bitmap bitmap, int density) {
        MMJImgAlgModel model = MMJImgAlgModel.initModelByBitmap(bitmap);
        MMJImgAlgCore.getScanFilterImg(model, density);
        return model.getOriginBitmap();
    }
}
