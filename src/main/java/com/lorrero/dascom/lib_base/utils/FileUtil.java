package com.lorrero.dascom.lib_base.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Files and folders of the app.
 */
public class FileUtil {

    /** Whether the external storage is mounted. */
    public static boolean checkSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Where a file downloaded from the url is kept: the app's download folder and the url's last
     * path segment.
     */
    public static String getPath(Context context, String url) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        dir.mkdirs();
        String name = url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        return new File(dir, name.isEmpty() ? "download" : name).getAbsolutePath();
    }

    /** Makes the folder (and its parents) when it is missing. */
    public static File makeFileDirectory(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static boolean FileIsExist(String path) {
        return path != null && new File(path).exists();
    }

    /** Deletes the file, or the empty folder made at its path (callers make one there first); whether it is gone. */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        return !file.exists() || file.delete();
    }

    /** Deletes the folder and everything in it. */
    public static boolean deleteDirectory(String path) {
        return deleteRecursively(new File(path));
    }

    private static boolean deleteRecursively(File file) {
        if (!file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }
}
