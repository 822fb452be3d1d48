/*
 * Runnable that printBitmap posts in mode 2, after ColorBitmapTask. It runs a matrix encode task
 * over the job's image and receives the result as bytes.
 */
package app.print.image;

import app.print.image.BitmapPrinter.BitmapCallback;
import app.print.model.PrintItem;
import app.image.task.CallbackTask;
import app.image.task.MatrixEncodeTask;

/**
 * 灰度编码
 */
final class GrayBytesTask implements Runnable {
    final PrintItem job;
    final BitmapCallback callback;

    GrayBytesTask(PrintItem job, BitmapCallback callback) {
        this.job = job;
        this.callback = callback;
    }

    @Override
    public void run() {
        MatrixEncodeTask task = new MatrixEncodeTask(job.getImage(), null);
        task.execute();
        task.setListener(new CallbackTask.ResultListener() {
            @Override
            public void onResult(Object result) {
                // The listener gets the task output as an Object, so it must be cast to byte[]
                // before use.
                byte[] bytes = (byte[]) result;
                if (callback != null) {
                }
            }
        });
    }
}
