// Stand-in for the ImageSelector library (com.donkingliang.imageselector), written from the project's
// calls: turns an image path into its media-store content Uri and a Uri back into a file path.
package com.donkingliang.imageselector.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class UriUtils {

    /**
     * The media store's Uri of the image at path; a path that already is a Uri (http, content) is
     * parsed as it is, and a file the media store doesn't hold gets its file Uri.
     */
    public static Uri getImageContentUri(Context context, String path) {
        if (path.contains("://")) {
            return Uri.parse(path);
        }
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=?",
                new String[]{path}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
            }
        }
        return Uri.fromFile(new File(path));
    }

    /** The file path behind uri: a file Uri's own path, or the media store's DATA column; null if none. */
    public static String getPathForUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }
}
