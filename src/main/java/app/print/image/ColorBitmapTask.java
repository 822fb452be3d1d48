/*
 * Runnable that printBitmap posts in mode 2. It dithers the job's image with a matrix dither task
 * and reports the bitmap through BitmapCallback, falling back to the job's source image when the
 * task returns nothing usable.
 */
package app.print.image;

import android.graphics.Bitmap;

import app.print.image.BitmapPrinter.BitmapCallback;
import app.print.model.PrintItem;
import app.image.task.CallbackTask;
import app.image.task.MatrixDitherTask;

/**
 * 彩色图像-抖动
 */
final class ColorBitmapTask implements Runnable {
    final PrintItem job;
    final BitmapCallback callback;

    ColorBitmapTask(PrintItem job, BitmapCallback callback) {
        this.job = job;
        this.callback = callback;
    }

    @Override
    public void run() {
        // This run begins before GrayBytesTask's, because printBitmap posts both to one Handler in
        // that order.
        MatrixDitherTask task = new MatrixDitherTask(job.getImage(), null);
        task.execute();
        task.setListener(new CallbackTask.ResultListener() {
            @Override
            public void onResult(Object bitmap) {
                Bitmap image = (Bitmap) bitmap;
                if (callback != null) {
                    // Without this fallback the callback could be handed a null or recycled
                    // bitmap.
                    if (image == null || image.isRecycled()) {
                        image = job.getImage();
                    }
                    callback.onBitmap(image);
                }
            }
        });
    }
}
