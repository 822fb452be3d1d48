// Stand-in for the Advanced Luban library (me.shaohui.advancedluban), written from the project's calls:
// compresses images off the main thread into JPEG files under the cache folder (sides at most MAX_SIDE,
// quality QUALITY; a file that would not come out smaller is handed back as it is) and calls the
// listener back on the main thread.
package me.shaohui.advancedluban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Luban {
    static final int MAX_SIDE = 1280;
    static final int QUALITY = 60;

    private final File cacheDir;
    private List<File> files = Collections.emptyList();

    private Luban(Context context) {
        cacheDir = new File(context.getCacheDir(), "luban");
    }

    public static Luban get(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        files = Collections.singletonList(file);
        return this;
    }

    public Luban load(List<File> files) {
        this.files = files;
        return this;
    }

    public void launch(OnCompressListener listener) {
        listener.onStart();
        run(() -> compress(files.get(0)), file -> listener.onSuccess(file), listener::onError);
    }

    public void launch(OnMultiCompressListener listener) {
        listener.onStart();
        run(() -> {
            List<File> result = new ArrayList<>();
            for (File file : files) result.add(compress(file));
            return result;
        }, listener::onSuccess, listener::onError);
    }

    private interface Work<T> {
        T call() throws IOException;
    }

    private interface Done<T> {
        void accept(T value);
    }

    private static <T> void run(Work<T> work, Done<T> success, Done<Throwable> error) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                T result = work.call();
                main.post(() -> success.accept(result));
            } catch (Exception e) {
                main.post(() -> error.accept(e));
            }
        }, "luban").start();
    }

    private File compress(File source) throws IOException {
        if (source == null || !source.isFile()) {
            throw new IOException("no image file: " + source);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(source, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = decode(source, options);
        if (bitmap == null) {
            throw new IOException("not an image: " + source);
        }
        if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) {
            throw new IOException("cannot create " + cacheDir);
        }
        File target = new File(cacheDir, System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } finally {
            bitmap.recycle();
        }
        if (target.length() >= source.length()) {
            target.delete();
            return source;
        }
        return target;
    }

    private static Bitmap decode(File source, BitmapFactory.Options options) throws IOException {
        try (InputStream in = new FileInputStream(source)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
