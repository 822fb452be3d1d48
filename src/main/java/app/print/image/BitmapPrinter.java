/*
 * Turns a bitmap into printer output in one of three modes, and wraps raw raster rows in a print
 * command. printBitmap first sets the shared PrinterConfig.printWidth from a model name through
 * getModelWidth. It then either returns the image at once or posts two Runnable tasks, one after
 * the other, on a Handler bound to the calling thread; BitmapCallback receives the bitmap results.
 * encodeAndSend pads the row data with blank rows, runs a convert task and puts a header in front
 * of its output before handing the bytes to a ByteCallback.
 */
package app.print.image;

import android.graphics.Bitmap;
import android.os.Handler;

import app.image.util.PrinterConfig;
import app.printer.protocol.BleUtils;
import app.print.model.PrintItem;
import app.image.task.ByteConvertTask;
import app.image.task.CallbackTask;

/**
 * 图像打印机
 */
public class BitmapPrinter {


    /**
     * 获取打印机宽度
     */
    public static int getModelWidth(String name) {
        // Names must match exactly, case included, so "p1" or "P3 pro" fall to the default and get
        // width 0. A null name throws NullPointerException from the string switch.
        int outWidth;
        switch (name) {
            case "D1":
            case "P1S":
            case "P1L":
            case "P1": {
                outWidth = 384;
                break;
            }
            case "P2":
            case "BS1":
            case "P2L":
            case "P2S": {
                outWidth = 576;
                break;
            }
            case "C1":
            case "C1M": {
                outWidth = 1248;
                break;
            }
            case "P3":
            case "P3 Pro":
            case "P3 Pro 4G": {
                outWidth = 864;
                break;
            }
            default:
                outWidth = 0;
        }
        return outWidth;
    }

    // —— 监听抽象类 ——
    public static abstract class BitmapCallback {
        /**
         * Receives the untouched source image in mode 1. Otherwise it receives a dither task's
         * result, or the source image if that result is null or recycled.
         */
        public abstract void onBitmap(Bitmap bitmap);
    }

    public static abstract class ByteCallback {
        public abstract void onBytes(byte[] data);
    }

    /**
     * 打印图像
     */
    public static void printBitmap(Bitmap bitmap, String name, int mode, BitmapCallback cb) {
        // The mode is stored as the job's copy count and read back below to choose the branch.
        PrintItem job = new PrintItem(bitmap);
        job.setCopies(mode);
        job.setTitle(name);
        int outWidth = getModelWidth(job.getTitle());
        // the tasks scale and encode to the printer's width
        PrinterConfig.printWidth = outWidth;
        // Mode 1 answers at once on the caller's thread. Modes 2 and 3 each post two tasks, which
        // run later, in posting order, on this thread's Looper. Any other mode does nothing and
        // the callback is never called. new Handler() throws on a thread without a Looper, so
        // modes 2 and 3 need one.
        switch (job.getCopies()) {
            case 1: {
                if (cb != null) {
                    cb.onBitmap(job.getImage());
                }
                break;
            }
            case 2: {
                // 抖动转换
                new Handler().post(new ColorBitmapTask(job, cb));
                // 灰度转换
                new Handler().post(new GrayBytesTask(job, cb));
                break;
            }
            case 3: {
                // 抖动
                new Handler().post(new BitmapTask(job, cb));
                // 编码
                new Handler().post(new BytesTask(job, cb));
                break;
            }
        }
    }


    /**
     * Bmp to bytes
     */
    public static void encodeAndSend(byte[] bytes, int lIndent, int printNumber, ByteCallback cb) {
        // Appends lIndent rows of 72 zero bytes after the image rows, so the printer feeds that
        // many blank rows; lIndent 20 adds 1440 bytes.
        byte[] data = ((BleUtils) null).concat(bytes, new byte[lIndent * 72]);
        ByteConvertTask task = new ByteConvertTask(data);
        task.execute();
        // The listener builds the command from the task's byte result; the header height counts
        // both the image rows and the padding rows.
        task.setListener(new CallbackTask.ResultListener() {
            @Override
            public void onResult(Object result) {
                byte[] proc_data = (byte[]) result;
                // The row count comes from the unpadded input: 7200 bytes give 100 rows of 72
                // bytes, and with lIndent 20, yl becomes 120.
                int xl = bytes.length / 72;
                byte[] ret = null;
                try {
                    int yl = xl + lIndent;
                    byte[] printBuf = new byte[13 + proc_data.length];
                    int offset = 0;
                    printBuf[offset++] = 29; // 0x1D 'v' '0' raster header
                    printBuf[offset++] = 118;
                    printBuf[offset++] = 48;
                    printBuf[offset++] = 48;
                    // Width is 72 bytes per row, i.e. 576 dots across, with a high width byte of
                    // 0.
                    printBuf[offset++] = (byte) 72;
                    printBuf[offset++] = 0;
                    // Height is split into a low byte then a high byte: yl 300 gives 44 and 1.
                    printBuf[offset++] = (byte) (yl % 256);
                    printBuf[offset++] = (byte) (yl / 256);
                    printBuf[offset++] = (byte) printNumber;
                    // The length field is copied in from offset 9, right after the printNumber
                    // byte.
                    byte[] length = ((BleUtils) null).intToBytes(proc_data.length);
                    for (int i = 0; i < length.length; i++) {
                        printBuf[i + offset] = length[i];
                    }
                    // data always starts after the 4-byte length field
                    offset = 13;
                    for (int i = 0; i < proc_data.length; i++) {
                        printBuf[i + offset] = proc_data[i];
                    }
                    ret = printBuf;
                } catch (Exception e) {
                    // Any failure while building, such as a null task result, leaves ret null, so
                    // the ByteCallback must handle a null array.
                    e.printStackTrace();
                    ret = null;
                }
                if (cb != null) {
                    cb.onBytes(ret);
                }
            }
        });
    }
}
