/*
 * Resolves a Uri to a File through the MediaStore DATA column. It falls back to the Uri's own path
 * when there is no cursor, no first row or a null value.
 */
package com.obreno.thacustomer.uitls;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class FileUtil {
    public static File uriToFile(Uri uri, Context context) {
        // The context must be an Activity or the cast throws. The Activity manages the cursor
        // returned by managedQuery, so it is not closed here.
        Cursor cursor = ((Activity)context).managedQuery(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        String path;
        if (cursor == null) {
            path = uri.getPath();
        } else {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            path = cursor.moveToFirst() ? cursor.getString(column_index) : null;
            if (path == null) {
                path = uri.getPath();
            }
        }
        return new File(path);
    }

}
