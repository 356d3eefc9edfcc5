package com.ebay.global.gmarket.oldmage.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Turns content URIs into file paths, and keeps image files.
 */
public class UriUtils {

    /**
     * @return the file path behind the intent's data URI (a file URI's own path, or the media
     * store's DATA column), or null
     */
    public static String getPath(Context context, Intent data) {
        Uri uri = data != null ? data.getData() : null;
        if (uri == null) {
            return null;
        }
        // A file URI carries its path directly. Every other scheme goes through the content
        // resolver.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Only the DATA column is asked for, so index 0 is that column. The cursor is closed by
        // try-with-resources.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            // A null or empty cursor falls through to null.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * @return the file in the named folder of the external pictures directory, the folder made
     */
    public static File getExternalFile(String folderName, String fileName) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName);
        // The folder under the public pictures directory is made when missing.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName);
    }

    /**
     * Writes the bitmap as PNG into the file.
     *
     * @return true when it was written
     */
    public static boolean saveBitmap(File file, Bitmap bitmap) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect. Whatever compress returns is
            // returned.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            return false;
        }
    }
}
