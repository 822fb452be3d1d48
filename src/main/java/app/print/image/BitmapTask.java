/*
 * Runnable that printBitmap posts in mode 3. It scales and dithers the job's image with a task and
 * reports the bitmap through BitmapCallback, using the job's source image instead when the task
 * yields nothing usable.
 */
package app.print.image;

import android.graphics.Bitmap;

import app.print.image.BitmapPrinter.BitmapCallback;
import app.print.model.PrintItem;
import app.image.task.CallbackTask;
import app.image.task.ScaleDitherTask;

/**
 * 位图-抖动
 */
final class BitmapTask implements Runnable {
    final PrintItem job;
    final BitmapCallback callback;

    BitmapTask(PrintItem job, BitmapCallback callback) {
        this.job = job;
        this.callback = callback;
    }

    @Override
    public void run() {
        ScaleDitherTask task = new ScaleDitherTask(job.getImage());
        task.execute();
        task.setListener(new CallbackTask.ResultListener() {
            @Override
            public void onResult(Object bitmap) {
                Bitmap image = (Bitmap) bitmap;
                if (callback != null) {
                    // A null or recycled result can't be drawn by the receiver, so the source
                    // bitmap is passed instead.
                    if (image == null || image.isRecycled()) {
                        image = job.getImage();
                    }
                    callback.onBitmap(image);
                }
            }
        });
    }
}
