package com.belsania.lab4physics.common.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Finds a file path for a Uri picked by the user (gallery, file manager).
 */
public class RealFilePathUtil {

    private static final String TAG = "RealFilePathUtil";

    /**
     * @return the path of the file behind the Uri: the path itself for "file" Uris, the media store's path
     * for "content" Uris when it gives one, otherwise a copy of the content in the app's cache directory.
     * Null when the content cannot be read.
     */
    public String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri's path is returned without checking that the file exists.
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Any scheme other than file or content gives null.
        if (!ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            return null;
        }
        // The DATA column may be missing, or may name a path this app cannot read. In both cases
        // the content is copied instead.
        String data = queryColumn(context, uri, MediaStore.MediaColumns.DATA);
        if (data != null && new File(data).canRead()) {
            return data;
        }
        return copyToCache(context, uri);
    }

    private String queryColumn(Context context, Uri uri, String column) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
            // Only the first row of the cursor is read.
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            // A provider that throws for this projection is treated as having no value.
            Log.w(TAG, "No column " + column + " for " + uri);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private String copyToCache(Context context, Uri uri) {
        String name = queryColumn(context, uri, OpenableColumns.DISPLAY_NAME);
        if (name == null || name.isEmpty()) {
            // Without a display name, the last path segment is used, and "file" if there is none.
            name = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "file";
        }
        // Only the last name segment is kept, so the copy always lands directly in the cache
        // directory.
        name = new File(name).getName();
        // A copy with the same name replaces the previous one.
        File file = new File(context.getCacheDir(), name);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // The path is returned only after the whole stream has been copied.
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "Unable to read " + uri, e);
            return null;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException ignore) {
            }
        }
    }
}
