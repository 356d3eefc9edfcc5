package com.ebay.global.gmarket.oldmage.util;

import android.content.Context;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

/**
 * Reads the app's asset files and gives its storage folders.
 */
public class AssetUtils {

    /**
     * @return the asset's text (UTF-8), or null when it can't be read
     */
    public static String readAssetFile(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The external folder when asked for and mounted, else the internal one.
     */
    public static File getCacheDir(Context context, boolean forceExternal) {
        // External storage is used only when asked for and mounted. A null external dir also falls
        // back to the internal one.
        File dir = forceExternal && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? context.getExternalCacheDir() : null;
        return dir != null ? dir : context.getCacheDir();
    }

    public static File getFilesDir(Context context, boolean forceExternal) {
        File dir = forceExternal && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? context.getExternalFilesDir(null) : null;
        return dir != null ? dir : context.getFilesDir();
    }

    public static File getStorageDir(Context context, boolean forceExternal) {
        File dir = getFilesDir(context, forceExternal);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
