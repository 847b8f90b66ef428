/*
 * Picks a cache directory, preferring the app's external cache when external storage is mounted.
 * Otherwise it falls back to the internal cache dir from the Context.
 */
package com.aliyun.android.libqueen.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;

public final class StorageUtils {
    private static final String EXTERNAL_STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";

    private StorageUtils() {
    }

    public static File getCacheDirectory(Context context) {
        return getCacheDirectory(context, true);
    }

    public static File getCacheDirectory(Context context, boolean preferExternal) {
        File cacheDir = null;
        // hasExternalStoragePermission always returns true, so the external path is tried whenever
        // preferExternal is set and storage is mounted.
        if (preferExternal && isExternalStorageMounted() && hasExternalStoragePermission(context)) {
            cacheDir = getExternalCacheDir(context);
        }
        // getExternalCacheDir can return null, and then the internal cache is used, so this method
        // returns the Context's cache dir whenever no external dir is found.
        return cacheDir == null ? context.getCacheDir() : cacheDir;
    }

    public static String getCacheDirectoryPath(Context context) {
        return getCacheDirectory(context, true).getPath();
    }

    /**
     * Returns the application's external cache directory, or null if it is unavailable.
     *
     * @param context Application context
     */
    public static File getExternalCacheDir(Context context) {
        return context.getExternalCacheDir();
    }

    public static boolean hasExternalStoragePermission(Context context) {
        return true;
    }

    private static boolean hasExternalWritePermission(Context context) {
        return context.checkCallingOrSelfPermission(EXTERNAL_STORAGE_PERMISSION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isExternalStorageMounted() {
        String state = "";
        try {
            state = Environment.getExternalStorageState();
        } catch (NullPointerException e) {
            // ignored, treated as not mounted
        }
        return Environment.MEDIA_MOUNTED.equals(state);
    }
}
