/*
 * Runnable that printBitmap posts in mode 3, after BitmapTask on the same Handler. It runs an
 * encode task over the job's image.
 */
package app.print.image;

import app.print.image.BitmapPrinter.BitmapCallback;
import app.print.model.PrintItem;
import app.image.task.BitmapEncodeTask;
import app.image.task.CallbackTask;

/**
 * 编码
 */
final class BytesTask implements Runnable {
    final PrintItem job;
    final BitmapCallback callback;

    BytesTask(PrintItem job, BitmapCallback callback) {
        this.job = job;
        this.callback = callback;
    }

    @Override
    public void run() {
        BitmapEncodeTask task = new BitmapEncodeTask(job.getImage());
        task.execute();
        task.setListener(new CallbackTask.ResultListener() {
            @Override
            public void onResult(Object bitmap) {
                // The task hands back its result as an Object, which is cast here to the encoded
                // byte array.
                byte[] bytes = (byte[]) bitmap;
                if (callback != null) {
                }
            }
        });
    }
}
