/*
 * saveBytes writes a whole array to a file under a folder of external storage and returns the
 * file's absolute path. readFileBytes reads that path back in full, and deleteFile removes it. The
 * returned path is the handle the other two methods take.
 */
package com.lanlavo.sdk.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Files of the partitioned print: each block's bytes are kept in a file until they are sent.
 */
public class FileUtils {

    public static byte[] readFileBytes(String path) throws IOException {
        File file = new File(path);
        // The array is sized from the file's length, and the loop keeps reading because one read
        // may return fewer bytes. If the stream ends early, the tail stays zero.
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) != -1) {
                off += n;
            }
        }
        return data;
    }

    public static String saveBytes(String dirName, String fileName, byte[] data) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), dirName);
        // Missing parent folders are created too. If creation fails, this raises an IOException
        // here rather than a failure later at the open.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Can not create " + dir);
        }
        File file = new File(dir, fileName);
        // An existing file with that name is overwritten.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        return file.getAbsolutePath();
    }

    public static void deleteFile(String path) {
        if (path != null) {
            // A null path is a no-op.
            new File(path).delete();
        }
    }
}
