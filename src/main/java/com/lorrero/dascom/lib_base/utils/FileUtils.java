package com.lorrero.dascom.lib_base.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The folder of pictures picked for an upload (FILEPATH) and saving pictures in the phone's
 * album.
 */
public class FileUtils {

    /** Where the picked pictures are kept compressed, ending with a separator. */
    public static String FILEPATH = Config.EXTERNAL_CACHE_PATH + "formats" + File.separator;

    /** The bitmap saved as FILEPATH + name + ".JPEG" at the JPEG quality. */
    public static String saveCompressBitmap(Bitmap bitmap, String name, int quality) {
        File dir = new File(FILEPATH);
        dir.mkdirs();
        File file = new File(dir, name + ".JPEG");
        return write(bitmap, file, quality) ? file.getAbsolutePath() : null;
    }

    /** The bitmap saved as FILEPATH + fileName at the JPEG quality; its path. */
    public static String saveCompressBitmap3(Bitmap bitmap, String fileName, int quality) {
        File dir = new File(FILEPATH);
        dir.mkdirs();
        File file = new File(dir, fileName);
        return write(bitmap, file, quality) ? file.getAbsolutePath() : null;
    }

    /** The picture behind the uri copied into the app's files as name.jpg; its file. */
    public static File saveUriPic(Context context, Uri uri, String name, int quality) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return null;
            }
            File file = new File(context.getFilesDir(), name + ".jpg");
            return write(bitmap, file, quality) ? file : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** The bitmap saved in the phone's album under the name; whether it was written. */
    public static boolean saveBitmap(Context context, Bitmap bitmap, String name) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    public static void delFile(String path) {
        File file = new File(path);
        if (file.isFile()) {
            file.delete();
        }
    }

    /** Empties FILEPATH. */
    public static void deleteDir() {
        File[] files = new File(FILEPATH).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
    }

    private static boolean write(Bitmap bitmap, File file, int quality) {
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            return false;
        }
    }
}
